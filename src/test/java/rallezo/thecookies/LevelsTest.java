package rallezo.thecookies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static rallezo.thecookies.Screen.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.entity.Sprites.Cookies.Cookie;
import rallezo.thecookies.entity.Sprites.Cookies.Timers.CookieWaitTimer;
import rallezo.thecookies.entity.Sprites.Star;
import rallezo.thecookies.entity.Sprites.WallsAndGates.Gates.Gate;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {
    @After
    public void toMenu() {
        leaveGame();
    }

    /** J11: each of the 40 levels, picked in the level grid, builds its field and shows "level P-L". */
    @Test
    public void everyLevelOfBothScenariosBuildsFromTheLevelGrid() {
        final MainActivity game = start();
        for (int s = 1; s <= 2; s++) {
            for (int l = 1; l <= 20; l++) {
                Data.setDataLevel(s, l, 1); // as if each level was won with one star
            }
        }
        final Set<String> kinds = new HashSet<>();
        tap(466, 336, 3); // Levels
        for (int s = 1; s <= 2; s++) {
            tap(s == 1 ? 134 : 320, 275, 3); // the scenario's logo opens its level grid
            for (int l = 1; l <= 20; l++) {
                final String level = s + "-" + l;
                tap(289 + 100 * ((l - 1) % 5), 151 + 83 * ((l - 1) / 5), 4);
                assertSame(level, Game.get(), game.getEngine().getScene());
                assertTrue(level, shown(Game.get(), Text.class).stream().anyMatch(t -> says(t, level)));
                final List<Cookie> cookies = shown(Game.LAYER_OBJECTS, Cookie.class);
                assertTrue(level, cookies.size() > 0);
                assertEquals(level, 3, shown(Game.LAYER_STARS_AND_FINAL, Star.class).size());
                assertTrue(level, shown(Game.LAYER_OBJECTS, Gate.class).size() > 0);
                // wait rings: none on 1-1 and 1-2, two segments up to 1-17 and 2-4, three after
                final int segments = s == 1 ? (l < 3 ? 0 : l < 18 ? 2 : 3) : (l < 5 ? 2 : 3);
                final List<CookieWaitTimer> rings = shown(Game.LAYER_OBJECTS, CookieWaitTimer.class);
                assertEquals(level, segments == 0 ? 0 : cookies.size(), rings.size());
                rings.forEach(r -> assertEquals(level, segments + 1, r.getTileCount()));
                shown(Game.LAYER_OBJECTS, Object.class).forEach(o -> kinds.add(o.getClass().getSimpleName()));
                Phone.back(); // pause
                Phone.waitSeconds(1);
                tap(32, 369, 4); // Levels in the pause menu
            }
            tap(47, 442, 3); // back to the scenarios
        }
        assertTrue(kinds.toString(), kinds.containsAll(List.of("CookieOatmeal", "CookieChocolate", "PlatformStatic",
                "PlatformMoving", "PlatformRotating", "PlatformColorBlue", "PlatformColorRed", "PlatformColorGreen",
                "KeyColorBlue", "KeyColorRed", "KeyColorGreen", "WallTopSide", "WallLeftSide")));
    }

    /** J11: a gate's bar has its brown border on all four sides, the two 2x9 side strips among them. */
    @Test
    public void aGateShowsItsSideBorders() {
        start();
        playFirstLevel();
        final List<Gate> gates = shown(Game.LAYER_OBJECTS, Gate.class);
        assertTrue(gates.size() > 0);
        for (final Gate gate : gates) {
            final List<Rectangle> strips = shown(gate.getChildByIndex(0), Rectangle.class);
            assertEquals(2, strips.stream().filter(r -> r.getWidth() == 2 && r.getHeight() == 9).count());
        }
    }
}
