/*
 * Serializable config model with a film id, two image URLs and a statistic switch kept as a
 * string.
 */
package com.taobao.movie.android.common.orangemodel;

import java.io.Serializable;

public class WarCraftModel implements Serializable {
    public String wowFilmId;//大片
    public String wowRedImageUrl;//大片
    public String wowBlueImageUrl;//大片
    public String isOpenWowStatistic;//大片
}
