/*
 * Artifact shown with the helm texture at the given pixel spawn point.
 */
package rallezo.thecookies.entity.Sprites.artifacts;

import rallezo.thecookies.Services.AllTextures;

public class ArtifactArmor extends Artifact{

	public ArtifactArmor(float pX, float pY) {
		super(pX, pY, AllTextures.Helm);

	}


}
