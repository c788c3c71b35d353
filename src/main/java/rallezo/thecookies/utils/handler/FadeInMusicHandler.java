/*
 * Fades a Music track in from volume 0.1 up to its base volume over 20 engine updates. All state
 * is static and shared by one lazily created handler. register starts playback and attaches the
 * handler to the engine. onUpdate then raises the volume each frame and finally restores the base
 * volume and calls unregister, which detaches the handler and clears the state.
 */
package rallezo.thecookies.utils.handler;

import rallezo.thecookies.MainActivity;

import org.andengine.audio.music.Music;
import org.andengine.engine.handler.IUpdateHandler;

public class FadeInMusicHandler implements IUpdateHandler, IMusicEffect {

	private static FadeInMusicHandler instance;

	private static int mStackCount = 20;
	private static int mStepCount = 0;
	private static float mStep = 0.f;
	private static boolean mRegister = false;
	private static Music mMusic = null;

	@Override
	public void onUpdate(float pElapsedSeconds) {
		if (mStepCount < mStackCount) {
			mStepCount = mStepCount + 1;
			mMusic.setVolume(mMusic.getVolume() + mStep);
		} else {
			mMusic.setBaseVolume();
			this.unregister();
		}
	}

	@Override
	public void reset() {
	}

	public static void register(Music pMusic) {
		mMusic = pMusic;
		mMusic.setVolume(0.1f);
		mMusic.play();

		mStepCount = 0;
		// Example: a base volume of 1.0 gives (1.0 - 0.1) / 20 = 0.045, so the volume reaches 1.0
		// after 20 steps.
		mStep = (mMusic.getBaseVolume() - 0.1f) / mStackCount;
		
		if (instance == null) {
			instance = new FadeInMusicHandler();
		}
		// Calling register during a running fade restarts it with the new track without attaching
		// the handler twice.
		if (!mRegister) {
			MainActivity._main.getEngine().registerUpdateHandler(instance);
			mRegister = true;
		}
	}

	@Override
	public void unregister() {
		if (mRegister) {
			MainActivity._main.getEngine().unregisterUpdateHandler(instance);
			mRegister = false;
		}
		mStepCount = 0;
		mStep = 0;
		mMusic = null;
	}

}
