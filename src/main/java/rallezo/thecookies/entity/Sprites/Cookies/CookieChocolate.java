/*
 * Defines the chocolate cookie variant of Cookie. The constructor attaches a mouth, eyes, a shadow
 * and a cloth layer to the shared sprite. Instances are reused through a static pool: create takes
 * an instance from the pool and calls init, and remove runs the base cleanup, switches off eye
 * direction tracking and hands the object back. Eye direction tracking is on only from start until
 * restart or remove.
 */
package rallezo.thecookies.entity.Sprites.Cookies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.utils.eCookie;
import rallezo.thecookies.utils.eCookiesActions;

import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.color.Color;

public class CookieChocolate extends Cookie implements Constants
{
	public CookieChocolate()
	{
		super(AllTextures.ChocolateBody);
		
		mType = eCookie.CHOCOLATE;
		
		//создаем рот печеньке
		mCookieMouth = new CookieMouth(36.8f, 70.4f, AllTextures.cookiePart_chocolateMouth);
		mSprite.attachChild(mCookieMouth);
		
		//создаем глаза печеньке        
		mCookieEyes = new CookieEyes(AllTextures.cookiePart_oatmealEyes, AllTextures.cookiePart_chocolateEyebrows, new Color( 234/255f, 181/255f, 86/255f));
		mSprite.attachChild(mCookieEyes);
		
		
		// Shadow and cloth layer are attached after the mouth and eyes, so they come later in the
		// sprite's child order and are drawn over them.
		mSprite.attachChild(mShadow);
		mSprite.attachChild(mClothLayer);
		
	}
	
	@Override
	public void start()
	{
		super.start();
		// Tracking is turned on only after the base start has run, and restart and remove turn it
		// off again.
		mCookieEyes.setDirectionTracking(true);
	}
	
	@Override
	public void restart()
	{
		super.restart();
		mCookieEyes.setDirectionTracking(false);
	}

	@Override
	protected void doRandomAction()
	{
		// nextInt(4) yields 0 to 3 with equal chance, so each of the four actions below is
		// reachable and none is favoured.
		int r = MainActivity.random.nextInt(4);
		
		switch (r)
		{
			case 0: doAction(eCookiesActions.LOOK_BOTH_SIDE_FAST); break;			
			case 1: doAction(eCookiesActions.LOOK_LEFT); break;
			case 2: doAction(eCookiesActions.LOOK_RIGHT); break;
			case 3: doAction(eCookiesActions.LOOK_UP); break;
		}
	}
	
	@Override
	protected void createPhysics()
	{
		super.createPhysics(BodyDef.BodyType.DynamicBody, COOKIE_FIXTURE_DEF, "CHOCOLATE_COOKIE");
	}
	
	@Override
	public void remove()
	{
		super.remove();
		mCookieEyes.setDirectionTracking(false);
		// Recycling comes last, after the base removal. A later create may hand out this same
		// object, so callers must drop their references to it.
		CookieChocolatePool.recyclePoolItem(this);
	}
	
	
	private static final GenericPool<CookieChocolate> CookieChocolatePool = new GenericPool<CookieChocolate>()
	{
		protected CookieChocolate onAllocatePoolItem()
		{
			return new CookieChocolate();
		}
	};
	
	public static CookieChocolate create(float pX, float pY, Vector2 vectorvelocity, boolean pPreShow)
	{
		// obtainPoolItem either reuses a recycled cookie or builds one through onAllocatePoolItem.
		// init then applies the given position, velocity and pPreShow in both cases.
		final CookieChocolate cookiechocolate = CookieChocolatePool.obtainPoolItem();
		cookiechocolate.init(pX, pY, vectorvelocity, pPreShow);
		
		return cookiechocolate;
	}	
}
