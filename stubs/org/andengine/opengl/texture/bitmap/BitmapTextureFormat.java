/* Stand-in for the AndEngine engine: the pixel format of a bitmap texture. */
package org.andengine.opengl.texture.bitmap;

public enum BitmapTextureFormat {
    RGBA_8888
}
