/*
 * Blue variant of the coloured platform, kept in a pool. create takes an instance from the pool
 * and inits it with the blue texture and the tag BLUE. remove tears down the base platform,
 * including its body, shadow and parent link, and then returns the instance to the pool for reuse.
 */
package rallezo.thecookies.entity.Sprites.Platforms;

import com.badlogic.gdx.math.Vector2;

import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;

import org.andengine.util.adt.pool.GenericPool;

public class PlatformColorBlue extends PlatformColor implements Constants {

	private static final GenericPool<PlatformColorBlue> PlatformColorBluePool = new GenericPool<PlatformColorBlue>() {
		
		@Override
		protected PlatformColorBlue onAllocatePoolItem() {
			
			return new PlatformColorBlue();
		}
	};
	
	public PlatformColorBlue() {
		super(AllTextures.PlatformBlue);
	}

	@Override
	public void init(float pX, float pY, float toX, float toY, float rotation, float scalex, Vector2 velocityvector){

		super.init(pX, pY, toX, toY, rotation, scalex, velocityvector, "BLUE");

	}
	
	@Override
	public void remove(){
		
		super.remove();
		
		// Recycled only after the base teardown, so the next create starts from a detached
		// instance with no body.
		PlatformColorBluePool.recyclePoolItem(this);
	}
	
	public static PlatformColorBlue create(float pX, float pY, float toX, float toY, float rotation, float scalex , Vector2 velocityvector){
		
		PlatformColorBlue platformcolorblue = PlatformColorBluePool.obtainPoolItem();

		platformcolorblue.init( pX, pY, toX, toY, rotation, scalex, velocityvector);

		return platformcolorblue;
	}
}
