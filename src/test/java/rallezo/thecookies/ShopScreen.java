package rallezo.thecookies;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

import phone.Phone;
import rallezo.thecookies.Services.Data;

/** What the shop tests look at and tap on the current screen. */
final class ShopScreen {
    static MainActivity start() {
        final MainActivity game = Phone.start();
        Phone.waitSeconds(5);
        return game;
    }

    /** Sets the player's credits as the game changes them. */
    static void credits(final int pCredits) {
        Data.changeCredits(pCredits - Data.getCredits());
    }

    /** Menu, Play, the chapter's play button: level 1-1 of a fresh game. */
    static void playFirstLevel() {
        tap(466, 246, 3);
        tap(755, 435, 5);
    }

    static void tap(final float pX, final float pY, final float pWait) {
        Phone.tap(pX, pY);
        Phone.waitSeconds(pWait);
    }

    /** Taps the entity's centre; a button acts 0.15 s after the finger lifts. */
    static void tap(final IAreaShape pShape) {
        final Camera camera = Phone.controller.get().getEngine().getCamera();
        final float[] centre = pShape.getSceneCenterCoordinates();
        tap(centre[0] - camera.getXMin(), centre[1] - camera.getYMin(), 0.4f);
    }

    static List<IEntity> all(final Predicate<IEntity> pWhich) {
        final List<IEntity> found = new ArrayList<>();
        collect(Phone.controller.get().getEngine().getScene(), pWhich, found);
        return found;
    }

    private static void collect(final IEntity pEntity, final Predicate<IEntity> pWhich, final List<IEntity> pFound) {
        for (int i = 0; i < pEntity.getChildCount(); i++) {
            final IEntity child = pEntity.getChildByIndex(i);
            if (pWhich.test(child)) pFound.add(child);
            collect(child, pWhich, pFound);
        }
    }

    /** Every sprite drawn from the asset, e.g. "casket.png". */
    static List<IEntity> sprites(final String pAsset) {
        return all(e -> e instanceof Sprite && ((Sprite) e).getTextureRegion().getAssetPath().endsWith("/" + pAsset));
    }

    static Sprite sprite(final String pAsset) {
        final List<IEntity> found = sprites(pAsset);
        return found.isEmpty() ? null : (Sprite) found.get(0);
    }

    static boolean shownText(final String pText) {
        for (final IEntity e : all(e -> e instanceof Text && ((Text) e).getText().toString().equals(pText)))
            if (shown(e)) return true;
        return false;
    }

    /** Visible and not shrunk to nothing, up to the scene. */
    static boolean shown(IEntity pEntity) {
        for (; pEntity != null; pEntity = pEntity.getParent())
            if (!pEntity.isVisible() || pEntity.getScaleX() == 0) return false;
        return true;
    }
}
