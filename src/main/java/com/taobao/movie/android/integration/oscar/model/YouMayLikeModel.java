/*
 * Serializable recommendation block holding guessed shows, want totals, title texts and a pickFlag
 * that starts false.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class YouMayLikeModel implements Serializable {
    public int totalWant;

    public int wantCanBuy;
    public List<ShowMo> showGuessList;

    public boolean pickFlag = false;

    public String title;
    public String subTitle;
}
