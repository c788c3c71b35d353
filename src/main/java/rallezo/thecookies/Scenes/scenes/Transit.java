package rallezo.thecookies.Scenes.scenes;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.R;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.utils.AsyncTaskLoader;
import rallezo.thecookies.utils.IAsyncCallback;
import rallezo.thecookies.utils.Utils;
import rallezo.thecookies.utils.eGameState;
import rallezo.thecookies.utils.handler.MusicEffectList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

public class Transit implements Constants {
	
	/**
	 * Built once by init and shown between every two scenes; it is also returned by get.
	 */
	public static Scene mLoadScene;
	private static Text mLoadText;
	
	/**
	 * Activity given to init, whose engine setScene uses to switch scenes.
	 */
	private static MainActivity core;
	
	public static void init(MainActivity base) {
	    core = base;

        mLoadScene = new Scene(); {
            Rectangle zBackground = new Rectangle(0, 0, 800, 480, MainActivity._main.getVertexBufferObjectManager());
            zBackground.setColor(Color.WHITE);

            // The Text has room for only 15 characters, so the loading string plus up to three
            // dots must fit within that.
            mLoadText = new Text(625f, 435f, AllTextures._myFont_20, Utils.text(R.string.loading), 15, MainActivity._main.getVertexBufferObjectManager());
            mLoadText.setColor(BROWN_DARK);

            Sprite zMealLogo = new Sprite(723f, 390f, AllTextures.MealLogo, MainActivity._main.getVertexBufferObjectManager());

            mLoadScene.attachChild(zBackground);
            mLoadScene.attachChild(mLoadText);
            mLoadScene.attachChild(zMealLogo);
        }
	}

	public static void setScene(final Scene pScene) {
	    MainActivity._main.setState(eGameState.LOADING);
        // Read before the switch below, because after setScene(mLoadScene) the engine would return
        // the loading scene instead.
        final Scene zLastScene = MainActivity._main.getEngine().getScene();

		// Centres the camera on the middle of the 800x480 white background, so it fills the view
		// wherever the last scene had scrolled.
		MainActivity._Camera.setCenterDirect(400, 240);
		core.getEngine().setScene(mLoadScene);
        // Stops the old scene's updates while it is torn down.
        zLastScene.setIgnoreUpdate(true);

        IAsyncCallback zCallback = new IAsyncCallback() {
            @Override
            public void toDo() {
                mLoadText.setText(Utils.text(R.string.loading));
                // Centres the text on x = 656; for example, a width of 100 puts its left edge at
                // 606.
                mLoadText.setX(656 - mLoadText.getWidth()/2);

                // Clearing the effects and unloadIt are queued to the engine's update thread
                // rather than run in this callback.
                MainActivity._main.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        MusicEffectList.clear();
                        zLastScene.unloadIt();
                    }
                });

                mLoadText.setText(Utils.text(R.string.loading) + ".");
                zLastScene.unloadResources();
                mLoadText.setText(Utils.text(R.string.loading) + "..");

                pScene.loadIt();
                // Turns updates back on, since a scene that was left through this method had them
                // turned off.
                pScene.setIgnoreUpdate(false);

                mLoadText.setText(Utils.text(R.string.loading) + "...");
            }

            @Override
            public void onComplete() {
                core.getEngine().setScene(pScene);
                // The new scene is shown first, then setPreference is called on it.
                pScene.setPreference();
            }
        };
        new AsyncTaskLoader().execute(zCallback);
	}
	
	
	 public static Scene get() { 
		 return mLoadScene; 
	}
	
}
