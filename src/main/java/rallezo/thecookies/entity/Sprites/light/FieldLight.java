/*
 * Provides an overlay that lightens or darkens a field by fading the alpha of its one child,
 * either a coloured rectangle or a textured sprite. In rectangle mode, setLight turns the
 * rectangle white and setDark turns it black, and both first clear its running fades. For each
 * method, a duration of exactly 0 sets the alpha at once; any other duration fades from the
 * current alpha to the target. Overloads taking pAction call the action() hook when the fade ends,
 * and the Scene overload switches scenes through Transit instead. Every method acts on child index
 * 0, so that child must stay attached.
 */
package rallezo.thecookies.entity.Sprites.light;

import android.util.Log;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Scenes.scenes.Transit;
import rallezo.thecookies.Services.Constants;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class FieldLight extends Entity implements Constants {

	// ===========================================================
	// Fields
	// ===========================================================
	Rectangle mLightRectangle;
	Sprite mLightSprite;
	/**
	 * True only for the texture constructor; colour changes and modifier clearing happen only when
	 * it is false.
	 */
	Boolean mSpriteble;

	// ===========================================================
	// Constructors
	// ===========================================================

	public FieldLight(float pX, float pY, float pWidth, float pHeight) {
		mSpriteble = false;
		mLightRectangle = new Rectangle(pX, pY, pWidth, pHeight,
				MainActivity._main.getVertexBufferObjectManager());
		// The rectangle starts black, so raising its alpha darkens the field.
		mLightRectangle.setColor(Constants.NULL_BLACK);
		this.attachChild(mLightRectangle);
	}

	public FieldLight(float pX, float pY, TextureRegion pTexture) {
		mSpriteble = true;
		mLightSprite = new Sprite(pX, pY, pTexture,
				MainActivity._main.getVertexBufferObjectManager());
		this.attachChild(mLightSprite);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public boolean detachSelf() {
		// Children are detached first, so the rectangle or sprite leaves together with this
		// entity.
		detachChildren();
		return super.detachSelf();

	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void init(float pAlpha) {
		// Sets alpha directly without a fade; any fade already running keeps running.
		this.getChildByIndex(0).setAlpha(pAlpha);
	}

	/**
	 * In rectangle mode, clearing modifiers stops an earlier fade from overwriting the new alpha.
	 * Example: alpha 0.8 with setLight(2, 0.2) reaches 0.2 after 2 s.
	 */
	public void setLight(float t, float to) {
		if (!mSpriteble) {
			mLightRectangle.setColor(Constants.NULL_WHITE);
			mLightRectangle.clearEntityModifiers();
		}
		// An exact float comparison: only a duration of exactly 0 takes the instant path.
		if (t == 0f) {
			this.getChildByIndex(0).setAlpha(to);
			Log.d("Light",
					"settedLight" + to + " " + MainActivity._main.getState());
		} else {
			this.getChildByIndex(0).registerEntityModifier(
					new AlphaModifier(t, this.getChildByIndex(0).getAlpha(), to));
		}
	}

	/**
	 * action(pAction) runs only when a fade finishes; the instant path never calls it.
	 */
	public void setLight(float t, float to, final int pAction) {
		if (!mSpriteble) {
			mLightRectangle.setColor(Constants.NULL_WHITE);
			mLightRectangle.clearEntityModifiers();
		}
		if (t == 0f) {
			this.getChildByIndex(0).setAlpha(to);
		} else {
			this.getChildByIndex(0).registerEntityModifier(
					new AlphaModifier(t, this.getChildByIndex(0).getAlpha(), to) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							action(pAction);
						}
					});
		}
	}

	/**
	 * The scene switch happens only after a non-zero fade; with t equal to 0 the alpha is set but
	 * no scene change occurs.
	 */
	public void setLight(float t, float to, final Scene pScene) {
		if (!mSpriteble) {
			mLightRectangle.setColor(Constants.NULL_WHITE);
			mLightRectangle.clearEntityModifiers();
		}
		if (t == 0f) {
			this.getChildByIndex(0).setAlpha(to);
		} else {
			this.getChildByIndex(0).registerEntityModifier(
					new AlphaModifier(t, this.getChildByIndex(0).getAlpha(), to) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);

							Transit.setScene(pScene);

						}
					});
		}
	}

	/**
	 * Same timing rules as setLight, but a rectangle is turned black.
	 */
	public void setDark(float t, float to) {
		if (!mSpriteble) {
			mLightRectangle.setColor(Constants.NULL_BLACK);
			mLightRectangle.clearEntityModifiers();
		}
		if (t == 0f) {
			this.getChildByIndex(0).setAlpha(to);
		} else {
			this.getChildByIndex(0).registerEntityModifier(
					new AlphaModifier(t, this.getChildByIndex(0).getAlpha(), to));
		}

	}

	/**
	 * As with setLight, the action hook fires only at the end of a non-zero fade.
	 */
	public void setDark(float t, float to, final int pAction) {
		if (!mSpriteble) {
			mLightRectangle.setColor(Constants.NULL_BLACK);
			mLightRectangle.clearEntityModifiers();
		}
		if (t == 0f) {
			this.getChildByIndex(0).setAlpha(to);
		} else {
			this.getChildByIndex(0).registerEntityModifier(
					new AlphaModifier(t, this.getChildByIndex(0).getAlpha(), to) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							action(pAction);
						}
					});
		}
	}

	/**
	 * Fades to alpha 0, which hides the overlay whatever its colour. No modifiers are cleared in
	 * either mode, so an earlier fade may still be running.
	 */
	public void setNeutral(float t) {
		Log.d("Light", "StartNeutral " + MainActivity._main.getState());
		if (!mSpriteble) {
		}
		if (t == 0f) {
			this.getChildByIndex(0).setAlpha(0);
		} else {
			this.getChildByIndex(0).registerEntityModifier(
					new AlphaModifier(t, this.getChildByIndex(0).getAlpha(), 0) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							Log.d("Light", "FinishNeutral "
									+ MainActivity._main.getState());
						}
					});
		}
	}

	/**
	 * The action runs only after a non-zero fade.
	 */
	public void setNeutral(float t, final int pAction) {
		Log.d("Light", "StartNeutral " + MainActivity._main.getState());
		if (!mSpriteble) {
		}
		if (t == 0f) {
			this.getChildByIndex(0).setAlpha(0);
		} else {
			this.getChildByIndex(0).registerEntityModifier(
					new AlphaModifier(t, this.getChildByIndex(0).getAlpha(), 0) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							action(pAction);
						}
					});
		}
	}

	/**
	 * Does nothing here; subclasses override it to react to the pAction codes passed to the fading
	 * overloads.
	 */
	protected void action(int pAction) {

	}

	/**
	 * The child references are dropped before detachSelf, which also detaches the children.
	 */
	public void remove() {
		this.mLightRectangle = null;
		this.mLightSprite = null;
		this.detachSelf();
	}
}
