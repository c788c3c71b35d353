/*
 * A chest built from a body sprite and a separate ChestCap, both scaled by k. attachOn adds the
 * cap before the body, so the body draws over it; reattachBody detaches the body and adds it back
 * last among its parent's children, drawing it above siblings added since.
 */
package rallezo.thecookies.entity.Sprites;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;

public class Chest extends Sprite implements Constants{
	ChestCap mCap;
	
	public Chest(float pX, float pY)
	{
		super(5 + pX, 45 + pY - 29, AllTextures.ChestBody, MainActivity._main.getVertexBufferObjectManager());
		setScale(k);
		mCap = new ChestCap(pX,pY, this);	
		mCap.setScale(k);
	}
	
	public void openAndClose()
	{
		mCap.openAndClose();
	}
	
	public void attachOn(Entity pParent)
	{
		pParent.attachChild(mCap);
		pParent.attachChild(this);
	}
	
	public void reattachBody()
	{		
		final IEntity parent = getParent();
		detachSelf();
		parent.attachChild(this);
	}
}
