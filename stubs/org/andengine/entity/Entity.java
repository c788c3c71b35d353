/* Stand-in for the AndEngine engine: the scene-graph node, with modifiers, update handlers and children (no drawing). */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
    protected float mX;
    protected float mY;
    private float mRotation;
    private float mRotationCenterX;
    private float mRotationCenterY;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private float mScaleCenterX;
    private float mScaleCenterY;
    private final Color mColor = new Color(1, 1, 1, 1);
    private boolean mVisible = true;
    private boolean mIgnoreUpdate;
    private int mZIndex;
    private Object mUserData;
    private IEntity mParent;
    private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

    public Entity() {
        this(0, 0);
    }

    public Entity(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    // ---- position, rotation, scale ----
    public float getX() { return mX; }
    public float getY() { return mY; }
    public void setX(final float pX) { mX = pX; }
    public void setY(final float pY) { mY = pY; }
    public void setPosition(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public float getRotation() { return mRotation; }
    public void setRotation(final float pRotation) { mRotation = pRotation; }
    public float getRotationCenterX() { return mRotationCenterX; }
    public float getRotationCenterY() { return mRotationCenterY; }
    public void setRotationCenter(final float pX, final float pY) {
        mRotationCenterX = pX;
        mRotationCenterY = pY;
    }

    public float getScaleX() { return mScaleX; }
    public float getScaleY() { return mScaleY; }
    public void setScale(final float pScale) { setScale(pScale, pScale); }
    public void setScale(final float pScaleX, final float pScaleY) {
        mScaleX = pScaleX;
        mScaleY = pScaleY;
    }
    public void setScaleX(final float pScaleX) { mScaleX = pScaleX; }
    public void setScaleY(final float pScaleY) { mScaleY = pScaleY; }
    public float getScaleCenterX() { return mScaleCenterX; }
    public float getScaleCenterY() { return mScaleCenterY; }
    public void setScaleCenter(final float pX, final float pY) {
        mScaleCenterX = pX;
        mScaleCenterY = pY;
    }

    // ---- look ----
    public boolean isVisible() { return mVisible; }
    public void setVisible(final boolean pVisible) { mVisible = pVisible; }
    public float getAlpha() { return mColor.getAlpha(); }
    public void setAlpha(final float pAlpha) { mColor.setAlpha(pAlpha); }
    public float getRed() { return mColor.getRed(); }
    public float getGreen() { return mColor.getGreen(); }
    public float getBlue() { return mColor.getBlue(); }
    public Color getColor() { return mColor; }
    /** Copies all four channels, alpha included (as the stock engine does). */
    public void setColor(final Color pColor) { mColor.set(pColor); }
    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        mColor.set(pRed, pGreen, pBlue);
    }
    public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
        mColor.set(pRed, pGreen, pBlue, pAlpha);
    }

    public int getZIndex() { return mZIndex; }
    public void setZIndex(final int pZIndex) { mZIndex = pZIndex; }
    public Object getUserData() { return mUserData; }
    public void setUserData(final Object pUserData) { mUserData = pUserData; }

    // ---- children ----
    public boolean hasParent() { return mParent != null; }
    public IEntity getParent() { return mParent; }
    public void setParent(final IEntity pParent) { mParent = pParent; }

    /** Appends the child (drawn last = on top). A child that still has a parent is moved here. */
    public void attachChild(final IEntity pEntity) {
        // This stub moves a child that still has a parent. Stock AndEngine throws
        // IllegalStateException when the entity already has a parent.
        if (pEntity.hasParent()) {
            pEntity.detachSelf();
        }
        mChildren.add(pEntity);
        pEntity.setParent(this);
    }

    public boolean detachChild(final IEntity pEntity) {
        for (int i = 0; i < mChildren.size(); i++) {
            if (mChildren.get(i) == pEntity) {
                mChildren.remove(i);
                pEntity.setParent(null);
                return true;
            }
        }
        return false;
    }

    public boolean detachSelf() {
        final IEntity parent = mParent;
        return parent != null && parent.detachChild(this);
    }

    public void detachChildren() {
        final IEntity[] children = mChildren.toArray(new IEntity[0]);
        mChildren.clear();
        for (final IEntity child : children) {
            child.setParent(null);
        }
    }

    public int getChildCount() { return mChildren.size(); }
    public IEntity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }
    public IEntity getFirstChild() { return mChildren.isEmpty() ? null : mChildren.get(0); }
    public IEntity getLastChild() { return mChildren.isEmpty() ? null : mChildren.get(mChildren.size() - 1); }

    /** Stable sort by z-index (equal z-indices keep their attach order). */
    public void sortChildren() {
        Collections.sort(mChildren, new Comparator<IEntity>() {
            public int compare(final IEntity pA, final IEntity pB) {
                return Integer.compare(pA.getZIndex(), pB.getZIndex());
            }
        });
    }

    // ---- modifiers and update handlers ----
    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }
    public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
        return mEntityModifiers.remove(pEntityModifier);
    }
    public void clearEntityModifiers() { mEntityModifiers.clear(); }
    public int getEntityModifierCount() { return mEntityModifiers.size(); }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
    public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        return mUpdateHandlers.remove(pUpdateHandler);
    }
    public void clearUpdateHandlers() { mUpdateHandlers.clear(); }
    public int getUpdateHandlerCount() { return mUpdateHandlers.size(); }

    public boolean isIgnoreUpdate() { return mIgnoreUpdate; }
    public void setIgnoreUpdate(final boolean pIgnoreUpdate) { mIgnoreUpdate = pIgnoreUpdate; }

    public void onUpdate(final float pSecondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(pSecondsElapsed);
        }
    }

    /** Resets the modifiers and update handlers; not called by the stand-in engine itself. */
    public void reset() {
        // Only modifiers and update handlers are reset here. Stock AndEngine also resets the
        // children and restores visibility, rotation, scale and colour.
        for (final IEntityModifier modifier : mEntityModifiers) {
            modifier.reset();
        }
        for (final IUpdateHandler handler : mUpdateHandlers) {
            handler.reset();
        }
    }

    /**
     * Modifiers (finished ones removed), then update handlers, then children in attach order. Each list is walked on a
     * copy, skipping what was removed meanwhile, so callbacks may add, remove, attach and detach freely.
     */
    protected void onManagedUpdate(final float pSecondsElapsed) {
        // Modifiers and update handlers run first-registered first here. Stock AndEngine's
        // modifier and handler lists run them last-registered first.
        if (!mEntityModifiers.isEmpty()) {
            for (final IEntityModifier modifier : mEntityModifiers.toArray(new IEntityModifier[0])) {
                if (!mEntityModifiers.contains(modifier)) {
                    continue;
                }
                modifier.onUpdate(pSecondsElapsed, this);
                if (modifier.isFinished()) {
                    mEntityModifiers.remove(modifier);
                }
            }
        }
        if (!mUpdateHandlers.isEmpty()) {
            for (final IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0])) {
                if (mUpdateHandlers.contains(handler)) {
                    handler.onUpdate(pSecondsElapsed);
                }
            }
        }
        if (!mChildren.isEmpty()) {
            for (final IEntity child : mChildren.toArray(new IEntity[0])) {
                if (child.getParent() == this) {
                    child.onUpdate(pSecondsElapsed);
                }
            }
        }
    }

    /** Nothing is drawn; kept so that subclasses can override it. */
    protected void preDraw(final GLState pGLState, final Camera pCamera) {
    }

    // ---- coordinates: local = scale about the scale centre, rotate about the rotation centre, translate ----
    public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
        float x = mScaleCenterX + (pX - mScaleCenterX) * mScaleX;
        float y = mScaleCenterY + (pY - mScaleCenterY) * mScaleY;
        if (mRotation != 0) {
            final double rad = Math.toRadians(mRotation);
            final float cos = (float) Math.cos(rad);
            final float sin = (float) Math.sin(rad);
            final float dx = x - mRotationCenterX;
            final float dy = y - mRotationCenterY;
            x = mRotationCenterX + dx * cos - dy * sin;
            y = mRotationCenterY + dx * sin + dy * cos;
        }
        x += mX;
        y += mY;
        return mParent == null ? new float[] {x, y} : mParent.convertLocalToSceneCoordinates(x, y);
    }

    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        final float[] p = mParent == null ? new float[] {pX, pY} : mParent.convertSceneToLocalCoordinates(pX, pY);
        if (mScaleX == 0 || mScaleY == 0) {
            return new float[] {Float.NaN, Float.NaN};
        }
        float x = p[0] - mX;
        float y = p[1] - mY;
        if (mRotation != 0) {
            final double rad = Math.toRadians(-mRotation);
            final float cos = (float) Math.cos(rad);
            final float sin = (float) Math.sin(rad);
            final float dx = x - mRotationCenterX;
            final float dy = y - mRotationCenterY;
            x = mRotationCenterX + dx * cos - dy * sin;
            y = mRotationCenterY + dx * sin + dy * cos;
        }
        x = mScaleCenterX + (x - mScaleCenterX) / mScaleX;
        y = mScaleCenterY + (y - mScaleCenterY) / mScaleY;
        return new float[] {x, y};
    }
}
