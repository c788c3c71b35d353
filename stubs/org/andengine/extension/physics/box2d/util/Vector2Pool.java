/* Stand-in for the AndEngine Box2D extension: a pool of Vector2 (recycled vectors are handed out again). */
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayDeque;

public final class Vector2Pool {
    private static final ArrayDeque<Vector2> POOL = new ArrayDeque<>();

    private Vector2Pool() {
    }

    public static synchronized Vector2 obtain(float pX, float pY) {
        final Vector2 vector = POOL.poll();
        return vector == null ? new Vector2(pX, pY) : vector.set(pX, pY);
    }

    public static Vector2 obtain(Vector2 pCopyFrom) {
        return obtain(pCopyFrom.x, pCopyFrom.y);
    }

    public static synchronized void recycle(Vector2 pVector2) {
        POOL.push(pVector2);
    }
}
