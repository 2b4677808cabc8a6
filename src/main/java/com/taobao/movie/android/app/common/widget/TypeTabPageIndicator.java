/*
 * Shows a row of text tabs in which tapping a tab selects it and reports its index, built on
 * BaseTabPageIndicator. Every tab added through either addTabView overload gets this view as its
 * click listener. onClick finds the tab's position among mTabLayout's children and calls
 * setCurrentItem, which restyles every tab: red text for the chosen one and the subtitle colour
 * for the rest. Only then is the optional OnItemClickListener told the index.
 */
package com.taobao.movie.android.app.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.indicator.BaseTabPageIndicator;
import com.taobao.movie.android.trade.R;

import unnamed.ResourceUtils;

public class TypeTabPageIndicator extends BaseTabPageIndicator implements View.OnClickListener {
    /**
     * Optional; while null, taps still move the selection but nobody is notified.
     */
    private OnItemClickListener listener;

    public TypeTabPageIndicator(Context context) {
        super(context);
    }

    public TypeTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypeTabPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int setTabLayoutBackground() {
        return R.drawable.type_tab_bg_default;
    }

    @Override
    public void setSelectedTabStyle(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(Color.parseColor("#FD2C32"));
        }
    }

    @Override
    public void setUnselectTabStyle(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));
        }
    }

    @Override
    public void addTabView(View view, LinearLayout.LayoutParams lp) {
        super.addTabView(view, lp);
        // Every tab, whichever overload built it, sends its clicks to onClick, which maps the view
        // back to its index.
        view.setOnClickListener(this);
    }

    @Override
    public void setCurrentItem(int item) {
        // Walks all tabs so that at most one ends up selected. With 4 tabs and item 2, tab 2 gets
        // setSelected(true), animateToTab(2) and red text, while tabs 0, 1 and 3 get the subtitle
        // colour. An item outside 0..childCount-1 leaves every tab unselected and skips the
        // animation.
        final int childCount = mTabLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = mTabLayout.getChildAt(i);
            final boolean isSelected = (i == item);
            child.setSelected(isSelected);
            if(isSelected) {
                animateToTab(item);
                setSelectedTabStyle(child);
            } else{
                setUnselectTabStyle(child);
            }
        }
    }

    public void addTabView(String txt) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Converts 10dp of horizontal padding to pixels for the current screen, e.g. 20px at
        // density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setPadding(padding, 0, padding, 0);
        textView.setText(txt);
        // The tag holds the label text itself.
        textView.setTag(txt);
        textView.setBackgroundResource(R.drawable.type_tab_bg);
        addTabView(textView, layoutParams);
    }

    /**
     * Unlike the one-argument overload, this uses the caller's layout params and adds no padding.
     */
    public void addTabView(String txt, LinearLayout.LayoutParams layoutParams) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(14);
        textView.setText(txt);
        textView.setTag(txt);
        textView.setBackgroundResource(R.drawable.type_tab_bg);
        addTabView(textView, layoutParams);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // indexOfChild gives -1 for a view that is not a tab, so such clicks are ignored.
        final int idx = mTabLayout.indexOfChild(view);
        if (idx >= 0) {
            // Selection is updated before the listener runs, so the listener already sees the new
            // tab selected.
            setCurrentItem(idx);
            if(listener != null){
                listener.onItemClick(idx);
            }
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
