/*
 * Holds the background of the play area. setFieldGame picks the field texture for a scenario; for
 * scenario 3 only, it also creates a FieldLight overlay that lives in Game.mFieldSides rather than
 * in this entity. goDark, setLight and getLight all act on that overlay, so they need a scenario-3
 * field. clear, used both when the field is set up again and by remove, drops the sprite and
 * detaches the overlay from its separate parent.
 */
package rallezo.thecookies.entity.Sprites.fields;

import android.util.Log;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.entity.Sprites.light.FieldLight;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

public class FieldGame extends Entity {

	private Sprite mGameField;
	private FieldLight mFieldLight;
	
	private int mScenario;
	
	/**
	 * The scenario argument is ignored; the field is built by setFieldGame.
	 */
	public FieldGame( int pScenario){
		setIgnoreUpdate(true);
	}
	
	public void setFieldGame(int pScenario) {
		
		ITextureRegion zTexture = null;
		// When a field is already attached, the old sprite and overlay are cleared before the new
		// one is set up.
		if (mGameField != null && mGameField.hasParent()) clear(); 
		
		// Values other than 1 to 3 leave the texture null and mScenario unchanged.
		switch (pScenario) {
			case 1: zTexture = AllTextures.GameField_1 ; mScenario = 1; break;
			case 2: zTexture = AllTextures.TrainingAreasIIField; mScenario = 2; break;
			case 3: zTexture = AllTextures.CastleField ; 
					mFieldLight = new FieldLight(80, 0, 640, 480); Game.mFieldSides.attachChild(mFieldLight); mScenario = 3; break;
			} 
		
		mGameField = new Sprite(0, 0, zTexture, MainActivity._main.getVertexBufferObjectManager()){
			protected void preDraw(GLState pGLState, Camera pCamera) { 
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera); 
			} 
		};
		
		attachChild(mGameField);
		
	}
	
	public void goDark(boolean insta){
		// Darkness grows with the level number: level 10 gives 10 × 0.035 = 0.35. With insta set,
		// the value is applied at once through init instead of setDark.
		if(!insta) mFieldLight.setDark(1, MainActivity._main.getLevel() * 0.035f);
		else mFieldLight.init(MainActivity._main.getLevel() * 0.035f);
	}
	
	public void remove(){
		// Any Exception or Error during teardown is logged rather than thrown.
		try { clear(); detachChildren(); detachSelf(); 
		} catch (Exception e) { Log.e("mGameField", "Exception", e); 
		} catch (Error e){ Log.e("mGameField", "Error", e); }
	}
	
	private void clear(){
		// The overlay's parent is Game.mFieldSides, so detachChildren below would not reach it; it
		// has to be detached on its own.
		if (mFieldLight != null && mFieldLight.hasParent()) mFieldLight.detachSelf();
		detachChildren(); mGameField = null; mFieldLight = null; 
	}
	

	public int getScenario(){
		return mScenario;
	}
	
	public void setLight(float pAlpha){
		mFieldLight.init(pAlpha);
	}
	public FieldLight getLight(){
		return mFieldLight;
	}
}
