/*
 * A background line sprite that scrolls sideways in an endless loop, starting and ending each
 * cycle at the x it was created with.
 */
package rallezo.thecookies.backgrounds.misc;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;

public class BackgroundLine extends Sprite implements Constants{

	private float mX;
	
	public BackgroundLine(float pX) {
		super(pX, 0, AllTextures.Line, MainActivity._main.getVertexBufferObjectManager());
		mX = pX;

	}
	
	
	public void move(boolean pToRight)
	{
		// Splits a 60-second cycle by the start x's share of an 1100-wide span, so both legs move
		// at about the same speed; mX = 275 gives 15 s for the left part and 45 s for the right.
		float mTimeLeftPart = 60 * (mX / 1100);
		float mTimeRightPart = 60 - mTimeLeftPart;
		if (pToRight)
			registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(mTimeRightPart, mX, 1100), new MoveXModifier(mTimeLeftPart, -13, mX))));
		else
			registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(mTimeLeftPart, mX, -3), new MoveXModifier(mTimeRightPart,1100, mX))));
	}
	
	
}
