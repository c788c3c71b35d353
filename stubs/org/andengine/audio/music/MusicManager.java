/* Stand-in for the AndEngine engine: the music manager (master volume). */
package org.andengine.audio.music;

public class MusicManager {
    private float mMasterVolume = 1f;

    public void setMasterVolume(final float pMasterVolume) {
        mMasterVolume = pMasterVolume;
    }

    public float getMasterVolume() {
        return mMasterVolume;
    }
}
