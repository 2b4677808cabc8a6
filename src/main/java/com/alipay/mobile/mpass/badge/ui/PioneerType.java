/*
 * Tag appearance presets, each pairing a text color with a background drawable resource id; the
 * color is parsed once from a hex string into an ARGB int. Three presets share one background and
 * differ only in text color.
 */
package com.alipay.mobile.mpass.badge.ui;

import android.graphics.Color;

import com.taobao.movie.android.bricks.R;

public enum PioneerType {

    TYPE_TAG(Color.parseColor("#FFFFFF"), R.drawable.pioneer_tag_bg_tpp),
    ACTIVITY_BASE_TAG(Color.parseColor("#FFF46D"), R.drawable.pioneer_tag_bg_tpp),
    ACTIVITY_VIP_TAG(Color.parseColor("#FFC398"), R.drawable.pioneer_tag_bg_tpp),
    //活动收藏角标
    ACTION_TAG(Color.parseColor("#FFFFFF"), R.drawable.pioneer_tag_bg_yellow_tpp),
    //电影频道MOVIE_TYPE_TAG
    MOVIE_TYPE_TAG(Color.parseColor("#FFF46D"), R.drawable.channel_recomment_tag_bg_pioneer_tpp);

    private final int textColor;
    /**
     * A drawable resource id, not a drawable.
     */
    private final int bgRes;

    PioneerType(int textColor, int bgRes) {
        this.textColor = textColor;
        this.bgRes = bgRes;
    }

    public final int getBgRes() {
        return bgRes;
    }

    public final int getTextColor() {
        return textColor;
    }
}
