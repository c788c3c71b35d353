/*
 * Places a physics-driven pickup sprite in the game's shared physics world and runs its lifecycle.
 * The constructor converts the pixel spawn point to metres, builds a dynamic circle body tied to
 * the sprite through a physics connector, moves the body to that point and creates a yellow back
 * light at the pixel point. pickUp detaches the sprite from its body and plays a rise-and-shrink
 * animation, and restart undoes that and puts the body back at the spawn point. remove tears
 * everything down and nulls the references, so no other method may be called after it.
 */
package rallezo.thecookies.entity.Sprites.artifacts;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.entity.Sprites.light.BackLightFinal;
import rallezo.thecookies.utils.MathUtils;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;

public class Artifact extends Sprite implements Constants{
	
	//DEFINITION
	private PhysicsWorld mPhysicsWorld;
	private Body mBody;
	private PhysicsConnector mPhysicsConnector;
	/**
	 * Spawn point in metres, kept so restart can put the body back without converting again.
	 */
	private float mX, mY;
	private BackLightFinal mBackLight;
	
			
	public Artifact(float pX, float pY, TextureRegion pTextureRegion) {
		super(0, 0, pTextureRegion, MainActivity._main.getVertexBufferObjectManager());
		
		init(pX, pY);
	}
		
	private void init(float pX, float pY) {
		mPhysicsWorld = Game.getPhysicsWorld();
		mX = MathUtils.metres(pX);
		mY = MathUtils.metres(pY);
		
		// Must run before setTransform, since this is what creates mBody.
		onCreatePhysics();
		mBody.setTransform(mX, mY, 0);
		
		mBackLight = BackLightFinal.create(pX, pY, 0.22f, TRUE_YELLOW);
	}
	
	private void onCreatePhysics(){
		mBody = PhysicsFactory.createCircleBody(mPhysicsWorld, this, BodyDef.BodyType.DynamicBody, STAR_FIXTURE_DEF);
		mPhysicsConnector = new PhysicsConnector(this, mBody, true, true);
		mPhysicsWorld.registerPhysicsConnector(mPhysicsConnector);
		
		// The Box2D user data is an Object array whose first element is the "ARTIFACT" tag.
		mBody.setUserData(new Object[]{"ARTIFACT"});
		setActivePhysics(true);
	}
	
	private void setActivePhysics(boolean pActiv) {
 		mBody.setActive(pActiv);
 		mPhysicsConnector.setUpdatePosition(pActiv);
 		mPhysicsConnector.setUpdateRotation(pActiv);
 	}
	
	public void pickUp(){
		// The connector would otherwise copy the body's position onto the sprite each update and
		// override the MoveYModifier.
		setActivePhysics(false);
		clearEntityModifiers();
		
		// Rises 80 units while the scale goes to 0 over the same 0.3 seconds.
		registerEntityModifier(new MoveYModifier(0.3f, getY(), getY()-80));
		registerEntityModifier(new ScaleModifier(0.3f, getScaleX(), 0));
	}

	public void restart() {
		clearEntityModifiers();
		// pickUp shrank it to nothing; it was built at scale 1.
		setScale(1);
		setActivePhysics(true);
		mBody.setTransform(mX, mY, 0);
	}
	
	public void remove(){
		try {
	 		// The body is destroyed only if the connector manager still finds one for this sprite.
	 		if(mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(this) != null) {
	 			mBody.setActive(false);
	    		mBody.setAwake(false);  
	 			mPhysicsWorld.unregisterPhysicsConnector(mPhysicsConnector);
	 			mPhysicsWorld.destroyBody(mBody);
	 		}
	 		clearEntityModifiers();
	 		detachChildren();
	 		detachSelf();
	 		
	 	} catch (Exception e) { Log.e("Star", "Recycle Exception", e); }
	 	  catch (Error e) {	Log.e("Star", "Recycle Error", e); }
		
		mBackLight.remove();
		
		mPhysicsWorld = null;
		mBody = null;
		mPhysicsConnector = null;
		mBackLight = null;
	}
	
	
	public BackLightFinal getBackLight(){
		return mBackLight;
	}
}
