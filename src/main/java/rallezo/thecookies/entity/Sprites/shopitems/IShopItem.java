/*
 * Contract for shop entries: animated show and hide, purchase, item identity, names and price.
 */
package rallezo.thecookies.entity.Sprites.shopitems;

import rallezo.thecookies.utils.eItem;

public interface IShopItem {
    void open();

    void close();

    void buy();

    eItem getItem();

    String getName();

    String getShortName();

    int getCost();
}
