package rallezo.thecookies.Scenes.scenes;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.entity.Sprites.Cookies.Cookie;
import rallezo.thecookies.entity.Sprites.Cookies.CookieChocolate;
import rallezo.thecookies.entity.Sprites.Cookies.CookieOatmeal;
import rallezo.thecookies.entity.Sprites.Platforms.Keys.KeyColor;
import rallezo.thecookies.entity.Sprites.Platforms.Keys.KeyColorBlue;
import rallezo.thecookies.entity.Sprites.Platforms.Keys.KeyColorGreen;
import rallezo.thecookies.entity.Sprites.Platforms.Keys.KeyColorRed;
import rallezo.thecookies.entity.Sprites.Platforms.Platform;
import rallezo.thecookies.entity.Sprites.Platforms.PlatformColor;
import rallezo.thecookies.entity.Sprites.Platforms.PlatformColorBlue;
import rallezo.thecookies.entity.Sprites.Platforms.PlatformColorGreen;
import rallezo.thecookies.entity.Sprites.Platforms.PlatformColorRed;
import rallezo.thecookies.entity.Sprites.Platforms.PlatformDestroyable;
import rallezo.thecookies.entity.Sprites.Platforms.PlatformMoving;
import rallezo.thecookies.entity.Sprites.Platforms.PlatformRotating;
import rallezo.thecookies.entity.Sprites.Platforms.PlatformStatic;
import rallezo.thecookies.entity.Sprites.Star;
import rallezo.thecookies.entity.Sprites.WallsAndGates.Gates.Gate;
import rallezo.thecookies.entity.Sprites.WallsAndGates.Walls.Wall;
import rallezo.thecookies.entity.Sprites.WallsAndGates.Walls.WallDownSide;
import rallezo.thecookies.entity.Sprites.WallsAndGates.Walls.WallLeftSide;
import rallezo.thecookies.entity.Sprites.WallsAndGates.Walls.WallRightSide;
import rallezo.thecookies.entity.Sprites.WallsAndGates.Walls.WallTopSide;
import rallezo.thecookies.entity.Sprites.artifacts.Artifact;
import rallezo.thecookies.entity.Sprites.artifacts.ArtifactArmor;
import rallezo.thecookies.utils.eItem;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

public class Game implements Constants {

    public static Scene mGameScene;
    public static Artifact mArtifact;
    public static Cookie[] CookieSprite;
    public static int mCookieNumber;
    private static ArrayList<Wall> Walls;
    private static ArrayList<Gate> Gates;
    public static Platform[] PlatformSprite;
    /**
     * Each counter is the next free index in its array and also the count of objects made so far.
     */
    public static int mPlatformNumber;
    public static KeyColor[] KeySprite;
    public static int mKeyNumber;
    public static Star[] StarSprite;
    public static int mStarNumber;
    public static Entity LAYER_OBJECTS, LAYER_STARS_AND_FINAL, LAYER_RUNES;


    /**
     * CookieType must be 1 or 2; other values leave the slot unset before it is used. The array
     * must have room for every cookie, because mCookieNumber only grows.
     */
    private static void CookieMaker(int CookieType, float X, float Y, Vector2 AnimationParameters) {
        switch (CookieType) {
            case 1:
                CookieSprite[mCookieNumber] = CookieOatmeal.create(X, Y, AnimationParameters, false);
                break;
            case 2:
                CookieSprite[mCookieNumber] = CookieChocolate.create(X, Y, AnimationParameters, false);
                break;
        }
        CookieSprite[mCookieNumber].attachOn(LAYER_OBJECTS);

        // Only cookies that have a timer get a touch area on the scene.
        if (CookieSprite[mCookieNumber].getTimer() != null) {
            mGameScene.registerTouchArea(CookieSprite[mCookieNumber].getTimer());
        }
        mCookieNumber++;
    }

    private static void WallMaker(float X, float Y, int SideNumber) {
        Wall wall = null;
        // Only sides 0 to 3 produce a wall; any other value leaves it null.
        switch (SideNumber) {
            case 0:
                wall = new WallTopSide(X, Y);
                break;
            case 1:
                wall = new WallRightSide(X, Y);
                break;
            case 2:
                wall = new WallDownSide(X, Y);
                break;
            case 3:
                wall = new WallLeftSide(X, Y);
                break;
        }
        LAYER_OBJECTS.attachChild(wall);
        Walls.add(wall);
    }

    private static void GateMaker(float X, float Y, int SideNumber) {
        Gate zGate = null;
        // The third argument is always the gate length Y - X. For sides 1 and 3 the position is
        // shifted by half that length. With X=100, Y=200 on side 1: x = 736 - 50 = 686, y = 50 +
        // 100 - 5 = 145.
        switch (SideNumber) {
            case 0:
                zGate = new Gate(X, 0, Y - X, 0);
                break;
            case 1:
                zGate = new Gate(736f - (Y - X) / 2, (Y - X) / 2 + X - 5f, Y - X, 90f);
                break;
            case 2:
                zGate = new Gate(X, 471f, Y - X, 180f);
                break;
            case 3:
                zGate = new Gate(5f - (Y - X) / 2, (Y - X) / 2 + X - 5f, Y - X, -90f);
                break;
        }
        LAYER_OBJECTS.attachChild(zGate);
        Gates.add(zGate);
    }

    // MasColoredWalls holds start/end pairs of the gates on one side; the gaps between them become walls.
    private static void GateAndWallOneSideMaker(int NumberOfWall, Float[] MasColoredWalls) {
        // The side length is 740 for sides 0 and 2 and 480 for sides 1 and 3.
        float maxsize = 740f;
        if ((NumberOfWall == 1) || (NumberOfWall == 3))
            maxsize = 480f;

        if (MasColoredWalls != null) {
            if (MasColoredWalls[0] != 0) {
                WallMaker(0, MasColoredWalls[0], NumberOfWall);
            }
            if (MasColoredWalls[MasColoredWalls.length - 1] != maxsize) {
                WallMaker(MasColoredWalls[MasColoredWalls.length - 1], maxsize, NumberOfWall);

            }
            for (int i = 0; i < MasColoredWalls.length; i += 2) {
                GateMaker(MasColoredWalls[i], MasColoredWalls[i + 1], NumberOfWall);
                // A wall between gates runs from the previous gate's end to this gate's start, so
                // the first pair has nothing before it.
                if (i != 0) {
                    WallMaker(MasColoredWalls[i - 1], MasColoredWalls[i], NumberOfWall);
                }
            }

        } else {
            // A null array means no gates, so one wall spans the whole side.
            WallMaker(0, maxsize, NumberOfWall);
        }
    }

    private static void PlatformMovingMaker(float p_from_x, float p_from_y, float p_to_x, float p_to_y, float p_angle, float p_scale, Vector2 p_Vector_Animation_Parameters, float TimeBetweenPlacements) {
        PlatformSprite[mPlatformNumber] = PlatformMoving.create(p_from_x, p_from_y, p_to_x, p_to_y, p_angle, p_scale, p_Vector_Animation_Parameters, TimeBetweenPlacements);
        // Children are drawn in attach order, so the shadow and rails go in first and stay under
        // the platform.
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber].getShadow());
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber].getRails());
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber]);
        mPlatformNumber++;
    }

    private static void PlatformStaticMaker(float pX, float pY, float rotation, float scale) {
        PlatformSprite[mPlatformNumber] = PlatformStatic.create(pX, pY, rotation, scale);
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber].getShadow());
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber]);
        mPlatformNumber++;
    }

    /**
     * This does not advance mPlatformNumber; PlatformAndKeyColorMaker does that after the key is
     * linked.
     */
    private static void PlatformColorMaker(float p_from_x, float p_from_y, float p_to_x, float p_to_y, float p_angle, float p_scale, Vector2 p_Vector_Animation_Parameters, int p_ColorType) {
        switch (p_ColorType) {
            case 0:
                PlatformSprite[mPlatformNumber] = PlatformColorBlue.create(p_from_x, p_from_y, p_to_x, p_to_y, p_angle, p_scale, p_Vector_Animation_Parameters);
                break;
            case 1:
                PlatformSprite[mPlatformNumber] = PlatformColorRed.create(p_from_x, p_from_y, p_to_x, p_to_y, p_angle, p_scale, p_Vector_Animation_Parameters);
                break;
            case 2:
                PlatformSprite[mPlatformNumber] = PlatformColorGreen.create(p_from_x, p_from_y, p_to_x, p_to_y, p_angle, p_scale, p_Vector_Animation_Parameters);
                break;
        }
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber].getShadow());
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber]);
    }

    /**
     * This does not advance mKeyNumber; the caller does.
     */
    private static void KeyColorMaker(float pX, float pY, int p_ColorType, PlatformColor p_linked_object) {
        switch (p_ColorType) {
            case 0:
                KeySprite[mKeyNumber] = KeyColorBlue.create(pX, pY, p_linked_object);
                break;
            case 1:
                KeySprite[mKeyNumber] = KeyColorRed.create(pX, pY, p_linked_object);
                break;
            case 2:
                KeySprite[mKeyNumber] = KeyColorGreen.create(pX, pY, p_linked_object);
                break;
        }
        LAYER_OBJECTS.attachChild(KeySprite[mKeyNumber]);
    }

    /**
     * The color platform and its key share one slot index. Both counters are bumped only after
     * KeyColorMaker has read PlatformSprite[mPlatformNumber], so the key links to the platform
     * just stored.
     */
    private static void PlatformAndKeyColorMaker(float p_from_x, float p_from_y, float p_to_x, float p_to_y, float p_angle, float p_scale, Vector2 p_Vector_Animation_Parameters, int x_ColorType, float pX2, float pY2) {
        PlatformColorMaker(p_from_x, p_from_y, p_to_x, p_to_y, p_angle, p_scale, p_Vector_Animation_Parameters, x_ColorType);
        // The cast holds because PlatformColorMaker filled this slot with a blue, red or green
        // platform, for color types 0 to 2.
        KeyColorMaker(pX2, pY2, x_ColorType, (PlatformColor) PlatformSprite[mPlatformNumber]);
        mPlatformNumber++;
        mKeyNumber++;
    }

    private static void PlatformRotatingMaker(float pX, float pY, float rotation) {
        PlatformSprite[mPlatformNumber] = PlatformRotating.create(pX, pY, rotation);
        // The back sprite is the touch target for this platform and is attached first, so it sits
        // under the shadow and the platform.
        mGameScene.registerTouchArea(PlatformSprite[mPlatformNumber].getPlatformBack());
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber].getPlatformBack());
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber].getShadow());
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber]);
        mPlatformNumber++;
    }

    private static void PlatformDestroyableMaker(float pX, float pY, float pRotation, float pScale) {
        PlatformSprite[mPlatformNumber] = PlatformDestroyable.create(pX, pY, pRotation, pScale);
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber].getShadow());
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber]);
        mPlatformNumber++;
    }

    private static void StarsMaker(float pX, float pY, float pTime0, float pTime1, Vector2 pAnimationParameters) {
        StarSprite[mStarNumber] = Star.create(pX, pY, pTime0, pTime1, pAnimationParameters);
        // Stars use their own layer, with the shadow first so it draws beneath the star.
        LAYER_STARS_AND_FINAL.attachChild(StarSprite[mStarNumber].getShadow());
        LAYER_STARS_AND_FINAL.attachChild(StarSprite[mStarNumber]);
        mStarNumber++;
    }

    private static void ArtifactMaker(int ArtifactType, float pX, float pY) {
        mArtifact = new ArtifactArmor(pX, pY);
        // The back light is attached before the artifact so it draws beneath it.
        LAYER_OBJECTS.attachChild(mArtifact.getBackLight());
        LAYER_OBJECTS.attachChild(mArtifact);
    }

    private static void createRune(float x, float y, int AllRunesCur) {
        // Runes are created only when the DEVELOPER item is bought.
        if(eItem.DEVELOPER.isBought()){
            AnimatedSprite zRune = new AnimatedSprite(x, y, AllTextures.runes, MainActivity._main.getVertexBufferObjectManager());
            // The value from getRuneFromCode is treated as 1-based, so one is subtracted to get
            // the frame index.
            zRune.stopAnimation(Data.getRuneFromCode(AllRunesCur)-1);
            // The rune and its number start fully transparent; they stay hidden until something
            // raises their alpha.
            zRune.setAlpha(0);
            LAYER_RUNES.attachChild(zRune);

            Text zRuneNumber = new Text(0, 0, AllTextures._myFont_20, ""+(AllRunesCur), MainActivity._main.getVertexBufferObjectManager());
            zRuneNumber.setColor(new Color(1, .9922f, .6784f));
            zRuneNumber.setRotation(20f);
            // The number is placed at the rune's position and tilted 20 degrees.
            zRuneNumber.setPosition(zRune.getX(), zRune.getY());
            zRuneNumber.setAlpha(0);
            LAYER_RUNES.attachChild(zRuneNumber);
            // The layer is turned visible and updating only once a rune has been added.
            LAYER_RUNES.setVisible(true);
            LAYER_RUNES.setIgnoreUpdate(false);
        }
    }
}
