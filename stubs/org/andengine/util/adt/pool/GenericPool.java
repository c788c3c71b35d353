/* Stand-in for the AndEngine engine: a pool of reusable objects; recycled ones come back unchanged. */
package org.andengine.util.adt.pool;

import java.util.ArrayList;

public abstract class GenericPool<T> {
    private final ArrayList<T> mAvailableItems = new ArrayList<T>();
    private int mUnrecycledItemCount;

    public GenericPool() {
    }

    public GenericPool(final int pInitialSize) {
        batchAllocatePoolItems(pInitialSize);
    }

    protected abstract T onAllocatePoolItem();

    protected void onHandleObtainItem(final T pItem) {
    }

    protected void onHandleRecycleItem(final T pItem) {
    }

    public synchronized int getAvailableItemCount() { return mAvailableItems.size(); }
    public synchronized int getUnrecycledItemCount() { return mUnrecycledItemCount; }

    public synchronized void batchAllocatePoolItems(final int pCount) {
        for (int i = 0; i < pCount; i++) {
            mAvailableItems.add(onAllocatePoolItem());
        }
    }

    /** The most recently recycled item, or a new one. */
    public synchronized T obtainPoolItem() {
        final T item = mAvailableItems.isEmpty() ? onAllocatePoolItem()
                : mAvailableItems.remove(mAvailableItems.size() - 1);
        onHandleObtainItem(item);
        mUnrecycledItemCount++;
        return item;
    }

    /**
     * No cap on pooled items and no report when more are recycled than obtained, unlike
     * AndEngine's pool.
     */
    public synchronized void recyclePoolItem(final T pItem) {
        if (pItem == null) {
            throw new IllegalArgumentException("Cannot recycle null item!");
        }
        onHandleRecycleItem(pItem);
        mAvailableItems.add(pItem);
        mUnrecycledItemCount--;
    }
}
