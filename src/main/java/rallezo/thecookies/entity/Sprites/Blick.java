/*
 * A star glint that stays hidden and idle until blick plays it once: it grows while turning half a
 * turn for one second, shrinks while finishing the turn for another, then hides and idles again;
 * stop cuts it short.
 */
package rallezo.thecookies.entity.Sprites;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;

public class Blick extends Sprite{

	public Blick(float pX, float pY)
	{
		super(pX, pY, AllTextures.StarBlick, MainActivity._main.getVertexBufferObjectManager());
		setVisible(false);
		setIgnoreUpdate(true);
	}
	
	public void blick()
	{
		setVisible(true);
		// Updates must resume before the modifier is registered, or it would never advance.
		setIgnoreUpdate(false);
		
		registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new ScaleModifier(1, 0, 1), new RotationModifier(1, 0, 180)),new ParallelEntityModifier(new ScaleModifier(1, 1, 0), new RotationModifier(1, 180, 360)))
		{
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				setVisible(false);
				setIgnoreUpdate(true);
			}
		});
	}
	
	public void stop()
	{
		if (getEntityModifierCount() > 0) 
			clearEntityModifiers();
		setVisible(false);
		setIgnoreUpdate(true);
	}
}
