/*
 * Builds and runs the shop screen, keeping all of its state in static fields. init creates one
 * Scene whose lifecycle hooks call back into load, unload and setPreference. load builds the
 * background, animated decorations, three content blocks switched by three markers, a credits
 * display, a back button, a shared dialog popup and a page popup. Two static flags,
 * mBlockDownTouchLayer and mBlockAllTouchLayer, are read by nearly every touch handler, so an open
 * popup, an enlarged casket or a scene transition makes touches beneath it do nothing. Touching an
 * item stores it in mActualShopItem and opens the dialog, whose buy button and dress-room cookies
 * then act on that item. init must run before load, and load before setPreference, goTo or
 * applyCreditChange, because those use fields that load fills.
 */
package rallezo.thecookies.Scenes.scenes;

import rallezo.thecookies.AdType;
import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.Services.AchievementsManager;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.entity.ContentBlock;
import rallezo.thecookies.entity.ContentManager;
import rallezo.thecookies.entity.Sprites.Cookies.CookieChocolate;
import rallezo.thecookies.entity.Sprites.Cookies.CookieOatmeal;
import rallezo.thecookies.entity.Sprites.SpiderOnCobweb;
import rallezo.thecookies.entity.Sprites.buttons.Button;
import rallezo.thecookies.entity.Sprites.buttons.markers.Marker;
import rallezo.thecookies.entity.Sprites.buttons.markers.MarkerManager;
import rallezo.thecookies.entity.Sprites.buttons.markers.utils.eMarkerRelationType;
import rallezo.thecookies.entity.Sprites.buttons.markers.utils.eMarkerType;
import rallezo.thecookies.entity.Sprites.effects.SalutOfSteam;
import rallezo.thecookies.entity.Sprites.light.BackLightShop;
import rallezo.thecookies.entity.Sprites.light.FieldLight;
import rallezo.thecookies.entity.Sprites.popup.PopUp;
import rallezo.thecookies.entity.Sprites.shopitems.Casket;
import rallezo.thecookies.entity.Sprites.shopitems.IShopItem;
import rallezo.thecookies.entity.Sprites.shopitems.ShopItemCoinsBag;
import rallezo.thecookies.entity.Sprites.shopitems.ShopItemOneTimesBuying;
import rallezo.thecookies.entity.text.OutlineText;
import rallezo.thecookies.utils.Operations;
import rallezo.thecookies.utils.Utils;
import rallezo.thecookies.utils.eCookie;
import rallezo.thecookies.utils.eGameState;
import rallezo.thecookies.utils.eItem;
import rallezo.thecookies.utils.handler.FadeOutMusicHandler;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

/**
 * Because every field is static, only one shop exists at a time, and each load must rebuild what
 * the previous unload detached.
 */
public class Shop implements Constants{
	// Support variables

	private static boolean mBlockDownTouchLayer;
	/**
	 * Set while the page popup is open and from the start of a goTo transition. Cleared when the
	 * page finishes closing, and also by load and setPreference.
	 */
	private static boolean mBlockAllTouchLayer;  // blocks all touch handling
	/**
	 * Created once in init and reused across visits. load attaches the children and touch areas,
	 * and unload removes them again.
	 */
	private static Scene mShopScene;
	/**
	 * Full-screen light overlay, attached last in load so that it draws above everything else.
	 * setPreference fades it in, and goTo uses it for the transition to the next scene.
	 */
	private static FieldLight mFieldLight;
	/**
	 * Chooses where back() leads: true returns to the main menu, false returns to the game. It is
	 * set through from().
	 */
	private static boolean fromMenu;
	/**
	 * Kept so that unload can unregister this repeating engine timer.
	 */
	private static TimerHandler mSpiderTimer;

	// Shop content

	private static IShopItem mActualShopItem;
	/**
	 * Shared dialog used for buying, equipping, item information and video messages. Callers
	 * choose the layout with setContentVariation before calling open.
	 */
	private static PopUp mDialogPopUp;
	/**
	 * Help page opened from the dialog's question button. It blocks every touch while it is open.
	 */
	private static PopUp mPagePopUp;
	/**
	 * Shows the player's credits. load sets its starting value, and applyCreditChange refreshes it
	 * afterwards.
	 */
	private static Text mStarCount;
	/**
	 * Small star icon, placed just left of the credit count.
	 */
	private static Sprite mStarCookie;

	// Animation

	private static BackLightShop[] mLight;
	/**
	 * Last button that received an action down. The scene's touch override resets and unpushes
	 * this button, so a press is released even when the finger lifts somewhere else.
	 */
	private static Button mButtonActual;

	/**
	 * Creates the scene only and loads nothing itself. Its overridden hooks forward to this class,
	 * so code that holds just the Scene object can still drive load, unload, resource release and
	 * scene preferences.
	 */
	public static void init()
	{
		mShopScene = new Scene()
		{
			@Override
			public boolean onSceneTouchEvent(TouchEvent pTouchEvent)
			{
				// Every down event first clears the click flag of the last pressed button, and
				// every up event unpushes it, wherever on the scene it lands. The event then
				// continues to the normal touch-area dispatch in super.
				if(pTouchEvent.isActionDown() && mButtonActual != null)
                    mButtonActual.setOnButtonClick(false);
                if(pTouchEvent.isActionUp() && mButtonActual != null)
                    mButtonActual.unpush();

				return super.onSceneTouchEvent(pTouchEvent);
			}
			// The four hooks below delegate to load, unload, AllTextures.unloadShop and
			// setPreference.
			@Override
			public void loadIt()
			{
				Shop.load();
			}
			@Override
			public void unloadIt()
			{
				Shop.unload();
			}
			@Override
			public void unloadResources()
			{
				AllTextures.unloadShop();
			}

			@Override
			public void setPreference() { Shop.setPreference(); }
		};
	}
	/**
	 * Textures are loaded first because every sprite below takes its regions from AllTextures.
	 * Children are attached in draw order: background, cat, spider, the three content blocks,
	 * markers, info field, back button, dialog, page, and finally the light overlay on top.
	 */
	public static void load()
	{
		// Textures

		AllTextures.loadShop();

		// Support variables

		mBlockDownTouchLayer = false;
		// Both flags start cleared, so that a block left over from a previous visit, such as the
		// one goTo sets when leaving, cannot freeze input on this one.
		mBlockAllTouchLayer = false;

		////// Background

		Sprite Background = new Sprite(0, 0, AllTextures.BackgroundShop, MainActivity._main.getVertexBufferObjectManager(), false);
		mShopScene.attachChild(Background);

		////// Spider

		final SpiderOnCobweb zSpider = new SpiderOnCobweb(700, 329, 60);

		////// Cat

		 Sprite zCat = new Sprite(161, 53, AllTextures.cat, MainActivity._main.getVertexBufferObjectManager(), false);
		 mShopScene.attachChild(zCat);

		 AnimatedSprite zCatPaw = new AnimatedSprite(211, 78, AllTextures.cat_paw, MainActivity._main.getVertexBufferObjectManager());
		 // Sixteen frames play indices 0 up to 8 and back down to 1. The frame times run from 100
		 // ms down to 50 ms at frame 4 and back up, so the paw moves fastest mid-swing and slowest
		 // at both ends.
		 zCatPaw.animate(
			 new long[] {100, 85, 70, 55, 50, 55, 70, 85, 100, 85, 70, 55, 50, 55, 70, 85},
			 new int[]  {0,    1,  2,  3,  4,  5,  6,  7,  8  , 7,  6 , 5 , 4 , 3 , 2 , 1});
		 mShopScene.attachChild(zCatPaw);

		 // Every 15 seconds the spider changes direction: down if it is at its start, otherwise
		 // up. unload() unregisters this timer.
		 MainActivity._main.getEngine().registerUpdateHandler(mSpiderTimer = new TimerHandler(15f,true, new ITimerCallback()
         {
             @Override
             public void onTimePassed(final TimerHandler zTimerHandler)
             {
                 if (zSpider.onStart()) zSpider.down();
                 else zSpider.up();
             }
         }));

        // Attached after the cat sprites, so the spider draws above them.
        zSpider.attachOn(mShopScene);

		////// Information blocks

		final ContentManager zContentManager = new ContentManager();

		// Artifacts

		final ContentBlock zArtifacts = new ContentBlock(zContentManager)
		{
			@Override
			protected void onFillContentBlock()
			{
				// Column 3.325, row 2 places the key's centre at x = 231 + 2.325 * 160 = 603 and y
				// = 259 (see createItem).
				final ShopItemOneTimesBuying zStrangeKey = createItem(3.325f, 2, AllTextures.shopItem_strangeKey, Utils.text(R.string.key), Utils.text(R.string.strange_key), Constants.BROWN_DARK, eItem.STRANGEKEY);
				// The final copy of a steam puff that may be null, so that the casket's openCap
				// override can capture it. It is null when the key was already available when this
				// block was built.
				final SalutOfSteam _StrangeKeySteam;
				SalutOfSteam zStrangeKeySteam = null;
				// A key that is not yet available stays at scale 0, behind a steam puff paused
				// with stopAnimation(5). Opening the casket later scales the key up and restarts
				// that steam.
				if(!eItem.STRANGEKEY.isAvailable())
				{
					zStrangeKey.setScale(0);
					zStrangeKeySteam = SalutOfSteam.create(0, 0);
					zStrangeKeySteam.stopAnimation(5);
					zStrangeKeySteam.setPosition(611.5f - zStrangeKeySteam.getWidth() / 2, 263.5f - zStrangeKeySteam.getHeight() / 2);
				}
				_StrangeKeySteam = zStrangeKeySteam;
				// The label stays empty while the casket is unavailable. It reads closed while the
				// casket is available but not bought, and opened once it is bought.
				final OutlineText zCasketName = new OutlineText(0, 274, AllTextures._myFont_28, AllTextures._myFont_29, "");
				if(eItem.CASKET.isAvailable() && !eItem.CASKET.isBought()) zCasketName.changeText(Utils.text(R.string.casket) + "\n(" + Utils.text(R.string.closed) + ")");
				else if(eItem.CASKET.isBought()) zCasketName.changeText(Utils.text(R.string.casket) + "\n(" + Utils.text(R.string.opened) + ")");
				zCasketName.setHorizontalAlign(HorizontalAlign.CENTER);
				// The label is centred on (449, 197) from its current width, so this line must
				// come after the text is set. onBuy repeats it after changing the text.
				zCasketName.setPosition  (449f - zCasketName.getWidth() / 2, 197f - zCasketName.getHeight() / 2);
				zCasketName.setOutlineColor(Constants.BROWN_DARK);
				zCasketName.setScale(0.6f);
				// Ignoring updates means the label runs no onUpdate or modifiers of its own.
				zCasketName.setIgnoreUpdate(true);
				attachChild(zCasketName);
				// When enlarged, the casket slides to centre x 430.5 and sets mBlockDownTouchLayer
				// so other shop items ignore touches. When it shrinks, it slides back to mX and
				// clears the flag again.
				final Casket zCasket = new Casket(0, 0)
				{
					@Override
					protected void onIncrease()      
					{
						registerEntityModifier(new MoveXModifier(0.3f, getX(), 430.5f - getWidth() / 2));
						mBlockDownTouchLayer = true;
					}
					@Override
					protected void onDecrease()
					{
						registerEntityModifier(new MoveXModifier(0.3f, getX(), mX));
						mBlockDownTouchLayer = false;
					}
					@Override
					public void openCap()
					{
						// Each opening shrinks the casket again. Only the first opening, while
						// CASKET is not yet bought, unlocks the achievement, plays the sound,
						// relabels the casket, sets both CASKET and STRANGEKEY to state 2, and
						// reveals the key with its steam.
						super.openCap();

						decrease();

						if(!eItem.CASKET.isBought())
						{
							AchievementsManager.unlockAchievement(Utils.text(R.string.achievement_master_of_casket));

							if(MainActivity._main.isSound()) AllTextures.mEndGame.play();
							zCasketName.changeText(Utils.text(R.string.casket) + "\n(" + Utils.text(R.string.opened) + ")");

							eItem.CASKET.setState(2);
							eItem.STRANGEKEY.setState(2);
							zStrangeKey.registerEntityModifier(new ScaleModifier(0.3f, 0 , 1));
							_StrangeKeySteam.startFrom(5);
						}
					}

					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
					{
						// Touches reach Casket only while it is available and no popup or enlarged
						// state blocks the layer below. Otherwise the method reports the touch as
						// unhandled.
						return (eItem.CASKET.isAvailable() && !mBlockDownTouchLayer) ? super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY) : false;
					}

					@Override
					protected void onButtonActionDown(Button pButton) { Shop.setButtonActual(pButton); }
				};
				// Centred on (459, 263) while at scale 0.2. The Casket registers its own touch
				// areas with the scene.
				zCasket.setPosition  (459f - zCasket.getWidth() / 2, 263f - zCasket.getHeight() / 2);
				zCasket.setScale(0.2f);
				zCasket.registerTouchAreasOn(mShopScene);
				final SalutOfSteam _CasketSteam;
				SalutOfSteam zCasketSteam = null;
				// Same hiding pattern as the key: an unavailable casket sits at scale 0 under a
				// paused steam puff, which onBuy of the developer item later restarts.
				if(!eItem.CASKET.isAvailable())
				{
					zCasket.setScale(0);
					zCasketSteam = SalutOfSteam.create(0, 0);
					zCasketSteam.stopAnimation(5);
					zCasketSteam.setPosition(449.5f - zCasketSteam.getWidth() / 2, 263.5f - zCasketSteam.getHeight() / 2);
				}
				_CasketSteam = zCasketSteam;
				// Buying the developer item is what makes the casket available. onBuy sets CASKET
				// to state 1, relabels it as closed, grows it from scale 0 to 0.2 and restarts its
				// steam.
				ShopItemOneTimesBuying zDeveloper = new ShopItemOneTimesBuying(0, 0, AllTextures.DeveloperShop, Utils.text(R.string.developer), Utils.text(R.string.developer), Constants.BROWN_DARK, eItem.DEVELOPER)
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
					{
						// The dialog opens only on an up event, and only when neither block flag
						// is set. Returning false tells the scene the touch was not consumed.
						if(pSceneTouchEvent.isActionUp() && !mBlockDownTouchLayer && !mBlockAllTouchLayer)
						{
							mActualShopItem = this;
							// The variation is the index of the item's type. onSetVariant treats
							// values below 5 as item dialogs.
							mDialogPopUp.setContentVariation(getItem().getType().getIndex());
							mDialogPopUp.open(true);
						}

						return false;
					}
					@Override
					protected void onBuy()
					{
						AchievementsManager.unlockAchievement(Utils.text(R.string.achievement_developer));

						if(MainActivity._main.isSound()) AllTextures.mEndGame.play();
						eItem.CASKET.setState(1);
						zCasketName.changeText(Utils.text(R.string.casket) + "\n(" + Utils.text(R.string.closed) + ")");
						zCasketName.setPosition  (449f - zCasketName.getWidth() / 2, 197f - zCasketName.getHeight() / 2);
						// After the grow animation ends, the scale is set to exactly 0.2 again as
						// the final value.
						zCasket.registerEntityModifier(new ScaleModifier(0.3f, 0 , 0.2f)
						{
							@Override
							protected void onModifierFinished(IEntity pItem)
							{
								super.onModifierFinished(pItem);
								zCasket.setScale(0.2f);
							}
						});
						_CasketSteam.startFrom(5);
					}
				};
				zDeveloper.setPosition  (291f - zDeveloper.getWidth() / 2, 259f - zDeveloper.getHeight() / 2);
				mShopScene.registerTouchArea(zDeveloper);

				SalutOfSteam zSteam;
				// A 2 by 2 grid of paused steam puffs centred at x 371.5 or 531.5 and y 112 or
				// 406, for example i = 2, j = 2 gives (531.5, 406).
				for(int i = 1; i < 3; i ++) {
					for(int j = 1; j < 3; j ++) {
						zSteam = SalutOfSteam.create(0, 0);
						zSteam.setPosition (371.5f + (j - 1) * 160 - zSteam.getWidth() / 2, (i - 1) * 294 + 112 - zSteam.getHeight() / 2);
						zSteam.stopAnimation(1);
						zSteam.setIgnoreUpdate(true);
						attachChild(zSteam);
					}
				}

				// Each steam puff is attached after the item it covers, so it draws on top of that
				// item.
				attachChild(zDeveloper);
				attachChild(zStrangeKey);
				if(zStrangeKeySteam != null) attachChild(zStrangeKeySteam);
				attachChild(zCasket);
				if(zCasketSteam != null) attachChild(zCasketSteam);
			}
		};
		// Each block scales about (420, 240).
		zArtifacts.setScaleCenter(420, 240);
		mShopScene.attachChild(zArtifacts);

		// Customization

		final ContentBlock zCustomization = new ContentBlock(zContentManager)
		{
			// Three clothing sets, one per row, with two items each. Column 2.2 gives a centre x
			// of 231 + 1.2 * 160 = 423, column 3.2 gives 583, and rows 1 to 3 give y 112, 259 and
			// 406. The set sprites at x 230 label each row.
			@Override
			protected void onFillContentBlock()
			{
				attachChild(createItem(2.2f, 1, AllTextures.WinterHatShop, "Hat", Utils.text(R.string.winterhat), new Color(0.1098f, 0.5725f, 0.9216f), eItem.WINTERHAT));
				attachChild(createItem(3.2f, 1, AllTextures.WinterScarfShop, "Scarf", Utils.text(R.string.scarf), new Color(0.1098f, 0.5725f, 0.9216f), eItem.WINTERSCARF));
				attachChild(createItem(2.2f, 2, AllTextures.RamboBandanaShop, "Bandana", Utils.text(R.string.redbandana), Color.RED, eItem.REDBANDANA));
				attachChild(createItem(3.2f, 2, AllTextures.RamboStrawShop, "Straw", Utils.text(R.string.straw), Color.RED,eItem.STRAW));
				attachChild(createItem(2.2f, 3, AllTextures.HippieGlassesShop, "Glasses", Utils.text(R.string.hippiesunglasses), new Color(0.6157f, 0.349f, 0.4628f), eItem.HIPPIEGLASSES));
				attachChild(createItem(3.2f, 3, AllTextures.HippieBandanaShop, "Bandana", Utils.text(R.string.hippiebandana), new Color(0.6157f, 0.349f, 0.4628f), eItem.HIPPIEBANDANA));

				attachChild(new Sprite(230, 100, AllTextures.WinterSet, MainActivity._main.getVertexBufferObjectManager()));
				attachChild(new Sprite(230, 250, AllTextures.RamboSet, MainActivity._main.getVertexBufferObjectManager()));
				attachChild(new Sprite(230, 390, AllTextures.HippiesSet, MainActivity._main.getVertexBufferObjectManager()));
			}
		};
		zCustomization.setScaleCenter(420, 240);
		mShopScene.attachChild(zCustomization);

		// Miscellaneous

		final ContentBlock zMisc = new ContentBlock(zContentManager)
		{
			@Override
			protected void onFillContentBlock()
			{
				// Ads remover at column 2.5, row 1, centred at (471, 112). The coin bags in row 2
				// sit at columns 1.5, 2.5 and 3.5, which gives centre x values of 311, 471 and
				// 631.
				attachChild(createItem(2.5f , 1, AllTextures.AdsRemover, Utils.text(R.string.ads), Utils.text(R.string.removeads), Color.RED, eItem.ADDSREMOVER));
				attachChild(createCoinsBag(1.5f, 2, eItem.BAGOFCOINS_10));
				attachChild(createCoinsBag(2.5f, 2, eItem.BAGOFCOINS_30));
				attachChild(createCoinsBag(3.5f, 2, eItem.BAGOFCOINS_100));

				Text zVideoReward = new Text(0, 0, AllTextures._myFont_20, Utils.text(R.string.reward_video), MainActivity._main.getVertexBufferObjectManager());
				// Centred on (355, 383) before the 0.75 scale is applied.
				zVideoReward.setPosition(355 - zVideoReward.getWidth() / 2, 383 - zVideoReward.getHeight() / 2);
				zVideoReward.setColor(new Color(0.1098f, 0.5725f, 0.9216f));
				zVideoReward.setHorizontalAlign(HorizontalAlign.CENTER);
				zVideoReward.setScale(0.75f);
				attachChild(zVideoReward);

				// On an unblocked up event, a reward video that has not loaded first shows the
				// video-issues layout (variation 5). showAd is called either way. Returning true
				// consumes the touch.
				Sprite zCassets = new Sprite(450, 320, AllTextures.cassets, MainActivity._main.getVertexBufferObjectManager())
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
					{

						if(!mBlockAllTouchLayer && !mBlockDownTouchLayer && pSceneTouchEvent.isActionUp())
						{
							if(!MainActivity._main.adIsLoaded(AdType.REWARD_VIDEO))
							{
								mDialogPopUp.setContentVariation(5);
								mDialogPopUp.open(true);
							}
							MainActivity._main.showAd(AdType.REWARD_VIDEO);
						}

						return true;
					}
				};
				mShopScene.registerTouchArea(zCassets);
				attachChild(zCassets);
			}
		};
		zMisc.setScaleCenter(420, 240);
		mShopScene.attachChild(zMisc);

		// Artifacts is the block shown when the shop opens. The markers switch blocks later with
		// true as the second argument.
		zContentManager.setContent(zArtifacts, false);

		// Markers

		final MarkerManager zMarkerManager = new MarkerManager(eMarkerRelationType.SINGLE_ACTIVE);

		// The markers stack at y 85, 187 and 289, 102 apart. Each one passes the touch to Marker
		// only when nothing is blocked, but always returns true, so a touch on a marker never
		// reaches anything beneath it.
		Marker zMarkerArtifacts = new Marker(5, 85, AllTextures.IconKey, eMarkerType.SCALED, zMarkerManager)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(!mBlockAllTouchLayer && !mBlockDownTouchLayer)
					super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				return true;
			}
			@Override
			public void onStartOpening()
			{
				if(MainActivity._main.isSound()) AllTextures.mSlide.play();
				zContentManager.setContent(zArtifacts, true);
			}
		};
		zMarkerArtifacts.attachText(Utils.text(R.string.artifacts));
		mShopScene.registerTouchArea(zMarkerArtifacts);
		mShopScene.attachChild(zMarkerArtifacts);

		Marker zMarkerCustomization = new Marker(5, 187, AllTextures.IconPersonal, eMarkerType.SCALED, zMarkerManager)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(!mBlockAllTouchLayer && !mBlockDownTouchLayer)
					super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				return true;
			}
			@Override
			public void onStartOpening()
			{
				if(MainActivity._main.isSound()) AllTextures.mSlide.play();
				zContentManager.setContent(zCustomization, true);
			}
		};
		zMarkerCustomization.attachText(Utils.text(R.string.customization));
		mShopScene.registerTouchArea(zMarkerCustomization);
		mShopScene.attachChild(zMarkerCustomization);

		Marker zMarkerMisc = new Marker(5, 289, AllTextures.IconBox, eMarkerType.SCALED, zMarkerManager)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(!mBlockAllTouchLayer && !mBlockDownTouchLayer)
					super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				return true;
			}
			@Override
			public void onStartOpening()
			{
				if(MainActivity._main.isSound()) AllTextures.mSlide.play();
				zContentManager.setContent(zMisc, true);
			}
		};
		zMarkerMisc.attachText(Utils.text(R.string.misc));
		mShopScene.registerTouchArea(zMarkerMisc);
		mShopScene.attachChild(zMarkerMisc);

		// Passes the artifacts marker, to match the block chosen by setContent above.
		zMarkerManager.applyChanges(zMarkerArtifacts);

		// Information field

		Sprite zInfo = new Sprite(657, 2, AllTextures.InfoField, MainActivity._main.getVertexBufferObjectManager());
		mShopScene.attachChild(zInfo);
		OutlineText zInfoText = new OutlineText(0, 0, AllTextures._myFont_28,AllTextures._myFont_29, Utils.text(R.string.you_have));
		zInfoText.setOutlineColor(BROWN_DARK);
		zInfoText.setScale(0.65f);
		// "You have" is centred in the info field, shifted 3 px left, and sits 2 px above its top
		// edge.
		zInfoText.setPosition   (zInfo.getWidth() / 2 -  zInfoText.getWidth()  / 2 - 3, -2);
		zInfo.attachChild(zInfoText);
		// Starts at the stored credit count. Later changes go through applyCreditChange.
		mStarCount = new Text(0, 0, AllTextures._myFont_28, "" + Data.getCredits(), MainActivity._main.getVertexBufferObjectManager());
		mStarCount.setColor(BROWN_DARK);
		mStarCount.setPosition (zInfo.getWidth() / 2 - mStarCount.getWidth() / 2 + 10, 24);
		mStarCount.setScale(0.75f);
		zInfo.attachChild(mStarCount);
		mStarCookie = new Sprite(0, 0, AllTextures.WhiteStarMini, MainActivity._main.getVertexBufferObjectManager());
		// The star sits 20 px left of and 8 px below the count's top-left corner.
		mStarCookie.setPosition(mStarCount.getX() - 20, mStarCount.getY() + 8);
		mStarCookie.setScale(0.6f);
		zInfo.attachChild(mStarCookie);

		// Back button

		final Button zButtonBack = new Button(3, 388, AllTextures.ButtonShortRound)
		{
			@Override
			protected void onActionDown() { mButtonActual = this; }
			@Override
			protected void onActionUp()
			{
				Shop.back();
			}
		};
		zButtonBack.setScale(k);
		zButtonBack.attachIcon(-8,-5,AllTextures.IconBack);
		mShopScene.attachChild(zButtonBack);
		mShopScene.registerTouchArea(zButtonBack);

		// Dialog conversation

		mDialogPopUp = new PopUp(0, 0, AllTextures.FieldMenu)
		{
			@Override
			protected void onStartOpen()
			{
				if(MainActivity._main.isSound()) AllTextures.mSlide.play();
				mBlockDownTouchLayer = true;
			}
			@Override
			protected void onStartClose()
			{
				if(MainActivity._main.isSound()) AllTextures.mSlide.play();
			}
			@Override
			protected void onFinishClose()
			{
				mBlockDownTouchLayer = false;
			}
		};
		// This is only a starting position. onSetVariant moves the dialog again every time its
		// layout changes.
		mDialogPopUp.setPosition(100 + mDialogPopUp.getWidth() / 2, 240 - mDialogPopUp.getHeight() / 2);

		// The fields below keep the views created in onFillContentBlock, so onSetVariant can
		// retext, move, show or hide them for each variation.
		ContentBlock zContentPopUp = new ContentBlock()
		{
			OutlineText zTitleText;
			Text zBodyText;
			Button zBuyButton;
			Button zQuestionButton;
			Sprite zSingleButton;
			Sprite zDoubleButton;
			Sprite zDressRoom;

			@Override
			protected void onFillContentBlock()
			{
				zTitleText = new OutlineText(0, 10, AllTextures._myFont_28, AllTextures._myFont_29, "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa", false);
				zTitleText.setOutlineColor(Constants.BROWN_DARK);
				zTitleText.setScale(0.7f);
				attachChild(zTitleText);

				zBodyText = new Text(0, 0, AllTextures._myFont_20, "", 50, MainActivity._main.getVertexBufferObjectManager(),false);
				zBodyText.setColor(Constants.BROWN_DARK);
				zBodyText.setScale(0.8f);
				zBodyText.setHorizontalAlign(HorizontalAlign.CENTER);
				attachChild(zBodyText);

				// The single and double button backgrounds share y 144. onSetVariant shows one of
				// them at scale 1 and hides the other at scale 0.
				zSingleButton = new Sprite(0, 144, AllTextures.FieldButtonSingle, MainActivity._main.getVertexBufferObjectManager(),false);
				attachChild(zSingleButton);

				zDoubleButton = new Sprite(0, 144, AllTextures.FieldButtonDouble, MainActivity._main.getVertexBufferObjectManager(),false);
				attachChild(zDoubleButton);

				// Closes the dialog without buying anything.
				Button zBackButton = new Button(-9,138, AllTextures.ButtonShortRound)
				{
					@Override
					protected void onActionDown() { setButtonActual(this); }

					@Override
					protected void onActionUp()
					{
						mDialogPopUp.close(true);
					}
				};
				zBackButton.setScale(k);
				zBackButton.attachIcon(-8,-5,AllTextures.IconBack);

				mShopScene.registerTouchArea(zBackButton);
				attachChild(zBackButton);

				// Operations.buy decides whether the purchase succeeds. On success the item
				// applies itself, the dialog closes and the credit display animates. On failure
				// the body shows not-enough-coins text, re-centred horizontally only.
				zBuyButton = new Button(186, 138, AllTextures.ButtonShortRound)
				{
					@Override
					protected void onActionDown() { setButtonActual(this); }

					@Override
					protected void onActionUp()
					{
						if(Operations.buy(mActualShopItem))
						{
							mActualShopItem.buy();
							mDialogPopUp.close(true);
							applyCreditChange();
						}
						else
						{
							zBodyText.setText(Utils.text(R.string.notenoughcoins));
							zBodyText.setX(mDialogPopUp.getWidth() / 2 - zBodyText.getWidth() / 2);
						}
					}
				};
				zBuyButton.setScale(k);
				zBuyButton.attachIcon(-3, -3, AllTextures.IconMonets);

				mShopScene.registerTouchArea(zBuyButton);
				attachChild(zBuyButton);

				// Opens the help page. Its x centres it in the dialog plus 2 px.
				zQuestionButton = new Button(0,162, AllTextures.button_round_mini_brown)
				{
					@Override
					protected void onActionDown() { setButtonActual(this); }

					@Override
					protected void onActionUp()
					{
						mPagePopUp.open(true);
					}
				};
				zQuestionButton.setScale(k);
				zQuestionButton.setX(mDialogPopUp.getWidth() / 2 - zQuestionButton.getWidth() / 2 + 2);
				zQuestionButton.attachIcon(-3,-2, AllTextures.icon_Book);
				zQuestionButton.setIconScale(kb);
				mShopScene.registerTouchArea(zQuestionButton);
				attachChild(zQuestionButton);

				// The dress room is anchored at x equal to the dialog width, so it sits just right
				// of the dialog. It starts hidden at scale 0 and appears only for bought items
				// with variations 0 to 2.
				zDressRoom = new Sprite(mDialogPopUp.getWidth(), 0, AllTextures.AditionalWindow, MainActivity._main.getVertexBufferObjectManager());
				Text zHead = new Text(0, -5, AllTextures._myFont_20, Utils.text(R.string.dress_room), MainActivity._main.getVertexBufferObjectManager(), false);
				zHead.setHorizontalAlign(HorizontalAlign.CENTER);
				zHead.setColor(Constants.BROWN_DARK);
				zHead.setScale(0.8f);
				zHead.setX(zDressRoom.getWidth() / 2 - zHead.getWidth() / 2);
				zDressRoom.attachChild(zHead);
				Sprite zFieldForCookie_1 = new Sprite(11, 0, AllTextures.FieldCookie, MainActivity._main.getVertexBufferObjectManager());
				zFieldForCookie_1.setScale(0.8f);
				// On up, the three cloth slots of the oatmeal cookie are scanned for the current
				// item. If the item is absent it is put on and the achievement unlocks; if present
				// it is taken off. Either way personalize redraws using the item's type.
				CookieOatmeal mCookie_1 = new CookieOatmeal()
				{
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
					{
						if(pSceneTouchEvent.isActionUp())
						{

							boolean zPutOn = true;
							for(int i = 0; i < 3; i ++)
								if(mActualShopItem.getItem() == Data.getCloth(i, eCookie.OATMEAL)) { zPutOn = false; break; }
							if(zPutOn)
							{
								AchievementsManager.unlockAchievement(Utils.text(R.string.achievement_unique));
								Data.setCloth(mActualShopItem.getItem(), eCookie.OATMEAL);
								personalize(mActualShopItem.getItem().getType());
							}
							else
							{
								Data.unsetCloth(mActualShopItem.getItem(), eCookie.OATMEAL);
								personalize(mActualShopItem.getItem().getType());
							}
						}
						return false;
					}
				};
				mCookie_1.init(9, 14,null, true);
				zFieldForCookie_1.attachChild(mCookie_1);
				mShopScene.registerTouchArea(mCookie_1);
				zDressRoom.attachChild(zFieldForCookie_1);
				// The chocolate cookie is added only when Data.getDataLevel(2, 1) is above 0. With
				// both cookies the fields sit at y 45 and 130; with only the oatmeal cookie its
				// field is lowered to 66.
				if(Data.getDataLevel(2, 1) > 0)
				{
					Sprite zFieldForCookie_2 = new Sprite(11, 0, AllTextures.FieldCookie, MainActivity._main.getVertexBufferObjectManager());
					zFieldForCookie_2.setScale(0.8f);
					CookieChocolate mCookie_2 = new CookieChocolate()
					{
						@Override
						public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
						{
							if(pSceneTouchEvent.isActionUp())
							{
								boolean zPutOn = true;
								for(int i = 0; i < 3; i ++)
									if(mActualShopItem.getItem() == Data.getCloth(i, eCookie.CHOCOLATE)) { zPutOn = false; break; }
								if(zPutOn)
								{
									AchievementsManager.unlockAchievement(Utils.text(R.string.achievement_unique));
									Data.setCloth(mActualShopItem.getItem(), eCookie.CHOCOLATE);
									personalize(mActualShopItem.getItem().getType());
								}
								else
								{
									Data.unsetCloth(mActualShopItem.getItem(), eCookie.CHOCOLATE);
									personalize(mActualShopItem.getItem().getType());
								}
							}

							return false;
						}
					};
					mCookie_2.init(10, 14,null, true);
					zFieldForCookie_2.attachChild(mCookie_2);
					mShopScene.registerTouchArea(mCookie_2);
					zDressRoom.attachChild(zFieldForCookie_2);
					zFieldForCookie_1.setY(45);
					zFieldForCookie_2.setY(130);
				}
				else
					zFieldForCookie_1.setY(66);

				zDressRoom.setScale(0);
				mDialogPopUp.attachChild(zDressRoom);
			}

			@Override
			protected void onSetVariant(int pVariation)
			{
				if(pVariation < 5)
				{
					zTitleText.changeText(mActualShopItem.getShortName());
					zTitleText.setX(mDialogPopUp.getWidth() / 2 - zTitleText.getWidth() / 2);
					if (mActualShopItem.getItem().isBought())
					{
						switch (pVariation)
						{
							case 0:
							case 1:
							case 2:
								// The dialog is shifted left by half the dress room width so the
								// pair stays centred on x 460. The dialog's left edge is 460 - w/2
								// - d/2, and the pair ends d + w later, giving a midpoint of
								// exactly 460.
								mDialogPopUp.setPosition(460 - mDialogPopUp.getWidth() / 2 - zDressRoom.getWidth() / 2, 240 - mDialogPopUp.getHeight() / 2);
								zBodyText.setText(Utils.text(R.string.equip) + " " + mActualShopItem.getName());

								zDoubleButton.setScale(0);
								zSingleButton.setScale(1);
								zQuestionButton.setScale(0);
								zBuyButton.setScale(0);
								zDressRoom.setScale(1);
								break;
							// Bought items of variation 3 show a description instead of an equip
							// prompt. Only DEVELOPER keeps the question button, which leads to the
							// help page.
							case 3:
								mDialogPopUp.setPosition(460 - mDialogPopUp.getWidth() / 2, 240 - mDialogPopUp.getHeight() / 2);
								switch (mActualShopItem.getItem())
								{
									case ADDSREMOVER:
										zBodyText.setText(Utils.text(R.string.des_addremover));
										zQuestionButton.setScale(0);
										break;
									case DEVELOPER:
										zBodyText.setText(mActualShopItem.getName() + "\n" + Utils.text(R.string.active));
										zQuestionButton.setScale(k);
										break;
									case STRANGEKEY:
										zBodyText.setText(Utils.text(R.string.des_strangekey));
										zQuestionButton.setScale(0);
										break;
								}
								zDoubleButton.setScale(0);
								zSingleButton.setScale(1);
								zBuyButton.setScale(0);
								zDressRoom.setScale(0);
								break;

						}
					}
					else
					{
						mDialogPopUp.setPosition(460 - mDialogPopUp.getWidth() / 2, 240 - mDialogPopUp.getHeight() / 2);
						String zCurrency;
						// One-time items are priced with "*", and every other item, such as a coin
						// bag, with "$". The body becomes the buy prompt, the item name, the cost
						// and the symbol.
						if (mActualShopItem instanceof ShopItemOneTimesBuying)
							zCurrency = "*";
						else
							zCurrency = "$";
						zBodyText.setText(Utils.text(R.string.buy) + "\n" + mActualShopItem.getName() + " " + Utils.text(R.string.buy_for) + " " + mActualShopItem.getCost() + zCurrency + "?");

						zDoubleButton.setScale(1);
						zSingleButton.setScale(0);
						zBuyButton.setScale(k);
						zDressRoom.setScale(0);
						// The question button is shown only for the developer item's purchase
						// prompt.
						if (mActualShopItem.getItem() == eItem.DEVELOPER)
							zQuestionButton.setScale(k);
						else
							zQuestionButton.setScale(0);
					}
				}
				else if (pVariation < 7)
				{
					zTitleText.changeText(Utils.text(R.string.video));
					zTitleText.setX(mDialogPopUp.getWidth() / 2 - zTitleText.getWidth() / 2);
					mDialogPopUp.setPosition(460 - mDialogPopUp.getWidth() / 2, 240 - mDialogPopUp.getHeight() / 2);
					switch (pVariation)
					{
						case 5:
							zBodyText.setText(Utils.text(R.string.video_issues));
							
							zDoubleButton.setScale(0);
							zSingleButton.setScale(1);
							zQuestionButton.setScale(0);
							zBuyButton.setScale(0);
							zDressRoom.setScale(0);
							break;
						case 6:
							// nextInt(2) + 1 grants 1 or 2 credits. The credits are added before
							// the text is built, and the display fades to the new total.
							int coinChange = MainActivity.random.nextInt(2)+1;
							Data.changeCredits(coinChange);
							applyCreditChange();

							zBodyText.setText(Utils.text(R.string.video_reward) + coinChange);

							zDoubleButton.setScale(0);
							zSingleButton.setScale(1);
							zQuestionButton.setScale(0);
							zBuyButton.setScale(0);
							zDressRoom.setScale(0);
							break;
					}
				}

				// Runs after the text is set for every variant, so the body is always centred on
				// the dialog's middle using its new size.
				zBodyText.setPosition(mDialogPopUp.getWidth() / 2 - zBodyText.getWidth() / 2, mDialogPopUp.getHeight() / 2 - zBodyText.getHeight() / 2);
			}
		};
		mDialogPopUp.addContentBlock(zContentPopUp);

		// The dialog starts closed and is only opened later by item touches, the cassette sprite
		// or applyVideoReward.
		mDialogPopUp.close(false);
		mShopScene.attachChild(mDialogPopUp);

		// Page

		mPagePopUp = new PopUp(0, 0, AllTextures.page)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				if(pSceneTouchEvent.isActionUp())
					close(true);
				return false;
			}
			@Override
			protected void onStartOpen()
			{
				mBlockAllTouchLayer = true;
				if(MainActivity._main.isSound()) AllTextures.mPage.play();
			}
			@Override
			protected void onStartClose()
			{
				if(MainActivity._main.isSound()) AllTextures.mPage.play();
			}
			@Override
			protected void onFinishClose()
			{
				mBlockAllTouchLayer = false;
			}
		};
		// Centred on (400, 240), the middle of the camera view that setPreference fixes.
		mPagePopUp.setPosition(400 - mPagePopUp.getWidth()/2, 240 - mPagePopUp.getHeight()/2);

		ContentBlock zContentPagePopUp = new ContentBlock()
		{
			@Override
			protected void onFillContentBlock()
			{
				// Text and pictures are laid out by centre points: the title and first text at x
				// 294, the second text at 483, the developer picture at (625, 182) and the casket
				// picture at (148, 328).
				Text zTitle = new Text(0, 70, AllTextures._myFont_28, Utils.text(R.string.developer_runes_casket), MainActivity._main.getVertexBufferObjectManager());
				zTitle.setScale(0.8f);
				zTitle.setColor(Constants.BROWN);
				zTitle.setX(294 - zTitle.getWidth() / 2);
				attachChild(zTitle);

				Text zBody_1 = new Text(0, 0, AllTextures._myFont_20, Utils.text(R.string.des_developer_part_1), MainActivity._main.getVertexBufferObjectManager());
				zBody_1.setColor(Constants.BROWN_DARK);
				zBody_1.setScale(0.7f);
				zBody_1.setPosition(294 - zBody_1.getWidth()/2, 182 - zBody_1.getHeight()/2);
				attachChild(zBody_1);

				Text zBody_2 = new Text(0, 0, AllTextures._myFont_20, Utils.text(R.string.des_developer_part_2), MainActivity._main.getVertexBufferObjectManager());
				zBody_2.setColor(Constants.BROWN_DARK);
				zBody_2.setScale(0.7f);
				zBody_2.setPosition(483 - zBody_2.getWidth()/2, 328 - zBody_2.getHeight()/2);
				attachChild(zBody_2);

				Sprite zDeveloper = new Sprite(0, 0, AllTextures.drawable_developer, MainActivity._main.getVertexBufferObjectManager(), false);
				zDeveloper.setPosition(625 - zDeveloper.getWidth()/2, 182 - zDeveloper.getHeight()/2);
				attachChild(zDeveloper);

				Sprite zCasket = new Sprite(0, 0, AllTextures.drawable_casket, MainActivity._main.getVertexBufferObjectManager(), false);
				zCasket.setPosition(148 - zCasket.getWidth()/2, 328 - zCasket.getHeight()/2);
				attachChild(zCasket);
			}
		};
		mPagePopUp.addContentBlock(zContentPagePopUp);
		// The page starts closed and is registered as a touch area, so its own onAreaTouched can
		// close it.
		mPagePopUp.close(false);
		mShopScene.registerTouchArea(mPagePopUp);
		mShopScene.attachChild(mPagePopUp);

		// Transitions

		mFieldLight = new FieldLight(0, 0, 1200, 480);
		mShopScene.attachChild(mFieldLight);
	}

	/**
	 * Grid columns are 160 px apart and rows 147 px apart. Centre x is 231 + (posX - 1) * 160 and
	 * centre y is 112 + (posY - 1) * 147, so fractional posX values place items between columns.
	 * The item registers its own touch area and opens the dialog on an unblocked up event.
	 */
	private static ShopItemOneTimesBuying createItem(float posX, int posY, ITiledTextureRegion pTextureRegion, String pShortName, String pFullName, Color pNameColor, eItem pItem)
	{
		ShopItemOneTimesBuying zItem = new ShopItemOneTimesBuying(0, 0, pTextureRegion, pShortName, pFullName, pNameColor, pItem){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{

				if(pSceneTouchEvent.isActionUp() && !mBlockDownTouchLayer && !mBlockAllTouchLayer)
				{
					mActualShopItem = this;
					mDialogPopUp.setContentVariation(getItem().getType().getIndex());
					mDialogPopUp.open(true);
				}

				return false;
			}
		};
		zItem.setShortName(pShortName);
		zItem.setPosition(231 + (posX - 1) * 160 - zItem.getWidth() / 2, (posY - 1) * 147 + 112 - zItem.getHeight() / 2);

		mShopScene.registerTouchArea(zItem);

		return zItem;
	}

	/**
	 * Uses the same grid formula and dialog opening as createItem, for bags whose type and price
	 * come from pItem.
	 */
	private static ShopItemCoinsBag createCoinsBag(float posX, int posY, eItem pItem)
	{
		ShopItemCoinsBag zItem = new ShopItemCoinsBag(0, 0, pItem){

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{

				if(pSceneTouchEvent.isActionUp() && !mBlockDownTouchLayer && !mBlockAllTouchLayer)
				{
					mActualShopItem = this;
					mDialogPopUp.setContentVariation(getItem().getType().getIndex());
					mDialogPopUp.open(true);
				}

				return false;
			}
		};
		zItem.setPosition(231 + (posX - 1) * 160 - zItem.getWidth() / 2, (posY - 1) * 147 + 112 - zItem.getHeight() / 2);

		return zItem;
	}

	/**
	 * Fades the count out over 0.5 s, swaps in the current credits while it is invisible, then
	 * fades it back in over 0.5 s. The value is read from Data when the fade-out ends, not when
	 * this method is called.
	 */
	public static void applyCreditChange()
	{
		mStarCount.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.5f, 1, 0)
		{
			@Override
			protected void onModifierFinished(IEntity pItem)
			{
				super.onModifierFinished(pItem);
				mStarCount.setText("" + Data.getCredits());
			}
		}, new AlphaModifier(0.5f, 0, 1)));
	}
	/**
	 * Shows variation 6, and it is onSetVariant that adds the 1 or 2 credits. Each call therefore
	 * grants one reward.
	 */
	public static void applyVideoReward()
	{
		if(MainActivity._main.isSound()) AllTextures.mEndGame.play();
		mDialogPopUp.setContentVariation(6);
		mDialogPopUp.open(true);
	}
	/**
	 * Goes through goTo, so a back press during a transition or while the page is open does
	 * nothing.
	 */
	public static void back()
	{
		if(fromMenu) goTo(MainMenu.get());
		else goTo(Game.get());
	}
	/**
	 * The spider timer is unregistered first so its callback stops driving the removed spider.
	 * Touch areas are cleared before the children are detached, so no stale area can still receive
	 * touches.
	 */
	public static void unload()
	{
		MainActivity._main.getEngine().unregisterUpdateHandler(mSpiderTimer);

		mShopScene.clearTouchAreas();
		mFieldLight.remove();
		mShopScene.detachChildren();

		mLight = null;
	}
	/**
	 * Called when the shop becomes active. It pins the camera at (400, 240), sets the game state,
	 * starts music if it is enabled, and fades the light overlay in. Clearing mBlockAllTouchLayer
	 * here undoes the block set by a previous goTo.
	 */
	public static void setPreference()
	{
		MainActivity._Camera.setBoundsEnabled(false);
		MainActivity._Camera.setCenterDirect(400f, 240f);

		MainActivity._main.setState(eGameState.SHOP);

		if (MainActivity._main.isMusic())
			AllTextures.mGameTheme.play();

		mBlockAllTouchLayer = false;

		mFieldLight.setLight(0, 1);
		mFieldLight.setNeutral(1);
	}
	/**
	 * Returns the scene created by init, or null if init has not run yet.
	 */
	public static Scene get()
	{
		return mShopScene;
	}

	/**
	 * Only the first call starts a transition. It sets mBlockAllTouchLayer, which also blocks
	 * later calls until load or setPreference clears it, hands the target scene to the light
	 * overlay and fades out the music.
	 */
	public static void goTo(Scene pScene)
	{
		if(mBlockAllTouchLayer == false)
		{
			mBlockAllTouchLayer = true; // All touch area disabled
			mFieldLight.setLight(0.6f, 1f, pScene); // Transition effect

			if(MainActivity._main.isMusic()) FadeOutMusicHandler.register(AllTextures.mGameTheme); // Fade out music
		}
	}
	/**
	 * Must be called before back() is used, so that back returns to the right scene.
	 */
	public static void from(boolean pFromMenu)
	{
		fromMenu = pFromMenu;
	}

	public static void setClickable(boolean pClickable) { }
	/**
	 * Called from the dialog buttons' and the casket's action-down handlers, so the scene's touch
	 * override can release them.
	 */
	public static void setButtonActual(final Button pButton){ mButtonActual = pButton; }
}
