/*
 * Green variant of the coloured platform, kept in a pool. create takes an instance from the pool
 * and inits it with the green texture and the tag GREEN. remove runs the base platform teardown of
 * body, shadow and parent link before handing the instance back to the pool.
 */
package rallezo.thecookies.entity.Sprites.Platforms;

import com.badlogic.gdx.math.Vector2;

import rallezo.thecookies.Services.AllTextures;

import org.andengine.util.adt.pool.GenericPool;

public class PlatformColorGreen extends PlatformColor {

private static final GenericPool<PlatformColorGreen> PlatformColorGreenPool = new GenericPool<PlatformColorGreen>() {
		
		@Override
		protected PlatformColorGreen onAllocatePoolItem() {
			
			return new PlatformColorGreen();
		}
	};
	
	public PlatformColorGreen() {
		super(AllTextures.PlatformGreen);
	}

	@Override
	public void init(float pX, float pY, float toX, float toY, float rotation, float scalex, Vector2 velocityvector){

		// GREEN is the tag that PlatformColor writes into the body's user data.
		super.init(pX, pY, toX, toY, rotation, scalex, velocityvector, "GREEN");		
	}
	
	@Override
	public void remove(){
		super.remove();
		
		PlatformColorGreenPool.recyclePoolItem(this);
	}
	
	public static PlatformColorGreen create(float pX, float pY, float toX, float toY, float rotation, float scalex , Vector2 velocityvector){
		
		PlatformColorGreen platformcolorgreen = PlatformColorGreenPool.obtainPoolItem();

		platformcolorgreen.init( pX, pY, toX, toY, rotation, scalex, velocityvector);

		return platformcolorgreen;
	}
}
