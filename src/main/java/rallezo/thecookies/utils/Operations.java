/*
 * Decides a purchase: an item costing less than 5000 is paid from credits when they cover its
 * cost, and dearer items are passed to merchant.
 */
package rallezo.thecookies.utils;

import rallezo.thecookies.Services.Data;
import rallezo.thecookies.entity.Sprites.shopitems.IShopItem;

public class Operations {

    public static boolean buy(IShopItem pItem) {
        if (pItem.getItem().getCost() < 5000) {
            if (pItem.getItem().getCost() <= Data.getCredits()) {
                // Example: a cost of 80 with 100 credits deducts 80 and returns true.
                Data.changeCredits(-pItem.getItem().getCost());
                return true;
            } else {
                return false;
            }
        } else {
            return merchant(pItem.getItem());
        }
    }

    public static boolean merchant(eItem pItem) {
        return false;
    }
}
