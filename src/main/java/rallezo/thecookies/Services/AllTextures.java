/*
 * Builds and holds the texture regions, fonts, sounds and music the game draws or plays, and
 * exposes them as public static fields that other code reads directly. onLoadPreloadResources sets
 * up only the splash logo and the smallest font. onLoadResources then builds the remaining atlases
 * and loads most of them at once, but it leaves the menu, settings, shop and shop-item atlases
 * built and not yet loaded. The paired loadX and unloadX methods move those atlases on and off the
 * GPU and create or release each screen's audio. Several audio fields are shared between pairs, so
 * each unload should run before another load reassigns the same field.
 */
package rallezo.thecookies.Services;

import static rallezo.thecookies.MainActivity._main;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Implementing Constants brings intWHITE into scope without qualification. Every member is static,
 * so the state is shared by all callers and nothing here creates an instance.
 */
public class AllTextures implements Constants
 {
	/**
	 * These atlases are kept in fields rather than locals so that the load and unload methods
	 * below can reach them after onLoadResources has filled them. The other atlases in
	 * onLoadResources are locals that are loaded once, and nothing in this class unloads them.
	 */
	private static BitmapTextureAtlas ShopNearest,ShopBilinear, GameAtlas ,MenuAtlas_1,MenuAtlas_2,MenuBilinear,PreviewNearest,SettingsNearest,SettingsBilinear;
	/**
	 * onLoadResources fills ShopItemsAtlas but does not load it; only loadShop loads it. Each of
	 * the other atlases on this line is loaded as soon as it is filled.
	 */
	private static BitmapTextureAtlas ShopItemsAtlas,IconsAtlas ,CookieAtlas,PreloadAtlas,DrawableAtlas,RunesAtlas,EffectsGame;
	
	/**
	 * Regions are public and static so scene code can read them directly. Each field stays null
	 * until the loader that assigns it has run, and its pixels are on the GPU only while the atlas
	 * it was cut from is loaded.
	 */
	public static TextureRegion ShopLight,InfoField,IconPersonal,IconBox,AditionalWindow,NoAvailableShop,BackgroundShop,IconKey,FieldCookie,IconMonets,RamboSet,SteamSet,SirSet,Price,WinterSet;
	public static TextureRegion FieldSideL_1,Fuzz,Mustache,CastleRightField,JournalOnePage,JournalButton,JournalLeftField,IconLike,CastleLeftField,OatmealCookieJournal,CastleRightFieldLight,JournalPage,Lamp,LampLight,MealBody,MealVint,MealLogo,ShesternyaShadow,StarRate,ShadowedStar,background_shop_buttontext;
	public static TextureRegion Fog,GreenDot,WhiteStarMini,Fog_2,OatmealCookieMini,IconFB,Lable,WhiteFastStar,Meal,EndFieldBackLight,CastleField,JournalBackBut,JournalMenuBut,IconDoor,page,IconPause,IconLevels,IconRestart,icon_arrow_up,icon_loupe,icon_rate,icon_Book,icon_google_play,Shesernya,CircleVector;
	public static TextureRegion drawable_developer,star_smooth,drawable_casket,icon_menu_full,icon_shop_full,GapStars,icon_levels_full,ArrowMini,ArrowMiniRed,cassets,casket,casket_key,icon_play_full,cat,Podstavka;
	public static TextureRegion TrainingAreasIILeftField,TrainingAreasIIField,TrainingAreasIRightField,TrainingAreasIIRightField,TrainingAreasIField,TrainingAreasILevelInfoField,TrainingAreas2Logo,ChestForward,CookiePart,HUDMenu,HUDBack;
	public static TextureRegion WallPapper,WallShadowLeft,WallShadowTop,WinterHat,WinterScarf,SteamHat,SteamGlasses,MbBack ,Santa, Meal_2,GrassBack,GrassFront,BackgroundSettings,LogoBox2D,LogoAndEngine,MiniTarget,MenuPoint,MenuPointStealth,ExitMenuBut,LampMini, SoundMenuBut,AboutMenuBut,Line,JournalButts,NextBut,BigTarget,LevelMenuBut,ButMenu,ButRestartIcon,ButRestartGap,ButRestart,ButLevelIcon,ButLevelMenu,ButJournal,ButSecectScenario,ButShow,ScenarioLocked,cookieMisc_pointer;
	public static TextureRegion ScenarioLogo_1,ScenarioLogo_2,Hand,Monet,IconSettings,CoinsBagShop,MainField, Hole, HoleFront, HoleRays,HippieGlasses,HippieBandana,HippiesSet,IconFilm,Complete,ChocolateBody,OatmealBody,IconInfo,PlatformGrayBack,PlatformShadow,ArrowLong,BacklightShopItem,ShopBacklight,Cloud_1,Cloud_2,Cloud_3,IconDrawSettings,Arrow,IconInfoMini,RedQuestion,ChestBody,Pergament,PergamentDown,Preview,ButStart,ButContinue,ButContinueIcon,ButBack,ButtonBack,Fail,bracket_long,Lose,Work,bracket_short,TrainingAreasLogo,IconDrawInfo,IconShow,StarBlick,StarShadow,FallCircle,Platform,PlatformBlue,PlatformGreen,effectsGame_backlightGate,effectsShop_backlightSet,GateBackLight,PlatformGray,PlatformRed,PlatformDestroyableLeftPart,PlatformDestroyableTopPart,KeyBlue,KeyGreen,KeyRed,Shelf,Ray, Title,TitleTarget,StarsField, GameField_1, Lock, LockPack, Straw, Helm,ButContextMenu,ButContextToMenu,ButContextJournal,ButContextSound, SideField_1, FieldMenu, YellowBubbles,BlueBubbles,TryAgainField, RedBandana_2,RedBandana_1, GameFieldShadow_Top, IconMenu, GameFieldShadow_Side, GameFieldBoarder, clouds,artifact_Devloper,star_regibly,symbol_Attention;
	public static TextureRegion FieldButtonDouble,FieldButtonSingle, FieldEnd_1, FieldEnd_2, cookiePart_oatmealEyes, cookiePart_chocolateEyes, cookiePart_pupils, CookieShadow, headband_oatmeal, headband_chocolate, effect_cinema_frame, logo_powered, IconShop, IconShopOutline, IconJournal;
	public static TextureRegion Monocle, GoNextField, LightQudro, RadugaDuga, IconBack, IconPlay, IconOkey, IconLangRu, IconLangEng, IconTwitter, PreloadLogo;

	/**
	 * A tiled region splits its image into columns × rows equal frames. For example, ChestCap is
	 * built with 2 columns and 2 rows, so it has four frames.
	 */
	public static TiledTextureRegion ChestCap, WinterHatShop, WinterScarfShop, RamboBandanaShop, RamboStrawShop, HippieGlassesShop, HippieBandanaShop, AdsRemover, DeveloperShop, meal_1;
	public static TiledTextureRegion ButtonLong, ButtonMedium, ButtonShortRound, ButtonShortQuadro_1,ButtonShortQuadro_2, button_round_mini_brown, button_round_mini_green, button_round_mini_malachite, button_round_sepia;
	public static TiledTextureRegion MainHero, MainHeroSmile, ChocolateCookie, ChocolateEyes, OatmealEyes, Dragon, Butterfly, StarSalut, SteamSalut, IconSound, IconMusic, TimerSprite2, TimerSprite3, PlatformDestroyable;
	public static TiledTextureRegion cookiePart_eyelids, cookiePart_oatmealEyebrows, cookiePart_oatmealMouth, cookiePart_chocolateEyebrows, cookiePart_chocolateMouth, effectsGame_dizziness, runes, shopItem_strangeKey, spider, cat_paw;
	/**
	 * _myFont_20 comes from onLoadPreloadResources and the other two from onLoadResources. The
	 * numeric suffix is only part of each name; the sizes actually passed to FontFactory are 40
	 * and 56.
	 */
	public static Font _myFont_20,_myFont_28, _myFont_29;
	/**
	 * Each track is created by one or two load methods and is released and set to null by the
	 * matching unload method. Code that plays a track has to run between those two calls or it
	 * will find null.
	 */
	public static Music mMenuTheme,mGameTheme,mCamera;
	/**
	 * mButtonClick and mButtonUnclick are created once in onLoadResources, and nothing in this
	 * class releases them. Every other sound here is created by a screen's load method and set to
	 * null by its unload method, so calls that play one need a null check or the right screen
	 * order.
	 */
	public static Sound mButtonClick,mButtonUnclick,mSlide,mCoins,mCassa,mPage,mStartLevel,mPickedStar_1,mPickedStar_2,mPickedStar_3,mEndGame,mLose,mUnlock,mVoiceUhu,mVoiceWohoo,mVoiceYummy,mVoiceHm,mVoiceWonder;
	
    /**
     * ======================================================================================
     * =====================================ATLAS LOADER=====================================
     * ======================================================================================
     */
	public static void onLoadPreloadResources()
	{
		// The 650×480 atlas holds just the logo at the origin, and it uses premultiplied-alpha
		// bilinear filtering.
		PreloadAtlas = new BitmapTextureAtlas(_main.getTextureManager(),650,480,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		// An empty source the size of the whole atlas lies under the logo, so pixels the logo does
		// not cover come from that blank source.
		PreloadAtlas.addEmptyTextureAtlasSource(0, 0,650,480);
		// The asset name is resolved against the BitmapTextureAtlasTextureRegionFactory base path
		// that is current at this moment. onLoadResources later changes that path to gfx/, so
		// calling this method after onLoadResources would look for the logo under gfx/.
		PreloadLogo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(PreloadAtlas, _main, "PreloadLogo.png", 0, 0);
		// load() hands the atlas to the engine's texture manager for upload. The PreloadLogo
		// region shows pixels only once that upload has happened.
		PreloadAtlas.load();
		/**
	     * Load Font
	     */
		final BitmapTextureAtlas fontTexture_20 = new BitmapTextureAtlas(_main.getTextureManager(), 600, 400, TextureOptions.BILINEAR);
		// The empty source covers only 512×256 of the 600×400 font atlas. The rest has no source
		// until the font draws glyphs into it.
		fontTexture_20.addEmptyTextureAtlasSource(0, 0, 512, 256);
		// Size 40, antialiased. Color intWHITE is the int 0xFFFFFFFF, which is opaque white in ARGB.
		_myFont_20 = FontFactory.createFromAsset(_main.getFontManager(), fontTexture_20, _main.getAssets(), "Summertime-Regular.ttf", 40, true, intWHITE);	
		// The atlas is loaded before the font. The same order, atlas first and then font, is
		// repeated for both fonts at the end of onLoadResources.
		fontTexture_20.load();
		// Registers the font with the engine's font manager, which then fills glyphs into
		// fontTexture_20 as text needs them. Any text drawn with _myFont_20 depends on this call.
		_myFont_20.load();
	}
	
	 /**
     * ======================================================================================
     * =====================================ATLAS LOADER=====================================
     * ======================================================================================
     */
	public static void onLoadResources()
	{
		// The two button sounds are created before any atlas is built. If creating mButtonClick
		// throws an IOException, the trace is printed, mButtonUnclick is never reached, and both
		// fields stay null while the atlas loading below still runs.
		try {
			mButtonClick = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/ButtonClick.ogg");
			// Click and unclick are both set to a volume of 0.1f, far quieter than the 0.3f–0.6f
			// used for in-game sounds in loadGame.
			mButtonClick.setVolume(0.1f);
			
			mButtonUnclick = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/ButtonUnclick.ogg");
			mButtonUnclick.setVolume(0.1f);

		} catch (IOException e) {e.printStackTrace();}	
		
		 /**
	     * Load Atlas For Pop Up
	     */
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Every block that follows repeats the same steps: create an atlas, cover it with an empty
		// source, place regions at pixel offsets, then load it. The offsets must keep images
		// inside the atlas and clear of each other. For example, FieldButtonSingle starts at y=90,
		// so FieldButtonDouble, placed at y=1, can be at most 89 px tall.
		final BitmapTextureAtlas zPopUpAtlas = new BitmapTextureAtlas(_main.getTextureManager(),1000,1000,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		zPopUpAtlas.addEmptyTextureAtlasSource(0, 0,1000,1000);
		
		FieldButtonDouble = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zPopUpAtlas, _main, "FieldButtonDouble.png", 1, 1);
		FieldButtonSingle = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zPopUpAtlas, _main, "FieldButtonSingle.png", 1,90);
		
		zPopUpAtlas.load();
		 /**
	     * Load Atlas For Misc
	     */
		
		BitmapTextureAtlas zMiscAtlas = new BitmapTextureAtlas(_main.getTextureManager(),1000,1000,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		zMiscAtlas.addEmptyTextureAtlasSource(0, 0,1000,1000);
		
		// star_smooth is the only region placed in this 1000×1000 atlas.
		star_smooth = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zMiscAtlas, _main, "star_smooth.png", 0, 0);

		zMiscAtlas.load();
		
		 /**
	     * Load Atlas For Game Universal Textures
	     */
		
		final BitmapTextureAtlas zGameUniversalAtlas = new BitmapTextureAtlas(_main.getTextureManager(),1000,1000,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		zGameUniversalAtlas.addEmptyTextureAtlasSource(0, 0,1000,1000);
		
		ChestBody = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zGameUniversalAtlas, _main, "ChestBody.png", 1, 1);
		// ChestCap is a 2×2 sheet with four frames starting at y=126. ChestBody, placed at y=1,
		// therefore has at most 125 px of height.
		ChestCap = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zGameUniversalAtlas, _main, "ChestCap.png", 1, 126,2,2);
		
		zGameUniversalAtlas.load();
		
		
		 /**
	     * Load Atlas For Universal Cookie Part
	     */
		
		final BitmapTextureAtlas zCookieUniversalAtlas = new BitmapTextureAtlas(_main.getTextureManager(),1000,1000,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		zCookieUniversalAtlas.addEmptyTextureAtlasSource(0, 0,1000,1000);
		
		// This is a strip of five eyelid frames. cookiePart_oatmealEyes starts at y=48, so the
		// strip must be under 48 px tall. On the next row, pupils at x=72 and the shadow at x=126
		// cap the eyes at 72 px wide and the pupils at 54 px wide.
		cookiePart_eyelids = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zCookieUniversalAtlas, _main, "cookie_part_eyelids.png", 0, 0,5,1);
		cookiePart_oatmealEyes = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zCookieUniversalAtlas, _main, "cookie_part_oatmeal_eyes.png", 0, 48);
		cookiePart_pupils = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zCookieUniversalAtlas, _main, "cookie_part_pupils.png", 72, 48);
		CookieShadow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zCookieUniversalAtlas, _main, "ShadowOfCookie.png", 126, 48);
		// The pointer sits at y=180, below the row that starts at y=48, so that row must end above
		// y=180.
		cookieMisc_pointer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zCookieUniversalAtlas, _main, "cookie_misc_pointer.png", 1, 180);
		
		zCookieUniversalAtlas.load();
		
		/**
	     * Load Atlas For Oatmeal Cookie Part
	     */
		
		final BitmapTextureAtlas zCookieOatmealAtlas = new BitmapTextureAtlas(_main.getTextureManager(),1000,1000,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		zCookieOatmealAtlas.addEmptyTextureAtlasSource(0, 0,1000,1000);
		
		OatmealBody = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zCookieOatmealAtlas, _main, "OatmealBody.png", 0, 0);
		// Eyebrows and mouth are seven-frame strips at y=121 and y=149. This leaves the eyebrow
		// strip at most 28 px tall, and OatmealBody at the origin at most 121 px tall.
		cookiePart_oatmealEyebrows = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zCookieOatmealAtlas, _main, "cookie_part_oatmeal_eyebrows.png", 0, 121,7,1);
		cookiePart_oatmealMouth = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zCookieOatmealAtlas, _main, "cookie_part_oatmeal_mouth.png", 0, 149,7,1);
		
		zCookieOatmealAtlas.load();
		

		/**
	     * Load Atlas For Chocolate Cookie Part
	     */
		
		final BitmapTextureAtlas zCookieChocolateAtlas = new BitmapTextureAtlas(_main.getTextureManager(),1000,1000,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		zCookieChocolateAtlas.addEmptyTextureAtlasSource(0, 0,1000,1000);
		
		ChocolateBody = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zCookieChocolateAtlas, _main, "ChocolateBody.png", 0, 0);
		// The layout matches the oatmeal atlas, except that the mouth strip starts one pixel lower
		// at y=150 and has five frames instead of seven.
		cookiePart_chocolateEyebrows = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zCookieChocolateAtlas, _main, "cookie_part_chocolate_eyebrows.png", 0, 121,7,1);
		// With five frames the mouth indices run from 0 to 4, whereas the oatmeal mouth runs from
		// 0 to 6. Code that picks frames by index has to respect the smaller count for the
		// chocolate cookie.
		cookiePart_chocolateMouth = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zCookieChocolateAtlas, _main, "cookie_part_chocolate_mouth.png", 0, 150,5,1);
		
		zCookieChocolateAtlas.load();
		
		
		 /**
	     * Load Atlas For Lable
	     */
		
		final BitmapTextureAtlas zLable = new BitmapTextureAtlas(_main.getTextureManager(),1000,1000,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		zLable.addEmptyTextureAtlasSource(0, 0,1000,1000);
		
		Lable = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zLable, _main, "Lable.png", 1, 1);
		
		zLable.load();
		
		 /**
	     * Load Atlas For Menu Atlas Big Scale
	     */
		
		final BitmapTextureAtlas zMenuAtlasBig = new BitmapTextureAtlas(_main.getTextureManager(),1000,1000,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		zMenuAtlasBig.addEmptyTextureAtlasSource(0, 0,1000,1000);
		
		// meal_1 is a sheet of two frames side by side, the only region in this atlas.
		meal_1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zMenuAtlasBig, _main, "Meal_1.png", 0, 0,2,1);
		
		zMenuAtlasBig.load();
		
		 /**
	     * Load Atlas For Menu Atlas Mini Scale
	     */
		
		final BitmapTextureAtlas zMenuAtlasMini = new BitmapTextureAtlas(_main.getTextureManager(),1000,1000,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		zMenuAtlasMini.addEmptyTextureAtlasSource(0, 0,1000,1000);
		
		// Each quadro button is one column by two rows, so its two frames are stacked. The second
		// button starts at x=123, which limits the first to 122 px wide. Lock at x=246 and
		// icon_rate at x=455 then limit the second button and Lock to 123 px and 209 px wide.
		ButtonShortQuadro_1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zMenuAtlasMini, _main, "ButtonShortQuadro_1.png", 1, 1,1,2);
		ButtonShortQuadro_2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zMenuAtlasMini, _main, "ButtonShortQuadro_2.png", 123, 1,1,2);
		Lock = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zMenuAtlasMini, _main, "LockedLevel.png",246,1);
		icon_rate = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zMenuAtlasMini, _main, "icon_rate.png",455,1);
		
		zMenuAtlasMini.load();
		
		 /**
	     * Load Atlas For Menu Atlas
	     */
		
		final BitmapTextureAtlas zMenuAtlasMiniAlpha = new BitmapTextureAtlas(_main.getTextureManager(),1000,1000,TextureOptions.BILINEAR);		
		zMenuAtlasMiniAlpha.addEmptyTextureAtlasSource(0, 0,1000,1000);
		
		icon_google_play = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zMenuAtlasMiniAlpha, _main, "icon_google_play.png", 1, 1);
		
		zMenuAtlasMiniAlpha.load();
		
		 /**
	     * Load Atlas For Scenario Logo
	     */
		final BitmapTextureAtlas zScenarioLogoAtlas = new BitmapTextureAtlas(_main.getTextureManager(),1000,510,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		zScenarioLogoAtlas.addEmptyTextureAtlasSource(0, 0,1000,510);
		
		ScenarioLogo_1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zScenarioLogoAtlas, _main, "ScenarioLogo_1.png", 0, 0);
		ScenarioLogo_2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zScenarioLogoAtlas, _main, "ScenarioLogo_2.png", 261,0);
		ScenarioLocked = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zScenarioLogoAtlas, _main, "ScenarioLocked.png",522,0);
		
		zScenarioLogoAtlas.load();
		
		 /**
	     * Load Atlas For Universal Buttons
	     */
		final BitmapTextureAtlas zUniversalButtons = new BitmapTextureAtlas(_main.getTextureManager(),812,224,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		zUniversalButtons.addEmptyTextureAtlasSource(0, 0,812,224);
		
		ButtonLong = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zUniversalButtons, _main, "ButtonLong.png", 1, 0,1,2);
		ButtonMedium = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zUniversalButtons, _main, "ButtonMedium.png", 372, 0,1,2);
		ButtonShortRound = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zUniversalButtons, _main, "ButtonShortRound.png", 611, 0,1,2);
		button_round_mini_brown = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zUniversalButtons, _main, "button_round_mini_brown.png", 722, 0,1,2);
		
		zUniversalButtons.load();
		 /**
	     * Load Atlas For Universal Icons
	     */
		
		final BitmapTextureAtlas zUniversalIcons = new BitmapTextureAtlas(_main.getTextureManager(),812,224,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		zUniversalIcons.addEmptyTextureAtlasSource(0, 0,812,224);
		
		IconLevels = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zUniversalIcons, _main, "IconLevels.png", 0, 0);
		icon_play_full = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zUniversalIcons, _main, "icon_play_full.png", 57, 0);
		IconRestart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zUniversalIcons, _main, "IconRestart.png", 108, 0);
		IconPause = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zUniversalIcons, _main, "IconPause.png", 165, 0);
		
		zUniversalIcons.load();
		 /**
	     * Load Atlas For Second Scenario Additional Textures
	     */
		
		final BitmapTextureAtlas zSecondScenarioAdditionalAtlas = new BitmapTextureAtlas(_main.getTextureManager(),1500,1500,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		zSecondScenarioAdditionalAtlas.addEmptyTextureAtlasSource(0, 0,1500,1500);
		
		// A two-frame button is the only region in this 1500×1500 atlas.
		button_round_mini_green = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zSecondScenarioAdditionalAtlas, _main, "button_round_mini_green.png", 0, 0, 1, 2);
				
		zSecondScenarioAdditionalAtlas.load();
		
		 /**
	     * Load Drawable Atlas
	     */			
		
		DrawableAtlas = new BitmapTextureAtlas(_main.getTextureManager(),1500,1800,TextureOptions.REPEATING_BILINEAR);		
		DrawableAtlas.addEmptyTextureAtlasSource(0, 0,1500,1800);	
		
		page = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DrawableAtlas, _main, "page.png", 0, 0);
		drawable_developer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DrawableAtlas, _main, "drawable_developer.png", 0, 460);
		drawable_casket = BitmapTextureAtlasTextureRegionFactory.createFromAsset(DrawableAtlas, _main, "drawable_casket.png", 150, 460);
		
		DrawableAtlas.load();
				
		// This atlas is created with an explicit RGBA_8888 format and gets no empty source.
		// Instead, empty.png is drawn at the origin and its region is not kept, then YellowBubbles
		// is placed at (2,2).
		final BitmapTextureAtlas zMenuDownAtlas = new BitmapTextureAtlas(_main.getTextureManager(),2000,2000,BitmapTextureFormat.RGBA_8888,TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);		
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(zMenuDownAtlas, _main, "empty.png", 0, 0);
		YellowBubbles = BitmapTextureAtlasTextureRegionFactory.createFromAsset(zMenuDownAtlas, _main, "MenuDown.png", 2, 2);
		// button_round_sepia's two stacked frames start at y=610, so MenuDown.png, starting at
		// y=2, can be at most 608 px tall.
		button_round_sepia = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(zMenuDownAtlas, _main, "button_round_sepia.png", 2, 610,1,2);
     
		zMenuDownAtlas.load();
		
		/**
	    * Load Icons Atlas
	    */
		IconsAtlas = new BitmapTextureAtlas(_main.getTextureManager(),1500,1800,TextureOptions.BILINEAR);
		IconsAtlas.addEmptyTextureAtlasSource(0, 0,1500,1800);
		
		icon_menu_full = BitmapTextureAtlasTextureRegionFactory.createFromAsset(IconsAtlas, _main, "icon_menu_full.png", 0, 33);
		icon_shop_full = BitmapTextureAtlasTextureRegionFactory.createFromAsset(IconsAtlas, _main, "icon_shop_full.png", 33, 0);
		background_shop_buttontext = BitmapTextureAtlasTextureRegionFactory.createFromAsset(IconsAtlas, _main, "background_shop_buttontext.png", 110, 0);
		icon_levels_full = BitmapTextureAtlasTextureRegionFactory.createFromAsset(IconsAtlas, _main, "icon_levels_full.png", 110, 36);
		effect_cinema_frame = BitmapTextureAtlasTextureRegionFactory.createFromAsset(IconsAtlas, _main, "effects_cinema_frame.png", 0, 200);
		// cassets starts at y=630, below effect_cinema_frame at y=200. That leaves the cinema
		// frame at most 430 px tall.
		cassets = BitmapTextureAtlasTextureRegionFactory.createFromAsset(IconsAtlas, _main, "cassets.png", 0, 630);
		
		IconsAtlas.load();
		
		final BitmapTextureAtlas HeyAtlas = new BitmapTextureAtlas(_main.getTextureManager(),1500,1800,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		HeyAtlas.addEmptyTextureAtlasSource(0, 0,1500,1800);
		
		// casket sits at the origin, and every other region in this atlas begins at y=452 or
		// lower. So casket can be at most 452 px tall.
		casket = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HeyAtlas, _main, "casket.png", 0, 0);
		button_round_mini_malachite = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(HeyAtlas, _main, "button_round_mini_malachite.png", 62, 452,1,2);
		casket_key = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HeyAtlas, _main, "casket_key.png", 285, 452);
		icon_loupe = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HeyAtlas, _main, "icon_loupe.png", 345, 452);
		// shopItem_strangeKey is built as a 1×1 tiled region, which gives it a single frame.
		shopItem_strangeKey = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(HeyAtlas, _main, "shopitem_strange_key.png", 400, 452,1,1);
		// spider is a strip of seven frames at (550,452). cat starts at (550,483) and cat_paw at
		// (550,595), which leaves the spider strip 31 px and the cat 112 px of height. cat_paw has
		// nine frames.
		spider = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(HeyAtlas, _main, "spider.png", 550, 452,7,1);
		cat = BitmapTextureAtlasTextureRegionFactory.createFromAsset(HeyAtlas, _main, "cat.png", 550, 483);
		cat_paw = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(HeyAtlas, _main, "cat_paw.png", 550, 595,9,1);
		
		HeyAtlas.load();

		/**
	    * Load Runes Atlas
	    */			
		
		RunesAtlas = new BitmapTextureAtlas(_main.getTextureManager(),310,200,TextureOptions.REPEATING_BILINEAR);		
		RunesAtlas.addEmptyTextureAtlasSource(0, 0,310,200);
		
		// runes is a 3×2 sheet with six frames in a 310×200 atlas. Each frame can therefore be
		// about 103 px wide and at most 100 px tall.
		runes = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(RunesAtlas, _main, "runes.png", 0, 0,3,2);
		
		RunesAtlas.load();
		
		/**
	    * Load ShopItems Atlas
	    */			
		
		ShopItemsAtlas = new BitmapTextureAtlas(_main.getTextureManager(),500,1500,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		ShopItemsAtlas.addEmptyTextureAtlasSource(0, 0,500,1500);
		
		WinterHatShop = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ShopItemsAtlas, _main, "WinterHatShop.png", 0, 0,2,1);
		WinterScarfShop = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ShopItemsAtlas, _main, "WinterScarfShop.png", 0, 150,2,1);
		RamboBandanaShop = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ShopItemsAtlas, _main, "RamboBandanaShop.png", 0, 300,2,1);
		RamboStrawShop = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ShopItemsAtlas, _main, "RamboStrawShop.png", 0, 450,2,1);
		HippieGlassesShop = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ShopItemsAtlas, _main, "HippieGlassesShop.png",0, 600,2,1);
		HippieBandanaShop = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ShopItemsAtlas, _main, "HippieBandanaShop.png", 0, 750,2,1);
		AdsRemover = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(ShopItemsAtlas, _main, "AdsRemoverShop.png", 0, 900,2,1);
		
		CoinsBagShop = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ShopItemsAtlas, _main, "CoinsBag.png", 0, 1050);

		/**
	    * Load Effects Game
	    */							
		EffectsGame = new BitmapTextureAtlas(_main.getTextureManager(),1000,1000,TextureOptions.REPEATING_BILINEAR);		
		EffectsGame.addEmptyTextureAtlasSource(0, 0,1000,1000);
		
		// effectsGame_dizziness has 16 frames from an 8×2 sheet. The backlight starts at y=129,
		// which leaves the sheet at most 129 px tall, or about 64 px per row.
		effectsGame_dizziness = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(EffectsGame, _main, "effects_game_dizziness.png", 0, 0,8,2);
		effectsGame_backlightGate = BitmapTextureAtlasTextureRegionFactory.createFromAsset(EffectsGame, _main, "effects_game_backlight_gate.png", 0, 129);
		
		
		EffectsGame.load();
		
		 CookieAtlas = new BitmapTextureAtlas(_main.getTextureManager(),500,1500,TextureOptions.REPEATING_BILINEAR);		
		 // An empty source fills the whole 500×1500 area before the atlas is loaded.
		 CookieAtlas.addEmptyTextureAtlasSource(0, 0,500,1500);
		 CookieAtlas.load();
		
		/**
	    * Load Preview Atlas
	    */
		PreviewNearest = new BitmapTextureAtlas(_main.getTextureManager(),2000,1000,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		PreviewNearest.addEmptyTextureAtlasSource(0, 0,2000,1000);
		
		Preview = BitmapTextureAtlasTextureRegionFactory.createFromAsset(PreviewNearest, _main, "Preview.png", 0, 0);
		Pergament = BitmapTextureAtlasTextureRegionFactory.createFromAsset(PreviewNearest, _main, "Pergament.png", 0, 481);
		// Fog_2 at (311,481), PergamentDown at (311,602) and the headbands at y=670 share a
		// column. This limits Fog_2 to 121 px and PergamentDown to 68 px of height.
		PergamentDown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(PreviewNearest, _main, "PergamentDown.png", 311, 602);
		Fog_2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(PreviewNearest, _main, "Fog_2.png", 311, 481);
		headband_oatmeal = BitmapTextureAtlasTextureRegionFactory.createFromAsset(PreviewNearest, _main, "headband_img_oatmeal.png", 311, 670);
		// The two headband images sit at x=311 and x=615, so the oatmeal one can be at most 304 px
		// wide.
		headband_chocolate = BitmapTextureAtlasTextureRegionFactory.createFromAsset(PreviewNearest, _main, "headband_img_chocolate.png", 615, 670);
		
		PreviewNearest.load();
		
		/**
	    * Settings Atlas, loaded by loadSettings()
	    */
		SettingsNearest = new BitmapTextureAtlas(_main.getTextureManager(),1500,1500,TextureOptions.REPEATING_BILINEAR);
		SettingsNearest.addEmptyTextureAtlasSource(0, 0,1500,1500);
		
		BackgroundSettings = BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsNearest, _main, "BackgroundSettings.png", 0, 0);
		IconSettings = BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsNearest, _main, "IconSettings.png", 801, 0);
		IconInfo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsNearest, _main, "IconInfo.png", 801, 103);
		IconDrawSettings = BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsNearest, _main, "IconDrawSettings.png", 801, 450);
		// IconDrawInfo at (1,560) and logo_powered at (1,650) leave IconDrawInfo at most 90 px
		// tall. bracket_long at x=204 and bracket_short at x=226 leave bracket_long at most 22 px
		// wide.
		IconDrawInfo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsNearest, _main, "IconDrawInfo.png", 1, 560);
		logo_powered = BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsNearest, _main, "logo_powered.png", 1, 650);
		bracket_long = BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsNearest, _main, "bracket_long.png", 204, 560);
		bracket_short = BitmapTextureAtlasTextureRegionFactory.createFromAsset(SettingsNearest, _main, "bracket_short.png", 226, 560);
		
		/**
	    * Shop Atlas, loaded by loadShop()
	    */
		ShopNearest = new BitmapTextureAtlas(_main.getTextureManager(),1500,1500,TextureOptions.REPEATING_BILINEAR);
		ShopNearest.addEmptyTextureAtlasSource(0, 0,1500,1500);
		
		BackgroundShop = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ShopNearest, _main, "BackgroundShop.png", 0, 0);
		IconKey = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ShopNearest, _main, "IconKey.png", 802, 0);
		IconPersonal = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ShopNearest, _main, "IconPersonal.png", 802, 110);
		IconBox = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ShopNearest, _main, "IconBox.png", 802, 232);
		InfoField = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ShopNearest, _main, "InfoField.png", 802, 340);
		ShopLight = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ShopNearest, _main, "ShopLight.png", 950, 520);
		Price = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ShopNearest, _main, "Price.png", 1070, 520);
		// The set images are stacked at x=1070 from y=1100 to 1300, every 70 px except the last
		// gap of 60 px.
		SirSet = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ShopNearest, _main, "SirSet.png", 1070, 1100);
		RamboSet = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ShopNearest, _main, "RamboSet.png", 1070, 1170);
		SteamSet = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ShopNearest, _main, "SteamSet.png", 1070, 1240);
		IconMonets = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ShopNearest, _main, "IconMonets.png", 1070, 1300);
		AditionalWindow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ShopNearest, _main, "AditionalWindow.png", 0, 481);
		FieldCookie = BitmapTextureAtlasTextureRegionFactory.createFromAsset(ShopNearest, _main, "FieldCookie.png", 121, 481);
		
		// TryAtlas2 is loaded at once. FieldSideL_1 is assigned here and assigned again in the
		// TryAtlas5 block, and that later region is the one the field keeps.
		final BitmapTextureAtlas TryAtlas2 = new BitmapTextureAtlas(_main.getTextureManager(),1500,1500,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TryAtlas2.addEmptyTextureAtlasSource(0, 0,1500,1500);
		
		FieldSideL_1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "FieldSideL_1.png", 0, 0);
		// ChocolateCookie is a strip of eleven frames at y=630. Hand starts at y=740, so the strip
		// must be under 110 px tall.
		ChocolateCookie = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(TryAtlas2, _main, "ChocolateCookie.png", 0, 630,11,1);
		Hand = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "Hand.png", 0, 740);
		Fuzz = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "Fuzz.png", 150, 740);
		Mustache = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "Mustache.png", 350, 0);
		// Santa is cut from the same file as RedBandana_1, at x=450 instead of x=550. Changing
		// RedBandana_1.png therefore changes both regions.
		Santa = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "RedBandana_1.png", 450, 0);
		RedBandana_1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "RedBandana_1.png", 550, 0);
		IconFB = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "IconFB.png", 550, 150);
		Monocle = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "Monocle.png", 550, 250);
		SteamGlasses = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "SteamGlasses.png", 550, 350);
		SteamHat = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "SteamHat.png", 550, 450);
		Straw = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "Straw.png", 550, 550);
		WinterHat = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "WinterHat.png", 550, 900);
		WinterScarf = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "WinterScarf.png", 650, 900);
		WinterSet = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "WinterSet.png", 750, 1050);
		NoAvailableShop = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "NotAvailableShop.png", 900, 1050);
		// IconSound and IconMusic are two-frame regions stacked vertically, at x=1100 and x=1250.
		// That leaves IconSound up to 150 px wide.
		IconSound = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(TryAtlas2, _main, "IconSound.png", 1100, 1050,1,2);
		IconMusic = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(TryAtlas2, _main, "IconMusic.png", 1250, 1050,1,2);
		IconTwitter = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "IconTwitter.png", 1350, 1050);
		IconDoor = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "IconDoor.png", 1390, 1050);
		IconLike = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "IconLike.png", 1435, 1050);
		IconFilm = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas2, _main, "IconFilm.png", 1435, 1155);
		
		TryAtlas2.load();
		
		final BitmapTextureAtlas TryAtlas3 = new BitmapTextureAtlas(_main.getTextureManager(),1500,1500,TextureOptions.REPEATING_BILINEAR);
		TryAtlas3.addEmptyTextureAtlasSource(0, 0,1500,1500);
		
		// The Monet region is cut from coin.png.
		Monet = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas3, _main, "coin.png", 0, 0);
		GreenDot = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas3, _main, "GreenDot.png", 100, 0);
		MealLogo = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas3, _main, "MealLogo.png", 115, 0);
		WhiteStarMini = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas3, _main, "WhiteStarMini.png", 200, 0);
		ShopBacklight = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas3, _main, "ShopBacklight.png", 0, 300);
		Cloud_2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas3, _main, "Cloud_2.png", 480, 400);
		Cloud_3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas3, _main, "Cloud_3.png", 480, 525);
		Cloud_1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas3, _main, "Cloud_1.png", 480, 660);
		ShesternyaShadow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas3, _main, "ShesternyaShadow.png", 480, 762);
		ShadowedStar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas3, _main, "ShadowedStar.png", 580, 820);
		StarRate = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas3, _main, "StarRate.png", 880, 820);
		// SteamSalut is a 9×2 sheet with 18 frames at y=1240. Podstavka starts at y=1470, which
		// leaves the sheet 230 px tall, or 115 px per row.
		SteamSalut = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(TryAtlas3, _main, "SteamSalut.png", 0, 1240,9,2);
		Podstavka = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas3, _main, "Podstavka.png", 0, 1470);
		
		TryAtlas3.load();
		
		// From here on FontFactory resolves font files under fonts/. This applies to _myFont_28
		// and _myFont_29, but not to _myFont_20, which was created in onLoadPreloadResources
		// before this call.
		FontFactory.setAssetBasePath("fonts/");
		
		final BitmapTextureAtlas TryAtlas4 = new BitmapTextureAtlas(_main.getTextureManager(),1500,1500,TextureOptions.REPEATING_BILINEAR);
		TryAtlas4.addEmptyTextureAtlasSource(0, 0,1500,1500);
		
		RedBandana_2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas4, _main, "RedBandana_2.png", 0, 0);
		FieldEnd_1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas4, _main, "field_popup_end_1.png", 0, 202);
		CastleField = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas4, _main, "CastleField.png", 850, 1010);
		TrainingAreasIILeftField = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas4, _main, "FieldSideL_2.png", 650, 1010);
		TrainingAreasIIRightField = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas4, _main, "FieldSideR_2.png", 750, 1010);
		// HoleRays is cut from GateRays.png. It sits at (0,1010), on the same row as the two side
		// fields and CastleField.
		HoleRays = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas4, _main, "GateRays.png", 0, 1010);
		
		TryAtlas4.load();
		
		// TryAtlas5 is 1600×2000, larger than the 1500×1500 atlases around it. JournalOnePage at
		// (0,1500) depends on that extra height.
		final BitmapTextureAtlas TryAtlas5 = new BitmapTextureAtlas(_main.getTextureManager(),1600,2000,TextureOptions.REPEATING_BILINEAR);
		TryAtlas5.addEmptyTextureAtlasSource(0, 0,1600,2000);
		
		TrainingAreasIIField = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas5, _main, "GameField_2.png", 0, 0);
		CastleLeftField = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas5, _main, "CastleLeftField.png", 745, 0);
		// This reassigns FieldSideL_1, which was set in the TryAtlas2 block. From here on the
		// field refers to this region at (1400,0).
		FieldSideL_1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas5, _main, "FieldSideL_1.png", 1400, 0);
		CastleRightField = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas5, _main, "CastleRightField.png", 1300, 0);
		// Dragon is a 9×2 sheet with 18 frames at y=585. LampLight starts at y=845, which leaves
		// the sheet 260 px, or 130 px per row.
		Dragon = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(TryAtlas5, _main, "Dragon.png", 0, 585,9,2);
		CastleRightFieldLight = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas5, _main, "CastleRightFieldLight.png", 845, 0);
		Lamp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas5, _main, "Lamp.png", 1200, 0);
		LampLight = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas5, _main, "LampLight.png", 0, 845);
		JournalPage = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas5, _main, "JournalPage.png", 770, 490);
		JournalLeftField = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas5, _main, "JournalLeftField.png", 800, 990);
		JournalButton = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas5, _main, "JournalButton.png", 895, 990);
		OatmealCookieJournal = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas5, _main, "OatmealCookieJournal.png", 1000, 990);
		JournalOnePage = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas5, _main, "JournalOnePage.png", 0, 1500);
		
		TryAtlas5.load();
		
		final BitmapTextureAtlas TryAtlas6 = new BitmapTextureAtlas(_main.getTextureManager(),1500,1500,TextureOptions.REPEATING_BILINEAR);
		TryAtlas6.addEmptyTextureAtlasSource(0, 0,1500,1500);
		
		Helm = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas6, _main, "helm.png", 0, 0);
		// PlatformDestroyable and its left and top parts are assigned again from GameAtlas later
		// in this method. After onLoadResources returns, these three fields refer to the GameAtlas
		// regions.
		PlatformDestroyable = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(TryAtlas6, _main, "PlatformDestroyable.png", 80, 0,1,2);
		PlatformDestroyableLeftPart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas6, _main, "PlatformDestroyableLeftPart.png", 185, 6);
		PlatformDestroyableTopPart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas6, _main, "PlatformDestroyableTopPart.png", 185, 0);
		FieldMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas6, _main, "FieldMenu.png", 0, 210);
		LogoAndEngine = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas6, _main, "LogoAndEngine.png", 281, 210);
		LogoBox2D = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas6, _main, "LogoBox2D.png", 381, 210);
		HippieGlasses = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas6, _main, "HippieGlasses.png", 381, 300);
		HippieBandana = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas6, _main, "HippieBandana.png", 381, 335);
		HippiesSet = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas6, _main, "HippiesSet.png", 610, 380);
		// BacklightShopItem at (610,450) sits below HippiesSet at (610,380), which leaves
		// HippiesSet at most 70 px tall.
		BacklightShopItem = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas6, _main, "BacklightShopItem.png", 610, 450);
		
		TryAtlas6.load();
		
		final BitmapTextureAtlas TryAtlas7 = new BitmapTextureAtlas(_main.getTextureManager(),1500,1500,TextureOptions.REPEATING_BILINEAR);
		TryAtlas7.addEmptyTextureAtlasSource(0, 0,1500,1500);
		
		IconPlay = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas7, _main, "IconPlay.png", 135, 575);
		IconBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas7, _main, "IconBack.png", 300, 575);
		// StarSalut is a strip of 15 frames at y=1397. The strip can be at most 103 px tall within
		// the 1500 px atlas, and each frame at most 100 px wide.
		StarSalut = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(TryAtlas7, _main, "StarSalut.png", 0, 1397,15,1);
		
		TryAtlas7.load();
		
		final BitmapTextureAtlas TryAtlas8 = new BitmapTextureAtlas(_main.getTextureManager(),1500,1500,TextureOptions.REPEATING_BILINEAR);
		TryAtlas8.addEmptyTextureAtlasSource(0, 0,1500,1500);
		
		GameField_1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas8, _main, "GameField_1.png", 0, 0);
		SideField_1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas8, _main, "FieldSideR_1.png", 860, 0);
		// Butterfly is a 3×2 sheet with six frames at x=960, beside GameField_1, which can be up
		// to 860 px wide before SideField_1.
		Butterfly = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(TryAtlas8, _main, "Butterfly.png", 960, 0,3,2);
		IconLangRu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas8, _main, "IconLangRu.png", 0, 482);
		IconLangEng = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas8, _main, "IconLangEng.png", 70, 482);
		IconOkey = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas8, _main, "IconOkey.png", 300, 482);
		FieldEnd_2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas8, _main, "field_popup_end_2.png", 335, 482);
		
		TryAtlas8.load();
		
		final BitmapTextureAtlas TryAtlas9 = new BitmapTextureAtlas(_main.getTextureManager(),1500,1500,TextureOptions.REPEATING_BILINEAR);
		TryAtlas9.addEmptyTextureAtlasSource(0, 0,1500,1500);
		
		star_regibly = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas9, _main, "star_regibly.png", 0, 40);
		symbol_Attention = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas9, _main, "symbol_Attention.png", 0, 80);
		artifact_Devloper = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas9, _main, "developer.png", 0, 120);
		// DeveloperShop is a two-frame strip at y=220, below artifact_Devloper at y=120.
		DeveloperShop = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(TryAtlas9, _main, "DeveloperShop.png", 0, 220,2,1);
		icon_Book = BitmapTextureAtlasTextureRegionFactory.createFromAsset(TryAtlas9, _main, "icon_book.png", 40, 0);
		
		TryAtlas9.load();
		
		// This 1400×700 atlas holds the in-game sprites: field shadows, game icons, platforms,
		// keys, timers and hero strips. Its regions stay loaded, because nothing here unloads
		// GameAtlas.
		GameAtlas = new BitmapTextureAtlas(_main.getTextureManager(),1400,700,TextureOptions.REPEATING_BILINEAR);		
		GameAtlas.addEmptyTextureAtlasSource(0, 0,1400,700);
		
		EndFieldBackLight = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "EndFieldBackLight.png", 2, 2);
		GameFieldShadow_Top = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "GameFieldShadow_Top.png", 484, 104);
		IconShop = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "IconShop.png", 1313, 104);
		IconMenu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "IconMenu.png", 1313, 146);
		CookiePart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "CookiePart.png", 1314,192);
		IconShow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "IconShow.png", 1323,189);
		StarBlick = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "StarBlick.png", 1285,222);
		StarShadow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "StarShadow.png", 1285,262);
		GameFieldShadow_Side = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "GameFieldShadow_Side.png", 1086,211);
		// The platform bars are stacked every 14 px from y=484 to y=540, so each bar can be at
		// most 14 px tall.
		Platform = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "PlatformMoving.png", 2,484);
		PlatformBlue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "PlatformBlue.png", 2, 498);
		PlatformGreen = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "PlatformGreen.png", 2, 512);
		PlatformGray = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "PlatformGray.png", 2, 526);
		PlatformRed = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "PlatformRed.png", 2, 540);
		// This reassigns the PlatformDestroyable field set from TryAtlas6. Its two stacked frames
		// start at y=554, and TimerSprite3 starts at y=585, so each frame has about 15 px.
		PlatformDestroyable = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameAtlas, _main, "PlatformDestroyable.png", 2, 554,1,2);
		PlatformDestroyableLeftPart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "PlatformDestroyableLeftPart.png", 104, 540);
		PlatformDestroyableTopPart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "PlatformDestroyableTopPart.png", 160, 540);
		// The three keys sit at x=104, 160 and 216 on y=484, 56 px apart. Below them, at y=540,
		// are the destroyable platform parts.
		KeyBlue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "key_blue.png", 104, 484);
		KeyGreen = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "key_green.png", 160, 484);
		KeyRed = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "key_red.png", 216, 484);
		PlatformGrayBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "PlatformGrayBack.png", 272, 484);
		GateBackLight = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "GateBackLight.png", 374, 484);
		// TimerSprite3 has four frames at x=2 and TimerSprite2 has three at x=305. The four-frame
		// sheet can therefore be at most 303 px wide.
		TimerSprite3 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameAtlas, _main, "cookie_frame_3_segments.png", 2, 585,4,1);
		TimerSprite2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameAtlas, _main, "cookie_frame_2_segments.png", 305, 585,3,1);
		MainHeroSmile = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameAtlas, _main, "MainHeroSmile.png", 484, 211 , 9,1);
		MainHero = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(GameAtlas, _main, "MainHero.png", 484,226 , 4,1);
		PlatformShadow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(GameAtlas, _main, "PlatformShadow.png", 838,211);
		
		GameAtlas.load();
		
		
		/**
	    * Load MENU LEVEL MAIN
	    */	
		MenuBilinear = new BitmapTextureAtlas(_main.getTextureManager(),1500,1200,TextureOptions.BILINEAR_PREMULTIPLYALPHA);		
		MenuBilinear.addEmptyTextureAtlasSource(0, 0,1500,1200);	
		
		MealVint = BitmapTextureAtlasTextureRegionFactory.createFromAsset(MenuBilinear, _main, "MealVint.png", 0, 0);
		Ray = BitmapTextureAtlasTextureRegionFactory.createFromAsset(MenuBilinear, _main, "Ray.png", 420, 0);		
		IconJournal = BitmapTextureAtlasTextureRegionFactory.createFromAsset(MenuBilinear, _main, "IconJournal.png", 90, 420);
		RedQuestion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(MenuBilinear, _main, "RedQuestion.png", 0, 420);
		Shesernya = BitmapTextureAtlasTextureRegionFactory.createFromAsset(MenuBilinear, _main, "Shesternya.png", 45, 468);
		LampMini = BitmapTextureAtlasTextureRegionFactory.createFromAsset(MenuBilinear, _main, "LampMini.png", 209, 420);
		IconInfoMini = BitmapTextureAtlasTextureRegionFactory.createFromAsset(MenuBilinear, _main, "IconInfoMini.png", 239,420);
		clouds = BitmapTextureAtlasTextureRegionFactory.createFromAsset(MenuBilinear, _main, "clouds.png", 0, 650);
		
		 /**
	       * Load Atlas for Menu
	       */	
		
		
		MenuAtlas_1 = new BitmapTextureAtlas(_main.getTextureManager(),1500,1500,TextureOptions.REPEATING_BILINEAR);		
		MenuAtlas_1.addEmptyTextureAtlasSource(0, 0,1500,1500);
		
        MbBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(MenuAtlas_1, _main, "BackgroundGreen.png", 2, 2);
        GrassFront = BitmapTextureAtlasTextureRegionFactory.createFromAsset(MenuAtlas_1, _main, "GrassFront.png", 618, 1407);
        GrassBack = BitmapTextureAtlasTextureRegionFactory.createFromAsset(MenuAtlas_1, _main, "GrassBack.png", 2, 973);
        Line = BitmapTextureAtlasTextureRegionFactory.createFromAsset(MenuAtlas_1, _main, "LineGreen.png", 1204, 2);
        
		Meal_2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(MenuAtlas_1, _main, "Meal_2.png", 244, 1063);
		OatmealCookieMini = BitmapTextureAtlasTextureRegionFactory.createFromAsset(MenuAtlas_1, _main, "OatmealCookieMini.png", 538, 1058);
		GapStars = BitmapTextureAtlasTextureRegionFactory.createFromAsset(MenuAtlas_1, _main, "GapStars.png", 900, 1273);
		
		// MenuAtlas_2 combines repeat wrapping with premultiplied alpha and holds only Fog. It too
		// is loaded only by loadMenu.
		MenuAtlas_2 = new BitmapTextureAtlas(_main.getTextureManager(),1500,1500,TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);		
		MenuAtlas_2.addEmptyTextureAtlasSource(0, 0,1500,1500);
		Fog = BitmapTextureAtlasTextureRegionFactory.createFromAsset(MenuAtlas_2, _main, "Fog.png", 5, 5);
		
		// This follows the same pattern as _myFont_20, but with size 56 in a 600×300 atlas, while
		// the empty source is still 512×256.
		final BitmapTextureAtlas fontTexture_28 = new BitmapTextureAtlas(_main.getTextureManager(), 600, 300, TextureOptions.BILINEAR);
		fontTexture_28.addEmptyTextureAtlasSource(0, 0, 512, 256);
		_myFont_28 = FontFactory.createFromAsset(_main.getFontManager(), fontTexture_28, _main.getAssets(), "Summertime-Regular.ttf", 56, true, intWHITE);
		fontTexture_28.load();
		_myFont_28.load();
		
		final BitmapTextureAtlas fontTexture_29 = new BitmapTextureAtlas(_main.getTextureManager(), 600, 300, TextureOptions.BILINEAR);
		fontTexture_29.addEmptyTextureAtlasSource(0, 0, 512, 256);
		// _myFont_29 loads the outline font file, also at size 56 and in white, into its own
		// atlas, so both large fonts can be drawn at once.
		_myFont_29 = FontFactory.createFromAsset(_main.getFontManager(), fontTexture_29, _main.getAssets(), "Summertime-Outline.ttf", 56, true, intWHITE);
		fontTexture_29.load();
		_myFont_29.load();
	}
	

	
	
	/**
	 * This loads the three menu atlases filled by onLoadResources. If onLoadResources has not run,
	 * those fields are null and the first load() throws NullPointerException. The method then
	 * creates the looping menu theme and two sounds, but it starts no playback.
	 */
	public static void loadMenu()
	{
		MenuAtlas_1.load();
		MenuAtlas_2.load();
		MenuBilinear.load();
		// An IOException skips every assignment after the failing asset. The stack trace is
		// printed and the method returns normally, so mSlide or mVoiceYummy may be left unset.
		try
		{ 
			mMenuTheme = MusicFactory.createMusicFromAsset(_main.getEngine().getMusicManager(),_main, "mfx/MenuTheme.ogg");
			mMenuTheme.setBaseVolumeValue(0.3f);
			mMenuTheme.setBaseVolume();
			mMenuTheme.setLooping(true);
			
			mSlide = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/slide.ogg");
			mSlide.setVolume(0.1f);
			mVoiceYummy = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/voice_yummy.ogg");
		} catch (IOException e) {e.printStackTrace();}		
	}
	
	/**
	 * This expects loadMenu to have succeeded, because mSlide and mMenuTheme are used without
	 * checks. mVoiceYummy is null-checked, so the method works whether or not that sound exists.
	 * The TextureRegion fields keep their values and render again after the next loadMenu.
	 */
	public static void unloadMenu()
	{
		mSlide.release();mSlide = null;
		if (mVoiceYummy != null) mVoiceYummy.release();
		mVoiceYummy = null;
		
		// stop() runs before release(), and the three menu atlases are unloaded only after the
		// audio is freed.
		mMenuTheme.stop();
		mMenuTheme.release();mMenuTheme = null;
		
		MenuAtlas_1.unload();
		MenuAtlas_2.unload();
		MenuBilinear.unload();
		
	}
	
	
	/**
	 * This loads the settings atlas, then creates the game theme and the slide sound without
	 * playing them. mGameTheme uses setVolume(0.3f) rather than the base-volume calls used for
	 * mMenuTheme and mCamera. mGameTheme and mSlide are also set by loadShop, and mSlide by
	 * loadMenu.
	 */
	public static void loadSettings()
	{
		SettingsNearest.load();
		try
		{
			mGameTheme = MusicFactory.createMusicFromAsset(_main.getEngine().getMusicManager(),_main, "mfx/GameTheme.ogg");
			mGameTheme.setLooping(true);
			mGameTheme.setVolume(0.3f);
			
			mSlide = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/slide.ogg");
			mSlide.setVolume(0.1f);
			
		}
		catch (IOException e) {e.printStackTrace();}		
	}
	
	/**
	 * The atlas is unloaded first, and then the two audio fields are released and set to null.
	 * Both must be non-null, so loadSettings must have created them.
	 */
	public static void unloadSettings()
	{
		SettingsNearest.unload();
		mGameTheme.release();mGameTheme = null;
		mSlide.release();mSlide = null;
	}
	
	/**
	 * This loads both shop atlases, then creates the music and five sounds. mGameTheme, mSlide,
	 * mEndGame and mCoins are also set by other load methods, so unloadShop should run before
	 * loadSettings, loadMenu or loadGame assigns them again.
	 */
	public static void loadShop()
	{
		ShopNearest.load();
		ShopItemsAtlas.load();
		try
		{
			mGameTheme = MusicFactory.createMusicFromAsset(_main.getEngine().getMusicManager(),_main, "mfx/GameTheme.ogg");
			mGameTheme.setLooping(true);
			mGameTheme.setVolume(0.3f);

			// mEndGame, mCassa and mCoins keep their default volume here, whereas loadGame sets
			// its own mEndGame to 0.6f.
			mEndGame = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/EndGame.ogg");
			mCassa = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/cassa.ogg");
			mCoins = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/coins.ogg");
			
			mPage = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/page.ogg");
			mPage.setVolume(0.5f);
			
			mSlide = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/slide.ogg");
			mSlide.setVolume(0.1f);
			
		}
		catch (IOException e) {e.printStackTrace();}		
	}
	
	/**
	 * Music is stopped and all five sounds are released before the two atlases are unloaded. Every
	 * field must be non-null, or the release call on it throws NullPointerException.
	 */
	public static void unloadShop()
	{
		mGameTheme.stop();
		mGameTheme.release();mGameTheme = null;
		mEndGame.release();mEndGame = null;
		mCassa.release();mCassa = null;
		mCoins.release();mCoins = null;
		mPage.release();mPage = null;
		mSlide.release();mSlide = null;
		ShopNearest.unload();
		ShopItemsAtlas.unload();
	}
	
	/**
	 * This creates only the looping camera track and loads no atlas. If the asset fails to load,
	 * mCamera stays null and unloadHeadBand would then throw.
	 */
	public static void loadHeadBand()
	{
		try
		{
			mCamera = MusicFactory.createMusicFromAsset(_main.getEngine().getMusicManager(),_main, "mfx/camera.ogg");
			mCamera.setBaseVolumeValue(0.4f);
			mCamera.setBaseVolume();
			mCamera.setLooping(true);
			
		}
		catch (IOException e) {e.printStackTrace();}		
		
		
	}
	
	/**
	 * mCamera is stopped, then released and set to null, so loadHeadBand has to run again before
	 * the track can be used.
	 */
	public static void unloadHeadBand()
	{
		mCamera.stop();
		mCamera.release();mCamera = null;
	}
	
	/**
	 * This creates only the in-game sounds, since the game textures were loaded for good in
	 * onLoadResources. If one asset fails, it and every field assigned after it stay unset,
	 * because all of them share one try block.
	 */
	public static void loadGame()
	{
		try
		{
			mStartLevel = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/start_level.ogg");
			mStartLevel.setVolume(0.5f);
			
			mPickedStar_1 = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/PickedStar_1.ogg");
			mPickedStar_1.setVolume(0.3f);
			mPickedStar_2 = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/PickedStar_2.ogg");
			mPickedStar_2.setVolume(0.3f);
			mPickedStar_3 = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/PickedStar_3.ogg");
			mPickedStar_3.setVolume(0.3f);
			mEndGame = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/EndGame.ogg");
			mEndGame.setVolume(0.6f);
			
			mCoins = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/coins.ogg");
			 
			mVoiceUhu = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/voice_uhu.ogg");
			mVoiceUhu.setVolume(0.3f);
			mVoiceWohoo = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/voice_wohoo.ogg");
			// loadMenu also assigns mVoiceYummy. Whichever of the two methods ran last holds the
			// current object, and both unloadMenu and unloadGame null-check it.
			mVoiceYummy = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/voice_yummy.ogg");
			
			mVoiceHm = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/voice_hm.ogg");
			mVoiceHm.setVolume(0.3f);
			mVoiceWonder = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/voice_wonder.ogg");
			
			// mUnlock, mCoins, mVoiceWohoo, mVoiceYummy and mVoiceWonder keep their default
			// volume, while the other in-game sounds are lowered to between 0.2f and 0.6f.
			mUnlock = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/unlock.ogg");
			
			mLose = SoundFactory.createSoundFromAsset(_main.getEngine().getSoundManager(),_main, "mfx/lose.ogg");
			mLose.setVolume(0.2f);
			
		}
		catch (IOException e) {e.printStackTrace();}
	}
	
	/**
	 * mVoiceYummy is the only field here that is checked for null. Every other sound must have
	 * been created by loadGame, or its release call throws NullPointerException and the fields
	 * after it stay set.
	 */
	public static void unloadGame()
	{
		mStartLevel.release();mStartLevel = null;
		mPickedStar_1.release();mPickedStar_1 = null;
		mPickedStar_2.release();mPickedStar_2 = null;
		mPickedStar_3.release();mPickedStar_3 = null;
		mEndGame.release();mEndGame = null;
		mCoins.release();mCoins = null;
		mVoiceUhu.release();mVoiceUhu = null;
		mVoiceWohoo.release();mVoiceWohoo = null;
		if (mVoiceYummy != null) mVoiceYummy.release();
		mVoiceYummy = null;
		
		mVoiceHm.release();mVoiceHm = null;
		mVoiceWonder.release();mVoiceWonder = null;
		
		mLose.release();mLose = null;
		
		mUnlock.release();mUnlock = null;
	}
	
}
