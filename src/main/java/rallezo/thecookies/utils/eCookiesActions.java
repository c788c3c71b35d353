/*
 * Lists the actions a cookie can play, such as smiling or looking in a direction.
 */
package rallezo.thecookies.utils;

public enum eCookiesActions {
    SMILE_AND_LOOK_UP,
    SMILE_AND_LOOK_CENTRE,
    LOOK_UP,
    LOOK_LEFT,
    LOOK_RIGHT,
    LOOK_CENTRE,
    LOOK_BOTH_SIDE_FAST,
    LOOK_BOTH_SIDE_SLOW,
    LOOK_ON_DIRECT_OF_MOTION
}
