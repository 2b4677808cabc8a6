/*
 * Plain serializable option with two labels, an item id, a selected flag and a count.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class CommunityBattleMo implements Serializable {

    public String name;
    public String subTitle;
    public long itemId;

    public boolean userSelected;
    public int chooseCount;

}
