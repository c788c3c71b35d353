/*
 * Turns an animated sprite into a push button with a two-phase press cycle. A touch down on an
 * unpushed button bounces the icon, plays the click sound, shrinks the button by 0.1, shows tile
 * 1, sets the pushed and click flags and calls onActionDown. The following touch up, only when the
 * click flag is set, returns to the default scale and then clears the flags and calls onActionUp.
 * unpush lets other code release a pushed button, and setScale records the scale that both return
 * paths animate to.
 */
package rallezo.thecookies.entity.Sprites.buttons;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.utils.Utils;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseBackInOut;
import org.andengine.util.modifier.ease.EaseBackOut;

public abstract class Button extends AnimatedSprite {

	//--------------------------------------
	//DEFINITION
	//--------------------------------------
	private boolean mOnButtonClick;
	/**
	 * Set on touch down and cleared only by refresh, so further downs are ignored until the
	 * release finishes.
	 */
	private boolean mPushed;
	private boolean  mScaleChangeOnClick = true;
	/**
	 * Scale the press and release animations return to; every setScale(float) call updates it.
	 */
	private float mDefaultScale = 1f;	

	private Sprite mIcon;
	private float mIconScale;
	
	
	public Button(final float pX, final float pY, final ITiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, MainActivity._main.getVertexBufferObjectManager());
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		if(pSceneTouchEvent.isActionDown() && !mPushed){
			
			if(mIcon != null){
				mIcon.registerEntityModifier(
					new SequenceEntityModifier(
							new ScaleModifier(0.20f, mIconScale, mIconScale-0.3f, EaseBackInOut.getInstance()),
					        new ScaleModifier(0.20f, mIconScale-0.3f, mIconScale, EaseBackOut.getInstance())
						));
			}
			
			if(MainActivity._main.isSound()) AllTextures.mButtonClick.play();
			
			if(mScaleChangeOnClick){
				clearEntityModifiers();
				// Shrinks relative to the current scale, e.g. 1.0 to 0.9 over 0.15 s; clearing
				// first stops a release animation that is still running.
				registerEntityModifier(new ScaleModifier(0.15f, getScaleX(), getScaleX()-0.1f, EaseBackOut.getInstance()));
			}
			
			stopAnimation(1);
			mPushed = true;
			mOnButtonClick = true;
			
			onActionDown();
		}
		if(pSceneTouchEvent.isActionUp() && mOnButtonClick){
				
			if(mScaleChangeOnClick){
				clearEntityModifiers();
				// onActionUp fires only after the 0.15 s return animation ends, so the subclass
				// acts once the button is back at its default size.
				registerEntityModifier(new ScaleModifier(0.15f, getScaleX(), mDefaultScale, EaseBackOut.getInstance()){
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						refresh();
						onActionUp();
					}
				});
			} else {
				refresh();
				onActionUp();
			}

		}
		// Every touch is consumed, whatever its action.
		return true;
	}

	public void attachIcon(float pXShift, float pYShift, ITextureRegion pTextureRegion){
		mIcon = new Sprite(0, 0, pTextureRegion, MainActivity._main.getVertexBufferObjectManager());
		mIcon.setPosition(Utils.getCenterX(this, mIcon) + pXShift, Utils.getCenterY(this, mIcon) + pYShift);
		mIconScale = 1.0f;
		attachChild(mIcon);
	}
	
	public void unpush(){
		if(mPushed){
			// Restores tile 0, which the touch down replaced with tile 1.
			stopAnimation(0);
			
			if(mScaleChangeOnClick){
				clearEntityModifiers();
				registerEntityModifier(new ScaleModifier(0.15f, getScaleX(), mDefaultScale, EaseBackOut.getInstance()){
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						refresh();
					}
				});
			} else {
				// A near-instant modifier that leaves the scale unchanged, so refresh runs through
				// the same finished callback as the animated path.
				registerEntityModifier(new ScaleModifier(0.01f, getScaleX(), getScaleX(), EaseBackOut.getInstance()){
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						refresh();
					}
				});
			}
			
			if(MainActivity._main.isSound()) AllTextures.mButtonUnclick.play();
		}
	}
	
	public void refresh(){
		mPushed = false;
		mOnButtonClick = false;
	}
	
	public void remove(){
		detachChildren();
		detachSelf();
		mIcon = null;
	}
	
	/**
	 * Subclass hooks; unpush calls neither of them.
	 */
	protected abstract void onActionDown();
	protected abstract void onActionUp();
		
	//--------------------------------------
	//GETTERS SETTERS
	//--------------------------------------
	
	public void setAsIcon(Sprite pIcon) {
		// Only stores the sprite; unlike attachIcon it does not attach or position it.
		mIcon = pIcon;
		mIconScale = 1.0f;
	}
	
	public void setIconScale(float pScale) {
		// Requires an icon from attachIcon or setAsIcon, since mIcon is used unchecked; the value
		// also becomes the resting scale of the press bounce.
		mIcon.setScale(pScale);
		mIconScale = pScale;
	}
	
	@Override
	public void setScale(float pScale) {
		super.setScale(pScale);
		mDefaultScale = pScale;
	}

	public void setIconRotation(float pRotate) {
		mIcon.setRotation(pRotate);
	}
	
	public void setIconColor(Color pColor) {
		mIcon.setColor(pColor);
	}
	
	public void setOnButtonClick(boolean pClick) {
		mOnButtonClick = pClick;
	}
	
	public void setScaleChangeOnClick(boolean pChange) {
		mScaleChangeOnClick = pChange;
	}



}
