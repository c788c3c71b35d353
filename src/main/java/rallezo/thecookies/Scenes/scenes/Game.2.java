package rallezo.thecookies.Scenes.scenes;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.ArrayList;

import rallezo.thecookies.AdType;
import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.entity.Sprites.Armor;
import rallezo.thecookies.entity.Sprites.Butterfly;
import rallezo.thecookies.entity.Sprites.Cookies.Cookie;
import rallezo.thecookies.entity.Sprites.Platforms.Keys.KeyColor;
import rallezo.thecookies.entity.Sprites.Platforms.Platform;
import rallezo.thecookies.entity.Sprites.Star;
import rallezo.thecookies.entity.Sprites.WallsAndGates.Gates.Gate;
import rallezo.thecookies.entity.Sprites.WallsAndGates.Walls.Wall;
import rallezo.thecookies.entity.Sprites.artifacts.Artifact;
import rallezo.thecookies.entity.Sprites.buttons.Button;
import rallezo.thecookies.entity.Sprites.fields.FieldGame;
import rallezo.thecookies.entity.Sprites.fields.FieldSide;
import rallezo.thecookies.entity.Sprites.light.FieldLight;
import rallezo.thecookies.utils.Utils;
import rallezo.thecookies.utils.eCookiesActions;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class Game implements Constants {
    public static Scene mGameScene; // сцена игры
    public static Entity LAYER_GAME, LAYER_BUTTONS, LAYER_TUTORIAL, LAYER_OBJECTS, LAYER_STARS_AND_FINAL, LAYER_RUNES, LAYER_MENU; // слои сцены игры
    public static FieldGame mFieldGame;
    public static FieldSide mFieldSides;
    public static int mCookieNumber, mPickedStarCount, mState;
    private static FieldLight mMainFieldLight, mLeftFieldLight;
    public static Text mLevelText, mLevelTextUp, mPause;
    public static Artifact mArtifact;
    public static Armor mArmor;
    public static Cookie CookieSprite[];
    public static Platform PlatformSprite[];
    public static KeyColor KeySprite[];
    public static Star StarSprite[];
    private static ArrayList<Wall> Walls;
    private static ArrayList<Gate> Gates;
    public static PhysicsWorld mPhysicsWorld;
    public static boolean FirstTouch, check;
    private static ContactListener mGameSceneContactListener;
    public static Rectangle mTouchForStart;
    private static FieldLight mGameLight;
    private static ArrayList<Sprite> mToucheble;
    private static ArrayList<Entity> mTutorial;
    private static Button mButtonActual;
    private static Butterfly mButterfly;

    /**
     * Builds the whole game scene. mGameScene must already exist, because it is attached to here
     * but never created. The method ends by building the level and turning scene updates on.
     */
    public static void load() { // загружаем сцену

        // Banner and interstitial ads are requested each time the scene loads.
        MainActivity._main.requestNewAd(AdType.BANNER);
        MainActivity._main.requestNewAd(AdType.INTERSTITIAL);

        AllTextures.loadGame();

        mGameSceneContactListener = new ContactListener() {
            @Override
            public void beginContact(Contact contact) { // при начале контакта
                // Contacts are acted on only while mState is 1. Collisions in any other state
                // change nothing here.
                if (mState == 1) { // если play mState
                    final Fixture x1 = contact.getFixtureA();
                    final Fixture x2 = contact.getFixtureB();

                    if (getCookieFromCollision(x1, x2) != null) { // если игровое печенье
                        // Direction tracking is off for the whole contact and back on in
                        // endContact, so the two calls must stay paired.
                        getCookieFromCollision(x1, x2).setDirectionTracking(false); // отключаем слежение за направлением движения
                    }

                    if (isCollision(x1, x2, "COOKIE", "STAR")) { // контакт с печеньем и звездой
                        Star tmp = getStarFromCollision(x1, x2); // получаем звезду
                        // The salute is built from the star before pickUp, which receives the
                        // current mPickedStarCount.
                        CreateStarSalut(tmp); // создаем салют из звезд
                        tmp.pickUp(mPickedStarCount); // поднимаем
                        getCookieFromCollision(x1, x2).doAction(eCookiesActions.SMILE_AND_LOOK_CENTRE); // смайлик и смотреть в центр
                    }

                    if (isCollision(x1, x2, "COOKIE", "KEY")) { // контакт с печеньем и ключом
                        getKeyColorFromCollision(x1, x2).pickup();
                    }

                    if (isCollision(x1, x2, "COOKIE", "COOKIE")) { // контакт двух печений

                        // Both fixtures are checked independently. If both are unarmored oatmeal
                        // cookies, both crash and instantLose runs twice.
                        if (getCookieOatmealFromCollision(x1) != null && !getCookieOatmealFromCollision(x1).isArmored()) { // если печенька может убить
                            getCookieOatmealFromCollision(x1).crash(); // убиваем
                            instantLose(); // устанавливаем поражение
                        }

                        if (getCookieOatmealFromCollision(x2) != null && !getCookieOatmealFromCollision(x2).isArmored()) { // если печенька может убить
                            getCookieOatmealFromCollision(x2).crash(); // убиваем
                            instantLose(); // устанавливаем поражение
                        }

                        CreateCookieParts(contact);
                    }

                    if (isCollision(x1, x2, "PLATFORM", "COOKIE")) { // контакт платформы и печенья
                        // Unlike the cookie-to-cookie case, this is else-if. At most one cookie
                        // crashes per platform contact, and fixture A is checked first.
                        if (getCookieOatmealFromCollision(x1) != null && !getCookieOatmealFromCollision(x1).isArmored()) { // если печенька может убить
                            getCookieOatmealFromCollision(x1).crash(); // убиваем
                            instantLose(); // устанавливаем поражение
                        } else if (getCookieOatmealFromCollision(x2) != null && !getCookieOatmealFromCollision(x2).isArmored()) { // если печенька может убить
                            getCookieOatmealFromCollision(x2).crash(); // убиваем
                            instantLose(); // устанавливаем поражение
                        }

                        // A destroyable platform breaks only under an armored cookie. An unarmored
                        // oatmeal cookie crashes in the check above instead.
                        if (getPlatformFromCollision(x1, x2).isDestroyable() && getCookieFromCollision(x1, x2).isArmored()) { // если платформа разрушаема и печенька бронирована
                            getPlatformFromCollision(x1, x2).destroy(); // убиваем платформу
                        }
                        CreateCookieParts(contact);
                    }

                    if (isCollision(x1, x2, "ARTIFACT", "COOKIE")) { // контакт с печеньем и артефактом
                        mArtifact.pickUp();
                    }

                }
            }

            @Override
            public void endContact(Contact contact) { // при конце контакта
                // This uses the same state gate as beginContact. A contact that begins in play and
                // ends after mState changes leaves the cookie's direction tracking off.
                if (mState == 1) { // если play mState
                    final Fixture x1 = contact.getFixtureA();
                    final Fixture x2 = contact.getFixtureB();

                    if (getCookieFromCollision(x1, x2) != null) { // если игровое печенье
                        getCookieFromCollision(x1, x2).doAction(eCookiesActions.LOOK_ON_DIRECT_OF_MOTION); // смотреть на направление движения
                        getCookieFromCollision(x1, x2).setDirectionTracking(true); // включаем слежение за направлением движения
                    }
                }
            }

            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {

            }

            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {

            }
        };

        Gates = new ArrayList<Gate>(); // массив шлюзов
        Walls = new ArrayList<Wall>(); // массив стен
        mToucheble = new ArrayList<Sprite>(); // массив для таче сцены
        mTutorial = new ArrayList<Entity>(); // массив для тутора

        // These capacities are fixed. mCookieNumber must never exceed 8, and the loops over
        // CookieSprite expect the first mCookieNumber slots to be filled.
        CookieSprite = new Cookie[8]; // массив печений
        PlatformSprite = new Platform[8]; // массив платформ
        KeySprite = new KeyColor[4]; // массив ключей
        StarSprite = new Star[3]; // массив звезд

        FirstTouch = true; // первый клик

        mMainFieldLight = new FieldLight( 0f, 0f, 800f, 480f) { // свет на всю игровую зону

            @Override // действие по окончании изменения света
            protected void action(int pAction) {
                // The last argument of setLight picks which case runs once that fade ends. Case 0
                // restarts, case 1 starts a second fade that ends in case 2, and case 2 builds the
                // level. Cases 0 and 2 both fade back with setNeutral after their work.
                switch (pAction) {
                    case 0: // рестарт уровня

                        restartLevel();
                        setNeutral(0.25f);

                        break;
                    case 1:

                        setLight(0.25f, 1f, 2);

                        break;
                    case 2: // создание уровня

                        onCreateLevel();
                        setNeutral(0.25f);

                        break;
                }
            }
        };

        // Children draw in attach order, so each layer added later draws over the earlier ones.
        // Objects sit over the field, side fields over tutorials, and the main light over
        // everything attached before it.
        mGameScene.attachChild(LAYER_GAME = new Entity()); // создаем сущность слоя игры
        LAYER_GAME.attachChild(mFieldGame = new FieldGame(MainActivity._main.Pack_Number)); // создаем игровое поле
        LAYER_GAME.attachChild(LAYER_OBJECTS = new Entity()); // создаем сущность слоя для печенек и платформ
        LAYER_GAME.attachChild(LAYER_TUTORIAL = new Entity()); // создаем сущность слоя для туториалов
        LAYER_GAME.attachChild(mFieldSides = new FieldSide(MainActivity._main.Pack_Number)); // создаем боковые поля
        LAYER_GAME.attachChild(LAYER_BUTTONS = new Entity()); // создаем сущность слоя для кнопок
        LAYER_GAME.attachChild(LAYER_STARS_AND_FINAL = new Entity()); // создаем сущность слоя для звезд и конечной точки
        LAYER_GAME.attachChild(mMainFieldLight); // создаем поле для основного света
        // The menu layer is attached after the main light, so it is not covered when the field is
        // darkened.
        LAYER_GAME.attachChild(LAYER_MENU = new Entity()); // создаем сущность слоя для меню

        // Kept hidden and skipped for updates until the menu is shown.
        LAYER_MENU.setVisible(false);
        LAYER_MENU.setIgnoreUpdate(true);

        LAYER_GAME.attachChild(mLeftFieldLight = new FieldLight(-60f, 0f, 60f, 480f)); // создаем поле для левого света

        LAYER_STARS_AND_FINAL.attachChild(LAYER_RUNES = new Entity()); // создаем сущность слоя для рун
        LAYER_STARS_AND_FINAL.attachChild(mGameLight = new FieldLight(0f, 0f, 800f, 480f)); // создаем поле для всего остального

        Sprite mSideShadow = new Sprite(0f, -9f, AllTextures.GameFieldShadow_Side, MainActivity._main.getVertexBufferObjectManager()); // тень от границы поля, сбоки
        Sprite mTopShadow = new Sprite(-9f, 0f, AllTextures.GameFieldShadow_Top, MainActivity._main.getVertexBufferObjectManager()); // тень от границы поля, сверху

        LAYER_BUTTONS.attachChild(mSideShadow);
        LAYER_BUTTONS.attachChild(mTopShadow);

        // The second argument lets bodies at rest sleep between steps.
        mPhysicsWorld = new PhysicsWorld(V2(0, 0), true); // мир физики
        // Registered on the scene, the physics world steps with scene updates and stops whenever
        // the scene ignores updates.
        mGameScene.registerUpdateHandler(mPhysicsWorld);

        // The listener is attached only after the world exists. Contacts before this point are not
        // seen.
        mPhysicsWorld.setContactListener(mGameSceneContactListener); // устанавливаем слушатель для мира физики

        TiledTextureRegion zButton = null;
        Color zScenarioColor_1 = null;
        Color zScenarioColor_2 = null;

        int zScenario = MainActivity._main.getScenario();

        // Only scenarios 1 and 2 set the button texture and both colours. Any other value leaves
        // all three null for every button built below.
        switch (zScenario) {
            case 1:
                zButton = AllTextures.button_round_mini_brown;
                zScenarioColor_1 = BROWN;
                zScenarioColor_2 = new Color(0.549f, 0.4118f, 0.1294f);
                break;
            case 2:
                zButton = AllTextures.button_round_mini_green;
                zScenarioColor_1 = YELLOW;
                zScenarioColor_2 = new Color(0.4039f, 0.5176f, 0.302f);
                break;
            default:
                break;
        }

        Button zButtonRestart = new Button(728, 405, zButton) { // создаем кнопку рестарта
            @Override
            protected void onActionDown() {
                // Every button records itself in mButtonActual on press.
                mButtonActual = this;
            }

            @Override
            protected void onActionUp() {
                if (Game.mState != 2) { // если состояние не победа

                    // check is cleared before the restart fade begins.
                    check = false;
                    // The field fades out with action 0, so restartLevel runs only after the fade
                    // completes. The button does nothing while mState is 2.
                    mMainFieldLight.setLight(0.25f, 1.0f, 0); // основное освещение к состоянию рестарта
                }
            }
        };
        zButtonRestart.setScale(0.625f);
        zButtonRestart.attachIcon(-3f, -1f, AllTextures.IconRestart); // добавляем иконку в кнопку
        zButtonRestart.setIconColor(zScenarioColor_1);

        mGameScene.registerTouchArea(zButtonRestart); // регистрируем ее в тач сцены
        mToucheble.add(zButtonRestart); // и в массив для тач сцены

        LAYER_BUTTONS.attachChild(zButtonRestart); // прикрепляем кнопку

        Button zButtonPause = new Button(728, 345, zButton) { // создаем кнопку паузы
            @Override
            protected void onActionDown() {
                mButtonActual = this;
            }

            @Override
            protected void onActionUp() {
                pause(); // устанавливаем паузу
            }
        };
        zButtonPause.setScale(0.625f);
        zButtonPause.attachIcon(-2f, 0f, AllTextures.IconPause); // добавляем иконку в кнопку
        zButtonPause.setIconColor(zScenarioColor_1);

        mGameScene.registerTouchArea(zButtonPause); // регистрируем ее в тач сцены
        mToucheble.add(zButtonPause); // и в массив для тач сцены

        LAYER_BUTTONS.attachChild(zButtonPause); // прикрепляем кнопку

        // Menu buttons sit at x = -72, to the left of the 0..800 field.
        Button zButtonUnpause = new Button(-72, 405, zButton) { // создаем кнопку unpause
            @Override
            protected void onActionDown() {
                mButtonActual = this;
            }

            @Override
            protected void onActionUp() {
                unpause(); // снимаем паузу
            }
        };
        zButtonUnpause.setScale(0.625f);
        zButtonUnpause.attachIcon(1f, -1f, AllTextures.icon_play_full); // добавляем иконку в кнопку
        zButtonUnpause.setIconColor(new Color(0.4628f, 0.8039f, 0.3529f));

        mGameScene.registerTouchArea(zButtonUnpause); // регистрируем ее в тач сцены
        mToucheble.add(zButtonUnpause); // и в массив для тач сцены

        LAYER_MENU.attachChild(zButtonUnpause); // прикрепляем кнопку

        Button zButtonLevels = new Button(-72, 325, zButton) { // создаем кнопку levels
            @Override
            protected void onActionDown() {
                mButtonActual = this;
            }

            @Override
            protected void onActionUp() {
                MainMenu.setState(MainMenu.MenuState.LEVELS);
                goTo(MainMenu.get());
            }
        };
        zButtonLevels.setScale(0.625f);
        Sprite zIconLevels = new Sprite(14.400001f, 12.8f, AllTextures.icon_levels_full, MainActivity._main.getVertexBufferObjectManager());
        zIconLevels.setColor(zScenarioColor_1);
        Sprite zTextFieldLevels = new Sprite(-10, 22, AllTextures.background_shop_buttontext, MainActivity._main.getVertexBufferObjectManager(), false);
        zTextFieldLevels.setColor(zScenarioColor_2);
        zIconLevels.attachChild(zTextFieldLevels);
        Text zTextLevels = new Text(0, 0, AllTextures._myFont_20, Utils.text(R.string.levels), MainActivity._main.getVertexBufferObjectManager());
        // Centres the label on its background using unscaled sizes: a background 100 wide and a
        // text 60 wide give x = 20. The 0.7 scale applied afterwards keeps it centred only while
        // the text scales about its own middle.
        float zStartXTextLevels = (zTextFieldLevels.getWidth() / 2) - (zTextLevels.getWidth() / 2);
        float zStartYTextLevels = (zTextFieldLevels.getHeight() / 2) - (zTextLevels.getHeight() / 2);
        zTextLevels.setPosition(zStartXTextLevels, zStartYTextLevels);
        zTextLevels.setScale(0.7f);
        // Static label, so skipping its updates changes nothing on screen.
        zTextLevels.setIgnoreUpdate(true);
        zTextFieldLevels.attachChild(zTextLevels);
        zButtonLevels.setAsIcon(zIconLevels); // добавляем иконку в кнопку
        zButtonLevels.setIconScale(1.6f);
        zButtonLevels.attachChild(zIconLevels);

        mGameScene.registerTouchArea(zButtonLevels); // регистрируем ее в тач сцены
        mToucheble.add(zButtonLevels); // и в массив для тач сцены

        LAYER_MENU.attachChild(zButtonLevels); // прикрепляем кнопку

        Button zButtonShop = new Button(-72, 265, zButton) { // создаем кнопку shop
            @Override
            protected void onActionDown() {
                mButtonActual = this;
            }

            @Override
            protected void onActionUp() {
                goTo(Shop.get());
                Shop.from(false);
            }
        };
        zButtonShop.setScale(0.625f);
        Sprite zIconShop = new Sprite(11.2f, 8f, AllTextures.icon_shop_full, MainActivity._main.getVertexBufferObjectManager());
        zIconShop.setColor(zScenarioColor_1);
        Sprite zTextFieldShop = new Sprite(-8f, 25f, AllTextures.background_shop_buttontext, MainActivity._main.getVertexBufferObjectManager(), false);
        zTextFieldShop.setColor(zScenarioColor_2);
        zIconShop.attachChild(zTextFieldShop);
        Text zTextShop = new Text(0, 0, AllTextures._myFont_20, Utils.text(R.string.shop), MainActivity._main.getVertexBufferObjectManager());
        float zStartXTextShop = (zTextFieldShop.getWidth() / 2) - (zTextShop.getWidth() / 2);
        float zStartYTextShop = (zTextFieldShop.getHeight() / 2) - (zTextShop.getHeight() / 2);
        zTextShop.setPosition(zStartXTextShop, zStartYTextShop);
        zTextShop.setScale(0.7f);
        zTextShop.setIgnoreUpdate(true);
        zTextFieldShop.attachChild(zTextShop);
        zButtonShop.setAsIcon(zIconShop); // добавляем иконку в кнопку
        zButtonShop.setIconScale(1.6f);
        zButtonShop.attachChild(zIconShop);

        mGameScene.registerTouchArea(zButtonShop); // регистрируем ее в тач сцены
        mToucheble.add(zButtonShop); // и в массив для тач сцены

        LAYER_MENU.attachChild(zButtonShop); // прикрепляем кнопку

        Button zButtonMenu = new Button(-72, 205, zButton) { // создаем кнопку menu
            @Override
            protected void onActionDown() {
                mButtonActual = this;
            }

            @Override
            protected void onActionUp() {
                goTo(MainMenu.get());
                MainMenu.setState(MainMenu.MenuState.MAIN);
            }
        };
        zButtonMenu.setScale(0.625f);
        Sprite zIconMenu = new Sprite(6.4f, 4.8f, AllTextures.icon_menu_full, MainActivity._main.getVertexBufferObjectManager());
        zIconMenu.setColor(zScenarioColor_1);
        Sprite zTextFieldMenu = new Sprite(-5, 27, AllTextures.background_shop_buttontext, MainActivity._main.getVertexBufferObjectManager(), false);
        zTextFieldMenu.setColor(zScenarioColor_2);
        zIconMenu.attachChild(zTextFieldMenu);
        Text zTextMenu = new Text(0, 0, AllTextures._myFont_20, Utils.text(R.string.menu), MainActivity._main.getVertexBufferObjectManager());
        float zStartXTextMenu = (zTextFieldMenu.getWidth() / 2) - (zTextMenu.getWidth() / 2);
        float zStartYTextMenu = (zTextFieldMenu.getHeight() / 2) - (zTextMenu.getHeight() / 2);
        zTextMenu.setPosition(zStartXTextMenu, zStartYTextMenu);
        zTextMenu.setScale(0.7f);
        zTextMenu.setIgnoreUpdate(true);
        zTextFieldMenu.attachChild(zTextMenu);
        zButtonMenu.setAsIcon(zIconMenu); // добавляем иконку в кнопку
        zButtonMenu.setIconScale(1.6f);
        zButtonMenu.attachChild(zIconMenu);

        mGameScene.registerTouchArea(zButtonMenu); // регистрируем ее в тач сцены
        mToucheble.add(zButtonMenu); // и в массив для тач сцены

        LAYER_MENU.attachChild(zButtonMenu); // прикрепляем кнопку

        final AnimatedSprite zIconSounds = new AnimatedSprite(0, 0, AllTextures.IconSound, MainActivity._main.getVertexBufferObjectManager());
        // Frame 0 means sound on and frame 1 means off. The button below flips the setting and the
        // frame together.
        if (MainActivity._main.isSound()) {
            zIconSounds.stopAnimation(0);
        } else {
            zIconSounds.stopAnimation(1);
        }

        Button zButtonSounds = new Button(-72, 125, zButton) { // создаем кнопку sounds
            @Override
            protected void onActionDown() {
                mButtonActual = this;
            }

            @Override
            protected void onActionUp() {
                if (MainActivity._main.isSound()) {
                    MainActivity._main.setSound(false);
                    zIconSounds.stopAnimation(1);
                } else {
                    MainActivity._main.setSound(true);
                    zIconSounds.stopAnimation(0);
                }
            }
        };
        zButtonSounds.setScale(0.625f);
        zButtonSounds.attachChild(zIconSounds);
        zIconSounds.setPosition(Utils.getCenterX(zButtonSounds, zIconSounds), Utils.getCenterY(zButtonSounds, zIconSounds));
        zButtonSounds.setAsIcon(zIconSounds); // добавляем иконку в кнопку
        zButtonSounds.setIconScale(1.12f);

        mGameScene.registerTouchArea(zButtonSounds); // регистрируем ее в тач сцены
        mToucheble.add(zButtonSounds); // и в массив для тач сцены

        LAYER_MENU.attachChild(zButtonSounds); // прикрепляем кнопку

        final AnimatedSprite zIconMusic = new AnimatedSprite(0, 0, AllTextures.IconMusic, MainActivity._main.getVertexBufferObjectManager());
        // Same frame convention as the sound icon: 0 on, 1 off.
        if (MainActivity._main.isMusic()) {
            zIconMusic.stopAnimation(0);
        } else {
            zIconMusic.stopAnimation(1);
        }

        Button zButtonMusic = new Button(-72, 65, zButton) { // создаем кнопку musics
            @Override
            protected void onActionDown() {
                mButtonActual = this;
            }

            @Override
            protected void onActionUp() {

                if (MainActivity._main.isMusic()) {
                    MainActivity._main.setMusic(false);
                    zIconMusic.stopAnimation(1);
                } else {
                    MainActivity._main.setMusic(true);
                    zIconMusic.stopAnimation(0);
                }
            }
        };
        zButtonMusic.setScale(0.625f);
        zButtonMusic.attachChild(zIconMusic);
        zIconMusic.setPosition(Utils.getCenterX(zButtonMusic, zIconMusic), Utils.getCenterY(zButtonMusic, zIconMusic));
        zButtonMusic.setAsIcon(zIconMusic); // добавляем иконку в кнопку
        zButtonMusic.setIconScale(1.12f);

        mGameScene.registerTouchArea(zButtonMusic); // регистрируем ее в тач сцены
        mToucheble.add(zButtonMusic); // и в массив для тач сцены

        LAYER_MENU.attachChild(zButtonMusic); // прикрепляем кнопку

        mTouchForStart = new Rectangle(10f, 10f, 720f, 460f, MainActivity._main.getVertexBufferObjectManager()) { // экран для старта

            float zTimeWhenStartShow;
            boolean zActive; // индикатор нажатия
            boolean zCheck; // проверка

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);

                // Before the first press zTimeWhenStartShow is 0. That cannot trigger early,
                // because updates stay ignored until a press sets the time.
                if (MainActivity._main.getEngine().getSecondsElapsedTotal() > zTimeWhenStartShow) {

                    for (int i = 0; i < mCookieNumber; i++) {
                        CookieSprite[i].showPointer(); // показываем указатель на печеньке
                    }

                    // Pointers are shown once per press. Updates stay off until the next press
                    // turns them back on.
                    setIgnoreUpdate(true);
                }
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                // A press in state 0 schedules the cookie pointers to appear 0.3 s later by
                // turning updates on. onManagedUpdate does the actual showing.
                if (mState == 0 && pSceneTouchEvent.isActionDown()) { // если первое состояние

                    zTimeWhenStartShow = MainActivity._main.getEngine().getSecondsElapsedTotal() + 0.3f;
                    setIgnoreUpdate(false);
                }

                if (pSceneTouchEvent.isActionUp()) { // если тап закончен

                    // Release turns updates off again, so a press shorter than 0.3 s never shows
                    // the pointers. This branch runs in every state, not only state 0.
                    setIgnoreUpdate(true);

                    for (int i = 0; i < mCookieNumber; i++) {
                        CookieSprite[i].hidePointer(); // скрываем указатель на печеньке
                    }

                    // A run starts only on a second release while FirstTouch is false, that is,
                    // within one second of a first release. A single tap only clears the flag and
                    // starts the timer.
                    if (!FirstTouch) { // если это не первый стар

                        // A butterfly in any state other than 0 is sent away before the cookies
                        // start moving.
                        if (mButterfly.getState() != 0) { mButterfly.getOut(); } // если бабочка не в нейтральном состоянии, выгоняем ее

                        onStartActionPart(); // запускаем run печенек
                    } else { // если первый клик

                        FirstTouch = false; //ставим флаг, что первый клик прошел

                        // This timer sets FirstTouch back after one second no matter what else
                        // happens. Each pair of taps must therefore land inside its own one-second
                        // window.
                        MainActivity._main.getEngine().registerUpdateHandler(new TimerHandler(1.0f, false, new ITimerCallback() {    //по таймеру через 1 секунду
                            @Override
                            public void onTimePassed(final TimerHandler pTimerHandler) {

                                FirstTouch = true;  // флаг это первого клика
                            }
                        }));
                    }
                }
                // Returning true consumes every touch on this area, including the tap that starts
                // a run.
                return true;
            }
        };

        // Alpha 0 hides the rectangle, but it still covers 720 x 460 from 10,10, so it ends at x =
        // 730.
        mTouchForStart.setAlpha(0);
        mTouchForStart.setIgnoreUpdate(true);

        mGameScene.attachChild(mTouchForStart);

        // Created empty with room for 15 characters. Later text cannot exceed that capacity.
        mLevelText = new Text(22, 18, AllTextures._myFont_20, "", 15, MainActivity._main.getVertexBufferObjectManager()); // текст на экране для показа текущего уровня
        mLevelText.setHorizontalAlign(HorizontalAlign.CENTER);
        // Room for only 4 characters.
        mLevelTextUp = new Text(15, 20, AllTextures._myFont_28, "", 4, MainActivity._main.getVertexBufferObjectManager()); // текст на экране для показа текущего уровня
        mLevelTextUp.setScale(0.8f);
        mLevelTextUp.setColor(new Color(1, 1, 1));

        LAYER_BUTTONS.attachChild(mLevelText);
        LAYER_BUTTONS.attachChild(mLevelTextUp);

        mPause = new Text(0, 0, AllTextures._myFont_28, Utils.text(R.string.pause), MainActivity._main.getVertexBufferObjectManager());
        mPause.setPosition(400 - (mPause.getWidth() / 2), 240 - (mPause.getHeight() / 2));
        mPause.setIgnoreUpdate(true);
        mPause.setVisible(false);

        // Attached to the main light so it draws above the darkened field. It is centred on the
        // 800 x 480 field: a text 120 wide starts at x = 340.
        mMainFieldLight.attachChild(mPause);

        mArmor = new Armor(0, 0); // создаем броню

        // The butterfly starts at 800, 480, the bottom-right corner of the field.
        mButterfly = new Butterfly(800, 480); // создаем бабочку

        LAYER_STARS_AND_FINAL.attachChild(mButterfly);

        flitterButterfly(); // запускает функцию полета бабочки

        createScenarioTextures(); // создаем игровые текстуры текущей сцены

        onCreateLevel();

        // Scene updates, and with them physics stepping, start only after the level has been
        // built.
        mGameScene.setIgnoreUpdate(false);
    }
}
