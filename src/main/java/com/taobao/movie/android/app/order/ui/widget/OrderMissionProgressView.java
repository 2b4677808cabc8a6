/*
 * Draws a horizontal row of progress segments. setCount rebuilds every child, giving the first
 * finishCount segments the finished background and leaving the rest plain.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.taobao.movie.android.trade.R;

public class OrderMissionProgressView extends LinearLayout {

    public OrderMissionProgressView(Context context) {
        this(context, null);
    }

    public OrderMissionProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderMissionProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.HORIZONTAL);
    }

    private View createNormalView(){
        // The view is inflated with this layout as parent for its layout params but not attached,
        // because setCount adds it itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.order_result_mission_progress_item, this, false);
    }

    private View createFinishView(){
        View view = createNormalView();
        view.setBackgroundResource(R.drawable.order_result_mission_progress_finish_item_bg);

        return view;
    }

    /**
     * For example, setCount(2, 5) gives two finished segments and three plain ones. A finishCount
     * at or above total marks every segment finished, and a total of 0 or less leaves the row
     * empty.
     */
    public void setCount(int finishCount, int total){
        removeAllViews();
        for (int i=0;i<total;i++){
            if (i<finishCount){
                addView(createFinishView());
            }else{
                addView(createNormalView());
            }
        }
    }
}
