package rallezo.thecookies.Scenes.scenes;

import android.util.Log;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.utils.AsyncTaskLoader;
import rallezo.thecookies.utils.IAsyncCallback;
import rallezo.thecookies.utils.Utils;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

public class Preload
{

	private static Scene	mPreloadScene;
	private static Sprite	mLogo;
	private static Text		mLoadText;
		
	public static Scene load()
	{
		Log.d("MyState", "StartPreload");
		mPreloadScene = new Scene();

		final Rectangle zBackground = new Rectangle(0, 0, 800, 480, MainActivity._main.getVertexBufferObjectManager());
		zBackground.setIgnoreUpdate(true);
		zBackground.setColor(Color.WHITE);
		
		mPreloadScene.attachChild(zBackground);
		
		mLogo = new Sprite(310, 165, AllTextures.PreloadLogo, MainActivity._main.getVertexBufferObjectManager());
		mLogo.setScale(0.375f);
		// Centring uses the unscaled size. The 0.375 scale works about the entity centre, so the
		// logo stays centred on 400.5, 240.
		mLogo.setPosition(400.5f - mLogo.getWidth() / 2, 240 - mLogo.getHeight() / 2);
		mPreloadScene.attachChild(mLogo);
		
		// 15 is the text's maximum character count, which bounds what it can ever display.
		mLoadText = new Text(0, 425, AllTextures._myFont_20, Utils.text(R.string.loading), 15, MainActivity._main.getVertexBufferObjectManager());
		// Pulses forever: 0.6 s fading out and 0.6 s fading in, a 1.2-s cycle, until the entity is
		// detached.
		mLoadText.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.6f, 1, 0), new AlphaModifier(0.6f, 0, 1))));
		mLoadText.setX(400 - mLoadText.getWidth() / 2);
		mLoadText.setColor(Constants.BROWN_DARK);
		mPreloadScene.attachChild(mLoadText);
		
		
		final IAsyncCallback zCallback = new IAsyncCallback()
		{
			@Override
			public void toDo()
			{
				
				// Textures load first because the scene inits build sprites from them.
				// MainMenu.init comes before MainMenu.load.
				AllTextures.onLoadResources();
				
				MainActivity._main.load();
				Transit.init(MainActivity._main);
				Shop.init();
				Settings.init();
				Game.init();
				HeadBand.init();
				Journal.loadJournal();
				MainMenu.init();
				MainMenu.load();
			}
			
			@Override
			public void onComplete()
			{
				Log.d("MyState", "CompleatedPreload");
				
				// Both fade over 0.5 s, but only the text's fade has a finish callback, so it
				// alone drives the switch to the menu.
				mLogo.registerEntityModifier(new AlphaModifier(0.5f, 1, 0));
				mLoadText.registerEntityModifier(new AlphaModifier(0.5f, 1,
																0)
												{
													@Override
													protected void onModifierFinished(final IEntity pItem)
													{
														super.onModifierFinished(pItem);
														MainMenu.setState(MainMenu.MenuState.MAIN);
														MainMenu.setPreference();
														MainActivity._main.getEngine().setScene(MainMenu.get());
														// Clearing is queued to the update thread rather
														// than done inside this modifier callback.
														MainActivity._main.runOnUpdateThread(new Runnable()
														{
															@Override
															public void run()
															{
																mPreloadScene.detachChildren();
																mLogo = null;
																mLoadText = null;
															}
														});
														
													}
												});
			}
		};
		
		// execute returns at once, so the splash scene is returned and shown while loading runs.
		new AsyncTaskLoader().execute(zCallback);
		
		return mPreloadScene;
	}
}
