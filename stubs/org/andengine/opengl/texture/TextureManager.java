/* Stand-in for the AndEngine engine: the texture manager (nothing is uploaded, so it holds nothing). */
package org.andengine.opengl.texture;

public class TextureManager {
}
