/*
 * The main hero: an animated body looping a fixed frame sequence, with a smile overlay attached as
 * a child. smile plays the overlay forward once and pins it on frame 8, pokerface plays it back
 * and pins it on frame 0, and setSmile jumps to either end without animating; isSmiled keeps the
 * last requested state and inAction tells whether the overlay is still moving.
 */
package rallezo.thecookies.entity.Sprites;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;

import org.andengine.entity.sprite.AnimatedSprite;

public class Boncha extends AnimatedSprite{

	boolean isSmiled;
	AnimatedSprite smile;
	
	public Boncha(float pX, float pY) {
		super(pX, pY, AllTextures.MainHero, MainActivity._main.getVertexBufferObjectManager());		
		// Frames 0-3-0 run three times per loop, held apart on frame 0 by 8000, 8000 and 200 ms,
		// so one loop lasts 17.7 s; loop count -1 repeats it forever.
		this.animate(new long[]{8000l, 100l, 100l, 100l, 100l, 100l, 8000l, 100l, 100l, 100l, 100l, 100l, 200l, 100l, 100l, 100l, 100l,100l}, new int[] {0, 1, 2, 3, 2, 1, 0, 1, 2, 3, 2, 1, 0, 1, 2, 3, 2, 1}, -1);
		smile = new AnimatedSprite(26, 20, AllTextures.MainHeroSmile, MainActivity._main.getVertexBufferObjectManager());
		attachChild(smile);
	}

	public void smile(long smiledelay)
	{
		// The voice plays only when sound is enabled; the smile runs either way.
		if(MainActivity._main.isSound()){
		AllTextures.mVoiceYummy.play();}
		isSmiled = true;
		smile.animate(new long[]{25l, 25l, 25l, 25l, 25l, 25l, 25l, 25l}, new int[] {1,2,3,4,5,6,7,8}, 0, new IAnimationListener() {
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
				
			}
			
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) {
				
			}
			
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {
				
			}
			
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				// Pins the overlay on its last smiling frame so the smile holds after the run.
				smile.stopAnimation(8);
			}
		});
	}
	
	public void smile()
	{
		smile(0);
	}
	
	public void pokerface()
	{
		isSmiled = false;
		smile.animate(new long[]{25l, 25l, 25l, 25l, 25l, 25l, 25l, 25l}, new int[] {7, 6, 5, 4, 3, 2, 1, 0}, 0, new IAnimationListener() {
			
			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
					int pInitialLoopCount) {
				
			}
			
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) {
				
			}
			
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {
				
			}
			
			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				smile.stopAnimation(0);
			}
		});
	}
	
	public void setSmile(boolean pSmile)
	{
		if (pSmile)
		{
			smile.stopAnimation(8);
			isSmiled = true;
		}
		else
		{
			smile.stopAnimation(0);
			isSmiled = false;
		}
	}
	
	public boolean isSmiled()
	{
		return isSmiled;
	}
	
	public boolean inAction()
	{
		return smile.isAnimationRunning();
	}
}
