/* Stand-in for the AndEngine Box2D extension: the pixels-per-metre scale shared by factory and connectors. */
package org.andengine.extension.physics.box2d;

public final class PhysicsConstants {
    public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

    private PhysicsConstants() {
    }
}
