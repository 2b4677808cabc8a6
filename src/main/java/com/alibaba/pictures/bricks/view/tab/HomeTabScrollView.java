package com.alibaba.pictures.bricks.view.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.pictures.bricks.bean.tab.ScrollTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab bar of a channel page: one text per title in a row that scrolls sideways. The caller
 * sets titles, colours, sizes and fonts, then commit() builds the row; selectTitle marks one tab.
 * Each tab view carries its ScrollTitleBean as its tag and reports taps to the title listener.
 */
public class HomeTabScrollView extends HorizontalScrollView {

    private final LinearLayout row;
    private final List<ScrollTitleBean> titles = new ArrayList<>();
    private int selectedColorRes;
    private int normalColorRes;
    private boolean white;
    private int height;
    private int paddingDp;
    private int normalSizeSp = 16;
    private int selectedSizeSp = 16;
    private boolean pioneerMode;
    private Typeface selectedTypeface = Typeface.DEFAULT_BOLD;
    private Typeface normalTypeface = Typeface.DEFAULT;
    private View.OnClickListener titleClickListener;
    private int selectedIndex;

    public HomeTabScrollView(Context context) {
        this(context, null);
    }

    public HomeTabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Colour resources of the selected and the other titles. */
    public HomeTabScrollView setFontColor(int selectedColorRes, int normalColorRes) {
        this.selectedColorRes = selectedColorRes;
        this.normalColorRes = normalColorRes;
        return this;
    }

    public HomeTabScrollView setTitle(List<? extends ScrollTitleBean> titles) {
        this.titles.clear();
        if (titles != null) {
            this.titles.addAll(titles);
        }
        return this;
    }

    /** The height of the bar in dp. */
    public HomeTabScrollView setHeight(int heightDp) {
        this.height = dp(heightDp);
        return this;
    }

    /** The padding left and right of each title in dp. */
    public HomeTabScrollView setDefaultPadding(int paddingDp) {
        this.paddingDp = paddingDp;
        return this;
    }

    public HomeTabScrollView setOnTitleClickListener(View.OnClickListener listener) {
        this.titleClickListener = listener;
        return this;
    }

    /** Text sizes (sp) of the other titles and of the selected one. */
    public HomeTabScrollView setFontSize(int normalSizeSp, int selectedSizeSp) {
        this.normalSizeSp = normalSizeSp;
        this.selectedSizeSp = selectedSizeSp;
        return this;
    }

    public HomeTabScrollView setPioneerMode(boolean pioneerMode) {
        this.pioneerMode = pioneerMode;
        return this;
    }

    /** Fonts of the selected title and of the others. */
    public HomeTabScrollView setFontStyle(Typeface selectedTypeface, Typeface normalTypeface) {
        this.selectedTypeface = selectedTypeface;
        this.normalTypeface = normalTypeface;
        return this;
    }

    /** Builds one title view per title, in order. */
    public void commit() {
        row.removeAllViews();
        if (height > 0 && getLayoutParams() != null) {
            getLayoutParams().height = height;
        }
        for (ScrollTitleBean bean : titles) {
            TextView title = new TextView(getContext());
            title.setText(bean.name);
            title.setTag(bean);
            title.setGravity(Gravity.CENTER);
            title.setPadding(dp(paddingDp), 0, dp(paddingDp), 0);
            title.setOnClickListener(titleClickListener);
            row.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        selectTitle(selectedIndex);
    }

    /** Marks the title at the position as selected (colour, size, font) and scrolls it into view. */
    public void selectTitle(int position) {
        selectedIndex = position;
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView title = (TextView) row.getChildAt(i);
            boolean selected = i == position;
            title.setTextColor(colorOf(selected ? selectedColorRes : normalColorRes));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedSizeSp : normalSizeSp);
            title.setTypeface(selected ? selectedTypeface : normalTypeface);
        }
        View selectedView = row.getChildAt(position);
        if (selectedView != null) {
            smoothScrollTo(Math.max(0, selectedView.getLeft() - (getWidth() - selectedView.getWidth()) / 2), 0);
        }
    }

    /** New colour resources of the selected and the other titles. */
    public void updateColor(int selectedColorRes, int normalColorRes) {
        this.selectedColorRes = selectedColorRes;
        this.normalColorRes = normalColorRes;
    }

    /** Draws all titles white (over a page atmosphere). */
    public void enableWhite() {
        white = true;
        selectTitle(selectedIndex);
    }

    /** Draws the titles in their colours again. */
    public void enableColor() {
        white = false;
        selectTitle(selectedIndex);
    }

    private int colorOf(int colorRes) {
        if (white) {
            return Color.WHITE;
        }
        return ContextCompat.getColor(getContext(), colorRes);
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
