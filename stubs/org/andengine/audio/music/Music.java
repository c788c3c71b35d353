/* Stand-in for the AndEngine engine: a music track; nothing is heard, its player state is kept. */
package org.andengine.audio.music;

public class Music {
    private final String mAssetPath;
    private boolean mPlaying;
    private boolean mLooping;
    private boolean mReleased;
    private float mVolume = 1f;
    private float mBaseVolume = 1f;

    /**
     * The manager is ignored, so its master volume never scales this track, unlike AndEngine,
     * where the volume played is this volume times the manager's master volume.
     */
    Music(final MusicManager pMusicManager, final String pAssetPath) {
        mAssetPath = pAssetPath;
    }

    /** As stock: using a released track throws. */
    private void assertNotReleased() {
        if (mReleased) {
            throw new IllegalStateException("MusicReleasedException: " + mAssetPath);
        }
    }

    public void play() {
        assertNotReleased();
        mPlaying = true;
    }

    public void pause() {
        assertNotReleased();
        mPlaying = false;
    }

    public void stop() {
        assertNotReleased();
        mPlaying = false;
    }

    public boolean isPlaying() {
        assertNotReleased();
        return mPlaying;
    }

    public void release() {
        assertNotReleased();
        mPlaying = false;
        mReleased = true;
    }

    public void seekTo(final int pMilliseconds) {
        assertNotReleased();
    }

    public void setLooping(final boolean pLooping) {
        assertNotReleased();
        mLooping = pLooping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setVolume(final float pVolume) {
        assertNotReleased();
        mVolume = pVolume;
    }

    public float getVolume() {
        return mVolume;
    }

    /** ★ Not in stock: a stored "normal" volume, applied by setBaseVolume(). */
    public void setBaseVolumeValue(final float pBaseVolume) {
        mBaseVolume = pBaseVolume;
    }

    public void setBaseVolume() {
        setVolume(mBaseVolume);
    }

    public float getBaseVolume() {
        return mBaseVolume;
    }
}
