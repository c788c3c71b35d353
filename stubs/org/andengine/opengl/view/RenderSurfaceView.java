/* Stand-in for the AndEngine engine: the game's view; nothing is drawn, it hands touches to the engine. */
package org.andengine.opengl.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.opengl.util.GLState;

public class RenderSurfaceView extends View {
    private Engine mEngine;
    private boolean mPreserveEGLContextOnPause;

    public RenderSurfaceView(final Context pContext) {
        super(pContext);
    }

    /** The surface is "created" on the next main-looper turn: the listener then creates the game. */
    public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
        mEngine = pEngine;
        new Handler(Looper.getMainLooper()).post(() -> pRendererListener.onSurfaceCreated(new GLState()));
    }

    public void setPreserveEGLContextOnPause(final boolean pPreserveOnPause) {
        mPreserveEGLContextOnPause = pPreserveOnPause;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent pEvent) {
        return mEngine != null && mEngine.onTouch(this, pEvent);
    }
}
