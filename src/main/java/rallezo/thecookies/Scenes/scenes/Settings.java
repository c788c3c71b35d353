/*
 * Builds and runs the settings screen as one static scene: init creates a Scene subclass whose
 * load, unload, resource and preference hooks call back into this class. load attaches a
 * background, title, back button, a reset-progress popup, two content blocks (settings and about)
 * switched by a content manager, and two markers in a single-active marker manager. All state sits
 * in static fields, so init must run before get or any hook, and load must run before refresh,
 * goTo or setPreference touch those fields. Two static flags gate input: one while the popup is
 * open, one once leaving the screen has begun.
 */
package rallezo.thecookies.Scenes.scenes;

import android.content.res.Configuration;

import java.util.Locale;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.entity.ContentBlock;
import rallezo.thecookies.entity.ContentManager;
import rallezo.thecookies.entity.Sprites.buttons.Button;
import rallezo.thecookies.entity.Sprites.buttons.markers.Marker;
import rallezo.thecookies.entity.Sprites.buttons.markers.MarkerManager;
import rallezo.thecookies.entity.Sprites.buttons.markers.utils.eMarkerRelationType;
import rallezo.thecookies.entity.Sprites.buttons.markers.utils.eMarkerType;
import rallezo.thecookies.entity.Sprites.light.FieldLight;
import rallezo.thecookies.entity.Sprites.popup.PopUp;
import rallezo.thecookies.entity.text.OutlineText;
import rallezo.thecookies.utils.Utils;
import rallezo.thecookies.utils.eGameState;
import rallezo.thecookies.utils.handler.FadeOutMusicHandler;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;

/**
 * All members are static, so there is one shared settings scene, and every load rebuilds its
 * children into the same static fields.
 */
public class Settings implements Constants
{
	/**
	 * True from the popup's onStartOpen until its onFinishClose, so taps that land during the
	 * close animation are still blocked. While it is true, the wrapped buttons and markers below
	 * swallow touches without acting.
	 */
	private static boolean mBlockDownTouchLayer;
	/**
	 * Set by goTo and only cleared by the next load, so after a leave starts, further taps on the
	 * back button, markers or settings buttons do nothing.
	 */
	private static boolean mBlockAllTouchLayer;
	
	// Scene
	private static Scene mSettingsScene;
	
	// Fields
	private static Entity lInfo;
	private static Entity lSettings;
	private static FieldLight mFieldLight;
	
	// Popups
	private static PopUp mPopUp;
	
	// Markers
	private static Marker mMarkerSettings;
	private static Marker mMarkerInfo;
	
	// Sprites
	private static Sprite mIconDrawSetting;
	private static Sprite mIconDrawInfo;
	
	// Button
	private static Button mButtonActual;
	
	// Text
	private static OutlineText mTitle;
	private static OutlineText mReset;
	private static OutlineText mMusic;
	private static OutlineText mSounds;
	private static OutlineText mLanguage;
	private static OutlineText mSound;
	
	private static OutlineText mDevelopment;
	private static OutlineText mCredits;
	private static OutlineText mContacts;
	private static Text mDeveloper;
	private static Text mTranslator;
	
	public static void init()
	{
		// Before the scene dispatches a touch to its registered areas, a down calls
		// setOnButtonClick(false) on the last pressed button and an up unpushes it. That way a
		// finger released off the button still unpushes it.
		mSettingsScene = new Scene()
		{
			@Override
			public boolean onSceneTouchEvent(TouchEvent pTouchEvent) 
			{
				if (pTouchEvent.isActionDown() && mButtonActual != null)
				{
					mButtonActual.setOnButtonClick(false);
				}
				if (pTouchEvent.isActionUp() && mButtonActual != null)
				{
					mButtonActual.unpush();
				}
				return super.onSceneTouchEvent(pTouchEvent);
			}
			// Each lifecycle hook only forwards to the matching static method of this class, or to
			// AllTextures for resources.
			@Override
			public void loadIt() 
			{
				load();
			}

			@Override
			public void unloadIt() 
			{		
				unload();
			}

			@Override
			public void unloadResources() 
			{
				AllTextures.unloadSettings();
			}

			@Override
			public void setPreference() 
			{
				Settings.setPreference();
			}
		};
	}
	/**
	 * Builds the whole screen. Attach order is draw order: the background goes first, and the
	 * popup and field light go last so they draw above the content and markers.
	 */
	private static void load()
	{
		// Textures must be loaded before any sprite or text below reads them from AllTextures.
		AllTextures.loadSettings();

		
		// Both flags are static and goTo leaves mBlockAllTouchLayer true on exit, so they must be
		// reset here or the screen would reopen with all input blocked.
		mBlockDownTouchLayer = false;
		mBlockAllTouchLayer = false;
		
		// Background
		Sprite zBackground = new Sprite(0,0,AllTextures.BackgroundSettings, MainActivity._main.getVertexBufferObjectManager());
		mSettingsScene.attachChild(zBackground);
		
		// Title
		mTitle = new OutlineText(0,0,AllTextures._myFont_28, AllTextures._myFont_29, Utils.text(R.string.settings));
		mTitle.setOutlineColor(BROWN_DARK);
		// Centers the title on (432, 65); for example, a 200-wide, 40-high title lands at (332,
		// 45).
		mTitle.setPosition(432-mTitle.getWidth()/2, 65-mTitle.getHeight()/2);
		mSettingsScene.attachChild(mTitle);
		
		// Icon Setting and Info
		mIconDrawSetting = new Sprite(641,39,AllTextures.IconDrawSettings, MainActivity._main.getVertexBufferObjectManager());
		mIconDrawInfo = new Sprite(667,51,AllTextures.IconDrawInfo, MainActivity._main.getVertexBufferObjectManager());
		// The info icon starts hidden and skips updates, so only the settings icon is drawn at
		// first.
		mIconDrawInfo.setIgnoreUpdate(true);
		mIconDrawInfo.setVisible(false);
		
		mSettingsScene.attachChild(mIconDrawSetting);
		mSettingsScene.attachChild(mIconDrawInfo);
		
		// Button Back
		Button zButtonBack = new Button(3,388,AllTextures.ButtonShortRound)
		{
			@Override
			protected void onActionDown() 
			{
				mButtonActual = this;
			}
			@Override
			protected void onActionUp() 
			{				
				// goTo ignores repeated calls once leaving has begun, so a double tap cannot start
				// the transition twice.
				goTo(MainMenu.get());
			}
		};
		zButtonBack.setScale(k);
		zButtonBack.attachIcon(-8, -5, AllTextures.IconBack);
		mSettingsScene.attachChild(zButtonBack);
		mSettingsScene.registerTouchArea(zButtonBack);
		
		// Both layer entities are attached empty; lInfo is also hidden and skips updates.
		mSettingsScene.attachChild(lSettings = new Entity());
		mSettingsScene.attachChild(lInfo = new Entity());
		
		lInfo.setIgnoreUpdate(true);
		lInfo.setVisible(false);
		
		// Both opening and closing play the slide sound when sounds are on. Only opening sets
		// mBlockDownTouchLayer, and the flag is cleared when the close finishes, not when it
		// starts.
		mPopUp = new PopUp(0,0,AllTextures.FieldMenu)
		{
			@Override
			protected void onStartOpen() 
			{
				if (MainActivity._main.isSound())
				{
					AllTextures.mSlide.play();
				}
				mBlockDownTouchLayer = true;
			}
			@Override
			protected void onStartClose() 
			{
				if (MainActivity._main.isSound())
				{
					AllTextures.mSlide.play();
				}
			}
			@Override
			protected void onFinishClose()
			{
				mBlockDownTouchLayer = false;
			}
		};
		// Centers the popup on (400, 240), the same point setPreference centers the camera on.
		mPopUp.setPosition(400 - mPopUp.getWidth()/2, 240 - mPopUp.getHeight()/2);
		// Shrunk while closed: hidden touch areas still take touches, and its back button lies
		// over the music button.
		mPopUp.setScale(0);
		
		// Popup content with three steps driven by zVariant: variant 0 is the first question,
		// variant 1 the second, and variant 2 the result after the reset.
		ContentBlock zPopUpContent = new ContentBlock()
		{
			private OutlineText zTitleText;
			private Text zBodyText;
			private int zVariant;
			@Override
			protected void onFillContentBlock() 
			{
				// back
				attachChild(new Sprite(0,144,AllTextures.FieldButtonDouble,MainActivity._main.getVertexBufferObjectManager(),false)); 
				Button zBackButton = new Button(-9,138,AllTextures.ButtonShortRound)
				{
					@Override
					protected void onActionDown() 
					{
						mButtonActual = this;
					}
					@Override
					protected void onActionUp()
					{
						mPopUp.close(true);
					}		
				};
				zBackButton.setScale(k);
				zBackButton.attachIcon(-8, -5, AllTextures.IconBack);
				// The popup's buttons are registered on the scene, which does the touch dispatch.
				// Unlike the settings buttons, they are not wrapped in the block-flag check, so
				// they still respond while mBlockDownTouchLayer is set.
				mSettingsScene.registerTouchArea(zBackButton);
				attachChild(zBackButton);
				
				// confirm
				Button zConfirmButton = new Button(186,138,AllTextures.ButtonShortRound)
				{
					@Override
					protected void onActionDown() 
					{
						mButtonActual = this;
					}
					@Override
					protected void onActionUp()
					{
						// Confirm walks the steps: from 0 it moves to 1, from 1 it calls
						// Data.resetData and moves to 2, and from any other value it closes the
						// popup. So progress is only erased after two confirms in a row.
						if (zVariant == 0)
						{
							mPopUp.setContentVariation(1);
						}
						else if(zVariant == 1)
						{
							Data.resetData();
							mPopUp.setContentVariation(2);
						}
						else
						{
							mPopUp.close(true);
						}
					}		
				};
				zConfirmButton.setScale(k);
				zConfirmButton.attachIcon(0, -3, AllTextures.IconOkey);
				zConfirmButton.setIconScale(kb);
				mSettingsScene.registerTouchArea(zConfirmButton);
				attachChild(zConfirmButton);
				
				zTitleText = new OutlineText(0,10,AllTextures._myFont_28, AllTextures._myFont_29,Utils.text(R.string.progress),false);
				zTitleText.setX(mPopUp.getWidth()/2 - zTitleText.getWidth()/2);
				zTitleText.setOutlineColor(BROWN_DARK);
				zTitleText.setScale(0.7f);
				attachChild(zTitleText);
				
				// The text buffer is sized here for 50 characters, and every later setText in
				// onSetVariant reuses it, so each reset message has to fit that size.
				zBodyText = new Text(0,0,AllTextures._myFont_20, "", 50, MainActivity._main.getVertexBufferObjectManager(),false);
				zBodyText.setColor(BROWN_DARK);
				zBodyText.setScale(0.8f);
				zBodyText.setHorizontalAlign(HorizontalAlign.CENTER);
				attachChild(zBodyText);
			}
			@Override
			protected void onSetVariant(int var) 
			{
				// Each case stores the step, swaps the body text and recenters it on both axes
				// inside the popup, because the new string has a new size. The title keeps the
				// same string but is recentered anyway. Any other value changes nothing, including
				// zVariant.
				switch(var)
				{
				case 0:
					zVariant = 0;
					zBodyText.setText(Utils.text(R.string.reset_progress_1));
					zBodyText.setPosition(mPopUp.getWidth()/2 - zBodyText.getWidth()/2, mPopUp.getHeight()/2 - zBodyText.getHeight()/2);
					
					zTitleText.changeText(Utils.text(R.string.progress));
					zTitleText.setX(mPopUp.getWidth()/2 - zTitleText.getWidth()/2);
					break;
				case 1:
					zVariant = 1;
					zBodyText.setText(Utils.text(R.string.reset_progress_2));
					zBodyText.setPosition(mPopUp.getWidth()/2 - zBodyText.getWidth()/2, mPopUp.getHeight()/2 - zBodyText.getHeight()/2);
					
					zTitleText.changeText(Utils.text(R.string.progress));
					zTitleText.setX(mPopUp.getWidth()/2 - zTitleText.getWidth()/2);
					break;
				case 2:
					zVariant = 2;
					zBodyText.setText(Utils.text(R.string.reset_progress_3));
					zBodyText.setPosition(mPopUp.getWidth()/2 - zBodyText.getWidth()/2, mPopUp.getHeight()/2 - zBodyText.getHeight()/2);
					
					zTitleText.changeText(Utils.text(R.string.progress));
					zTitleText.setX(mPopUp.getWidth()/2 - zTitleText.getWidth()/2);
					break;
				}
			}
		};
		mPopUp.addContentBlock(zPopUpContent);

		// create Content Manager
		ContentManager zContentManager = new ContentManager();
		
		ContentBlock zSetting = new ContentBlock()
		{
			@Override
			protected void onFillContentBlock() 
			{
				mSound = new OutlineText(0,0,AllTextures._myFont_28, AllTextures._myFont_29, Utils.text(R.string.sound));
				mSound.setColor(BROWN_DARK);
				mSound.setScale(0.8f);
				// Centers the label on (318, 162) after it is scaled to 0.8.
				mSound.setPosition(318-mSound.getWidth()/2, 162-mSound.getHeight()/2);
				attachChild(mSound);
				
				// Music
				final AnimatedSprite zIcon_Music = new AnimatedSprite(246,16,AllTextures.IconMusic, MainActivity._main.getVertexBufferObjectManager());
				
				Button zButMusic = new Button(132,258, AllTextures.ButtonLong)
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
					{
						// While either block flag is set, the touch is returned as handled but
						// never passed to the Button, so no down or up action fires and no area
						// underneath gets it. The sound and language buttons and both markers use
						// the same wrapper.
						if (!mBlockDownTouchLayer && !mBlockAllTouchLayer)
						{
							super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
						}
						return true;
					}
					@Override
					protected void onActionDown() 
					{
						mButtonActual = this;
					}
					@Override
					protected void onActionUp() 
					{				
						// Turning music off pauses the theme and seeks it back to 0, so turning it
						// on again plays it from the start.
						if (MainActivity._main.isMusic())
						{
							MainActivity._main.setMusic(false);
							AllTextures.mGameTheme.pause();
							AllTextures.mGameTheme.seekTo(0);
							zIcon_Music.stopAnimation(1);
						}
						else
						{
							MainActivity._main.setMusic(true);
							AllTextures.mGameTheme.play();
							zIcon_Music.stopAnimation(0);
						}
					}
				};
				zButMusic.setScale(k);
				zButMusic.setAsIcon(zIcon_Music);
				zButMusic.setIconScale(kb);
				zButMusic.attachChild(zIcon_Music);
				// The icon starts on frame 0 unless the stored setting is off, so the button shows
				// the saved state at open.
				if (!MainActivity._main.isMusic())
				{
					zIcon_Music.stopAnimation(1);
				}
				mSettingsScene.registerTouchArea(zButMusic);
				attachChild(zButMusic);
				mMusic = new OutlineText(0,0,AllTextures._myFont_28, AllTextures._myFont_29,Utils.text(R.string.music));
				// Centers the label in the button, then moves it 50 left to clear the icon. For a
				// 300-wide button and a 100-wide label, that gives 150 - 50 - 50 = 50. refresh
				// later recenters this label on a fixed x of 136 instead.
				mMusic.setPosition(zButMusic.getWidth()/2 - mMusic.getWidth()/2 - 50, zButMusic.getHeight()/2 - mMusic.getHeight()/2);
				mMusic.setOutlineColor(BROWN_DARK);
				mMusic.setScale(1.36f);
				zButMusic.attachChild(mMusic);
				
				// Sound
				final AnimatedSprite zIcon_Sound = new AnimatedSprite(250,22,AllTextures.IconSound, MainActivity._main.getVertexBufferObjectManager());
						
				Button zButSound = new Button(132,173, AllTextures.ButtonLong)
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
					{
						if (!mBlockDownTouchLayer && !mBlockAllTouchLayer)
						{
							super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
						}
						return true;
					}
					@Override
					protected void onActionDown() 
					{
						mButtonActual = this;
					}
					@Override
					protected void onActionUp() 
					{				
						// Only the flag and icon change here; every sound call in this class
						// checks isSound at the moment it plays.
						if (MainActivity._main.isSound())
						{
							MainActivity._main.setSound(false);
							zIcon_Sound.stopAnimation(1);
						}
						else
						{
							MainActivity._main.setSound(true);
							zIcon_Sound.stopAnimation(0);
						}
					}
				};
				zButSound.setScale(k);
				zButSound.setAsIcon(zIcon_Sound);
				zButSound.setIconScale(kb);
				zButSound.attachChild(zIcon_Sound);
				if (!MainActivity._main.isSound())
				{
					zIcon_Sound.stopAnimation(1);
				}
				mSettingsScene.registerTouchArea(zButSound);
				attachChild(zButSound);
				mSounds = new OutlineText(0,0,AllTextures._myFont_28, AllTextures._myFont_29,Utils.text(R.string.sounds));
				mSounds.setPosition(zButSound.getWidth()/2 - mSounds.getWidth()/2 - 50, zButSound.getHeight()/2 - mSounds.getHeight()/2);
				mSounds.setOutlineColor(BROWN_DARK);
				mSounds.setScale(1.36f);
				zButSound.attachChild(mSounds);
				
				// Languages
				final Sprite zSelected = new Sprite(629,0,AllTextures.IconOkey, MainActivity._main.getVertexBufferObjectManager());

				switch(MainActivity._main.getLanguage())
				{
				case "en": zSelected.setY(215);break;
				case "ru": zSelected.setY(300);break;
				}
				
				mLanguage = new OutlineText(0,0,AllTextures._myFont_28, AllTextures._myFont_29, Utils.text(R.string.language));
				mLanguage.setColor(BROWN_DARK);
				mLanguage.setScale(0.8f);
				mLanguage.setPosition(608-mLanguage.getWidth()/2, 162-mLanguage.getHeight()/2);
				attachChild(mLanguage);
				
				// English
				Button zButEng = new Button(488,173, AllTextures.ButtonMedium)
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
					{
						if (!mBlockDownTouchLayer && !mBlockAllTouchLayer)
						{
							super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
						}
						return true;
					}
					@Override
					protected void onActionDown() 
					{
						mButtonActual = this;
					}
					@Override
					protected void onActionUp() 
					{				
						// Stores the choice and moves the check mark, then always calls
						// changeLanguage, so pressing the language already selected still
						// re-applies the locale and relabels the screen.
						if (MainActivity._main.getLanguage() != "en")
							MainActivity._main.setLanguage("en");
						zSelected.setY(215);
						changeLanguage("en");
					}
				};
				zButEng.setScale(k);
				zButEng.attachIcon(-25, 0, AllTextures.IconLangEng);
				zButEng.setIconScale(kb);
				mSettingsScene.registerTouchArea(zButEng);
				attachChild(zButEng);
				
				//Russian
				Button zButRu = new Button(488,258, AllTextures.ButtonMedium)
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
					{
						if (!mBlockDownTouchLayer && !mBlockAllTouchLayer)
						{
							super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
						}
						return true;
					}
					@Override
					protected void onActionDown() 
					{
						mButtonActual = this;
					}
					@Override
					protected void onActionUp() 
					{				
						if (MainActivity._main.getLanguage() != "ru")
							MainActivity._main.setLanguage("ru");
						zSelected.setY(300);
						changeLanguage("ru");
					}
				};
				zButRu.setScale(k);
				zButRu.attachIcon(-25, 0, AllTextures.IconLangRu);
				zButRu.setIconScale(kb);
				mSettingsScene.registerTouchArea(zButRu);
				attachChild(zButRu);

				attachChild(zSelected);
			}
		};
		// Both content blocks scale around (420, 240), so their switch animation grows and shrinks
		// about the same point.
		zSetting.setScaleCenter(420, 240);
		zContentManager.addContent(zSetting);
		mSettingsScene.attachChild(zSetting);
		
		//						About
		// ---------------------------------------------------
		
		ContentBlock zAbout = new ContentBlock()
		{
			@Override
			protected void onFillContentBlock() 
			{

				mDevelopment = new OutlineText(0,0, AllTextures._myFont_28, AllTextures._myFont_29, Utils.text(R.string.development));
				mDevelopment.setOutlineColor(BROWN_DARK);
				mDevelopment.setPosition(360-mDevelopment.getWidth()/2, 60-mDevelopment.getHeight()/2);
				attachChild(mDevelopment);
	
				mCredits = new OutlineText(0,0, AllTextures._myFont_28, AllTextures._myFont_29, Utils.text(R.string.credits));
				mCredits.setHorizontalAlign(HorizontalAlign.CENTER);
				mCredits.setOutlineColor(BROWN_DARK);
				mCredits.setPosition(364-mCredits.getWidth()/2, 228-mCredits.getHeight()/2);
				mCredits.setScale(0.62f);
				attachChild(mCredits);
				
				mDeveloper = new Text(0,0, AllTextures._myFont_28, Utils.text(R.string.igor) , MainActivity._main.getVertexBufferObjectManager());
				mDeveloper.setHorizontalAlign(HorizontalAlign.CENTER);
				mDeveloper.setColor(BROWN_DARK);
				mDeveloper.setPosition(222-mDeveloper.getWidth()/2, 200-mDeveloper.getHeight()/2);
				mDeveloper.setScale(0.75f);
				attachChild(mDeveloper);
				
				Sprite zSeparatorBracket = new Sprite(286,114,AllTextures.bracket_long, MainActivity._main.getVertexBufferObjectManager());
				attachChild(zSeparatorBracket);
				
				Sprite zSoundBracket = new Sprite(428,248,AllTextures.bracket_short, MainActivity._main.getVertexBufferObjectManager());
				zSoundBracket.setFlippedHorizontal(true);
				attachChild(zSoundBracket);
				
				Text zSoundSites = new Text(0,0, AllTextures._myFont_20, "freesound.org\nfreesfx.co.uk\nwav-library.net", MainActivity._main.getVertexBufferObjectManager());
				zSoundSites.setHorizontalAlign(HorizontalAlign.CENTER);
				zSoundSites.setColor(BROWN_DARK);
				zSoundSites.setPosition(520-zSoundSites.getWidth()/2, 280-zSoundSites.getHeight()/2);
				zSoundSites.setScale(0.75f);
				attachChild(zSoundSites);
				
				OutlineText zPowered = new OutlineText(0,0,AllTextures._myFont_28, AllTextures._myFont_29, "Powered by");
				zPowered.setOutlineColor(BROWN_DARK);
				zPowered.setPosition(224-zPowered.getWidth()/2, 392-zPowered.getHeight()/2);
				zPowered.setScale(0.65f);
				attachChild(zPowered);
				
				Sprite zPoweredLogo = new Sprite(0,0, AllTextures.logo_powered, MainActivity._main.getVertexBufferObjectManager());
				zPoweredLogo.setPosition(360-zPoweredLogo.getWidth()/2, 392-zPoweredLogo.getHeight()/2);
				zPoweredLogo.setScale(k);
				attachChild(zPoweredLogo);
				
				mContacts = new OutlineText(0,0, AllTextures._myFont_28, AllTextures._myFont_29, Utils.text(R.string.contacts));
				mContacts.setOutlineColor(BROWN_DARK);
				mContacts.setPosition(624-mContacts.getWidth()/2, 396-mContacts.getHeight()/2);
				mContacts.setScale(0.75f);
				attachChild(mContacts);
				
				Text zMail = new Text(0,0, AllTextures._myFont_20, "info@studio.example",  MainActivity._main.getVertexBufferObjectManager());
				zMail.setColor(BROWN_DARK);
				zMail.setScale(0.75f);
				zMail.setPosition(624-zMail.getWidth()/2, 434-zMail.getHeight()/2);
				attachChild(zMail);
				
			}
		};
		zAbout.setScaleCenter(420, 240);
		zContentManager.addContent(zAbout);
		mSettingsScene.attachChild(zAbout);
		
		// The settings block is shown first without animation (false); marker taps later switch
		// blocks with animation.
		zContentManager.setContent(zSetting, false);

		// SINGLE_ACTIVE lets one marker be open at a time, so opening one marker makes the other
		// inactive.
		MarkerManager zMarkerManager = new MarkerManager(eMarkerRelationType.SINGLE_ACTIVE);
		mMarkerSettings = new Marker(5,137,AllTextures.IconSettings,eMarkerType.SCALED,zMarkerManager)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				if (!mBlockDownTouchLayer && !mBlockAllTouchLayer)
				{
					super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
				return true;
			}
			@Override
			public void onStartOpening()
			{
				if (MainActivity._main.isSound())
				{
					AllTextures.mSlide.play();
				}
				// Switches to the settings block with animation and sets the title back to the
				// settings string, recentering it on x = 432.
				zContentManager.setContent(zSetting, true);
				mTitle.changeText(Utils.text(R.string.settings));
				mTitle.setX(432-mTitle.getWidth()/2);
			}
		};
		mMarkerSettings.attachText(Utils.text(R.string.settings));
		mSettingsScene.registerTouchArea(mMarkerSettings);
		mSettingsScene.attachChild(mMarkerSettings);
		
		mMarkerInfo = new Marker(5,242,AllTextures.IconInfo,eMarkerType.SCALED,zMarkerManager)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
			{
				if (!mBlockDownTouchLayer && !mBlockAllTouchLayer)
				{
					super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
				return true;
			}
			@Override
			public void onStartOpening() 
			{
				if (MainActivity._main.isSound())
				{
					AllTextures.mSlide.play();
				}
				zContentManager.setContent(zAbout, true);
				// The about view shows an empty title; setX still recenters it, which with zero
				// width puts it at x = 432.
				mTitle.changeText("");

				mTitle.setX(432-mTitle.getWidth()/2);
			}
		};
		mMarkerInfo.attachText(Utils.text(R.string.about));
		mSettingsScene.registerTouchArea(mMarkerInfo);
		mSettingsScene.attachChild(mMarkerInfo);
		zMarkerManager.applyChanges(mMarkerSettings);
		
		// Attached after the markers so the open popup draws over them. The field light, 1200
		// wide, is attached last and covers everything.
		mSettingsScene.attachChild(mPopUp);
		
		mSettingsScene.attachChild(mFieldLight = new FieldLight(0,0,1200,480));
	}
	
	/**
	 * Makes pLanguage the default locale and pushes a configuration with that locale into the base
	 * context's resources. refresh then re-reads the visible labels in the new language.
	 */
	private static void changeLanguage(String pLanguage)
	{
		Locale locale = new Locale(pLanguage);
		Locale.setDefault(locale);
		Configuration configuration = new Configuration();
		configuration.locale = locale;
		MainActivity._main.getBaseContext().getResources().updateConfiguration(configuration, null);
		refresh();
	}
	/**
	 * Re-reads only the title, the two marker titles and the settings-block labels; the about
	 * block keeps its texts. Each width can change with the language, so every label is recentered
	 * on its fixed x. For example, a 180-wide title goes to 432 - 90 = 342.
	 */
	private static void refresh()
	{
		mTitle.changeText(Utils.text(R.string.settings));
		// mReset is not created by load()
		if (mReset != null)
		{
			mReset.changeText(Utils.text(R.string.magic_button));
		}
		mMarkerInfo.setTitle(Utils.text(R.string.about));
		mMarkerSettings.setTitle(Utils.text(R.string.settings));
		mSounds.changeText(Utils.text(R.string.sounds));
		mMusic.changeText(Utils.text(R.string.music));
		mLanguage.changeText(Utils.text(R.string.language));
		mSound.changeText(Utils.text(R.string.sound));
		
		mTitle.setX(432-mTitle.getWidth()/2);
		mSounds.setX(136-mSounds.getWidth()/2);
		mMusic.setX(136-mMusic.getWidth()/2);
		mSound.setX(318-mSound.getWidth()/2);
		mLanguage.setX(608-mLanguage.getWidth()/2);
		if (mReset != null)
		{
			mReset.setX(185-mReset.getWidth()/2);
		}
	}
	/**
	 * Acts only on the first call until the next load. It blocks all touches and hands pScene to
	 * mFieldLight.setLight with 0.6f and 1; this method does not switch the scene itself.
	 */
	public static void goTo(Scene pScene)
	{
		if (!mBlockAllTouchLayer)
		{
			mBlockAllTouchLayer = true;
			mFieldLight.setLight(0.6f, 1, pScene);
			
			if (MainActivity._main.isMusic())
			{
				// The theme is handed to FadeOutMusicHandler only when music is enabled.
				FadeOutMusicHandler.register(AllTextures.mGameTheme);
			}
		}
	}
	
	public static Scene get()
	{
		return mSettingsScene;
	}
	
	/**
	 * Touch areas are cleared first, then the field light is removed and all children are
	 * detached. The static fields still point at the detached objects until the next load replaces
	 * them.
	 */
	private static void unload()
	{
		mSettingsScene.clearTouchAreas();
		mFieldLight.remove();
		mSettingsScene.detachChildren();
	}
	
	/**
	 * Turns off camera bounds and centers the camera on (400, 240), where the screen is laid out,
	 * and sets the game state to SETTINGS. The theme starts only if music is enabled, then the
	 * field light is set to 0 with 1 and made neutral.
	 */
	private static void setPreference()
	{
		MainActivity._Camera.setBoundsEnabled(false);
		MainActivity._Camera.setCenterDirect(400, 240);
		MainActivity._main.setState(eGameState.SETTINGS);
		
		if (MainActivity._main.isMusic())
		{
			AllTextures.mGameTheme.play();
		}
		
		mFieldLight.setLight(0,1);
		mFieldLight.setNeutral(1);
	}
}
