/*
 * A horizontal tab strip that can drive a ViewPager, draws an underline beneath the selected tab
 * and shows a load-state zone beside the tabs. Each TabMo added gets an index equal to its
 * position in tabMos, a tab view stored in tabViews under its tabKey, and a child slot in
 * tabContainer. Selection goes through setCurrentSelectedV2, which marks the tab views, and then
 * onTabSeleced, which tells the outgoing and incoming PageSelectable pages, moves the pager and
 * calls the listener. Pager scroll callbacks recompute the underline's position and width, and
 * onDraw paints it. Page swipes only reach the strip after setViewPager has registered it as the
 * pager's listener.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.commonui.widget.MoLoadStateView;
import com.taobao.movie.android.home.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CountFormatter;
import unnamed.DimenUtil;
import unnamed.PageSelectable;
import unnamed.TrackUtil;
import unnamed.ViewUtil;

public class HomePageIndicatorView extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Check types that are handed to the pages' onPageSelect and onPageDisSelect: 1 for a tab
     * click, 2 for a pager swipe and 3 for a selection made in code through setCurrentSelected.
     */
    public static final int CHECKTYPE_CLICKINDICATOR = 1;
    public static final int CHECKTYPE_SLIDE = 2;
    public static final int CHECKTYPE_MANUAL = 3;


    public HomePageIndicatorView(Context context) {
        this(context, null);
    }

    public HomePageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initView runs once on every construction path.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public HomePageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    /**
     * Only stores the value. The paint's stroke width was set from lineWidth in initView, so a
     * later call changes the line's offset from the container bottom in updateIndicatorLine but
     * not its drawn thickness.
     */
    public void setIndicatorLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Divisor for the underline width; updateIndicatorLine raises any value below 1 to 1 before it
     * computes that width.
     */
    public void setIndicatorLineRadio(int lineRadio) {
        this.lineRatio = lineRadio;
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with this view as parent only for its layout params and is then
        // attached by the explicit addView call.
        View view = inflater.inflate(getLayoutResId(), this, false);
        addView(view);

        refreshZone = (MoLoadStateView) view.findViewById(R.id.homepagelist_indicator_refresh_zone);

        tabContainer = (LinearLayout) view.findViewById(R.id.homepagelist_page_indicator_tab_container);

        selectedTabKey = null;
        tabViews = new HashMap<>();

        linePaint = new Paint();
        // Defaults: a 2 dp line whose width is a third of the selected title's width.
        lineWidth = 2;
        lineRatio = 3;

        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(DimenUtil.dp2px(lineWidth));
        linePaint.setColor(getResources().getColor(R.color.common_color_1000));
        linePaint.setAntiAlias(true);

        // Selected and unselected titles both use 17 and bold. The config must be set before tabs
        // are added, because addTabView reads it once when each tab is created.
        OscarPageIndicatorTabView.TabConfig tabConfig = new OscarPageIndicatorTabView.TabConfig("BADGE")
                .setTextStyle(true,
                        getResources().getColor(R.color.common_color_1000),
                        getResources().getColor(R.color.common_color_1002),
                        17,
                        17,
                        Typeface.DEFAULT_BOLD,
                        Typeface.DEFAULT_BOLD);

        setTabConfig(tabConfig);

    }

    private int getLayoutResId() {
        return R.layout.oscar_homepage_indicator_view_layout;
    }


    private void setTabSelected(@Nullable OscarPageIndicatorTabView tab, boolean selected) {

        if (tab != null) {
            tab.setSelected(selected, true);
        }
    }


    public void addTabMoList(@NonNull List<OscarPageIndicatorTabView.TabMo> tabItems) {
        // Stops at the first null entry, so the items before it stay added and the items after it
        // are dropped.
        if (!CountFormatter.isEmpty(tabItems)) {
            for (OscarPageIndicatorTabView.TabMo mo : tabItems) {
                if (mo != null) {
                    addTabMo(mo);
                } else {
                    return;
                }
            }
        }
    }

    private void addTabMo(@NonNull OscarPageIndicatorTabView.TabMo mo) {
        if (tabMos == null) {
            tabMos = new ArrayList<>();
        }
        // The index is the item's position in tabMos, which matches the child position in
        // tabContainer because both grow together. updateIndicatorLine and onPageSelected rely on
        // this match with the pager position.
        int index = tabMos.size();
        mo.index = index;
        tabMos.add(mo);

        addTabView(index, mo);

    }

    private void addTabView(int index, @Nullable OscarPageIndicatorTabView.TabMo mo) {
        if (mo != null) {
            OscarPageIndicatorTabView tab = new OscarPageIndicatorTabView(getContext());

            // -2 is WRAP_CONTENT for width and -1 is MATCH_PARENT for height, with a 25 dp gap
            // after each tab.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -1);
            layoutParams.rightMargin = (int) DimenUtil.dp2px(25);
            tab.setLayoutParams(layoutParams);
            tab.setTabConfig(tabConfig);
            tab.setWidgetId(mo.widgetId);

            tab.setUpBadge(new BadgeView.StyleDelegate() {
                @Override
                public Drawable getBgDrawable(String layoutStyle, int count) {
                    // The "new" style gets its own background. Counts up to 99 use the red point
                    // and counts of 100 or more use the more-messages background, with 8 dp white
                    // text.
                    if (BadgeView.STYLE_NEW.equals(layoutStyle)) {
                        return getResources().getDrawable(com.taobao.movie.android.business.R.drawable.movie_badge_new);
                    }
                    if (count < 100) {
                        return getResources().getDrawable(com.taobao.movie.android.business.R.drawable.red_point_bg);
                    }
                    return getResources().getDrawable(com.taobao.movie.android.business.R.drawable.white_point_more_msg);
                }

                @Override
                public Drawable getRedPointDrawable() {
                    return getResources().getDrawable(com.taobao.movie.android.business.R.drawable.redpoint);
                }

                @Override
                public int getTextDpSize() {
                    return 8;
                }

                @Override
                public int getTextColor() {
                    return Color.WHITE;
                }
            });
            tab.setTabMo(mo);
            tab.setOnClickListener(this);
            // A duplicate tabKey replaces the earlier map entry, but both views stay in the
            // container and only the later one gets selection updates.
            tabViews.put(mo.tabKey, tab);
            tabContainer.addView(tab);

            // The first tab added after construction or clear is selected automatically with
            // CHECKTYPE_MANUAL.
            if (index == 0) {
                setCurrentSelected(mo);
            }
        }
    }


    /**
     * {title1, title2,...}
     */
    public void addTabMoList(String... tabItems) {
        // Null or empty titles are skipped. Each key is the title with a fixed prefix, so "Hot"
        // becomes "FEED_TAB_INDICATOR_Hot" and two equal titles share a key. widgetId is left
        // unset.
        if (tabItems != null) {
            for (String item : tabItems) {
                if (!TextUtils.isEmpty(item)) {
                    OscarPageIndicatorTabView.TabMo mo = new OscarPageIndicatorTabView.TabMo();
                    mo.title = item;
                    mo.tabKey = "FEED_TAB_INDICATOR_" + mo.title;
                    addTabMo(mo);
                }
            }
        }
    }

    public void setTabConfig(@Nullable OscarPageIndicatorTabView.TabConfig tabConfig) {
        // Only tabs created after this call use the new config.
        this.tabConfig = tabConfig;
    }

    public void onTabSeleced(int checkType, int position, @Nullable OscarPageIndicatorTabView.TabMo mo, @Nullable OscarPageIndicatorTabView tab) {
        // Nothing happens when the position is already selectedIndex. Because that field starts at
        // 0, the automatic selection of the first tab does not move the pager, call the listener
        // or notify pages.
        if (selectedIndex != position) {
            if(viewPager != null && viewPager.getAdapter() != null && selectedIndex >= 0 && selectedIndex < viewPager.getAdapter().getCount()) {
                // instantiateItem is used to fetch the page object at the old index, and the
                // bounds check keeps the index within the adapter's count.
                Object currentItem = viewPager.getAdapter().instantiateItem(viewPager, selectedIndex);
                if(currentItem != null && currentItem instanceof PageSelectable) {
                    ((PageSelectable) currentItem).onPageDisSelect(checkType, null);
                }
            }
            // The caller has already set selectedTabKey, so if setCurrentItem leads to
            // onPageSelected, setCurrentSelectedV2 finds the same key and returns at once.
            selectedIndex = position;
            if (viewPager != null) {
                viewPager.setCurrentItem(position);
            }
            if (tabSelectedListener != null) {
                tabSelectedListener.onTabSelected(position, mo, tab);
            }
            if(viewPager != null && viewPager.getAdapter() != null && position >= 0 && position < viewPager.getAdapter().getCount()) {
                Object currentItem = viewPager.getAdapter().instantiateItem(viewPager, position);
                if(currentItem != null && currentItem instanceof PageSelectable) {
                    ((PageSelectable) currentItem).onPageSelect(checkType, null);
                }
            }

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The line is drawn only after a tab is selected. Its coordinates come from the last
        // updateIndicatorLine call and stay 0 until the first one runs.
        if (selectedTabView != null) {
            canvas.drawLine(lineStartX, lineY, lineStartX + indicatorWidth, lineY, linePaint);
        }
    }


    public void setRefreshZoneVisiable(boolean visiable) {
        if (refreshZone != null) {
            ViewUtil.setVisibility(refreshZone, visiable ? View.VISIBLE : View.GONE);
        }
    }

    public boolean getLoadingStatus() {
        if (refreshZone != null) {
            // Reports true only while the zone is in its progress state, and false when the zone
            // is absent.
            return refreshZone.getCurrentState().stateValue == MoLoadStateView.LoadState.StateProgress.stateValue;
        }
        return false;
    }

    public void notifyLoadFinish() {
        if (refreshZone != null) {
            refreshZone.notifyLoadFinish();
        }
    }

    public void notifyLoadStartLoading(boolean hasContent) {
        if (refreshZone != null) {
            refreshZone.notifyLoadLoading(false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof OscarPageIndicatorTabView) {
            // A click selects the tab without moving the line; the line then follows the pager's
            // scroll callbacks.
            setCurrentSelectedV2(((OscarPageIndicatorTabView) v).getIndicatorMo(), false, CHECKTYPE_CLICKINDICATOR);
        }

    }

    /**
     * Removes all tabs and the selection, but keeps the pager, the listener, the config and
     * selectedIndex. Tabs added afterwards restart at index 0.
     */
    public void clear() {
        selectedTabKey = null;
        selectedTabView = null;
        lineStartX = 0;
        lineY = 0;
        if (tabContainer != null) {
            tabContainer.removeAllViews();
        }
        if (tabViews != null) {
            tabViews.clear();
        }
        if (tabMos != null) {
            tabMos.clear();
        }
    }

    public void setViewPager(@Nullable ViewPager pager) {
        viewPager = pager;
        // The previously set pager, if any, keeps this view as its listener, because nothing
        // removes it here.
        bindViewPager(viewPager);
    }

    private void bindViewPager(@Nullable ViewPager pager) {
        if (pager != null) {
            pager.addOnPageChangeListener(this);
        }
    }


    public void addOnTabSelectedListener(@Nullable OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }

    public void setOnRefreshClickListenr(@Nullable MoLoadStateView.OnRefreshClickListener listener) {
        // The listener is attached only if the zone is visible at call time, so call
        // setRefreshZoneVisiable(true) first.
        if (listener != null && refreshZone != null && refreshZone.getVisibility() == View.VISIBLE) {
            refreshZone.setOnRefreshClickListener(listener);
        }
    }


    public interface OnTabSelectedListener {
        void onTabSelected(int position, @Nullable OscarPageIndicatorTabView.TabMo mo, @Nullable View tab);
    }


    private void updateIndicatorLine(int position, float positionOffset) {
        if (position >= 0 && position < tabViews.size()) {


            //current
            OscarPageIndicatorTabView tabView = (OscarPageIndicatorTabView) tabContainer.getChildAt(position);

            int start = 0;
            int selectedTabWidth = 0;
            if (tabView != null) {
                start = tabView.getStart(tabView.getWidth() / lineRatio);
                selectedTabWidth = tabView.getTitleWidth();
            }


            //next
            OscarPageIndicatorTabView nextTabView = (OscarPageIndicatorTabView) tabContainer.getChildAt(position + 1);
            int nextStart = 0;
            int nextTabWidth = 0;
            if (nextTabView != null) {
                nextStart = nextTabView.getStart(nextTabView.getWidth() / lineRatio);
                nextTabWidth = nextTabView.getTitleWidth();
            }

            // Starts 40 and 140 at offset 0.25 give 100 * 0.25 = 25, so the line starts at padding
            // + 65. A negative distance, as on the last tab, is clamped so the line does not slide
            // left.
            int distance = nextStart - start;
            if (distance < 0) {
                distance = 0;
            }

            //container bottom
            int lineEndY = tabContainer.getBottom();

            if (lineRatio < 1) {
                lineRatio = 1;
            }

            // Width moves toward the next title's width as the page scrolls. Titles
            // 60 and 90 px with ratio 3 give 20 at offset 0 and (60 + 15) / 3 = 25 at offset 0.5.
            indicatorWidth = (int) ((selectedTabWidth + (nextTabWidth - selectedTabWidth) * positionOffset) / lineRatio);


            // Tab starts are measured within the container, so the parent's left padding is added.
            // The parent must be a ViewGroup.
            int paddingLeft = ((ViewGroup) tabContainer.getParent()).getPaddingLeft();
            // A negative offset lifts the line lineWidth dp above the container's bottom edge.
            int paddingBottom = -DimenUtil.dp2pxRounded(lineWidth);

            lineStartX = (int) (paddingLeft + start + distance * positionOffset);
            lineY = lineEndY + paddingBottom;


        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateIndicatorLine(position, positionOffset);
        // Forces a redraw so onDraw uses the new coordinates.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (tabMos != null) {
            // The pager position indexes tabMos directly, so the adapter must not have more pages
            // than there are tabs.
            if (tabMos.get(position) != null) {
                setCurrentSelectedV2(tabMos.get(position), false, CHECKTYPE_SLIDE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setCurrentSelected(@NonNull OscarPageIndicatorTabView.TabMo selectedMo) {
        setCurrentSelectedV2(selectedMo, false, CHECKTYPE_MANUAL);

    }

    public void setCurrentSelected(String widgetId) {

        // The match is on tabKey despite the parameter name. With no match, a null item is passed
        // and setCurrentSelectedV2 ignores it.
        if (tabMos != null && tabMos.size() > 0) {
            OscarPageIndicatorTabView.TabMo selectedMo = null;
            for (OscarPageIndicatorTabView.TabMo m : tabMos) {
                if (TextUtils.equals(m.tabKey, widgetId)) {
                    selectedMo = m;
                    break;
                }
            }
            setCurrentSelectedV2(selectedMo, false, CHECKTYPE_MANUAL);
        }
    }

    public void setCurrentSelectedV2(@NonNull OscarPageIndicatorTabView.TabMo selectedMo, boolean moveIndicator, int checkType) {
        // Ignores null items, empty keys and the key that is already selected, so picking the
        // current tab again does not track or notify a second time.
        if (tabViews != null && selectedMo != null && !TextUtils.isEmpty(selectedMo.tabKey) && !TextUtils.equals(selectedTabKey, selectedMo.tabKey)) {
            TrackUtil.track(selectedMo.widgetId);
            selectedTabKey = selectedMo.tabKey;
            // This is null if the key has no view in tabViews, and onDraw then draws no line.
            selectedTabView = tabViews.get(selectedTabKey);
            setTabSelected(selectedTabView, true);
            // Every other tab is deselected, so at most one tab view stays selected.
            for (Map.Entry<String, OscarPageIndicatorTabView> entry : tabViews.entrySet()) {
                if (!(TextUtils.equals(entry.getKey(), selectedTabKey))) {
                    setTabSelected(entry.getValue(), false);
                }
            }

            onTabSeleced(checkType, selectedMo.index, selectedMo, selectedTabView);
            // When true, the line snaps to the tab at offset 0. Otherwise it waits for the pager's
            // scroll callbacks.
            if (moveIndicator) {
                updateIndicatorLine(selectedMo.index, 0.0f);
                invalidate();
            }
        }
    }


    private OnTabSelectedListener tabSelectedListener;
    private MoLoadStateView refreshZone;
    private LinearLayout tabContainer;
    private String selectedTabKey;
    private Map<String, OscarPageIndicatorTabView> tabViews;
    /**
     * Pager position last handled by onTabSeleced. It starts at 0 and clear does not reset it.
     */
    private int selectedIndex;
    private OscarPageIndicatorTabView.TabConfig tabConfig;
    private ViewPager viewPager;
    private List<OscarPageIndicatorTabView.TabMo> tabMos;
    private OscarPageIndicatorTabView selectedTabView;
    private Paint linePaint;
    /**
     * Drawing state written by updateIndicatorLine and read by onDraw.
     */
    private int lineStartX;
    private int lineY;
    private float lineWidth;
    private int lineRatio;
    private int indicatorWidth;

}
