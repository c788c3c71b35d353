/*
 * Holds the music effects that are currently registered, so that clear can ask them to unregister
 * together.
 */
package rallezo.thecookies.utils.handler;

import java.util.ArrayList;

public class MusicEffectList {

	private final static ArrayList<IMusicEffect> mMusicEffects = new ArrayList<IMusicEffect>();

	public static void add(IMusicEffect pEffect) {
		mMusicEffects.add(pEffect);
	}

	public static void clear() {
		// FadeOutMusicHandler.unregister removes that handler from this list while the loop is
		// running.
		for (int i = 0; i < mMusicEffects.size(); i++) {
			mMusicEffects.get(i).unregister();
		}
	}

	public static void remove(IMusicEffect pEffect) {
		mMusicEffects.remove(pEffect);
	}

}
