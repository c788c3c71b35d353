/* Stand-in for the phone: starts MainActivity under Robolectric, plays it from typed lines, then leaves it as a player does; keeps the game's private data between starts. */
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowProcess;

import rallezo.thecookies.MainActivity;
import rallezo.thecookies.Scenes.scenes.Transit;

/**
 * Reads "tap X Y", "down X Y", "up X Y" (screen points of the 800x480 view), "back", "wait S"
 * (seconds on Robolectric's clock) and "show" from standard input. The game's private data (its
 * preferences) is kept in target/phone from one run to the next; deleting it begins a new game.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    public static ActivityController<MainActivity> controller;
    private static Scene mShown;
    private static boolean mPlaying;
    private static final File SAVED = new File("target/phone/shared_prefs");

    public static void main(final String[] pArgs) {
        final Result result = new JUnitCore().run(Phone.class);
        for (final Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        mPlaying = true;
        final File data = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs");
        copy(SAVED, data);
        start();
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !ended() && (line = in.readLine()) != null; ) {
            final String[] word = line.trim().split("\\s+");
            switch (word[0]) {
                case "tap": tap(Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
                case "down": touch(MotionEvent.ACTION_DOWN, Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
                case "up": touch(MotionEvent.ACTION_UP, Float.parseFloat(word[1]), Float.parseFloat(word[2])); break;
                case "back": back(); break;
                case "wait": waitSeconds(Float.parseFloat(word[1])); break;
                case "show": System.out.print(show()); break;
                case "": break;
                default: System.out.println("? " + line);
            }
            printStarted();
        }
        if (ended()) {
            System.out.println("== process ended");
        } else {
            leave();
        }
        copy(data, SAVED);
    }

    /** The game called Process.killProcess on itself. */
    private static boolean ended() {
        // On a real phone Process.killProcess ends the process, but under Robolectric it only
        // records the pid as killed, so the play loop checks this to stop reading input and skip
        // leave().
        return ShadowProcess.wasKilled(android.os.Process.myPid());
    }

    private static void copy(final File pFrom, final File pTo) throws IOException {
        final File[] files = pFrom.listFiles();
        pTo.mkdirs();
        for (int i = 0; files != null && i < files.length; i++) {
            Files.copy(files[i].toPath(), new File(pTo, files[i].getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Prints each activity the game started since the last call: action, data and request code. */
    private static void printStarted() {
        final ShadowActivity activity = shadowOf(controller.get());
        for (ShadowActivity.IntentForResult started; (started = activity.getNextStartedActivityForResult()) != null; ) {
            System.out.println("== activity started: " + started.intent.getAction()
                    + (started.intent.getData() != null ? " " + started.intent.getDataString() : "")
                    + (started.requestCode >= 0 ? ", request code " + started.requestCode : ""));
        }
    }

    /** Builds the activity through its lifecycle; AsyncTasks run as main-looper messages, in order. */
    public static MainActivity start() {
        // AsyncTask work is posted to the main looper here instead of running on a background
        // thread, so it only runs when the looper is idled, in the order it was posted.
        ShadowPausedAsyncTask.overrideExecutor(r -> new Handler(Looper.getMainLooper()).post(r));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        mShown = null;
        return controller.get();
    }

    /** The player leaves: pause, stop and destroy, so the game saves. */
    public static void leave() {
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
    }

    public static void waitSeconds(final float pSeconds) {
        // Time passes only on Robolectric's paused clock, idled in steps of at most 100 ms: "wait
        // 0.25" idles 100, 100 and then 50 ms, printing scene changes after each step.
        for (long left = Math.round(pSeconds * 1000); left > 0 && !ended(); left -= 100) {
            ShadowLooper.idleMainLooper(Math.min(100, left), java.util.concurrent.TimeUnit.MILLISECONDS);
            if (mPlaying) {
                printStarted();
            }
            final Scene scene = controller.get().getEngine().getScene();
            if (scene != mShown) {
                mShown = scene;
                System.out.println("== scene " + name(scene) + ", state " + controller.get().getState());
            }
        }
    }

    public static void tap(final float pX, final float pY) {
        touch(MotionEvent.ACTION_DOWN, pX, pY);
        waitSeconds(0.1f);
        touch(MotionEvent.ACTION_UP, pX, pY);
    }

    public static void touch(final int pAction, final float pX, final float pY) {
        final View view = find(controller.get().getWindow().getDecorView());
        // Input points use an 800x480 grid scaled to the view's size, so x 400 on a 1600-wide view
        // becomes 800; a view not yet laid out gets the points unscaled as pixels.
        final float x = view.getWidth() > 0 ? pX * view.getWidth() / 800 : pX;
        final float y = view.getHeight() > 0 ? pY * view.getHeight() / 480 : pY;
        final long now = SystemClock.uptimeMillis();
        final MotionEvent event = MotionEvent.obtain(now, now, pAction, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public static void back() {
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** What the screen would show: the visible entities in drawing order, at screen points. */
    public static String show() {
        final StringBuilder out = new StringBuilder("-- " + name(controller.get().getEngine().getScene()) + "\n");
        final Camera camera = controller.get().getEngine().getCamera();
        show(controller.get().getEngine().getScene(), camera, "", out);
        return out.toString();
    }

    private static void show(final IEntity pEntity, final Camera pCamera, final String pIndent, final StringBuilder pOut) {
        for (int i = 0; i < pEntity.getChildCount(); i++) {
            final IEntity child = pEntity.getChildByIndex(i);
            if (!child.isVisible()) {
                continue;
            }
            String line = pIndent + child.getClass().getName().replaceAll(".*\\.", "");
            if (child instanceof Sprite) {
                line += " " + ((Sprite) child).getTextureRegion().getAssetPath();
            }
            if (child instanceof AnimatedSprite) {
                line += " frame " + ((AnimatedSprite) child).getCurrentTileIndex();
            }
            if (child instanceof Text) {
                line += " \"" + ((Text) child).getText().toString().replace("\n", "\\n") + "\"";
            }
            if (child instanceof IAreaShape) {
                final IAreaShape shape = (IAreaShape) child;
                final float[] centre = shape.getSceneCenterCoordinates();
                line += String.format(" centre (%.0f, %.0f) size %.0fx%.0f", centre[0] - pCamera.getXMin(),
                        centre[1] - pCamera.getYMin(), shape.getWidthScaled(), shape.getHeightScaled());
            } else {
                line += String.format(" at (%.0f, %.0f)", child.getX(), child.getY());
            }
            pOut.append(line).append(child.getAlpha() < 1 ? " alpha " + child.getAlpha() : "").append('\n');
            show(child, pCamera, pIndent + "  ", pOut);
        }
    }

    private static String name(final Scene pScene) {
        if (pScene == null) {
            return "none";
        }
        return pScene == Transit.get() ? "Transit" : pScene.getClass().getName().replaceAll(".*\\.", "");
    }

    private static View find(final View pView) {
        if (pView instanceof RenderSurfaceView) {
            return pView;
        }
        if (pView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
                final View found = find(((ViewGroup) pView).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
