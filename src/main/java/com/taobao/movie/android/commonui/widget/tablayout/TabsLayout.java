/*
 * Renders a row of tabs from an ITabsControl. initTabs inflates one view per TabItem, tags each
 * view with its item, and then styles the current selection. The value passed through the
 * control's current-tab index is compared against TabItem types, not list positions, in clicks,
 * styling and getCurrentTabView. A click on a different tab restyles the row and notifies the
 * listener. A tab's badge shows only when it has text and a week has passed since a stored hide
 * time; selecting a tab whose badge is visible resets that time.
 */
package com.taobao.movie.android.commonui.widget.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.ArrayList;

import unnamed.DensityUtil;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

public class TabsLayout extends LinearLayout {

    private LinearLayout mLayoutTabs;

    // 用于检索 TabView
    private ArrayList<View> mTabViews = new ArrayList<>();

    /**
     * Set by initTabs and null until then, so setTabSelected, getCurrentTabType and
     * getCurrentTabView require initTabs to have run first.
     */
    private ITabsControl tabsControl;

    public TabsLayout(Context context) {
        this(context, null);
    }

    public TabsLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot true, inflate returns this layout itself, so the tab container is
        // found inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_movie_tabs,this,true);

        mLayoutTabs = view.findViewById(R.id.ll_tabs);
    }

    public LinearLayout getLayoutTabs() {
        return mLayoutTabs;
    }

    // 绑定 TabsControl 数据
    public void initTabs(ITabsControl tabsControl, OnClickTabListener listener) {
        this.tabsControl = tabsControl;
        // Clearing both the container and the lookup list lets initTabs be called again without
        // leaving duplicate tabs.
        mLayoutTabs.removeAllViews();
        mTabViews.clear();

        for ( int i = 0; i < tabsControl.getTabItems().size(); i++) {
            TabItem tabItem = tabsControl.getTabItems().get(i);
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_movie_tab, mLayoutTabs, false);
            // The tag carries the TabItem, so click handling and styling can read its type back
            // from the view.
            itemView.setTag(tabItem);
            TextView tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitle.setText(tabItem.getTitle());

            // The lambda captures the control and listener passed to this call, not the field.
            itemView.setOnClickListener(v -> handleTabClick(tabsControl, listener, v));

            TextView tvTab = itemView.findViewById(R.id.tv_tag);
            showTabTag(tabItem.getTag(),tvTab);

            mTabViews.add(itemView);
            mLayoutTabs.addView(itemView);
        }

        // The control's current value is applied as a tab type to pick the selected style.
        setTabSelected(tabsControl.getCurrentTabIndex());
    }

    private void handleTabClick(ITabsControl tabsControl,OnClickTabListener listener, View view) {
        TabItem tabItem = (TabItem) view.getTag();

        // A click on the tab that is already current does nothing, and the listener is not called.
        if (tabsControl.getCurrentTabIndex() == tabItem.getType()) {
            return;
        }
        // The new type is stored in the control before the listener runs, so the listener sees the
        // updated selection.
        setTabSelected(tabItem.getType());

        listener.onTabClick(tabItem);
    }

    // 显示选中tab样式
    private void setTabSelected(int index) {
        // The value is stored before restyling, even if the loop below returns early.
        tabsControl.setCurrentTabIndex(index);

        for (View tabView : mTabViews) {
            TextView textView = tabView.findViewById(R.id.tv_title);
            if (textView == null) {
                // 找不到标题控件时停止处理，为了容错
                return;
            }
            TabItem tabItem = (TabItem) tabView.getTag();

            // Tabs are matched by type, so a value that no item has leaves every tab in the
            // unselected style.
            if (index == tabItem.getType()) {
                // 选中的
                textView.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_title));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (!TextUtils.isEmpty(tabItem.getTag())) {
                    TextView tvTag = tabView.findViewById(R.id.tv_tag);
                    // Hiding a visible badge records the current time under one shared key. That
                    // suppresses the badges of all tabs in showTabTag for the next seven days.
                    if (tvTag.isShown()) {
                        tvTag.setVisibility(GONE);
                        MovieCacheSet.getDefault().putLong("hotshow_tab_tag_hide_time",System.currentTimeMillis());
                    }
                }
            } else {
                textView.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_subtitle));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    private void showTabTag(String tag, TextView tvTag) {
        // If the key is missing it reads as 0, so a badge with text shows the first time.
        long time = MovieCacheSet.getDefault().getLong("hotshow_tab_tag_hide_time",0);

        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which is one week and fits in an int.
        if (!TextUtils.isEmpty(tag) && (System.currentTimeMillis() - time) > 7 * 24 * 60 * 60 * 1000) {
            // Gives the badge a red background with rounded corners before setting its text.
            ShapeBuilder.obtain()
                    .setCornerRadius(DensityUtil.dpToPx(8),
                            DensityUtil.dpToPx(13), 0,
                            DensityUtil.dpToPx(13))
                    .setSolidColor(
                            ResourceUtils.getColor(R.color.tpp_primary_red))
                    .applyTo(tvTag);
            tvTag.setText(tag);
            tvTag.setVisibility(VISIBLE);
        } else {
            tvTag.setVisibility(GONE);
        }
    }

    public interface OnClickTabListener {

        void onTabClick(TabItem tabItem);
    }

    // 获取当前 tab 的下标
    public int getCurrentTabType() {
        // Returns the value stored in the control, which this class always sets to a tab type.
        return tabsControl.getCurrentTabIndex();
    }

    // 获取当前被选中的 tabView
    public TextView getCurrentTabView() {
        // Returns null when no tab's type equals the current value, including when there are no
        // tabs.
        TextView textView = null;
        for (View tabView : mTabViews) {
            if (getCurrentTabType() == ((TabItem) tabView.getTag()).getType()) {
                textView = tabView.findViewById(R.id.tv_title);
                break;
            }
        }

        return textView;
    }
}
