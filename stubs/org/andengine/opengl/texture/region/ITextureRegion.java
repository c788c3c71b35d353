/* Stand-in for the AndEngine engine: a region of a texture atlas, sized like its asset image. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    /** Width of the region (of one tile for a tiled region), in pixels. */
    float getWidth();

    float getHeight();

    /** The asset the region was made from, e.g. "gfx/Cookie.png" (stand-in only: for printing the screen). */
    String getAssetPath();
}
