/*
 * A touchable sprite that switches between an opened and a closed look, chosen by its eMarkerType:
 * scaling, showing and hiding, or sliding sideways. A touch is passed to the owning MarkerManager,
 * which decides which markers open or close. open and close then run the animation and fire the
 * start and finish hooks around it.
 */
package rallezo.thecookies.entity.Sprites.buttons.markers;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.entity.Sprites.buttons.markers.utils.eMarkerType;
import rallezo.thecookies.entity.text.OutlineText;
import rallezo.thecookies.utils.Utils;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.EaseBackOut;

public abstract class Marker extends Sprite implements IMarker {

	/**
	 * Markers start opened, so a first open call does nothing while a first close call animates.
	 */
	private boolean isOpened;
	/**
	 * Set from the start hook until the finish hook runs; onAreaTouched ignores touches while it
	 * is set.
	 */
	private boolean inAction;
	private eMarkerType mType;

	private OutlineText mTitle;

	private MarkerManager mManager;

	public Marker(float pX, float pY, ITextureRegion pTextureRegion, eMarkerType pType, MarkerManager pManager) {
		super(pX, pY, pTextureRegion, MainActivity._main.getVertexBufferObjectManager());
		this.mType = pType;
		this.isOpened = true;
		this.inAction = false;

		// Registering also sets mManager through setManager, so the manager is in place before any
		// touch arrives.
		pManager.addMarker(this);
	}

	/**
	 * Builds the title at 0.6 scale, centred horizontally near the bottom edge; setTitle relies on
	 * this having run first.
	 */
	public void attachText(String pText) {
		mTitle = new OutlineText(0, 0, AllTextures._myFont_28, AllTextures._myFont_29, pText);

		mTitle.setScale(0.6f);

		mTitle.setOutlineColor(Constants.BROWN_DARK);

		// The y value is 8 units below where the text would just touch the bottom edge; for a
		// height of 100 and a text height of 30, y is 78.
		mTitle.setPosition(Utils.getCenterX(this, mTitle), getHeight() - mTitle.getHeight() + 8);

		attachChild(mTitle);
	}

	/**
	 * Acts only when the finger is lifted, and returns true in every case, so the touch is
	 * consumed even during an animation.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		if (!inAction && pSceneTouchEvent.isActionUp()) {
			mManager.applyChanges(this);
		}

		return true;
	}

	public void open() {
		if (!isOpened) {
			onStartOpening();

			isOpened = true;

			inAction = true;

			switch (mType) {
			case SCALED:
				// Grows back to full scale over 0.3 seconds, with a slight overshoot from the
				// back-out easing; closing shrinks to 0.7 without easing.
				registerEntityModifier(new ScaleModifier(0.3f, getScaleX(), 1f, EaseBackOut.getInstance()) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);

						onFinishOpening();

						inAction = false;
					}

				});
				break;
			case VISIBLED:
				setVisible(true);
				onFinishOpening();
				inAction = false;
				break;
			case MOVED:
				// Moves over 0.1 seconds to 20 units left of the x value read when the modifier is
				// built.
				registerEntityModifier(new MoveXModifier(0.1f, getX(), mX - 20) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);

						onFinishOpening();

						inAction = false;
					}
				});
				break;
			}
		}
	}

	public void close() {
		if (isOpened) {
			onStartClosing();
			isOpened = false;

			inAction = true;

			switch (mType) {
			case SCALED:
				registerEntityModifier(new ScaleModifier(0.3f, getScaleX(), 0.7f) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);

						onFinishClosing();

						inAction = false;
					}

				});
				break;
			case VISIBLED:
				setVisible(false);
				onFinishClosing();
				inAction = false;
				break;
			case MOVED:
				// Slides back the 20 units that opening moved it left.
				registerEntityModifier(new MoveXModifier(0.1f, getX(), mX + 20){
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);

						onFinishClosing();

						inAction = false;
					}
				});
				break;
			}
		}
	}

	/**
	 * Empty hooks for subclasses; the finish hooks run in the modifier's finish callback, or at
	 * once for VISIBLED.
	 */
	public void onStartOpening() {
	}

	public void onFinishOpening() {
	}

	public void onStartClosing() {
	}

	public void onFinishClosing() {
	}

	public void setTitle(String pTitle) {
		mTitle.changeText(pTitle);

		mTitle.setPosition(Utils.getCenterX(this, mTitle), getHeight() - mTitle.getHeight() + 8);
	}

	public void setManager(MarkerManager pManager) {
		mManager = pManager;
	}
}
