/*
 * A pooled steam puff that is placed first and played later. init positions it and turns off
 * updates. start or startFrom turn them back on and run the frames, and stop hides the puff once
 * its absolute deadline passes. stop leaves it attached and outside the pool; only remove detaches
 * it and recycles it.
 */
package rallezo.thecookies.entity.Sprites.effects;

import android.util.Log;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.entity.Sprites.Cookies.Cookie;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.adt.pool.GenericPool;

public class SalutOfSteam extends AnimatedSprite {
	private float timetodead;

	private final static GenericPool<SalutOfSteam> SalutOfSteamPool = new GenericPool<SalutOfSteam>() {
		@Override
		protected SalutOfSteam onAllocatePoolItem() {
			return new SalutOfSteam();
		}
	};

	public SalutOfSteam() {
		super(0, 0, AllTextures.SteamSalut, MainActivity._main.getVertexBufferObjectManager());
	}

	public void init(float pX, float pY) {
		setPosition(pX, pY);

		setIgnoreUpdate(true);
	}

	public void init(Cookie pCookie) {
		// Centres the puff on the cookie, using the widths and heights of both sprites.
		init(pCookie.getX() + pCookie.getWidth() / 2f - getWidth() / 2f, pCookie.getY() + pCookie.getHeight() / 2f - getHeight() / 2f);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Runs only after start or startFrom, because init turns updates off.
		if (timetodead < MainActivity._main.getEngine().getSecondsElapsedTotal())
			stop();
	}

	public void start() {
		timetodead = MainActivity._main.getEngine().getSecondsElapsedTotal() + 0.7f;

		setIgnoreUpdate(false);

		setVisible(true);

		animate(35, 0);
	}

	public void startFrom(int pFrom) {
		// Shortens the 0.7 second lifetime in proportion to the frames skipped out of 18; pFrom 9
		// gives 0.35 seconds.
		timetodead = MainActivity._main.getEngine().getSecondsElapsedTotal() + 0.7f * (18 - pFrom) / 18f;

		setIgnoreUpdate(false);

		setVisible(true);

		// pFrom must be between 0 and 18: 18 gives empty arrays, and larger values give a negative
		// array size.
		int[] zFrames = new int[18 - pFrom];
		long[] zDurations = new long[18 - pFrom];

		for (int i = pFrom; i < 18; i++) {
			zFrames[i - pFrom] = i;
			// Each remaining frame gets 35 ms, and the loop count is 0.
			zDurations[i - pFrom] = 35l;
		}

		animate(zDurations, zFrames, 0);
	}

	public void stop() {
		setIgnoreUpdate(true);

		setVisible(false);
	}

	public void remove() {
		try {
			MainActivity._main.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					detachSelf();
					SalutOfSteamPool.recyclePoolItem(SalutOfSteam.this);
				}
			});
		} catch (Exception ex) {
			Log.e("SalutOfSteam", "Recycle Exception", ex);
		} catch (Error err) {
			Log.e("SalutOfSteam", "Recycle Error", err);
		}

	}

	public static SalutOfSteam create(Cookie pCookie) {
		SalutOfSteam steam = SalutOfSteamPool.obtainPoolItem();

		steam.init(pCookie);

		steam.setVisible(true);

		return steam;
	}

	public static SalutOfSteam create(float pX, float pY) {
		SalutOfSteam steam = SalutOfSteamPool.obtainPoolItem();

		steam.init(pX, pY);

		steam.setVisible(true);

		return steam;
	}
}
