package rallezo.thecookies.Scenes.scenes;
import com.badlogic.gdx.physics.box2d.Fixture;

import java.util.ArrayList;

import rallezo.thecookies.AdType;
import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.Services.StarSaver;
import rallezo.thecookies.entity.Sprites.Butterfly;
import rallezo.thecookies.entity.Sprites.Cookies.Cookie;
import rallezo.thecookies.entity.Sprites.Cookies.CookieOatmeal;
import rallezo.thecookies.entity.Sprites.Hand;
import rallezo.thecookies.entity.Sprites.Platforms.Keys.KeyColor;
import rallezo.thecookies.entity.Sprites.Platforms.Platform;
import rallezo.thecookies.entity.Sprites.Platforms.PlatformRotating;
import rallezo.thecookies.entity.Sprites.Star;
import rallezo.thecookies.entity.Sprites.WallsAndGates.Gates.Gate;
import rallezo.thecookies.entity.Sprites.WallsAndGates.Walls.Wall;
import rallezo.thecookies.entity.Sprites.artifacts.Artifact;
import rallezo.thecookies.entity.Sprites.fields.FieldEndGame;
import rallezo.thecookies.entity.Sprites.light.FieldLight;
import rallezo.thecookies.utils.Utils;
import rallezo.thecookies.utils.eGameState;
import rallezo.thecookies.utils.eItem;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;

/**
 * All game state is static, so one level is live at a time and clearGameObjects must run before
 * the next level is built.
 */
public class Game implements Constants {

	public static boolean mPaused;
	public static int mPickedStarCount;
	/**
	 * 0 is before the player starts, 1 is while cookies run (onStartActionPart) and 2 is the final
	 * part (onStartFinalPart).
	 */
	public static int mState = 0;
	public static Entity LAYER_STARS_AND_FINAL;
	public static Scene mGameScene;
	public static boolean check;
	public static Rectangle mTouchForStart;
	public static int mCookieNumber;
	public static int mPlatformNumber;
	public static int mStarNumber;
	public static int mKeyNumber;
	/**
	 * The fixed sizes cap a level at 8 cookies, 8 platforms, 3 stars and 3 keys. The count fields
	 * below must stay within them because loops index these arrays up to the counts.
	 */
	public static Cookie[] CookieSprite = new Cookie[8];
	public static Platform[] PlatformSprite = new Platform[8];
	public static Star[] StarSprite = new Star[3];
	public static Artifact mArtifact;
	public static KeyColor[] KeySprite = new KeyColor[3];

	private static Butterfly mButterfly;
	private static FieldLight mLeftFieldLight;
	private static FieldLight mMainFieldLight;
	// ////////////////////////////////////////////////////////////////
	// Layers
	// ////////////////////////////////////////////////////////////////
	public static Entity LAYER_RUNES;
	public static Entity LAYER_MENU;

	private static FieldEndGame mFieldEnd;

	// ////////////////////////////////////////////////////////////////
	// Texts
	// ////////////////////////////////////////////////////////////////
	public static Text mLevelText; // Big level text, faded in and out
	public static Text mLevelTextUp;// Small level number at the top
	public static Text mPause;// button pause

	private static TimerHandler mCheckTimer = null;

	private static ArrayList<Gate> Gates = new ArrayList<Gate>();
	private static ArrayList<Wall> Walls = new ArrayList<Wall>();
	private static ArrayList<Entity> mTutorial = new ArrayList<Entity>();

	public static boolean mAnimated;

	private static void clearGameObjects() {
		// Stopping the check timer first keeps a pending callback from setting check after the
		// objects below are gone.
		if (mCheckTimer != null && mCheckTimer.isRegistered()) {
			mCheckTimer.setRegister(false);
			MainActivity._main.getEngine().unregisterUpdateHandler(mCheckTimer);
		}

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

		// Runes are only detached here, and the layer is then hidden and frozen until a level
		// fills it again.
		LAYER_RUNES.detachChildren();
		LAYER_RUNES.setIgnoreUpdate(true);
		LAYER_RUNES.setVisible(false);

		if (mArtifact != null) mArtifact.remove();

		Walls.clear();
		Gates.clear();
		mTutorial.clear();

		// The count fields are read by the loops above, so this reset has to come last.
		variablesSetToZero();
	}

	public static void onStartActionPart() {

		mState = 1;
		mGameScene.unregisterTouchArea(mTouchForStart);
		hideWaitTimers();
		hideTutorial();

		for (int i = 0; i < mCookieNumber; i++)
		{
			CookieSprite[i].start();
		}

		// This one-shot timer fires 0.0001f after the longest cookie wait. For waits of 1.5 and
		// 3.0 it fires at 3.0001 s. It skips check when mState was set back to 0 meanwhile.
		MainActivity._main.getEngine().registerUpdateHandler(
				mCheckTimer = new TimerHandler(0.0001f + maxWaitTimer(), false,
						new ITimerCallback() {
							@Override
							public void onTimePassed(TimerHandler zTimerHandler) {
								if (mState != 0)
									check = true;
								mCheckTimer.setRegister(false);
							}
						}));
		mCheckTimer.setRegister(true);

	}

	public static void onStartFinalPart(boolean win) {
		// Clearing check before changing state keeps the win or lose test from running again for
		// the same round.
		check = false;
		mState = 2;

		if (win) {
			if (MainActivity._main.isSound()) AllTextures.mEndGame.play();
			mFieldEnd = FieldEndGame.create(win);
			LAYER_STARS_AND_FINAL.attachChild(mFieldEnd);

			StarSaver.SaveStars(mPickedStarCount);
			MainActivity._main.setLevel(MainActivity._main.getLevel() + 1);

			for (int i = 0; i < LAYER_RUNES.getChildCount(); i++)
			{
				// Each rune fades from alpha 0 to 1 over one second.
				LAYER_RUNES.getChildByIndex(i).registerEntityModifier(
						new AlphaModifier(1, 0, 1));
			}

		} else {
			if (MainActivity._main.isSound()) AllTextures.mLose.play();
			mMainFieldLight.setLight(1, 1, 0);

		}

		// This assumes all three star slots are filled. Falling stars are staggered 0, 0.1 and 0.2
		// seconds apart.
		for (int i = 0; i < 3; i++)
		{
			if (win && StarSprite[i].isPicked()) StarSprite[i].inChest();
			else

				StarSprite[i].fallDown(i / 10f);

		}
	}

	private static boolean isCollision(Fixture x1, Fixture x2, String type1,
			String type2) {
		boolean r = false;
		Object[] xtype_1 = (Object[]) x1.getBody().getUserData();
		Object[] xtype_2 = (Object[]) x2.getBody().getUserData();
		if (x1.getBody().getUserData() == null
				|| x2.getBody().getUserData() == null) return false;
		// The match holds for either fixture order, so a cookie–platform contact also matches
		// ("PLATFORM", "COOKIE").
		if ((xtype_1[0].equals(type1) && xtype_2[0].equals(type2))
				|| (xtype_1[0].equals(type2) && xtype_2[0].equals(type1)))
			r = true;

		return r;
	}

	private static Cookie getCookieFromCollision(Fixture x1, Fixture x2) {
		Cookie cookie = null;
		Object[] objectinfo_x1 = (Object[]) x1.getBody().getUserData();
		Object[] objectinfo_x2 = (Object[]) x2.getBody().getUserData();
		// User data layout: [0] is the type tag. The owning object sits at [2] for cookies and
		// platforms and at [1] for stars and keys. The lookup returns null when neither side
		// matches.
		if (objectinfo_x1[0] == "COOKIE") cookie = (Cookie) objectinfo_x1[2];
		else if (objectinfo_x2[0] == "COOKIE")
			cookie = (Cookie) objectinfo_x2[2];

		return cookie;
	}

	private static Platform getPlatformFromCollision(Fixture x1, Fixture x2) {
		Platform platform = null;
		Object[] objectinfo_x1 = (Object[]) x1.getBody().getUserData();

		Object[] objectinfo_x2 = (Object[]) x2.getBody().getUserData();
		if (objectinfo_x1[0] == "PLATFORM")
			platform = (Platform) objectinfo_x1[2];
		else if (objectinfo_x2[0] == "PLATFORM")
			platform = (Platform) objectinfo_x2[2];

		return platform;
	}

	private static CookieOatmeal getCookieOatmealFromCollision(Fixture x) {
		CookieOatmeal cookieoatmeal = null;
		Object[] objectinfo;
		objectinfo = (Object[]) x.getBody().getUserData();

		// Unlike the helpers around it, this checks the subtype at index 1 of a single fixture.
		if (objectinfo[1] == "OATMEAL_COOKIE")
			cookieoatmeal = (CookieOatmeal) objectinfo[2];
		return cookieoatmeal;
	}

	private static Star getStarFromCollision(Fixture x1, Fixture x2) {
		Star star = null;
		Object[] objectinfo_x1 = (Object[]) x1.getBody().getUserData();
		Object[] objectinfo_x2 = (Object[]) x2.getBody().getUserData();
		if (objectinfo_x1[0] == "STAR") star = (Star) objectinfo_x1[1];
		else if (objectinfo_x2[0] == "STAR") star = (Star) objectinfo_x2[1];
		return star;
	}

	private static KeyColor getKeyColorFromCollision(Fixture x1, Fixture x2) {
		KeyColor keycolor = null;
		Object[] objectinfo_x1 = (Object[]) x1.getBody().getUserData();
		Object[] objectinfo_x2 = (Object[]) x2.getBody().getUserData();
		if (objectinfo_x1[0] == "KEY")
			keycolor = (KeyColor) objectinfo_x1[1];
		else if (objectinfo_x2[0] == "KEY") keycolor = (KeyColor) objectinfo_x2[1];
		return keycolor;
	}

	private static void updateAndShowLevelText() {
		mLevelText.setText(Utils.text(R.string.level) + "\n"
				+ MainActivity._main.Pack_Number + "-"
				+ MainActivity._main.Level_Number);
		// The text fades in for 0.5 s, holds for 1 s and fades out for 0.5 s, 2 s in all.
		mLevelText.registerEntityModifier(new SequenceEntityModifier(
				new AlphaModifier(0.5f, 0, 1), new AlphaModifier(1, 1, 1),
				new AlphaModifier(0.5f, 1, 0)));

		mLevelTextUp.setText(MainActivity._main.Pack_Number + "-"
				+ MainActivity._main.Level_Number);
		// Centres the small label on x = -30. A 40 px wide label lands at x = -50, inside the
		// camera's left bound of -60.
		mLevelTextUp.setPosition(-30 - mLevelTextUp.getWidth() / 2, 6);
	}

	public static void instantLose() {
		for (int i = 0; i < mCookieNumber; i++)
		{
			CookieSprite[i].setState(1);
		}
	}

	public static float metersToPixels(float meters) {
		// 32 pixels per meter, so 2.5 m gives 80 px.
		return 32.0f * meters;
	}

	public static float maxWaitTimer() {
		// Reads slot 0 even when mCookieNumber is 0, so it needs at least one cookie.
		Float max = CookieSprite[0].getWaitT();
		for (int i = 1; i < mCookieNumber; i++)
			if (CookieSprite[i].getWaitT() > max)
				max = CookieSprite[i].getWaitT();
		return max;
	}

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
		for (int i = 0; i < mCookieNumber; i++)
			CookieSprite[i].showFrame();
	}

	private static void hideWaitTimers() {
		for (int i = 0; i < mCookieNumber; i++)
			CookieSprite[i].hideFrame();
	}

	private static void flitterButterfly() {
		MainActivity._main.getEngine().registerUpdateHandler(
				new TimerHandler(45, true, new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler zTimerHandler) {
						if (MainActivity._main.getState() == eGameState.GAME
								&& mState == 0 && !mPaused) {
							Cookie zCookie = null;
							boolean zCheck = false;
							// pick a random cookie that is not near the top edge
							while (!zCheck) {
								// Only slots 0–3 are drawn from. The loop keeps trying until one
								// holds a cookie below y = 100, so at least one of them must.
								zCookie = CookieSprite[MainActivity.random
										.nextInt(4)];
								if (zCookie != null && zCookie.getY() > 100)
									zCheck = true;
							}
							mButterfly.setIgnoreUpdate(false);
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

	private static boolean checkForWin() {
		// With no cookies this returns true.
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

	private static boolean checkForLose() {
		boolean lose = false;
		for (int i = 0; i < mCookieNumber; i++)
		{
			// One cookie in state 1 loses the round, which is why instantLose marks every cookie
			// 1.
			if (CookieSprite[i].getState() == 1) {
				lose = true;
				break;
			}
		}
		return lose;
	}

	public static void pause() {
		mPaused = true;
		// A banner shows unless the ad remover was bought. unpause hides it either way.
		if (!eItem.ADDSREMOVER.isBought()) MainActivity._main
				.showAd(AdType.BANNER);

		mPause.setVisible(true);
		LAYER_MENU.setVisible(true);
		LAYER_MENU.setIgnoreUpdate(false);
		// Shifting the centre 60 px left from 400 brings the menu area, down to the -60 bound,
		// into view.
		MainActivity._Camera.setCenter(340, 240);
		mMainFieldLight.setDark(0.4f, 0.3f);
		if (mButterfly.getState() != 0)
			mButterfly.setIgnoreUpdate(true);
		// The loops run over the full array sizes, not the counts, so slots beyond the counts may
		// be null.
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
		return mGameScene;
	}

	public static void setPreference() {
		MainActivity._main.setState(eGameState.GAME);
		MainActivity._Camera.setBounds(-60, 0, 800, 480);
		MainActivity._Camera.setCenterDirect(400, 240);
		// Resetting mAnimated lets goTo start a new transition.
		mAnimated = false;
		if (mPaused) unpause();
		mMainFieldLight.setLight(0, 1);
		mMainFieldLight.setNeutral(0.8f);

	}

	public static void goTo(final Scene pScene) {
		// The guard ignores repeated calls while a transition is running. The scene change is
		// handed to the main light.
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
