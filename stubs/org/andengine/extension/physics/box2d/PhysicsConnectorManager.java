/* Stand-in for the AndEngine Box2D extension: the connectors registered on a PhysicsWorld, in registration order. */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.shape.IAreaShape;

import java.util.ArrayList;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
    /** The body of the registered connector driving pShape, or null when none is registered. */
    public Body findBodyByShape(IAreaShape pShape) {
        for (int i = 0; i < size(); i++) {
            if (get(i).getShape() == pShape) {
                return get(i).getBody();
            }
        }
        return null;
    }

    void onUpdate(float pSecondsElapsed) {
        for (int i = 0; i < size(); i++) {
            get(i).onUpdate(pSecondsElapsed);
        }
    }
}
