/*
 * A coloured platform that stays closed at its start until open() sets its body moving, then stops
 * and snaps into place at the end point. init tags the body with the colour string and switches
 * updates off, so the end check in onManagedUpdate runs only after open().
 */
package rallezo.thecookies.entity.Sprites.Platforms;

import com.badlogic.gdx.math.Vector2;

import rallezo.thecookies.utils.MathUtils;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.texture.region.ITextureRegion;

public class PlatformColor  extends Platform {

	private 	Vector2 mStartPosition;
	private 	Vector2 mFinalPosition;
	private 	Vector2 mVelocityVector;
	private 	Float 	mDistance;

    private 	String 	mColorOfPlatform;

	private 	boolean mClosed;
	
	public PlatformColor(ITextureRegion pTextureRegion) {
		super(pTextureRegion);

	}
	
	@Override
	public void init(float pX, float pY, float toX, float toY, float rotation, float scalex, Vector2 velocityvector, String platformcolor){
		
		super.init(pX, pY, rotation, scalex);
		
		mStartPosition 		= Vector2Pool.obtain( pX  / Pix, pY  / Pix );
		mFinalPosition 		= Vector2Pool.obtain( toX / Pix, toY / Pix );
		mVelocityVector 	= Vector2Pool.obtain( velocityvector );
		mColorOfPlatform 	= platformcolor;
		mDistance 			= MathUtils.getDistance( mStartPosition, mFinalPosition );
		mClosed 			= true;
		
		getBody().setUserData( new Object[]{"PLATFORM", mColorOfPlatform, this } );
		
		setIgnoreUpdate(true);
		
		onCreateShadow(true, false);
	}

	@Override	
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// Once the body is farther from the start than the start is from the end, it has passed
		// the end. Start (0,0) and end (3,4) give 5, so a body 5.1 away is set back to (3,4) and
		// stopped.
		if ( MathUtils.getDistance( mStartPosition, mBody.getPosition() ) > mDistance ){

			mBody.setLinearVelocity( 0f, 0f );
			mBody.setTransform( mFinalPosition, mBody.getAngle() );
			
			setIgnoreUpdate(true);
		}
	}
	
	@Override
	public void restart(){
		super.restart();
		
		mClosed = true;
	}

	public void open(){
		
		setIgnoreUpdate(false);
		mClosed = false;
		
		getBody().setLinearVelocity( mVelocityVector );
	}
	
	public boolean getCloseState(){		return mClosed;	}


}
