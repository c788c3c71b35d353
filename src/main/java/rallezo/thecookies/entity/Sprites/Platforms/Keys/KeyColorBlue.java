/*
 * Blue variant of the key: it fixes the blue texture and keeps its own pool, so create returns a
 * recycled or newly allocated blue key already placed by init.
 */
package rallezo.thecookies.entity.Sprites.Platforms.Keys;

import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.entity.Sprites.Platforms.PlatformColor;

import org.andengine.util.adt.pool.GenericPool;

public class KeyColorBlue extends KeyColor {

    public KeyColorBlue(){
        super(AllTextures.KeyBlue);
    }

    private static final GenericPool<KeyColorBlue> KeyColorBluePool = new GenericPool<KeyColorBlue>() {
        @Override
        protected KeyColorBlue onAllocatePoolItem() {
            return new KeyColorBlue();
        }
    };

    public static KeyColorBlue create(float x, float y, PlatformColor platform) {
        KeyColorBlue key = KeyColorBluePool.obtainPoolItem();
        key.init(x,y,platform);
        return key;
    }

    /**
     * Teardown runs before recycling, so a key taken again from the pool holds no body or parent
     * until init rebuilds them.
     */
    public void remove() {
        super.remove();
        KeyColorBluePool.recyclePoolItem(this);
    }
}
