package rallezo.thecookies;

import phone.Phone;
import rallezo.thecookies.Scenes.scenes.Game;
import rallezo.thecookies.Services.Data;

/** Ways into a level for the playing tests (win, lose, pause, tips, runes, butterfly). */
final class GamePlay {
    static final float[] NEXT = {402, 336}, END_LEVELS = {348, 340}, END_RESTART = {457, 340};
    static final float[] RESTART = {772, 449}, PAUSE = {772, 389};
    static final float[] PLAY = {32, 449}, LEVELS = {32, 369}, SHOP = {32, 309}, MENU = {32, 249};
    static final float[] SOUND = {32, 169}, MUSIC = {32, 109};

    /** Main menu, Play, the chapter intro's play button: scenario 1 level 1, as a new player. */
    static MainActivity firstLevel() {
        final MainActivity game = Phone.start();
        Phone.waitSeconds(5);
        Phone.tap(466, 246);
        Phone.waitSeconds(4);
        Phone.tap(755, 435);
        Phone.waitSeconds(4);
        return game;
    }

    /** A player who has won every level before this one and saved here presses Play. */
    static MainActivity level(final int pScenario, final int pLevel) {
        final MainActivity game = Phone.start();
        Phone.waitSeconds(5);
        for (int i = 1; i < 20 * (pScenario - 1) + pLevel; i++) {
            Data.setDataLevel(1 + (i - 1) / 20, 1 + (i - 1) % 20, 3);
        }
        Data.setDataLevel(pScenario, pLevel, 4);
        game.setScenario(pScenario);
        game.setLevel(pLevel);
        Phone.tap(466, 246);
        Phone.waitSeconds(4);
        return game;
    }

    /** A double tap on an empty corner of the field starts the cookies. */
    static void launch() {
        Phone.tap(725, 465);
        Phone.waitSeconds(0.2f);
        Phone.tap(725, 465);
    }

    /** Lets time pass until the level ends (won or lost), at most pSeconds. */
    static void waitForEnd(final float pSeconds) {
        for (float t = 0; t < pSeconds && Game.getGamePart() != 2; t += 0.1f) {
            Phone.waitSeconds(0.1f);
        }
        org.junit.Assert.assertEquals(2, Game.getGamePart());
    }

    /**
     * The player goes back to the main menu through the pause menu, so the game scene unloads as it
     * does on a phone; the next Phone.start() in this JVM then builds levels on clean statics.
     */
    static void toMenu() {
        if (Phone.controller.get().getEngine().getScene() == Game.get()) {
            if (!Game.isPaused()) {
                Phone.back();
            }
            Phone.waitSeconds(1);
            tap(MENU);
            Phone.waitSeconds(4);
        }
    }

    static void tap(final float[] pAt) {
        Phone.tap(pAt[0], pAt[1]);
    }
}
