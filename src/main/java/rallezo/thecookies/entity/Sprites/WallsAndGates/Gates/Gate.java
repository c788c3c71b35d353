/*
 * Draws a gate as a green bar, 9 units high, with a brown border and a glow sprite stretched to
 * the bar's width. The bar carries the position and rotation, and every other part is a child of
 * the bar, so they all move and turn with it.
 */
package rallezo.thecookies.entity.Sprites.WallsAndGates.Gates;

import android.util.Log;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;

import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;

public class Gate extends Entity implements Constants {
	
	/**
	 * The fixed thickness of the bar; getHeight() returns this value.
	 */
	private final float mHeight = 9;
	private Sprite mBacklightUpper;
	private float mWidth;
	
	public Gate(float pX, float pY, float width, float pRotate){
		mWidth = width;

		Rectangle bar = new Rectangle(pX, pY, width, mHeight, MainActivity._main.getVertexBufferObjectManager());
			bar.setColor(GREEN_COLOR);
		// The border lines use coordinates local to the bar, because they are attached to it
		// rather than to the gate.
		Rectangle topline = new Rectangle(0, 0, width, FIXEDLINESIZE, MainActivity._main.getVertexBufferObjectManager());
			topline.setColor(BROWN);
		Rectangle downline = new Rectangle(0, mHeight-FIXEDLINESIZE, width, FIXEDLINESIZE, MainActivity._main.getVertexBufferObjectManager());
			downline.setColor(BROWN);
		Rectangle leftline = new Rectangle(0, 0, FIXEDLINESIZE, mHeight, MainActivity._main.getVertexBufferObjectManager());
			leftline.setColor(BROWN);
		Rectangle rightline = new Rectangle(width-FIXEDLINESIZE, 0, FIXEDLINESIZE, mHeight, MainActivity._main.getVertexBufferObjectManager());
			rightline.setColor(BROWN);

		mBacklightUpper = new Sprite(-12, -8, AllTextures.effectsGame_backlightGate, MainActivity._main.getVertexBufferObjectManager());
			// The glow is centred on the bar, then stretched by width/81; a 162-wide gate gives a
			// scale of 2.
			mBacklightUpper.setX(width/2-mBacklightUpper.getWidth()/2);
			mBacklightUpper.setScaleX(width/81);
		
		attachChild(bar);
			bar.attachChild(topline);
			bar.attachChild(downline);
			bar.attachChild(leftline);
			bar.attachChild(rightline);
				bar.attachChild(mBacklightUpper);
		bar.setRotation(pRotate);
	}
	

	/**
	 * Any failure while detaching is logged rather than thrown, so the caller carries on with its
	 * teardown.
	 */
	public void remove(){
		
		try{
			detachChildren();
			detachSelf();
			
			mBacklightUpper = null;
		}
		catch ( Exception e ){
			Log.e("Gate", "Remove Exception", e);
		}
		catch ( Error e ){
			Log.e("Gate", "Remove Error", e);
		}
	}
	
	/**
	 * Returns the unrotated width of the bar, not the bounds of the entity.
	 */
	public float getWidth(){
		return mWidth;
	}
	
	public float getHeight(){
		return mHeight;
	}
	
}
