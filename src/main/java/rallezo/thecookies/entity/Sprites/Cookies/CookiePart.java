/*
 * Spawns small crumb sprites that fall from a given point to below the screen and then return to a
 * pool. create takes a pooled part, and init sets its colour, position and a downward move. Each
 * frame, onManagedUpdate checks whether the part has passed y 480 and, if so, schedules its
 * removal on the update thread. createSeveral attaches either two or three parts to the given
 * layer.
 */
package rallezo.thecookies.entity.Sprites.Cookies;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;

public class CookiePart extends Sprite implements Constants
{	
	/**
	 * Set to this instance in init, so the Runnable in remove can reach the part.
	 */
	private CookiePart it;
	
	public CookiePart()
	{
		super(0, 0, AllTextures.CookiePart, MainActivity._main.getVertexBufferObjectManager());
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		super.onManagedUpdate(pSecondsElapsed);
		
		// The move set in init always ends at y 490, so every part eventually crosses 480 and
		// removes itself.
		if(it.getY() > 480)
			remove();
		
	}
	
	//FACTORY
	private static final GenericPool<CookiePart> CookiePartPool = new GenericPool<CookiePart>()
			{
				protected CookiePart onAllocatePoolItem()
				{
					return new CookiePart();
				}
			};
			
			public static CookiePart create(float pX, float pY)
			{
				final CookiePart cookiePart = CookiePartPool.obtainPoolItem();
				cookiePart.init(pX, pY);
				
				return cookiePart;
			}
	
	private void init(float pX, float pY)
	{	
			// The fall always ends at y 490. For example, a part spawned at y 200 travels 290
			// pixels.
			final float distance = 490f - pY;
			
			it = this;
			
			this.setColor(OATMEAL_BROWN);
			this.setPosition(pX, pY);
			
			// Duration is 0.05 times a value from 22 to 28 (1.10 to 1.40 s), less 3 ms per pixel
			// of distance. For a distance of 290 that gives 0.23 to 0.53 s.
			this.registerEntityModifier(new MoveYModifier(0.05f*(22+MainActivity.random.nextInt(7)) - 0.003f*distance, getY(), getY()+distance));
	}
	
	private void remove()
	{		
		// Detaching and recycling are deferred to the update thread, so the entity tree is not
		// changed while the current update is walking it.
		MainActivity._main.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				it.clearEntityModifiers();
				it.detachSelf();
				CookiePartPool.recyclePoolItem(it);
			}
		});
	}
	
	public static void createSeveral(float pX, float pY, Entity layer)
	{
		// Case 0 falls through into case 1 and ends up with three parts, while case 1 alone gives
		// two. nextInt(2) only yields 0 or 1, so default is never reached.
		switch(MainActivity.random.nextInt(2))
		{
			case 0:
			{
				final CookiePart part3 = create(pX+3, pY);
				part3.setScale(0.8f);
				layer.attachChild(part3);
			}
			// falls through: case 0 adds a third, smaller part
			case 1:
			{
				final CookiePart part1 = create(pX-3, pY);
				final CookiePart part2 = create(pX, pY);
				layer.attachChild(part1);
				layer.attachChild(part2);
				break;
			}
			default:
				break;
		}
	}
}
