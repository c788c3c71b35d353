/* Stand-in for the AndEngine engine: a sprite showing one tile of a tiled region, animated by frame durations (ms). */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
    public static final int LOOP_CONTINUOUS = -1;

    public interface IAnimationListener {
        void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

        void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

        void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

        void onAnimationFinished(AnimatedSprite pAnimatedSprite);
    }

    private final ITiledTextureRegion mTiledTextureRegion;
    private int mCurrentTileIndex;
    private boolean mAnimationRunning;
    private long[] mFrameDurations;
    private int[] mFrames;
    private int mLoopCount;
    private int mRemainingLoopCount;
    private IAnimationListener mListener;
    private double mAnimationProgress; // ms into the current pass
    private int mCurrentFrameIndex;
    private int mAnimationSerial; // changes whenever an animation starts or stops (listeners may do either)

    public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager, true);
    }

    public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion,
            final VertexBufferObjectManager pVertexBufferObjectManager, final boolean pUpdate) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager, pUpdate);
        mTiledTextureRegion = pTiledTextureRegion;
    }

    public ITiledTextureRegion getTiledTextureRegion() { return mTiledTextureRegion; }
    /**
     * A null region counts as zero tiles in this stub; AndEngine's sprite constructors read the
     * region's width and height, so there a null region throws a NullPointerException.
     */
    public int getTileCount() { return mTiledTextureRegion == null ? 0 : mTiledTextureRegion.getTileCount(); }
    public int getCurrentTileIndex() { return mCurrentTileIndex; }
    public void setCurrentTileIndex(final int pTileIndex) { mCurrentTileIndex = pTileIndex; }
    public boolean isAnimationRunning() { return mAnimationRunning; }
    /** Index into the frames of the running (or last) animation. */
    public int getCurrentFrameIndex() { return mCurrentFrameIndex; }

    /** Stops the animation where it is (no listener call). */
    public void stopAnimation() {
        mAnimationRunning = false;
        mAnimationSerial++;
    }

    /** Stops the animation and shows the given tile. */
    public void stopAnimation(final int pTileIndex) {
        stopAnimation();
        setCurrentTileIndex(pTileIndex);
    }

    public void animate(final long pFrameDurationEach) {
        animate(pFrameDurationEach, LOOP_CONTINUOUS);
    }

    public void animate(final long pFrameDurationEach, final boolean pLoop) {
        animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0);
    }

    /** All tiles in order; pLoopCount: -1 forever, 0 once, n = n + 1 times. */
    public void animate(final long pFrameDurationEach, final int pLoopCount) {
        final long[] durations = new long[Math.max(1, getTileCount())];
        java.util.Arrays.fill(durations, pFrameDurationEach);
        animate(durations, null, pLoopCount, null);
    }

    public void animate(final long[] pFrameDurations) {
        animate(pFrameDurations, null, LOOP_CONTINUOUS, null);
    }

    public void animate(final long[] pFrameDurations, final int pLoopCount) {
        animate(pFrameDurations, null, pLoopCount, null);
    }

    public void animate(final long[] pFrameDurations, final int[] pFrames) {
        animate(pFrameDurations, pFrames, LOOP_CONTINUOUS, null);
    }

    public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount) {
        animate(pFrameDurations, pFrames, pLoopCount, null);
    }

    /** pFrames null = tiles 0..n-1. */
    public void animate(final long[] pFrameDurations, final int[] pFrames, final int pLoopCount,
            final IAnimationListener pAnimationListener) {
        if (pFrames != null && pFrames.length != pFrameDurations.length) {
            throw new IllegalArgumentException("pFrameDurations and pFrames must have the same length");
        }
        mFrameDurations = pFrameDurations.clone();
        mFrames = pFrames == null ? null : pFrames.clone();
        mLoopCount = pLoopCount;
        mRemainingLoopCount = pLoopCount;
        mListener = pAnimationListener;
        mAnimationProgress = 0;
        mCurrentFrameIndex = 0;
        mAnimationRunning = true;
        final int serial = ++mAnimationSerial;
        setCurrentTileIndex(tileOfFrame(0));
        if (pAnimationListener != null) {
            pAnimationListener.onAnimationStarted(this, pLoopCount);
            if (serial != mAnimationSerial) {
                return;
            }
        }
        if (mFrameDurations.length == 0) {
            stopAnimation();
        }
    }

    private int tileOfFrame(final int pFrameIndex) {
        return mFrames == null ? pFrameIndex : mFrames[pFrameIndex];
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (mAnimationRunning) {
            advanceAnimation(pSecondsElapsed * 1000.0);
        }
    }

    private void advanceAnimation(final double pMilliseconds) {
        final int serial = mAnimationSerial;
        final IAnimationListener listener = mListener;
        long total = 0;
        for (final long duration : mFrameDurations) {
            total += duration;
        }
        mAnimationProgress += pMilliseconds;
        boolean finished = false;
        if (total <= 0) {
            finished = mLoopCount != LOOP_CONTINUOUS;
            mAnimationProgress = 0;
        }
        while (!finished && mAnimationProgress > total) {
            mAnimationProgress -= total;
            if (mLoopCount != LOOP_CONTINUOUS && --mRemainingLoopCount < 0) {
                finished = true;
            } else if (listener != null) {
                listener.onAnimationLoopFinished(this, mRemainingLoopCount, mLoopCount);
                if (serial != mAnimationSerial) {
                    return;
                }
            }
        }
        final int oldFrameIndex = mCurrentFrameIndex;
        int frameIndex = mFrameDurations.length - 1;
        if (!finished) {
            long end = 0;
            for (int i = 0; i < mFrameDurations.length; i++) {
                end += mFrameDurations[i];
                if (mAnimationProgress < end) {
                    frameIndex = i;
                    break;
                }
            }
        }
        if (frameIndex != oldFrameIndex) {
            mCurrentFrameIndex = frameIndex;
            setCurrentTileIndex(tileOfFrame(frameIndex));
            if (listener != null) {
                listener.onAnimationFrameChanged(this, oldFrameIndex, frameIndex);
                if (serial != mAnimationSerial) {
                    return;
                }
            }
        }
        if (finished) {
            mAnimationRunning = false;
            mAnimationSerial++;
            if (listener != null) {
                listener.onAnimationFinished(this);
            }
        }
    }
}
