/*
 * Green variant of the key with its own pool: create takes a reused or new green key and runs init
 * on it with the given position and platform.
 */
package rallezo.thecookies.entity.Sprites.Platforms.Keys;

import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.entity.Sprites.Platforms.PlatformColor;

import org.andengine.util.adt.pool.GenericPool;

public class KeyColorGreen extends KeyColor {

    public KeyColorGreen(){
        super(AllTextures.KeyGreen);
    }

    private static final GenericPool<KeyColorGreen> KeyColorGreenPool = new GenericPool<KeyColorGreen>() {
        @Override
        protected KeyColorGreen onAllocatePoolItem() {
            return new KeyColorGreen();
        }
    };

    public static KeyColorGreen create(float x, float y, PlatformColor platform) {
        KeyColorGreen key = KeyColorGreenPool.obtainPoolItem();
        key.init(x,y,platform);
        return key;
    }

    /**
     * The key is torn down first and only then put back in the pool, so create can safely hand it
     * out again later.
     */
    public void remove() {
        super.remove();
        KeyColorGreenPool.recyclePoolItem(this);
    }
}
