/*
 * Shows a one-line notice in a schedule row saying how long before a showing online ticket sales
 * close. Each constructor runs initView, which inflates the row layout into this view and looks up
 * its text view, so setShotDownTime works any time after construction.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.R;

/**
 * 关闭在线售票时间
 */
public class ShowShutDownTimeLayout extends RelativeLayout {
    protected LayoutInflater inflater;
    private TextView closeTimeText;
    private Context context;

    public ShowShutDownTimeLayout(Context context) {
        super(context);
        initView(context);
    }

    public ShowShutDownTimeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShowShutDownTimeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        inflater.inflate(R.layout.schedule_show_shutdown_item, this, true);
        // The lookup must follow the inflate, because the text view only exists once the layout is
        // attached to this view.
        closeTimeText = findViewById(R.id.schedule_show_closetime_tv);
    }

    public void setShotDownTime(long minute) {
        // The value goes into the sentence unchecked, so 30 makes it read "开场前30分钟关闭在线售票".
        closeTimeText.setText("温馨提示：开场前" + minute + "分钟关闭在线售票");
    }

}
