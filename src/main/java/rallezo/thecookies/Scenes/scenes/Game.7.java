package rallezo.thecookies.Scenes.scenes;

import rallezo.thecookies.AdType;
import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.entity.Sprites.Armor;
import rallezo.thecookies.entity.Sprites.Cookies.Cookie;
import rallezo.thecookies.entity.Sprites.Platforms.Keys.KeyColor;
import rallezo.thecookies.entity.Sprites.Platforms.Platform;
import rallezo.thecookies.entity.Sprites.Star;
import rallezo.thecookies.entity.Sprites.artifacts.Artifact;
import rallezo.thecookies.entity.Sprites.light.FieldLight;
import rallezo.thecookies.utils.eItem;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * Holds the whole level state in static fields shared by every caller. The counts mCookieNumber,
 * mPlatformNumber, mStarNumber and mKeyNumber tell how many leading entries of each sprite array
 * belong to the current level.
 */
public class Game implements Constants {

    public static Scene mGameScene; // основная сцена игры

    public static Rectangle mTouchForStart; // спрайт, при нажатии на который игра начинается если она не начата

    private static FieldLight mGameLight; // поле, с помощью которого меняется свет в игре

    public static Entity LAYER_RUNES;

    // Числа, обозначающие сколько текущий уровнь соотвествует тем или иным характеристикам
    public static int mCookieNumber;
    public static int mPlatformNumber;
    public static int mStarNumber;
    public static int mKeyNumber;

    // Массивы спрайтов, являются основным списком в игре
    public static Cookie[] CookieSprite;
    public static Platform[] PlatformSprite;
    public static Star[] StarSprite;
    public static KeyColor[] KeySprite;

    public static Artifact mArtifact; // спрайт артефакта, который можно взять в третьем игровом сценарии

    public static Armor mArmor; // спрайт брони

    /**
     * The value 0 means no event. It is set to 0 on level creation, on restart and in
     * variablesSetToZero.
     */
    public static int mState; // состояние мира, если 0, то нет никакого события

    public static float mTimerMax; // максимальное время после которого уровень считается пройденным
    public static boolean check;

    private static TimerHandler mCheckTimer; // обработчик события после которого начинается проверка, пройден уровень или нет

    public static int mPickedStarCount; // количество звезд которое пользователь уже взял

    private static void onCreateThirdScenarioLevelObjects()
    {
        // Level numbers not listed here create no objects, and mTimerMax keeps the value it
        // already has. Every listed level sets mTimerMax to 1.5.
        switch (MainActivity._main.getLevel()){
            case 1:{
                mTimerMax = 1.5f;
                // Each cookie gets a velocity with a single non-zero component of magnitude 8.
                // Cookies placed at y 394 all use (0, -8).
                CookieMaker(1, 114f, 394f, V2(0f, -8f));
                CookieMaker(1, 283f, 394f, V2(0f, -8f));
                CookieMaker(2, 424f, 394f, V2(0f, -8f));
                CookieMaker(2, 593f, 394f, V2(0f, -8f));

                // Sides 0 to 3 are each passed exactly once per level, with null where no values
                // are listed for a side.
                GateAndWallOneSideMaker(0, new Float[]{30f, 111f, 135f, 280f, 340f, 421f, 509f, 590f});
                GateAndWallOneSideMaker(1, null);
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, null);

                StarsMaker(194f, 20f, 235f, 20f, V2(1f, 0f));
                StarsMaker(593f, 20f, 633f, 20f, V2(0.8f, 0f));
                StarsMaker(376f, 300f, 373f, 40f, V2(0f, -1.5f));

                PlatformMovingMaker(517f, 90f,   658f, 231f, 45f, 0f, V2(4f, 4f), 3f);
                PlatformRotatingMaker(235f, 120f, 0f);
                PlatformRotatingMaker(235f, 261f, 0f);
                PlatformDestroyableMaker(627f, 65f, 0f, 0.8f);

                PlatformAndKeyColorMaker(235f, 1.7777778E08f, 145f, 180f, 0f, 0.8f, V2(-8f, 0f), 0, 434f, 110f);
                PlatformAndKeyColorMaker(235f, 200f, 145f, 200f, 0f, 0.8f, V2(-8f, 0f), 1, 293f, 110f);

            }break;

            case 2:{
                mTimerMax = 1.5f;
                CookieMaker(2, 191f, 394f, V2(0f, -8f));
                CookieMaker(2, 320f, 394f, V2(0f, -8f));
                CookieMaker(1, 407f, 394f, V2(0f, -8f));
                CookieMaker(2, 536f, 394f, V2(0f, -8f));

                GateAndWallOneSideMaker(0, new Float[]{37f, 603f});
                GateAndWallOneSideMaker(1, new Float[]{85f, 175f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, new Float[]{85f, 175f});

                StarsMaker(483f, 30f, 498f, 30f, V2(0.3f, 0f));
                StarsMaker(660f, 80f, 660f, 120f, V2(0f, 1f));
                StarsMaker(130f, 130f, 130f, 30f, V2(0f, -1.2f));

                PlatformRotatingMaker(310f, 70f, 0f);
                PlatformRotatingMaker(526f, 120f, 0f);
                PlatformRotatingMaker(274f, 240f, 0f);
                PlatformRotatingMaker(526f, 240f, 0f);
                PlatformRotatingMaker(143f, 300f, 0f);
                PlatformRotatingMaker(657f, 300f, 0f);

            }break;

            case 3:{
                mTimerMax = 1.5f;

                CookieMaker(2, 93f, 255f, V2(8f, 0f));
                CookieMaker(2, 300f, 394f, V2(0f, -8f));
                CookieMaker(1, 427f, 394f, V2(0f, -8f));
                CookieMaker(1, 634f, 145f, V2(-8f, 0f));

                GateAndWallOneSideMaker(0, new Float[]{343f, 475f});
                GateAndWallOneSideMaker(1, new Float[]{80f, 170f});
                GateAndWallOneSideMaker(2, new Float[]{380f, 475f});
                GateAndWallOneSideMaker(3, new Float[]{80f, 222f});

                StarsMaker(420f, 17f, 530f, 17f, V2(1f, 0f));
                StarsMaker(610f, 90f, 650f, 90f, V2(0.8f, 0f));
                StarsMaker(386f, 300f, 386f, 120f, V2(0f, -1.5f));

                PlatformRotatingMaker(336f, 70f, 0f);
                PlatformRotatingMaker(565f, 291f, 90f);

                PlatformAndKeyColorMaker(600f, 110f, 600f, 60f, 90f, 0.5f, V2(0f, -8f), 0, 540f, 400f);
                PlatformAndKeyColorMaker(530f, 60f, 430f, 60f, 0f, 0.5f, V2(-8f, 0f), 1, 130f, 50f);

                PlatformDestroyableMaker(700f, 110f, 90f, 0.5f);
            }break;

            case 4: {
                mTimerMax = 1.5f;

                ArtifactMaker(0, 400f, 245f);

                CookieMaker(2, 93f, 208f, V2(8f, 0f));
                CookieMaker(1, 247f, 394f, V2(0f, -8f));
                CookieMaker(1, 480f, 394f, V2(0f, -8f));
                CookieMaker(2, 634f, 208f, V2(-8f, 0f));

                GateAndWallOneSideMaker(0, new Float[]{40f, 244f, 396f, 600f});
                GateAndWallOneSideMaker(1, new Float[]{80f, 167f, 204f, 285f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, new Float[]{204f, 285f});

                StarsMaker(100f, 31f, 208f, 31f, V2(1f, 0f));
                StarsMaker(435f, 25f, 435f, 160f, V2(0f, 1.5f));
                StarsMaker(560f, 115f, 590f, 115f, V2(0.8f, 0f));

                PlatformAndKeyColorMaker(199f, 17f, 277f, 17f, 0f, 0.6f, V2(8f, 0f), 0, 375f, 42f);
                PlatformAndKeyColorMaker(350f, 245f, 350f, 345f, 90f, 0.7f, V2(0f, 8f), 1, 257f, 70f);
                PlatformAndKeyColorMaker(450f, 245f, 450f, 345f, 90f, 0.7f, V2(0f, 8f), 2, 375f, 98f);

                PlatformRotatingMaker(155f, 120f, 45f);
                PlatformRotatingMaker(645f, 70f, 135f);

                PlatformMovingMaker(221f, 289f, 161f, 349f, 135f, 0.7f, V2(-4f, 4f), 2f);
                PlatformMovingMaker(639f, 349f, 579f, 289f, 45f, 0.7f, V2(-4f, -4f), 2f);

            }break;

            case 8:{
                mTimerMax = 1.5f;

                CookieMaker(1, 93f, 100f, V2(8f, 0f));

                PlatformDestroyableMaker(500f, 180f, 90f, 0f);

                // Levels 8 and 17 attach the shared mArmor instead of creating a new one.
                mGameScene.attachChild(mArmor);

                // касание этой области активирует броню или возвращает её на место
                Rectangle armorPlace = new Rectangle(3f, 200f, 80f, 80f, MainActivity._main.getVertexBufferObjectManager()){
                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                                 float pTouchAreaLocalX, float pTouchAreaLocalY) {

                        // Only the release of a touch counts. The first release activates the
                        // armor and the next one returns it to its place.
                        if (pSceneTouchEvent.isActionUp()) {

                            if (!mArmor.isActivate()) mArmor.activate();
                            else mArmor.inPlace();
                        }

                        // Returning false leaves the touch unhandled, so other touch areas under
                        // the same point still receive it.
                        return false;
                    };
                };
                mGameScene.registerTouchArea(armorPlace);

                StarsMaker(200f, 86f, 448f, 49f, V2(2f, -0.3f));
                StarsMaker(620f, 125f, 594f, 331f, V2(-0.15f, 1.2f));
                StarsMaker(120f, 270f, 406f, 308f, V2(3f, 0.4f));

                break;

            }case 16:{
                mTimerMax = 1.5f;

                CookieMaker(1, 93f, 86f, V2(8f, 0f));
                CookieMaker(1, 225f, 394f, V2(0f, -8f));
                CookieMaker(1, 634f, 321f, V2(-8f, 0f));
                CookieMaker(1, 502f, 13f, V2(0f, 8f));
                CookieMaker(1, 325f, 394f, V2(0f, -8f));

                GateAndWallOneSideMaker(0, new Float[]{177f, 267f, 284f, 374f, 465f, 555f});
                GateAndWallOneSideMaker(1, new Float[]{202f, 292f, 391f, 468f});
                GateAndWallOneSideMaker(2, new Float[]{109f, 260f, 290f, 380f, 465f, 555f});
                GateAndWallOneSideMaker(3, null);

                // These three star paths are the same as in level 8.
                StarsMaker(200f, 86f, 448f, 49f, V2(2f, -0.3f));
                StarsMaker(620f, 125f, 594f, 331f, V2(-0.15f, 1.2f));
                StarsMaker(120f, 270f, 406f, 308f, V2(3f, 0.4f));

                PlatformAndKeyColorMaker(261f, 20f, 363f, 20f, 0f, 0f, V2(8f, 0f), 0, 512f, 404f);
                PlatformAndKeyColorMaker(700f, 125f, 700f, 222f, 90f, 0f, V2(0f, 8f), 1, 335f, 170f);

                PlatformMovingMaker(361f, 265f, 545f, 265f, 0f, 0f, V2(4f, 0f), 1f);
            }break;

            case 17: {
                mTimerMax = 1.5f;

                CookieMaker(2, 121f, 394f, V2(0f, -8f));
                CookieMaker(1, 276f, 394f, V2(0f, -8f));
                CookieMaker(2, 431f, 394f, V2(0f, -8f));
                CookieMaker(2, 586f, 394f, V2(0f, -8f));

                PlatformMovingMaker(517f, 70f,   658f, 211f, 45f, 0f, V2(4f, 4f), 3f);
                PlatformMovingMaker(599f, 175f,   458f, 316f, 135f, 0f, V2(-4f, 4f), 3f);
                PlatformRotatingMaker(235f, 100f, 180f);

                mGameScene.attachChild(mArmor);
            }
            default:break;
        }
    }

    private static void CreateGameObjects(){

        applyScenarioTexturesChanges();

        // Scenarios other than 1 to 3 get only the texture changes and no level objects.
        switch (MainActivity._main.getScenario()){
            case 1: onCreateFirstScenarioLevelObjects();break;
            case 2: onCreateSecondScenarioLevelObjects();break;
            case 3: onCreateThirdScenarioLevelObjects();break;
        }
    }

    public static void onCreateLevel(){

        // clearing game sprites if they were created on a previous level
        // добавляем функции в очередь другого потока где выполняем действия над спрайтами
        MainActivity._main.runOnUpdateThread(new Runnable() {
            @Override
            public void run()
            {
                // Clearing comes before creating, so the makers fill the arrays again from index
                // 0.
                clearGameObjects();
                CreateGameObjects();
                showWaitTimers();

                // touch scene for starting
                mGameScene.unregisterTouchArea(mTouchForStart);
                mGameScene.registerTouchArea(mTouchForStart);
            }
        });

        updateAndShowLevelText();

        if (MainActivity._main.isSound())
            AllTextures.mStartLevel.play();

        mState = 0;
        return;
    }

    /**
     * Each loop is bounded by its count, not by the array length, so slots past the count are
     * never touched.
     */
    private static void restartGameObjects(){

        for (int i = 0; i < mCookieNumber; i ++)
        {
            CookieSprite[i].restart();
        }
        for (int i = 0; i < mPlatformNumber; i ++) 
        {
            PlatformSprite[i].restart();
        }
        for (int i = 0; i < mStarNumber; i ++) 
        {
            StarSprite[i].restart();
        }
        if (mArtifact != null)  mArtifact.restart();

        // Only the alpha changes, so the runes stay attached to the layer and become visible again
        // when their alpha is raised.
        for (int i = 0; i < LAYER_RUNES.getChildCount(); i++) {
            LAYER_RUNES.getChildByIndex(i).setAlpha(0f); // делаем руны невидимыми
        }

    }

    public static void restartLevel()
    {

        // Stops a pending level check so it cannot judge the restarted level. It is skipped when
        // no timer was created or it is no longer registered.
        if (mCheckTimer != null && mCheckTimer.isRegistered())
        {
            mCheckTimer.setRegister(false);
            MainActivity._main.getEngine().unregisterUpdateHandler(mCheckTimer);
        }

        mGameLight.setNeutral(0f);

        // touch scene for starting
        mGameScene.unregisterTouchArea(mTouchForStart);
        mGameScene.registerTouchArea(mTouchForStart);

        // Clears the check flag and the world event, as a new level does, so the restarted level
        // begins with no event.
        check = false;

        mState = 0;

        // The star count is reset before the stars are restarted, so the restarted level starts
        // with none picked.
        mPickedStarCount = 0;
        restartGameObjects();
        showWaitTimers();

        // The interstitial ad is shown on every restart unless the ad remover item has been
        // bought.
        if (!eItem.ADDSREMOVER.isBought())
            MainActivity._main.showAd(AdType.INTERSTITIAL);

        showTutorial();

        return;
    }

    /**
     * Clears only the first N slots of each array, where N is the matching count, so each loop
     * must run before its count is reset to 0. Reversed, the loop would run zero times and the old
     * sprites would stay in the arrays. The arrays keep their length.
     */
    private static void variablesSetToZero()
    {
        for (int i = 0; i < mStarNumber; i ++)
            StarSprite[i] = null;

        mStarNumber = 0;

        mPickedStarCount = 0;

        for (int i = 0; i < mCookieNumber; i ++)
            CookieSprite[i] = null;

        mCookieNumber = 0;

        for (int i = 0; i < mPlatformNumber; i ++)
            PlatformSprite[i] = null;

        mPlatformNumber = 0;

        for (int i = 0; i < mKeyNumber; i ++)
            KeySprite[i] = null;

        mKeyNumber = 0;

        mTimerMax = 0f;

        check = false;
        // Only the reference is dropped here. The unregistering of this timer is done in
        // restartLevel.
        mCheckTimer = null;

        mState = 0;
    }


}
