/*
 * Defines the oatmeal cookie variant of Cookie, which adds a looping dizziness animation above the
 * head that shows only after a crash. Like the other pooled cookies, create takes an instance from
 * a static pool and calls init, and remove hands it back. init and restart both hide and freeze
 * the dizziness sprite, so a reused or restarted cookie starts without it. crash shows the effect
 * and cuts the physics body's speed to a quarter.
 */
package rallezo.thecookies.entity.Sprites.Cookies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.utils.eCookie;
import rallezo.thecookies.utils.eCookiesActions;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.color.Color;

public class CookieOatmeal extends Cookie implements Constants
{
	private AnimatedSprite mDizziness;
	
	public CookieOatmeal()
	{
		super(AllTextures.OatmealBody);
		
		mType = eCookie.OATMEAL;
		
		//создаем рот печеньке
		mCookieMouth = new CookieMouth(33.600002f, 81.6f, AllTextures.cookiePart_oatmealMouth);
		mSprite.attachChild(mCookieMouth);
		
		//создаем глаза печеньке        
		mCookieEyes = new CookieEyes(AllTextures.cookiePart_oatmealEyes, AllTextures.cookiePart_oatmealEyebrows, new Color( 253f/255f, 165f/255f, 0f/255f));
		mSprite.attachChild(mCookieEyes);
		
		mSprite.attachChild(mShadow);
		mSprite.attachChild(mClothLayer);
		
		//настраиваем голову головокружения
		mDizziness = new AnimatedSprite(20, -56, AllTextures.effectsGame_dizziness, MainActivity._main.getVertexBufferObjectManager());
		// The sprite sits at (20, -56) relative to the cookie, which is above its top edge. It is
		// scaled by kb and animated at 80 ms per frame.
		mDizziness.setScale(kb);
		mDizziness.animate(80);
		
		// The animation is started but frozen and hidden at once. crash unfreezes it, so its
		// frames only advance while the cookie is dizzy.
		mDizziness.setIgnoreUpdate(true);
		mDizziness.setVisible(false);

		mSprite.attachChild(mDizziness);
	}
	
	@Override
	public void init(float pX, float pY, Vector2 vectorvelocity, boolean pPreShow)
	{
		super.init(pX, pY, vectorvelocity, pPreShow);
		
		// This reset is repeated here because a pooled cookie may come back from an earlier crash
		// with the effect still showing.
		mDizziness.setIgnoreUpdate(true);
		mDizziness.setVisible(false);	
	}
	
	@Override
	public void restart()
	{
		super.restart();
		
		mDizziness.setIgnoreUpdate(true);
		mDizziness.setVisible(false);	
	}

	@Override
	protected void doRandomAction()
	{
		// Same equal 0 to 3 choice as the chocolate cookie, except that the first action is the
		// slow variant of looking both sides.
		int r = MainActivity.random.nextInt(4);
		
		switch (r)
		{
			case 0: doAction(eCookiesActions.LOOK_BOTH_SIDE_SLOW); break;			
			case 1: doAction(eCookiesActions.LOOK_LEFT); break;
			case 2: doAction(eCookiesActions.LOOK_RIGHT); break;
			case 3: doAction(eCookiesActions.LOOK_UP); break;
		}
	}
	
	@Override
	protected void createPhysics()
	{
		super.createPhysics(BodyDef.BodyType.DynamicBody, Game.COOKIE_FIXTURE_DEF, "OATMEAL_COOKIE");
	}

	@Override
	public void remove()
	{
		super.remove();
		CookieOatmealPool.recyclePoolItem(this);
	}
	
	@Override
	public void crash()
	{
		mDizziness.setIgnoreUpdate(false);
		mDizziness.setVisible(true);
		
		// The body is found through the world's connector manager by this cookie's shape rather
		// than through a stored field.
		Body body = Game.getPhysicsWorld().getPhysicsConnectorManager().findBodyByShape(this);
		
		// scl scales the vector in place and the result is set as the new velocity. For example,
		// (8, -4) becomes (2, -1): the direction is kept and the speed is quartered.
		body.setLinearVelocity(body.getLinearVelocity().scl(1 / 4f));
	}
	
	
	private static final GenericPool<CookieOatmeal> CookieOatmealPool = new GenericPool<CookieOatmeal>()
	{
		protected CookieOatmeal onAllocatePoolItem()
		{
			return new CookieOatmeal();
		}
	};
	
	public static CookieOatmeal create(float pX, float pY, Vector2 vectorvelocity, boolean pPreShow)
	{
		final CookieOatmeal cookieoatmeal = CookieOatmealPool.obtainPoolItem();
		cookieoatmeal.init(pX, pY, vectorvelocity, pPreShow);
		
		return cookieoatmeal;
	}
	
}
