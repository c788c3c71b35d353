/*
 * Shop back-light sprite that pulses its width endlessly and can be hidden and frozen, or shown
 * and resumed.
 */
package rallezo.thecookies.entity.Sprites.light;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;

public class BackLightShop extends Sprite {

	public BackLightShop(float pX, float pY) {
		super(pX, pY, AllTextures.ShopLight,
				MainActivity._main.getVertexBufferObjectManager());
		// Endless horizontal pulsing
		this.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(2, 0.9f, 1.1f,
						1.0f, 1.0f), new ScaleModifier(2, 1.1f, 0.9f, 1.0f,
						1.0f))));
	}

	// ===========================================================
	// Method
	// ===========================================================

	public void switchOn() {
		this.setVisible(true);
		// Re-enabling updates lets the pulse modifier continue from where it stopped.
		this.setIgnoreUpdate(false);
	}

	public void switchOff() {
		this.setVisible(false);
		// Ignoring updates freezes the pulse while the sprite is hidden.
		this.setIgnoreUpdate(true);
	}

}
