/*
 * Pooled wait timer with a maximum of 1.5. Taps cycle the wait time through 0, 0.5, 1.0, 1.5 and
 * back to 0, shown as frames 0 to 3 of TimerSprite3. create takes an instance from the pool and
 * binds it to the cookie. remove detaches it before recycling, so a reused timer starts
 * unattached.
 */
package rallezo.thecookies.entity.Sprites.Cookies.Timers;

import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.entity.Sprites.Cookies.Cookie;

import org.andengine.util.adt.pool.GenericPool;

public class CookieWaitTimerThreeMax extends CookieWaitTimer {

private static final GenericPool<CookieWaitTimerThreeMax> CookieWaitTimerThreeMaxPool = new GenericPool<CookieWaitTimerThreeMax>() {
		
		@Override
		protected CookieWaitTimerThreeMax onAllocatePoolItem() {
			
			return new CookieWaitTimerThreeMax();
		}
	};
	
	public CookieWaitTimerThreeMax() {
		super(AllTextures.TimerSprite3);
	}

	@Override
	public void remove() {
		
		super.remove();
		CookieWaitTimerThreeMaxPool.recyclePoolItem(this);
	}
	
	public static CookieWaitTimerThreeMax create(Cookie cookie) {
		
		CookieWaitTimerThreeMax cookiewaittimerthreemax = CookieWaitTimerThreeMaxPool.obtainPoolItem();
		cookiewaittimerthreemax.init( cookie, 1.5f );

		return cookiewaittimerthreemax;
	}

}
