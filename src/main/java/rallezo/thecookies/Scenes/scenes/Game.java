package rallezo.thecookies.Scenes.scenes;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ContactListener;

import java.util.ArrayList;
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
import rallezo.thecookies.entity.Sprites.fields.FieldEndGame;
import rallezo.thecookies.entity.Sprites.fields.FieldGame;
import rallezo.thecookies.entity.Sprites.fields.FieldSide;
import rallezo.thecookies.entity.Sprites.light.FieldLight;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.input.touch.TouchEvent;

/**
 * All state here is static, so only one game scene exists at a time. init must build the scene and
 * load must fill these fields before unload or the getters rely on them.
 */
public class Game implements Constants {
 
	public static Entity LAYER_GAME;
	public static Entity LAYER_MENU;
	public static Entity LAYER_BUTTONS;
	private static Butterfly mButterfly;
	public static Entity LAYER_TUTORIAL;
	public static Entity LAYER_OBJECTS;
	public static Entity LAYER_STARS_AND_FINAL;
	public static Entity LAYER_RUNES;

	public static int mState;

	public static int mStarNumber=0;
	public static int mKeyNumber=0;
	public static float mTimerMax;
	public static int mPlatformNumber=0;
	public static int mCookieNumber=0;
	private static TimerHandler mCheckTimer;
	public static boolean check;
	public static Cookie[] CookieSprite;
	public static Platform[] PlatformSprite;
	public  static FieldGame mFieldGame;
	public  static FieldSide mFieldSides;
	public static Scene mGameScene;
	public static Star[] StarSprite;
	public static KeyColor[] KeySprite;
	public static Armor mArmor;
	public static Artifact mArtifact;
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

	public static PhysicsWorld mPhysicsWorld;
	public static PhysicsWorld getPhysicsWorld(){
		return mPhysicsWorld;
	}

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
	private static ArrayList<Entity> mTutorial;

	private static FieldLight mMainFieldLight;//свет игрового поля
	public static Text mPause;
	public static Text mLevelText;
	public static Text mLevelTextUp;

	private static FieldLight mLeftFieldLight;//свет левой платформы

	private static ArrayList<Wall> Walls;
	private static ArrayList<Gate> Gates;
	private static  ArrayList<Entity> mRunes;

	public static Rectangle mTouchForStart;
	public static boolean FirstTouch;

	private static FieldLight mGameLight;//свет основного поля


	//управление игровыми кнопками
	public static void setButtonActual(Button pButtonActual){
		mButtonActual=pButtonActual;
	}

	private static Button mButtonActual;
	//конец управления кнопками
	private static FieldEndGame mFieldEnd;
	public static FieldEndGame getFinalField(){
		return mFieldEnd;
	}

	public static Entity getLayerStars(){
		return LAYER_STARS_AND_FINAL;
	}

	private static  ContactListener mGameSceneContactListener;


	public static boolean mAnimated;
	/**
	 * Vectors come from Vector2Pool, so callers should hand them back with Vector2Pool.recycle.
	 */
	private static Vector2 V2(float x, float y) {
		return Vector2Pool.obtain(x, y);
	}

	/**
	 * Needs a loaded level. Every field touched here except mFieldEnd is dereferenced without a
	 * null check, so a second call with no load in between throws NullPointerException.
	 */
	public static void unload(){

		mMainFieldLight.remove();
		mGameLight.remove();
		mLeftFieldLight.remove();
		mFieldGame.remove();
		mFieldSides.remove();
		// The end-game field may not exist yet, so it is the only piece checked for null.
		if(mFieldEnd!=null) {
			mFieldEnd.remove(true);
		}
		mButterfly.remove();

		clearGameObjects();

		// Unregister each touch area before clearing the list; once the list is cleared, the scene
		// would hold areas nothing here can reach.
		for(int i=0;i<mToucheble.size();i++){
			mGameScene.unregisterTouchArea(mToucheble.get(i));
		}
		mToucheble.clear();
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
		mLevelText.detachSelf();
		mLevelTextUp.detachSelf();
		// The physics world is reset while it is still referenced; it is set to null only at the
		// end.
		mPhysicsWorld.reset();

		LAYER_OBJECTS.detachSelf();
		LAYER_BUTTONS.detachSelf();
		LAYER_STARS_AND_FINAL.detachSelf();
		LAYER_GAME.detachSelf();
		LAYER_MENU.detachSelf();

		// References are dropped last, after every detach that still needs them, so the objects
		// become collectable.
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




	public static void init() {
		mGameScene = new Scene() {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {

				// Win and lose are tested only while check is set. Win is tested first, so a frame
				// that meets both ends as a win.
				if (check) {
					if (checkForWin()) {
						onStartFinalPart(true);

					} else if (checkForLose()) {
						onStartFinalPart(false);

					}
				}

					// The scene's own update runs every frame, after the win and lose test.
					super.onManagedUpdate(pSecondsElapsed);



			}

			@Override
			public boolean onSceneTouchEvent(TouchEvent pTouchEvent) {
				//control button controll's
				if(pTouchEvent.isActionDown()){
					// mButtonActual is null before any button is set and after unload, hence the
					// guards on both down and up.
					if(mButtonActual!=null)
						mButtonActual.setOnButtonClick(false);
				}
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
				// Textures are released here, separately from unloadIt, which only tears down
				// scene objects.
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


}
