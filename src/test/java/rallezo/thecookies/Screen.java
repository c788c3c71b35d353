package rallezo.thecookies;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Scenes.scenes.Transit;
import rallezo.thecookies.Services.Data;
import rallezo.thecookies.entity.Sprites.Hand;

/** What the tests do on the phone: start the game, reach a level, find, tap and leave what the player sees. */
final class Screen {
    /** The level's buttons in screen points: end panel, side bar, pause menu. */
    static final float[] NEXT = {402, 336}, END_LEVELS = {348, 340}, END_RESTART = {457, 340};
    static final float[] RESTART = {772, 449}, PAUSE = {772, 389};
    static final float[] PLAY = {32, 449}, LEVELS = {32, 369}, SHOP = {32, 309}, MENU = {32, 249};
    static final float[] SOUND = {32, 169}, MUSIC = {32, 109};

    private Screen() {
    }

    /** Saves the given key/value pairs as a former run would have, starts the game and waits for the main menu. */
    static MainActivity start(final Object... pSaved) {
        final SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("MainActivity", 0).edit();
        for (int i = 0; i < pSaved.length; i += 2) {
            if (pSaved[i + 1] instanceof Boolean) {
                editor.putBoolean((String) pSaved[i], (Boolean) pSaved[i + 1]);
            } else if (pSaved[i + 1] instanceof Integer) {
                editor.putInt((String) pSaved[i], (Integer) pSaved[i + 1]);
            } else {
                editor.putString((String) pSaved[i], (String) pSaved[i + 1]);
            }
        }
        editor.commit();
        final MainActivity game = Phone.start();
        Phone.waitSeconds(6);
        return game;
    }

    /** Saved level data: the given cells of scenario 1 then 2 (0 locked, 1-3 stars, 4 open), the rest locked. */
    static String levels(final String pCells) {
        final StringBuilder data = new StringBuilder(pCells);
        while (data.length() < 80) {
            data.append('0');
        }
        return data.toString();
    }

    /** Sets the player's credits as the game changes them. */
    static void credits(final int pCredits) {
        Data.changeCredits(pCredits - Data.getCredits());
    }

    /** From the main menu of a new player: Play, then the chapter intro's play button: level 1-1. */
    static void playFirstLevel() {
        tap(466, 246, 4);
        tap(755, 435, 5);
    }

    /** From the main menu, a player who has won every level before this one and saved here presses Play. */
    static void playLevel(final int pScenario, final int pLevel) {
        for (int i = 1; i < 20 * (pScenario - 1) + pLevel; i++) {
            Data.setDataLevel(1 + (i - 1) / 20, 1 + (i - 1) % 20, 3);
        }
        Data.setDataLevel(pScenario, pLevel, 4);
        MainActivity._main.setScenario(pScenario);
        MainActivity._main.setLevel(pLevel);
        tap(466, 246, 4);
    }

    /** A double tap on an empty corner of the field starts the cookies. */
    static void launch() {
        Phone.tap(725, 465);
        Phone.waitSeconds(0.2f);
        Phone.tap(725, 465);
    }

    /** Lets time pass until pDone holds, at most pSeconds. */
    static void waitUntil(final float pSeconds, final BooleanSupplier pDone) {
        for (int i = 0; i < pSeconds * 10 && !pDone.getAsBoolean(); i++) {
            Phone.waitSeconds(0.1f);
        }
    }

    /** Lets time pass until the level ends (won or lost), at most pSeconds. */
    static void waitForEnd(final float pSeconds) {
        waitUntil(pSeconds, () -> Game.getGamePart() == 2);
        assertEquals(2, Game.getGamePart());
    }

    /** Lets time pass task by task; true if a full-screen ad (the Transit scene) showed meanwhile. */
    static boolean adShowsWithin(final float pSeconds) {
        final long end = SystemClock.uptimeMillis() + Math.round(pSeconds * 1000);
        boolean shown = false;
        while (SystemClock.uptimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
            shown |= Phone.controller.get().getEngine().getScene() == Transit.get();
        }
        return shown;
    }

    /** The banner ad view in the activity's window. */
    static AdView banner() {
        return banner(Phone.controller.get().getWindow().getDecorView());
    }

    private static AdView banner(final View pView) {
        if (pView instanceof AdView) return (AdView) pView;
        if (pView instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
                final AdView found = banner(((ViewGroup) pView).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** Every tip of the level at this alpha (the hand: visible as 1, hidden as 0). */
    static void assertTipsShown(final int pAlpha) {
        for (int i = 0; i < Game.LAYER_TUTORIAL.getChildCount(); i++) {
            final IEntity tip = Game.LAYER_TUTORIAL.getChildByIndex(i);
            assertEquals(pAlpha, tip instanceof Hand ? (tip.isVisible() ? 1 : 0) : tip.getAlpha(), 0.01);
        }
    }

    /**
     * Back to the main menu through the pause menu, so the game scene unloads as it does on a phone; the next
     * Phone.start() in this JVM (same process) then builds levels on clean statics.
     */
    static void leaveGame() {
        if (Phone.controller.get().getEngine().getScene() == Game.get()) {
            if (!Game.isPaused()) {
                Phone.back();
            }
            Phone.waitSeconds(1);
            tap(MENU, 5);
        }
    }

    static void tap(final float pX, final float pY, final float pWait) {
        Phone.tap(pX, pY);
        Phone.waitSeconds(pWait);
    }

    static void tap(final float[] pAt, final float pWait) {
        tap(pAt[0], pAt[1], pWait);
    }

    /** Taps the shape's centre; a button acts 0.15 s after the finger lifts. */
    static void tap(final IAreaShape pShape, final float pWait) {
        final float[] at = onScreen(pShape);
        tap(at[0], at[1], pWait);
    }

    /** The shape's centre in screen points (the camera applied). */
    private static float[] onScreen(final IAreaShape pShape) {
        final Camera camera = Phone.controller.get().getEngine().getCamera();
        final float[] centre = pShape.getSceneCenterCoordinates();
        return new float[] {centre[0] - camera.getXMin(), centre[1] - camera.getYMin()};
    }

    /** Every entity of the scene that pWhich takes, hidden ones too. */
    static List<IEntity> all(final Predicate<IEntity> pWhich) {
        final List<IEntity> found = new ArrayList<>();
        collect(Phone.controller.get().getEngine().getScene(), true, pWhich, found);
        return found;
    }

    /** The visible entities of a type under pRoot (hidden branches are skipped). */
    @SuppressWarnings("unchecked")
    static <T> List<T> shown(final IEntity pRoot, final Class<T> pType) {
        final List<IEntity> found = new ArrayList<>();
        collect(pRoot, false, pType::isInstance, found);
        return (List<T>) (List<?>) found;
    }

    private static void collect(final IEntity pParent, final boolean pHiddenToo, final Predicate<IEntity> pWhich,
            final List<IEntity> pFound) {
        for (int i = 0; i < pParent.getChildCount(); i++) {
            final IEntity child = pParent.getChildByIndex(i);
            if (pHiddenToo || child.isVisible()) {
                if (pWhich.test(child)) pFound.add(child);
                collect(child, pHiddenToo, pWhich, pFound);
            }
        }
    }

    /** The first entity on screen (visible, not see-through, not shrunk to nothing) showing this text or gfx file. */
    static IEntity seen(final String pName) {
        final List<IEntity> found = seenAll(pName);
        return found.isEmpty() ? null : found.get(0);
    }

    /** How many entities on screen show this text or gfx file. */
    static int count(final String pName) {
        return seenAll(pName).size();
    }

    private static List<IEntity> seenAll(final String pName) {
        final List<IEntity> found = new ArrayList<>();
        collect(Phone.controller.get().getEngine().getScene(), false, e -> (says(e, pName) || drawnFrom(e, pName))
                && e.getAlpha() > 0 && onScreenWithSize((IAreaShape) e), found);
        return found;
    }

    /** Has a size and its centre lies on the screen. */
    private static boolean onScreenWithSize(final IAreaShape pShape) {
        final float[] a = pShape.convertLocalToSceneCoordinates(0, 0);
        final float[] b = pShape.convertLocalToSceneCoordinates(pShape.getWidth(), pShape.getHeight());
        final float[] at = onScreen(pShape);
        return Math.abs(b[0] - a[0]) > 1 && at[0] > 0 && at[0] < 800 && at[1] > 0 && at[1] < 480;
    }

    /** A Text showing exactly this. */
    static boolean says(final IEntity pEntity, final String pText) {
        return pEntity instanceof Text && ((Text) pEntity).getText().toString().equals(pText);
    }

    /** A sprite drawn from this gfx file, e.g. "casket.png". */
    static boolean drawnFrom(final IEntity pEntity, final String pAsset) {
        return pEntity instanceof Sprite && ((Sprite) pEntity).getTextureRegion().getAssetPath().endsWith("/" + pAsset);
    }

    /** Every sprite drawn from the gfx file, hidden ones too. */
    static List<IEntity> sprites(final String pAsset) {
        return all(e -> drawnFrom(e, pAsset));
    }

    static Sprite sprite(final String pAsset) {
        final List<IEntity> found = sprites(pAsset);
        return found.isEmpty() ? null : (Sprite) found.get(0);
    }

    static boolean shownText(final String pText) {
        return all(e -> says(e, pText)).stream().anyMatch(Screen::shown);
    }

    /** Visible and not shrunk to nothing, up to the scene. */
    static boolean shown(IEntity pEntity) {
        for (; pEntity != null; pEntity = pEntity.getParent())
            if (!pEntity.isVisible() || pEntity.getScaleX() == 0) return false;
        return true;
    }
}
