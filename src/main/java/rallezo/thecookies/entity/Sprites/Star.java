/*
 * Implements a collectible star that swings back and forth between two points on a Box2D body,
 * drawn with a looping glint and a shadow. create takes a pooled star, and init builds the body,
 * glint and shadow. Each update, once the body is farther from the start point than the
 * start-to-end distance, slew swaps the endpoints and reverses the velocity. pickUp, fallDown,
 * inChest and onTable play the scripted moves after collection or at round end. restart, pause,
 * unpause and remove manage the lifecycle, and remove returns the star to the pool and clears its
 * references.
 */
package rallezo.thecookies.entity.Sprites;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.entity.Sprites.shadow.ShadowOfStar;
import rallezo.thecookies.utils.MathUtils;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.modifier.ease.EaseExponentialIn;
import org.andengine.util.modifier.ease.EaseQuartIn;

public class Star extends Sprite implements Constants
{
	
	/**
	 * Start and target positions in physics units (pixels divided by Pix), kept so that restart
	 * can rebuild the original path.
	 */
	private float mX;
	private float mY;
	private float mToX;
	private float mToY;

	/**
	 * Length of one leg of the path in physics units. Each update compares it with the body's
	 * distance from the current start point.
	 */
	private float mDistance;
	
	/**
	 * mPicked stops pickUp from running twice. mPhysicable is set once a body exists and gates the
	 * per-frame path check. mRightWay tells slew which way the body is moving now.
	 */
	private boolean mPicked;
	private boolean mPhysicable;
	private boolean mRightWay;
	
	private Vector2 mStartPosition;
	private Vector2 mFinalPosition;
	private Vector2 mVelocityVector;
	
	private Sprite mBlick;

	private Body mBody;
	private PhysicsWorld mPhysicsWorld;
	private PhysicsConnector mPhysicsConnector;
	
	private ShadowOfStar mShadow;
	
	/**
	 * Slot index given to pickUp. It chooses the pickup sound, the flight target height, the
	 * inChest delay and the position on the table.
	 */
	private int mQueue;
	private Star it;
	
	//CONSTRUCTOR
	public Star()
	{
		super(0, 0, AllTextures.star_smooth, MainActivity._main.getVertexBufferObjectManager());
		
		// 0.25 times 2.5 is 0.625. restart resets to this same scale, and onTable's squash ends at
		// it.
		this.setScale(0.25f*2.5f);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		super.onManagedUpdate(pSecondsElapsed);
		
		// The check only runs while a body exists. For example, with start (1,1) and end (4,5) the
		// leg is 5 units long, so the star turns back once the body is more than 5 units from
		// (1,1).
		if(mPhysicable)
			if(MathUtils.getDistance(mStartPosition, mBody.getPosition()) > mDistance)
				slew();
	}
	
	//обработка пула через Factory
	private static final GenericPool<Star> StarPool = new GenericPool<Star>()
	{
		protected Star onAllocatePoolItem()
		{
			return new Star();
		}
	};
	
	//FACTORY
	public static Star create(float pX, float pY, float toX, float toY, Vector2 velocityvector)
	{
		final Star star = StarPool.obtainPoolItem();
		star.init(pX, pY, toX, toY, velocityvector);
		star.setVisible(true);
		
		return star;
	}
	
	//СОЗДАНИЕ ДЕРЕВА СПРАЙТОВ ИЕРАРХИЧЕСКОЙ МОДИФИКАЦИИ И ИХ БОДИ
	public void init(float pX, float pY, float toX, float toY, Vector2 velocityvector)
	{
		this.setIgnoreUpdate(false);
		
		it = this;
		
		// Half the sprite size is added to the pixel position and 11 is subtracted before dividing
		// by Pix, which gives the body centre in physics units.
		mX = (((this.getWidth()/2f) + pX)-11f) / Pix;
		mY = (((this.getHeight()/2f) + pY)-11f) / Pix;
		mToX = (((this.getWidth()/2f) + toX)-11f) / Pix;
		mToY = (((this.getWidth()/2f) + toY)-11f) / Pix;
			
		mStartPosition = Vector2Pool.obtain(mX, mY);
		mFinalPosition = Vector2Pool.obtain(mToX, mToY);
		
		mVelocityVector = velocityvector;
		
		mRightWay = true;
		
		mPicked = false;
		
		mDistance = MathUtils.getDistance(mStartPosition, mFinalPosition);
		
		mPhysicsWorld = Game.getPhysicsWorld();
		
		onCreatePhysics();
		
		// The body is first created at the sprite's own position, so it is moved to the start
		// point here, before the velocity is applied.
		mBody.setTransform(mStartPosition, mBody.getAngle());
		mBody.setLinearVelocity(mVelocityVector);
		
		mBlick = new Sprite(15, 15, AllTextures.StarBlick, MainActivity._main.getVertexBufferObjectManager());
		this.attachChild(mBlick);
				
		animate();
		animateBlick();
		
		onCreateShadow();
	}
	
	private void animate()
	{
		mBody.setAngularVelocity(0.8f);
	}
	
	private void animateBlick()
	{
		// Each loop holds the glint at scale 0 for 3 plus the star count seconds. It then grows to
		// full size while turning 180 degrees, and shrinks back while turning the remaining 180.
		mBlick.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(	
						new ScaleModifier(3+Game.getStarCount(), 0, 0), 
						new ParallelEntityModifier
						(	new ScaleModifier(1, 0, 1),
							new RotationModifier(1, 0, 180)),
						new ParallelEntityModifier
						(	new ScaleModifier(1, 1, 0),
							new RotationModifier(1, 180, 360)))));
	}
	
	//СОЗДАНИЕ ТЕНИ
	private void onCreateShadow()
	{			
		mShadow = ShadowOfStar.create(this);
	}
	
	//ЗЕРКАЛО
	private void slew()
	{
		// Swapping the endpoints makes the next distance check measure from the end just reached.
		// mDistance stays valid because the distance is the same in both directions.
		Vector2 tmp = mStartPosition;
		
		mStartPosition = mFinalPosition;
		mFinalPosition = tmp;
		
		if(mRightWay)
		{
			mBody.setLinearVelocity(-mVelocityVector.x, -mVelocityVector.y);
			mRightWay = false;
		}
		else
		{
			mBody.setLinearVelocity(mVelocityVector);
			mRightWay = true;
		}
	}
	
	//PHYSICS
	private void onCreatePhysics()
	{	
		// The user data pairs the tag "STAR" with this object, so code that reads a body's user
		// data can recognise the star and reach it.
		mBody = PhysicsFactory.createCircleBody(mPhysicsWorld, this, BodyDef.BodyType.DynamicBody, STAR_FIXTURE_DEF);
		mPhysicsConnector = new PhysicsConnector(this, mBody, true, true);
		mPhysicsWorld.registerPhysicsConnector(mPhysicsConnector);
		mBody.setUserData(new Object[]{"STAR", this});
		
		mPhysicable = true;
	}
	
	//TOUCH BLOCK FUNCTION
	private void setActivePhysics(boolean pActive)
	{
		// Passing false takes the body out of the simulation and stops the connector from moving
		// or rotating the sprite, so entity modifiers can move the star freely. Passing true
		// restores both.
		mBody.setActive(pActive);
		mBody.setAwake(pActive);
		mPhysicsConnector.setUpdatePosition(pActive);
		mPhysicsConnector.setUpdateRotation(pActive);
	}
	
	//GAME FUNCTIONS
	public void restart()
	{	
		// A star that inChest moved to the final field is put back on the stars layer.
		if(hasParent() && getParent() != Game.getLayerStars())
		{
			detachSelf();
			Game.getLayerStars().attachChild(this);
		}
		
		setActivePhysics(true);
		mShadow.restart();
		
		if(getEntityModifierCount() > 0)
			clearEntityModifiers();

		setScale(0.25f*2.5f);				
		animate();
		
		// Fresh vectors are obtained because slew may have swapped the old ones. Together with
		// resetting mRightWay, this restores the original direction of travel.
		mStartPosition = Vector2Pool.obtain(mX, mY);
		mFinalPosition = Vector2Pool.obtain(mToX, mToY);
		
		mBody.setTransform(mStartPosition, mBody.getAngle());
		mBody.setLinearVelocity(mVelocityVector);
		
		mRightWay = true;
		mPicked = false;
	}
	
	public void pause()
	{
		// Only the body and sprite updates stop here. The connector stays registered, so unpause
		// resumes from the same state.
		mBody.setActive(false);
		this.setIgnoreUpdate(true);
	}
	
	public void unpause()
	{
		mBody.setActive(true);
		this.setIgnoreUpdate(false);
	}
	
	public void remove()
	{
		this.setIgnoreUpdate(true);
		
		try
		{			
			// The body is deactivated, unregistered and destroyed only while a connector for this
			// star is still registered.
			if(mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(this) != null)
			{
				mBody.setActive(false);
				mBody.setAwake(false);
				
				mPhysicsWorld.unregisterPhysicsConnector(mPhysicsConnector);
				mPhysicsWorld.destroyBody(mBody);
				
				mPhysicable = false;
			}
			
			this.clearEntityModifiers();
			this.detachChildren();
			this.detachSelf();
			
			StarPool.recyclePoolItem(this);
		}
		
		catch (final Exception e) { Log.d("Star", "Recycle Exception", e); }
		catch (final Error e) {Log.d("Star", "Recycle Error", e); }
		
		this.setRotation(0);
		
		mShadow.remove();
		
		mPhysicsWorld = null;
		mBody = null;
		mPhysicsConnector = null;
		
		mBlick = null;
		mShadow = null;
		
		mFinalPosition = null;
		mStartPosition = null;
		mVelocityVector = null;
	}
	
	public void pickUp(final int queue)
	{
		if(!mPicked)
		{		
			mShadow.setVisible(false);
			
			mPicked = true;
			mQueue = queue;
			
			if(MainActivity._main.isSound())
				switch (mQueue) 
				{
					case 0:
						AllTextures.mPickedStar_1.play();
						break;
						
					case 1:
						AllTextures.mPickedStar_2.play();
						break;
						
					case 2:
						AllTextures.mPickedStar_3.play();
						break;
				}
			
			// Each slot sits 35 pixels lower: queue 0 flies to y -2, queue 1 to y 33 and queue 2
			// to y 68, all at x 741.
			final float y = (queue*35) - 2;
			
			// Physics changes are deferred to the update thread, and the flight only runs if Game
			// reports part 1.
			MainActivity._main.runOnUpdateThread(new Runnable()
			{
				public void run() 
				{
					if(Game.getGamePart() == 1)
					{
						setActivePhysics(false);
						
						setRotation(0);
						
						Star.this.registerEntityModifier(new MoveModifier(0.3f, getX(), 741f, getY(), y));
					}
				}
			});
			
			// The picked count rises even when the flight above is skipped.
			Game.setPickedStarCount(Game.getPickedStarCount() + 1);
		}
	}
	
	public void fallDown(final Float delay)
	{
		mShadow.setVisible(false);
		
		// The body angle in radians is converted to degrees and copied to the sprite, so the star
		// keeps its tilt once the connector stops rotating it.
		setRotation(MathUtils.degree(mBody.getAngle()));
		
		if(!mPicked)
			setActivePhysics(false);
	
		// The first modifier holds the star in place for delay seconds. The fall then takes 1 ms
		// per pixel down to y 480; for example, 0.28 s from y 200.
		this.registerEntityModifier(new SequenceEntityModifier(new MoveYModifier(delay, getY(), getY(), EaseQuartIn.getInstance()),
				new MoveYModifier((480f - getY())/1000f, getY(), 480f, EaseExponentialIn.getInstance())));
	}
	
	public void inChest()
	{
		// Departures are staggered by 0.2 s per slot: queue 0 waits 0.2 s and queue 2 waits 0.6 s,
		// plus a further 0.5 s in the sequence below.
		Float delay = 0.2f+(mQueue*0.2f);
		
		// The sequence waits delay plus 0.5 s, rises to y -200, then moves over to the final field
		// on the update thread. It then slides to x 160, drops to y -15 and calls onTable.
		this.registerEntityModifier(new SequenceEntityModifier(new MoveXModifier(delay+0.5f, getX(), getX()),
											new MoveYModifier(0.4f, getY(), -200)
											{
												@Override
												protected void onModifierFinished(IEntity pItem)
												{
													super.onModifierFinished(pItem);
													
													MainActivity._main.runOnUpdateThread(new Runnable() 
													{
														public void run() 
														{
															detachSelf();
															Game.getFinalField().getField().attachChild(it);
															Game.getFinalField().getChest().reattachBody();
														}
													});
												}},
												new MoveXModifier(0.4f, getX(), 160),
												
												new MoveYModifier(0.4f, -200, -15)
											)
											{
												@Override
												protected void onModifierFinished(IEntity pItem)
												{
													super.onModifierFinished(pItem);
													onTable();																										
												}
											});	
	}
	
	public void onTable()
	{
		// Slots are 24 pixels apart starting at x 19 (19, 43 and 67, all at y 97). A quick squash
		// from 1.25 to 0.625 then activates the matching dot.
		setPosition((mQueue*24)+19, 97);
		//Трогаем
		this.registerEntityModifier(new ScaleModifier(0.08f, 1.25f, 0.625f)
											{
												@Override
												protected void onModifierFinished(IEntity pItem)
												{
													super.onModifierFinished(pItem);
													Game.getFinalField().setDotActive(mQueue);
												}});	
	}
	
	//GET METHODS
	public Body getBody() { return mBody; }
	
	public boolean isPicked() { return mPicked; }
	
	public ShadowOfStar getShadow() { return mShadow; }
}
