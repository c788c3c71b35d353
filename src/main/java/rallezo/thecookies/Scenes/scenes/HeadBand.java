/*
 * Builds and runs a chapter intro screen that ends by moving to the game or to the level menu.
 * init creates one Scene whose lifecycle hooks call load, unload and setPreference, and set stores
 * the destination in mNextScene before returning that scene. load uses the scenario number to
 * choose the texts, image and pan range, then builds a panning background layer, a static overlay
 * layer and a full-screen FieldLight. The light's action callback starts the projector effect and
 * pan for code 0 and switches scene for code 1. All state is static and shared, so init must run
 * before load, and unload empties the layers again.
 */
package rallezo.thecookies.Scenes.scenes;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.entity.Sprites.buttons.Button;
import rallezo.thecookies.entity.Sprites.light.FieldLight;
import rallezo.thecookies.entity.text.OutlineText;
import rallezo.thecookies.utils.Utils;
import rallezo.thecookies.utils.eGameState;
import rallezo.thecookies.utils.handler.FadeOutMusicHandler;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.HorizontalAlign;

public class HeadBand
{
	/**
	 * Last button pressed, stored by the button's onActionDown. The scene-level touch handler
	 * resets it, and unload clears it.
	 */
	private static Button				mButtonActual;
	/**
	 * The single scene created by init and returned by set. It is reused across visits while load
	 * rebuilds its children.
	 */
	private static Scene				Background;
	private static Entity				mDynamicLayer;
	private static Entity				mStaticLayer;
	private static FieldLight			mGlobalLight;
	private static Rectangle			mShadowedRectangle;
	private static Sprite				mShadowedFrame;
	private static boolean				onProjectorLight;
	/**
	 * Pan range of the dynamic layer in x, set per scenario in load and used by the 34-second
	 * MoveXModifier in the light's action 0.
	 */
	private static float				mDynamicLayerStart;
	private static float				mDynamicLayerFinish;
	/**
	 * Destination recorded by set. GAME leads to Game, and any other value leads to MainMenu in
	 * the LEVELS state.
	 */
	private static eGameState			mNextScene;
	
	public static void init()
	{
		Background = new Scene()
		{
			@Override
			public boolean onSceneTouchEvent(final TouchEvent pTouchEvent)
			{
				// Runs before the touch areas see the event. Any press clears the last button's
				// click flag, and any release anywhere on the scene calls unpush on it.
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
			
			@Override
			public void loadIt()
			{
				HeadBand.load();
				
			}
			
			@Override
			public void unloadIt()
			{
				HeadBand.unload();
				
			}
			
			@Override
			public void unloadResources()
			{
				// Frees what AllTextures.loadHeadBand loaded at the start of load.
				AllTextures.unloadHeadBand();
				
			}
			
			@Override
			public void setPreference()
			{
				HeadBand.setPreference();
			}
		};
	}
	
	public static void load()
	{
		AllTextures.loadHeadBand();
		String zChaperName = null;
		String zChapterText = null;
		String zChapterNumber = null;
		String zDownText = null;
		TextureRegion zImg = null;
		// Scenario 1 pans from x 0 to -450 and scenario 2 from -450 to -750. For any other value
		// the texts and image stay null and the pan range keeps whatever an earlier load stored.
		switch (MainActivity._main.getScenario())
		{
			case 1:
				mDynamicLayerStart = 0;
				mDynamicLayerFinish = -450;
				zChaperName = Utils.text(R.string.beige_mill);
				zChapterText = Utils.text(R.string.oatmeal_stars_butterfly);
				zChapterNumber = "I";
				zImg = AllTextures.headband_oatmeal;
				zDownText = Utils.text(R.string.way_start);
				break;
			case 2:
				mDynamicLayerStart = -450;
				mDynamicLayerFinish = -750;
				zChaperName = Utils.text(R.string.green_mill);
				zChapterText = Utils.text(R.string.chocolate_keys_platforms);
				zChapterNumber = "II";
				zImg = AllTextures.headband_chocolate;
				zDownText = Utils.text(R.string.new_heroes);
				break;
			default:
				break;
		}
		// Attach order sets draw order: the panning picture is at the back, the overlay is above
		// it, and the 800x480 light is on top.
		Background.attachChild(mDynamicLayer = new Entity());
		Background.attachChild(mStaticLayer = new Entity());
		Background.attachChild(mGlobalLight = new FieldLight(0, 0, 800, 480)
		{
			@Override
			protected void action(final int pAction)
			{
				switch (pAction)
				{
					// Turns the projector on and pans the background over 34 seconds. For scenario
					// 1 that is 450 px, about 13 px per second.
					case 0:
						switchProjector(true);
						mDynamicLayer.registerEntityModifier(new MoveXModifier(34, mDynamicLayerStart, mDynamicLayerFinish));
						break;
					// Same destination rule as back and the play button: GAME goes to Game, and
					// anything else goes to MainMenu, then sets LEVELS.
					case 1:
						if (mNextScene == eGameState.GAME)
						{
							Transit.setScene(Game.get());
						}
						else
						{
							Transit.setScene(MainMenu.get());
							MainMenu.setState(MainMenu.MenuState.LEVELS);
						}
						break;
				}
			}
		});
		
		// Sits on the dynamic layer, so this picture is what the pan moves.
		final Sprite zBackWorld = new Sprite(0, 0, AllTextures.Preview, MainActivity._main.getVertexBufferObjectManager());
		zBackWorld.setIgnoreUpdate(true);
		mDynamicLayer.attachChild(zBackWorld);
		
		final OutlineText zName = new OutlineText(40, 40, AllTextures._myFont_28, AllTextures._myFont_29, zChaperName);
		zName.setOutlineColor(Constants.BROWN_DARK);
		zName.setHorizontalAlign(HorizontalAlign.CENTER);
		zName.setScale(.8f);
		mStaticLayer.attachChild(zName);
		
		final Sprite zPergament = new Sprite(479, 29, AllTextures.Pergament, MainActivity._main.getVertexBufferObjectManager(), false);
		zPergament.setScaleX(1.05f);
		zPergament.setIgnoreUpdate(true);
		mStaticLayer.attachChild(zPergament);
		
		final Text zText_Head = new Text(0, 0, AllTextures._myFont_20, Utils.text(R.string.Chapter) + " " + zChapterNumber + "\n*", MainActivity._main.getVertexBufferObjectManager());
		// Every pergament item is centred on the column x = 464 + pergamentWidth/2. For example,
		// with a 300-px pergament and a 100-px text, x = 464 + 150 - 50 = 564.
		zText_Head.setPosition(464 + zPergament.getWidth() / 2 - zText_Head.getWidth() / 2, 65);
		zText_Head.setColor(Constants.BROWN_DARK);
		zText_Head.setHorizontalAlign(HorizontalAlign.CENTER);
		mStaticLayer.attachChild(zText_Head);
		
		final Text zText = new Text(0, 0, AllTextures._myFont_20, zChapterText, MainActivity._main.getVertexBufferObjectManager());
		// The vertical centre is placed at 164 by subtracting half the height. The later 0.75
		// scale works about the entity centre, so the centring still holds.
		zText.setPosition(464 + zPergament.getWidth() / 2 - zText.getWidth() / 2, 164 - zText.getHeight() / 2);
		zText.setColor(Constants.BROWN_DARK);
		zText.setScale(.75f);
		zText.setHorizontalAlign(HorizontalAlign.CENTER);
		mStaticLayer.attachChild(zText);
		
		final Sprite zImage = new Sprite(0, 0, zImg, MainActivity._main.getVertexBufferObjectManager());
		// Same column, centred vertically at 270, with the texts at 164 and 382 above and below
		// it.
		zImage.setPosition(464 + zPergament.getWidth() / 2 - zImage.getWidth() / 2, 270 - zImage.getHeight() / 2);
		zImage.setScale(Constants.k);
		mStaticLayer.attachChild(zImage);
		
		final Text zTextDown = new Text(0, 0, AllTextures._myFont_20, zDownText, MainActivity._main.getVertexBufferObjectManager());
		zTextDown.setPosition(464 + zPergament.getWidth() / 2 - zTextDown.getWidth() / 2, 382 - zTextDown.getHeight() / 2);
		zTextDown.setColor(Constants.BROWN_DARK);
		zTextDown.setScale(.75f);
		zTextDown.setHorizontalAlign(HorizontalAlign.CENTER);
		mStaticLayer.attachChild(zTextDown);
		
		final Sprite zPergamentDown = new Sprite(479, 384, AllTextures.PergamentDown, MainActivity._main.getVertexBufferObjectManager(), false);
		zPergamentDown.setIgnoreUpdate(true);
		zPergamentDown.setScaleX(1.05f);
		mStaticLayer.attachChild(zPergamentDown);
		
		// The cinema frame and the 15%-alpha black rectangle over y 26..453 are the two looks that
		// switchProjector toggles between.
		mShadowedFrame = new Sprite(0, 26, AllTextures.effect_cinema_frame, MainActivity._main.getVertexBufferObjectManager(), false);
		mStaticLayer.attachChild(mShadowedFrame);
		
		mShadowedRectangle = new Rectangle(0, 26, 800, 427, MainActivity._main.getVertexBufferObjectManager());
		mShadowedRectangle.setColor(0, 0, 0, .15f);
		mStaticLayer.attachChild(mShadowedRectangle);
		
		// Needs both shade entities to exist first. It starts the screen in its static look:
		// rectangle shown, frame hidden, and no flicker loop.
		switchProjector(false);
		
		final Sprite zFog = new Sprite(17, 363, AllTextures.Fog_2, MainActivity._main.getVertexBufferObjectManager(), false);
		mStaticLayer.attachChild(zFog);
		
		final Button zButtonPlay = new Button(715, 395, AllTextures.button_round_sepia)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// Returns true whatever super reports, so the touch is always taken as handled.
				super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				return true;
			};
			
			@Override
			protected void onActionDown()
			{
				// Lets the scene's own touch handler reset this button on later presses and
				// releases.
				mButtonActual = this;
			};
			
			@Override
			protected void onActionUp()
			{
				// Stops the flicker and fades the sound before goTo. Only the non-GAME path also
				// sets the menu's LEVELS state at this point.
				switchProjector(false);
				
				if (mNextScene == eGameState.GAME)
				{
					goTo();
				}
				else
				{
					goTo();
					MainMenu.setState(MainMenu.MenuState.LEVELS);
				}
			}
		};
		zButtonPlay.attachIcon(0, 0, AllTextures.IconPlay);
		// Registering on Background makes the button receive touches, and attaching it to the
		// overlay draws it. unload undoes both.
		Background.registerTouchArea(zButtonPlay);
		mStaticLayer.attachChild(zButtonPlay);
	}
	
	/**
	 * On: plays the projector sound if music is enabled and starts an endless flicker between
	 * frame and rectangle. Off: fades that sound, stops the flicker and leaves the rectangle
	 * shown.
	 */
	private static void switchProjector(final boolean on)
	{
		if (on)
		{
			if (MainActivity._main.isMusic())
			{
				AllTextures.mCamera.play();
			}
			
			// The frame starts out visible. In each 8.85-s loop it is shown for 3 + 5 + 0.2 = 8.2
			// s and hidden for 0.2 + 0.3 + 0.15 = 0.65 s.
			mShadowedRectangle.setVisible(false);
			mShadowedFrame.setVisible(true);
			// Zero-distance move modifiers act as timers for the projector flicker
			mShadowedRectangle.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(3.f, 0, 0)
			{
				@Override
				protected void onModifierFinished(final IEntity pItem)
				{
					super.onModifierFinished(pItem);
					mShadowedFrame.setVisible(false);
					mShadowedRectangle.setVisible(true);
				}
			}, new MoveXModifier(0.2f, 0, 0)
			{
				@Override
				protected void onModifierFinished(final IEntity pItem)
				{
					super.onModifierFinished(pItem);
					mShadowedFrame.setVisible(true);
					mShadowedRectangle.setVisible(false);
				}
			}, new MoveXModifier(5.f, 0, 0)
			{
				@Override
				protected void onModifierFinished(final IEntity pItem)
				{
					super.onModifierFinished(pItem);
					mShadowedFrame.setVisible(false);
					mShadowedRectangle.setVisible(true);
				}
			}, new MoveXModifier(0.3f, 0, 0)
			{
				@Override
				protected void onModifierFinished(final IEntity pItem)
				{
					super.onModifierFinished(pItem);
					mShadowedFrame.setVisible(true);
					mShadowedRectangle.setVisible(false);
				}
			}, new MoveXModifier(0.2f, 0, 0)
			{
				@Override
				protected void onModifierFinished(final IEntity pItem)
				{
					super.onModifierFinished(pItem);
					mShadowedFrame.setVisible(false);
					mShadowedRectangle.setVisible(true);
				}
			}, new MoveXModifier(0.15f, 0, 0)
			{
				@Override
				protected void onModifierFinished(final IEntity pItem)
				{
					super.onModifierFinished(pItem);
					mShadowedFrame.setVisible(true);
					mShadowedRectangle.setVisible(false);
				}
			})));
		}
		else
		{
			// Only fades the sound if it is still playing, so turning off twice does no harm.
			if (AllTextures.mCamera.isPlaying())
			{
				FadeOutMusicHandler.register(AllTextures.mCamera);
			}
			
			// Removes the flicker loop. Without this, the loop would keep toggling visibility
			// after the projector is switched off.
			if (mShadowedRectangle.getEntityModifierCount() != 0)
			{
				mShadowedRectangle.clearEntityModifiers();
			}
			
			mShadowedFrame.setVisible(false);
			mShadowedRectangle.setVisible(true);
		}
	}
	
	/**
	 * Must be called before the light's action 1 or the play button runs, since both read
	 * mNextScene.
	 */
	public static Scene set(final eGameState pNextScene)
	{
		mNextScene = pNextScene;
		return Background;
	}
	
	/**
	 * Detaches everything, including the light, and drops the layer and shade references.
	 * Background and mGlobalLight stay set, so a later load can rebuild on the same scene.
	 */
	public static void unload()
	{
		mDynamicLayer.detachChildren();
		mStaticLayer.detachChildren();
		Background.detachChildren();
		Background.clearTouchAreas();
		
		mButtonActual = null;
		mStaticLayer = null;
		mDynamicLayer = null;
		mShadowedRectangle = null;
		mShadowedFrame = null;
	}
	
	/**
	 * Both branches return to the main menu. Only when the destination was not GAME is the menu
	 * also put in its LEVELS state.
	 */
	public static void back()
	{
		if (mNextScene == eGameState.GAME)
		{
			Transit.setScene(MainMenu.get());
		}
		else
		{
			Transit.setScene(MainMenu.get());
			MainMenu.setState(MainMenu.MenuState.LEVELS);
		}
	}
	
	/**
	 * Only passes 1, 1, 1 to the light's setLight. Scene switching is coded in the light's action
	 * callback for code 1, not here.
	 */
	public static void goTo()
	{
		mGlobalLight.setLight(1f, 1f, 1);
	}
	
	public static void setPreference()
	{
		// Marks the state as HEADBAND once the scene is shown, then centres the camera at 400,
		// 240, the middle of the 800x480 layout.
		MainActivity._main.setState(eGameState.HEADBAND);
		
		mGlobalLight.setLight(0, 1);
		mGlobalLight.setNeutral(0.6f, 0);
		
		MainActivity._Camera.setCenterDirect(400, 240);
	}
}
