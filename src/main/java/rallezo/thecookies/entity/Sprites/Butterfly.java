/*
 * A butterfly that flies along curved paths of one or two legs and can land on a cookie, stay with
 * it, and leave. A move sets a target and angle step; each update then turns an angle by that step
 * and adds cosine and sine shares of precomputed amounts to x and y until the angle reaches 180
 * either way, after which the next leg starts, the butterfly lands, or it stops. Landing starts a
 * slow flutter whose finish calls getOut, which flies it toward x = -150.
 */
package rallezo.thecookies.entity.Sprites;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.entity.Sprites.Cookies.Cookie;
import rallezo.thecookies.utils.MathUtils;
import rallezo.thecookies.utils.eCookiesActions;

import org.andengine.entity.sprite.AnimatedSprite;

public class Butterfly extends AnimatedSprite implements Constants{
	private int mState;
	
	// 0 - Defult Mode
	// 1 - SitOn
	// 2 - Move
	
	private boolean mSitOnFirst;
    private boolean mSitOnSecond;
    private boolean mDoubleAct;
    
    private float mX;
    private float mY;
    
    private float mToX_1;
    private float mToY_1;
    private float mStep_1;
    private float mToX_2;
    private float mToY_2;
    private float mStep_2;
    
    private float mXC; // X Coefficient
    private float mYC; //Y coeff.
    private float mUtilAngle;
    private float mUtilAngleCoefficient;
    private float mUtilDirectCoefficient;
    private int mAct;
    
    private Cookie mCookie;
    
	public Butterfly(float pX, float pY) {
		super(pX, pY, AllTextures.Butterfly, MainActivity._main.getVertexBufferObjectManager());
		this.setScale(0.8f);
		mX = pX;
		mY = pY;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mAct != 0)
		{
			// The angle moves by mStep_1 per update, not per second, so a leg takes 180 / step
			// updates; with step 4 that is 45.
			mUtilAngle += mUtilAngleCoefficient * mStep_1;
			if(checkDirection())
			{
				mX += mUtilDirectCoefficient*Math.abs(MathUtils.cos(mUtilAngle)) * mXC;
				mY += MathUtils.sin(mUtilAngle) * mYC;
				setPosition(mX, mY);				
			}else{
				// The second leg reuses the same update path, so its step is copied into mStep_1
				// before the coefficients are recomputed.
				if (mDoubleAct){  
	  				mStep_1 = mStep_2;
	  				mDoubleAct=false;
	  				mUtilAngle = 0;
	  				mAct = 2;
	  				calculateCoefs();
	  			}else if (mSitOnFirst&&mAct==1){
	  				flitterSlow();
	  				mSitOnFirst = false;
	  				mCookie.setButterflyed(true);
	  				mState = 1;	  				
	  				mCookie.doAction(eCookiesActions.SMILE_AND_LOOK_UP);
	  			}else if (mSitOnSecond&&mAct ==2){
	  				flitterSlow();
	  				mSitOnSecond = false;
	  				mCookie.setButterflyed(true);
	  				mState = 1;
	  				mCookie.doAction(eCookiesActions.SMILE_AND_LOOK_UP);	  				
	  			}else {
	  				mAct = 0;
  					if (mState != 1) mState = 0;					
	  			}
			}
		}else{			
			if (mState == 1){
				// While perched, y is offset every update by twice the cookie's getTopBoard value.
				this.setPosition(mX, mY+mCookie.getTopBoard()*2);				
			}
			if(mState == 0){
				setIgnoreUpdate(true);
			}
		}
	}

	public void move(float pToX, float pToY, float pStep){
		flitterFast();
		if (pStep == -1f)
		{
			// Automatic step: targets farther than 800 get step 2, so 90 updates, nearer ones step
			// 4, so 45.
			if(MathUtils.getDistance(mX, mY, pToX, pToY) > 800)
				mStep_1 = 2.0f;
			else
				mStep_1 = 4.0f;
		} else mStep_1 = pStep;
  		mAct = 1;
  		mToX_1 = pToX;
		mToY_1 = pToY;
		mUtilAngle = 0;
  		calculateCoefs();
  		mState = 2;
	}
	
	public void move(float pToX_1, float pToY_1, float pStep_1,  float pToX_2, float pToY_2, float pStep_2){
		mDoubleAct = true;
  		move(pToX_1, pToY_1, pStep_1);
  		if (pStep_2 == -1f)
		{
  			// The second leg's automatic step is measured from the current position, not from the
  			// first leg's target.
  			if(MathUtils.getDistance(mX, mY, pToX_2, pToY_2) > 800)
  				mStep_2 = 2.0f;
  			else
  				mStep_2 = 4.0f;
		} else mStep_2 = pStep_2;
  		mToX_2 = pToX_2;
		mToY_2 = pToY_2;
	}
	
	public void sitOn(Cookie pCookie){
		mSitOnFirst = true;
  		mCookie = pCookie;
		move(mCookie.getX() - 20, mCookie.getY() - 52, -1f);
	}
	
	public void sitOn(float pToX, float pToY, Cookie pCookie){
		mSitOnSecond = true;
		mCookie = pCookie;
		move(pToX, pToY, -1f, pCookie.getX() + 6, pCookie.getY() - 32, -1f);
	}
	
	public void getOut(){
		if (mState == 1){
		mCookie.setButterflyed(false);
		}
		mSitOnFirst = false;
		mSitOnSecond = false;
		mDoubleAct = false;
		move(-150, 0, -1f);
	}
	
	private boolean checkDirection(){
		boolean result=true;
		// When the target has a smaller y, the angle runs down toward -180, otherwise up toward
		// 180; the leg ends once it gets there.
		if (mAct == 1){
			if (mY>mToY_1)
				if(mUtilAngle>-180) result=true;
				else result=false;
			else
				if(mUtilAngle<180) result=true;	
				else result=false;
		}	
		else{
			if (mY>mToY_2)
				if(mUtilAngle>-180) result=true;
				else result=false;
			else
				if(mUtilAngle<180) result=true;	
				else result=false;
		}
		return result;
	}

	private void calculateCoefs(){
		if (mAct ==1){
			 // Per-update x and y amounts: the distance split over 180 / step updates, scaled by
			 // MathUtils.p / 2; the signs below pick the direction, and the sprite is flipped when
			 // heading right.
			 mXC = Math.abs(mToX_1-mX)/(180f/mStep_1)*MathUtils.p/2f;
			 mYC = Math.abs(mToY_1-mY)/(180f/mStep_1)*MathUtils.p/2f;
				if (mX>mToX_1)	mUtilDirectCoefficient=-1;
				else mUtilDirectCoefficient=1;
			if (mY>mToY_1) mUtilAngleCoefficient=-1;
			else mUtilAngleCoefficient=1;
		}else{
			 mXC = Math.abs(mToX_2-mX)/(180f/mStep_2)*MathUtils.p/2f;
			 mYC = Math.abs(mToY_2-mY)/(180f/mStep_2)*MathUtils.p/2f;
				if (mX>mToX_2)	mUtilDirectCoefficient=-1;
				else mUtilDirectCoefficient=1;
			if (mY>mToY_2) mUtilAngleCoefficient=-1;
			else mUtilAngleCoefficient=1;
		} if (mUtilDirectCoefficient>0) this.setFlippedHorizontal(true);
		else this.setFlippedHorizontal(false);
	}
	
	private void flitterFast(){
		this.animate(new long[]{80l, 20l, 20l, 20l, 20l, 30l, 20l, 20l, 20l, 20l}, new int[]{ 0, 1, 2, 3, 4, 5, 4, 3 , 2, 1},-1);
	}
	
	private void flitterSlow(){
		// Three passes of frames 0-5-0 held on frame 0 for 2000, 3000 and 150 ms, 5.72 s in all,
		// repeated with loop count 2; mListner calls getOut when it ends.
		this.animate(new long[]{2000l, 20l, 20l, 20l, 20l, 30l, 20l, 20l, 20l, 20l,3000l, 20l, 20l, 20l, 20l, 30l, 20l, 20l, 20l, 20l,150l, 20l, 20l, 20l, 20l, 30l, 20l, 20l, 20l, 20l}, 
				new int[]{ 0, 1, 2, 3, 4, 5, 4, 3 , 2, 1,0, 1, 2, 3, 4, 5, 4, 3 , 2, 1, 0, 1, 2, 3, 4, 5, 4, 3 , 2, 1},2,mListner);
	}
	
	public void remove(){
		this.detachSelf();
		mCookie = null;
		mListner = null;
	}
	
	public int getState(){
		return mState;
	}
	
	AnimatedSprite.IAnimationListener mListner = new IAnimationListener() {
		
		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
				int pInitialLoopCount) {
			
		}
		
		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
				int pOldFrameIndex, int pNewFrameIndex) {
			
		}
		
		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
				int pRemainingLoopCount, int pInitialLoopCount) {
			
		}
		
		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			getOut();
		}
	};
}
