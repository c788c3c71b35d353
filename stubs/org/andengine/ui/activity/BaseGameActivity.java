/* Stand-in for the AndEngine engine: the game activity; builds the engine, runs the game callbacks, drives the engine. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface, IRendererListener {
    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private boolean mGameCreated;
    private boolean mResumed;

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // Unlike AndEngine's BaseGameActivity, no content view or RenderSurfaceView is set up
        // here, so the game is created only once a renderer is set on some view.
        mEngine = onCreateEngine(onCreateEngineOptions());
    }

    @Override
    public Engine onCreateEngine(final EngineOptions pEngineOptions) {
        return new Engine(pEngineOptions);
    }

    /** Called (posted to the main looper) once the render view got its renderer: creates the game. */
    @Override
    public void onSurfaceCreated(final GLState pGLState) {
        // A second surface creation does nothing here, where AndEngine's activity reloads
        // resources instead.
        if (mGameCreated) {
            return;
        }
        final OnPopulateSceneCallback populated = () -> {
            mGameCreated = true;
            if (mResumed) {
                mEngine.start();
            }
        };
        final OnCreateSceneCallback sceneCreated = (final Scene pScene) -> {
            mEngine.setScene(pScene);
            call(() -> onPopulateScene(pScene, populated));
        };
        call(() -> onCreateResources(() -> call(() -> onCreateScene(sceneCreated))));
    }

    private interface Step {
        void run() throws Exception;
    }

    private static void call(final Step pStep) {
        try {
            pStep.run();
        } catch (final RuntimeException e) {
            throw e;
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        if (mGameCreated) {
            mEngine.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        mEngine.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEngine.onDestroy();
        onGameDestroyed();
    }

    @Override
    public void onGameDestroyed() {
    }

    public Engine getEngine() {
        return mEngine;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mEngine.getVertexBufferObjectManager();
    }

    public TextureManager getTextureManager() {
        return mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return mEngine.getFontManager();
    }

    public void runOnUpdateThread(final Runnable pRunnable) {
        mEngine.runOnUpdateThread(pRunnable);
    }
}
