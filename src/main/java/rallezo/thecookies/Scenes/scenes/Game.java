/*
 * Runs one level of the puzzle at a time on one static game scene. load builds the layered scene,
 * the buttons, the lights and a Box2D world, and onCreateLevel clears the previous level's sprites
 * and rebuilds the current one from literal coordinates chosen by scenario and level number. Two
 * quick releases on the start area move mState from the prepare part to the action part, where
 * cookies start and a contact listener reacts to cookies touching stars, keys, platforms, the
 * artifact and each other. Once a one-shot timer sets check, every scene update tests for a win or
 * a loss and hands over to onStartFinalPart. Restart and rebuild also run from action codes of
 * mMainFieldLight, and unload tears everything down again.
 */
package rallezo.thecookies.Scenes.scenes;

import android.util.Log;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import java.util.ArrayList;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import rallezo.thecookies.AdType;
import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.Services.AchievementsManager;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.Services.StarSaver;
import rallezo.thecookies.entity.Sprites.Armor;
import rallezo.thecookies.entity.Sprites.Butterfly;
import rallezo.thecookies.entity.Sprites.Cookies.Cookie;
import rallezo.thecookies.entity.Sprites.Cookies.CookieChocolate;
import rallezo.thecookies.entity.Sprites.Cookies.CookieOatmeal;
import rallezo.thecookies.entity.Sprites.Cookies.CookiePart;
import rallezo.thecookies.entity.Sprites.Hand;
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
import rallezo.thecookies.entity.Sprites.buttons.Button;
import rallezo.thecookies.entity.Sprites.effects.SalutOfStars;
import rallezo.thecookies.entity.Sprites.fields.FieldEndGame;
import rallezo.thecookies.entity.Sprites.fields.FieldGame;
import rallezo.thecookies.entity.Sprites.fields.FieldSide;
import rallezo.thecookies.entity.Sprites.light.FieldLight;
import rallezo.thecookies.utils.Utils;
import rallezo.thecookies.utils.eCookiesActions;
import rallezo.thecookies.utils.eGameState;
import rallezo.thecookies.utils.eItem;

/**
 * All state here is static, so only one game scene exists at a time. init must build the scene and
 * load must fill these fields before unload or the getters rely on them.
 * Each field is shared by every method here, and one level is live at a time: clearGameObjects
 * must run before the next level is built. The counts mCookieNumber, mPlatformNumber, mStarNumber
 * and mKeyNumber tell how many leading entries of each sprite array belong to the current level.
 * Every level is written as literal coordinates, one case per level in the
 * onCreate*ScenarioLevelObjects switches.
 */
public class Game implements Constants {
 
	/**
	 * Root layer of the scene. AndEngine draws children in attach order, so the order load uses
	 * fixes what covers what: field, objects, tutorial, sides, buttons, stars and final, main
	 * light, menu, and the left light last.
	 */
	public static Entity LAYER_GAME;
	/**
	 * Holds the pause-menu buttons, all placed at x = -72 left of the field. It starts hidden and
	 * skips updates until pause shows it, and it is attached after mMainFieldLight, so it is drawn
	 * over that light.
	 */
	public static Entity LAYER_MENU;
	/**
	 * Holds the two field-edge shadows, the restart and pause buttons and both level texts; unload
	 * detaches its children from the last one back.
	 */
	public static Entity LAYER_BUTTONS;
	/**
	 * Created once per load and sent out by the timer from flitterButterfly; pause and unpause
	 * freeze and wake it only when its getState is not 0.
	 */
	private static Butterfly mButterfly;
	/**
	 * Receives the hint sprites from createTips; clearGameObjects takes them off one by one
	 * through mTutorial rather than by emptying this layer.
	 */
	public static Entity LAYER_TUTORIAL; // туги и обучение
	/**
	 * Cookies, platforms with their shadows, rails and backs, keys, walls, gates, the artifact and
	 * the crumb and star effects are attached here by the maker methods.
	 */
	public static Entity LAYER_OBJECTS;
	/**
	 * Holds stars and their shadows, the rune layer, mGameLight, the butterfly, the end-of-level
	 * field and the rotating decorations from createScenarioTextures; the decorations stay across
	 * levels of one load.
	 */
	public static Entity LAYER_STARS_AND_FINAL;
	/**
	 * Child of LAYER_STARS_AND_FINAL. createRune fills it only when the DEVELOPER item is bought,
	 * and clearGameObjects empties, hides and freezes it before each level.
	 */
	public static Entity LAYER_RUNES;

	/**
	 * 0 is before the player starts, 1 is while cookies run (onStartActionPart) and 2 is the final
	 * part (onStartFinalPart).
	 * The value 0 means no event. It is set to 0 on level creation, on restart and in
	 * variablesSetToZero.
	 */
	public static int mState = PREPAIR_GAME_PART;

	/**
	 * Count of stars StarsMaker has built for the current level; StarSprite has three slots, so it
	 * never exceeds 3 without overflowing the array.
	 */
	public static int mStarNumber=0;
	/**
	 * Raised only by PlatformAndKeyColorMaker, which always builds a key together with its colored
	 * platform; KeySprite has room for four keys.
	 */
	public static int mKeyNumber=0;
	/**
	 * Set by every level case of the onCreate*ScenarioLevelObjects builders. Scenario 1: 0 for
	 * levels 1 and 2, 1 for levels 3 to 17 and 1.5 from level 18 on. Scenario 2: 1 for levels 1 to 4
	 * and 1.5 for levels 5 to 20. Scenario 3: 1.5 for every listed level. variablesSetToZero resets
	 * it to 0 before each level is built, so case 21 and the default case leave it at 0.
	 */
	public static float mTimerMax;
	/**
	 * Raised by every platform maker. For colored platforms it is raised only after the key has
	 * been linked, so the key can read the platform from the slot at the old count.
	 */
	public static int mPlatformNumber=0;
	/**
	 * Raised by CookieMaker. The start, pointer, wait-frame, win, loss and instantLose loops all
	 * stop at this count, so slots above it are never touched there.
	 */
	public static int mCookieNumber=0;
	/**
	 * mCheckTimer is the one-shot timer onStartActionPart registers to turn check on;
	 * mButterflyTimer repeats every 45 s. clearGameObjects unregisters both before a level is
	 * rebuilt, and restartLevel stops a pending mCheckTimer.
	 */
	private static TimerHandler mCheckTimer, mButterflyTimer;
	/**
	 * While true the scene's onManagedUpdate tests for a win or a loss each frame. Only
	 * mCheckTimer's callback sets it; the restart button, restartLevel, variablesSetToZero and
	 * onStartFinalPart clear it, so a run reaches onStartFinalPart once.
	 */
	public static boolean check;
	/**
	 * load() allocates room for 8 cookies, 8 platforms, 3 stars and 4 keys. The count fields must
	 * stay within them because loops index these arrays up to the counts.
	 */
	public static Cookie[] CookieSprite = new Cookie[8];
	public static Platform[] PlatformSprite = new Platform[8];
	public static Star[] StarSprite = new Star[3];
	public static KeyColor[] KeySprite = new KeyColor[4];
	/**
	 * Background field built for Pack_Number in load; createScenarioTextures redraws it when its
	 * scenario no longer equals Pack_Number.
	 */
	public  static FieldGame mFieldGame;
	/**
	 * Side fields drawn over the objects and tutorial layers; in scenario 3
	 * applyScenarioTexturesChanges darkens them and shows their dragon from level 12.
	 */
	public  static FieldSide mFieldSides;
	public static Scene mGameScene;
	/**
	 * Built once in load at (0, 0); scenario 3 levels 8 and 17 attach it straight to the scene
	 * instead of a layer.
	 */
	public static Armor mArmor;
	/**
	 * Set only by ArtifactMaker. The contact listener picks up this one artifact whenever any body
	 * tagged ARTIFACT touches a cookie, and restartGameObjects restarts it when it is not null.
	 */
	public static Artifact mArtifact;
	/**
	 * This flag is set through setLevelTransition (from FieldEndGame) and read and cleared in
	 * applyScenarioTexturesChanges.
	 */
	public static boolean mLevelTransition;

	public static Scene getScene(){
		return mGameScene;
	}

	public static int getGamePart(){
		return mState;
	}


	public static float getTimerMax(){
		return mTimerMax;
	}

	/**
	 * Zero-gravity world built in load and registered on the scene, so it steps together with the
	 * scene's updates; the contact listener is set on it and unload resets it.
	 */
	public static PhysicsWorld mPhysicsWorld;
	public static PhysicsWorld getPhysicsWorld(){
		return mPhysicsWorld;
	}

	/**
	 * Stars collected in the current run. The contact listener passes its current value to
	 * Star.pickUp, setPickedStarCount lets other code change it, and a win saves it through
	 * StarSaver; restart and variablesSetToZero put it back to 0.
	 */
	public static int mPickedStarCount=0;
	public static int getPickedStarCount(){
		return mPickedStarCount;
	}

	public static void setPickedStarCount(int pPickedStarCount){
		mPickedStarCount=pPickedStarCount;
	}

	public static int getStarCount(){
		return mStarNumber;
	}

	public static int getPlatformNumber(){
		return mPlatformNumber;
	}

	/**
	 * Set by pause and cleared by unpause. The butterfly timer does nothing while it is set, and
	 * setPreference calls unpause when it finds it true.
	 */
	public static boolean mPaused;
	public static boolean isPaused(){
		return mPaused;
	}


	public static boolean getCheckState(){
		return check;
	}

	public static FieldLight getGameLight(){
		return mGameLight;
	}

	public static FieldLight getMainLight(){
		return mMainFieldLight;
	}

	public static boolean isLevelTransition(){
		return mLevelTransition;
	}

	public static void setLevelTransition(boolean pLevelTransition){
		mLevelTransition=pLevelTransition;
	}

	public static Butterfly getButterfly(){
		return mButterfly;
	}

	//-TouchAreas
	private static ArrayList<Sprite> mToucheble;
	// ссылки на элемент сцены, который вызван туториалом
	private static ArrayList<Entity> mTutorial = new ArrayList<Entity>();

	/**
	 * Light over the whole 800 by 480 field. Its action codes drive restart (0), a chained light
	 * change (1) and level rebuilding (2), and goTo fades it with the target scene.
	 */
	private static FieldLight mMainFieldLight;//свет игрового поля
	/**
	 * Pause caption, centered on (400, 240) and attached to mMainFieldLight; only pause and
	 * unpause change its visibility.
	 */
	public static Text mPause;
	public static Text mLevelText; // Big level text, faded in and out
	public static Text mLevelTextUp;// Small level number at the top

	/**
	 * Covers the strip from x = -60 to 0, which the camera bounds in setPreference include and
	 * where the small level number sits; goTo fades it with the main light.
	 */
	private static FieldLight mLeftFieldLight;//свет левой платформы

	/**
	 * Walls and gates built for the current level. clearGameObjects removes each one and clears
	 * both lists, and unload sets them to null only after that.
	 */
	private static ArrayList<Wall> Walls = new ArrayList<Wall>();
	private static ArrayList<Gate> Gates = new ArrayList<Gate>();
	private static  ArrayList<Entity> mRunes;

	/**
	 * Invisible 720 by 460 area at (10, 10) that starts a run. It is registered while a level
	 * waits in the prepare part and unregistered by onStartActionPart, so taps during a run no
	 * longer reach it.
	 */
	public static Rectangle mTouchForStart;
	/**
	 * True when the next release counts as a first tap. The first release sets it false and a
	 * one-second timer sets it true again, so only a second release within that second starts the
	 * run.
	 */
	public static boolean FirstTouch;

	/**
	 * Light over the stars and the final field; restartLevel returns it to neutral with a time of
	 * 0.
	 */
	private static FieldLight mGameLight;//свет основного поля


	//управление игровыми кнопками
	public static void setButtonActual(Button pButtonActual){
		mButtonActual=pButtonActual;
	}

	/**
	 * Button under the most recent press. The scene calls setOnButtonClick(false) on it at the
	 * next press and unpush on every release, before the touch areas see the event.
	 */
	private static Button mButtonActual;
	//конец управления кнопками
	private static FieldEndGame mFieldEnd;
	public static FieldEndGame getFinalField(){
		return mFieldEnd;
	}

	public static Entity getLayerStars(){
		return LAYER_STARS_AND_FINAL;
	}

	/**
	 * Built in load and set on mPhysicsWorld; its handlers do nothing unless mState is the action
	 * part.
	 */
	private static  ContactListener mGameSceneContactListener;


	/**
	 * True from goTo until Game.setPreference clears it. While set, goTo ignores further calls and
	 * pause returns at once.
	 */
	public static boolean mAnimated;
	/**
	 * Short form the level builders use to take a Vector2 from Vector2Pool.
	 */
	private static Vector2 V2(float x, float y) {
		return Vector2Pool.obtain(x, y);
	}

	/**
	 * Tears down what load built. clearGameObjects has to run while Walls, Gates and mTutorial
	 * still exist, and the buttons are unregistered while mToucheble is still filled; only then
	 * are the layers detached and the static references set to null, so the next load starts from
	 * new objects.
	 */
	public static void unload(){

		mMainFieldLight.remove();
		mGameLight.remove();
		mLeftFieldLight.remove();
		mFieldGame.remove();
		mFieldSides.remove();
		// mFieldEnd exists only after a win has run onStartFinalPart, so it is removed only when
		// set.
		if(mFieldEnd!=null) {
			mFieldEnd.remove(true);
		}
		mButterfly.remove();

		clearGameObjects();

		for(int i=0;i<mToucheble.size();i++){
			mGameScene.unregisterTouchArea(mToucheble.get(i));
		}
		mToucheble.clear();
		// mTouchForStart is not kept in mToucheble, so it is unregistered separately.
		mGameScene.unregisterTouchArea(mTouchForStart);


		// walk backwards: detaching a child shifts the indices of the ones after it
		for(int i=LAYER_BUTTONS.getChildCount()-1;i>=0;i--){
			LAYER_BUTTONS.getChildByIndex(i).detachChildren();
			LAYER_BUTTONS.getChildByIndex(i).detachSelf();
		}
		for(int i=LAYER_MENU.getChildCount()-1;i>=0;i--){
			LAYER_MENU.getChildByIndex(i).detachChildren();
			LAYER_MENU.getChildByIndex(i).detachSelf();
		}
		// Both level texts are detached before the layers that carry them.
		mLevelText.detachSelf();
		mLevelTextUp.detachSelf();
		mPhysicsWorld.reset();

		// Layers are taken off only after their children were detached above.
		LAYER_OBJECTS.detachSelf();
		LAYER_BUTTONS.detachSelf();
		LAYER_STARS_AND_FINAL.detachSelf();
		LAYER_GAME.detachSelf();
		LAYER_MENU.detachSelf();

		// After this point every reference load filled is null, so getters and any method here
		// need a new load before use.
		mButtonActual=null;
		mButterfly=null;
		mFieldGame=null;
		mFieldSides=null;
		Gates=null;
		Walls=null;
		mToucheble=null;
		mTutorial=null;
		mMainFieldLight=null;
		mGameLight=null;
		mFieldEnd=null;
		mLevelText=null;
		mLevelTextUp=null;
		mCheckTimer=null;
		mGameSceneContactListener=null;
		mPhysicsWorld=null;
		CookieSprite=null;
		PlatformSprite=null;
		KeySprite=null;
		StarSprite=null;
		mArmor=null;
		Log.d("UPLOAD","ok");
	}




	/**
	 * Creates the single game scene, whose hooks forward loading, unloading, resource unloading
	 * and preference setup to the static methods here; init must run before load attaches anything
	 * to mGameScene.
	 */
	public static void init() {
		mGameScene = new Scene() {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// Win is tested before loss, so a frame where every cookie is in state 2 ends as a
				// win. onStartFinalPart clears check, so the final part starts only once per run.
				if (check) {
					if (checkForWin()) {
						onStartFinalPart(true);

					} else if (checkForLose()) {
						onStartFinalPart(false);

					}
				}

					// The physics world and all children update after the checks, through the
					// scene's own update.
					super.onManagedUpdate(pSecondsElapsed);



			}

			@Override
			public boolean onSceneTouchEvent(TouchEvent pTouchEvent) {
				//control button controll's
				if(pTouchEvent.isActionDown()){
					// On a press, the button remembered from the previous press is told its click
					// is over; the newly pressed button's onActionDown runs later inside super and
					// replaces it.
					if(mButtonActual!=null)
						mButtonActual.setOnButtonClick(false);
				}
				// On a release the current button is unpushed first, then super lets the touched
				// area run its onActionUp.
				if(pTouchEvent.isActionUp()) {
					if(mButtonActual!=null)
						mButtonActual.unpush();
				}
				return super.onSceneTouchEvent(pTouchEvent);
			}


			@Override
			public void unloadIt() {
			//выгружаем все
				Game.unload();
			}

			@Override
			public void unloadResources() {
				// Textures are freed here, apart from unload, through AllTextures.unloadGame.
				AllTextures.unloadGame();
			}

			@Override
			public void loadIt() {
				Game.load();
			}

			@Override
			public void setPreference() {
				Game.setPreference();
			}
		};

	}


    /**
     * Builds the whole game scene. Textures load before any sprite uses them, the contact listener
     * exists before the world takes it, the layers exist before buttons and texts join them, and
     * createScenarioTextures and onCreateLevel come last because they use the layers, lists and
     * arrays made here.
     */
    public static void load() { // загружаем сцену

        // Ads are requested on every load; pause and restartLevel show them only when ADDSREMOVER
        // is not bought.
        MainActivity._main.requestNewAd(AdType.BANNER);
        MainActivity._main.requestNewAd(AdType.INTERSTITIAL);

        AllTextures.loadGame();

        // Each body carries an Object[] as user data: index 0 is a type tag, index 1 a subtype tag
        // or, for stars and keys, the sprite itself, and index 2 the cookie or platform object, as
        // the get*FromCollision helpers read them.
        mGameSceneContactListener = new ContactListener() {
            @Override
            public void beginContact(Contact contact) { // при начале контакта
                // Contacts outside the action part are ignored, so nothing is picked up, crashed
                // or broken while a level is prepared or finished.
                if (mState == ACTION_GAME_PART) { // если play mState
                    final Fixture fixtureA = contact.getFixtureA();
                    final Fixture fixtureB = contact.getFixtureB();

                    // Direction tracking stays off while a cookie touches anything; endContact
                    // turns it back on.
                    if (getCookieFromCollision(fixtureA, fixtureB) != null) { // если игровое печенье
                        getCookieFromCollision(fixtureA, fixtureB).setDirectionTracking(false); // отключаем слежение за направлением движения
                    }

                    if (isCollision(fixtureA, fixtureB, "COOKIE", "STAR")) { // контакт с печеньем и звездой
                        Star star = getStarFromCollision(fixtureA, fixtureB); // получаем звезду
                        CreateStarSalut(star); // создаем салют из звезд
                        // The star receives the picked count as it stands before this pick.
                        star.pickUp(mPickedStarCount); // поднимаем
                        getCookieFromCollision(fixtureA, fixtureB).doAction(eCookiesActions.SMILE_AND_LOOK_CENTRE); // смайлик и смотреть в центр
                    }

                    if (isCollision(fixtureA, fixtureB, "COOKIE", "KEY")) { // контакт с печеньем и ключом
                        getKeyColorFromCollision(fixtureA, fixtureB).pickup();
                    }

                    // For two cookies, each side that is an oatmeal cookie without armor crashes,
                    // and each crash sets every cookie to the lost state; both sides are tested,
                    // so two such cookies both crash.
                    if (isCollision(fixtureA, fixtureB, "COOKIE", "COOKIE")) { // контакт двух печений

                        if (getCookieOatmealFromCollision(fixtureA) != null && !getCookieOatmealFromCollision(fixtureA).isArmored()) { // если печенька может убить
                            getCookieOatmealFromCollision(fixtureA).crash(); // убиваем
                            instantLose(); // устанавливаем поражение
                        }

                        if (getCookieOatmealFromCollision(fixtureB) != null && !getCookieOatmealFromCollision(fixtureB).isArmored()) { // если печенька может убить
                            getCookieOatmealFromCollision(fixtureB).crash(); // убиваем
                            instantLose(); // устанавливаем поражение
                        }

                        // Crumbs appear at the contact point for every cookie-cookie contact,
                        // whether or not a cookie crashed.
                        CreateCookieParts(contact);
                    }

                    // One fixture is the platform, so at most one side can be an oatmeal cookie;
                    // the else-if tests the cookie side whichever fixture it is.
                    if (isCollision(fixtureA, fixtureB, "PLATFORM", "COOKIE")) { // контакт платформы и печенья
                        if (getCookieOatmealFromCollision(fixtureA) != null && !getCookieOatmealFromCollision(fixtureA).isArmored()) { // если печенька может убить
                            getCookieOatmealFromCollision(fixtureA).crash(); // убиваем
                            instantLose(); // устанавливаем поражение
                        } else if (getCookieOatmealFromCollision(fixtureB) != null && !getCookieOatmealFromCollision(fixtureB).isArmored()) { // если печенька может убить
                            getCookieOatmealFromCollision(fixtureB).crash(); // убиваем
                            instantLose(); // устанавливаем поражение
                        }

                        // An armored cookie breaks a destroyable platform; armor is read from the
                        // cookie itself, not only from the oatmeal kind.
                        if (getPlatformFromCollision(fixtureA, fixtureB).isDestroyable() && getCookieFromCollision(fixtureA, fixtureB).isArmored()) { // если платформа разрушаема и печенька бронирована
                            getPlatformFromCollision(fixtureA, fixtureB).destroy(); // убиваем платформу
                        }
                        CreateCookieParts(contact);
                    }

                    // Any artifact body touching a cookie picks up mArtifact, the level's only
                    // artifact.
                    if (isCollision(fixtureA, fixtureB, "ARTIFACT", "COOKIE")) { // контакт с печеньем и артефактом
                        mArtifact.pickUp();
                    }

                }
            }

            @Override
            public void endContact(Contact contact) { // при конце контакта
                if (mState == ACTION_GAME_PART) { // если play mState
                    final Fixture fixtureA = contact.getFixtureA();
                    final Fixture fixtureB = contact.getFixtureB();

                    // When a cookie's contact ends it looks toward its motion again and tracking
                    // resumes, which undoes what beginContact switched off.
                    if (getCookieFromCollision(fixtureA, fixtureB) != null) { // если игровое печенье
                        getCookieFromCollision(fixtureA, fixtureB).doAction(eCookiesActions.LOOK_ON_DIRECT_OF_MOTION); // смотреть на направление движения
                        getCookieFromCollision(fixtureA, fixtureB).setDirectionTracking(true); // включаем слежение за направлением движения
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

        // Fresh lists and arrays for this load, since unload set the previous ones to null.
        Gates = new ArrayList<Gate>(); // массив шлюзов
        Walls = new ArrayList<Wall>(); // массив стен
        mToucheble = new ArrayList<Sprite>(); // массив для таче сцены
        mTutorial = new ArrayList<Entity>(); // массив для тутора

        CookieSprite = new Cookie[8]; // массив печений
        PlatformSprite = new Platform[8]; // массив платформ
        KeySprite = new KeyColor[4]; // массив ключей
        StarSprite = new Star[3]; // массив звезд

        // Each load starts out expecting a first tap on the start area.
        FirstTouch = true; // первый клик

        mMainFieldLight = new FieldLight( 0f, 0f, 800f, 480f) { // свет на всю игровую зону

            @Override // действие по окончании изменения света
            protected void action(int pAction) {
                // action runs when a light change ends. The restart button and a loss both start
                // setLight with 0 as the last argument, the code case 0 handles here.
                switch (pAction) {
                    case 0: // рестарт уровня

                        // The level is reset in place and the light then returns to neutral over
                        // 0.25.
                        restartLevel();
                        setNeutral(0.25f);

                        break;
                    case 1:

                        // Starts another light change passing code 2, the code case 2 below
                        // handles by rebuilding the level.
                        setLight(0.25f, 1f, 2);

                        break;
                    case 2: // создание уровня

                        // onCreateLevel posts the clearing and building to the update thread, so
                        // this neutral fade begins before the new objects exist.
                        onCreateLevel();
                        setNeutral(0.25f);

                        break;
                }
            }
        };

        mGameScene.attachChild(LAYER_GAME = new Entity()); // создаем сущность слоя игры
        LAYER_GAME.attachChild(mFieldGame = new FieldGame(MainActivity._main.Pack_Number)); // создаем игровое поле
        LAYER_GAME.attachChild(LAYER_OBJECTS = new Entity()); // создаем сущность слоя для печенек и платформ
        LAYER_GAME.attachChild(LAYER_TUTORIAL = new Entity()); // создаем сущность слоя для туториалов
        LAYER_GAME.attachChild(mFieldSides = new FieldSide(MainActivity._main.Pack_Number)); // создаем боковые поля
        LAYER_GAME.attachChild(LAYER_BUTTONS = new Entity()); // создаем сущность слоя для кнопок
        LAYER_GAME.attachChild(LAYER_STARS_AND_FINAL = new Entity()); // создаем сущность слоя для звезд и конечной точки
        // The main light goes after the stars layer and before the menu, so it covers all gameplay
        // while the menu is drawn over it.
        LAYER_GAME.attachChild(mMainFieldLight); // создаем поле для основного света
        LAYER_GAME.attachChild(LAYER_MENU = new Entity()); // создаем сущность слоя для меню

        // The menu starts hidden and frozen; pause shows it and unpause hides it again.
        LAYER_MENU.setVisible(false);
        LAYER_MENU.setIgnoreUpdate(true);

        // The left light spans x = -60 to 0, the strip left of the field.
        LAYER_GAME.attachChild(mLeftFieldLight = new FieldLight(-60f, 0f, 60f, 480f)); // создаем поле для левого света

        // Runes are placed under mGameLight inside the stars layer.
        LAYER_STARS_AND_FINAL.attachChild(LAYER_RUNES = new Entity()); // создаем сущность слоя для рун
        LAYER_STARS_AND_FINAL.attachChild(mGameLight = new FieldLight(0f, 0f, 800f, 480f)); // создаем поле для всего остального

        // The edge shadows go on the buttons layer, so they are drawn over the side fields
        // attached just before it.
        Sprite mSideShadow = new Sprite(0f, -9f, AllTextures.GameFieldShadow_Side, MainActivity._main.getVertexBufferObjectManager()); // тень от границы поля, сбоки
        Sprite mTopShadow = new Sprite(-9f, 0f, AllTextures.GameFieldShadow_Top, MainActivity._main.getVertexBufferObjectManager()); // тень от границы поля, сверху

        LAYER_BUTTONS.attachChild(mSideShadow);
        LAYER_BUTTONS.attachChild(mTopShadow);

        // Zero gravity, so nothing accelerates on its own; the second argument lets resting bodies
        // sleep.
        mPhysicsWorld = new PhysicsWorld(V2(0, 0), true); // мир физики
        mGameScene.registerUpdateHandler(mPhysicsWorld);

        mPhysicsWorld.setContactListener(mGameSceneContactListener); // устанавливаем слушатель для мира физики

        TiledTextureRegion zButton = null;
        Color zScenarioColor_1 = null;
        Color zScenarioColor_2 = null;

        // Scenarios 1 and 2 choose brown or green button art, an icon color and a darker color for
        // the label backgrounds.
        int zScenario = MainActivity._main.getScenario();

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

        // Restart button at (728, 405) on the right edge; like every button here it records itself
        // in mButtonActual on press.
        Button zButtonRestart = new Button(728, 405, zButton) { // создаем кнопку рестарта
            @Override
            protected void onActionDown() {
                mButtonActual = this;
            }

            @Override
            protected void onActionUp() {
                // Restart does nothing in the final part. Otherwise it clears check so no win or
                // loss can fire during the fade, and code 0 makes the light's callback call
                // restartLevel.
                if (Game.mState != FINAL_GAME_PART) { // если состояние не победа

                    check = false;
                    mMainFieldLight.setLight(0.25f, 1.0f, 0); // основное освещение к состоянию рестарта
                }
            }
        };
        zButtonRestart.setScale(k);
        zButtonRestart.attachIcon(-3f, -1f, AllTextures.IconRestart); // добавляем иконку в кнопку
        zButtonRestart.setIconColor(zScenarioColor_1);

        // Every button is both registered on the scene and listed in mToucheble, which unload
        // walks to unregister them.
        mGameScene.registerTouchArea(zButtonRestart); // регистрируем ее в тач сцены
        mToucheble.add(zButtonRestart); // и в массив для тач сцены

        LAYER_BUTTONS.attachChild(zButtonRestart); // прикрепляем кнопку

        // Pause button, 60 pixels above the restart button.
        Button zButtonPause = new Button(728, 345, zButton) { // создаем кнопку паузы
            @Override
            protected void onActionDown() {
                mButtonActual = this;
            }

            @Override
            protected void onActionUp() {
                // pause itself refuses to act while a scene fade is running.
                pause(); // устанавливаем паузу
            }
        };
        zButtonPause.setScale(k);
        zButtonPause.attachIcon(-2f, 0f, AllTextures.IconPause); // добавляем иконку в кнопку
        zButtonPause.setIconColor(zScenarioColor_1);

        mGameScene.registerTouchArea(zButtonPause); // регистрируем ее в тач сцены
        mToucheble.add(zButtonPause); // и в массив для тач сцены

        LAYER_BUTTONS.attachChild(zButtonPause); // прикрепляем кнопку

        // The menu buttons sit at x = -72, left of the field; pause moves the camera center to x =
        // 340 to bring that strip into view.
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
        zButtonUnpause.setScale(k);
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
        zButtonLevels.setScale(k);
        // Icon, label background and label form one nested group handed to the button as its icon.
        // The label is centered in its background by half the size difference, e.g. a 100-wide
        // background and a 60-wide text give x = 50 - 30 = 20, and then scaled to 0.7.
        Sprite zIconLevels = new Sprite(14.400001f, 12.8f, AllTextures.icon_levels_full, MainActivity._main.getVertexBufferObjectManager());
        zIconLevels.setColor(zScenarioColor_1);
        Sprite zTextFieldLevels = new Sprite(-10, 22, AllTextures.background_shop_buttontext, MainActivity._main.getVertexBufferObjectManager(), false);
        zTextFieldLevels.setColor(zScenarioColor_2);
        zIconLevels.attachChild(zTextFieldLevels);
        Text zTextLevels = new Text(0, 0, AllTextures._myFont_20, Utils.text(R.string.levels), MainActivity._main.getVertexBufferObjectManager());
        float zStartXTextLevels = (zTextFieldLevels.getWidth() / 2) - (zTextLevels.getWidth() / 2);
        float zStartYTextLevels = (zTextFieldLevels.getHeight() / 2) - (zTextLevels.getHeight() / 2);
        zTextLevels.setPosition(zStartXTextLevels, zStartYTextLevels);
        zTextLevels.setScale(0.7f);
        // Labels never change, so they skip updates.
        zTextLevels.setIgnoreUpdate(true);
        zTextFieldLevels.attachChild(zTextLevels);
        zButtonLevels.setAsIcon(zIconLevels); // добавляем иконку в кнопку
        zButtonLevels.setIconScale(kb);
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
                // Shop.from(false) is called after goTo; goTo itself only sets fields and starts
                // light changes, so this runs before the scene change completes.
                goTo(Shop.get());
                Shop.from(false);
            }
        };
        zButtonShop.setScale(k);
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
        zButtonShop.setIconScale(kb);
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
                // Unlike the Levels button, the menu state is set after goTo here; both set it in
                // the same call before any light change ends.
                goTo(MainMenu.get());
                MainMenu.setState(MainMenu.MenuState.MAIN);
            }
        };
        zButtonMenu.setScale(k);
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
        zButtonMenu.setIconScale(kb);
        zButtonMenu.attachChild(zIconMenu);

        mGameScene.registerTouchArea(zButtonMenu); // регистрируем ее в тач сцены
        mToucheble.add(zButtonMenu); // и в массив для тач сцены

        LAYER_MENU.attachChild(zButtonMenu); // прикрепляем кнопку

        // For both the sound and the music icon, frame 0 shows the setting on and frame 1 shows it
        // off; the frame is chosen from the saved setting before the button exists.
        final AnimatedSprite zIconSounds = new AnimatedSprite(0, 0, AllTextures.IconSound, MainActivity._main.getVertexBufferObjectManager());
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
                // Flips the saved setting and switches the icon frame to match it.
                if (MainActivity._main.isSound()) {
                    MainActivity._main.setSound(false);
                    zIconSounds.stopAnimation(1);
                } else {
                    MainActivity._main.setSound(true);
                    zIconSounds.stopAnimation(0);
                }
            }
        };
        zButtonSounds.setScale(k);
        zButtonSounds.attachChild(zIconSounds);
        // The icon is centered in the button after it has been attached.
        zIconSounds.setPosition(Utils.getCenterX(zButtonSounds, zIconSounds), Utils.getCenterY(zButtonSounds, zIconSounds));
        zButtonSounds.setAsIcon(zIconSounds); // добавляем иконку в кнопку
        zButtonSounds.setIconScale(1.12f);

        mGameScene.registerTouchArea(zButtonSounds); // регистрируем ее в тач сцены
        mToucheble.add(zButtonSounds); // и в массив для тач сцены

        LAYER_MENU.attachChild(zButtonSounds); // прикрепляем кнопку

        final AnimatedSprite zIconMusic = new AnimatedSprite(0, 0, AllTextures.IconMusic, MainActivity._main.getVertexBufferObjectManager());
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
        zButtonMusic.setScale(k);
        zButtonMusic.attachChild(zIconMusic);
        zIconMusic.setPosition(Utils.getCenterX(zButtonMusic, zIconMusic), Utils.getCenterY(zButtonMusic, zIconMusic));
        zButtonMusic.setAsIcon(zIconMusic); // добавляем иконку в кнопку
        zButtonMusic.setIconScale(1.12f);

        mGameScene.registerTouchArea(zButtonMusic); // регистрируем ее в тач сцены
        mToucheble.add(zButtonMusic); // и в массив для тач сцены

        LAYER_MENU.attachChild(zButtonMusic); // прикрепляем кнопку

        mTouchForStart = new Rectangle(10f, 10f, 720f, 460f, MainActivity._main.getVertexBufferObjectManager()) { // экран для старта

            // Engine time in seconds at which pointers appear for the current press.
            float zTimeWhenStartShow;
            boolean zActive; // индикатор нажатия
            boolean zCheck; // проверка

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                // Updates run only between a press and its release. Once the show time has passed,
                // every cookie shows its pointer and updates stop again, so the pointers are shown
                // once per press.
                super.onManagedUpdate(pSecondsElapsed);

                if (MainActivity._main.getEngine().getSecondsElapsedTotal() > zTimeWhenStartShow) {

                    for (int i = 0; i < mCookieNumber; i++) {
                        CookieSprite[i].showPointer(); // показываем указатель на печеньке
                    }

                    setIgnoreUpdate(true);
                }
            }

            @Override
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

                // Pointers are scheduled only in the prepare part: a press at 12.0 s sets the show
                // time to 12.3 s, and they appear only if the finger is still down then.
                if (mState == PREPAIR_GAME_PART && pSceneTouchEvent.isActionDown()) { // если первое состояние

                    zTimeWhenStartShow = MainActivity._main.getEngine().getSecondsElapsedTotal() + 0.3f;
                    setIgnoreUpdate(false);
                }

                // A release cancels a pending pointer display and hides the pointers even if they
                // were never shown.
                if (pSceneTouchEvent.isActionUp()) { // если тап закончен

                    setIgnoreUpdate(true);

                    for (int i = 0; i < mCookieNumber; i++) {
                        CookieSprite[i].hidePointer(); // скрываем указатель на печеньке
                    }

                    // Two releases within one second start the run: the first one turns FirstTouch
                    // off, and the one-second timer turns it back on if no second release came.
                    if (!FirstTouch) { // если это не первый стар

                        if (mButterfly.getState() != 0) { mButterfly.getOut(); } // если бабочка не в нейтральном состоянии, выгоняем ее

                        onStartActionPart(); // запускаем run печенек
                    } else { // если первый клик

                        FirstTouch = false; //ставим флаг, что первый клик прошел

                        // The timer unregisters itself after firing, so each first tap leaves only
                        // a short-lived handler.
                        MainActivity._main.getEngine().registerUpdateHandler(new TimerHandler(1.0f, false, new ITimerCallback() {    //по таймеру через 1 секунду
                            @Override
                            public void onTimePassed(final TimerHandler pTimerHandler) {

                                FirstTouch = true;  // флаг это первого клика
                                MainActivity._main.getEngine().unregisterUpdateHandler(pTimerHandler);
                            }
                        }));
                    }
                }
                // Every event on the area is consumed.
                return true;
            }
        };

        // Alpha 0 keeps the area invisible while it still takes touches; it skips updates until a
        // press.
        mTouchForStart.setAlpha(0);
        mTouchForStart.setIgnoreUpdate(true);

        mGameScene.attachChild(mTouchForStart);

        // Room for 15 characters, filled by updateAndShowLevelText with the localized word, a
        // newline and the pack-level pair.
        mLevelText = new Text(22, 18, AllTextures._myFont_20, "", 15, MainActivity._main.getVertexBufferObjectManager()); // текст на экране для показа текущего уровня
        mLevelText.setHorizontalAlign(HorizontalAlign.CENTER);
        // Room for 4 characters, enough for a pair such as 2-13.
        mLevelTextUp = new Text(15, 20, AllTextures._myFont_28, "", 4, MainActivity._main.getVertexBufferObjectManager()); // текст на экране для показа текущего уровня
        mLevelTextUp.setScale(0.8f);
        mLevelTextUp.setColor(new Color(1, 1, 1));

        LAYER_BUTTONS.attachChild(mLevelText);
        LAYER_BUTTONS.attachChild(mLevelTextUp);

        mPause = new Text(0, 0, AllTextures._myFont_28, Utils.text(R.string.pause), MainActivity._main.getVertexBufferObjectManager());
        // Centers the caption on (400, 240): x = 400 - width / 2, y = 240 - height / 2.
        mPause.setPosition(400 - (mPause.getWidth() / 2), 240 - (mPause.getHeight() / 2));
        mPause.setIgnoreUpdate(true);
        mPause.setVisible(false);

        // Attached to the main light, so it is drawn together with it above the gameplay layers.
        mMainFieldLight.attachChild(mPause);

        mArmor = new Armor(0, 0); // создаем броню

        mButterfly = new Butterfly(800, 480); // создаем бабочку

        // The butterfly is drawn with the stars and the final field, above the objects.
        LAYER_STARS_AND_FINAL.attachChild(mButterfly);

        // Decorations follow the scenario at load time and stay for all levels built during this
        // load.
        createScenarioTextures(); // создаем игровые текстуры текущей сцены

        // The first level is built before the scene is allowed to update.
        onCreateLevel();

        mGameScene.setIgnoreUpdate(false);
    }


    /**
     * Creates a cookie of the given type in the next free slot and counts it. The type must be
     * OATMEAL or CHOCOLATE and at most 8 cookies fit. A cookie that has a wait timer gets the
     * timer registered as a touch area, which clearGameObjects unregisters again.
     */
    private static void CookieMaker(int CookieType, float X, float Y, Vector2 AnimationParameters) {
        switch (CookieType) {
            case OATMEAL:
                CookieSprite[mCookieNumber] = CookieOatmeal.create(X, Y, AnimationParameters, false);
                break;
            case CHOCOLATE:
                CookieSprite[mCookieNumber] = CookieChocolate.create(X, Y, AnimationParameters, false);
                break;
        }
        // attachOn puts the cookie onto the objects layer.
        CookieSprite[mCookieNumber].attachOn(LAYER_OBJECTS);

        if (CookieSprite[mCookieNumber].getTimer() != null) {
            mGameScene.registerTouchArea(CookieSprite[mCookieNumber].getTimer());
        }
        mCookieNumber++;
    }

    /**
     * Builds one wall from pFrom to pTo along the given side and keeps it in Walls so
     * clearGameObjects can remove it.
     */
    private static void WallMaker(float pFrom, float pTo, int SideNumber) {
        Wall wall = null;
        switch (SideNumber) {
            case TOP_SIDE:
                wall = new WallTopSide(pFrom, pTo);
                break;
            case RIGHT_SIDE:
                wall = new WallRightSide(pFrom, pTo);
                break;
            case DOWN_SIDE:
                wall = new WallDownSide(pFrom, pTo);
                break;
            case LEFT_SIDE:
                wall = new WallLeftSide(pFrom, pTo);
                break;
        }
        LAYER_OBJECTS.attachChild(wall);
        Walls.add(wall);
    }

    /**
     * Builds one gate covering pFrom to pTo along the given side and keeps it in Gates for
     * removal.
     */
    private static void GateMaker(float pFrom, float pTo, int SideNumber) {
        Gate zGate = null;
        // The third argument is always the gate length pTo - pFrom. For sides 1 and 3 the position is
        // shifted by half that length. With pFrom=100, pTo=200 on side 1: x = 736 - 50 = 686, y = 50 +
        // 100 - 5 = 145.
        switch (SideNumber) {
            // Top and bottom gates start at x = pFrom with no shift, at y 0 and 471.
            case TOP_SIDE:
                zGate = new Gate(pFrom, 0, pTo - pFrom, 0);
                break;
            case RIGHT_SIDE:
                zGate = new Gate(736f - (pTo - pFrom) / 2, (pTo - pFrom) / 2 + pFrom - 5f, pTo - pFrom, 90f);
                break;
            case DOWN_SIDE:
                zGate = new Gate(pFrom, 471f, pTo - pFrom, 180f);
                break;
            // Left side with pFrom = 196, pTo = 277: length 81, x = 5 - 40.5 = -35.5, y = 40.5 +
            // 196 - 5 = 231.5, rotation -90.
            case LEFT_SIDE:
                zGate = new Gate(5f - (pTo - pFrom) / 2, (pTo - pFrom) / 2 + pFrom - 5f, pTo - pFrom, -90f);
                break;
        }
        LAYER_OBJECTS.attachChild(zGate);
        Gates.add(zGate);
    }

    // MasColoredWalls holds start/end pairs of the gates on one side; the gaps between them become walls.
    private static void GateAndWallOneSideMaker(int NumberOfWall, Float[] MasColoredWalls) {
        // Top and bottom sides are 740 long; left and right sides are 480.
        float maxsize = 740f;
        if ((NumberOfWall == RIGHT_SIDE) || (NumberOfWall == LEFT_SIDE))
            maxsize = 480f;

        // Values come in ascending start-end pairs within 0..maxsize. Example {216, 297, 366, 447}
        // on a 740 side: the edge checks give walls 0-216 and 447-740, and the loop builds gates
        // 216-297 and 366-447 with the wall 297-366 between them.
        if (MasColoredWalls != null) {
            // A first value of 0 leaves no leading wall and a last value equal to maxsize leaves
            // no trailing one, e.g. {0, 125}.
            if (MasColoredWalls[0] != 0) {
                WallMaker(0, MasColoredWalls[0], NumberOfWall);
            }
            if (MasColoredWalls[MasColoredWalls.length - 1] != maxsize) {
                WallMaker(MasColoredWalls[MasColoredWalls.length - 1], maxsize, NumberOfWall);

            }
            for (int i = 0; i < MasColoredWalls.length; i += 2) {
                GateMaker(MasColoredWalls[i], MasColoredWalls[i + 1], NumberOfWall);
                if (i != 0) {
                    WallMaker(MasColoredWalls[i - 1], MasColoredWalls[i], NumberOfWall);
                }
            }

        } else {
            // null means no gate on this side: one wall along its whole length.
            WallMaker(0, maxsize, NumberOfWall);
        }
    }

    /**
     * Adds a moving platform in the next slot and counts it. Shadow, rails and platform are
     * attached in that order, so the platform is drawn over its rails and shadow.
     */
    private static void PlatformMovingMaker(float p_from_x, float p_from_y, float p_to_x, float p_to_y, float p_angle, float p_scale, Vector2 p_Vector_Animation_Parameters, float TimeBetweenPlacements) {
        PlatformSprite[mPlatformNumber] = PlatformMoving.create(p_from_x, p_from_y, p_to_x, p_to_y, p_angle, p_scale, p_Vector_Animation_Parameters, TimeBetweenPlacements);
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber].getShadow());
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber].getRails());
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber]);
        mPlatformNumber++;
    }

    /**
     * Adds a static platform with its shadow beneath it and counts it.
     */
    private static void PlatformStaticMaker(float pX, float pY, float rotation, float scale) {
        PlatformSprite[mPlatformNumber] = PlatformStatic.create(pX, pY, rotation, scale);
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber].getShadow());
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber]);
        mPlatformNumber++;
    }

    /**
     * Writes the colored platform into the slot at mPlatformNumber without counting it;
     * PlatformAndKeyColorMaker raises the count after the key is linked.
     */
    private static void PlatformColorMaker(float p_from_x, float p_from_y, float p_to_x, float p_to_y, float p_angle, float p_scale, Vector2 p_Vector_Animation_Parameters, int p_ColorType) {
        switch (p_ColorType) {
            case BLUE_PLATFORM:
                PlatformSprite[mPlatformNumber] = PlatformColorBlue.create(p_from_x, p_from_y, p_to_x, p_to_y, p_angle, p_scale, p_Vector_Animation_Parameters);
                break;
            case RED_PLATFORM:
                PlatformSprite[mPlatformNumber] = PlatformColorRed.create(p_from_x, p_from_y, p_to_x, p_to_y, p_angle, p_scale, p_Vector_Animation_Parameters);
                break;
            case GREEN_PLATFORM:
                PlatformSprite[mPlatformNumber] = PlatformColorGreen.create(p_from_x, p_from_y, p_to_x, p_to_y, p_angle, p_scale, p_Vector_Animation_Parameters);
                break;
        }
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber].getShadow());
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber]);
    }

    /**
     * Like PlatformColorMaker, writes at mKeyNumber without counting; the key is created already
     * linked to its platform.
     */
    private static void KeyColorMaker(float pX, float pY, int p_ColorType, PlatformColor p_linked_object) {
        switch (p_ColorType) {
            case BLUE_KEY:
                KeySprite[mKeyNumber] = KeyColorBlue.create(pX, pY, p_linked_object);
                break;
            case RED_KEY:
                KeySprite[mKeyNumber] = KeyColorRed.create(pX, pY, p_linked_object);
                break;
            case GREEN_KEY:
                KeySprite[mKeyNumber] = KeyColorGreen.create(pX, pY, p_linked_object);
                break;
        }
        LAYER_OBJECTS.attachChild(KeySprite[mKeyNumber]);
    }

    /**
     * Builds a colored platform and a key of the same color type linked to it. The cast reads the
     * slot PlatformColorMaker has just filled, which is why both counters rise only after the key
     * exists.
     */
    private static void PlatformAndKeyColorMaker(float p_from_x, float p_from_y, float p_to_x, float p_to_y, float p_angle, float p_scale, Vector2 p_Vector_Animation_Parameters, int p_ColorType, float pX2, float pY2) {
        PlatformColorMaker(p_from_x, p_from_y, p_to_x, p_to_y, p_angle, p_scale, p_Vector_Animation_Parameters, p_ColorType);
        KeyColorMaker(pX2, pY2, p_ColorType, (PlatformColor) PlatformSprite[mPlatformNumber]);
        mPlatformNumber++;
        mKeyNumber++;
    }

    /**
     * The platform's back is registered as a touch area and drawn below the shadow and platform;
     * clearGameObjects finds it again through instanceof PlatformRotating.
     */
    private static void PlatformRotatingMaker(float pX, float pY, float rotation) {
        PlatformSprite[mPlatformNumber] = PlatformRotating.create(pX, pY, rotation);
        mGameScene.registerTouchArea(PlatformSprite[mPlatformNumber].getPlatformBack());
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber].getPlatformBack());
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber].getShadow());
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber]);
        mPlatformNumber++;
    }

    /**
     * Adds a destroyable platform; an armored cookie breaks it through the contact listener.
     */
    private static void PlatformDestroyableMaker(float pX, float pY, float pRotation, float pScale) {
        PlatformSprite[mPlatformNumber] = PlatformDestroyable.create(pX, pY, pRotation, pScale);
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber].getShadow());
        LAYER_OBJECTS.attachChild(PlatformSprite[mPlatformNumber]);
        mPlatformNumber++;
    }

    /**
     * Adds a star with its shadow below it to the stars layer; StarSprite has three slots, so at
     * most three stars fit a level.
     */
    private static void StarsMaker(float pX, float pY, float pTime0, float pTime1, Vector2 pAnimationParameters) {
        StarSprite[mStarNumber] = Star.create(pX, pY, pTime0, pTime1, pAnimationParameters);
        LAYER_STARS_AND_FINAL.attachChild(StarSprite[mStarNumber].getShadow());
        LAYER_STARS_AND_FINAL.attachChild(StarSprite[mStarNumber]);
        mStarNumber++;
    }

    /**
     * Builds the level's armor artifact at (pX, pY); its back light is attached first so it is
     * drawn beneath it.
     */
    private static void ArtifactMaker(int ArtifactType, float pX, float pY) {
        mArtifact = new ArtifactArmor(pX, pY);
        LAYER_OBJECTS.attachChild(mArtifact.getBackLight());
        LAYER_OBJECTS.attachChild(mArtifact);
    }

    /**
     * Adds a numbered rune only when the DEVELOPER item is bought. The frame is
     * Data.getRuneFromCode(AllRunesCur) - 1, and both rune and number start at alpha 0; a win
     * fades them in over one second and restartGameObjects sets them back to 0.
     */
    private static void createRune(float x, float y, int AllRunesCur) {
        if(eItem.DEVELOPER.isBought()){
            AnimatedSprite zRune = new AnimatedSprite(x, y, AllTextures.runes, MainActivity._main.getVertexBufferObjectManager());
            zRune.stopAnimation(Data.getRuneFromCode(AllRunesCur)-1);
            zRune.setAlpha(0);
            LAYER_RUNES.attachChild(zRune);

            Text zRuneNumber = new Text(0, 0, AllTextures._myFont_20, ""+(AllRunesCur), MainActivity._main.getVertexBufferObjectManager());
            zRuneNumber.setColor(new Color(1, .9922f, .6784f));
            // The number is turned 20 degrees and placed at the rune's own position.
            zRuneNumber.setRotation(20f);
            zRuneNumber.setPosition(zRune.getX(), zRune.getY());
            zRuneNumber.setAlpha(0);
            LAYER_RUNES.attachChild(zRuneNumber);
            LAYER_RUNES.setVisible(true);
            LAYER_RUNES.setIgnoreUpdate(false);
        }
    }
	
	
	
	// ************************************************************************************************** //
	// TUTORIAL
	// ************************************************************************************************** //
	//
	private static void createTips() {
		// Builds hint sprites for scenario 1 levels 1, 2, 3, 4, 6 and 12 and scenario 2 levels 1
		// and 13; other levels get none. Each sprite goes both onto LAYER_TUTORIAL and into
		// mTutorial, which hideTutorial, showTutorial and clearGameObjects walk. Texts are
		// centered on a column by x = column - width / 2.
		Sprite symbol_Attention;
		Hand mHand;
		Text mPlayInfoText, mPlayInfoText2;
		switch (MainActivity._main.getScenario()) {
		case 1:
			switch (MainActivity._main.getLevel()) {
			case 1:
				symbol_Attention = new Sprite(0, 44, AllTextures.symbol_Attention, MainActivity._main.getVertexBufferObjectManager());
				// Centered on x = 400: a sprite 64 wide lands at 336.
				symbol_Attention.setX(400 - symbol_Attention.getWidth()/2);
				mTutorial.add(symbol_Attention);
				LAYER_TUTORIAL.attachChild(symbol_Attention);
				mPlayInfoText = new Text(515, 70, AllTextures._myFont_20, Utils.text(R.string.Tip_1_1_2), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText.setX(400 - mPlayInfoText.getWidth()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				mPlayInfoText = new Text(291, 346, AllTextures._myFont_20, Utils.text(R.string.Tip_1_1_1), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText.setX(400 - mPlayInfoText.getWidth()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				
				// The hand sits near the middle of the field.
				mHand = new Hand(370, 250);
				mHand.doubleClick(3);
				mTutorial.add(mHand);
				LAYER_TUTORIAL.attachChild(mHand);
				break;
			case 2:
				symbol_Attention = new Sprite(0, 44, AllTextures.symbol_Attention, MainActivity._main.getVertexBufferObjectManager());
				symbol_Attention.setX(400 - symbol_Attention.getWidth()/2);
				mTutorial.add(symbol_Attention);
				LAYER_TUTORIAL.attachChild(symbol_Attention);
				mPlayInfoText = new Text(515, 70, AllTextures._myFont_20, Utils.text(R.string.Tip_1_2_3), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText.setX(400 - mPlayInfoText.getWidth()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				
				mHand = new Hand(370, 300);
				mHand.hold(3);
				mTutorial.add(mHand);
				LAYER_TUTORIAL.attachChild(mHand);
				break;
			case 3:
				symbol_Attention = new Sprite(0, 44, AllTextures.symbol_Attention, MainActivity._main.getVertexBufferObjectManager());
				symbol_Attention.setX(400 - symbol_Attention.getWidth()/2);
				mTutorial.add(symbol_Attention);
				LAYER_TUTORIAL.attachChild(symbol_Attention);
				mPlayInfoText = new Text(515, 70, AllTextures._myFont_20, Utils.text(R.string.Tip_1_2_1), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText.setX(400 - mPlayInfoText.getWidth()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				mPlayInfoText2 = new Text(291, 280, AllTextures._myFont_20, Utils.text(R.string.Tip_1_2_2), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText2.setX(400 - mPlayInfoText2.getWidth()/2);
				mPlayInfoText2.setScale(0.75f);
				mPlayInfoText2.setColor(BROWN_DARK);
				mPlayInfoText2.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText2);
				LAYER_TUTORIAL.attachChild(mPlayInfoText2);
				
				mHand = new Hand(35, 260);
				mHand.oneClick(3);
				mTutorial.add(mHand);
				LAYER_TUTORIAL.attachChild(mHand);
				
				// подсказка создается скрытой
				symbol_Attention.setAlpha(0f);
				mPlayInfoText.setAlpha(0f);
				mPlayInfoText2.setAlpha(0f);
				// hideTutorial, called when the run starts, fades these from alpha 0 to 0, so this
				// hint stays invisible until showTutorial sets alpha 1 after a restart.
				mHand.setVisible(false);
				mHand.setIgnoreUpdate(true);
				break;
			case 4:
				// Level 4's hint sits lower on the field, centered on x = 333.
				symbol_Attention = new Sprite(0, 156, AllTextures.symbol_Attention, MainActivity._main.getVertexBufferObjectManager());
				symbol_Attention.setX(333 - symbol_Attention.getWidth()/2);
				mTutorial.add(symbol_Attention);
				LAYER_TUTORIAL.attachChild(symbol_Attention);
				mPlayInfoText = new Text(0, 189, AllTextures._myFont_20, Utils.text(R.string.Tip_1_3_1), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText.setX(333 - mPlayInfoText.getWidth()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				break;
			case 6:
				symbol_Attention = new Sprite(0, 44, AllTextures.symbol_Attention, MainActivity._main.getVertexBufferObjectManager());
				symbol_Attention.setX(363 - symbol_Attention.getWidth()/2);
				mTutorial.add(symbol_Attention);
				LAYER_TUTORIAL.attachChild(symbol_Attention);
				mPlayInfoText = new Text(515, 70, AllTextures._myFont_20, Utils.text(R.string.Tip_1_6_1), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText.setX(363 - mPlayInfoText.getWidth()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				break;
			case 12:
				symbol_Attention = new Sprite(0, 54, AllTextures.symbol_Attention, MainActivity._main.getVertexBufferObjectManager());
				symbol_Attention.setX(323 - symbol_Attention.getWidth()/2);
				mTutorial.add(symbol_Attention);
				LAYER_TUTORIAL.attachChild(symbol_Attention);
				mPlayInfoText = new Text(515, 80, AllTextures._myFont_20, Utils.text(R.string.Tip_1_12_1), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText.setX(323 - mPlayInfoText.getWidth()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				break;
			}
			break;
		case 2:
			switch (MainActivity._main.getLevel()) {
			case 1:
				symbol_Attention = new Sprite(0, 24, AllTextures.symbol_Attention, MainActivity._main.getVertexBufferObjectManager());
				symbol_Attention.setX(370 - symbol_Attention.getWidth()/2);
				mTutorial.add(symbol_Attention);
				LAYER_TUTORIAL.attachChild(symbol_Attention);
				mPlayInfoText = new Text(515, 40, AllTextures._myFont_20, Utils.text(R.string.Tip_2_1_1), MainActivity._main.getVertexBufferObjectManager());
				mPlayInfoText.setX(370 - mPlayInfoText.getWidth()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				break;
			case 13:
				mPlayInfoText = new Text(0, 0, AllTextures._myFont_20, Utils.text(R.string.Tip_2_13_1), MainActivity._main.getVertexBufferObjectManager());
				// Centered on (370, 275) in both directions.
				mPlayInfoText.setPosition(370 - mPlayInfoText.getWidth()/2, 275 - mPlayInfoText.getHeight()/2);
				mPlayInfoText.setScale(0.75f);
				mPlayInfoText.setColor(BROWN_DARK);
				mPlayInfoText.setHorizontalAlign(HorizontalAlign.CENTER);
				mTutorial.add(mPlayInfoText);
				LAYER_TUTORIAL.attachChild(mPlayInfoText);
				
				mHand = new Hand(156, 293);
				mHand.oneClick(4);
				mTutorial.add(mHand);
				LAYER_TUTORIAL.attachChild(mHand);
				break;
			}
			break;
		}
	}

	
	
	// ************************************************************************************************** //
	// звезды и финал
	// ************************************************************************************************** //
	//
	private static void createScenarioTextures() {
		// Adds the scenario's fixed decorations to the stars layer once per load; clearGameObjects
		// never removes them.
		Sprite finishSprite;
		// заново вызвать отрисовку поля, если пакет не совпадает
		if (mFieldGame.getScenario() != MainActivity._main.Pack_Number) {
			mFieldGame.setFieldGame(MainActivity._main.Pack_Number);
			mFieldSides.setFieldSides(MainActivity._main.Pack_Number);
		}
		
		switch (MainActivity._main.getScenario()) {
		case 1:	// звезды в виде вращающихся мидальонов,
					// artifact
			{
				finishSprite = new Sprite(0, 0, AllTextures.ShadowedStar, MainActivity._main.getVertexBufferObjectManager());
				finishSprite.setPosition(227 - finishSprite.getWidth()/2, 199 - finishSprite.getHeight()/2);
				// Each decoration turns a full circle every 50 seconds, looping; scenario 1 has
				// two at alpha 0.5 and scale 0.3, centered on (227, 199) and (534, 310).
				finishSprite.registerEntityModifier(new LoopEntityModifier(new RotationModifier(50, 0, 360)));
				finishSprite.setAlpha(0.5f);
				finishSprite.setScale(0.3f);
				LAYER_STARS_AND_FINAL.attachChild(finishSprite);
				finishSprite = new Sprite(0, 0, AllTextures.ShadowedStar, MainActivity._main.getVertexBufferObjectManager());
				finishSprite.setPosition(534 - finishSprite.getWidth()/2, 310 - finishSprite.getHeight()/2);
				finishSprite.registerEntityModifier(new LoopEntityModifier(new RotationModifier(50, 0, 360)));
				finishSprite.setAlpha(0.5f);
				finishSprite.setScale(0.3f);
				LAYER_STARS_AND_FINAL.attachChild(finishSprite);
				
				// The developer artifact sprite is placed at (729, 171) whenever that item is
				// bought.
				if (eItem.DEVELOPER.isBought()) {
					finishSprite = new Sprite(729, 171, AllTextures.artifact_Devloper, MainActivity._main.getVertexBufferObjectManager());
					LAYER_STARS_AND_FINAL.attachChild(finishSprite);	
				}
			}
			break;
		case 2:
			{
				finishSprite = new Sprite(0, 0, AllTextures.ShadowedStar, MainActivity._main.getVertexBufferObjectManager());
				finishSprite.setPosition(370 - finishSprite.getWidth()/2, 240 - finishSprite.getHeight()/2);
				finishSprite.registerEntityModifier(new LoopEntityModifier(new RotationModifier(50, 0, 360)));
				finishSprite.setScale(1.6f);
				LAYER_STARS_AND_FINAL.attachChild(finishSprite);	
				
				if (eItem.DEVELOPER.isBought()) {
					finishSprite = new Sprite(729, 171, AllTextures.artifact_Devloper, MainActivity._main.getVertexBufferObjectManager());
					LAYER_STARS_AND_FINAL.attachChild(finishSprite);	
				}
			}
		break;
		}
	}
	
	
	
	// ************************************************************************************************** //
	// Changes of textures on switching
	// ************************************************************************************************** //
	//
	private static void applyScenarioTexturesChanges() {
		// Runs before every level build, and only scenario 3 changes anything. goDark receives the
		// negation of mLevelTransition, and the flag is cleared here so it affects a single build;
		// the dragon shows from level 12 on.
		switch (MainActivity._main.getScenario()) {
		case 3:
			mFieldGame.goDark(!mLevelTransition);
			mFieldSides.goDark(true, true, !mLevelTransition);
			mLevelTransition = false;
			if (MainActivity._main.getLevel() < 12) mFieldSides.getDragon().setVisible(false);
			else mFieldSides.getDragon().setVisible(true);
			break;
		}
	}

	
	
	
	// ************************************************************************************************** //
	// подготовка спецэфектов
	// ************************************************************************************************** //
	//
	// создание кусочков печеньки в точке контакта
	private static void CreateCookieParts(Contact contact) {
		// Only the first manifold point is used, converted from meters to pixels by
		// metersToPixels.
		Vector2[] points = contact.getWorldManifold().getPoints();
		CookiePart.createSeveral(
				metersToPixels(points[0].x), metersToPixels(points[0].y), LAYER_OBJECTS);
	}
	private static void CreateStarSalut(Star star) {
		// The effect is built from the picked star and attached to the objects layer.
		SalutOfStars starsalut = SalutOfStars.create(star);
		LAYER_OBJECTS.attachChild(starsalut);
	}

    private static void onCreateFirstScenarioLevelObjects() {
        // Level cases 1 to 20 each place cookies with their parameter vectors, the four sides as
        // walls with gates, stars and, from level 6, platforms. Every case stays within 8 cookies,
        // 8 platforms, 4 keys and 3 stars.
        switch (MainActivity._main.getLevel()) {
            case 1:
                // mTimerMax must be set in every level case, because otherwise it stays at the 0
                // variablesSetToZero left. createTips is called only in levels 1, 2, 3,
                // 4, 6 and 12.
                mTimerMax = 0; createTips();
                // One cookie, three stars and one gate on a single side; the other three sides are
                // full walls.
                CookieMaker(1, 13, 205, V2(7.0f, 0));
                GateAndWallOneSideMaker(0, null);
                GateAndWallOneSideMaker(1, new Float[]{201f, 282f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, null);
                StarsMaker(465, 185, 465, 270, V2(0, 1.25f));
                StarsMaker(550, 270, 550, 185, V2(0, -1));
                StarsMaker(635, 185, 635, 270, V2(0, 0.75f));
                // This rune appears only for DEVELOPER buyers.
                createRune(80, 90, 1);
                break;
            case 2:
                mTimerMax = 0; createTips();
                CookieMaker(1, 13, 200, V2(7.0f, 0));
                CookieMaker(1,654f, 280f, V2(-7f, 0));
                GateAndWallOneSideMaker(0, null);
                GateAndWallOneSideMaker(1, new Float[]{196f, 277f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, new Float[]{276f, 357f});
                StarsMaker(150, 180, 150, 330, V2(0, 1.25f));
                StarsMaker(530, 330, 530, 180, V2(0, -1.25f));
                StarsMaker(280, 255, 400, 255, V2(0.5f, 0));
                break;
            case 3:
                mTimerMax = 1; createTips();
                CookieMaker(1, 13, 200, V2(7.0f, 0));
                CookieMaker(1, 240, 394, V2(0f, -7));
                GateAndWallOneSideMaker(0, new Float[]{236f, 317f});
                GateAndWallOneSideMaker(1, new Float[]{196f, 277f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, null);
                StarsMaker(200, 145, 320, 145, V2(1, 0));
                StarsMaker(550, 155, 550, 300, V2(0, 1.5f));
                StarsMaker(635, 270, 635, 185, V2(0, -0.75f));
                break;
            case 4:
                mTimerMax = 1; createTips();
                CookieMaker(1, 13, 200, V2(8, 0));
                CookieMaker(1, 220, 394, V2(0f, -7));
                CookieMaker(1, 370, 394, V2(0, -7));
                // Two gates on one side; with a 740 length this gives walls 0-216, 297-366 and
                // 447-740.
                GateAndWallOneSideMaker(0, new Float[]{216f, 297f, 366f, 447f});
                GateAndWallOneSideMaker(1, new Float[]{196f, 277f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, null);
                StarsMaker(240, 310, 390, 310, V2(1.25f, 0));
                StarsMaker(390, 60, 240, 60, V2(-1.25f, 0));
                StarsMaker(550, 185, 550, 270, V2(0, 0.75f));
                break;
            case 5:
                mTimerMax = 1;
                CookieMaker(1, 13, 80, V2(7, 0));
                CookieMaker(1,13, 280, V2(7, 0));
                CookieMaker(1,130, 394f, V2(0f, -7));
                CookieMaker(1,330, 394f, V2(0f, -7));
                GateAndWallOneSideMaker(0, new Float[]{126f, 207f, 326f, 407f});
                GateAndWallOneSideMaker(1, new Float[]{76f, 157f, 276f, 357f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, null);
                StarsMaker(125, 190, 397, 190, V2(1.25f, 0));
                StarsMaker(570, 56, 570, 137, V2(0, 1));
                StarsMaker(570, 256, 570, 337, V2(0, 1));
                createRune(555, 330, 2);
                break;
            case 6:
                // The achievement unlock runs every time this level is built, not only the first
                // time.
                AchievementsManager.unlockAchievement(Utils.text(R.string.achievement_good_start));
                mTimerMax = 1; createTips();
                // Moves between (256, 180) and (356, 180) at angle 0 and scale 0.9, with 2.2
                // passed as TimeBetweenPlacements.
                PlatformMovingMaker(256, 180, 356, 180, 0, 0.9f, V2(3f, 0), 2.2f);
                PlatformMovingMaker(405, 236, 405, 336, 90, 0.9f, V2(0, 3f), 2.2f);
                CookieMaker(1,13, 200, V2(8, 0));
                CookieMaker(1,320, 394, V2(0f, -7));
                GateAndWallOneSideMaker(0, new Float[]{316f, 397f});
                GateAndWallOneSideMaker(1, new Float[]{196f, 277f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, null);
                StarsMaker(550, 280, 550, 175, V2(0, -1));
                StarsMaker(635, 185, 635, 270, V2(0, 0.75f));
                StarsMaker(242, 300, 324, 300, V2(1.6f, 0));
                break;
            case 7:
                mTimerMax = 1;
                PlatformMovingMaker(465, 116, 465, 316, 90, 0.9f, V2(0, 3f), 1.65f);
                CookieMaker(1, 13, 80, V2(7, 0));
                CookieMaker(1, 13, 280, V2(7, 0));
                CookieMaker(1, 130, 394, V2(0f, -7));
                CookieMaker(1, 330, 394, V2(0f, -7));
                GateAndWallOneSideMaker(0, new Float[]{126f, 207f, 326f, 407f});
                GateAndWallOneSideMaker(1, new Float[]{76f, 157f, 276f, 357f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, null);

                StarsMaker(335, 305, 355, 285, V2(0.5f, -0.5f));
                StarsMaker(600, 290, 600, 120, V2(0, -2.83f));
                StarsMaker(335, 105, 355, 85, V2(0.5f, -0.5f));
                break;
            case 8:
                mTimerMax = 1;
                PlatformMovingMaker(355, 116, 355, 356, 90, 0, V2(0, 3.5f), 1);
                PlatformMovingMaker(385, 356, 385, 116, 90, 0, V2(0, -3.5f), 1);
                CookieMaker(1, 13, 80, V2(8, 0));
                CookieMaker(1, 13, 200, V2(8, 0));
                CookieMaker(1, 13, 320, V2(8, 0));
                GateAndWallOneSideMaker(0, null);
                // Three gates on one side: walls 0-76, 157-196, 277-316 and from 397 to the end of
                // the side.
                GateAndWallOneSideMaker(1, new Float[]{76f, 157f, 196f, 277f, 316f, 397f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, null);
                StarsMaker(520, 30, 520, 116, V2(0, 2));
                StarsMaker(520, 410, 520, 324, V2(0, -2));
                StarsMaker(200, 100, 200, 332, V2(0, 1));
                break;
            case 9:
                mTimerMax = 1;
                PlatformMovingMaker(270, 455, 470, 455, 0, 0, V2(2.75f, 0), 0.5f);
                CookieMaker(1, 334, 13, V2(0f, 7));
                CookieMaker(1, 58, 394, V2(7, -7));
                CookieMaker(1, 599, 394, V2(-7, -7));
                GateAndWallOneSideMaker(0, new Float[]{155f, 275f, 461f, 581f});
                GateAndWallOneSideMaker(1, null);
                GateAndWallOneSideMaker(2, new Float[]{330f, 411f});
                GateAndWallOneSideMaker(3, null);
                StarsMaker(450, 90, 450, 320, V2(0, 2.48f));
                StarsMaker(250, 320, 250, 90, V2(0, -2.48f));
                StarsMaker(250, 400, 450, 400, V2(1.57f, 0));
                break;
            case 10:
                mTimerMax = 1;
                PlatformMovingMaker(320, 240, 420, 240, 0, 0.8f, V2(3f, 0), 0.5f);
                CookieMaker(1, 13, 268, V2(8, 0));
                CookieMaker(1, 284, 13, V2(0f, 7));
                CookieMaker(1, 384, 394, V2(0f, -7));
                GateAndWallOneSideMaker(0, new Float[]{380f, 461f});
                GateAndWallOneSideMaker(1, new Float[]{264f, 345f});
                GateAndWallOneSideMaker(2, new Float[]{280f, 361f});
                GateAndWallOneSideMaker(3, null);
                StarsMaker(550, 180, 550, 380, V2(0, 2));
                StarsMaker(300, 170, 400, 170, V2(1.5f, 0));
                StarsMaker(400, 346, 300, 346, V2(-3f, 0));
                break;
            case 11:
                mTimerMax = 1;
                // Four diagonals
                PlatformMovingMaker(220, 390, 320, 290, 135, 0.8f, V2(3, -3), 1.5f);
                PlatformMovingMaker(520, 90, 420, 190, 135, 0.8f, V2(-1.5f, 1.5f), 3);
                PlatformMovingMaker(220, 90, 320, 190, 45, 0.8f, V2(3, 3), 1.5f);
                PlatformMovingMaker(520, 390, 420, 290, 45, 0.8f, V2(-1.5f, -1.5f), 3);
                CookieMaker(1, 58, 13, V2(7, 7));
                CookieMaker(1, 599, 13, V2(-7, 7));
                CookieMaker(1, 58, 394, V2(7, -7));
                CookieMaker(1, 599, 394, V2(-7, -7));
                GateAndWallOneSideMaker(0, new Float[]{155f, 275f, 461f, 581f});
                GateAndWallOneSideMaker(1, null);
                GateAndWallOneSideMaker(2, new Float[]{155f, 275f, 461f, 581f});
                GateAndWallOneSideMaker(3, null);
                StarsMaker(351, 222, 250, 120, V2(0, 0));
                StarsMaker(490, 405, 200, 405, V2(-1.4f, 0));
                StarsMaker(200, 35, 490, 35, V2(1.4f, 0));
                break;
            case 12:
                mTimerMax = 1; createTips();
                // Type 0 colored platform at the top, between x 321 and 422, with its key at (420,
                // 150); it takes platform slot 0 and key slot 0.
                PlatformAndKeyColorMaker(321, 20, 422, 20, 0, 0, V2(8, 0),0, 420, 150);
                PlatformMovingMaker(20, 290, 20, 400, 90, 0, V2(0, 4f), 0.963f);
                CookieMaker(1, 13, 140, V2(8, 0));
                CookieMaker(1, 285, 394, V2(0f, -6));
                CookieMaker(1,654, 250, V2(-8, 0));
                GateAndWallOneSideMaker(0, new Float[]{281f, 362f});
                GateAndWallOneSideMaker(1, new Float[]{136f, 217f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, new Float[]{246f, 337f});
                StarsMaker(290, 260, 382, 260, V2(1, 0));
                StarsMaker(185, 260, 185, 160, V2(0, -1.6f));
                StarsMaker(500, 160, 500, 260, V2(0, 1.6f));
                break;
            case 13:
                mTimerMax = 1;
                PlatformAndKeyColorMaker(330,20,228,20, 0, 0, V2(-8,0), 0, 304,150);
                PlatformMovingMaker(230,115,332,115, 0, 0, V2(4,0), 2.5f);
                PlatformMovingMaker(20,135,20,358, 90, 0, V2(0,4), 4.78f);
                CookieMaker(1,194,394, V2(0, -8.0f));
                CookieMaker(1,294,394, V2(0, -8.0f));
                CookieMaker(1,654,210, V2(-8, 0));
                GateAndWallOneSideMaker(0, new Float[]{191f, 272f, 291f, 372f});
                GateAndWallOneSideMaker(1, null);
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, new Float[]{206f, 287f});
                StarsMaker(383, 50, 160, 50, V2(-2.11f, 0));
                StarsMaker(345, 330, 456, 219, V2(1.05f, -1.05f));
                StarsMaker(89, 219, 200, 330, V2(1.05f, 1.05f));
                createRune(555, 90, 3);
                break;
            case 14:
                mTimerMax = 1;
                PlatformMovingMaker(320, 240, 220, 240, 0, 0.8f, V2(-4f, 0), 1);
                PlatformMovingMaker(370, 90, 370, 190, 90, 0.8f, V2(0, 4f), 1);
                PlatformMovingMaker(370, 390, 370, 290, 90, 0.8f, V2(0, -4f), 1);
                PlatformMovingMaker(420, 240, 520, 240, 0, 0.8f, V2(4f, 0), 1);
                PlatformAndKeyColorMaker(570, 90, 570, 190, 90, 0.8f, V2(0, 8), 0, 145, 264);
                CookieMaker(1, 384, 13, V2(0, 8));
                CookieMaker(1, 13, 154, V2(8, 0));
                CookieMaker(1, 654, 254, V2(-8, 0));
                CookieMaker(1, 284, 394, V2(0f, -8));
                GateAndWallOneSideMaker(0, new Float[]{280f, 361f});
                GateAndWallOneSideMaker(1, new Float[]{150f, 231f});
                GateAndWallOneSideMaker(2, new Float[]{380f, 461f});
                GateAndWallOneSideMaker(3, new Float[]{250f, 331f});
                StarsMaker(485, 50, 485, 170, V2(0, 0.7f));
                StarsMaker(400, 355, 520, 355, V2(1.4f, 0));
                StarsMaker(75, 290, 75, 370, V2(0, 1.4f));
                break;
            case 15:
                mTimerMax = 1;

                PlatformAndKeyColorMaker(236,460,136,460, 0, 0.9f, V2(-8, 0),0, 577,23);
                // A second color type gives a second platform-key pair in slots 1.
                PlatformAndKeyColorMaker(720,236,720,136, 90, 0.9f, V2(0, -8f),1, 23,317);
                PlatformMovingMaker(330,137,330,240, 90, 0.9f, V2(0, 5), 1f);
                PlatformMovingMaker(410,343,410,240, 90, 0.9f, V2(0, -5), 2.415f);
                CookieMaker(1,13, 100, V2(8, 0));
                CookieMaker(1,100, 13, V2(0f, 8));
                CookieMaker(1,654,307, V2(-8, 0));
                CookieMaker(1,567,394, V2(0, -8));

                GateAndWallOneSideMaker(0, new Float[]{563f, 644f});
                GateAndWallOneSideMaker(1, new Float[]{96f, 177f});
                GateAndWallOneSideMaker(2, new Float[]{96f, 177f});
                GateAndWallOneSideMaker(3, new Float[]{303f, 384f});
                StarsMaker(130, 215, 215, 130, V2(0.7f, -0.7f));
                StarsMaker(572, 227, 487, 312, V2(-0.7f, 0.7f));
                StarsMaker(352, 110, 352, 332, V2(0, 1.4f));
                break;

            case 16:
                mTimerMax = 1;
                // Two diagonals
                PlatformMovingMaker(160,220,260,120, 135, 0.9f, V2(4, -4f), 1.6f);
                PlatformMovingMaker(580,260,480,360, 135, 0.9f, V2(-4, 4f), 1.6f);
                // Two diagonals
                PlatformAndKeyColorMaker(400,360,480,440, 45, 0.6f, V2(6, 6f), 0, 510,189);
                PlatformAndKeyColorMaker(260,40,340,120, 45, 0.6f, V2(6, 6f), 1, 460,139);
                CookieMaker(1,13,204, V2(6, -6));
                CookieMaker(1,334,13, V2(6, 6f));
                CookieMaker(1,654,204, V2(-6, 6));
                CookieMaker(1,334,394, V2(-6, -6));
                GateAndWallOneSideMaker(0, new Float[]{220f, 340f});
                GateAndWallOneSideMaker(1, new Float[]{340f, 470f});
                GateAndWallOneSideMaker(2, new Float[]{400f, 520f});
                GateAndWallOneSideMaker(3, new Float[]{10f, 130f});
                StarsMaker(635, 403, 590, 358, V2(-1.12f, -1.12f));
                StarsMaker(122, 86, 77, 41, V2(-1.12f, -1.12f));
                StarsMaker(200, 330, 300, 230, V2(0.83f, -0.83f));
                break;
            case 17:
                mTimerMax = 1;
                PlatformAndKeyColorMaker(181, 20, 283, 20, 0, 0, V2(8,0),0, 432,404);
                PlatformAndKeyColorMaker(720, 125, 720, 222, 90, 0, V2(0,8f),1, 255,170);
                PlatformMovingMaker(281,240,465,240, 0, 0, V2(4, 0), 1.25f);
                CookieMaker(1,13, 86, V2(8, 0));
                CookieMaker(1,145, 394, V2(0f, -8));
                CookieMaker(1,654, 321, V2(-8, 0));
                CookieMaker(1, 422, 13, V2(0f, 8));

                // Fifth cookie of this level, still within the eight slots.
                CookieMaker(1,245, 394, V2(0f, -8));
                GateAndWallOneSideMaker(0, new Float[]{141f, 222f, 241f, 322f});
                GateAndWallOneSideMaker(1, new Float[]{82f, 163f});
                GateAndWallOneSideMaker(2, new Float[]{418f, 499f});
                GateAndWallOneSideMaker(3, new Float[]{317f, 398f});
                StarsMaker(110, 40, 330, 40, V2(2.6f, 0));
                StarsMaker(550, 125, 550, 325, V2(0, 1.2f));
                StarsMaker(110, 275, 330, 275, V2(2.6f, 0));
                createRune(80, 330, 4);
                break;
            case 18:
                // From level 18 on, scenario 1 uses 1.5 for mTimerMax.
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(583,145,683,45, 135, 0.75f, V2(4,-4f),0, 380,215);
                PlatformMovingMaker(583,335,683,435, 45, 0.75f, V2(2.5f,2.5f), 1f);
                CookieMaker(1,13,204, V2(8, 0));
                CookieMaker(1,654,204, V2(-6, -6f));
                CookieMaker(1,460,13, V2(0f, 7));
                CookieMaker(1,460,394, V2(6f, -6f));
                GateAndWallOneSideMaker(0, new Float[]{400f, 537f});
                GateAndWallOneSideMaker(1, new Float[]{144f, 281f});
                GateAndWallOneSideMaker(2, new Float[]{456f, 537f});
                GateAndWallOneSideMaker(3, null);
                StarsMaker(160, 90, 160, 340, V2(0, 2.08f));
                StarsMaker(275, 340, 275, 90, V2(0, -1.04f));
                StarsMaker(628, 130, 448, 310, V2(-1.125f, 1.125f));
                break;
            case 19:
                mTimerMax = 1.5f;
                PlatformMovingMaker(220,230,420,230, 0, 0, V2(4.5f,0), 1);
                PlatformMovingMaker(520,250,320,250, 0, 0, V2(-4.5f,0), 1);
                PlatformAndKeyColorMaker(420,210,320,210, 0, 0, V2(-8,0),0, 395,260);
                CookieMaker(1,185,394, V2(0, -8f));
                CookieMaker(1,285,13, V2(0, 8f));
                CookieMaker(1, 385,394, V2(0f, -8f));
                CookieMaker(1,485,13, V2(0f, 8f));
                GateAndWallOneSideMaker(0, new Float[]{181f, 262f, 381f, 462f});
                GateAndWallOneSideMaker(1, null);
                GateAndWallOneSideMaker(2, new Float[]{281f, 362f, 481f, 562f});
                GateAndWallOneSideMaker(3, null);
                StarsMaker(485, 340, 215, 340, V2(-2.14f, 0));
                StarsMaker(215, 265, 315, 265, V2(1.79f, 0));
                StarsMaker(485, 125, 385, 125, V2(-1.79f, 0));
                break;
            case 20:
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(324,119,244,199, 135, 0.8f, V2(-4, 4f), 0, 340,295);
                PlatformAndKeyColorMaker(404,279,324,199, 45, 0.8f, V2(-4, -4f), 1, 340,134);
                PlatformMovingMaker(244,280,324,360, 45, 0.8f, V2(4, 4f), 1f);
                PlatformMovingMaker(405,360,485,280, 135, 0.8f, V2(4, -4f), 1f);
                CookieMaker(1,58,13, V2(7, 7f));
                CookieMaker(1,599, 13, V2(-7, 7f));
                CookieMaker(1,58, 394, V2(7, -7f));
                CookieMaker(1,599, 394, V2(-7, -7f));
                GateAndWallOneSideMaker(0, new Float[]{155f, 275f, 461f, 581f});
                GateAndWallOneSideMaker(1, null);
                GateAndWallOneSideMaker(2, new Float[]{155f, 275f, 461f, 581f});
                GateAndWallOneSideMaker(3, null);
                StarsMaker(80, 240, 260, 420, V2(0.75f, 0.75f));
                StarsMaker(620, 240, 440, 420, V2(-1.5f, 1.5f));
                StarsMaker(160, 35, 415, 35, V2(1.06f, 0));
                break;
            case 21: // move on to the second scenario
                // Only a stored value of 0 for (2, 1) is replaced by 4; then scenario 2 level 1 is
                // selected and the head band scene is entered for the game.
                if (Data.getDataLevel(2, 1) == 0) {
                    Data.setDataLevel(2, 1, 4);
                }
                MainActivity._main.setScenario(2); MainActivity._main.setLevel(1);
                goTo(HeadBand.set(eGameState.GAME));
                break;
            default:
                break;
        }
    }

    // Builds the platforms, cookies, gates, stars and runes of the current level.
    private static void onCreateSecondScenarioLevelObjects() {

        // Cases 1 to 20 each build one level; from level 2 on, type 1 and type 2 cookies appear
        // together.
        switch (MainActivity._main.getLevel()) {
            case 1: {
                mTimerMax = 1;
                createTips();
                // Tips are created before the objects; createTips reads the same scenario and
                // level.
                PlatformMovingMaker(665, 229, 665, 329, 90, 0, V2(0, 3), 3);

                CookieMaker(2, 13, 200, V2(8, 0));
                CookieMaker(2, 240, 394, V2(0, -6));

                GateAndWallOneSideMaker(0, new Float[]{236f, 317f});
                GateAndWallOneSideMaker(1, null);
                GateAndWallOneSideMaker(2, new Float[]{236f, 317f});
                GateAndWallOneSideMaker(3, new Float[]{196f, 277f});

                StarsMaker(165, 150, 365, 150, V2(2, 0));
                StarsMaker(530, 130, 530, 330, V2(0, 2));
                StarsMaker(685, 280, 685, 180, V2(0, -1));
            }break;
            case 2: {
                mTimerMax = 1;
                PlatformMovingMaker(585, 270, 505, 190, 45, 0, V2(-4, -4), 3);

                CookieMaker(2, 13, 180, V2(8, 0));
                CookieMaker(2, 13, 270, V2(8, 0));
                CookieMaker(1, 330, 394, V2(0, -6.5f));

                GateAndWallOneSideMaker(0, new Float[]{325f, 407f});
                GateAndWallOneSideMaker(1, null);
                GateAndWallOneSideMaker(2, new Float[]{428f, 510f, 520f, 602f});
                GateAndWallOneSideMaker(3, null);

                StarsMaker(550, 310, 450, 310, V2(-2, 0));
                StarsMaker(450, 410, 550, 410, V2(2, 0));
                StarsMaker(200, 80, 200, 385, V2(0, 2));
            }break;
            case 3: {
                mTimerMax = 1;
                PlatformAndKeyColorMaker(315, 459, 178, 459, 0, 0, V2(-10, 0), 0, 385, 123);
                PlatformMovingMaker(170, 170, 280, 60, 135, 0, V2(4, -4), 2);
                PlatformMovingMaker(170, 385, 75, 290, 45, 0, V2(-4, -4), 4.89f);

                CookieMaker(2, 654, 40, V2(-8, 0));
                CookieMaker(2, 654, 180, V2(-8, 0));
                CookieMaker(1, 375, 394, V2(0, -6));

                GateAndWallOneSideMaker(0, new Float[]{371f, 452f});
                GateAndWallOneSideMaker(1, new Float[]{310f, 395f});
                GateAndWallOneSideMaker(2, new Float[]{138f, 228f, 270f, 360f});
                GateAndWallOneSideMaker(3, new Float[]{36f, 117f, 176f, 257f});

                StarsMaker(30, 30, 30, 117, V2(0, 1));
                StarsMaker(250, 370, 335, 370, V2(1, 0));
                StarsMaker(355, 160, 201, 313, V2(-2.3f, 2.3f));

                createRune(555, 300, 5);
            }break;
            case 4: {
                mTimerMax = 1;
                PlatformAndKeyColorMaker(650, 330, 650, 228, 90, 0, V2(0, -8), 0, 20, 128);
                // toLeft_8 is a vector kept in Constants, used here instead of a pooled V2.
                PlatformAndKeyColorMaker(310, 20, 208, 20, 0, 0, toLeft_8, 1, 670, 301);
                PlatformMovingMaker(110, 420, 180, 350, 135, 0, V2(4, -4), 4.15f);
                PlatformMovingMaker(610, 60, 540, 130, 135, 0, V2(-4, 4), 4.15f);
                PlatformMovingMaker(110, 60, 180, 130, 45, 0, V2(4, 4), 1.8f);
                PlatformMovingMaker(610, 420, 540, 350, 45, 0, V2(-4, -4), 4.15f);

                CookieMaker(2, 13, 291, V2(8, 0));
                CookieMaker(2, 275, 394, V2(0, -8));
                CookieMaker(2, 654, 118, V2(-8, 0));
                CookieMaker(2, 375, 13, V2(0, 8));

                GateAndWallOneSideMaker(0, new Float[]{271f, 352f});
                GateAndWallOneSideMaker(1, new Float[]{286f, 369f});
                GateAndWallOneSideMaker(2, new Float[]{371f, 452f});
                GateAndWallOneSideMaker(3, new Float[]{113f, 196f});

                StarsMaker(100, 225, 195, 225, V2(1, 0));
                StarsMaker(483, 225, 578, 225, V2(1, 0));
                StarsMaker(275, 280, 402, 152, V2(2, -2));
            }break;
            case 5: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(225, 75, 123, 75, 0, 0, V2(-8, 0), 0, 385, 13);
                PlatformAndKeyColorMaker(410, 75, 512, 75, 0, 0,  V2(8, 0), 1, 475, 260);
                PlatformMovingMaker(535, 165, 633, 263, 45, 0.9f, V2(4, 4), 3);

                CookieMaker(2, 13, 150, V2(8.25f, 0));
                CookieMaker(2, 13, 250, V2(8, 0));
                CookieMaker(1, 190, 394, V2(0, -6));
                CookieMaker(1, 375, 394, V2(0, -6));

                GateAndWallOneSideMaker(0, new Float[]{186f, 267f, 371f, 452f});
                GateAndWallOneSideMaker(1, new Float[]{146f, 227f});
                GateAndWallOneSideMaker(2, new Float[]{450f, 540f, 550f, 637f});
                GateAndWallOneSideMaker(3, null);

                StarsMaker(175, 20, 238, 20, V2(1, 0));
                StarsMaker(460, 345, 600, 345, V2(1.1f, 0));
                StarsMaker(485, 410, 475, 410, V2(-0.3f, 0));
            }break;
            case 6: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(20, 337, 20, 240, 90, 0, V2(0, -8), 0, 80, 105);
                PlatformAndKeyColorMaker(70, 129, 70, 240, 90, 0, V2(0, 8), 1, 140, 310);
                PlatformMovingMaker(345, 125, 426, 206, 45, 0, V2(5, 5), 3);

                CookieMaker(2, 13, 195, V2(8, 0));
                CookieMaker(2, 260, 394, V2(0, -6));
                CookieMaker(2, 654, 80, V2(-8, 0));
                CookieMaker(1, 654, 300, V2(-8, 0));

                GateAndWallOneSideMaker(0, new Float[]{256f, 446f});
                GateAndWallOneSideMaker(1, new Float[]{191f, 272f});
                GateAndWallOneSideMaker(2, new Float[]{348f, 438f});
                GateAndWallOneSideMaker(3, new Float[]{80f, 185f, 296f, 377f});

                StarsMaker(345, 20, 408, 20, V2(1, 0));
                StarsMaker(18, 70, 18, 133, V2(0, 1));
                StarsMaker(370, 410, 489, 410, V2(1.5f, 0));
            }break;
            case 7: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(100, 365, 176, 289, 135, 0, V2(6, -6), 0, 645, 410);
                PlatformAndKeyColorMaker(675, 365, 570, 365, 0, 0,  V2(-10, 0), 1, 280, 50);
                PlatformMovingMaker(330, 185, 216, 71, 45, 0, V2(-4, -4), 3);
                PlatformMovingMaker(417, 185, 531, 71, 135, 0, V2(4, -4), 3);
                // Two static platforms near the left and right edges, at 135 and 45 degrees.
                PlatformStaticMaker(40, 185, 135, .7f);
                PlatformStaticMaker(690, 185, 45, .7f);

                CookieMaker(2, 270, 394, V2(0, -8));
                CookieMaker(2, 399, 394, V2(0, -8));
                CookieMaker(2, 654, 60, V2(-8, 0));

                GateAndWallOneSideMaker(0, new Float[]{266f, 347f, 395f, 476f});
                GateAndWallOneSideMaker(1, null);
                // Three gates: walls 0-20, 110-520, 610-630 and from 720 to the end of the side.
                GateAndWallOneSideMaker(2, new Float[]{20f, 110f, 520f, 610f, 630f, 720f});
                GateAndWallOneSideMaker(3, new Float[]{56f, 137f, 296f, 390f});

                StarsMaker(50, 425, 145, 425, V2(1.5f, 0));
                StarsMaker(417, 30, 417, 60, V2(0, 0.5f));
                StarsMaker(50, 240, 50, 288, V2(0, 1));
            }break;
            case 8: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(265, 330, 329, 266, 135, 0, V2(5, -5), 0, 550, 190);
                // Both type 0 platforms get a key at (550, 190); each pair still takes its own
                // slots.
                PlatformAndKeyColorMaker(465, 130, 401, 194, 135, 0, V2(-5, 5), 0, 550, 190);
                PlatformAndKeyColorMaker(110, 65, 237, 192, 45, 0, V2(10, 10), 1, 415, 370);
                PlatformMovingMaker(515, 100, 235, 382, 135, 0, V2(-2.5f, 2.5f), 2);

                CookieMaker(2, 13, 205, V2(10, 0));
                CookieMaker(2, 310, 394, V2(0, -8));
                CookieMaker(2, 654, 180, V2(-10, 0));
                CookieMaker(2, 345, 13, V2(0, 10));

                GateAndWallOneSideMaker(0, new Float[]{215f, 340f});
                GateAndWallOneSideMaker(1, new Float[]{260f, 350f});
                GateAndWallOneSideMaker(2, new Float[]{180f, 275f, 390f, 485f});
                GateAndWallOneSideMaker(3, new Float[]{290f, 380f});

                StarsMaker(80, 315, 185, 315, V2(1.5f, 0));
                StarsMaker(185, 432, 232, 432, V2(1, 0));
                StarsMaker(165, 20, 250, 20, V2(1.4f, 0));
            }break;
            case 9: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(241, 325, 369, 197, 135, 0, V2(10, -10), 0, 563, 190);
                PlatformAndKeyColorMaker(497, 425, 369, 297, 45, 0, V2(-10, -10), 1, 124, 290);
                PlatformAndKeyColorMaker(497, 225, 369, 97, 45, 0, V2(-10, -10), 2, 563, 390);

                CookieMaker(2, 13, 80, V2(8, 0));
                CookieMaker(2, 654, 180, V2(-8, 0));
                CookieMaker(2, 13, 280, V2(8, 0));
                CookieMaker(2, 654, 380, V2(-8, 0));

                GateAndWallOneSideMaker(0, new Float[]{141f, 231f, 499f, 589f});
                GateAndWallOneSideMaker(1, new Float[]{240f, 330f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, new Float[]{135f, 230f, 376f, 457f});

                StarsMaker(540, 25, 604, 25, V2(1, 0));
                StarsMaker(80, 25, 239, 25, V2(1, 0));
                StarsMaker(650, 270, 650, 334, V2(0, 1));
            }break;
            case 10: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(640, 340, 640, 212, 90, 0, V2(0, -10), 0, 135, 100);
                PlatformAndKeyColorMaker(210, 65, 305, 160, 45, 0, V2(8, 8), 1, 475, 310);
                PlatformAndKeyColorMaker(575, 80, 677, 182, 45, .7f, V2(8, 8), 2, 275, 23);
                PlatformMovingMaker(425, 125, 475, 75, 135, .7f, V2(2, -2), 3);
                PlatformStaticMaker(425, 185, 45, .7f);
                PlatformStaticMaker(170, 245, 45, .7f);

                CookieMaker(1, 13, 300, V2(8, 0));
                CookieMaker(2, 265, 394, V2(0, -10));
                CookieMaker(2, 365, 394, V2(0, -10));
                CookieMaker(2, 465, 394, V2(0, -10));

                GateAndWallOneSideMaker(0, new Float[]{158f, 247f, 261f, 342f, 461f, 542f});
                GateAndWallOneSideMaker(1, new Float[]{60f, 150f, 296f, 377f});
                GateAndWallOneSideMaker(2, new Float[]{500f, 590f});
                GateAndWallOneSideMaker(3, null);

                StarsMaker(540, 90, 540, 115, V2(0, 0.5f));
                StarsMaker(550, 410, 598, 410, V2(1, 0));
                StarsMaker(657, 310, 657, 374, V2(0, 1));
            }break;
            case 11: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(710, 166, 710, 311, 90, 0, V2(0, 11), 0, 440, 60);
                PlatformAndKeyColorMaker(723, 311, 723, 166, 90, 0,  V2(0, -11), 1, 440, 360);
                PlatformAndKeyColorMaker(200, 166, 200, 307, 90, 0,  V2(0, 11), 2, 230, 140);
                PlatformMovingMaker(420, 196, 535, 81, 135, 0, V2(4, -4), 3.2f);
                PlatformMovingMaker(420, 275, 535, 390, 45, 0, V2(4, 4), 7.3f);

                CookieMaker(2, 13, 130, V2(8, 0));
                CookieMaker(2, 13, 275, V2(8, 0));
                CookieMaker(2, 635, 200, V2(-8, 0));
                CookieMaker(1, 220, 394, V2(0, -6));

                GateAndWallOneSideMaker(0, new Float[]{216f, 297f, 350f, 480f});
                GateAndWallOneSideMaker(1, new Float[]{126f, 207f, 271f, 352f});
                GateAndWallOneSideMaker(2, new Float[]{350f, 490f});
                GateAndWallOneSideMaker(3, null);

                StarsMaker(345, 20, 504, 20, V2(2.5f, 0));
                StarsMaker(305, 60, 305, 394, V2(0, 1.5f));
                StarsMaker(562, 300, 562, 364, V2(0, 1));
            }break;
            case 12: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(255, 155, 383, 155, 0, 0, V2(10, 0), 0, 605, 80);
                PlatformAndKeyColorMaker(400, 255, 528, 255, 0, 0,  V2(10, 0), 1, 230, 80);
                PlatformAndKeyColorMaker(545, 155, 673, 155, 0, 0,  V2(10, 0), 2, 375, 180);

                CookieMaker(2, 220, 394, V2(0, -8));
                CookieMaker(2, 365, 394, V2(0, -8));
                CookieMaker(2, 510, 394, V2(0, -8));
                CookieMaker(2, 13, 70, V2(10, 0));
                CookieMaker(2, 654, 170, V2(-10, 0));

                GateAndWallOneSideMaker(0, new Float[]{216f, 297f, 361f, 442f, 506f, 587f});
                GateAndWallOneSideMaker(1, new Float[]{66f, 147f});
                GateAndWallOneSideMaker(2, null);
                GateAndWallOneSideMaker(3, new Float[]{166f, 247f});

                StarsMaker(180, 35, 543, 35, V2(2, 0));
                StarsMaker(155, 250, 155, 97, V2(0, -1.5f));
                StarsMaker(130, 320, 578, 320, V2(3, 0));

                createRune(80, 290, 6);
            }break;
            case 13: {
                mTimerMax = 1.5f;
                createTips();
                PlatformAndKeyColorMaker(362, 133, 362, 245, 90, 0, V2(0, 8), 0, 590, 104);
                PlatformAndKeyColorMaker(378, 133, 378, 245, 90, 0, V2(0, 8), 1, 545, 348);
                // Two rotating platforms, whose backs become touch areas.
                PlatformRotatingMaker(170, 293, 0);
                PlatformRotatingMaker(570, 293, 0);

                CookieMaker(2, 178, 394, V2(0, -8));
                CookieMaker(2, 580, 13, V2(0, 8));
                CookieMaker(1, 13, 94, V2(8, 0));

                GateAndWallOneSideMaker(0, new Float[]{174f, 255f});
                GateAndWallOneSideMaker(1, new Float[]{90f, 171f, 235f, 320f});
                GateAndWallOneSideMaker(2, new Float[]{486f, 570f, 576f, 657f});
                GateAndWallOneSideMaker(3, null);

                StarsMaker(490, 415, 615, 415, V2(1.5f, 0));
                StarsMaker(285, 310, 417, 310, V2(0.75f, 0));
                StarsMaker(635, 200, 400, 200, V2(-2, 0));
            }break;
            case 14: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(225, 239, 225, 135, 90, 0, V2(0, -8), 0, 330, 110);
                PlatformAndKeyColorMaker(240, 343, 240, 239, 90, 0, V2(0, -8), 1, 630, 305);

                PlatformRotatingMaker(410, 420, 45);
                PlatformRotatingMaker(515, 420, 135);
                PlatformRotatingMaker(655, 420, 135);
                PlatformRotatingMaker(130, 365, 45);

                PlatformMovingMaker(720, 139, 720, 244, 90, 0, V2(0, 5), 1.5f);

                CookieMaker(2, 13, 100, V2(8, 0));
                CookieMaker(1, 13, 204, V2(8, 0));
                CookieMaker(2, 320, 13, V2(0, 10));
                CookieMaker(2, 520, 13, V2(0, 10));

                GateAndWallOneSideMaker(0, new Float[]{580f, 670f});
                GateAndWallOneSideMaker(1, new Float[]{96f, 177f, 200f, 281f});
                GateAndWallOneSideMaker(2, new Float[]{90f, 180f, 316f, 396f});
                GateAndWallOneSideMaker(3, null);

                StarsMaker(370, 315, 515, 315, V2(1.5f, 0));
                StarsMaker(190, 415, 240, 415, V2(1, 0));
                StarsMaker(265, 140, 265, 200, V2(0, 1.5f));
            }break;
            case 15: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(295, 340, 177, 340, 0, 0, V2(-10, 0), 0, 270, 155);
                PlatformAndKeyColorMaker(160, 18, 280, 18, 0, 0, V2(10, 0), 1, 270, 355);
                PlatformRotatingMaker(103, 195, 0);
                PlatformRotatingMaker(625, 290, 0);
                PlatformRotatingMaker(103, 395, 0);
                PlatformMovingMaker(355, 395, 451, 299, 135, 0, V2(2, -2), 2);

                CookieMaker(2, 125, 28, V2(0, 10));
                CookieMaker(2, 532, 28, V2(0, 10));
                CookieMaker(1, 532, 394, V2(-8, -8));
                CookieMaker(2, 260, 28, V2(0, 10));

                GateAndWallOneSideMaker(0, new Float[]{110f, 210f});
                GateAndWallOneSideMaker(1, new Float[]{155f, 240f});
                GateAndWallOneSideMaker(2, new Float[]{121f, 215f, 256f, 337f});
                GateAndWallOneSideMaker(3, new Float[]{245f, 330f});

                StarsMaker(60, 250, 60, 314, V2(0, 1.5f));
                StarsMaker(212, 370, 212, 417, V2(0, 1.5f));
                StarsMaker(315, 255, 414, 156, V2(1.5f, -1.5f));

                createRune(580, 90, 7);
            }break;
            case 16: {
                mTimerMax = 1.5f;
                PlatformRotatingMaker(370, 240, 0);
                PlatformRotatingMaker(300, 70, 90);
                PlatformRotatingMaker(440, 70, 135);
                PlatformRotatingMaker(300, 410, 135);
                PlatformRotatingMaker(440, 410, 90);
                PlatformAndKeyColorMaker(65, 70, 165, 70, 0, .8f, V2(8, 0), 0, 260, 215);
                PlatformAndKeyColorMaker(675, 410, 574, 410, 0, .8f, V2(-8, 0), 1, 140, 93);

                CookieMaker(2, 13, 204, V2(10, 0));
                CookieMaker(2, 654, 204, V2(-10, 0));
                CookieMaker(1, 130, 394, V2(0, -9));
                CookieMaker(1, 538, 13, V2(0, 9));

                GateAndWallOneSideMaker(0, new Float[]{126f, 207f});
                GateAndWallOneSideMaker(1, new Float[]{70f, 160f, 320f, 410f});
                GateAndWallOneSideMaker(2, new Float[]{534f, 615f});
                GateAndWallOneSideMaker(3, new Float[]{70f, 160f, 320f, 410f});

                StarsMaker(50, 320, 50, 420, V2(0, 1.5f));
                StarsMaker(680, 135, 210, 135, V2(-1.2f, 0));
                StarsMaker(210, 308, 680, 308, V2(2, 0));
            }break;
            case 17: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(460, 240, 560, 140, 135, 1, V2(8, -8), 0, 255, 35);
                PlatformAndKeyColorMaker(20, 439, 20, 339, 90, .5f, V2(0, -6), 1, 538, 395);
                PlatformAndKeyColorMaker(35, 339, 35, 439, 90, .5f, V2(0, 8), 2, 538, 213);
                PlatformRotatingMaker(300, 240, 90);
                PlatformStaticMaker(220, 65, 135, .7f);
                PlatformStaticMaker(220, 415, 45, .7f);

                CookieMaker(2, 13, 103, V2(10, 0));
                CookieMaker(2, 13, 203, V2(10, 0));
                CookieMaker(2, 654, 203, V2(-10, 0));
                CookieMaker(1, 654, 303, V2(-8, 0));

                GateAndWallOneSideMaker(0, new Float[]{315f, 405f, 450f, 590f});
                GateAndWallOneSideMaker(1, new Float[]{99f, 179f});
                GateAndWallOneSideMaker(2, new Float[]{315f, 405f, 470f, 560f});
                GateAndWallOneSideMaker(3, new Float[]{299f, 379f});

                StarsMaker(350, 15, 550, 15, V2(1.5f, 0));
                StarsMaker(650, 40, 680, 150, V2(0, 1));
                StarsMaker(420, 420, 300, 420, V2(-1, 0));
            }break;
            case 18: {
                mTimerMax = 1.5f;
                PlatformRotatingMaker(320, 190, 90);
                PlatformRotatingMaker(320, 290, 0);
                PlatformRotatingMaker(420, 190, 0);
                PlatformRotatingMaker(420, 290, 90);
                PlatformAndKeyColorMaker(590, 50, 690, 150, 45, .8f, V2(8, 8), 0, 55, 265);
                PlatformAndKeyColorMaker(150, 430, 50, 330, 45, .8f, V2(-8, -8), 1, 525, 55);

                CookieMaker(2, 13, 13, V2(7, 7));
                CookieMaker(2, 307, 394, V2(7, -7));
                CookieMaker(2, 354, 13, V2(-7, 7));
                CookieMaker(2, 654, 394, V2(-7, -7));

                // {590, 740} ends at 740, so a 740-long side gets no trailing wall.
                GateAndWallOneSideMaker(0, new Float[]{590f, 740f});
                // {0, 125} starts at 0, so no leading wall is built.
                GateAndWallOneSideMaker(1, new Float[]{0f, 125f});
                GateAndWallOneSideMaker(2, new Float[]{0f, 150f});
                GateAndWallOneSideMaker(3, new Float[]{355f, 480f});

                StarsMaker(620, 300, 620, 150, V2(0, -2));
                StarsMaker(510, 110, 510, 330, V2(0, 1.5f));
                StarsMaker(135, 30, 135, 330, V2(0, 1.5f));
            }break;
            case 19: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(720, 247, 720, 337, 90, .85f, V2(0, 7), 0, 525, 395);
                PlatformAndKeyColorMaker(357, 423, 357, 333, 90, .85f, V2(0, -7), 1, 525, 224);
                PlatformAndKeyColorMaker(475, 333, 475, 423, 90, .85f, V2(0, 7), 2, 355, 24);

                PlatformRotatingMaker(535, 335, 0);
                PlatformRotatingMaker(355, 135, 0);

                PlatformMovingMaker(145, 220, 187, 262, 45, .7f, V2(3, 3), 1.5f);

                CookieMaker(2, 13, 100, V2(10, 0));
                CookieMaker(2, 193, 13, V2(0, 8));
                CookieMaker(2, 654, 300, V2(-10, 0));
                CookieMaker(1, 13, 394, V2(10, 0));
                CookieMaker(2, 654, 100, V2(-10, 0));

                GateAndWallOneSideMaker(0, new Float[]{257f, 347f, 364f, 454f, 545f, 635f});
                GateAndWallOneSideMaker(1, new Float[]{202f, 292f, 391f, 468f});
                GateAndWallOneSideMaker(2, new Float[]{189f, 340f, 370f, 460f, 545f, 635f});
                GateAndWallOneSideMaker(3, null);

                StarsMaker(420, 50, 550, 50, V2(2, 0));
                StarsMaker(630, 210, 630, 238, V2(0, 1));
                StarsMaker(130, 340, 356, 227, V2(1.5f, -0.75f));
            }break;
            case 20: {
                mTimerMax = 1.5f;
                PlatformAndKeyColorMaker(320, 140, 420, 240, 45, 0, V2(8, 8), 0, 185, 404);
                PlatformAndKeyColorMaker(420, 140, 320, 240, 135, 0, V2(-8, 8), 1, 425, 185);
                PlatformRotatingMaker(520, 140, 45);
                PlatformAndKeyColorMaker(220, 240, 120, 140, 45, 0, V2(-8, -8), 2, 395, 23);
                PlatformStaticMaker(220, 140, 135, 0);
                PlatformRotatingMaker(320, 340, 45);
                // This second type 0 pair places its key at (185, 404), the same spot as the first
                // pair.
                PlatformAndKeyColorMaker(520, 240, 620, 140, 135, 0, V2(8, -8), 0, 185, 404);
                PlatformRotatingMaker(420, 340, 135);

                CookieMaker(2, 285, 13, V2(0, 8));
                CookieMaker(2, 13, 204, V2(10, 0));
                CookieMaker(2, 654, 204, V2(-10, 0));
                CookieMaker(2, 385, 394, V2(0, -10));

                GateAndWallOneSideMaker(0, new Float[]{380f, 510f});
                GateAndWallOneSideMaker(1, new Float[]{345f, 445f});
                GateAndWallOneSideMaker(2, new Float[]{110f, 200f, 540f, 630f});
                GateAndWallOneSideMaker(3, new Float[]{345f, 445f});

                StarsMaker(270, 415, 285, 415, V2(1, 0));
                StarsMaker(480, 40, 480, 20, V2(0, -1));
                StarsMaker(345, 250, 360, 250, V2(1, 0));
            }break;
            case 21: {
                // Case 21 builds no level objects. goTo runs first, and then the main menu records
                // its LEVELS state for setPreference to lay out. mTimerMax is not touched, so it
                // stays at the 0 that variablesSetToZero set.
                goTo(MainMenu.get());
                MainMenu.setState(MainMenu.MenuState.LEVELS);
            }break;
            default:
                break;
        }
    }

    private static void onCreateThirdScenarioLevelObjects()
    {
        // Only levels 1 to 4, 8, 16 and 17 have cases; other levels add no objects.
        switch (MainActivity._main.getLevel()){
            case 1:{
                mTimerMax = 1.5f;
                CookieMaker(1, 114f, 394f, V2(0f, -8f));
                CookieMaker(1, 283f, 394f, V2(0f, -8f));
                CookieMaker(2, 424f, 394f, V2(0f, -8f));
                CookieMaker(2, 593f, 394f, V2(0f, -8f));

                // Four gates on one side: walls 0-30, 111-135, 280-340, 421-509 and from 590 to
                // the end of the side.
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
                // Destroyable platform; only an armored cookie breaks it.
                PlatformDestroyableMaker(627f, 65f, 0f, 0.8f);

                PlatformAndKeyColorMaker(235f, 180f, 145f, 180f, 0f, 0.8f, V2(-8f, 0f), 0, 434f, 110f);
                PlatformAndKeyColorMaker(235f, 200f, 145f, 200f, 0f, 0.8f, V2(-8f, 0f), 1, 293f, 110f);

            }break;

            case 2:{
                mTimerMax = 1.5f;
                CookieMaker(2, 191f, 394f, V2(0f, -8f));
                CookieMaker(2, 320f, 394f, V2(0f, -8f));
                CookieMaker(1, 407f, 394f, V2(0f, -8f));
                CookieMaker(2, 536f, 394f, V2(0f, -8f));

                // One long gate from 37 to 603.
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

                // The level's artifact; the contact listener picks it up when a cookie reaches it.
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

                // Armor is attached straight to the scene, not to a layer.
                mGameScene.attachChild(mArmor);

                // касание этой области активирует броню или возвращает её на место
                Rectangle armorPlace = new Rectangle(3f, 200f, 80f, 80f, MainActivity._main.getVertexBufferObjectManager()){
                    @Override
                    public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                                 float pTouchAreaLocalX, float pTouchAreaLocalY) {

                        if (pSceneTouchEvent.isActionUp()) {

                            if (!mArmor.isActivate()) mArmor.activate();
                            else mArmor.inPlace();
                        }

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

                // Two diagonal moving platforms, one rotating platform at 180 degrees and the
                // armor on the scene.
                PlatformMovingMaker(517f, 70f,   658f, 211f, 45f, 0f, V2(4f, 4f), 3f);
                PlatformMovingMaker(599f, 175f,   458f, 316f, 135f, 0f, V2(-4f, 4f), 3f);
                PlatformRotatingMaker(235f, 100f, 180f);

                mGameScene.attachChild(mArmor);
            }
            default:break;
        }
    }

    /**
     * Applies scenario textures first, then calls the builder for scenario 1, 2 or 3; any other
     * scenario adds no objects.
     */
    private static void CreateGameObjects(){

        applyScenarioTexturesChanges();

        switch (MainActivity._main.getScenario()){
            case 1: onCreateFirstScenarioLevelObjects();break;
            case 2: onCreateSecondScenarioLevelObjects();break;
            case 3: onCreateThirdScenarioLevelObjects();break;
        }
    }

    /**
     * Starts the current level. Clearing, building, the butterfly timer, wait frames and the start
     * area run later on the update thread between frames, while the level text, start sound and
     * mState change happen at once on the calling thread.
     */
    public static void onCreateLevel(){

        // clearing game sprites if they were created on a previous level
        // добавляем функции в очередь другого потока где выполняем действия над спрайтами
        MainActivity._main.runOnUpdateThread(new Runnable() {
            @Override
            public void run()
            {
                // Clearing first empties the slots that the builders fill from index 0.
                clearGameObjects();
                CreateGameObjects();
                // clearGameObjects unregisters the butterfly timer, so it is started anew for each
                // level.
                flitterButterfly(); // запускает функцию полета бабочки
                showWaitTimers();

                // touch scene for starting
                mGameScene.unregisterTouchArea(mTouchForStart);
                // Unregistering first keeps the area from being registered twice when it was still
                // registered.
                mGameScene.registerTouchArea(mTouchForStart);
            }
        });

        updateAndShowLevelText();

        if (MainActivity._main.isSound())
            AllTextures.mStartLevel.play();

        // Set right away, before the posted build has run.
        mState = PREPAIR_GAME_PART;
        return;
    }

    /**
     * Returns every object of the current level to its starting state without rebuilding, and
     * makes the runes invisible again.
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

        for (int i = 0; i < LAYER_RUNES.getChildCount(); i++) {
            LAYER_RUNES.getChildByIndex(i).setAlpha(0f); // делаем руны невидимыми
        }

    }

    /**
     * Resets the current level for another try without rebuilding it. A pending check timer is
     * stopped so the aborted run can no longer turn check on, the start area is re-armed, state
     * and picked stars go back to the start, wait frames and hints return, and an interstitial ad
     * shows unless ADDSREMOVER is bought.
     */
    public static void restartLevel()
    {

        if (mCheckTimer != null && mCheckTimer.isRegistered())
        {
            mCheckTimer.setRegister(false);
            MainActivity._main.getEngine().unregisterUpdateHandler(mCheckTimer);
        }

        mGameLight.setNeutral(0f);

        // touch scene for starting
        mGameScene.unregisterTouchArea(mTouchForStart);
        mGameScene.registerTouchArea(mTouchForStart);

        check = false;

        mState = PREPAIR_GAME_PART;

        mPickedStarCount = 0;
        restartGameObjects();
        showWaitTimers();

        if (!eItem.ADDSREMOVER.isBought())
            MainActivity._main.showAd(AdType.INTERSTITIAL);

        showTutorial();

        return;
    }

    /**
     * Nulls array slots only up to each count, which covers every filled slot since the makers
     * fill slots at the count; then resets the counts, picked stars, mTimerMax, check and the
     * timer reference, and returns mState to the prepare part.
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
        mCheckTimer = null;

        mState = PREPAIR_GAME_PART;
    }

	/**
	 * Removes every object the level builders made, unregisters their touch areas and both timers,
	 * then resets the counters. The removal loops read the counts, so variablesSetToZero runs
	 * last.
	 */
	private static void clearGameObjects() {
		if (mCheckTimer != null && mCheckTimer.isRegistered()) {
			mCheckTimer.setRegister(false);
			MainActivity._main.getEngine().unregisterUpdateHandler(mCheckTimer);
		}
		// Stops the butterfly's repeating timer; onCreateLevel starts a new one for the next
		// level.
		MainActivity._main.getEngine().unregisterUpdateHandler(mButterflyTimer);

		for (int i = 0; i < mCookieNumber; i++)
		{
			mGameScene.unregisterTouchArea(CookieSprite[i].getTimer());
			CookieSprite[i].remove();
		}

		for (int i = 0; i < mPlatformNumber; i++)
		{
			PlatformSprite[i].remove();
			if (PlatformSprite[i] instanceof PlatformRotating)
				mGameScene.unregisterTouchArea(PlatformSprite[i]
						.getPlatformBack());
		}

		for (int i = 0; i < mStarNumber; i++)
		{
			StarSprite[i].remove();
		}

		for (int i = 0; i < mKeyNumber; i++)
		{
			KeySprite[i].remove();
		}

		for (int i = 0; i < Walls.size(); i++)
		{
			Walls.get(i).remove();
		}

		for (int i = 0; i < Gates.size(); i++)
		{
			Gates.get(i).remove();
		}
		for (int i = 0; i < mTutorial.size(); i++)
		{
			mTutorial.get(i).detachSelf();
		}

		// Runes are detached outright; createRune makes new ones for the next level.
		LAYER_RUNES.detachChildren();
		LAYER_RUNES.setIgnoreUpdate(true);
		LAYER_RUNES.setVisible(false);

		if (mArtifact != null) mArtifact.remove();

		Walls.clear();
		Gates.clear();
		mTutorial.clear();

		variablesSetToZero();
	}

	/**
	 * Starts a run: the start area stops taking taps, wait frames and hints go away, each cookie
	 * starts, and a one-shot timer turns check on after the longest cookie wait. Waits of 0.5 and
	 * 1.2 s give 1.2001 s; before then instantLose only marks cookies, and the loss is seen once
	 * check is true.
	 */
	public static void onStartActionPart() {

		mState = ACTION_GAME_PART;
		mGameScene.unregisterTouchArea(mTouchForStart);
		hideWaitTimers();
		hideTutorial();

		for (int i = 0; i < mCookieNumber; i++)
		{
			CookieSprite[i].start();
		}

		MainActivity._main.getEngine().registerUpdateHandler(
				mCheckTimer = new TimerHandler(0.0001f + maxWaitTimer(), false,
						new ITimerCallback() {
							@Override
							public void onTimePassed(TimerHandler zTimerHandler) {
								// A restart in the meantime puts mState back to the prepare part,
								// so a late callback leaves check off.
								if (mState != PREPAIR_GAME_PART)
									check = true;
								mCheckTimer.setRegister(false);
							}
						}));
		// The flag lets restartLevel and clearGameObjects see that the timer is still pending; the
		// callback clears it when it fires.
		mCheckTimer.setRegister(true);

	}

	/**
	 * Ends a run. check goes false so the scene stops testing, and mState becomes the final part,
	 * which the restart button refuses. A win plays the end sound, attaches the end field, saves
	 * picked stars, raises the level number and fades runes in; a loss plays the lose sound and
	 * starts the main light with code 0.
	 */
	public static void onStartFinalPart(boolean win) {
		check = false;
		mState = FINAL_GAME_PART;

		if (win) {
			if (MainActivity._main.isSound()) AllTextures.mEndGame.play();
			mFieldEnd = FieldEndGame.create(win);
			LAYER_STARS_AND_FINAL.attachChild(mFieldEnd);

			StarSaver.SaveStars(mPickedStarCount);
			// The level number rises at once, so the next build reads the following level.
			MainActivity._main.setLevel(MainActivity._main.getLevel() + 1);

			for (int i = 0; i < LAYER_RUNES.getChildCount(); i++)
			{
				LAYER_RUNES.getChildByIndex(i).registerEntityModifier(
						new AlphaModifier(1, 0, 1));
			}

		} else {
			if (MainActivity._main.isSound()) AllTextures.mLose.play();
			mMainFieldLight.setLight(1, 1, 0);

		}

		// Star slots 0 to 2: on a win a picked star goes to the chest, and every other star gets
		// fallDown with 0, 0.1 and 0.2 for slots 0, 1 and 2.
		for (int i = 0; i < 3; i++)
		{
			if (win && StarSprite[i].isPicked()) StarSprite[i].inChest();
			else

				StarSprite[i].fallDown(i / 10f);

		}
	}

	/**
	 * Matches a pair of type tags in either order: ("COOKIE", "STAR") matches A tagged COOKIE with
	 * B tagged STAR and the reverse. Tags are compared with equals, and a body without user data
	 * returns false.
	 */
	private static boolean isCollision(Fixture fixtureA, Fixture fixtureB, String type1,
			String type2) {
		boolean r = false;
		Object[] objectinfoA = (Object[]) fixtureA.getBody().getUserData();
		Object[] objectinfoB = (Object[]) fixtureB.getBody().getUserData();
		if (fixtureA.getBody().getUserData() == null
				|| fixtureB.getBody().getUserData() == null) return false;
		if ((objectinfoA[0].equals(type1) && objectinfoB[0].equals(type2))
				|| (objectinfoA[0].equals(type2) && objectinfoB[0].equals(type1)))
			r = true;

		return r;
	}

	/**
	 * Returns the cookie stored at index 2 of whichever body is tagged COOKIE, preferring fixture
	 * A, or null; for two cookies only A's is returned.
	 */
	private static Cookie getCookieFromCollision(Fixture fixtureA, Fixture fixtureB) {
		Cookie cookie = null;
		Object[] objectinfoA = (Object[]) fixtureA.getBody().getUserData();
		Object[] objectinfoB = (Object[]) fixtureB.getBody().getUserData();
		if (objectinfoA[0] == "COOKIE") cookie = (Cookie) objectinfoA[2];
		else if (objectinfoB[0] == "COOKIE")
			cookie = (Cookie) objectinfoB[2];

		return cookie;
	}

	/**
	 * Returns the platform stored at index 2 of the body tagged PLATFORM, preferring fixture A, or
	 * null.
	 */
	private static Platform getPlatformFromCollision(Fixture fixtureA, Fixture fixtureB) {
		Platform platform = null;
		Object[] objectinfoA = (Object[]) fixtureA.getBody().getUserData();

		Object[] objectinfoB = (Object[]) fixtureB.getBody().getUserData();
		if (objectinfoA[0] == "PLATFORM")
			platform = (Platform) objectinfoA[2];
		else if (objectinfoB[0] == "PLATFORM")
			platform = (Platform) objectinfoB[2];

		return platform;
	}

	/**
	 * Reads one fixture: when index 1 holds the OATMEAL_COOKIE tag the cookie at index 2 is
	 * returned, otherwise null.
	 */
	private static CookieOatmeal getCookieOatmealFromCollision(Fixture fixture) {
		CookieOatmeal cookieoatmeal = null;
		Object[] objectinfo;
		objectinfo = (Object[]) fixture.getBody().getUserData();

		if (objectinfo[1] == "OATMEAL_COOKIE")
			cookieoatmeal = (CookieOatmeal) objectinfo[2];
		return cookieoatmeal;
	}

	/**
	 * Stars keep themselves at index 1 of their user data, not at index 2.
	 */
	private static Star getStarFromCollision(Fixture fixtureA, Fixture fixtureB) {
		Star star = null;
		Object[] objectinfoA = (Object[]) fixtureA.getBody().getUserData();
		Object[] objectinfoB = (Object[]) fixtureB.getBody().getUserData();
		if (objectinfoA[0] == "STAR") star = (Star) objectinfoA[1];
		else if (objectinfoB[0] == "STAR") star = (Star) objectinfoB[1];
		return star;
	}

	/**
	 * Keys, like stars, are stored at index 1.
	 */
	private static KeyColor getKeyColorFromCollision(Fixture fixtureA, Fixture fixtureB) {
		KeyColor keycolor = null;
		Object[] objectinfoA = (Object[]) fixtureA.getBody().getUserData();
		Object[] objectinfoB = (Object[]) fixtureB.getBody().getUserData();
		if (objectinfoA[0] == "KEY")
			keycolor = (KeyColor) objectinfoA[1];
		else if (objectinfoB[0] == "KEY") keycolor = (KeyColor) objectinfoB[1];
		return keycolor;
	}

	/**
	 * Sets the big text to the localized word, a newline and the pack-level pair, e.g. pack 2
	 * level 13 ends in 2-13, and fades it in over 0.5 s, holds 1 s and fades it out over 0.5 s.
	 * The small number is centered on x = -30, the middle of the -60..0 strip: width 40 places it
	 * at x = -50.
	 */
	private static void updateAndShowLevelText() {
		mLevelText.setText(Utils.text(R.string.level) + "\n"
				+ MainActivity._main.Pack_Number + "-"
				+ MainActivity._main.Level_Number);
		mLevelText.registerEntityModifier(new SequenceEntityModifier(
				new AlphaModifier(0.5f, 0, 1), new AlphaModifier(1, 1, 1),
				new AlphaModifier(0.5f, 1, 0)));

		mLevelTextUp.setText(MainActivity._main.Pack_Number + "-"
				+ MainActivity._main.Level_Number);
		mLevelTextUp.setPosition(-30 - mLevelTextUp.getWidth() / 2, 6);
	}

	/**
	 * Puts every cookie in state 1, the state checkForLose looks for; the loss is reported on the
	 * next frame on which check is true.
	 */
	public static void instantLose() {
		for (int i = 0; i < mCookieNumber; i++)
		{
			CookieSprite[i].setState(1);
		}
	}

	/**
	 * Scales physics meters by the Pix constant; CreateCookieParts uses it for contact points.
	 */
	public static float metersToPixels(float meters) {
		return Pix * meters;
	}

	/**
	 * Longest wait among the cookies of the current level; slot 0 is read first, so the level
	 * needs at least one cookie. Waits of 0.3, 1.0 and 0.6 give 1.0.
	 */
	public static float maxWaitTimer() {
		Float max = CookieSprite[0].getWaitT();
		for (int i = 1; i < mCookieNumber; i++)
			if (CookieSprite[i].getWaitT() > max)
				max = CookieSprite[i].getWaitT();
		return max;
	}

	/**
	 * Hands vanish and stop updating at once; every other hint entry fades from its current alpha
	 * to 0 over 0.5 s.
	 */
	private static void hideTutorial() {
		for (int i = 0; i < mTutorial.size(); i++)
		{
			if (mTutorial.get(i) instanceof Hand) {
				mTutorial.get(i).setVisible(false);
				mTutorial.get(i).setIgnoreUpdate(true);
			} else {
				mTutorial.get(i).registerEntityModifier(
						new AlphaModifier(0.5f, mTutorial.get(i).getAlpha(), 0));
			}
		}

	}

	/**
	 * Undoes hideTutorial at once. Running fades are cleared first, since a fade still in progress
	 * would keep setting the alpha after setAlpha(1).
	 */
	private static void showTutorial() {
		for (int i = 0; i < mTutorial.size(); i++)
		{
			if (mTutorial.get(i) instanceof Hand) {
				mTutorial.get(i).setVisible(true);
				mTutorial.get(i).setIgnoreUpdate(false);
			} else {
				if (mTutorial.get(i).getEntityModifierCount() > 0)
					mTutorial.get(i).clearEntityModifiers();
				mTutorial.get(i).setAlpha(1);
			}
		}
	}

	private static void showWaitTimers() {
		// Shows the wait frame of each cookie in the level.
		for (int i = 0; i < mCookieNumber; i++)
			CookieSprite[i].showFrame();
	}

	private static void hideWaitTimers() {
		// Hides the wait frames once the run starts.
		for (int i = 0; i < mCookieNumber; i++)
			CookieSprite[i].hideFrame();
	}

	/**
	 * Registers a timer that repeats every 45 s. A tick acts only while the game state is GAME,
	 * the level is in its prepare part and the game is not paused: it draws random slots among the
	 * first four cookies until one exists with y above 100, starts the butterfly off the field and
	 * sends it to sit on that cookie near a random point from (50, 50) to (849, 549).
	 */
	private static void flitterButterfly() {
		MainActivity._main.getEngine().registerUpdateHandler(
				mButterflyTimer = new TimerHandler(45, true, new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler zTimerHandler) {
						if (MainActivity._main.getState() == eGameState.GAME
								&& mState == PREPAIR_GAME_PART && !mPaused) {
							Cookie zCookie = null;
							boolean zCheck = false;
							// pick a random cookie that is not near the top edge
							while (!zCheck) {
								zCookie = CookieSprite[MainActivity.random
										.nextInt(4)];
								if (zCookie != null && zCookie.getY() > 100)
									zCheck = true;
							}
							mButterfly.setIgnoreUpdate(false);
							// x is drawn from -200 to 799; nextInt(2) * 680 - 200 gives y = -200
							// for 0 and 480 for 1.
							mButterfly
									.setPosition(
											MainActivity.random.nextInt(1000) - 200,
											MainActivity.random.nextInt(2) * 680 - 200);

							mButterfly.sitOn(
									50f + MainActivity.random.nextInt(800),
									50f + MainActivity.random.nextInt(500),
									zCookie);
						}
					}
				}));
	}

	/**
	 * A win needs every cookie of the level in state 2; with no cookies the loop does not run and
	 * the result is true.
	 */
	private static boolean checkForWin() {
		boolean win = true;
		for (int i = 0; i < mCookieNumber; i++)
		{
			if (CookieSprite[i].getState() != 2) {
				win = false;
				break;
			}
		}
		return win;
	}

	/**
	 * One cookie in state 1 is enough for a loss.
	 */
	private static boolean checkForLose() {
		boolean lose = false;
		for (int i = 0; i < mCookieNumber; i++)
		{
			if (CookieSprite[i].getState() == 1) {
				lose = true;
				break;
			}
		}
		return lose;
	}

	public static void pause() {
		// While goTo's fade runs on the main light, darkening it would cancel the scene switch.
		if (mAnimated) return;
		// Shows the pause caption and menu, moves the camera center from 400 to 340 toward the
		// menu strip, dims the main light and pauses the butterfly, stars, keys, cookies and
		// platforms.
		mPaused = true;
		if (!eItem.ADDSREMOVER.isBought()) MainActivity._main
				.showAd(AdType.BANNER);

		mPause.setVisible(true);
		LAYER_MENU.setVisible(true);
		LAYER_MENU.setIgnoreUpdate(false);
		MainActivity._Camera.setCenter(340, 240);
		mMainFieldLight.setDark(0.4f, 0.3f);
		if (mButterfly.getState() != 0)
			mButterfly.setIgnoreUpdate(true);
		// Loops run over fixed slot ranges and skip null slots, which variablesSetToZero leaves
		// null between levels.
		for (int i = 0; i < 3; i++)
		{
			if (StarSprite[i] != null) StarSprite[i].pause();
			if (KeySprite[i] != null) KeySprite[i].pause();
		}

		for (int i = 0; i < 8; i++)
		{
			if (CookieSprite[i] != null) CookieSprite[i].pause();
			if (PlatformSprite[i] != null) PlatformSprite[i].pause();
		}
	}

	public static void unpause() {
		// Undoes pause: hides the banner and menu, centers the camera back at 400, returns the
		// main light to neutral over 0.4 and resumes every paused sprite.
		mPaused = false;
		MainActivity._main.showAd(AdType.BANNER, false);

		mPause.setVisible(false);
		LAYER_MENU.setVisible(false);
		LAYER_MENU.setIgnoreUpdate(true);
		MainActivity._Camera.setCenter(400, 240);
		mMainFieldLight.setNeutral(0.4f);
		if (mButterfly.getState() != 0)
			mButterfly.setIgnoreUpdate(false);
		for (int i = 0; i < 3; i++)
		{
			if (StarSprite[i] != null) StarSprite[i].unpause();
			if (KeySprite[i] != null) KeySprite[i].unpause();
		}

		for (int i = 0; i < 8; i++)
		{
			if (CookieSprite[i] != null) CookieSprite[i].unpause();
			if (PlatformSprite[i] != null) PlatformSprite[i].unpause();
		}
	}

	// /////////////////////////////////////////////////
	// ScreenInterface
	// /////////////////////////////////////////////////
	public static Scene get() {
		// Same scene getScene returns, used by the scene switching code.
		return mGameScene;
	}

	public static void setPreference() {
		// Runs when the game scene becomes current: records the GAME state, sets camera bounds
		// that include the left strip (x -60 to 800), centers the camera, ends a scene fade by
		// clearing mAnimated, leaves pause if it was on, and sets the main light with (0, 1)
		// before fading it to neutral over 0.8.
		MainActivity._main.setState(eGameState.GAME);
		MainActivity._Camera.setBounds(-60, 0, 800, 480);
		MainActivity._Camera.setCenterDirect(400, 240);
		mAnimated = false;
		if (mPaused) unpause();
		mMainFieldLight.setLight(0, 1);
		mMainFieldLight.setNeutral(0.8f);

	}

	public static void goTo(final Scene pScene) {
		// Starts a switch to pScene by fading the left and main lights, handing the target scene
		// to mMainFieldLight. mAnimated blocks a second switch and any pause until a setPreference
		// clears it; the menu is hidden and the banner ad dropped at once.
		if (!mAnimated) {
			if (MainActivity._main.isMusic()) {
			}
			MainActivity._main.showAd(AdType.BANNER, false);
			mAnimated = true;
			LAYER_MENU.setVisible(false);
			mLeftFieldLight.setLight(0.6f, 1);
			mMainFieldLight.setLight(0.6f, 1, pScene);
		}

	}
}
