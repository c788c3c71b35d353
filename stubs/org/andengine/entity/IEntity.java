/* Stand-in for the AndEngine engine: a node of the scene graph (position, rotation, scale, colour, children). */
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

/**
 * Only the update side of an entity is declared here, with no drawing methods, whereas AndEngine's
 * IEntity is also drawable and disposable.
 */
public interface IEntity extends IUpdateHandler {
    float getX();
    float getY();
    void setX(float pX);
    void setY(float pY);
    void setPosition(float pX, float pY);

    float getRotation();
    void setRotation(float pRotation);
    float getRotationCenterX();
    float getRotationCenterY();
    void setRotationCenter(float pX, float pY);

    float getScaleX();
    float getScaleY();
    void setScale(float pScale);
    void setScale(float pScaleX, float pScaleY);
    void setScaleX(float pScaleX);
    void setScaleY(float pScaleY);
    float getScaleCenterX();
    float getScaleCenterY();
    void setScaleCenter(float pX, float pY);

    boolean isVisible();
    void setVisible(boolean pVisible);
    float getAlpha();
    void setAlpha(float pAlpha);
    float getRed();
    float getGreen();
    float getBlue();
    Color getColor();
    void setColor(Color pColor);
    void setColor(float pRed, float pGreen, float pBlue);
    void setColor(float pRed, float pGreen, float pBlue, float pAlpha);

    int getZIndex();
    void setZIndex(int pZIndex);
    Object getUserData();
    void setUserData(Object pUserData);

    boolean hasParent();
    IEntity getParent();
    void setParent(IEntity pParent);
    void attachChild(IEntity pEntity);
    boolean detachChild(IEntity pEntity);
    boolean detachSelf();
    void detachChildren();
    int getChildCount();
    IEntity getChildByIndex(int pIndex);
    IEntity getFirstChild();
    IEntity getLastChild();
    void sortChildren();

    boolean isIgnoreUpdate();
    void setIgnoreUpdate(boolean pIgnoreUpdate);

    void registerEntityModifier(IEntityModifier pEntityModifier);
    boolean unregisterEntityModifier(IEntityModifier pEntityModifier);
    void clearEntityModifiers();
    int getEntityModifierCount();

    void registerUpdateHandler(IUpdateHandler pUpdateHandler);
    boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);
    void clearUpdateHandlers();
    int getUpdateHandlerCount();

    /** Local point -> scene point, through this entity and all its parents: {x, y}. */
    float[] convertLocalToSceneCoordinates(float pX, float pY);

    /** Scene point -> local point; NaN when a scale on the way is 0. */
    float[] convertSceneToLocalCoordinates(float pX, float pY);
}
