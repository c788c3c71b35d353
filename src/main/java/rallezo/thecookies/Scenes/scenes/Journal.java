/*
 * Shows a placeholder screen: loadJournal builds a new scene holding a dark full-screen rectangle
 * with centred "coming soon" text. set rebuilds it and returns it. Releasing a touch anywhere goes
 * back to the game when GameIsOn is set and to the main menu otherwise, then empties the scene. A
 * surface scroll detector that pans the camera vertically and helpers that show chapter entities
 * and toggle their sprites as touch areas are also defined.
 */
package rallezo.thecookies.Scenes.scenes;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.entity.Sprites.fields.FieldOneJournalPage;
import rallezo.thecookies.utils.Utils;
import rallezo.thecookies.utils.eGameState;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.util.color.Color;

public class Journal implements Constants
{
	/**
	 * Replaced by a new Scene on every loadJournal call, so any outside reference to an older
	 * instance goes stale.
	 */
	public static Scene			 JournalScene;
	private static JournalState mJournalState;
	private static Entity		 mHeroesChapter;
	private static Entity		 mItemsChapter;
	private static Entity		 mStatsChapter;
	private static Entity		 mMapChapter;
	private static Text			 mChapterName;
	private static Sprite		 mJournalPage;
	/**
	 * Six slots each; the chapter helpers skip null slots.
	 */
	private static Sprite[]		 mHeroes = new Sprite[6];
	private static Sprite[]		 mItems = new Sprite[6];
	/**
	 * Chooses where a release returns to: Game when true, MainMenu when false.
	 */
	public static Boolean		 GameIsOn = false;
	private static Sprite		 mLeftField;
	private static FieldOneJournalPage mJournalOnePage;
	
	/**
	 * Builds a fresh scene on every call; showing it marks the game state as JOURNAL.
	 */
	public static void loadJournal()
	{
		JournalScene = new Scene()
		{
			// The state is JOURNAL only once the scene is shown, so Back then returns to the menu.
			@Override
			public void setPreference()
			{
				MainActivity._main.setState(eGameState.JOURNAL);
			}
		};
		
		// Full-screen catcher. On release it returns to the game if GameIsOn, otherwise to the
		// menu, then empties the scene. set() builds it again for the next visit.
		final Rectangle zBlack = new Rectangle(0, 0, 800, 480, MainActivity._main.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				// Acts only on release. Returning true for every event also consumes the press and
				// moves, so nothing under the rectangle gets them.
				if (pSceneTouchEvent.isActionUp())
				{
					if (GameIsOn)
					{
						Transit.setScene(Game.get());
					}
					else
					{
						Transit.setScene(MainMenu.get());
					}
					// Empties the scene after the switch has been requested, which is why set must
					// rebuild it before the next visit.
					JournalScene.detachChildren();
					JournalScene.clearTouchAreas();
				}
				
				return true;
			}
		};
		
		zBlack.setColor(0.1f, 0.1f, 0.1f);
		JournalScene.attachChild(zBlack);
		
		final Text zComingSoon = new Text(0, 0, AllTextures._myFont_20, Utils.text(R.string.comingsoon), MainActivity._main.getVertexBufferObjectManager());
		// Centres the text on 400, 240 using its measured size.
		zComingSoon.setPosition(400 - zComingSoon.getWidth() / 2, 240 - zComingSoon.getHeight() / 2);
		zComingSoon.setColor(new Color(1.0f, 0.9686f, 0.8078f));
		// Without this registration the rectangle would draw but never receive touches.
		JournalScene.registerTouchArea(zBlack);
		zBlack.attachChild(zComingSoon);
	}
	
	static ScrollDetector.IScrollDetectorListener	ScrollListner	= new ScrollDetector.IScrollDetectorListener()
														{
															
															@Override
															public void onScrollStarted(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY)
															{
															}
															
															@Override
															public void onScroll(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY)
															{
																// Moves the camera only vertically and opposite to
																// the drag: a 30-px drag down shifts the centre up
																// by 30.
																MainActivity._Camera.offsetCenter(0, -pDistanceY);
																
															}
															
															@Override
															public void onScrollFinished(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY)
															{
															}
														};
	
	static SurfaceScrollDetector	ScrollDetector	= new SurfaceScrollDetector(
																ScrollListner);
	
	static IOnSceneTouchListener	Listner			= new IOnSceneTouchListener()
														{
															
															@Override
															public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pTouchEvent)
															{
																// Forwards every touch to the scroll detector and
																// always reports it handled.
																ScrollDetector.onTouchEvent(pTouchEvent);
																return true;
															}
														};
	
	private static void setHeroesChapter()
	{
		mChapterName.setText("JournalHeroes");
		// Re-centres the title on x 440 after setText, since its width changes with the new text.
		mChapterName.setPosition(440 - mChapterName.getWidth() / 2,
										mChapterName.getY());
		mHeroesChapter.setVisible(true);
		
		for (int i = 0; i < 6; i++)
		{
			if (mHeroes[i] != null)
			{
				JournalScene.registerTouchArea(mHeroes[i]);
			}
		}
	}
	
	private static void unsetHeroesChapter()
	{
		// Mirror of setHeroesChapter: hides the entity and unregisters the same non-null sprites.
		mHeroesChapter.setVisible(false);
		for (int i = 0; i < 6; i++)
		{
			if (mHeroes[i] != null)
			{
				JournalScene.unregisterTouchArea(mHeroes[i]);
			}
		}
	}
	
	private static void setItemsChapter()
	{
		mChapterName.setText("JournalItems");
		mChapterName.setPosition(440 - mChapterName.getWidth() / 2,
										mChapterName.getY());
		mItemsChapter.setVisible(true);
		
		for (int i = 0; i < 6; i++)
		{
			if (mItems[i] != null)
			{
				JournalScene.registerTouchArea(mItems[i]);
			}
		}
	}
	
	private static void unsetItemsChapter()
	{
		mItemsChapter.setVisible(false);
		
		for (int i = 0; i < 6; i++)
		{
			if (mItems[i] != null)
			{
				JournalScene.unregisterTouchArea(mItems[i]);
			}
		}
	}
	
	/**
	 * Always rebuilds, because leaving the screen detaches everything from the previous scene.
	 */
	public static Scene set()
	{
		loadJournal();
		return JournalScene;
	}
	
	public static HUD getHUD()
	{
		return null;
	}
	
	private enum JournalState
	{
		MAP, ITEMS, HEROES, STATS;
	}
}
