/*
 * Bundles an item, its order and the cinemas it applies to.
 */
package com.taobao.movie.android.integration.product.model;

import java.util.ArrayList;

public class ItemDetail {
    public ItemMo item;
    public ItemOrderMo itemOrder;
    public ArrayList<MyCinema> cinemas;

    /**
     * Non-static inner class, so each instance needs an enclosing ItemDetail.
     */
    public class MyCinema{
        public long id;
        public String cinemaName;
    }
}
