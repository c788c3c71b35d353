/*
 * Red variant of the coloured platform, kept in a pool. create takes an instance from the pool and
 * inits it with the red texture and the tag RED. remove runs the base teardown of body, shadow and
 * parent link first, then recycles the instance.
 */
package rallezo.thecookies.entity.Sprites.Platforms;

import com.badlogic.gdx.math.Vector2;

import rallezo.thecookies.Services.AllTextures;

import org.andengine.util.adt.pool.GenericPool;

public class PlatformColorRed extends PlatformColor {

private static final GenericPool<PlatformColorRed> PlatformColorRedPool = new GenericPool<PlatformColorRed>() {
		
		@Override
		protected PlatformColorRed onAllocatePoolItem() {
			
			return new PlatformColorRed();
		}
	};
	
	public PlatformColorRed() {
		super(AllTextures.PlatformRed);
	}

	@Override
	public void init(float pX, float pY, float toX, float toY, float rotation, float scalex, Vector2 velocityvector){

		// RED is the tag that PlatformColor writes into the body's user data.
		super.init(pX, pY, toX, toY, rotation, scalex, velocityvector, "RED");		
	}
	
	@Override
	public void remove(){
		super.remove();
		
		PlatformColorRedPool.recyclePoolItem(this);
	}
	
	public static PlatformColorRed create(float pX, float pY, float toX, float toY, float rotation, float scalex , Vector2 velocityvector){
		
		PlatformColorRed platformcolorred = PlatformColorRedPool.obtainPoolItem();

		platformcolorred.init( pX, pY, toX, toY, rotation, scalex, velocityvector);

		return platformcolorred;
	}
}
