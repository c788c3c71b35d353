package rallezo.thecookies;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.IAreaShape;

import phone.Phone;
import rallezo.thecookies.Services.Data;

/** Helpers of the level-playing tests: start a level as the player does, find what is shown. */
final class LevelPlay {
    /** Opens the levels up to pLevel as saved results would, picks the level and taps Play. */
    static MainActivity play(final int pScenario, final int pLevel) {
        final MainActivity game = Phone.start();
        Phone.waitSeconds(5);
        for (int s = 1; s <= pScenario; s++) {
            for (int l = 1; l <= (s < pScenario ? 20 : pLevel); l++) {
                Data.setDataLevel(s, l, 1);
            }
        }
        game.setScenario(pScenario);
        game.setLevel(pLevel);
        Phone.tap(466, 246);
        Phone.waitSeconds(4);
        return game;
    }

    /** Two taps on the field, as a player starts the cookies. */
    static void doubleTap() {
        Phone.tap(400, 300);
        Phone.waitSeconds(0.2f);
        Phone.tap(400, 300);
    }

    /** The visible entities of a type under pRoot (hidden branches are skipped). */
    static <T> List<T> shown(final IEntity pRoot, final Class<T> pType) {
        final List<T> found = new ArrayList<>();
        for (int i = 0; i < pRoot.getChildCount(); i++) {
            final IEntity child = pRoot.getChildByIndex(i);
            if (child.isVisible()) {
                if (pType.isInstance(child)) {
                    found.add(pType.cast(child));
                }
                found.addAll(shown(child, pType));
            }
        }
        return found;
    }

    /** Taps the centre of a shape (the game field is shown unshifted: scene = screen points). */
    static void tap(final IAreaShape pShape) {
        final float[] c = pShape.getSceneCenterCoordinates();
        Phone.tap(c[0], c[1]);
    }
}
