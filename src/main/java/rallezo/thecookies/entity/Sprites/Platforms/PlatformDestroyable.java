/*
 * A static platform that can break. destroy starts a break effect, switches the body off and marks
 * the platform destroyed, and restart rebuilds it. The effect is a PDestroyablePart attached as a
 * child; each init creates a new one, and remove takes it down before the base teardown when the
 * platform goes back to its pool.
 */
package rallezo.thecookies.entity.Sprites.Platforms;

import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.entity.Sprites.Platforms.misc.PDestroyablePart;

import org.andengine.util.adt.pool.GenericPool;

public class PlatformDestroyable extends Platform{

	private static final GenericPool<PlatformDestroyable> PlatformDestroyablePool = new GenericPool<PlatformDestroyable>() {
		
		@Override
		protected PlatformDestroyable onAllocatePoolItem() {
			
			return new PlatformDestroyable();
		}
	};
	
	private PDestroyablePart mPDestroyablePart;
	private boolean mDestroyed;

	public PlatformDestroyable(){
		super( AllTextures.PlatformDestroyable );
	}

	@Override
	public void init(float pX, float pY, float pRotation, float pScale){
		super.init( pX, pY, pRotation, pScale );
		super.setDestroyable( true );
		
		mDestroyed = false;
		setVisible(true);

		mPDestroyablePart = PDestroyablePart.create();
		attachChild( mPDestroyablePart );
		
		onCreateShadow( false, false );

	}
	
	@Override
	public void remove(){
		mPDestroyablePart.remove( false );
		super.remove();
		
		PlatformDestroyablePool.recyclePoolItem(this);
	}

	@Override
	public void restart(){
		// No super.restart here: the body is neither moved nor has its velocity reset, only
		// switched back on.
		mPDestroyablePart.restart();

		mDestroyed = false;
		setVisible(true);
		getBody().setActive(true);
	}
	
	public static PlatformDestroyable create(float pX, float pY, float rotation, float scalex) {
				
		PlatformDestroyable platform = PlatformDestroyablePool.obtainPoolItem();

		platform.init( pX,pY, rotation, scalex );
		return platform;
	}

	@Override
	public void destroy(){
		
		mPDestroyablePart.start( getRotation() );
		// An inactive body takes part in no collisions, and Platform.unpause keeps it off while
		// isDestroyed is true.
		getBody().setActive(false);
		mDestroyed = true;
	}

	@Override
	public boolean isDestroyed() {
		return mDestroyed;
	}

}
