/*
 * A single tab in the search tab bar: a text label plus a selection indicator, inflated from a
 * layout. The int passed to init sets the starting state, and only 0 shows the indicator. Callers
 * then switch the look with onTabSelected and onTabUnselected and set the label with setTitle.
 */
package com.alibaba.pictures.bricks.search.v2.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.pictures.R;

public class PioneerSearchTabItemView extends RelativeLayout {

    private final Context mContext;
    private TextView mTabText;
    private ImageView mSelectIndicator;

    public PioneerSearchTabItemView(Context context, int docHeight) {
        super(context);
        mContext = context;
        init(docHeight);
    }

    /**
     * defStyleAttr is not passed to the superclass here; init reads it as the tab index.
     */
    public PioneerSearchTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        mContext = context;
        init(defStyleAttr);
    }

    /**
     * Here defStyleAttr goes to the superclass, while defStyleRes is handed to init as the tab
     * index.
     */
    public PioneerSearchTabItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(defStyleRes);
    }

    /**
     * Inflating with attachToRoot set to true adds the layout as a child of this view, so the two
     * ids are looked up among this view's children.
     */
    private void init(int tabIndex) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_pioneer_search_tab_item_view_layout, this, true);
        mTabText = view.findViewById(R.id.pioneer_search_tab_text);
        mSelectIndicator = view.findViewById(R.id.pioneer_search_tab_select_indicator);

        if (tabIndex == 0) {
            mSelectIndicator.setVisibility(VISIBLE);
        } else {
            mSelectIndicator.setVisibility(GONE);
        }
    }

    /**
     * Returns "-1" instead of throwing when the label view was not found in the layout.
     */
    public String getTabTextString() {
        if (mTabText != null) {
            return mTabText.getText().toString();
        }
        return "-1";
    }

    /**
     * Selected style is 18dip bold black text with the indicator shown. onTabUnselected reverses
     * each setting to 15dip normal gray text with the indicator gone.
     */
    public void onTabSelected() {
        mTabText.getPaint().setFakeBoldText(true);
        mTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        mTabText.setTextColor(Color.BLACK);
        mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mSelectIndicator.setVisibility(VISIBLE);
    }

    public void onTabUnselected() {
        mTabText.getPaint().setFakeBoldText(false);
        mTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTabText.setTextColor(mContext.getResources().getColor(R.color.bricks_959AA5));
        mTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mSelectIndicator.setVisibility(GONE);
    }

    /**
     * Applies the unselected size and color but leaves the typeface and indicator as they are, so
     * calling onTabSelected afterwards is what marks the active tab.
     */
    public void setTitle(String title) {
        mTabText.setText(title);
        mTabText.setGravity(Gravity.CENTER);
        mTabText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTabText.setTextColor(mContext.getResources().getColor(R.color.bricks_959AA5));
    }
}
