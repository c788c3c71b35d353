/*
 * Tests what the game saves. One test fills level data, items, clothes, credits, the rune code and
 * the activity settings, then leaves. It then resets Data's statics to mimic process death, starts
 * a new activity, and compares everything with the strings captured before. A second test
 * re-creates the activity in the same process and checks that credits are loaded, not added. A
 * third round-trips each of Data's saved strings directly, without starting the game.
 */
package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static rallezo.thecookies.Screen.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.MainMenu;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.utils.eCookie;
import rallezo.thecookies.utils.eItem;
import rallezo.thecookies.utils.eItemType;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {
    @Test
    public void progressSurvivesARestart() {
        final MainActivity first = start();
        // Cell values follow Screen.levels: 0 locked, 1-3 stars, 4 open; here 1-1 has 3 stars, 1-2
        // has 2, and 1-3 is open.
        Data.setDataLevel(1, 1, 3);
        Data.setDataLevel(1, 2, 2);
        Data.setDataLevel(1, 3, 4);
        eItem.WINTERSCARF.setState(2);
        Data.setCloth(eItem.WINTERSCARF, eCookie.CHOCOLATE); // the last cell of the saved clothes
        Data.mCredits = 7;
        // The encoded strings are captured before the wipe, so the restored data must match them
        // character for character.
        final String levels = Data.getDataLevel(), items = Data.getDataItems(), rune = Data.getRuneCode();
        first.setScenario(2);
        first.setLevel(3);
        first.setMusic(false);
        first.setSound(false);
        Phone.leave();
        // The process dies: the game's statics are gone, the preferences stay.
        Data.dataLevel = new int[20][4];
        Data.dataItems = new int[36];
        Data.unsetCloth(eItem.WINTERSCARF, eCookie.CHOCOLATE);
        Data.mCredits = 0;
        // With a null code, the assertion on the rune code passes only if the code is read back
        // from storage.
        Data.setRuneCode(null);

        final MainActivity second = start();
        // A new instance shows that the activity really was created again and not reused.
        assertNotSame(first, second);
        assertSame(MainMenu.get(), second.getEngine().getScene());
        assertEquals(levels, Data.getDataLevel());
        assertEquals(items, Data.getDataItems());
        // Clothes are looked up by slot index and cookie; the scarf must return in the mouth slot
        // for CHOCOLATE.
        assertSame(eItem.WINTERSCARF, Data.getCloth(eItemType.CLOTH_MOUTH.getIndex(), eCookie.CHOCOLATE));
        assertEquals(7, Data.getCredits());
        assertEquals(rune, Data.getRuneCode());
        assertEquals(2, second.getScenario());
        assertEquals(3, second.getLevel());
        assertFalse(second.isMusic());
        assertFalse(second.isSound());
    }

    /** Re-created in the same process (statics kept), the activity loads the credits, not adds them. */
    @Test
    public void aRecreatedActivityKeepsItsCredits() {
        start();
        // If the second start added the saved 7 to the static 7 still in memory, credits would
        // read 14.
        Data.mCredits = 7;
        Phone.leave();
        start();
        assertEquals(7, Data.getCredits());
        // The restart must also leave achievement progress untouched.
        assertEquals(0, Data.getDataAchievementsProgress(0)); // nothing was earned
    }

    /** Every cell of Data's saved strings comes back, the last one and counts above 9 included. */
    @Test
    public void dataStringsKeepEveryCell() {
        // This test never starts the game; it sets up each array itself, so only the encode and
        // decode paths run.
        Data.dataLevel = new int[20][4];
        Data.setDataLevel(1, 1, 3);
        // Scenario 4 level 20 is the last cell, so a string that drops its tail fails here.
        Data.setDataLevel(4, 20, 2);
        final String levels = Data.getDataLevel();
        // 20 by 4 cells give 80 characters: exactly one character per cell.
        assertEquals(80, levels.length());
        Data.dataLevel = new int[20][4];
        Data.setDataLevel(levels);
        assertEquals(3, Data.getDataLevel(1, 1));
        assertEquals(2, Data.getDataLevel(4, 20));

        Data.setCloth(eItem.WINTERHAT, eCookie.OATMEAL);
        Data.setCloth(eItem.STRAW, eCookie.CHOCOLATE);
        final String cloth = Data.getDataCloth();
        Data.unsetCloth(eItem.WINTERHAT, eCookie.OATMEAL);
        Data.unsetCloth(eItem.STRAW, eCookie.CHOCOLATE);
        Data.setDataCloth(cloth);
        assertSame(eItem.WINTERHAT, Data.getCloth(eItemType.CLOTH_HAT.getIndex(), eCookie.OATMEAL));
        assertSame(eItem.STRAW, Data.getCloth(eItemType.CLOTH_MOUTH.getIndex(), eCookie.CHOCOLATE));
        assertNull(Data.getCloth(eItemType.CLOTH_EYE.getIndex(), eCookie.CHOCOLATE));
        // The clothes are cleared again so they do not stay in Data's statics for later tests in
        // this JVM.
        Data.unsetCloth(eItem.WINTERHAT, eCookie.OATMEAL);
        Data.unsetCloth(eItem.STRAW, eCookie.CHOCOLATE);

        Data.dataItems = new int[36];
        Data.setDataItem(35, 2);
        Data.setDataItems(Data.getDataItems());
        assertEquals(2, Data.getDataItem(35));

        Data.dataAchievementsProgress = new int[36];
        // A value of 12 still fits in one character, as the 36-character length checks; 35 is the
        // last cell.
        Data.setDataAchievementsProgress(3, 12);
        Data.setDataAchievementsProgress(35, 1);
        final String progress = Data.getDataAchievementsProgress();
        assertEquals(36, progress.length());
        Data.setDataAchievementsProgress(progress);
        assertEquals(12, Data.getDataAchievementsProgress(3));
        assertEquals(1, Data.getDataAchievementsProgress(35));
    }
}
