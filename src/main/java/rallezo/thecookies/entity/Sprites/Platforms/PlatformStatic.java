/*
 * A fixed platform using the plain platform texture, handed out from its own pool. create reuses
 * or allocates one and places it through init with position, rotation and horizontal scale, and
 * remove tears it down before recycling it.
 */
package rallezo.thecookies.entity.Sprites.Platforms;

import rallezo.thecookies.Services.AllTextures;

import org.andengine.util.adt.pool.GenericPool;

public class PlatformStatic extends Platform {

    public PlatformStatic() {
        super(AllTextures.Platform);
    }

    @Override
    public void init(float pX, float pY, float rotation, float scalex) {
        super.init(pX, pY, rotation, scalex);
        // It never moves, so per-frame updates are switched off.
        setIgnoreUpdate(true);

        onCreateShadow(false, false);
    }

    /**
     * restart is left empty, as a fixed platform has no state to reset.
     */
    @Override
    public void restart() {

    }

    //Pool
    private static final GenericPool<PlatformStatic> PlatformStaticPool = new GenericPool<PlatformStatic>() {
        @Override
        protected PlatformStatic onAllocatePoolItem() {
            return new PlatformStatic();
        }
    };

    public static PlatformStatic create(float pX, float pY, float rotation, float scalex) {
        PlatformStatic platform = PlatformStaticPool.obtainPoolItem();
        platform.init(pX, pY, rotation, scalex);
        return platform;
    }

    public void remove() {
        super.remove();
        PlatformStaticPool.recyclePoolItem(this);
    }
}
