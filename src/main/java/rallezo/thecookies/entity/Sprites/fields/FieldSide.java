/*
 * Builds the left and right side fields for a game scenario as two dithered sprites attached to
 * this entity, and can darken the right side by fading its field light. setFieldSides is the
 * single build path used by the constructor and by later rebuilds. It first calls clear(), then
 * picks a texture pair by scenario number and attaches fresh sprites. goDark and setLeftLight
 * change overlay alpha on the field lights, and remove() tears the whole entity down.
 */
package rallezo.thecookies.entity.Sprites.fields;

import android.util.Log;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.entity.Sprites.DragonMini;
import rallezo.thecookies.entity.Sprites.Lamp;
import rallezo.thecookies.entity.Sprites.light.FieldLight;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

public class FieldSide extends Entity {

	// ===========================================================
	// Fields
	// ===========================================================
	private int mScenario;
	private FieldLight mRightFieldLight;
	private FieldLight mLeftFieldLight;
	private Sprite mRightField;
	private Sprite mLeftField;
	private DragonMini mDragon;
	private int mLevel;
	private Sprite mSprite_1;
	private Lamp mLamp;

	// ===========================================================
	// Constructors
	// ===========================================================

	public FieldSide(int scenario) {
		// Construction and later rebuilds share setFieldSides, so a new instance is built exactly
		// like a rebuilt one.
		setFieldSides(scenario);
	}

	// ===========================================================
	// Method
	// ===========================================================

	public void setFieldSides(int scenario) {
		mScenario = scenario;
		// A scenario number other than 1, 2 or 3 matches no case and leaves both regions null.
		ITextureRegion leftfield = null, rightfield = null;
		// Runs before the new sprites are created, so the old sprites are detached and the lamp's
		// touch area is unregistered while the fields still point to them.
		this.clear();
		switch (mScenario) {
		case 1:
			leftfield = AllTextures.FieldSideL_1;
			rightfield = AllTextures.SideField_1;
			break;

		case 2:
			leftfield = AllTextures.TrainingAreasIILeftField;
			rightfield = AllTextures.TrainingAreasIIRightField;
			break;
		case 3:
			leftfield = AllTextures.CastleLeftField;
			rightfield = AllTextures.CastleRightField;
			break;
		}

		// The left field sits at x -62 and the right at 738, both at y 0.
		mLeftField = new Sprite(-62, 0, leftfield,
				MainActivity._main.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				// Dithering is turned on before the normal preDraw, so it is active for this
				// sprite's own draw each frame.
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		};
		mRightField = new Sprite(738, 0, rightfield,
				MainActivity._main.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		};

		// Left is attached before right, so where they overlap the right field is drawn on top.
		attachChild(mLeftField);
		attachChild(mRightField);
		if (mSprite_1 != null) {
			mRightField.attachChild(mSprite_1);
		}
		if (mLamp != null) {
			mLeftField.attachChild(mLamp);
			mLeftFieldLight.attachChild(mLamp.getLight());
		}

		if (mRightFieldLight != null) {
			mRightField.attachChild(mRightFieldLight);
		}
		if (mLeftFieldLight != null) {
			mLeftField.attachChild(mLeftFieldLight);
		}

		if (mDragon != null) {
			mRightField.attachChild(mDragon);
		}
	}

	/**
	 * Only the right light is changed. The target alpha grows with the level: level 5 gives 0.3
	 * and level 10 gives 0.6. With insta false it fades over one second; with insta true it is set
	 * at once through init.
	 */
	public void goDark(boolean right, boolean left, boolean insta) {
		if (!insta) {
			if (right) {
				mRightFieldLight.setDark(1.0f,
						MainActivity._main.getLevel() * 0.06f);
			}
		} else {
			if (right) {
				mRightFieldLight.init(MainActivity._main.getLevel() * 0.06f);
			}

		}
	}

	/**
	 * Children of both fields are detached before the fields themselves. The guard checks only the
	 * left field, on the basis that setFieldSides always sets both together.
	 */
	private void clear() {
		if (mLeftField != null && mLeftField.hasParent()) {

			mRightField.detachChildren();
			mLeftField.detachChildren();
			mLeftField.detachSelf();
			mRightField.detachSelf();
		}
		if (mLamp != null) {
			// Unregistering keeps a removed lamp from still receiving touches in the game scene.
			Game.mGameScene.unregisterTouchArea(mLamp);
		}
		mLeftField = null;
		mRightField = null;
		mSprite_1 = null;
		mLamp = null;
		mDragon = null;
		mLeftFieldLight = null;
		mRightFieldLight = null;

	}

	/**
	 * Any Exception or Error during teardown is logged under "mGameField" and swallowed, so
	 * callers never see a failure.
	 */
	public void remove() {
		try {
			this.clear();
			detachChildren();
			detachSelf();
		} catch (Exception e) {
			Log.e("mGameField", "Exception", e);
		} catch (Error e) {
			Log.e("mGameField", "Error", e);
		}
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public void setLeftLight(float pAlpha) {
		// Sets the left overlay's alpha at once, with no fade.
		mLeftFieldLight.init(pAlpha);
	}

	public DragonMini getDragon() {
		return mDragon;
	}
}
