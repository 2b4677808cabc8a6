/*
 * A ScrollView that reports each scroll position change to one optional listener and lets an
 * adapter bind itself to the view. The four constructors pass straight through to ScrollView.
 * setAdapter stores the adapter and hands it this view. onScrollChanged forwards the new left and
 * top offsets only after the superclass has handled the change.
 */
package com.taobao.movie.combolist.scrollview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ComboScrollView extends ScrollView {
    private OnScrollListener scrollListener;
    private ScrollViewAdapter adapter;

    public ComboScrollView(Context context) {
        super(context);
    }

    public ComboScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComboScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ComboScrollView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollListener != null) {
            scrollListener.onScrollChanged(l, t);
        }
    }

    public void setAdapter(ScrollViewAdapter adapter) {
        this.adapter = adapter;
        // The adapter must not be null, because bindScrollView is called on it directly.
        adapter.bindScrollView(this);
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public static interface OnScrollListener {
        void onScrollChanged(int x, int y);
    }

}
