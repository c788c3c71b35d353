/*
 * Groups items into clothing slots, artifacts, coin bags and misc, with indexes 0 to 5.
 */
package rallezo.thecookies.utils;

public enum eItemType {
    CLOTH_HAT(0),
    CLOTH_EYE(1),
    CLOTH_MOUTH(2),
    ARTIFACT(3),
    BAGOFCOINS(4),
    MISC(5);

    private int mIndex;

    eItemType(int pIndex){
        mIndex = pIndex;
    }

    public int getIndex(){
        return mIndex;
    }
}
