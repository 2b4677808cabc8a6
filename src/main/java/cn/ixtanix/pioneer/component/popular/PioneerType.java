/*
 * Pairs each tag style with a text color, parsed once from a hex string when the enum loads, and a
 * drawable resource id used as that tag's background.
 */
package cn.ixtanix.pioneer.component.popular;

import android.graphics.Color;

import com.alibaba.pictures.R;

public enum PioneerType{
    TYPE_TAG(Color.parseColor("#FFFFFF"),R.drawable.pioneer_tag_bg),
    ACTIVITY_BASE_TAG(Color.parseColor("#FFF46D"),R.drawable.pioneer_tag_bg),
    ACTIVITY_VIP_TAG(Color.parseColor("#FFC398"),R.drawable.pioneer_tag_bg),
    ACTION_TAG(Color.parseColor("#FFFFFF"),R.drawable.pioneer_tag_bg_yellow),
    MOVIE_TYPE_TAG(Color.parseColor("#FFF46D"),R.drawable.channel_recomment_tag_bg_pioneer);
    private final int textColor;
    private final int bgRes;
 
    /**
     * Color.parseColor turns six-digit hex into an opaque ARGB int, so "#FFF46D" becomes
     * 0xFFFFF46D.
     */
    PioneerType(int textColor,int bgRes) {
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
