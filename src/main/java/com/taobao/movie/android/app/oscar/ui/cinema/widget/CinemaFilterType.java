/*
 * A filter tab that inflates a divider, a value label and an arrow into itself, shows the current
 * filter text, and switches the label color and arrow direction between expanded and collapsed
 * states.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.home.R;

public class CinemaFilterType extends LinearLayout{

    private View divider;
    private TextView valueView;
    private ImageView arrowView;

    public CinemaFilterType(Context context) {
        super(context);
        init(context);
    }

    public CinemaFilterType(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public CinemaFilterType(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CinemaFilterType(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.init(context);
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.cinema_filter_item, this);
        divider = this.findViewById(R.id.filter_divider);
        valueView = this.findViewById(R.id.filter_value);
        arrowView = this.findViewById(R.id.filter_arrow);
    }

    /**
     * The divider is hidden when this view is its parent's first child; the check runs on each
     * setText call, so the view must already be attached for it to apply, and nothing here makes
     * the divider visible again.
     */
    public void setText(String data){
        valueView.setText(data);
        if (getParent() != null
            && ((ViewGroup)getParent()).getChildAt(0) == this){
            divider.setVisibility(GONE);
        }
    }

    public void doExpand(boolean isExpand){
        // Expanded uses the first color with the up arrow; collapsed uses the second color with
        // the down arrow.
        valueView.setTextColor(isExpand ? 0xFFFF4D64:0xFF333333);
        arrowView.setImageResource(isExpand ? R.drawable.cinema_filter_arrow_up: R.drawable.cinema_filter_arrow_down);
    }

    /**
     * Returns whatever text the label currently holds, normally the last value passed to setText.
     */
    public String getValue(){
        return valueView.getText().toString();
    }

    public TextView getFilterValueView(){
        return valueView;
    }
}
