/*
 * Shared constants, picked up by name in any class that implements this interface, as Transit
 * does. The interface holds numeric codes for game parts, menus, sides, move directions, keys and
 * platforms. It also holds Box2D fixture definitions with their collision bits, preset vectors,
 * two looping animation modifiers and a set of colours. Every field is implicitly public static
 * final, but the Vector2, modifier and Color objects are single shared instances, so a change to
 * one is seen by every user.
 */
package rallezo.thecookies.Services;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.util.color.Color;

public interface Constants {

    /*
     * Numbers
     */
    float k = 0.625f;
    /**
     * kb is the inverse of k: 1.6 × 0.625 = 1.
     */
    float kb = 1.6f;
    int intWHITE = 0xFFFFFFFF;
    int NON_ACTIVE = 0x000000;
    int MAIN = 0x00;
    int OATMEAL = 0x01;
    int CHOCOLATE = 0x02;
    /**
     * Codes in different groups reuse the same values; for example, LEVELS, LEVEL and PACKMENU are
     * all 2, so a value means something only together with the place it is used.
     */
    int ACTION_GAME_PART = 0x01;
    int PREPAIR_GAME_PART = 0x00;
    int FINAL_GAME_PART = 0x02;
    int GAME = 0x04;

    float Pix = 32.0f;

    /*
     * Menu Numbers
     */
    int LEVELS = 0x02;
    int MAINMENU = 0x01;
    int LEVELMENU = 0x03;
    int LEVEL = 0x02;
    /**
     * An alias, so LEVEL_MENU and MAINMENU are both 1.
     */
    int LEVEL_MENU = MAINMENU;
    int JOURNAL = 0x05;
    int MAIN_MENU = 0x00;
    int PACKMENU = 0x02;
    int ABOUT = 0x06;

    /*
     * Scenario Types
     */
    int SCENARIO = 0x01;

    /*
     * Levels
     */
    int LOSE = 0x01;
    int WIN = 0x02;

    /*
     * Colors
     */
    int RED = 0x01;
    int GREEN = 0x02;
    int BLUE = 0x00;
    int NEUTRAL = 0x00;

    /*
        Sides
     */

    int TOP_SIDE = 0x00;
    int RIGHT_SIDE = 0x01;
    int DOWN_SIDE = 0x02;
    int LEFT_SIDE = 0x03;


    /*
     *Move directions
     */

    int TORIGHT = 0x00;
    int TOTOP = 0x01;
    int TOLEFT = 0x02;
    int TODOWN = 0x03;

    int SCROLLRIGHT = 0x01;
    int SCROLLLEFT = 0x02;
    int SCROLLLONGRIGHT = 0x03;
    int SCROLLLONGLEFT = 0x04;

    int TORIGHTTOP = 0x04;
    int TOLEFTTOP = 0x06;
    int TORIGHTDOWN = 0x05;
    int TOLEFTDOWN = 0x07;


    /*
        Keys
     */

    int RED_KEY = 0x01;
    int GREEN_KEY = 0x02;
    int BLUE_KEY = 0x00;

    /*
        Platforms
     */

    int RED_PLATFORM = 0x01;
    int GREEN_PLATFORM = 0x02;
    int BLUE_PLATFORM = 0x00;

    /*
        Box states
     */
    int MOVED = 0x02;
    int SITED = 0x01;
    /*
        Box2D Vars
     */

    float FIXEDLINESIZE = Pix / 16.0f;
    /**
     * The arguments are density, elasticity, friction, isSensor, category bits, mask bits and
     * group index. The bit constants further down are compile-time constants, so their values are
     * already fixed when these are built.
     */
    FixtureDef PLATFORM_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.0f, 0.785f, 0.05f, false,
                                            Constants.CATEGORYBIT_WALL, Constants.MASKBITS_WALL, (short) 0);
    FixtureDef WALL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 1f, false,
                                            Constants.CATEGORYBIT_WALL, Constants.MASKBITS_WALL, (short) 0);
    FixtureDef BOX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.5f, 0.05f, 0.5f, false,
                                            Constants.CATEGORYBIT_BOX, Constants.MASKBITS_BOX, (short) 0);
    /**
     * A sensor reports overlaps without any collision response; no bits are given, so Box2D's
     * default filter applies.
     */
    FixtureDef STAR_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f, true);
    FixtureDef COOKIE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.25f, false,
                                            Constants.CATEGORYBIT_CIRCLE, Constants.MASKBITS_CIRCLE, (short) 0);

    /*
     * Walls Bits
     */
    short CATEGORYBIT_WALL = 1;
    short CATEGORYBIT_BOX = 2;
    short CATEGORYBIT_CIRCLE = 4;
    short CATEGORYBIT_STAR = 7;

    short MASKBITS_BOX = 3;
    short MASKBITS_CIRCLE = 5;
    short MASKBITS_WALL = 7;


    /**
     * Pairs by index into eight points, (X[i], Y[i]). The first four share x = 172 with y rising
     * by 92, and the last four share y = 380 with x rising by 92.
     */
    Float[] X = {172.0f, 172.0f, 172.0f, 172.0f, 264.0f, 356.0f, 448.0f, 540.0f};
    Float[] Y = {12.0f, 104.0f, 196.0f, 288.0f, 380.0f, 380.0f, 380.0f, 380.0f};

    /*
     * Directions
     */
    Vector2 toRight_2 = Vector2Pool.obtain(2, 0);
    Vector2 toRight_4 = Vector2Pool.obtain(4, 0);
    Vector2 toRight_6 = Vector2Pool.obtain(6, 0);
    Vector2 toRight_8 = Vector2Pool.obtain(8, 0);
    Vector2 toRight_10 = Vector2Pool.obtain(10, 0);
    Vector2 toTop_2 = Vector2Pool.obtain(0, -2);
    Vector2 toTop_4 = Vector2Pool.obtain(0, -4);
    Vector2 toTop_6 = Vector2Pool.obtain(0, -6);
    Vector2 toTop_7 = Vector2Pool.obtain(0, -7);
    Vector2 toTop_8 = Vector2Pool.obtain(0, -8);
    Vector2 toTop_10 = Vector2Pool.obtain(0, -10);
    Vector2 toTop_11 = Vector2Pool.obtain(0, -11.3f);
    Vector2 toDown_3 = Vector2Pool.obtain(0, 3);
    Vector2 toDown_6 = Vector2Pool.obtain(0, 6);
    Vector2 toDown_7 = Vector2Pool.obtain(0, 7);
    Vector2 toDown_8 = Vector2Pool.obtain(0, 8);
    Vector2 toDown_10 = Vector2Pool.obtain(0, 10);
    Vector2 toDown_11 = Vector2Pool.obtain(0, 11.3f);
    Vector2 toLeft_8 = Vector2Pool.obtain(-8, 0);
    Vector2 toLeft_10 = Vector2Pool.obtain(-10, 0);
    Vector2 toRightUp_5 = Vector2Pool.obtain(5, -5);
    Vector2 toRightUp_6 = Vector2Pool.obtain(6, -6);
    Vector2 toRightUp_8 = Vector2Pool.obtain(8, -8);
    Vector2 toRightUp_10 = Vector2Pool.obtain(10, -10);
    Vector2 toLeftUp_8 = Vector2Pool.obtain(-8, -8);
    Vector2 toLeftUp_6 = Vector2Pool.obtain(-6, -6);
    Vector2 toLeftUp_10 = Vector2Pool.obtain(-10, -10);
    Vector2 toRightDown_4 = Vector2Pool.obtain(4, 4);
    Vector2 toRightDown_6 = Vector2Pool.obtain(6, 6);
    Vector2 toRightDown_8 = Vector2Pool.obtain(8, 8);
    Vector2 toRightDown_10 = Vector2Pool.obtain(10, 10);
    Vector2 toLeftDown_5 = Vector2Pool.obtain(-5, 5);
    Vector2 toLeftDown_8 = Vector2Pool.obtain(-8, 8);

    /*
     *  <Animations>
     */


    LoopEntityModifier AnxietyCookieModifier =
            new LoopEntityModifier(new SequenceEntityModifier(
                                                new ScaleModifier(2, 1.08f, 1, 1f, 1.08f),
                                                new ScaleModifier(2, 1, 1.08f, 1.08f, 1)
                                            ));

    /**
     * Turns from 0 to -360 degrees over 30 s, which is 12 degrees per second, and loops forever.
     */
    LoopEntityModifier RotationStarModfier = new LoopEntityModifier(new RotationModifier(
            30, 0f, -360f));

    /*
     * <Colors>
     */

    Color BrownColor = new Color(0.439f, 0.314f, 0.024f, 1f);
    Color OrangeColor = new Color(1f, 0.4f, 0.0f, 1f);
    Color BackGroundColor = new Color(0.988f, 0.92f, 0.227f, 1f);
    Color ButtonColor = new Color(0.988f, 0.87f, 0.227f, 1f);
    /**
     * Black at 15 % and white at 30 % opacity.
     */
    Color TRANSPARENT_BLACK = new Color(0.0f, 0.0f, 0.0f, 0.15f);
    Color TRANSPARENT_WHITE = new Color(1.0f, 1.0f, 1.0f, 0.3f);


    Color BONCHA = new Color(1f, 0.8196f, 0.5451f);


    Color YELLOW = new Color(1f, 0.9569f, 0.5843f, 1f);
    Color SKYYELLOW = new Color(1f, 0.9569f, 0.6843f, 1f);
    Color TRUE_YELLOW = new Color(1f, 0.9333f, 0.3843f);
    Color ORANGE = new Color(1f, 0.8235f, 0.5451f, 1f);

    Color SKYBLUE = new Color(0.8235f, 1f, 0.9804f, 1f);
    Color BLUE_COLOR = new Color(0.6353f, 1f, 0.9609f, 1f);


    Color SKYGREEN = new Color(0.8f, 1f, 0.7216f, 1f);
    Color LIGHTGREEN = new Color(0.8f, 1f, 0.9f, 1f);
    Color GREEN_COLOR = new Color(0.8078f, 1f, 0.5843f, 1f);
    Color MEDIUMGREEN = new Color(0.8f, 1f, 0.653f, 1f);

    Color BROWN = new Color(0.8549f, 0.6549f, 0.251f, 1f);
    Color BROWN_HALF = new Color(0.73f, 0.6549f, 0.251f, 1f);
    Color BROWN_DARK = new Color(0.6196f, 0.4118f, 0.0078f);


    Color TRUE_BLUE = new Color(0f, 0.902f, 0.9451f);
    Color TRUE_GREEN = new Color(0.5059f, 0.9451f, 0f);
    Color OATMEAL_BROWN = new Color(0.9255f, 0.5961f, 0f);
    Color CHOCOLATE_BROWN = new Color(0.9804f, 0.8824f, 0.4431f);
    Color TRUE_RED = new Color(0.9882f, 0.4784f, 0.1412f);


    Color GREEN_LINE = new Color(0.4784f, 0.7843f, 0.2863f);
    /**
     * Alpha 0, so these are fully transparent.
     */
    Color NULL_BLACK = new Color(0.0f, 0.0f, 0.0f, 0.0f);
    Color NULL_WHITE = new Color(1.0f, 1.0f, 1.0f, 0.0f);

    Color BLUE_DARK = new Color(0.0f, 0.6118f, 1.0f);
    Color GREEN_DARK = new Color(0.102f, 0.3333f, 0.0f);

}
