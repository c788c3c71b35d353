/*
 * Red variant of the key: the red texture is fixed here, and a private pool lets create reuse old
 * keys, placing each through init.
 */
package rallezo.thecookies.entity.Sprites.Platforms.Keys;

import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.entity.Sprites.Platforms.PlatformColor;

import org.andengine.util.adt.pool.GenericPool;

public class KeyColorRed extends KeyColor {

    public KeyColorRed(){
        super(AllTextures.KeyRed);
    }

    private static final GenericPool<KeyColorRed> KeyColorRedPool = new GenericPool<KeyColorRed>() {
        @Override
        protected KeyColorRed onAllocatePoolItem() {
            return new KeyColorRed();
        }
    };

    public static KeyColorRed create(float x, float y, PlatformColor platform) {
        KeyColorRed key = KeyColorRedPool.obtainPoolItem();
        key.init(x,y,platform);
        return key;
    }

    /**
     * Teardown happens before recycling, so a pooled red key carries no leftover body or parent
     * into its next init.
     */
    public void remove() {
        super.remove();
        KeyColorRedPool.recyclePoolItem(this);
    }
}
