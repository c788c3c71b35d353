/*
 * Lists the states the game can be in, from preloading through the menu, game and shop screens.
 */
package rallezo.thecookies.utils;

public enum eGameState {
    PRELOADING,
    LOADING,
    MAIN_MENU,
    GAME,
    JOURNAL,
    SETTINGS,
    SHOP,
    HEADBAND
}
