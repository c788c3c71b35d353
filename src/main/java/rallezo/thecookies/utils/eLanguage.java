/*
 * Lists the two language values, RU and ENG.
 */
package rallezo.thecookies.utils;

public enum eLanguage {
   RU,
   ENG;
}
