/*
 * A pooled journal page sprite that shows a title, a picture and a description, and opens and
 * closes by scaling. open removes the previous picture, fills the page through init, scales it up
 * from 0 about a given point in 0.2 s and marks it active. Releasing a touch on the page calls
 * close, which scales it back to 0 and clears the flag. create only takes a page from the pool and
 * fills it, without clearing old content or animating.
 */
package rallezo.thecookies.entity.Sprites.fields;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;

import org.andengine.entity.modifier.ScaleAtModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class FieldOneJournalPage extends Sprite implements Constants {
	
	private static final GenericPool<FieldOneJournalPage> FieldOneJournalPagePool = new GenericPool<FieldOneJournalPage>() {
		protected FieldOneJournalPage onAllocatePoolItem() {
			return new FieldOneJournalPage();
		}
	};

	private boolean isActive;
 
	private Sprite mPictures;
	/**
	 * The title text holds at most 100 characters and the description 1000; these are the
	 * character buffers each Text reserves.
	 */
	private Text mTitle = new Text(0, 24, AllTextures._myFont_28, "", 100, MainActivity._main.getVertexBufferObjectManager());
	private Text mDescription;
	
	public FieldOneJournalPage(){
		super(100, 24, AllTextures.JournalOnePage, MainActivity._main.getVertexBufferObjectManager());
		
		mTitle.setColor(BROWN_DARK); 
		
		attachChild(mTitle);
		
		mDescription = new Text(235, 100, AllTextures._myFont_20, "", 1000, MainActivity._main.getVertexBufferObjectManager());
		mDescription.setColor(BROWN); 
		
		attachChild(mDescription);
	}
	
	/**
	 * Consumes every touch on the page, and only the release closes it.
	 */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		if (pSceneTouchEvent.isActionUp()){ close(); }

		return true;
	}
	
	public void init(String pTitle, TextureRegion pTextureRegion, String pDescription){
		
		mTitle.setText(pTitle);
		// Centers the title horizontally; for example, a 400-wide page and a 120-wide title put it
		// at x = 140.
		mTitle.setX(this.getWidth()/2 - mTitle.getWidth()/2); 
		mDescription.setText(pDescription);
		// Each call attaches a new picture sprite. Only clear, reached through open, detaches the
		// previous one.
		mPictures = new Sprite(58, 100, pTextureRegion, MainActivity._main.getVertexBufferObjectManager());
		attachChild(mPictures);	
	}
	
	public void open(String pTitle, TextureRegion pTextureRegion, String pDescription, float pScaleCenterX, float pScaleCenterY){
		clear();
		init(pTitle, pTextureRegion, pDescription);
		
		registerEntityModifier(new ScaleAtModifier(0.2f, 0, 1, pScaleCenterX, pScaleCenterY));
		isActive = true;
	}
	
	public void close(){
		
		// Shrinks about the page's own scale center, unlike opening, which scales about the point
		// passed to open.
		registerEntityModifier(new ScaleModifier(0.2f, 1, 0));
		isActive = false;
	}
	
	private void clear(){
		if(mPictures != null){ mPictures.detachSelf(); }
		mPictures = null;
	}
	
	public static FieldOneJournalPage create(String pTitle, TextureRegion pTextureRegion, String pDescription){
		FieldOneJournalPage journalPage = FieldOneJournalPagePool.obtainPoolItem();	
		journalPage.init(pTitle, pTextureRegion, pDescription);
		return journalPage;
	}

	public boolean isActive(){
		return isActive;
	}
}
