/*
 * A helmet sprite that a cookie can wear as a child and shed onto the game scene. Touch release
 * and activate mark it active and enlarge it; wear moves it onto a cookie, flags the cookie
 * armored and shrinks it back into place; inPlace returns it to normal size at a fixed spot.
 */
package rallezo.thecookies.entity.Sprites;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.entity.Sprites.Cookies.Cookie;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Armor extends Sprite{

	private boolean mActivate;
	private boolean mWeared;
	
	public Armor(float pX, float pY) {
		super(pX, pY, AllTextures.Helm, MainActivity._main.getVertexBufferObjectManager());
	}
	
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if (pSceneTouchEvent.isActionUp())
		{
			mActivate = true;
			registerEntityModifier(new ScaleModifier(0.3f, 1f, 1.7f));
		}		
		// Returning false leaves the touch unhandled, so touch areas below can still receive it.
		return false;
	}

	public void wear(final Cookie cookie)
	{
		// Position relative to the cookie, taken before reparenting, so the move starts where the
		// helmet already sits and ends at the cookie's origin.
		float newX = getX() - cookie.getX();
		float newY = getY() - cookie.getY();
		
		if(this.hasParent())
			this.detachSelf();
		
		cookie.attachChild(this);
		cookie.setArmored(true);
		cookie.getTimer().reattach();
		mWeared = true;
		mActivate = false;
		registerEntityModifier(new ScaleModifier(0.2f, 1.5f, 1f));
		registerEntityModifier(new MoveModifier(0.2f, newX, 0 , newY, 0));		
	}
	
	public void activate()
	{
		float newX;
		float newY;

		// While worn, getX and getY are relative to the cookie, so the cookie's own position is
		// used as the start point on the scene.
		if (mWeared)
		{
			Cookie cookie = (Cookie)getParent();
			cookie.setArmored(false);
			mWeared = false;
			newX = cookie.getX();
			newY = cookie.getY();
		} else
		{
			newX = getX();
			newY = getY();
		}
		
		mActivate = true;
		this.detachSelf();
		Game.getScene().attachChild(this);
		registerEntityModifier(new ScaleModifier(0.2f, 1f, 1.5f));
		registerEntityModifier(new MoveModifier(0.2f,newX , 364, newY, 204));
	}
	
	public void inPlace()
	{
		mActivate = false;
		registerEntityModifier(new ScaleModifier(0.2f, 1.5f, 1f));
		registerEntityModifier(new MoveModifier(0.2f, getX() , 3, getY(), 200));		
	}

	private void wearAnimation(final Cookie cookie)
	{
		float toX = getX() - cookie.getX();
		float toY = getY() - cookie.getY();
	}
	
	public boolean isActivate() {
		return mActivate;
	}

	public void setActivate(boolean pActivate) {
		this.mActivate = pActivate;
	}
	
	
}
