/*
 * Builds one card of the scenario selection screen and opens the chosen scenario's level list when
 * tapped. The constructor picks a title colour and unlock requirement by scenario number. It then
 * shows star and cookie-star totals when level 1 of the scenario has stored data, or a locked
 * overlay with the requirement otherwise. It also creates a hidden film button registered with the
 * main menu scene, which openFilmButton and closeFilmButton show or hide instantly or with a 0.2 s
 * scale animation. Taps on the card change the menu state only when the card is unlocked, the menu
 * is clickable and the menu is in the SCENARIO state.
 */
package rallezo.thecookies.entity.Sprites.buttons;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.Scenes.scenes.HeadBand;
import rallezo.thecookies.Scenes.scenes.MainMenu;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.utils.Utils;
import rallezo.thecookies.utils.eGameState;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseBackOut;

public class ScenarioLogo extends Sprite implements Constants {
	//--------------------------------------
	//DEFINITION
	//--------------------------------------
	int mScenarioNumber;
	Button mFilmButton;
	/**
	 * True when Data has a non-zero entry for level 1 of this scenario; it decides between the
	 * counts and the locked overlay and gates taps.
	 */
	boolean mAvailable;


	public ScenarioLogo(float pX, float pY, ITextureRegion pTextureRegion, int pScenarioNumber, String pTitle) {
		super(pX, pY, pTextureRegion, MainActivity._main.getVertexBufferObjectManager());
		
		setScale(k);
		mScenarioNumber = pScenarioNumber;
		
		String zNeed = "0";
		Color zColor = null;
		// Numbers other than 1 and 2 leave zColor null, and 3 and 4 show the coming-soon text
		// instead of a star count; any other number keeps the requirement "0".
		switch(mScenarioNumber){
			case 1: zColor = BROWN_DARK; break;
			case 2: zColor = new Color(0.4559f, 0.6157f, 0.3490f); zNeed = "40"; break;
			case 3: zNeed = Utils.text(R.string.comingsoon); break;
			case 4: zNeed = Utils.text(R.string.comingsoon); break;
		}
			
		//NUMERO FASSI
		Text zNumber = new Text(201.6f, 24f, AllTextures._myFont_20, mScenarioNumber + ".", MainActivity._main.getVertexBufferObjectManager());
		zNumber.setScale(kb);
		zNumber.setIgnoreUpdate(true);
		zNumber.setColor(Constants.BROWN);
		attachChild(zNumber);
		
		//COUNT STAR
		//---------------------------------------------
		
		if(Data.getDataLevel(mScenarioNumber, 1) != 0){
			mAvailable = true;
			
			// Each level allows up to 3 stars, so 17 stars over 10 levels reads "17/30"; the text
			// holds at most 10 characters.
			Text zCountYellowStar = new Text(0, 0, AllTextures._myFont_20, String.valueOf(Data.sumStars(mScenarioNumber) + "/" + String.valueOf(Data.getLevelCount(mScenarioNumber)*3)), 10, MainActivity._main.getVertexBufferObjectManager());
			zCountYellowStar.setIgnoreUpdate(true);
			zCountYellowStar.setColor(Constants.BROWN);
			zCountYellowStar.setScale(0.96000004f);
			// Centres the text horizontally on x 136; the cookie line below uses the same x at a
			// lower y.
			zCountYellowStar.setPosition(136 - zCountYellowStar.getWidth()/2, 406.4f - zCountYellowStar.getHeight()/2);
			attachChild(zCountYellowStar);
			
			// At most one cookie star per level, so the denominator is the plain level count.
			Text zCountCookieStar = new Text(0, 0, AllTextures._myFont_20, String.valueOf(Data.getSumCookieStars(mScenarioNumber) +"/"+ String.valueOf(Data.getLevelCount(mScenarioNumber))), 10, MainActivity._main.getVertexBufferObjectManager());
			zCountCookieStar.setIgnoreUpdate(true);
			zCountCookieStar.setColor(Constants.BROWN);
			zCountCookieStar.setScale(0.96000004f);
			zCountCookieStar.setPosition(136 - zCountCookieStar.getWidth()/2, 451.2f - zCountCookieStar.getHeight()/2);
			attachChild(zCountCookieStar);
				
		} else {
			mAvailable = false;

			Sprite zLocked = new Sprite(0, 0, AllTextures.ScenarioLocked, MainActivity._main.getVertexBufferObjectManager());
			zLocked.setIgnoreUpdate(true);
			attachChild(zLocked);

        	// The requirement text is attached to the lock sprite, so it is positioned in the
        	// lock's coordinates.
        	Text zCount = new Text(0, 0, AllTextures._myFont_28, ""+zNeed, MainActivity._main.getVertexBufferObjectManager());
        	zCount.setHorizontalAlign(HorizontalAlign.CENTER);
        	zCount.setPosition(Utils.getCenterX(zLocked, zCount), 408 - zCount.getHeight()/2);
        	zCount.setScale(1.2800001f);
        	zLocked.attachChild(zCount);

			// Numeric requirements are moved to centre on x 100 and followed by a star icon 6
			// units to the right; the coming-soon text stays centred and is drawn smaller.
			if(mScenarioNumber != 3 && mScenarioNumber != 4){
				zCount.setX(100 - zCount.getWidth()/2f);
				Sprite zStar = new Sprite(0, 0, AllTextures.star_smooth, MainActivity._main.getVertexBufferObjectManager());
				zStar.setPosition(zCount.getX() + zCount.getWidth() + 6, 408 - zStar.getHeight()/2f);
				zStar.setScale(0.7f);
				zLocked.attachChild(zStar);
			} else {
				zCount.setScale(1.12f);
			}
			
		}
		
		//TITLE
		//---------------------------------------------
		Text zTitle = new Text(0, 0, AllTextures._myFont_20, pTitle, 30, MainActivity._main.getVertexBufferObjectManager());
		
		// Locked cards replace the given title with the closed text in a light cream colour.
		if(!mAvailable) {
			zTitle.setText(Utils.text(R.string.closed));
			zTitle.setColor(new Color(1.0f, 0.9686f, 0.8078f));
			
		} else
			zTitle.setColor(zColor);
			
		zTitle.setScale(1.2f);
		zTitle.setPosition(110.4f - zTitle.getWidth()/2f, 81.6f - zTitle.getHeight()/2f);
		zTitle.setHorizontalAlign(HorizontalAlign.CENTER);
		zTitle.setIgnoreUpdate(true);
		attachChild(zTitle);

		//FILM BUTTON
		mFilmButton = new Button(177.6f, 315.2f, AllTextures.button_round_mini_brown) {

			@Override
			protected void onActionDown() {
				// Records this button as the menu's current one on press.
				MainMenu.setButtonActual(this);
			}
			
			@Override
			protected void onActionUp() {
				MainMenu.goTo(HeadBand.set(eGameState.MAIN_MENU));
			}
			
		};
		
		mFilmButton.setScale(1f);
		mFilmButton.attachIcon(-3, -3, AllTextures.IconFilm);
		mFilmButton.setIconScale(1.2800001f);
		attachChild(mFilmButton);
		// Registered with the main menu scene so it receives touches, then hidden straight away
		// until openFilmButton is called.
		MainMenu.get().registerTouchArea(mFilmButton);
		closeFilmButton(true);
	}

	//----------------------------------------
	//FILM BUTTON
	//----------------------------------------
	
	public void openFilmButton(boolean pInsta){
		if(pInsta){
			mFilmButton.setVisible(true);
			mFilmButton.setIgnoreUpdate(false);
			// Goes through Button.setScale, so the default scale used by the release animation is
			// also set to 1.
			mFilmButton.setScale(1);
			
		} else {
			mFilmButton.setVisible(true);
			mFilmButton.setIgnoreUpdate(false);
			// Grows from 0 to 1 in 0.2 s; updates are re-enabled first so the modifier actually
			// runs.
			mFilmButton.registerEntityModifier(new ScaleModifier(0.2f, 0.0f, 1f, EaseBackOut.getInstance()));
		}
	}
	
	public void closeFilmButton(boolean pInsta){
		if(pInsta){
			mFilmButton.setVisible(false);
			mFilmButton.setIgnoreUpdate(true);
			// The two-value form leaves the button's default scale of 1, which its press and
			// release animations return to.
			mFilmButton.setScale(0, 0);
			
		} else {
			// Hiding and stopping updates wait until the 0.2 s shrink ends, since an entity that
			// ignores updates would not run the modifier.
			mFilmButton.registerEntityModifier(new ScaleModifier(0.2f, 1f, 0.0f){
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					mFilmButton.setVisible(false);
					mFilmButton.setIgnoreUpdate(true);;
				}
			});
		}
	}
	
	//----------------------------------------
	//CLICK
	//----------------------------------------
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(mAvailable) {
			if(pSceneTouchEvent.isActionUp() && MainMenu.isClickable() && MainMenu.getState() == MainMenu.MenuState.SCENARIO){
				// The chosen scenario number is stored on the activity before the menu switches to
				// the level list.
				MainActivity._main.Pack_Number = mScenarioNumber;
				MainMenu.setState(MainMenu.MenuState.LEVELS, false);
			}
		}

		// Consumes every touch, even on a locked card.
		return true;
	}

}
