/* Stand-in for the AndEngine engine: the root entity shown by the engine, dispatching touches to its touch areas. */
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private IOnSceneTouchListener mOnSceneTouchListener;

    public Scene() {
    }

    /** Areas are tried in registration order; the same area may be registered more than once. */
    public void registerTouchArea(final ITouchArea pTouchArea) { mTouchAreas.add(pTouchArea); }
    /** Removes the first registration of the area. */
    public boolean unregisterTouchArea(final ITouchArea pTouchArea) { return mTouchAreas.remove(pTouchArea); }
    public void clearTouchAreas() { mTouchAreas.clear(); }
    public ArrayList<ITouchArea> getTouchAreas() { return mTouchAreas; }

    public IOnSceneTouchListener getOnSceneTouchListener() { return mOnSceneTouchListener; }
    public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) { mOnSceneTouchListener = pListener; }

    /**
     * The event's x/y are scene coordinates. Every area containing the point (through its full transform; visibility
     * and ignore-update do not matter) gets onAreaTouched with local coordinates, until one returns true; then the
     * scene touch listener, if any.
     */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        for (final ITouchArea area : mTouchAreas.toArray(new ITouchArea[0])) {
            if (mTouchAreas.contains(area) && area.contains(x, y)) {
                final float[] local = area.convertSceneToLocalCoordinates(x, y);
                if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                    return true;
                }
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }

    /** Hooks of the game's scenes (Transit calls them when switching); nothing to do by default. */
    public void loadIt() {
    }

    public void unloadIt() {
    }

    public void unloadResources() {
    }

    public void setPreference() {
    }
}
