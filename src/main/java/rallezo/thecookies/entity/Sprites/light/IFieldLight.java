/*
 * Declares light controls: fade to light or dark, a scene-switching fade, fade to neutral, and
 * direct alpha.
 */
package rallezo.thecookies.entity.Sprites.light;

import org.andengine.entity.scene.Scene;

public interface IFieldLight {
	void setLight(float t, float to);

	void setDark(float t, float to);

	void setLight(float t, float to, Scene pScene);

	void setNeutral(float t);

	void init(float pAlpha);
}
