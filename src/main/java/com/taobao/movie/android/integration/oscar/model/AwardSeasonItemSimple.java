/*
 * Holds the description text of a single award item within an award season.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class AwardSeasonItemSimple implements Serializable {
    /**
     * 奖项描述：最佳影片
     */
    public String desc;
}
