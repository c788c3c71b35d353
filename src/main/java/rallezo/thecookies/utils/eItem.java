/*
 * Defines each shop item by a save index, a cost and a type, and reads or writes its stored state
 * through Data. A stored value above 0 means available and a value of 2 means bought; buying
 * writes 2 through setState.
 */
package rallezo.thecookies.utils;

import rallezo.thecookies.Services.Data;

public enum eItem {
    ADDSREMOVER(0,80,eItemType.ARTIFACT),
    DEVELOPER(1,30,eItemType.ARTIFACT),
    CASKET(2,0,eItemType.ARTIFACT),
    STRANGEKEY(3,0,eItemType.ARTIFACT),

    WINTERHAT(10,15,eItemType.CLOTH_HAT),
    WINTERSCARF(11,20,eItemType.CLOTH_MOUTH),
    REDBANDANA(12,15,eItemType.CLOTH_HAT),
    STRAW(13,20,eItemType.CLOTH_MOUTH),
    HIPPIEBANDANA(14,15,eItemType.CLOTH_HAT),
    HIPPIEGLASSES(15,20,eItemType.CLOTH_EYE),

    /**
     * Coin bags use indexes of 100 and above, so isBought never reports them as bought.
     */
    BAGOFCOINS_10(110,20,eItemType.BAGOFCOINS),
    BAGOFCOINS_30(130,50,eItemType.BAGOFCOINS),
    BAGOFCOINS_100(200,90,eItemType.BAGOFCOINS),
    BAGOFCOINS_300(400,200,eItemType.BAGOFCOINS);

    private int mIndex;
    private int mCost;
    /**
     * Holds the type of every constant, including artifacts and coin bags.
     */
    private eItemType mClothType;

    eItem(int pIndex,int pCost,eItemType pClothType){
        mIndex = pIndex;
        mCost = pCost;
        mClothType = pClothType;
    }

    public int getIndex(){
        return mIndex;
    }

    public int getCost() {
        return mCost;
    }

    public boolean isAvailable(){
        return Data.getDataItem(mIndex)>0;
    }

    public boolean isBought(){
        return mIndex<100 && (Data.getDataItem(mIndex) == 2);
    }

    public eItemType getType() {
        return mClothType;
    }

    public void setState(int pState){
        Data.setDataItem(mIndex,pState);
    }

    public static eItem getByIndex(int pIndex) {
        // Searches all constants in turn and returns null when no item has the index.
        for (final eItem zItem : eItem.values()) {

            if (zItem.getIndex() == pIndex) {
                return zItem;
            }
        }
        return null;
    }

}
