/*
 * Names the three ad kinds MainActivity loads, shows and checks for.
 */
package rallezo.thecookies;

public enum AdType {
    INTERSTITIAL,
    REWARD_VIDEO,
    BANNER
}
