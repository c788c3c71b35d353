/*
 * A plain sprite for any texture region, filling in the main activity's vertex buffer manager so
 * callers pass only position and region.
 */
package rallezo.thecookies.entity.Sprites;

import rallezo.thecookies.MainActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class AtlasIllustration extends Sprite{

	public AtlasIllustration(float pX, float pY,
			ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, MainActivity._main.getVertexBufferObjectManager());
		
	}

}
