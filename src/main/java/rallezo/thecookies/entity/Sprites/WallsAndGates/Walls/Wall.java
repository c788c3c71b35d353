/*
 * Builds a yellow wall block with a brown border and a static Box2D body tagged "WALL". Unlike the
 * gate, the box and its border lines are siblings, each placed in absolute coordinates.
 * createPhysics() can replace the body with one for a single border line, and remove() destroys
 * whichever body is stored and then detaches the visuals.
 */
package rallezo.thecookies.entity.Sprites.WallsAndGates.Walls;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.Constants;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class Wall extends Entity implements Constants {
	
	private Body mBody;
	/**
	 * The physics world is captured when the wall is built; remove() destroys the body in this
	 * world.
	 */
	private PhysicsWorld mPhysicsWorld = Game.getPhysicsWorld();
	private Rectangle topline;
	private Rectangle downline;
	private Rectangle leftline;
	private Rectangle rightline;
	
	public Wall(float pX, float pY, float width, float height){
		Rectangle box = new Rectangle(pX, pY, width, height, MainActivity._main.getVertexBufferObjectManager());
			box.setColor(TRUE_YELLOW);
		topline = new Rectangle(pX, pY, width, FIXEDLINESIZE, MainActivity._main.getVertexBufferObjectManager());
			topline.setColor(BROWN);
		downline = new Rectangle(pX, pY+height-FIXEDLINESIZE, width, FIXEDLINESIZE, MainActivity._main.getVertexBufferObjectManager());
			downline.setColor(BROWN);
		leftline = new Rectangle(pX, pY, FIXEDLINESIZE, height, MainActivity._main.getVertexBufferObjectManager());
			leftline.setColor(BROWN);
		rightline = new Rectangle(pX+width-FIXEDLINESIZE, pY, FIXEDLINESIZE, height, MainActivity._main.getVertexBufferObjectManager());
			rightline.setColor(BROWN);		
		
		attachChild(box);
		attachChild(topline);
		attachChild(rightline);
		attachChild(downline);
		attachChild(leftline);
		
		mBody = PhysicsFactory.createBoxBody(Game.getPhysicsWorld(), box, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
		// The user data is an array whose first element is the "WALL" tag, so collision code can
		// recognise the wall.
		mBody.setUserData(new Object[]{"WALL"});
		setIgnoreUpdate(true);
	}
	
	/**
	 * Sides 0 to 3 map to down, left, top and right. Any other value leaves mBody unchanged. The
	 * new body replaces the stored reference.
	 */
	protected void createPhysics(int side){
		switch(side){
		case 0:
			mBody = PhysicsFactory.createBoxBody(Game.getPhysicsWorld(), downline, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
			break;
		case 1:
			mBody = PhysicsFactory.createBoxBody(Game.getPhysicsWorld(), leftline, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
			break;
		case 2:
			mBody = PhysicsFactory.createBoxBody(Game.getPhysicsWorld(), topline, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
			break;
		case 3:
			mBody = PhysicsFactory.createBoxBody(Game.getPhysicsWorld(), rightline, BodyDef.BodyType.StaticBody, WALL_FIXTURE_DEF);
			break;
		}
	}
	
	/**
	 * Box2D does not allow a body to be destroyed while the world is stepping, so call this
	 * outside the step. Failures are logged, not thrown.
	 */
	public void remove(){
		
		try{
			mBody.setActive(false);
			mBody.setAwake(false);
			mPhysicsWorld.destroyBody(mBody);
			
			detachChildren();
			detachSelf();
		}
		catch ( Exception e ){
			Log.e("Wall", "Remove Exception", e);
		}
		catch ( Error e ){
			Log.e("Wall", "Remove Error", e);
		}
	}
	
	public Body getBody(){
		return mBody;
	}
	
}
