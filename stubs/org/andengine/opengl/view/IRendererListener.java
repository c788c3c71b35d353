/* Stand-in for the AndEngine engine: told when the render surface is ready. */
package org.andengine.opengl.view;

import org.andengine.opengl.util.GLState;

public interface IRendererListener {
    void onSurfaceCreated(GLState pGLState);
}
