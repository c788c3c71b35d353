/*
 * A pooled entity that draws a platform as four sprites and can break it into pieces. The left and
 * right pieces share one texture, as do the top and bottom; in each pair the second is turned 180
 * degrees. The intended flow is create(), init() to place the pieces, then start() once the entity
 * has a parent, which sends the pieces tumbling off along one direction. remove(false) resets the
 * pieces with restart() and returns the entity to the shared static pool.
 */
package rallezo.thecookies.entity.Sprites.Platforms.misc;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.utils.MathUtils;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;

public class PDestroyablePart extends Entity {

	/**
	 * One pool is shared by every caller; new instances are built only when no recycled instance
	 * is free.
	 */
	private static final GenericPool<PDestroyablePart> PDestroyablePartPool = new GenericPool<PDestroyablePart>() {

		@Override
		protected PDestroyablePart onAllocatePoolItem() {
			return new PDestroyablePart();
		}
	};

	private Sprite mLPart;
	private Sprite mRPart;
	private Sprite mTPart;
	private Sprite mDPart;

	public PDestroyablePart() {
		super();
		mLPart = new Sprite(-4, 0,
				AllTextures.PlatformDestroyableLeftPart, MainActivity._main
						.getVertexBufferObjectManager());
		mRPart = new Sprite(50, 1,
				AllTextures.PlatformDestroyableLeftPart, MainActivity._main
						.getVertexBufferObjectManager());
		mRPart.setRotation(180);
		mTPart = new Sprite(3, -1,
				AllTextures.PlatformDestroyableTopPart, MainActivity._main
						.getVertexBufferObjectManager());
		mDPart = new Sprite(3, 6,
				AllTextures.PlatformDestroyableTopPart, MainActivity._main
						.getVertexBufferObjectManager());
		mDPart.setRotation(180);

		attachChild(mLPart);
		attachChild(mRPart);
		attachChild(mTPart);
		attachChild(mDPart);
	}

	public static PDestroyablePart create() {
		// The returned instance may be recycled, with its pieces at the fixed local layout from
		// restart(), so call init() to place them.
		return PDestroyablePartPool.obtainPoolItem();
	}

	/**
	 * Places each piece at its fixed offset from (pX, pY), the same offsets the constructor uses
	 * from the origin.
	 */
	public void init(float pX, float pY) {
		mLPart.setPosition(pX - 4, pY);
		mRPart.setPosition(50 + pX, pY + 1);
		mTPart.setPosition(pX + 3, pY - 1);
		mDPart.setPosition(pX + 3, 6 + pY);
	}

	/**
	 * Needs an attached parent, because getParent() is used for the scale. Each piece spins in two
	 * steps lasting 0.75 s in all, and moves 480 units along (sin, cos) of pRotation. The distance
	 * is divided by the parent's X scale; with a scale of 2 a piece moves 240 local units. Each
	 * move lasts 0.04 * (22..28) seconds, which is 0.88 to 1.12 s, so the pieces drift apart.
	 */
	public void start(float pRotation) {
		float zSin = MathUtils.sin(pRotation);
		float zCos = MathUtils.cos(pRotation);
		float zScaleCoef = getParent().getScaleX();

		mLPart.registerEntityModifier(new SequenceEntityModifier(
				new RotationModifier(0.25f, 0, 10), new RotationModifier(0.5f,
						10, 25)));
		mLPart.registerEntityModifier(new MoveModifier(0.04f * (22 + MainActivity.random.nextInt(7)), mLPart.getX(), mLPart.getX() + 480*zSin/zScaleCoef, mLPart.getY(), mLPart.getY() + 480*zCos/zScaleCoef));
		mRPart.registerEntityModifier(new SequenceEntityModifier(
				new RotationModifier(0.25f, 0, -8), new RotationModifier(0.5f,
						-8, -22)));
		mRPart.registerEntityModifier(new MoveModifier(0.04f * (22 + MainActivity.random.nextInt(7)), mRPart.getX(), mRPart.getX() + 480*zSin/zScaleCoef, mRPart.getY(), mRPart.getY() + 480*zCos/zScaleCoef));
		mTPart.registerEntityModifier(new SequenceEntityModifier(
				new RotationModifier(0.25f, 0, 13), new RotationModifier(0.5f,
						13, 30)));
		mTPart.registerEntityModifier(new MoveModifier(0.04f * (22 + MainActivity.random.nextInt(7)), mTPart.getX(), mTPart.getX() + 480*zSin/zScaleCoef, mTPart.getY(), mTPart.getY() + 480*zCos/zScaleCoef));
		mDPart.registerEntityModifier(new SequenceEntityModifier(
				new RotationModifier(0.25f, 0, -10), new RotationModifier(0.5f,
						-10, -25)));
		mDPart.registerEntityModifier(new MoveModifier(0.04f * (22 + MainActivity.random.nextInt(7)), mDPart.getX(), mDPart.getX() + 480*zSin/zScaleCoef, mDPart.getY(), mDPart.getY() + 480*zCos/zScaleCoef));
	}

	public void restart() {

		// Clearing the modifiers first stops a running start() animation from overwriting the
		// reset position and rotation.
		if (mLPart.getEntityModifierCount() > 0) {
			mLPart.clearEntityModifiers();
		}
		mLPart.setPosition(0, 0);
		mLPart.setRotation(0);
		if (mRPart.getEntityModifierCount() > 0) {
			mRPart.clearEntityModifiers();
		}
		mRPart.setPosition(53, 0);
		mRPart.setRotation(180);
		if (mTPart.getEntityModifierCount() > 0) {
			mTPart.clearEntityModifiers();
		}
		mTPart.setPosition(3, -0);
		mTPart.setRotation(0);
		if (mDPart.getEntityModifierCount() > 0) {
			mDPart.clearEntityModifiers();
		}
		mDPart.setPosition(3, 6);
		mDPart.setRotation(180);

	}

	/**
	 * With full set, the sprites are detached and the part is dropped, not pooled; with it cleared
	 * they are kept and reset and the part returns to the pool. In both cases this instance must
	 * not be used again.
	 */
	public void remove(boolean full) {
		if (full) {
			detachChildren();
		} else
			restart();

		// The entity is detached before it is recycled, so a pooled instance is never still in the
		// scene.
		detachSelf();
		if (!full) PDestroyablePartPool.recyclePoolItem(this);

	}

}
