package rallezo.thecookies.entity.Sprites;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;

import org.andengine.entity.sprite.AnimatedSprite;

/**
 * Lid of the end-panel chest: frame 0 is closed, frame 3 wide open. It sits at the point given to
 * Chest and is drawn under the body.
 */
public class ChestCap extends AnimatedSprite {

	public ChestCap(float pX, float pY, Chest pChest)
	{
		super(pX, pY, AllTextures.ChestCap, MainActivity._main.getVertexBufferObjectManager());
	}

	public void openAndClose()
	{
		// Called as the win panel starts its 0.7 s drop. Opens at 0.9-1.1 s, before the first
		// picked star falls in (Star.inChest), stays open until the third has landed (2.3 s), then
		// closes and holds frame 0.
		animate(new long[]{900l, 100l, 100l, 1300l, 100l, 100l, 100l}, new int[] {0, 1, 2, 3, 2, 1, 0}, 0, new IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				stopAnimation(0);
			}
		});
	}
}
