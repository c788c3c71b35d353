/* Stand-in for the AndEngine engine: a head-up display (the game only names the type). */
package org.andengine.engine.camera.hud;

public class HUD {
}
