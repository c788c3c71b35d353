/* Stand-in for the AndEngine Box2D extension: makes a shape follow its body (top-left = centre x 32 - half size). */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IAreaShape;

public class PhysicsConnector implements IUpdateHandler {
    private final IAreaShape mShape;
    private final Body mBody;
    private final float mShapeHalfBaseWidth;
    private final float mShapeHalfBaseHeight;
    private boolean mUpdatePosition;
    private boolean mUpdateRotation;

    public PhysicsConnector(IAreaShape pShape, Body pBody, boolean pUpdatePosition, boolean pUpdateRotation) {
        mShape = pShape;
        mBody = pBody;
        mUpdatePosition = pUpdatePosition;
        mUpdateRotation = pUpdateRotation;
        mShapeHalfBaseWidth = pShape.getWidth() * 0.5f;
        mShapeHalfBaseHeight = pShape.getHeight() * 0.5f;
    }

    public IAreaShape getShape() {
        return mShape;
    }

    public Body getBody() {
        return mBody;
    }

    public void setUpdatePosition(boolean pUpdatePosition) {
        mUpdatePosition = pUpdatePosition;
    }

    public void setUpdateRotation(boolean pUpdateRotation) {
        mUpdateRotation = pUpdateRotation;
    }

    /** Called by the PhysicsWorld after each step, whether or not the shape ignores updates. */
    @Override
    public void onUpdate(float pSecondsElapsed) {
        if (mUpdatePosition) {
            final Vector2 position = mBody.getPosition();
            // The ratio is fixed at 32 here, whereas AndEngine's connector can also take it as a
            // constructor argument, with 32 as its default.
            final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
            mShape.setPosition(position.x * ratio - mShapeHalfBaseWidth, position.y * ratio - mShapeHalfBaseHeight);
        }
        if (mUpdateRotation) {
            mShape.setRotation(MathUtils.radiansToDegrees * mBody.getAngle());
        }
    }

    @Override
    public void reset() {
    }
}
