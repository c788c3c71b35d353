/* Stand-in for the AndEngine engine: there is no GL, so the GL state does nothing. */
package org.andengine.opengl.util;

public class GLState {
    public void enableDither() {
    }
}
