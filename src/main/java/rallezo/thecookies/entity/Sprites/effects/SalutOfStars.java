/*
 * A short star-burst animation drawn from a shared pool. create takes a sprite from the pool,
 * places it and starts its frames, but does not attach it to any parent. On each update it checks
 * an absolute deadline; once that passes, remove detaches the sprite and returns it to the pool on
 * the update thread.
 */
package rallezo.thecookies.entity.Sprites.effects;

import android.util.Log;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.entity.Sprites.Star;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.adt.pool.GenericPool;

public class SalutOfStars extends AnimatedSprite {
	private float timetodead;
	private SalutOfStars it;

	private final static GenericPool<SalutOfStars> StarsSalutPool = new GenericPool<SalutOfStars>() {
		@Override
		protected SalutOfStars onAllocatePoolItem() {
			return new SalutOfStars();
		}
	};

	public SalutOfStars() {
		super(0, 0, AllTextures.StarSalut, MainActivity._main.getVertexBufferObjectManager());
	}

	public void init(float pX, float pY) {
		setPosition(pX, pY);

		// The deadline is absolute engine time, 0.53 seconds from now; frames last 35 ms each,
		// with a loop count of 0.
		timetodead = MainActivity._main.getEngine().getSecondsElapsedTotal() + 0.53f;
		animate(35, 0);

		this.it = this;

		this.setScale(1.25f);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (timetodead < MainActivity._main.getEngine().getSecondsElapsedTotal()) {
			it.remove();
		}
	}

	public void remove() {
		try {
			// Detaching and recycling are queued on the update thread, so the sprite is not
			// removed from its parent while the scene is being updated.
			MainActivity._main.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					detachSelf();
					StarsSalutPool.recyclePoolItem(it);
				}
			});
		} catch (Exception ex) {
			Log.e("StarsSalu", "Recycle Exception", ex);
		} catch (Error err) {
			Log.e("SalutOfStars", "Recycle Error", err);
		}

	}

	public static SalutOfStars create(Star star) {
		SalutOfStars starssalut = StarsSalutPool.obtainPoolItem();

		// Subtracts 50 on each axis from the star's centre; a star at x 200 with width 40 gives x
		// 170.
		starssalut.init(star.getX() + star.getWidth() / 2f - 50, star.getY() + star.getHeight() / 2f - 50);

		starssalut.setVisible(true);

		return starssalut;
	}

	public static SalutOfStars create(float pX, float pY) {
		SalutOfStars starssalut = StarsSalutPool.obtainPoolItem();

		starssalut.init(pX, pY);

		starssalut.setVisible(true);

		return starssalut;
	}
}
