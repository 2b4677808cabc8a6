/*
 * A WantButton variant that changes only the favoured look. When the base setHasFavorite(true)
 * runs, it takes this class's border drawable and white text from the two overridden getters. The
 * unfavoured yellow style, callbacks and unregistering are inherited unchanged.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.movie.android.component.R;

public class ImmerseWantButton extends WantButton implements FavoriteManager.WantChangeCallback {

    public ImmerseWantButton(Context context) {
        super(context);
    }

    public ImmerseWantButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImmerseWantButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getFavoredBackgroundRes() {
        return R.drawable.common_immerse_gray_border_small_btn;
    }

    @Override
    public int getFavoredTextColorRes() {
        return R.color.white;
    }

}
