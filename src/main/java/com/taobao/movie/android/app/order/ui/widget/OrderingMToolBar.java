/*
 * Toolbar that replaces the base toolbar's content with an ordering layout and keeps the timer
 * view from it, which callers get through getTimerView.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.trade.R;

public class OrderingMToolBar extends MToolBar {

    private OrderingTimer73View orderingTimer73View;

    public OrderingTimer73View getTimerView() {
        return orderingTimer73View;
    }

    public OrderingMToolBar(Context context) {
        this(context, null);
    }

    public OrderingMToolBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderingMToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initToolbar(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ordering_mtoolbar_layout, this, true);
        // Points the inherited titleBar at this layout's title bar. The timer field stays null
        // until this method runs, so getTimerView returns null before then.
        titleBar = findViewById(R.id.titlebar);
        orderingTimer73View = findViewById(R.id.timer);
    }
}
