/*
 * Static helpers that centre entities on an even offset, pack digit arrays to and from strings,
 * build default save strings, make rune codes and read string resources.
 */
package rallezo.thecookies.utils;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.entity.text.OutlineText;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class Utils {

    public static float getCenterX(Sprite pParent, Sprite pChild) {
        float zX = pParent.getWidth() / 2 - pChild.getWidth() / 2;
        // Rounds the offset toward zero to an even number. Parent width 100 and child width 37
        // give 31.5, minus 31.5 % 2 = 1.5, so 30; an offset of -3 becomes -2.
        if (zX % 2 != 0) zX = zX - zX % 2;
        return zX;
    }

    public static float getCenterY(Sprite pParent, Sprite pChild) {
        float zY = pParent.getHeight() / 2 - pChild.getHeight() / 2;
        if (zY % 2 != 0) zY = zY - zY % 2;
        return zY;
    }

    public static float getCenterX(Sprite pParent, Text pChild) {
        float zX = pParent.getWidth() / 2 - pChild.getWidth() / 2;
        if (zX % 2 != 0) zX = zX - zX % 2;
        return zX;
    }

    public static float getCenterY(Sprite pParent, Text pChild) {
        float zY = pParent.getHeight() / 2 - pChild.getHeight() / 2;
        if (zY % 2 != 0) zY = zY - zY % 2;
        return zY;
    }

    public static float getCenterX(Sprite pParent, OutlineText pChild) {
        float zX = pParent.getWidth() / 2 - pChild.getWidth() / 2;
        if (zX % 2 != 0) zX = zX - zX % 2;
        return zX;
    }

    public static float getCenterY(Sprite pParent, OutlineText pChild) {
        float zY = pParent.getHeight() / 2 - pChild.getHeight() / 2;
        if (zY % 2 != 0) zY = zY - zY % 2;
        return zY;
    }

    /**
     * Fills column by column, moving to the next column every m characters. "1234" with m = n = 2
     * gives [0][0]=1, [1][0]=2, [0][1]=3, [1][1]=4. Letters map to 10 and up.
     */
    public static int[][] stringToIntArray(String pString, int m, int n) {
        int[][] xArray = new int[m][n];
        int k = 0;
        int j = 0;
        for (int i = 0; i < pString.length(); i++) {
            if (k == m) {
                k = 0;
                j++;
            }
            // Character.getNumericValue gives -1 for a character that is neither a digit nor a
            // letter.
            xArray[k][j] = Character.getNumericValue(pString.charAt(i));
            k++;
        }
        return xArray;
    }

    /**
     * A string longer than m overflows the array.
     */
    public static int[] stringToIntArray(String pString, int m) {
        int[] xArray = new int[m];
        for (int i = 0; i < pString.length(); i++) {
            xArray[i] = Character.getNumericValue(pString.charAt(i));
        }
        return xArray;
    }

    /**
     * Writes the first m cells, and a cell outside 0 to 35 becomes the null character.
     */
    public static StringBuilder intArrayToString(int[] pArray, int m) {
        StringBuilder zString = new StringBuilder();
        for (int i = 0; i < m; i++) {
            // One character per cell, 10 to 35 as letters, which stringToIntArray reads back.
            zString.append(Character.forDigit(pArray[i], 36));
        }
        return zString;
    }

    /**
     * Reads the cells column by column, the order that stringToIntArray fills them in, and appends
     * each as a decimal number.
     */
    public static StringBuilder intArrayToString(int[][] pArray, int m, int n) {
        StringBuilder zString = new StringBuilder();
        for (int j = 0; j < n; j++) {
            for (int i = 0; i < m; i++) {
                zString.append(pArray[i][j]);
            }
        }
        return zString;
    }

    public static String fillDataLevelsString()
    {
        // Returns 80 characters: a 4 followed by 79 zeros.
        StringBuilder zString = new StringBuilder();
        zString.append(4);
        for (int i=1; i<80; i++)
            zString.append(0);
        return zString.toString();
    }

    public static String fillDataItemsString()
    {
        // Returns 36 characters: a 4, then 1 everywhere except positions 2 and 3, so the string
        // begins 4100 and is followed by 32 ones.
        StringBuilder zString = new StringBuilder();
        zString.append(4);
        for (int i=1; i<36; i++){
            if (i == 2 || i == 3)
                zString.append(0);
            else
                zString.append(1);
        }
        return zString.toString();
    }

    public static String fillDataAchievementProgressString()
    {
        // Returns 36 zeros.
        StringBuilder zString = new StringBuilder();
        for (int i=0; i<36; i++)
            zString.append(0);
        return zString.toString();
    }

    public static String generateRuneCode() {
        // Adds one digit for each place value i of 1, 10 and so on up to 1000000, so the code has
        // seven digits, each nextInt(6) + 1.
        long zCode = 0;
        long i = 1;
        while (i < 10000000) {
            zCode = zCode + (MainActivity.random.nextInt(6) + 1) * i;
            i *= 10;
        }
        return "" + zCode;
    }

    public static String text(int pIndex) {
        // Looks up an Android string resource by its id through the main activity.
        return MainActivity._main.getResources().getString(pIndex);
    }
}
