/*
 * A platform that shuttles between a start point and an end point, waiting mTWait seconds at each
 * end. init sets the body moving at once. onManagedUpdate notices when a leg has run past its
 * length, snaps the body to the leg's end and calls waitAndSlew, which stops the body and
 * registers a one-shot engine timer. When that timer fires, slew swaps the start and end vectors
 * and reverses the velocity. mOnWay is false during the wait, which pauses end detection and tells
 * restart that a timer is pending.
 */
package rallezo.thecookies.entity.Sprites.Platforms;

import com.badlogic.gdx.math.Vector2;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.entity.Sprites.Platforms.misc.Rails;
import rallezo.thecookies.utils.MathUtils;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.util.adt.pool.GenericPool;

public class PlatformMoving extends Platform {
	
	private static final GenericPool<PlatformMoving> PlatformMovingPool = new GenericPool<PlatformMoving>() {
		
		@Override
		protected PlatformMoving onAllocatePoolItem() {
			
			return new PlatformMoving();
		}
	};
	
	private Vector2 		mStartPosition;
	private Vector2 		mFinalPosition;
	private Vector2 		mVelocityVector;
	private Float 			mDistance;

	/**
	 * True while the current leg uses mVelocityVector as given, and false on legs that use its
	 * negation.
	 */
	private boolean 		mRightWay;
	private boolean 		mOnWay;	

	/**
	 * End point kept in scene units, so restart can rebuild the end vector after slews have
	 * swapped it.
	 */
	private Float 		 	mToX;
	private Float 		 	mToY;
	private Float 			mTWait;
	
	private Rails 			mRails;
		
	private TimerHandler 	mWaiter;

	public PlatformMoving() {
		super( AllTextures.Platform );

	}

	@Override	
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		if ( mOnWay && ( MathUtils.getDistance( mStartPosition, getBody().getPosition() ) > mDistance ) ){
			
			mBody.setTransform( mFinalPosition, mBody.getAngle() );
	
			waitAndSlew();
		}
	}
	
	@Override
	public void init(float pX, float pY, float toX, float toY, float rotation, float scalex, Vector2 velocityvector, float twait){
		
		super.init(pX, pY, rotation, scalex);
		
		// A pooled instance had its updates switched off in remove.
		setIgnoreUpdate(false);

		mStartPosition 		= Vector2Pool.obtain( pX / Pix,	pY / Pix );
		mFinalPosition 		= Vector2Pool.obtain( toX / Pix,	toY / Pix );
		
		mToX				= Float.valueOf(toX);
		mToY				= Float.valueOf(toY);
		
		mVelocityVector 	= Vector2Pool.obtain( velocityvector );
		mTWait 				= Float.valueOf(twait);
		
		mRightWay 			= true;
		mOnWay				= true;
		mDistance			= MathUtils.getDistance( mStartPosition, mFinalPosition );
		
		mRails = new Rails( this );
		
		onCreateShadow( true, false);
		
		getBody().setLinearVelocity( mVelocityVector);
	}
	
	public void setOnWay(boolean onWay){
		
		mOnWay = onWay;
	}
	
	@Override
	public void restart(){
		super.restart();
		
		// Drops a pending wait timer so it cannot slew the restarted platform later. The
		// unregister runs on the update thread.
		if (!mOnWay) MainActivity._main.runOnUpdateThread( new Runnable() {
			
			@Override
			public void run() {
				MainActivity._main.getEngine().unregisterUpdateHandler( mWaiter );
			}
		});
		
		// slew may have swapped the vectors, so both are rebuilt from the original start and end.
		mStartPosition = getStartCoordinates();
		mFinalPosition = Vector2Pool.obtain( mToX / Pix, mToY / Pix );
		
		mOnWay = true;
		mRightWay = true;

		getBody().setLinearVelocity( mVelocityVector);
	}
	
	@Override
	public void remove(){
		super.remove();
		
		setIgnoreUpdate(true);
		
		mRails.remove();
		
		MainActivity._main.getEngine().unregisterUpdateHandler( mWaiter );
		
		PlatformMovingPool.recyclePoolItem(this);
	}
	
	public static PlatformMoving create(float pX, float pY, float toX, float toY, float rotation, float scalex , Vector2 velocityvector, float twait ){
		
		PlatformMoving platform = PlatformMovingPool.obtainPoolItem();

		platform.init( pX,pY, toX, toY, rotation, scalex, velocityvector, twait );
		return platform;
	}

	
	private void waitAndSlew(){
		
		getBody().setLinearVelocity( 0f, 0f );
		
		// false turns auto-reset off, so the callback fires once, after mTWait seconds.
		MainActivity._main.getEngine().registerUpdateHandler( mWaiter = new TimerHandler( mTWait, false, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				
				mOnWay = true;
				slew();
			}
		}));
		

		// Stops onManagedUpdate from starting another wait while the body sits at the end.
		mOnWay = false;
	}
	
	private void slew(){
				
		Vector2 tmp 	= mStartPosition;
		mStartPosition 	= mFinalPosition;
		mFinalPosition	= tmp;

		// With a velocity of (2,0), the legs run at (2,0), then (-2,0), then (2,0) again.
		if (mRightWay){
			getBody().setLinearVelocity( -mVelocityVector.x, -mVelocityVector.y);
			mRightWay = false;
		} else {
			getBody().setLinearVelocity( mVelocityVector);
			mRightWay = true;
		}
	}
	
	public		Vector2 	getVector(){	return 	mVelocityVector;}
	
	public 		Vector2		getStart(){		return 	mStartPosition;}
	public 		Vector2 	getFinish(){	return 	mFinalPosition;}
	public 		float 		getDistance(){	return 	mDistance;}
	
	@Override
	public 		Rails 		getRails(){		return	mRails;}

}
