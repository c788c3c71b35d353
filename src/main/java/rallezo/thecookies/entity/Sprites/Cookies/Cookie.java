/*
 * Abstract base for a physics-driven cookie sprite. A transparent root sprite carries the visible
 * body sprite (mSprite), a direction pointer, eyes, mouth, a clothing layer and an optional
 * wait-timer frame. init places the cookie at rest, dresses it and, unless it is a preview, builds
 * a Box2D circle body through the subclass's createPhysics, plus the steam effect, the wait timer
 * and an idle timer. start launches the body with the stored velocity, onManagedUpdate moves
 * mState from 0 to 1 or 2, restart returns to rest and remove tears everything down. Subclasses
 * must assign mType, mCookieEyes and mCookieMouth before init, which uses all three.
 */
package rallezo.thecookies.entity.Sprites.Cookies;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.entity.Sprites.Cookies.Timers.CookieWaitTimer;
import rallezo.thecookies.entity.Sprites.Cookies.Timers.CookieWaitTimerThreeMax;
import rallezo.thecookies.entity.Sprites.Cookies.Timers.CookieWaitTimerTwoMax;
import rallezo.thecookies.entity.Sprites.effects.SalutOfSteam;
import rallezo.thecookies.utils.MathUtils;
import rallezo.thecookies.utils.eCookie;
import rallezo.thecookies.utils.eCookiesActions;
import rallezo.thecookies.utils.eItemType;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.color.Color;

/**
 * Implements Constants, which supplies k, kb and Pix used below.
 */
public abstract class Cookie extends Sprite implements Constants{
	/**
	 * One clothing sprite per slot, indexed by eItemType.getIndex(); mCoordAtributes holds each
	 * slot's x and y at the same index.
	 */
	private final Sprite mPersonalItem[] = new Sprite[3];
	protected final Entity mClothLayer = new Entity(1,0);
	protected Sprite mSprite, mShadow;
	protected Pointer mPointer;
	private PhysicsWorld mPhysicsWorld;
	private PhysicsConnector mPhysicsConnector;
	private Body mCookieBody;
	private CookieWaitTimer mCookieWaitTimer;
	private SalutOfSteam mSteam;
	
	protected CookieEyes mCookieEyes;
	protected CookieMouth mCookieMouth;
	
	/**
	 * Rest position of the top-left corner, set by init and reused by restart to put the body back
	 * and by the idle timer to detect a cookie at rest.
	 */
	private float mX, mY;
	private float[][] mCoordAtributes;
	private Vector2 mVectorVelocity;
	protected eCookie mType;
	
	private float mTimerMax;
	/**
	 * Delay in seconds before start applies the velocity; 0 launches at once.
	 */
	private float mWaitT;
	/**
	 * True only while a delayed launch is pending, so restart knows there is a start handler to
	 * cancel.
	 */
	private boolean mTimered;
	private TimerHandler mStartDelayHandler, mIdleTimer;
	/**
	 * Preview cookies get no physics body, steam, wait timer or idle timer, so methods that touch
	 * mCookieBody apply only to non-preview cookies.
	 */
	private boolean mPreShow;
	/**
	 * 0 after init or restart, 1 once nearly stopped, 2 once out of the field; setState lets
	 * callers set it directly.
	 */
	private int mState;
	private boolean mArmored, mButterflyed;
	
	/**
	 * The root sprite uses the same texture as mSprite but is drawn transparent, so it gives
	 * createCircleBody its size while the child does the drawing.
	 */
	public Cookie(ITextureRegion pTextureRegion) {
		super(0, 0, pTextureRegion, MainActivity._main.getVertexBufferObjectManager());
		this.setColor(Color.TRANSPARENT);
		mClothLayer.setScale(1.632f);
		
		mSprite = new Sprite(0, 0, pTextureRegion, MainActivity._main.getVertexBufferObjectManager());
		attachChild(mSprite);
		
		// The shadow is counter-rotated by the body angle each frame, so it stays upright while
		// the cookie spins; it therefore needs mCookieBody to exist.
		mShadow = new Sprite(-1, -1, AllTextures.CookieShadow, MainActivity._main.getVertexBufferObjectManager()){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				this.setRotation(-MathUtils.degree(mCookieBody.getAngle()));
			}
		};
		mShadow.setRotationCenter(61, 61);
		
		mPointer = new Pointer();
		this.attachChild(mPointer); 
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Both checks need mState == 0, and the out-of-field check runs first. A cookie that has
		// left the field and is also slow therefore ends in state 2, not 1.
		if(Game.getCheckState()){
			// out of the field: state 0 -> 2
			if(mState == 0 && (mCookieBody.getPosition().y<-2 || mCookieBody.getPosition().x > 24.25 || mCookieBody.getPosition().x<-2 || mCookieBody.getPosition().y>17)){
				mState = 2;
				stop();
			}
			// nearly stopped: state 0 -> 1
			if(mState == 0 && Math.abs(mCookieBody.getLinearVelocity().x)<0.3f && Math.abs(mCookieBody.getLinearVelocity().y)<0.3f){
				mState = 1;
			}
		}
	}
	
	public void init(float pX, float pY, Vector2 vectorVelocity, boolean pPreShow){
		mPreShow = pPreShow;
		//--- coordinates and draw animation
		mCoordAtributes = new float[3][2];
		// The given point is shifted by 23 to get the top-left corner; for example, pX = 100 gives
		// mX = 77.
		mX = pX - 23;
		mY = pY - 23;
		this.setScale(k);
		
		mWaitT = 0;
		mTimerMax = Game.getTimerMax();
		mVectorVelocity = vectorVelocity;
		mState = 0;
		
		this.setPosition(mX, mY);
		this.personalize();
		
		if(!mPreShow){
			mPhysicsWorld	= Game.getPhysicsWorld();
			
			// mPhysicsWorld must be set just above, because createPhysics builds the body in it.
			createPhysics();
			// The body centre is the sprite's rest centre divided by Pix, with angle 0.
			mCookieBody.setTransform((mX + getWidth()/2)/Pix, (mY + getHeight()/2)/Pix, 0);
			mPointer.init();
			
			// The wait timer is drawn after the steam is created and the steam is stopped right
			// away, so the steam only runs once start calls mSteam.start().
			mSteam = SalutOfSteam.create(this);
			this.drawWaitTimer();
			
			mSteam.stop();
			// Idle timer, repeating every 10 to 16 seconds (nextInt(7) gives 0..6), with the
			// interval picked once per cookie. It acts only while the cookie still sits exactly at
			// its rest position. remove unregisters it.
			MainActivity._main.getEngine().registerUpdateHandler(mIdleTimer = new TimerHandler(10+MainActivity.random.nextInt(7), true, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler zTimerHandler) {
					if(!Cookie.this.isIgnoreUpdate()){
						// Compares floats exactly, so the idle action fires only while the sprite
						// sits at mX, mY; once the body moves the cookie, idle actions stop.
						if(getX() == mX && getY() == mY ){
							Cookie.this.doRandomAction();
						}
					}
				}
			}));
		} else {
			// Preview cookies never create mCookieBody, and the shadow's update reads its angle,
			// so the shadow's updates are switched off.
			mShadow.setIgnoreUpdate(true);
		}
		
		mCookieEyes.restart();
		mPointer.hide();
		// Rocking starts after mCookieEyes.restart, so the eyes, mouth and clothes see mSprite's
		// new modifier and start bobbing with it.
		rockingMotion(true);
		this.setVisible(true);
		this.setIgnoreUpdate(false);
	}

	//This is the method to add Cookie in scene.
	public void attachOn(Entity pParent){
		// The steam is attached before the cookie, so it is drawn underneath; preview cookies have
		// no steam.
		if(mSteam != null)
			pParent.attachChild(mSteam);
		pParent.attachChild(this);
	}
	
	protected void drawWaitTimer(){
		// Chooses the timer from twice mTimerMax, truncated to int. For example, 1.0 gives 2 and
		// the two-max timer; 1.5 or 1.7 give 3 and the three-max timer; 2.0 gives 4, so no timer
		// is made.
		switch ((int)(mTimerMax*2)) {
		case 2:
			mCookieWaitTimer = CookieWaitTimerTwoMax.create(this);
			break;
		case 3:
			mCookieWaitTimer = CookieWaitTimerThreeMax.create(this);
			break;
		default:
			break;
		}
		if(mCookieWaitTimer != null){
			// The timer is a child of mSprite, so it scales with the rocking body.
			mCookieWaitTimer.setScale(kb);
			mSprite.attachChild(mCookieWaitTimer);
		}
	}
	
	public void personalize(){
		personalize(eItemType.CLOTH_EYE);
		personalize(eItemType.CLOTH_MOUTH);
		personalize(eItemType.CLOTH_HAT);
	}
	
	public void personalize(eItemType pItem){
		int i = pItem.getIndex();
		
		// Detaches any sprite left in this slot, so calling personalize again replaces the item
		// instead of stacking a second one.
		if(mPersonalItem[i]!=null && mPersonalItem[i].hasParent())
			mPersonalItem[i].detachSelf();
		
		ITextureRegion zTexture = null;
		// When Data has no cloth for this slot and cookie type, nothing new is created.
		if(Data.getCloth(i, mType) != null){
			switch (Data.getCloth(i, mType)) {
			case STRAW:
				mCoordAtributes[i][0] = 40;
				mCoordAtributes[i][1] = 54;
				zTexture = AllTextures.Straw;
				break;
			case WINTERHAT:
				mCoordAtributes[i][0] = -2;
				mCoordAtributes[i][1] = -17;
				zTexture = AllTextures.WinterHat;
				break;
			case REDBANDANA:
				mCoordAtributes[i][0] = -12;
				mCoordAtributes[i][1] = 7;
				// The bandana texture depends on the cookie's current x being exactly -10.
				if(this.getX() == -10)
					zTexture = AllTextures.RedBandana_2;
				else 
					zTexture = AllTextures.RedBandana_1;
				break;
			case HIPPIEBANDANA:
				mCoordAtributes[i][0] = -5;
				mCoordAtributes[i][1] = 3;
				zTexture = AllTextures.HippieBandana;
				break;
			case WINTERSCARF:
				mCoordAtributes[i][0] = 1;
				mCoordAtributes[i][1] = 44;
				zTexture = AllTextures.WinterScarf;
				break;
			case HIPPIEGLASSES:
				mCoordAtributes[i][0] = 0;
				mCoordAtributes[i][1] = 16;
				zTexture = AllTextures.HippieGlasses;
				break;
			default:
				break;
			}
			mPersonalItem[i] = new Sprite(mCoordAtributes[i][0], mCoordAtributes[i][1], zTexture, MainActivity._main.getVertexBufferObjectManager());
			// The item bobs 2 pixels down and back in 0.49 s each way, the same half-period the
			// rocking motion uses, so clothes move with the body.
			mPersonalItem[i].registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.49f, mCoordAtributes[i][1], mCoordAtributes[i][1]+2), new MoveYModifier(0.49f, mCoordAtributes[i][1]+2, mCoordAtributes[i][1] ))));
			mClothLayer.attachChild(mPersonalItem[i]);
		}
	}
	
	/**
	 * The mSprite modifier count acts as the rocking flag, so this must run after rockingMotion
	 * has added or cleared mSprite's modifiers.
	 */
	protected void synchronizeClothesWithBody(){
		if(mSprite.getEntityModifierCount() > 0){
			for(int i=0; i<3; i++){
				if(mPersonalItem[i]!=null)
					mPersonalItem[i].registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.49f, mCoordAtributes[i][1], mCoordAtributes[i][1]+2), new MoveYModifier(0.49f, mCoordAtributes[i][1]+2, mCoordAtributes[i][1] ))));
			}
		}else{
			for(int i=0; i<3; i++){
				if(mPersonalItem[i]!=null){
					mPersonalItem[i].clearEntityModifiers();
					// When rocking stops, each item snaps back to its stored slot coordinates, so
					// no bob offset is left behind.
					mPersonalItem[i].setPosition(mCoordAtributes[i][0], mCoordAtributes[i][1]);
				}
			}
		}
	}
	
	/**
	 * Arrow showing the launch direction, placed on a circle around the cookie.
	 */
	class Pointer extends Sprite{
		public Pointer(){
			super(0, 0, AllTextures.cookieMisc_pointer, MainActivity._main.getVertexBufferObjectManager());
			// Scaling is anchored at the arrow's left-middle, so the pulse stretches away from the
			// cookie rather than about the arrow's centre.
			this.setScaleCenter(0, this.getHeight()/2);
			this.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.49f, 0.95f, 1.05f, 1.05f, 0.95f),new ScaleModifier(0.49f, 1.05f, 0.95f, 0.95f, 1.05f))));
		}

		public void init() {
			// The position comes from MathUtils.getLineAndRoundIntersection for the velocity and
			// 190. It is then centred on mSprite's centre and rotated to the velocity's angle.
			Float[] coords = MathUtils.getLineAndRoundIntersection(mVectorVelocity, 190);
			float zAngle = MathUtils.getAngleFormVector(mVectorVelocity);
			setPosition(coords[0]+mSprite.getWidth()/2-getWidth()/2, coords[1]+mSprite.getHeight()/2-getHeight()/2);
			setRotation(zAngle);
		}
		
		public void hide(){
			setVisible(false);
			// Ignoring updates also freezes the pulse modifier while the pointer is hidden.
			setIgnoreUpdate(true);
		}
		
		public void show(){
			setVisible(true);
			setIgnoreUpdate(false);
		}
	}
	
	/**
	 * Some cases go through the mCookieEyes wrappers, which skip an eyebrow or eyelid animation
	 * that is already running. Others call mEyelids or mEyebrows.doAction directly, which restarts
	 * the animation anyway. Pupil delays are in seconds, eyebrow and smile holds in milliseconds.
	 */
	public void doAction(eCookiesActions pAction){
		switch (pAction) {
		case SMILE_AND_LOOK_UP:
			if(MainActivity._main.isSound()) AllTextures.mVoiceHm.play();
			mCookieEyes.pupilsStopAction();
			mCookieEyes.pupilsDoAction(ePupilsActions.TO_TOP, 3);
			mCookieEyes.eyebrowsDoAction(eEyebrowsActions.LIFT_UP_BOTH,3000);
			mCookieEyes.eyelidsDoAction(eEyelidsActions.BLINK_TWICE);
			mCookieMouth.smile(3000);
			break;
		case SMILE_AND_LOOK_CENTRE:
			if(MainActivity._main.isSound()) AllTextures.mVoiceWohoo.play();
			mCookieEyes.pupilsStopAction();
			mCookieEyes.pupilsDoAction(ePupilsActions.TO_CENTER, 0.8f);
			mCookieEyes.eyebrowsDoAction(eEyebrowsActions.LIFT_UP_ONE,800);
			mCookieMouth.smile(800);
			break;
		case LOOK_CENTRE:
			mCookieEyes.pupilsDoAction(ePupilsActions.TO_CENTER, 0.7f);
			mCookieEyes.eyebrowsDoAction(eEyebrowsActions.LIFT_UP_ONE,700);
			mCookieEyes.eyelidsDoAction(eEyelidsActions.BLINK);
			break;
		case LOOK_UP:
			mCookieEyes.pupilsDoAction(ePupilsActions.TO_TOP, 3);
			mCookieEyes.mEyelids.doAction(eEyelidsActions.BLINK_TWICE);
			mCookieEyes.mEyebrows.doAction(eEyebrowsActions.LIFT_UP_BOTH,3000);
			break;
		case LOOK_LEFT:
			mCookieEyes.pupilsDoAction(ePupilsActions.TO_LEFT, 2);
			mCookieEyes.mEyelids.doAction(eEyelidsActions.BLINK);
			mCookieEyes.mEyebrows.doAction(eEyebrowsActions.LIFT_UP_ONE);
			break;
		case LOOK_RIGHT:
			mCookieEyes.pupilsDoAction(ePupilsActions.TO_RIGHT, 2);
			mCookieEyes.mEyelids.doAction(eEyelidsActions.BLINK_TWICE);
			mCookieEyes.mEyebrows.doAction(eEyebrowsActions.LIFT_UP_ONE);
			break;
		case LOOK_BOTH_SIDE_FAST:
			if(MainActivity._main.isSound()) AllTextures.mVoiceHm.play();
			mCookieEyes.pupilsDoAction(ePupilsActions.ON_BOTH_SIDES_FAST);
			mCookieEyes.mEyelids.doAction(eEyelidsActions.SQUINT);
			mCookieMouth.smile(800);
			break;
		case LOOK_BOTH_SIDE_SLOW:
			if(MainActivity._main.isSound()) AllTextures.mVoiceHm.play();
			mCookieEyes.pupilsDoAction(ePupilsActions.ON_BOTH_SIDES_SLOW);
			mCookieEyes.mEyelids.doAction(eEyelidsActions.BLINK_TWICE);
			mCookieMouth.smile(800);
			break;
		case LOOK_ON_DIRECT_OF_MOTION:
			mCookieEyes.pupilsStopAction();
			mCookieEyes.pupilsDoAction(ePupilsActions.TO_THE_DIRECTION_OF_MOTION,0);
			mCookieEyes.eyelidsDoAction(eEyelidsActions.BLINK_TWICE);
			break;
		default:
			break;
		}
	}
	class CookieMouth extends AnimatedSprite{
		int mTileCount;
		float mX0, mY0;
		public CookieMouth(float pX, float pY, ITiledTextureRegion pTiledTextureRegion) {
			super(pX, pY, pTiledTextureRegion, MainActivity._main.getVertexBufferObjectManager());
			// The tile count picks the smile sequence; only 5 and 7 tiles animate.
			mTileCount = pTiledTextureRegion.getTileCount();
			mX0 = pX;
			mY0 = pY;
		}
		
		public void smile(long pLong){
			// A smile already running is never interrupted, so repeated calls during it are
			// ignored.
			if(isAnimationRunning())
				return;
			switch (mTileCount) {
			case 5:
				// Opens over frames 0 to 4 at 50 ms each, holds frame 4 for pLong ms, then closes
				// at 70 ms each. With pLong = 800 that is 200 + 800 + 280 = 1280 ms.
				animate(new long[]{50, 50, 50, 50, pLong, 70, 70, 70, 70}, new int[]{0, 1, 2, 3,4,3,2,1,0}, 0, new IAnimationListener() {
					public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
					public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,	int pNewFrameIndex) {}
					public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
					@Override
					public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
						// Leaves the mouth on frame 0, closed.
						stopAnimation(0);
					}
				});
				break;
			case 7:
				// Same pattern over seven frames: 300 ms to open, pLong to hold, 420 ms to close.
				animate(new long[]{50, 50, 50, 50, 50, 50, pLong, 70, 70, 70, 70, 70, 70}, new int[]{0, 1, 2, 3,4,5,6,5,4,3,2,1,0}, 0, new IAnimationListener() {
					public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
					public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,	int pNewFrameIndex) {}
					public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
					@Override
					public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
						stopAnimation(0);
					}
				});
				break;
			default:
				break;
			}
		}
		
		public void synchronizeWithBody(){
			if(mSprite.getEntityModifierCount() > 0){
				// Bobs 3.2 pixels in step with the body's 0.49 s rocking half-period.
				this.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.49f, mY0, mY0+3.2f), new MoveYModifier(0.49f, mY0+3.2f, mY0 ))));
			} else {
				this.clearEntityModifiers();
				// When rocking stops, the mouth snaps back to its constructor position.
				this.setPosition(mX0, mY0);
			}
		}
	}
	
	enum eEyebrowsActions{
		LIFT_UP_ONE, LIFT_UP_BOTH
	}
	
	class CookieEyes extends Sprite{
		Eyebrows mEyebrows;
		Pupils mPupils;
		Eyelids mEyelids;
		
		public CookieEyes(ITextureRegion pEyeTextureRegion, ITiledTextureRegion pBrowsTiledTextureRegion, Color pMainColor) {
			super(6.4f*8, 27.2f, pEyeTextureRegion, MainActivity._main.getVertexBufferObjectManager());
			 mEyebrows = new Eyebrows(pBrowsTiledTextureRegion);
			 this.attachChild(mEyebrows);
			 mPupils = new Pupils();
			 this.attachChild(mPupils);
			 mEyelids = new Eyelids(pMainColor);
			 this.attachChild(mEyelids);
		}
		
		public void pupilsDoAction(ePupilsActions pAction){
			mPupils.doAction(pAction);
		}
		
		public void pupilsDoAction(ePupilsActions pAction, float pLookDelay){
			mPupils.doAction(pAction, pLookDelay);
		}
		
		public void pupilsStopAction(){
			mPupils.clearEntityModifiers();
		}
		
		public void eyebrowsDoAction(eEyebrowsActions pAction){
			if(!mEyebrows.isAnimationRunning())
				mEyebrows.doAction(pAction);
		}
		
		public void eyebrowsDoAction(eEyebrowsActions pAction, long pDelay){
			if(!mEyebrows.isAnimationRunning())
				mEyebrows.doAction(pAction, pDelay);
		}
		
		public void eyelidsDoAction(eEyelidsActions pAction){
			if(!mEyelids.isAnimationRunning())
				mEyelids.doAction(pAction);
		}
		
		public void synchronizeWithBody(){
			if(mSprite.getEntityModifierCount() > 0){
				// Moves between y 24 and 27.2 and squashes (x to 0.92, y to 1.08) about the bottom
				// centre, in the same 0.49 s halves as the body.
				this.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveYModifier(0.49f, 24f, 27.2f), new MoveYModifier(0.49f, 27.2f, 24f ))));
				this.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleAtModifier(0.49f, 1, 0.92f, 1, 1.08f, this.getWidth()/2, this.getHeight()),new ScaleAtModifier(0.49f, 0.92f, 1, 1.08f, 1, this.getWidth()/2, this.getHeight()))));
			}else{
				this.clearEntityModifiers();
				this.setScale(1);
				this.setPosition(6.4f*3.5f, 27.2f);
			}
		}
		
		/**
		 * Resets the pupils first, then matches the eyes to whether mSprite is currently rocking.
		 */
		public void restart(){
			mPupils.restart();
			synchronizeWithBody();
		}
		
		public void setDirectionTracking(boolean pTrack){
			mPupils.setDirectionTracking(pTrack);
		}
		
		class Eyebrows extends AnimatedSprite{
			public Eyebrows(ITiledTextureRegion pTiledTextureRegion) {
				// Eyebrows sit 22.4 pixels above the eye sprite.
				super(4.8f, -6.4f*3.5f, pTiledTextureRegion, MainActivity._main.getVertexBufferObjectManager());
			}
			
			public void doAction(eEyebrowsActions pAction){
				doAction(pAction,1000);
			}
			
			public void doAction(eEyebrowsActions pAction, long pDelay){
				// Updates are enabled so the animation can advance; the listener below turns them
				// off again when it ends.
				this.setIgnoreUpdate(false);
				switch (pAction) {
				case LIFT_UP_ONE:
					// Raises over frames 1 and 2 at 100 ms each, holds frame 2 for pDelay ms, then
					// lowers; plays once.
					animate(new long[]{100, 100, pDelay, 100, 100}, new int[]{0, 1, 2, 1, 0}, 0, mAnimationListner);
					break;
				case LIFT_UP_BOTH:
					animate(new long[]{100, 100, pDelay, 100, 100}, new int[]{0, 4, 5, 4, 0}, 0,mAnimationListner);
					break;
				default:
					break;
				}
			}
			
			IAnimationListener mAnimationListner = new IAnimationListener() {
				public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
				public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,	int pNewFrameIndex) {}
				public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
					setIgnoreUpdate(true);
				}
			};
		}
		
		class Pupils extends Sprite{
			/**
			 * r is the radius of the circle the pupils follow around the centre x0 = 11.2, y0 =
			 * 20.8; kY stretches it vertically.
			 */
			final float r = 6.4f;
			final float x0=6.4f*1.75f, y0=6.4f*3.25f;
			float mX0=6.4f*1.5f, mY0=6.4f*4f;
			float kY = 1.6f;
			boolean directionTracking;
			public Pupils() {
				super(6.4f*1.5f, 6.4f*4f, AllTextures.cookiePart_pupils, MainActivity._main.getVertexBufferObjectManager());
			}
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				// With tracking on, the pupils follow the motion direction every frame, but only
				// when no scripted move is running.
				if(directionTracking && getEntityModifierCount() == 0)
					this.setPosition(getDirectionX(), getDirectionY());
			}
			
			public void doAction(ePupilsActions pActions){
				doAction(pActions, 1);
			}
			
			public void doAction(ePupilsActions pAction, float pLongDelay){
				// Any earlier move is cleared, so a new action replaces the current one instead of
				// running in parallel.
				if(getEntityModifierCount() > 0)
					this.clearEntityModifiers();
				switch (pAction) {
				case TO_LEFT:
					// Each scripted look moves to a point, holds there for pLongDelay seconds (a
					// MoveX with equal start and end), then returns. The return target comes from
					// getDirectionX/Y when the sequence is built, not when it ends.
					this.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(0.3f, this.getX(), 6.4f*0.75f, this.getY(), 6.4f*2.75f), new MoveXModifier(pLongDelay, 6.4f*0.75f, 6.4f*0.75f), new MoveModifier(0.3f, 6.4f*0.75f, getDirectionX(), 6.4f*2.75f, getDirectionY())));
					break;
				case TO_RIGHT:
					this.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(0.3f, this.getX(), 6.4f*2.75f, this.getY(), 6.4f*2.75f), new MoveXModifier(pLongDelay, 6.4f*2.75f, 6.4f*2.75f), new MoveModifier(0.3f, 6.4f*2.75f, getDirectionX(), 6.4f*2.75f, getDirectionY())));
					break;
				case TO_TOP:
					// The upward look stops at y 10 instead of 6 when clothing slots 0 and 1 both
					// hold items.
					int zTopBoard = 6;
					if(mPersonalItem[1]!=null && mPersonalItem[0] != null){
						zTopBoard = 10;
					}
					this.registerEntityModifier(new SequenceEntityModifier(
							new MoveModifier(0.3f, this.getX(), 6.4f*1.5f, this.getY(), zTopBoard), 
										 new MoveXModifier(pLongDelay, 6.4f*1.5f, 6.4f*1.5f), 
										 new MoveModifier(0.3f, 6.4f*1.5f, getDirectionX(), zTopBoard, getDirectionY())));
					break;
				case TO_CENTER:
					this.registerEntityModifier(new SequenceEntityModifier(
							new MoveModifier(0.2f, this.getX(), 6.4f*1.5f, this.getY(), 6.4f*2.5f),	
							new MoveXModifier(pLongDelay, 6.4f*1.5f, 6.4f*1.5f), 
							new MoveModifier(0.3f, 6.4f*1.5f, getDirectionX(), 6.4f*2.5f, getDirectionY())));
					break;
				case TO_DEFAULT:
					this.registerEntityModifier(new MoveModifier(0.3f, this.getX(), getDirectionX(), this.getY(), getDirectionY()));
					break;
				case ON_BOTH_SIDES_FAST:
					this.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(0.2f, this.getX(), getDirectionX(), this.getY(), getDirectionY()),
							new MoveXModifier(0.3f, getDirectionX(), getDirectionX()-4.8f),
							new MoveXModifier(0.4f, getDirectionX()-4.8f, getDirectionX()-4.8f),
							new MoveXModifier(0.5f, getDirectionX()-4.8f, getDirectionX()+4.8f),
							new MoveXModifier(0.5f, getDirectionX()+4.8f, getDirectionX()+4.8f),
							new MoveXModifier(0.3f, getDirectionX()+4.8f, getDirectionX()-4.8f),
							new MoveXModifier(0.4f, getDirectionX()-4.8f, getDirectionX()-4.8f),
							new MoveXModifier(0.3f, getDirectionX()-4.8f, getDirectionX())
							));
					break;
				case ON_BOTH_SIDES_SLOW:
					this.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(0.2f, this.getX(), getDirectionX(), this.getY(), getDirectionY()),
							new MoveModifier(0.3f, getDirectionX(), 6.4f*0.75f, getDirectionY(), 11f),
							new MoveXModifier(0.4f, 6.4f*0.75f, 6.4f*0.75f),
							new MoveXModifier(0.5f, 6.4f*0.75f, 6.4f*2.75f),
							new MoveXModifier(1.0f, 6.4f*2.75f, 6.4f*2.75f),
							new MoveXModifier(0.5f, 6.4f*2.75f, 6.4f*0.75f),
							new MoveXModifier(2.0f, 6.4f*0.75f, 6.4f*0.75f),
							new MoveXModifier(0.3f, 6.4f*0.75f, 6.4f*1.5f),
							new MoveXModifier(1.5f, 6.4f*1.5f, 6.4f*1.5f),
							new MoveYModifier(0.3f, 6.4f*2.75f, getDirectionY())
							));
					break;
				case TO_THE_DIRECTION_OF_MOTION:
					// kY stays set after this call, so later tracking also uses the flattened
					// (1.2) or normal (1.6) vertical radius.
					if(mPersonalItem[1] != null)
						kY = 1.2f;
					else
						kY = 1.6f;
					this.registerEntityModifier(new MoveModifier(0.3f, this.getX(), getDirectionX(), this.getY(), getDirectionY()));
					break;
				// Values without a case here, such as TO_THE_DIRECTION_OF_MOTION_INSTANT, do
				// nothing apart from clearing the current move.
				default:
					break;
				}
			}
			
			private float getDirectionX(){
				float zDirectionX;
				// A body at rest gives the rest x of 9.6. Otherwise the angle is the velocity
				// angle minus the cookie's rotation, so the pupils point along the motion in the
				// rotating cookie's frame. When the two angles are equal, x = 11.2 + 6.4 = 17.6.
				if(mCookieBody.getLinearVelocity().x==0 && mCookieBody.getLinearVelocity().y==0)
					zDirectionX = 6.4f*1.5f;
				else
					zDirectionX = x0 + r*MathUtils.cos(MathUtils.getAngleFormVector(mCookieBody.getLinearVelocity())-Cookie.this.getRotation());
				
				return zDirectionX;
			}
			private float getDirectionY(){
				float zDirectionY;
				// A body at rest gives the rest y of 25.6. Otherwise, with the velocity angle
				// equal to the rotation, the sine term is 0 and y = 20.8.
				if(mCookieBody.getLinearVelocity().x==0 && mCookieBody.getLinearVelocity().y==0)
					zDirectionY = 6.4f*4f;
				else
					zDirectionY = y0 + kY*r*MathUtils.sin(MathUtils.getAngleFormVector(mCookieBody.getLinearVelocity())-Cookie.this.getRotation());
				
				return zDirectionY;
			}

			public void restart() {
				// Clears any scripted move and puts the pupils back at the rest point (9.6, 25.6).
				if(getEntityModifierCount() > 0)
					clearEntityModifiers();
				mX0=6.4f*1.5f;
				mY0=6.4f*4f;
				setPosition(mX0,mY0);
			}

			public void setDirectionTracking(boolean pTrack) {
				directionTracking = pTrack;
				
			}
		}
		
		class Eyelids extends AnimatedSprite{
			public Eyelids(Color pColor) {
				super(-1, -2, AllTextures.cookiePart_eyelids, MainActivity._main.getVertexBufferObjectManager());
				this.setColor(pColor);
				// Eyelids stay hidden and frozen until an action plays.
				this.setIgnoreUpdate(true);
				this.setVisible(false);
			}
			
			public void doAction(eEyelidsActions pAction){
				this.setVisible(true);
				this.setIgnoreUpdate(false);
				switch (pAction) {
				case BLINK:
					// A blink is five 40 ms frames, 200 ms; BLINK_TWICE plays the same frames with
					// loop count 1, so two passes take 400 ms.
					animate(new long[]{40, 40, 40, 40, 40}, new int[]{1,3,4,3,1}, 0, mAnimationListner);
					break;
				case BLINK_TWICE:
					animate(new long[]{40, 40, 40, 40, 40}, new int[]{1,3,4,3,1}, 1, mAnimationListner);
					break;
				case SQUINT:
					// The squint holds frame 3 for 1200 ms, 1500 ms in all.
					animate(new long[]{50, 50, 50, 1200, 50, 50, 50}, new int[]{0,1,2,3,2,1,0}, 0, mAnimationListner);
					break;
				default:
					break;
				}
			}
			
			IAnimationListener mAnimationListner = new IAnimationListener() {
				public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
				public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex,	int pNewFrameIndex) {}
				public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
				@Override
				public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
					// Hides the eyelids again once the blink or squint ends.
					setIgnoreUpdate(true);
					setVisible(false);
				}
			};
		}
	}
	
	enum eEyelidsActions{
		BLINK, BLINK_TWICE, SQUINT
	}
	
	enum ePupilsActions{
		TO_LEFT, TO_RIGHT, TO_TOP, TO_CENTER, TO_DEFAULT, 
		ON_BOTH_SIDES_SLOW, ON_BOTH_SIDES_FAST, 
		TO_THE_DIRECTION_OF_MOTION, TO_THE_DIRECTION_OF_MOTION_INSTANT
	}
	
	protected abstract void doRandomAction();
	
	protected void rockingMotion(boolean pDoMotion){
		if(pDoMotion){
			// Squash and stretch about the cookie's bottom centre: x from 1.01 to 1.08 and y from
			// 0.99 to 0.92, in 0.49 s halves.
			mSprite.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleAtModifier(0.49f, 1.01f, 1.08f, 0.99f, 0.92f, this.getWidth()/2, this.getHeight()),new ScaleAtModifier(0.49f, 1.08f, 1.01f, 0.92f, 0.99f, this.getWidth()/2, this.getHeight()))));
		} else {
			mSprite.clearEntityModifiers();
			mSprite.setScale(1);
		}
		// The child syncs read mSprite's modifier count, so they must run after mSprite's
		// modifiers change.
		mCookieEyes.synchronizeWithBody();
		mCookieMouth.synchronizeWithBody();
		synchronizeClothesWithBody();
	}
	
	/**
	 * init relies on this to assign mCookieBody, which the protected overload below does.
	 */
	protected abstract void createPhysics();
	
	protected void createPhysics(BodyDef.BodyType bodyType, FixtureDef fixtureDef, String tag){
		// The circle is sized from this root sprite, in mPhysicsWorld, so init must set the world
		// first.
		mCookieBody = PhysicsFactory. createCircleBody(mPhysicsWorld, this, bodyType, fixtureDef);
		// The connector copies both position and rotation from the body to this sprite.
		mPhysicsConnector = new PhysicsConnector(this,mCookieBody,true,true);
		mPhysicsWorld.registerPhysicsConnector(mPhysicsConnector);
		// The user data array of "COOKIE", the tag and this cookie lets code holding only the body
		// find the tag and the cookie.
		mCookieBody.setUserData(new Object[]{"COOKIE", tag, this});
	}
	
	public void showPointer(){
		mPointer.show();
	}
	
	public void hidePointer(){
		mPointer.hide();
	}
	
	public void showFrame(){
		if(mCookieWaitTimer != null)
			mCookieWaitTimer.show();
	}
	
	public void hideFrame(){
		if(mCookieWaitTimer != null)
			mCookieWaitTimer.hide();
	}
	
	public void start(){
		// With a wait time, the launch runs later from a one-shot timer, and mTimered lets restart
		// cancel it before it fires.
		if(mWaitT>0){
			mTimered = true;
			MainActivity._main.getEngine().registerUpdateHandler(mStartDelayHandler = new TimerHandler(mWaitT, false, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler zTimerHandler) {
					rockingMotion(false);
					// The velocity is set before the pupils are aimed, because getDirectionX/Y
					// read the body's velocity and fall back to the rest point while it is zero.
					mCookieBody.setLinearVelocity(mVectorVelocity);
					mTimered = false;
					
					mCookieEyes.synchronizeWithBody();
					mCookieEyes.pupilsDoAction(ePupilsActions.TO_THE_DIRECTION_OF_MOTION);
					mCookieMouth.synchronizeWithBody();
					mSteam.start();
				}
			}));
		} else {
			
			mCookieBody.setLinearVelocity(mVectorVelocity);
			rockingMotion(false);
			mCookieEyes.synchronizeWithBody();
			mCookieEyes.pupilsDoAction(ePupilsActions.TO_THE_DIRECTION_OF_MOTION);
			mCookieMouth.synchronizeWithBody();
			mSteam.start();
		}
	}
	
	public void stop(){
		mCookieBody.setLinearVelocity(0, 0);
		// Inactive Box2D bodies are not simulated and do not collide.
		mCookieBody.setActive(false);
	}
	
	public void crash(){}
	
	public void pause(){
		mCookieBody.setActive(false);
		// Ignoring updates also pauses the state checks in onManagedUpdate and the shadow's
		// rotation.
		setIgnoreUpdate(true);
	}
	
	public void unpause(){
		mCookieBody.setActive(true);
		setIgnoreUpdate(false);
	}
	
	public void restart(){
		// Cancels a delayed launch that has not fired yet, so the cookie does not launch after
		// being reset.
		if(mTimered){
			mTimered = false;
			MainActivity._main.getEngine().unregisterUpdateHandler(mStartDelayHandler);
		}
		this.setRotation(0);
		mState = 0;
		mCookieBody.setActive(true);
		mCookieBody.setLinearVelocity(0, 0);
		mCookieBody.setAngularVelocity(0);
		// Puts the body back at the rest centre used by init, with all motion cleared.
		mCookieBody.setTransform((mX + getWidth()/2)/Pix, (mY + getHeight()/2)/Pix, 0);
		rockingMotion(true);
		mCookieEyes.restart();
	}
	
	public void remove(){
		rockingMotion(false);
		this.setRotation(0);
		try {
			// Only non-preview cookies own a timer, handlers, a body and steam to release.
			if(!mPreShow){
				if(mCookieWaitTimer != null)
					mCookieWaitTimer.remove();
				MainActivity._main.getEngine().unregisterUpdateHandler(mIdleTimer);
				MainActivity._main.getEngine().unregisterUpdateHandler(mStartDelayHandler);
				mCookieBody.setActive(false);
				mCookieBody.setAwake(false);
				// The connector is unregistered before the body is destroyed, so it no longer
				// reads the body.
				mPhysicsWorld.unregisterPhysicsConnector(mPhysicsConnector);
				mPhysicsWorld.destroyBody(mCookieBody);
				mSteam.remove();
			}
			for(int i=0; i<3; i++){
				if(mPersonalItem[i]!=null){
					mPersonalItem[i].detachSelf();
					mPersonalItem[i] = null;
				}
			}
			detachSelf();
			
			mCookieWaitTimer = null;
			
			mPhysicsWorld = null;
			mPhysicsConnector = null;
			mCookieBody = null;
			
			mCoordAtributes = null;
			this.setIgnoreUpdate(true);
		} catch (Exception e) {
			Log.e("Cookie", "Recycle Exception", e);
		} catch (Error e) {
			Log.e("Cookie", "Recycle Error", e);
		}
	}
		
 	public CookieWaitTimer getTimer(){
		return mCookieWaitTimer;
	}
	
	public Vector2 getVector2(){
		return mVectorVelocity;
	}
	
	public int getState(){
		return mState;
	}
	
	public void setState(int state){
		mState = state;
	}
	
	public float getWaitT(){
		return mWaitT;
	}
	
	public void setWaitT(float t){
		mWaitT = t;
	}
	
	public boolean isArmored(){
		return mArmored;
	}
	
	public void setArmored(boolean pArmored){
		mArmored = pArmored;
	}
	
	public boolean isButterflyed(){
		return mButterflyed;
	}
	
	public void setButterflyed(boolean pButterflyed){
		// The wonder sound plays only when the flag is set to true and sound is on.
		mButterflyed = pButterflyed;
		if(mButterflyed && MainActivity._main.isSound())
			AllTextures.mVoiceWonder.play();
	}
	
	public float getTopBoard(){
		// Eye sprite's y minus 24.
		return mCookieEyes.getY() - 24;
	}
	
	public void setDirectionTracking(boolean pTrack){
		mCookieEyes.setDirectionTracking(pTrack);
	}
}
