/* Stand-in for the AndEngine engine: the fixed-step update loop (on the main Looper), scene, handlers and managers. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private final EngineOptions mEngineOptions;
    private final int mUpdatesPerSecond;
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = this::onTick;
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();
    private volatile Scene mScene;
    private float mSecondsElapsedTotal;
    private boolean mRunning;
    private boolean mDestroyed;
    private long mStartUptime;
    private long mTicks;

    public Engine(final EngineOptions pEngineOptions) {
        this(pEngineOptions, 60);
    }

    protected Engine(final EngineOptions pEngineOptions, final int pUpdatesPerSecond) {
        mEngineOptions = pEngineOptions;
        mUpdatesPerSecond = pUpdatesPerSecond;
    }

    /** Starts the loop: update n runs at start + n/rate seconds of main-looper (SystemClock) time. */
    public void start() {
        if (mRunning || mDestroyed) {
            return;
        }
        mRunning = true;
        mStartUptime = SystemClock.uptimeMillis();
        mTicks = 0;
        scheduleTick();
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    public void onDestroy() {
        stop();
        mDestroyed = true;
    }

    private void scheduleTick() {
        mHandler.postAtTime(mTick, mStartUptime + Math.round((mTicks + 1) * 1000.0 / mUpdatesPerSecond));
    }

    private void onTick() {
        if (!mRunning) {
            return;
        }
        mTicks++;
        // Each step passes a fixed 1/rate seconds (1/60 ≈ 0.0167 s for the plain engine) and runs
        // on the main Looper. Stock AndEngine runs its updates on its own update thread and passes
        // the real time measured since the last step.
        onUpdate(1f / mUpdatesPerSecond);
        if (mRunning) {
            scheduleTick();
        }
    }

    /** One engine step: queued runnables, engine update handlers, camera, then the scene. */
    public void onUpdate(final float pSecondsElapsed) {
        mSecondsElapsedTotal += pSecondsElapsed;
        final ArrayList<Runnable> runnables;
        synchronized (this) {
            runnables = mUpdateThreadRunnables;
            mUpdateThreadRunnables = new ArrayList<>();
        }
        for (final Runnable runnable : runnables) {
            runnable.run();
        }
        final IUpdateHandler[] handlers;
        synchronized (mUpdateHandlers) {
            handlers = mUpdateHandlers.toArray(new IUpdateHandler[0]);
        }
        // Last registered first, as stock; a handler removed meanwhile is skipped.
        for (int i = handlers.length - 1; i >= 0; i--) {
            final boolean registered;
            synchronized (mUpdateHandlers) {
                registered = mUpdateHandlers.contains(handlers[i]);
            }
            if (registered) {
                handlers[i].onUpdate(pSecondsElapsed);
            }
        }
        getCamera().onUpdate(pSecondsElapsed);
        final Scene scene = mScene;
        if (scene != null) {
            scene.onUpdate(pSecondsElapsed);
        }
    }

    /** Queued for the update thread's next step; main-looper work posted meanwhile runs first. */
    public synchronized void runOnUpdateThread(final Runnable pRunnable) {
        mUpdateThreadRunnables.add(pRunnable);
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        synchronized (mUpdateHandlers) {
            mUpdateHandlers.add(pUpdateHandler);
        }
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        synchronized (mUpdateHandlers) {
            mUpdateHandlers.remove(pUpdateHandler);
        }
    }

    public void clearUpdateHandlers() {
        synchronized (mUpdateHandlers) {
            mUpdateHandlers.clear();
        }
    }

    /** Touch entry: view pixels -> scene coordinates through the camera (its area fills the view). */
    public boolean onTouch(final View pView, final MotionEvent pEvent) {
        final int action;
        // Pointer-down and pointer-up become plain down and up with no pointer id, and cancel or
        // outside events return false here. Stock AndEngine's TouchEvent carries the pointer id
        // and has its own cancel and outside actions.
        switch (pEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                action = TouchEvent.ACTION_DOWN;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                action = TouchEvent.ACTION_UP;
                break;
            case MotionEvent.ACTION_MOVE:
                action = TouchEvent.ACTION_MOVE;
                break;
            default:
                return false;
        }
        final Scene scene = mScene;
        if (scene == null) {
            return false;
        }
        final Camera camera = getCamera();
        // A view that is not laid out yet (width or height 0) is taken as 800 × 480 in this stub.
        final int viewWidth = pView.getWidth() > 0 ? pView.getWidth() : 800;
        final int viewHeight = pView.getHeight() > 0 ? pView.getHeight() : 480;
        final float x = camera.getXMin() + pEvent.getX() * camera.getWidth() / viewWidth;
        final float y = camera.getYMin() + pEvent.getY() * camera.getHeight() / viewHeight;
        scene.onSceneTouchEvent(new TouchEvent(x, y, action));
        return true;
    }

    public float getSecondsElapsedTotal() {
        return mSecondsElapsedTotal;
    }

    public void setScene(final Scene pScene) {
        mScene = pScene;
    }

    public Scene getScene() {
        return mScene;
    }

    public Camera getCamera() {
        return mEngineOptions.getCamera();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }
}
