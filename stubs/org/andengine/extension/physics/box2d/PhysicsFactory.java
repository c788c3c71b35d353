/* Stand-in for the AndEngine Box2D extension: fixture definitions and bodies sized and placed from shapes (32 px/m). */
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.shape.IAreaShape;

public final class PhysicsFactory {
    /**
     * Fixed at 32 here, whereas AndEngine's factory also has overloads that take the
     * pixel-to-metre ratio as an argument.
     */
    private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

    private PhysicsFactory() {
    }

    public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction, boolean pSensor) {
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = pDensity;
        fixtureDef.restitution = pElasticity;
        fixtureDef.friction = pFriction;
        fixtureDef.isSensor = pSensor;
        return fixtureDef;
    }

    public static FixtureDef createFixtureDef(float pDensity, float pElasticity, float pFriction, boolean pSensor,
            short pCategoryBits, short pMaskBits, short pGroupIndex) {
        final FixtureDef fixtureDef = createFixtureDef(pDensity, pElasticity, pFriction, pSensor);
        fixtureDef.filter.categoryBits = pCategoryBits;
        fixtureDef.filter.maskBits = pMaskBits;
        fixtureDef.filter.groupIndex = pGroupIndex;
        return fixtureDef;
    }

    /** A box of the shape's scaled size at its scene centre, turned by its rotation. */
    public static Body createBoxBody(PhysicsWorld pPhysicsWorld, IAreaShape pShape, BodyType pBodyType,
            FixtureDef pFixtureDef) {
        final PolygonShape box = new PolygonShape();
        box.setAsBox(pShape.getWidthScaled() * 0.5f / RATIO, pShape.getHeightScaled() * 0.5f / RATIO);
        return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, box);
    }

    /** A circle as wide as the shape's scaled width at its scene centre, turned by its rotation. */
    public static Body createCircleBody(PhysicsWorld pPhysicsWorld, IAreaShape pShape, BodyType pBodyType,
            FixtureDef pFixtureDef) {
        final CircleShape circle = new CircleShape();
        circle.setRadius(pShape.getWidthScaled() * 0.5f / RATIO);
        return createBody(pPhysicsWorld, pShape, pBodyType, pFixtureDef, circle);
    }

    private static Body createBody(PhysicsWorld pPhysicsWorld, IAreaShape pShape, BodyType pBodyType,
            FixtureDef pFixtureDef, Shape pBox2DShape) {
        final float[] center = pShape.getSceneCenterCoordinates();
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        bodyDef.position.set(center[0] / RATIO, center[1] / RATIO);
        bodyDef.angle = MathUtils.degreesToRadians * pShape.getRotation();
        final Body body = pPhysicsWorld.createBody(bodyDef);
        final Shape previous = pFixtureDef.shape;
        pFixtureDef.shape = pBox2DShape;
        body.createFixture(pFixtureDef);
        // Puts back the fixture definition's earlier shape, whereas AndEngine's factory leaves the
        // new, already disposed shape set on it.
        pFixtureDef.shape = previous;
        pBox2DShape.dispose();
        return body;
    }
}
