/*
 * Shows a cookie's wait time as a frame of an animated sprite centred on the cookie, and lets a
 * tap change that time. init binds the timer to a cookie and a maximum, and it must run before any
 * touch because the touch handler reads both. Each release either hands the cookie to the active
 * armor or steps the wait time up by 0.5, wrapping to 0 after the maximum, then redraws the frame.
 */
package rallezo.thecookies.entity.Sprites.Cookies.Timers;

import android.util.Log;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.entity.Sprites.Cookies.Cookie;
import rallezo.thecookies.utils.eCookiesActions;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class CookieWaitTimer extends AnimatedSprite implements Constants {

	Cookie mCookie;
	float mMaxT;

		/**
		 * Acts only on finger release and always returns true, so the touch is consumed. With a
		 * maximum of 1.5, taps give 0.5, 1.0, 1.5, then 0. The wrap needs exact equality, which
		 * 0.5 steps keep in float.
		 */
		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

			if (pSceneTouchEvent.isActionUp()){	
				if (mCookie.isButterflyed()) Game.getButterfly().getOut();
				if (!Game.mArmor.isActivate()){
					mCookie.setWaitT( changeCookieWaitTimerFloat( mCookie.getWaitT() ) );
					mCookie.doAction( eCookiesActions.LOOK_CENTRE );
					changeCookieWaitTimerSprite( mCookie.getWaitT() );
				} else {
					Game.mArmor.wear( mCookie );
				}
			}
			return true;
		}
	
	public CookieWaitTimer(ITiledTextureRegion pTiledTextureRegion) {
		
		super(0, 0, pTiledTextureRegion, MainActivity._main.getVertexBufferObjectManager() );
	}

	public void init( Cookie cookie, float max ){
		
		setPosition( cookie.getWidth()/2 - getWidth()/2 , cookie.getHeight()/2 - getHeight()/2 );
		setColor( BLUE_COLOR );
		mCookie = cookie;
		mMaxT = max;
	
		changeCookieWaitTimerSprite( mCookie.getWaitT() );
	}

	/**
	 * The frame index is twice the wait time, so 1.0 shows frame 2.
	 */
	private void changeCookieWaitTimerSprite( float timer ){
		
		stopAnimation( (int)(timer * 2) );
	}
	
	private float changeCookieWaitTimerFloat( float timer ){
		
		float waitT = timer;
		if ( waitT != mMaxT ){
			waitT = waitT + 0.5f;
		} else {
			waitT = 0.0f;
		}
			
		return waitT;
	}
	
	/**
	 * Moving the timer to the end of its parent's children makes it draw above its siblings. It
	 * must already have a parent.
	 */
	public void reattach(){
		
	    final IEntity parent = getParent();
		
		detachSelf();
	    parent.attachChild(this);
	}
	
	public void remove(){
		
		try {
			this.detachSelf();
		} catch (Exception e){
			Log.e("Timer", "Recycle Exception", e);
		} catch (Error e) {
			Log.e("Timer", "Recycle Error", e);
		}
	}


	public void hide(){
		
		setVisible( false );
	}
	
	public void show(){
		
		setVisible( true );
	}
}
