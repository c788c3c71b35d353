/*
 * Pooled wait timer with a maximum of 1. Taps cycle the wait time through 0, 0.5, 1 and back to 0,
 * shown as frames 0 to 2 of TimerSprite2. create takes an instance from the pool and binds it to
 * the cookie. remove detaches it before returning it to the pool.
 */
package rallezo.thecookies.entity.Sprites.Cookies.Timers;

import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.entity.Sprites.Cookies.Cookie;

import org.andengine.util.adt.pool.GenericPool;

public class CookieWaitTimerTwoMax extends CookieWaitTimer {

private static final GenericPool<CookieWaitTimerTwoMax> CookieWaitTimerTwoMaxPool = new GenericPool<CookieWaitTimerTwoMax>() {
		
		@Override
		protected CookieWaitTimerTwoMax onAllocatePoolItem() {
			
			return new CookieWaitTimerTwoMax();
		}
	};
	
	public CookieWaitTimerTwoMax() {
		super(AllTextures.TimerSprite2);
	}

	@Override
	public void remove() {
		
		super.remove();
		CookieWaitTimerTwoMaxPool.recyclePoolItem(this);
	}
	
	public static CookieWaitTimerTwoMax create(Cookie cookie) {
		
		CookieWaitTimerTwoMax cookiewaittimertwomax = CookieWaitTimerTwoMaxPool.obtainPoolItem();
		cookiewaittimertwomax.init( cookie, 1f );

		return cookiewaittimertwomax;
	}

}
