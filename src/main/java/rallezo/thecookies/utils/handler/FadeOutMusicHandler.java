/*
 * Fades a playing Music track to silence over 20 engine updates, then pauses it and restores its
 * base volume so a later play starts at the normal level. All state is static and shared by one
 * private instance. register attaches it to the engine and to MusicEffectList, and unregister
 * undoes both, which lets MusicEffectList.clear stop a fade early.
 */
package rallezo.thecookies.utils.handler;

import rallezo.thecookies.MainActivity;

import org.andengine.audio.music.Music;
import org.andengine.engine.handler.IUpdateHandler;

public class FadeOutMusicHandler implements IUpdateHandler, IMusicEffect {

	private static FadeOutMusicHandler instance;

	private static int mStackCount = 20;
	private static int mStepCount = 0;
	private static float mStep = 0.f;
	private static boolean mRegister = false;
	private static Music mMusic = null;

	private FadeOutMusicHandler() {
	}

	@Override
	public void onUpdate(float pElapsedSeconds) {
		if (mStepCount < mStackCount) {
			mStepCount = mStepCount + 1;
			if (mMusic.isPlaying()) {
				mMusic.setVolume(mMusic.getVolume() - mStep);
			}
		} else {
			if (mMusic.isPlaying()) {
				mMusic.pause();
				mMusic.setBaseVolume();
			}
			this.unregister();
		}
	}

	@Override
	public void reset() {
	}

	public static void register(Music pMusic) {
		mMusic = pMusic;

		mStepCount = 0;
		// The step comes from the current volume, so a track at 0.6 drops by 0.03 per update.
		mStep = (mMusic.getVolume()) / mStackCount;
		
		if (instance == null) {
			instance = new FadeOutMusicHandler();
		}
		if (!mRegister) {
			MainActivity._main.getEngine().registerUpdateHandler(instance);
			mRegister = true;
			MusicEffectList.add(instance);
		}
	}

	@Override
	public void unregister() {
		if (mRegister) {
			MainActivity._main.getEngine().unregisterUpdateHandler(instance);
			mRegister = false;
			MusicEffectList.remove(instance);
		}
		mStepCount = 0;
		mStep = 0;
		mMusic = null;
	}

}
