/*
 * A panel of content that a ContentManager shows or hides by scaling it, with touchable sprites
 * that can be handed to a scene. Both constructors mark it open and then call onFillContentBlock,
 * so a subclass fills itself while the base constructor runs, before the subclass's own field
 * initializers. open and close act only on a change of state and pass the work to onOpen and
 * onClose, which subclasses may override.
 */
package rallezo.thecookies.entity;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

public abstract class ContentBlock extends Entity implements IContentBlock{
	 
	 /**
	  * Collected by addButton; nothing reaches a scene until registerTouchAreasOn is called.
	  */
	 ArrayList<Sprite> mTouchableSprites = new ArrayList<Sprite>();
	 boolean mOpen;
	 
	 public ContentBlock(ContentManager zManager)
	 {
		 zManager.addContent(this);
		 mOpen = true;
		 onFillContentBlock();
	 }
	 
	 public ContentBlock()
	 {
		 mOpen = true;
		 onFillContentBlock();
	 }
	 
	 protected abstract void onFillContentBlock();
	 
	 public void open(boolean pAnimated)
	 {
		 if(!mOpen)
		 {
			 onOpen(pAnimated);
			 
			 mOpen = true;
		 }
	 }
	 
	 public void close(boolean pAnimated)
	 {
		 if(mOpen)
		 {
			 onClose(pAnimated);
			 
			 mOpen = false;
		 }
	 }
	 
	 public void addButton(Sprite pTouchableSprite)
	 {
		 mTouchableSprites.add(pTouchableSprite);
	 }
	 
	 public void registerTouchAreasOn(Scene pScene)
	 {
		 for(int i = 0; i < mTouchableSprites.size(); i++)
		 {
			 pScene.registerTouchArea(mTouchableSprites.get(i));
		 }
	 }
	 
	 protected void onOpen(boolean pAnimated)
	 {
		 // Updates resume before the scale modifier is registered, so that it actually plays. A
		 // close still shrinking is dropped, so it cannot stop updates mid-open.
		 setIgnoreUpdate(false);
		 clearEntityModifiers();
		 
		 if(pAnimated)
		 {
			 registerEntityModifier(new ScaleModifier(0.25f, 0, 1));
		 }
		 else
		 {
			 setScale(1);
		 }
	 }
	 
	 protected void onClose(boolean pAnimated)
	 {
		 // An open still growing is dropped, so it cannot outlast the close.
		 clearEntityModifiers();
		 if(pAnimated)
		 {
			 registerEntityModifier(new ScaleModifier(0.15f, 1, 0)
			 {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					// Updates stop only after the shrink ends, since an ignored entity does not
					// advance its modifiers.
					setIgnoreUpdate(true);
				}
			 });
		 }
		 else
		 {
			 setScale(0);
			 setIgnoreUpdate(true);
		 }
	 }
	 
	 /**
	  * Empty by default; setVariation forwards here for subclasses to override.
	  */
	 protected void onSetVariant(int pVariation)
	 {
		 
	 }
	 
	 @Override
	 public void setVariation(int pVariation)
	 {
		 onSetVariant(pVariation);
	 }
}
