/* Stand-in for the AndEngine engine: a sound effect; nothing is heard, its state is kept. */
package org.andengine.audio.sound;

public class Sound {
    private final String mAssetPath;
    private float mVolume = 1f;
    private boolean mReleased;

    Sound(final String pAssetPath) {
        mAssetPath = pAssetPath;
    }

    /** As stock: using a released sound throws. */
    private void assertNotReleased() {
        if (mReleased) {
            throw new IllegalStateException("SoundReleasedException: " + mAssetPath);
        }
    }

    public void play() {
        assertNotReleased();
    }

    public void stop() {
        assertNotReleased();
    }

    public void setVolume(final float pVolume) {
        assertNotReleased();
        mVolume = pVolume;
    }

    public float getVolume() {
        return mVolume;
    }

    public void release() {
        assertNotReleased();
        mReleased = true;
    }
}
