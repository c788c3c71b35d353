/*
 * Holds the game's saved progress as static state: stars per level and scenario, item counters,
 * achievement progress, credits, the rune code and the clothing each cookie wears. Level cells
 * keep 0 to 3 stars, or 4 for a level that is opened but not yet won, so the sums treat 4
 * differently. Each table has a getter and setter pair that converts it to and from text through
 * Utils, for saving and loading. resetData rebuilds the levels, items, clothing and rune code and
 * moves play back to scenario 1, level 1.
 */
package rallezo.thecookies.Services;

import java.lang.reflect.Array;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.utils.Utils;
import rallezo.thecookies.utils.eCookie;
import rallezo.thecookies.utils.eItem;

public class Data {
    public static boolean[] JournalHeroes   = new boolean[]{true,true,false,true,false, true};
    public static boolean[] JournalItems    = new boolean[]{false, false, true, false, true, true};
    /**
     * Indexed as [level-1][scenario-1]: 20 rows cover the largest scenario and 4 columns cover the
     * scenarios.
     */
    public static int[][] dataLevel         = new int[20][4];
    public static int[] dataItems           = new int[36];//36
    public static int[] dataAchievementsProgress   = new int[36];
    /**
     * Playable levels per scenario; scenarios 3 and 4 use only the first 16 of the 20 rows.
     */
    public static int[] mLevelsCount = new int[]{20, 20, 16, 16};
    /**
     * Indexed as [item type index][cookie index], so each cookie holds at most one item of each of
     * 3 types.
     */
    private static eItem[][] dataCloth = new eItem[3][2];
    public static int mCredits;
    private static String mRuneCode;


    /**
     * Adds every raw cell of all scenarios, so an opened level counts as 4 here, unlike in
     * sumStars.
     */
    public static int AllStarsSum()
    {
        int zSum = 0;
        for(int j = 0; j < 4; j++)
        {
            for(int i = 0; i < 20; i++)
            {
                zSum += dataLevel[i][j];
            }
        }
        return zSum;
    }

    /**
     * Scans all 20 rows with 1-based numbers and skips the opened marker 4; cells 3, 4 and 2 give
     * 5.
     */
    public static int sumStars(int pScenario)
    {
        int zSum = 0;
        for(int i = 1; i <= 20; i++)
        {
            int stars = getDataLevel(pScenario, i);
            if(stars != 4)
                zSum += stars;
        }
        return zSum;
    }

    public static int sumStars()
    {
        int zSum = 0;
        for(int i = 1; i <= 4; i++)
            zSum += sumStars(i);

        return zSum;
    }

    /**
     * Counts the levels of one scenario that hold exactly 3 stars; pScenario is 1-based.
     */
    public static int getSumCookieStars(int pScenario)
    {
        int zSum = 0;
        for(int i = 0; i < 20; i++)
        {
            if(dataLevel[i][pScenario-1] == 3)
                zSum++;
        }
        return zSum;

    }

    public static int getSumCookieStars()
    {
        int zSum = 0;
        for(int i = 1; i < 5; i++)
            zSum += getSumCookieStars(i);

        return zSum;
    }

    public static int getLevelCount(int pScenario)
    {
        return mLevelsCount[pScenario-1];
    }

    public static int getDataLevel(int pScenario, int pLevel) {
        return dataLevel[pLevel-1][pScenario-1];
    }

    public static void setDataLevel(int pScenario, int pLevel, int pNewCount)
    {
        dataLevel[pLevel-1][pScenario-1] = pNewCount;
    }

    public static void setRuneCode(String pCode)
    {
        mRuneCode = pCode;
    }

    public static String getRuneCode()
    {
        return mRuneCode;
    }

    /**
     * Reads the digit at the 1-based position, so 1 gives the first character; a character that is
     * not a digit makes parseInt throw NumberFormatException.
     */
    public static int getRuneFromCode(int pOrdinalNumber)
    {
        return Integer.parseInt(""+mRuneCode.charAt(pOrdinalNumber-1));
    }


    public static void setDataItem(int pIndex, int pData) {
        dataItems[pIndex] = pData;
    }

    public static int getDataItem(int pIndex) {
        return dataItems[pIndex];
    }

    public static void setDataAchievementsProgress(int pIndex, int pData) {
        dataAchievementsProgress[pIndex] = pData;
    }

    public static int getDataAchievementsProgress(int pIndex) {
        return dataAchievementsProgress[pIndex];
    }

    public static int getCredits() {
        return mCredits;
    }

    /**
     * A negative change only subtracts; a positive one also adds the same amount to both wealth
     * achievements.
     */
    public static void changeCredits(int pChange) {
        mCredits += pChange;
        if(pChange > 0) {
            AchievementsManager.incrementAchievement(Utils.text(R.string.achievement_richie_rich_i), pChange);
            AchievementsManager.incrementAchievement(Utils.text(R.string.achievement_richie_rich_ii), pChange);
        }
    }

    public static eItem getCloth(int pType, eCookie pCookie)
    {
        return dataCloth[pType][pCookie.getIndex()];
    }

    /**
     * The slot comes from the item's own type, so setting a second item of that type replaces the
     * first.
     */
    public static void setCloth(eItem pCloth, eCookie pCookie)
    {
        dataCloth[pCloth.getType().getIndex()][pCookie.getIndex()] = pCloth;
    }

    public static void unsetCloth(eItem pCloth, eCookie pCookie)
    {
        dataCloth[pCloth.getType().getIndex()][pCookie.getIndex()] = null;
    }

    public static String getDataLevel() {
        return Utils.intArrayToString(dataLevel, 20, 4).toString();
    }

    public static void setDataLevel(String pData) {
        dataLevel = Utils.stringToIntArray(pData, 20, 4);
    }

    public static String getDataAchievementsProgress() {
        return Utils.intArrayToString(dataAchievementsProgress, 36).toString();
    }

    public static void setDataAchievementsProgress(String pData) {
        dataAchievementsProgress = Utils.stringToIntArray(pData, 36);
    }

    public static String getDataItems() {
        return Utils.intArrayToString(dataItems, 36).toString();
    }

    public static void setDataItems(String pData) {
        dataItems = Utils.stringToIntArray(pData, 36);
    }

    /**
     * Codes 1 to 6 map to items; any other code, such as 0 for an empty slot, leaves the current
     * entry as it is instead of clearing it.
     */
    public static void setDataCloth(String pData) {
        int[][] zCodes = Utils.stringToIntArray(pData, 3, 2);
        for(int i = 0; i < 2; i++)
        {
            for(int j = 0; j < 3; j++)
            {
                switch (zCodes[j][i])
                {
                    case 1:
                        dataCloth[j][i] = eItem.WINTERHAT;
                        break;
                    case 2:
                        dataCloth[j][i] = eItem.WINTERSCARF;
                        break;
                    case 3:
                        dataCloth[j][i] = eItem.REDBANDANA;
                        break;
                    case 4:
                        dataCloth[j][i] = eItem.STRAW;
                        break;
                    case 5:
                        dataCloth[j][i] = eItem.HIPPIEBANDANA;
                        break;
                    case 6:
                        dataCloth[j][i] = eItem.HIPPIEGLASSES;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Reverses setDataCloth: an empty slot or an item outside the six known ones is written as 0.
     */
    public static String getDataCloth()
    {
        int[][] zCodes = new int[3][2];
        for(int i = 0; i < 2; i++)
        {
            for(int j = 0; j < 3; j++)
            {
                if(dataCloth[j][i] != null) {
                    switch (dataCloth[j][i]) {
                        case WINTERHAT:
                            zCodes[j][i] = 1;
                            break;
                        case WINTERSCARF:
                            zCodes[j][i] = 2;
                            break;
                        case REDBANDANA:
                            zCodes[j][i] = 3;
                            break;
                        case STRAW:
                            zCodes[j][i] = 4;
                            break;
                        case HIPPIEBANDANA:
                            zCodes[j][i] = 5;
                            break;
                        case HIPPIEGLASSES:
                            zCodes[j][i] = 6;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        return Utils.intArrayToString(zCodes, 3, 2).toString();
    }

    /**
     * Credits and achievement progress are left untouched here; only levels, items, clothing and
     * the rune code start over.
     */
    public static void resetData()
    {
        dataLevel = Utils.stringToIntArray(Utils.fillDataLevelsString(), 20, 4);
        dataItems = Utils.stringToIntArray(Utils.fillDataItemsString(), 36);
        // Loops must match the 3 by 2 shape of dataCloth, with j over types and i over cookies.
        for(int i = 0; i < 2; i++) {
            for (int j = 0; j < 3; j++) {
                dataCloth[j][i] = null;
            }
        }
        mRuneCode = Utils.generateRuneCode();
        // Relies on MainActivity._main already existing, so this must run after the activity has
        // set it.
        MainActivity._main.setScenario(1);
        MainActivity._main.setLevel(1);
    }

}
