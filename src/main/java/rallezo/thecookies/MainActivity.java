/*
 * Runs the game's Android activity. It builds the AndEngine options (an 800x480 smooth camera,
 * landscape sensor orientation, music and sound, a 35 fps cap), loads the preload textures and
 * hands the Preload scene to the engine. Around the render surface it lays a medium-rectangle
 * banner and drives interstitial and rewarded video ads. Each full-screen ad saves the current
 * scene, mutes music and shows Transit until its close callback restores both. Game data and
 * settings go to SharedPreferences through save and load, and save on pause is held back until
 * load has run. The back key is routed by the current eGameState, and a GoogleApiClient handles
 * Play Games sign-in and achievements.
 */
package rallezo.thecookies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.example.games.basegameutils.BaseGameUtils;

import java.util.Random;
import java.util.concurrent.CountDownLatch;

import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Scenes.scenes.HeadBand;
import rallezo.thecookies.Scenes.scenes.MainMenu;
import rallezo.thecookies.Scenes.scenes.Preload;
import rallezo.thecookies.Scenes.scenes.Settings;
import rallezo.thecookies.Scenes.scenes.Shop;
import rallezo.thecookies.Scenes.scenes.Transit;
import rallezo.thecookies.Services.AchievementsManager;
import rallezo.thecookies.Services.AllTextures;
import rallezo.thecookies.Services.Constants;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.utils.Utils;
import rallezo.thecookies.utils.eGameState;
import rallezo.thecookies.utils.eItem;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity implements Constants, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Set in onCreateEngineOptions, which AndEngine calls inside super.onCreate, so it is already
     * set before the ad setup in onCreate; showAd reads the engine through it.
     */
    public static MainActivity _main;
    /**
     * Created in onCreateEngineOptions over an 800x480 world, so scene coordinates use that size
     * whatever the screen resolution.
     */
    public static SmoothCamera _Camera;
    public GoogleApiClient mGoogleApiClient;

    public static Random random = new Random();

    public boolean Check = false;
    public boolean mSounded = true;
    public boolean mMusic = true;
    /**
     * Stays true until load runs; while it is true, onPause skips save, so nothing is written
     * before the stored values have been read back.
     */
    public boolean mStart = true;

    /**
     * Pack_Number and Level_Number are persisted under the keys AP and AL, and load defaults both
     * to 1.
     */
    public int Pack_Number = 1;
    public int Level_Number = 1;
    FrameLayout adsLayout;
    private eGameState mState;
    private SharedPreferences mPreference;
    /**
     * These three flags steer onConnectionFailed: a failure is resolved automatically only once,
     * and never again while a resolution is under way.
     */
    private boolean mResolvingConnectionFailure = false;
    private boolean mAutoStartSignInFlow = true;
    private boolean mSignInClicked = false;
    /**
     * Request codes that onActivityResult uses to tell the sign-in result from the achievements
     * screen's result.
     */
    private static int RC_SIGN_IN = 9001;
    private static int RC_ACHIEVEMENTS = 9002;
    private RewardedVideoAd mRewardVideo;
    private AdView mBannerAd;
    public boolean adIsLoad;
    /**
     * Set by onRewarded and read and cleared when the video closes, so each close applies the shop
     * reward at most once.
     */
    private boolean mVideoRewarded;
    /**
     * The scene that was in front before a full-screen ad was shown; both ad close callbacks put
     * it back.
     */
    private Scene mLastScene;
    private InterstitialAd mInterstitialAd;
    private String mLanguage;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so classes from secondary dex files can be loaded before
        // onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to come first: AndEngine builds mEngine there through
        // onCreateEngineOptions and onCreateEngine, and the render surface below needs that
        // engine.
        super.onCreate(savedInstanceState);
        // The client is only built here; the connection starts through connect() or after a
        // successful sign-in result.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .build();

        // The render surface is wrapped in a FrameLayout so the banner can be layered over the
        // game view.
        FrameLayout game = new FrameLayout(this);
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        mRenderSurfaceView.setRenderer(mEngine, this);
        // Asks GL to keep its context across a pause, so textures need not be rebuilt on every
        // resume.
        mRenderSurfaceView.setPreserveEGLContextOnPause(true);
        game.addView(mRenderSurfaceView);

        adsLayout = new FrameLayout(this);

        mRewardVideo = MobileAds.getRewardedVideoAdInstance(this);
        mRewardVideo.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            // Undoes what showAd did before the video: music is restored and the saved scene comes
            // back. The shop reward is given here on close, and only when the video was started
            // from the shop scene and watched to its reward.
            @Override
            public void onRewardedVideoAdClosed() {
                getEngine().getMusicManager().setMasterVolume(1f);
                getEngine().setScene(mLastScene);
                if (mLastScene == Shop.get() && mVideoRewarded)
                    Shop.applyVideoReward();
                mVideoRewarded = false;
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // Only flags the reward; it is applied in onRewardedVideoAdClosed, after the saved
                // scene is back.
                mVideoRewarded = true;
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
            }
        });
        // Loads the first rewarded video at start so one can already be ready when showAd asks for
        // it.
        requestNewAd(AdType.REWARD_VIDEO);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Loads the next interstitial at once so showAd can find one ready next time, then
                // undoes the mute and scene swap that showAd made.
                requestNewAd(AdType.INTERSTITIAL);
                getEngine().getMusicManager().setMasterVolume(1f);
                getEngine().setScene(mLastScene);
            }
        });


        mBannerAd = new AdView(this);
        mBannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
        mBannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // Posted to the UI thread with pShow false, so the banner starts hidden and disabled.
        showAd(AdType.BANNER, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);


        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;


        // Round the screen density down to a standard bucket to size the 300x250 banner in pixels
        float densityFactor = 0;
        double density = getResources().getDisplayMetrics().density;

        // Example: a density of 2.625 falls to the factor 2, giving a banner of 600x500 px; a
        // density below 1.0 leaves the factor at 0.
        if (density >= 4.0) {
            densityFactor = 4;
        } else if (density >= 3.0) {
            densityFactor = 3;
        } else if (density >= 2.0) {
            densityFactor = 2;
        } else if (density >= 1.5) {
            densityFactor = 1.5f;
        } else if (density >= 1.0) {
            densityFactor = 1;
        }

        float bannerWidth = 300 * densityFactor;
        float bannerHeight = 250 * densityFactor;


        // Centres the banner and pushes it right by one twentieth of the width; on a 1920x1080
        // screen with factor 2, the left margin is 96 + (1920-600)/2 = 756 and the top margin is
        // (1080-500)/2 = 290.
        params.setMargins((width / 20) + (width - (int) bannerWidth) / 2, (height - (int) bannerHeight) / 2, 0, 0);


        // Added after the render surface, so the banner is drawn above the game.
        game.addView(mBannerAd, params);
        setContentView(game);
        Log.d("MyState", "onCreated");
    }

    /**
     * Posts the load to the UI thread, where the ad objects are driven, so callers on any thread
     * can request an ad; the result arrives later through the ad listeners.
     */
    public void requestNewAd(final AdType pAdType) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (pAdType) {
                    case REWARD_VIDEO:
                        mRewardVideo.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder()
                                .addTestDevice("YOUR_TEST_DEVICE_ID")
                                .build());
                        break;
                    case BANNER:
                        mBannerAd.loadAd(new AdRequest.Builder()
                                .addTestDevice("YOUR_TEST_DEVICE_ID")
                                .build());
                        break;
                    case INTERSTITIAL:
                        mInterstitialAd.loadAd(new AdRequest.Builder()
                                .addTestDevice("YOUR_TEST_DEVICE_ID")
                                .build());
                        break;
                }
            }
        });
    }

    /**
     * Runs on the UI thread. pShow matters only for the banner. The full-screen cases either show
     * a loaded ad or just request a new one, and in that second case nothing appears on this call.
     */
    public void showAd(final AdType pAdType, final boolean pShow) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (pAdType) {
                    case REWARD_VIDEO:
                        if (mRewardVideo.isLoaded()) {
                            // Order matters for the close callback: the current scene is saved
                            // first, then music is muted and Transit is shown behind the video,
                            // and onRewardedVideoAdClosed reverses all three.
                            mLastScene = MainActivity._main.getEngine().getScene();
                            getEngine().getMusicManager().setMasterVolume(0f);
                            getEngine().setScene(Transit.get());
                            mRewardVideo.show();
                        } else
                            requestNewAd(AdType.REWARD_VIDEO);
                        break;
                    case BANNER:
                        // The banner shows only when pShow is true and ADDSREMOVER has not been
                        // bought; any other case hides and disables it.
                        if (!eItem.ADDSREMOVER.isBought() && pShow) {
                            mBannerAd.setEnabled(true);
                            mBannerAd.setVisibility(View.VISIBLE);
                        } else {
                            mBannerAd.setEnabled(false);
                            mBannerAd.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case INTERSTITIAL:
                        // Unlike the rewarded video, the interstitial is suppressed once
                        // ADDSREMOVER is bought, and then only a new load is requested.
                        if (!eItem.ADDSREMOVER.isBought() && mInterstitialAd.isLoaded()) {
                            mLastScene = MainActivity._main.getEngine().getScene();
                            getEngine().getMusicManager().setMasterVolume(0f);
                            getEngine().setScene(Transit.get());
                            mInterstitialAd.show();
                        } else
                            requestNewAd(AdType.INTERSTITIAL);
                        break;
                }
            }

        });
    }

    /**
     * Same as showAd with pShow true; for the banner this shows it unless ADDSREMOVER is bought.
     */
    public void showAd(final AdType pAdType) {
        this.showAd(pAdType, true);
    }

    /**
     * Reads isLoaded on the UI thread and blocks until that read is done, using the latch as the
     * hand-off. Activity.runOnUiThread runs the task at once when the caller is already on the UI
     * thread, so the latch is counted down before await. For BANNER no case matches, and the last
     * value stored in adIsLoad is returned.
     */
    public boolean adIsLoaded(final AdType pAdType) {
        final CountDownLatch checked = new CountDownLatch(1);
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (pAdType) {
                    case REWARD_VIDEO:
                        adIsLoad = mRewardVideo.isLoaded();
                        break;
                    case INTERSTITIAL:
                        adIsLoad = mInterstitialAd.isLoaded();
                        break;
                }
                checked.countDown();
            }
        });
        try {
            checked.await();
        } catch (InterruptedException e) {
            // On interrupt, the interrupt flag is restored and the method returns whatever
            // adIsLoad held at that moment.
            Thread.currentThread().interrupt();
        }
        return adIsLoad;
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        // This is the first lifecycle call made from super.onCreate, so _main and the LOADING
        // state are set before any other code reads them.
        mState = eGameState.LOADING;
        _main = this;
        // Camera over an 800x480 world, with a maximum velocity of 1500 on both axes and a zoom
        // change speed of 0.
        _Camera = new SmoothCamera(0, 0, 800, 480, 1500, 1500, 0);
        // FillResolutionPolicy stretches that world to fill the whole screen, so the aspect ratio
        // is not kept.
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR,
                new FillResolutionPolicy(), _Camera);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);
        Log.d("MyState", "CreateEngineOptions");
        return engineOptions;
    }

    @Override
    public Engine onCreateEngine(final EngineOptions pEngineOptions) {
        Log.d("MyState", "CreateEngine");
        // Caps engine updates at 35 per second.
        return new LimitedFPSEngine(pEngineOptions, 35);
    }

    @Override
    public void onCreateResources(final IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws java.lang.Exception {
        Log.d("MyState", "CreateResources");
        // Starts from the system locale's language code; setLanguage can replace it later.
        mLanguage = _main.getBaseContext().getResources().getConfiguration().locale.getLanguage();
        // The base paths must be set before AllTextures loads anything, since asset names are
        // resolved against them.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        FontFactory.setAssetBasePath("fonts/");
        AllTextures.onLoadPreloadResources();
        // Only the preload assets are loaded here; the callback lets AndEngine go on to
        // onCreateScene.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    @Override
    public void onCreateScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws java.lang.Exception {
        Log.d("MyState", "onCreateScene");
        // Preload.load() supplies the first scene the engine shows.
        pOnCreateSceneCallback.onCreateSceneFinished(Preload.load());
    }

    @Override
    public void onPopulateScene(final Scene pScene,
                                final IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback)
            throws java.lang.Exception {
        Log.d("MyState", "onPopulateScene");
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("MyState", "onStart");
    }

    @Override
    protected void onPause() {
        if (!mStart) {
            save();
        }
        mRewardVideo.pause(this);
        // The tracks are null until AllTextures has loaded them, so each one is checked before it
        // is paused.
        if (AllTextures.mCamera != null)
            AllTextures.mCamera.pause();

        if (AllTextures.mMenuTheme != null)
            AllTextures.mMenuTheme.pause();

        if (AllTextures.mGameTheme != null)
            AllTextures.mGameTheme.pause();

        super.onPause();
        Log.d("MyState", "onPause");
    }

    @Override
    protected void onResume() {
        mRewardVideo.resume(this);

        // When music is on, each loaded track is played again on resume; with music off they stay
        // paused.
        if (AllTextures.mCamera != null && isMusic())
            AllTextures.mCamera.play();

        if (AllTextures.mMenuTheme != null && isMusic())
            AllTextures.mMenuTheme.play();

        if (AllTextures.mGameTheme != null && isMusic())
            AllTextures.mGameTheme.play();

        super.onResume();
        Log.d("MyState", "onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("MyState", "onStop");
    }

    @Override
    protected void onDestroy() {
        // Releases the ad objects and disconnects the Play Games client before the activity goes
        // away.
        mBannerAd.destroy();
        mRewardVideo.destroy(this);
        mGoogleApiClient.disconnect();
        super.onDestroy();
        Log.d("MyState", "onDestroy");
    }

    @Override
    public void onGameDestroyed() {
        super.onGameDestroyed();
        Log.d("MyState", "onGameDestroy");
    }

    /**
     * The back key is consumed in every state, so it never reaches the default handling that
     * closes the activity; other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Each state listed here has its own back action; states with no case here, such as
            // LOADING, do nothing.
            switch (getState()) {
                case MAIN_MENU:
                    MainMenu.onBackClick();
                    break;
                case GAME:
                    // Back toggles the pause in a running game.
                    if (Game.isPaused())
                        Game.unpause();
                    else
                        Game.pause();
                    break;
                case SHOP:
                    Shop.back();
                    break;
                case SETTINGS:
                    Settings.goTo(MainMenu.get());
                    break;
                case JOURNAL:
                    Transit.setScene(MainMenu.get());
                    break;
                case HEADBAND:
                    HeadBand.back();
                default:
                    break;
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }


    /**
     * Writes settings, progress strings, credits and the current pack and level to this activity's
     * private preferences. commit writes synchronously, so the data is stored before onPause goes
     * on.
     */
    public void save() {
        mPreference = this.getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor zEditor = mPreference.edit();
        zEditor.putBoolean("MUSIC", isMusic());
        zEditor.putBoolean("SOUND", isSound());
        zEditor.putString("DATA", Data.getDataLevel());
        zEditor.putString("RC", Data.getRuneCode());
        zEditor.putString("DATA_I", Data.getDataItems());
        zEditor.putString("CLOTH", Data.getDataCloth());
        zEditor.putString("ACHIEVEMENTS", Data.getDataAchievementsProgress());
        zEditor.putInt("C", Data.getCredits());
        zEditor.putInt("AL", Level_Number);
        zEditor.putInt("AP", Pack_Number);
        zEditor.commit();
        Log.d("MyState", "Saved");
    }

    /**
     * Reads back what save wrote, using defaults built by Utils on a first run, then clears mStart
     * so that onPause starts saving.
     */
    public void load() {
        mPreference = this.getPreferences(MODE_PRIVATE);
        this.setMusic(mPreference.getBoolean("MUSIC", true));
        this.setSound(mPreference.getBoolean("SOUND", true));
        Data.setDataLevel((mPreference.getString("DATA", Utils.fillDataLevelsString())));
        Data.setRuneCode((mPreference.getString("RC", Utils.generateRuneCode())));
        Data.setDataItems(mPreference.getString("DATA_I", Utils.fillDataItemsString()));
        Data.setDataCloth(mPreference.getString("CLOTH", "000000"));
        Data.setDataAchievementsProgress(mPreference.getString("ACHIEVEMENTS", Utils.fillDataAchievementProgressString()));
        // Credits are written to the field directly, while the other values go through setters.
        Data.mCredits = mPreference.getInt("C", 0);
        this.setLevel(mPreference.getInt("AL", 1));
        this.setScenario(mPreference.getInt("AP", 1));
        Log.d("MyState", "Loaded");
        mStart = false;
    }

    public int getScenario() {
        return Pack_Number;
    }

    public void setScenario(final int pScenario) {
        Pack_Number = pScenario;
    }

    public int getLevel() {
        return Level_Number;
    }

    public void setLevel(final int pLevel) {
        Level_Number = pLevel;
    }

    public void setState(final eGameState pState) {
        mState = pState;
    }

    public eGameState getState() {
        return mState;
    }


    public void setSound(final boolean pSounded) {
        mSounded = pSounded;
    }

    public void setMusic(final boolean pMusic) {
        mMusic = pMusic;
    }



    public void setLanguage(final String pLanguage) {
        mLanguage = pLanguage;
    }

    public boolean isSound() {
        return mSounded;
    }

    public boolean isMusic() {
        return mMusic;
    }

    public String getLanguage() {
        return mLanguage;
    }


    /**
     * A successful sign-in result retries connect, and any other sign-in result shows an error
     * dialog. If the achievements screen reports that a reconnect is needed, the client is
     * disconnected.
     */
    @Override
    protected void onActivityResult(int request, int response, Intent data) {
        if (request == RC_SIGN_IN) {
            mSignInClicked = false;
            mResolvingConnectionFailure = false;
            if (response == Activity.RESULT_OK) {
                mGoogleApiClient.connect();
            } else {
                BaseGameUtils.showActivityResultError(this, request, response, 1);
            }
        }
        if (request == RC_ACHIEVEMENTS) {
            if (response == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
                mGoogleApiClient.disconnect();
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Play Games is marked available in the main menu only when that menu is the current state
        // at the moment of connection.
        if (mState == eGameState.MAIN_MENU)
            MainMenu.setPlayGamesAvailable(true);
        // Achievements are synchronised on every successful connection.
        AchievementsManager.synchronizeAchievements();
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // While a resolution is in progress, further failures are ignored.
        if (mResolvingConnectionFailure)
            return;
        // A failure is resolved automatically only the first time, or after a sign-in click;
        // mAutoStartSignInFlow is cleared so that later failures wait for a click.
        if (mSignInClicked || mAutoStartSignInFlow) {
            mAutoStartSignInFlow = false;
            mSignInClicked = false;
            mResolvingConnectionFailure = true;
            // If BaseGameUtils could not start a resolution, the flag is cleared so that a later
            // failure can try again.
            if (!BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient, connectionResult,
                    RC_SIGN_IN, "HZ")) {
                mResolvingConnectionFailure = false;
            }
        }
    }

    public boolean isConnected() {
        return mGoogleApiClient.isConnected();
    }

    public void connect() {
        mGoogleApiClient.connect();
    }

    public void openAchievements() {
        // The achievements screen reports back to onActivityResult with RC_ACHIEVEMENTS.
        startActivityForResult(Games.Achievements.getAchievementsIntent(mGoogleApiClient), RC_ACHIEVEMENTS);
    }

}
