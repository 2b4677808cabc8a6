/*
 * Shows a titled grid of selectable text keys in a FlexboxLayout, four fixed-width cells per row,
 * with a summary label for the current key. setGridData stores the full list and renders at most
 * twelve keys; the extend view then toggles the rest on and off through diffRenderView. Clicking a
 * key toggles it as the single selectedKey, after which changeSelectedKey restyles every cell and
 * setKey refreshes the summary label. Each cell's Boolean tag records whether it is currently
 * highlighted, and the click handler reads it to decide between selecting and clearing.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.WidgetUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil4;

public class FlexKeyView extends LinearLayout {

    private TextView titleView;
    private TextView keyView;
    private FlexboxLayout flexboxLayout;
    private TextView extendView;
    /**
     * Every key from the last setGridData call, in order.
     */
    private List<String> allList;
    /**
     * The keys rendered first: the first twelve when the data is longer than twelve, otherwise all
     * of them.
     */
    private List<String> visibleList;
    /**
     * True when every key in allList is in the grid; diffRenderView reads it to choose between
     * adding and removing the extra cells.
     */
    private boolean showAll;
    private String selectedKey;
    /**
     * Optional outside listener, called only when a key becomes selected, never when it is
     * cleared.
     */
    private View.OnClickListener utClickListener;
    /**
     * Cells per row; the collapsed grid holds ROW_COUNT * 3 = 12 keys.
     */
    private final int ROW_COUNT = 4;
    private View divderLine;

    /**
     * Shared by every key cell, so it tells cells apart only by their text and their selection
     * tag.
     */
    private OnClickListener selecteListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is written by changeSelectedKey; a cell not yet styled has no tag, so null
            // counts as not selected.
            Boolean isSelected = (Boolean) v.getTag();
            if (v instanceof TextView) {
                // Clicking the highlighted key clears the selection to an empty string instead of
                // selecting it again.
                if (isSelected != null && isSelected) {
                    selectedKey = "";
                } else {
                    if (utClickListener != null) {
                        utClickListener.onClick(v);
                    }
                    selectedKey = ((TextView) v).getText().toString();
                }
            }
            // Restyling runs before setKey, because changeSelectedKey compares each cell with
            // selectedKey, which is already set on both paths above.
            changeSelectedKey();
            setKey(selectedKey);
        }
    };

    public FlexKeyView(Context context) {
        this(context, null);
    }

    public FlexKeyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexKeyView(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.flex_key_view, this, true);
        divderLine = findViewById(R.id.divide_line);
        titleView = findViewById(R.id.title);
        keyView = findViewById(R.id.key);
        flexboxLayout = findViewById(R.id.flexboxlayout);
        extendView = findViewById(R.id.extend);

        allList = new ArrayList<>();
        visibleList = new ArrayList<>();
    }

    /**
     * Returns an empty string while the view is hidden, so a gone filter (for example after empty
     * data) yields no key to callers.
     */
    public String getKey() {
        if (getVisibility() == View.VISIBLE) {
            return selectedKey;
        } else {
            return "";
        }
    }

    /**
     * Matches cells by text, so if two keys share the same text both are highlighted; an empty
     * selectedKey matches no cell with text.
     */
    private void changeSelectedKey() {
        if (flexboxLayout == null) {
            return;
        }
        int childSize = flexboxLayout.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View childView = flexboxLayout.getChildAt(i);
            if (childView instanceof TextView) {
                if (TextUtils.equals(selectedKey, ((TextView) childView).getText().toString())) {
                    WidgetUtil.setBackgroundOnMainThread(childView, getContext().getResources().getDrawable(R.drawable.cinema_key_red_pink_bg));
                    ((TextView) childView).setTextColor(getContext().getResources().getColor(R.color.tpp_primary_red));
                    // The tag written here is what selecteListener reads to make the next click on
                    // this cell clear the selection.
                    childView.setTag(true);
                } else {
                    WidgetUtil.setBackgroundOnMainThread(childView, getContext().getResources().getDrawable(R.drawable.cinema_key_grey_white_bg));
                    ((TextView) childView).setTextColor(getContext().getResources().getColor(R.color.common_text_color10));
                    childView.setTag(false);
                }
            }
        }
    }

    /**
     * Null or empty data hides the whole view and returns early without touching the existing
     * cells.
     */
    public void setGridData(List<String> data) {
        if (data == null || data.size() == 0) {
            allList.clear();
            visibleList.clear();
            setVisibility(GONE);
            return;
        } else {
            allList.clear();
            visibleList.clear();
            flexboxLayout.removeAllViews();
            allList.addAll(data);
            // For example 15 keys exceed 12, so keys 0 to 11 are shown, the extend view appears
            // and keys 12 to 14 wait in allList.
            if (data.size() > ROW_COUNT * 3) {
                visibleList.addAll(allList.subList(0, ROW_COUNT * 3));
                extendView.setVisibility(VISIBLE);
                extendView.setText("展开");
                extendView.setTag(false);
                extendView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        diffRenderView();
                    }
                });
                showAll = false;
            } else {
                showAll = true;
                visibleList.addAll(data);
            }
            initRenderView();
            setVisibility(VISIBLE);
        }
    }

    /**
     * Toggles between the collapsed and the full grid by adding or removing only the cells past
     * visibleList, then reapplies the selection styling to whatever is shown.
     */
    private void diffRenderView() {
        int visibleSize = visibleList.size();
        int showSize = allList.size();
        // With 15 keys and 12 visible, diffSize is 3: the count of cells added on expand and
        // removed on collapse.
        int diffSize = showSize - visibleSize;
        if (!showAll) {
            for (int i = visibleSize; i < showSize; i++) {
                TextView childView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flex_key_item, null);
                childView.setText(allList.get(i));
                childView.setGravity(Gravity.CENTER);
                // Screen width minus 56dp split into four; for example 1080px minus 168px at
                // density 3 gives 912 / 4 = 228px per cell.
                int flexWidth = (int) (DensityUtil4.getScreenWidth() - DensityUtil4.dip2px(56)) / ROW_COUNT;
                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(flexWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Forces a new line every fourth key, so indices 12, 16 and so on start rows even
                // if widths would let them fit.
                if (i % ROW_COUNT == 0) {
                    lp.setWrapBefore(true);
                }
                flexboxLayout.addView(childView, lp);
                childView.setOnClickListener(selecteListener);
            }
            extendView.setText("收起");
        } else {
            int count = flexboxLayout.getChildCount();
            // With 15 children and diffSize 3 the loop removes indices 14, 13 and 12, going from
            // the end so the indices still to be removed stay valid.
            for (int i = count - 1; i >= count - diffSize; i--) {
                flexboxLayout.removeViewAt(i);
            }
            extendView.setText("展开");
        }
        // Flipped after the branch, so the next click takes the opposite path.
        showAll = !showAll;
        changeSelectedKey();
    }

    /**
     * Builds one cell per entry in visibleList with the same width and row-break rules as
     * diffRenderView, then styles them against the current selectedKey.
     */
    private void initRenderView() {
        for (int i = 0; i < visibleList.size(); i++) {
            TextView childView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.flex_key_item, null);
            childView.setText(visibleList.get(i));
            childView.setGravity(Gravity.CENTER);
            int flexWidth = (int) (DensityUtil4.getScreenWidth() - DensityUtil4.dip2px(56)) / ROW_COUNT;
            FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(flexWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i % ROW_COUNT == 0) {
                lp.setWrapBefore(true);
            }
            flexboxLayout.addView(childView, lp);
            childView.setOnClickListener(selecteListener);
        }
        changeSelectedKey();
    }

    /**
     * Stores the key and updates only the summary label; an empty or null key shows the
     * placeholder text in the normal color, any other key is shown in red.
     */
    public void setKey(String key) {
        this.selectedKey = key;
        if (TextUtils.isEmpty(key)) {
            keyView.setText("不限");
            keyView.setTextColor(getContext().getResources().getColor(R.color.oscar_cinema_filter_key_nor_txt));
        } else {
            keyView.setText(key);
            keyView.setTextColor(getContext().getResources().getColor(R.color.tpp_primary_red));
        }
    }

    public void setTitle(String str) {
        titleView.setText(str);
    }

    public void setUTClickListener(View.OnClickListener listener) {
        utClickListener = listener;
    }

    public void showDivderLine(boolean show) {
        divderLine.setVisibility(show ? VISIBLE : GONE);
    }
}
