package rallezo.thecookies;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;

/** Test helper for the menus: a start with saved progress, and what the player sees on the screen. */
final class MenuScreen {
    private MenuScreen() {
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

    /** The first entity on screen (visible, not see-through, not shrunk to nothing) showing this text or gfx file. */
    static IEntity seen(final String pName) {
        final List<IEntity> found = all(pName);
        return found.isEmpty() ? null : found.get(0);
    }

    /** How many entities on screen show this text or gfx file. */
    static int count(final String pName) {
        return all(pName).size();
    }

    private static List<IEntity> all(final String pName) {
        final List<IEntity> found = new ArrayList<>();
        collect(Phone.controller.get().getEngine().getScene(), pName, found);
        return found;
    }

    private static void collect(final IEntity pParent, final String pName, final List<IEntity> pFound) {
        for (int i = 0; i < pParent.getChildCount(); i++) {
            final IEntity child = pParent.getChildByIndex(i);
            if (!child.isVisible()) {
                continue;
            }
            final boolean named = child instanceof Text ? pName.equals(((Text) child).getText().toString())
                    : child instanceof Sprite && ("gfx/" + pName).equals(((Sprite) child).getTextureRegion().getAssetPath());
            if (named && child.getAlpha() > 0 && centre(child) != null) {
                pFound.add(child);
            }
            collect(child, pName, pFound);
        }
    }

    /** The entity's centre in screen points, or null when it is off screen or has no size. */
    static float[] centre(final IEntity pEntity) {
        final IAreaShape shape = (IAreaShape) pEntity;
        final float[] a = shape.convertLocalToSceneCoordinates(0, 0);
        final float[] b = shape.convertLocalToSceneCoordinates(shape.getWidth(), shape.getHeight());
        final Camera camera = Phone.controller.get().getEngine().getCamera();
        final float x = (a[0] + b[0]) / 2 - camera.getXMin();
        final float y = (a[1] + b[1]) / 2 - camera.getYMin();
        return Math.abs(b[0] - a[0]) > 1 && x > 0 && x < 800 && y > 0 && y < 480 ? new float[] {x, y} : null;
    }

    /** Taps the centre of what shows this text or gfx file; fails when nothing does. */
    static void tap(final String pName) {
        final IEntity entity = seen(pName);
        if (entity == null) {
            throw new AssertionError("not on screen: " + pName + "\n" + Phone.show());
        }
        final float[] at = centre(entity);
        Phone.tap(at[0], at[1]);
    }

    /**
     * Back to the menu through the pause menu. The game keeps its level objects in statics, and the next test's
     * activity (same process) would trip over them if this one were left in the game.
     */
    static void leaveGame() {
        Phone.back();
        Phone.waitSeconds(2);
        Phone.tap(32, 249);
        Phone.waitSeconds(5);
    }
}
