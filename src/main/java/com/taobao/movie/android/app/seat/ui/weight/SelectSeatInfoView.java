/*
 * A vertical LinearLayout that sets its background drawable and inflates select_seat_info_view
 * into itself, so the inflated views become its own children. Each of the two shorter constructors
 * delegates to the three-argument one, which runs init() once.
 */
package com.taobao.movie.android.app.seat.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.taobao.movie.android.trade.R;

/**
 * 选座信息视图
 */
public class SelectSeatInfoView extends LinearLayout{
    public SelectSeatInfoView(Context context) {
        this(context,null);
    }

    public SelectSeatInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SelectSeatInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.select_seat_info_bg);
        // attachToRoot true adds the inflated views directly under this view instead of returning
        // them detached.
        LayoutInflater.from(getContext()).inflate(R.layout.select_seat_info_view,this,true);
    }
}
