/* Stand-in for the AndEngine engine: a texture (no GL: load/unload only check and keep state). */
package org.andengine.opengl.texture;

public interface ITexture {
    void load();

    void unload();
}
