/*
 * Lists the cookie kinds, each with a fixed index: OATMEAL is 0 and CHOCOLATE is 1.
 */
package rallezo.thecookies.utils;

public enum eCookie {
    OATMEAL(0),
    CHOCOLATE(1);

    private int mIndex;

    eCookie(int pIndex) {
        mIndex = pIndex;
    }

    public int getIndex() {
        return mIndex;
    }
}
