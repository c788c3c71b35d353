/*
 * Provides a rotating back-light sprite that is reused through a static pool. create takes an
 * instance from the pool, centres it on a point, sets its scale and colour, and starts an endless
 * rotation. start and finish then scale it in and out. remove clears its modifiers, detaches it
 * and returns it to the pool.
 */
package rallezo.thecookies.entity.Sprites.light;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.color.Color;

public class BackLightFinal extends Sprite {

	public BackLightFinal() {
		super(0, 0, AllTextures.EndFieldBackLight,
				MainActivity._main.getVertexBufferObjectManager());
	}

	// ===========================================================
	// static
	// ===========================================================

	public static BackLightFinal create(float pX, float pY, float pScale,
			Color pColor) {
		// Returns a recycled instance if one is free, or allocates a new one.
		BackLightFinal backLight = BackLightPool.obtainPoolItem();
		backLight.init(pX, pY, pScale, pColor);
		return backLight;
	}

	/**
	 * Shared by all instances, so a sprite recycled by remove() can come back from a later
	 * create().
	 */
	private static final GenericPool<BackLightFinal> BackLightPool = new GenericPool<BackLightFinal>() {
		// Used in case the pool is empty:
		@Override
		protected BackLightFinal onAllocatePoolItem() {
			return new BackLightFinal();
		}
	};

	// ===========================================================
	// Method
	// ===========================================================

	public void init(float pX, float pY, float pScale, Color pColor) {
		// Subtracting half the size centres the sprite on the given point: a 200-wide sprite at pX
		// 400 gets x 300.
		setPosition(pX - getWidth() / 2, pY - getHeight() / 2);
		this.setScale(pScale);
		this.setColor(pColor);
		this.animate();

	}

	/**
	 * Holds scale 0 for pDelay seconds, grows over 0.5 s to the base scale plus 0.2, then settles
	 * back over 1 s. With base scale 1 the path is 0, 1.2, 1. The base scale is read when this is
	 * called, so call it after init.
	 */
	public void start(float pDelay) {
		BackLightFinal.this
				.registerEntityModifier(new SequenceEntityModifier(
						new ScaleModifier(pDelay, 0, 0f), new ScaleModifier(
								0.5f, 0f, this.getScaleX() + 0.2f),
						new ScaleModifier(1f, this.getScaleX() + 0.2f,
								this.getScaleX())));
	}

	/**
	 * Shrinks from the current scale to 0 over 0.3 s. It neither detaches the sprite nor returns
	 * it to the pool.
	 */
	public void finish() {
		BackLightFinal.this.registerEntityModifier(new ScaleModifier(0.3f,
				this.getScaleX(), 0f));
	}

	private void animate() {

		// One full turn every 25 seconds, repeated without end.
		BackLightFinal.this.registerEntityModifier(new LoopEntityModifier(
				new RotationModifier(25, 0, 360)));
	}

	public void remove() {
		// Clearing modifiers first means a reused instance does not stack a second rotation when
		// init runs again.
		this.clearEntityModifiers();
		this.detachSelf();
		BackLightPool.recyclePoolItem(this);
	}
}
