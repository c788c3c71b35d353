/*
 * Base for level platforms: a sprite driven by a kinematic Box2D body, whose connector copies the
 * body's position and rotation back onto the sprite. init takes the platform's centre, places and
 * rotates the sprite, and only then builds the body from it, so the body starts where the sprite
 * is. Subclasses add motion, colour or breaking by overriding the empty init hooks and the null or
 * false defaults. Instances are pooled, so remove resets the transform and tears down the body and
 * shadow before reuse.
 */
package rallezo.thecookies.entity.Sprites.Platforms;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.entity.Sprites.Platforms.misc.Rails;
import rallezo.thecookies.entity.Sprites.shadow.ShadowOfPlatform;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.opengl.texture.region.ITextureRegion;

public  abstract  class Platform extends Sprite implements Constants {

	protected 	Body 					mBody;	
	
	/**
	 * Centre passed to init, in scene units. restart and getStartCoordinates divide it by Pix for
	 * the body.
	 */
	private 	float 					mX;
	private 	float 					mY;
	private 	float 					mRotation;
	private 	float 					mScaleX;	

	private 	boolean 				mDestroyable;
	
	private 	PhysicsConnector 		mPhysicsConnector;
	
	protected 	ShadowOfPlatform 		mShadow;
	
	private 	PhysicsWorld 			mPhysicsWorld;
	
	public 		Platform(ITextureRegion pTextureRegion) {
		
		super(0, 0, pTextureRegion, MainActivity._main.getVertexBufferObjectManager());
	}

	public 		void init(float pX, float pY, float rotation, float scalex){
		
		mScaleX = scalex;
		// Both 0 and 1 leave the scale untouched, so 0 can mean that no scale was given.
		if ( (mScaleX != 0f) && (mScaleX != 1f)) {	setScaleX(mScaleX); }
		
		init( pX, pY, rotation );
	}
	
	public 		void init(float pX, float pY, float rotation){
		
		mX = pX;
		mY = pY;
		mRotation = rotation;
		
		mPhysicsWorld = Game.getPhysicsWorld();
		
		// The sprite's position is its top-left corner, so half its size is taken off the given
		// centre.
		setPosition( pX - getWidth() / 2, pY - getHeight() / 2);
		if ( rotation != 0 ) setRotation(rotation);
		
		onCreatePhysics();
		
	}
	
	public 		void init			(float pX, float pY, float toX, float toY, float rotation, float scalex, Vector2 velocityvector, float twait) {}	
	public 		void init			(float pX, float pY, float toX, float toY, float rotation, float scalex, Vector2 velocityvector, String platformcolor) {}
	public 		void init			(float pX, float pY, float toX, float toY, float rotation, float scalex, Vector2 velocityvector) {}
	
	public 		void onCreatePhysics(){

		// A kinematic body moves only at the velocity it is given and is not pushed by collisions.
		mBody = PhysicsFactory.createBoxBody(mPhysicsWorld, this, BodyDef.BodyType.KinematicBody, PLATFORM_FIXTURE_DEF);
	    mPhysicsConnector = new PhysicsConnector(this, mBody, true, true);
	    mPhysicsWorld.registerPhysicsConnector(mPhysicsConnector);
	    
	    // The user data holds a tag, a colour slot that is null here and filled in by
	    // PlatformColor, and the platform itself.
	    mBody.setUserData( new Object[]{"PLATFORM", null, this } );
	}

	protected 	void onCreateShadow( boolean pMoved, boolean pRotated  ){
		mShadow =  ShadowOfPlatform.create( this, pMoved, pRotated  );
	}

	public 		void restart(){

		mBody.setLinearVelocity(0f, 0f);
		// Puts the body back at its start centre and keeps its current angle.
		mBody.setTransform( mX / Pix, mY / Pix, mBody.getAngle() );

	}

	public 		void pause(){	
		
		mBody.setActive(false);
		setIgnoreUpdate(true);
	}
	
	public 		void unpause(){	
		
		// A broken platform keeps its body off until restart.
		mBody.setActive(!isDestroyed());
		setIgnoreUpdate(false);
	}
	
	public void remove() {
		
		// init sets rotation only when it is non-zero and scale only when it is not 0 or 1, so a
		// reused instance would otherwise keep its old values.
		setRotation(0f);
		setScale(1);
		
		// Remove Body
		try {

			mBody.setActive( false );
			mBody.setAwake(false);
			
			mPhysicsWorld.unregisterPhysicsConnector(mPhysicsConnector);	
			mPhysicsWorld.destroyBody( mBody );
		
			this.detachSelf();
	    } catch (Exception e){
			Log.e("Platform", "Recycle Exception", e);
		} catch (Error e) {
			Log.e("Platform", "Recycle Error", e);
		}
		
		// Runs even when the body teardown above failed and was logged.
		mShadow.remove();
	}

	public void destroy(){}

	public 		boolean isDestroyable() {
		
		return  mDestroyable;
	}
	public 	void 	setDestroyable(boolean pDestroyable) {
		
		mDestroyable = pDestroyable;
	}
	
	public 		Body getBody(){
		
		return 	mBody;
	}
	public 		Vector2 getStartCoordinates(){
		
		// Each call obtains a new vector from Vector2Pool.
		return 	Vector2Pool.obtain( mX / Pix,  mY / Pix );
	}
	public 		Rails getRails(){
		
		return 	null;
	}
	public 		PlatformRotatingBack getPlatformBack(){

		return 	null;
	}
	public 		boolean isDestroyed() {
		
		return 	false;
	}
	
	public 		void setShadow( ShadowOfPlatform pShadow){
		
		mShadow = pShadow;
	}
	public 		ShadowOfPlatform getShadow(){
		
		return 	mShadow;
	}
}
