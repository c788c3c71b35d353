/* Stand-in for the AndEngine engine: nothing is drawn, so the buffer manager holds nothing. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
