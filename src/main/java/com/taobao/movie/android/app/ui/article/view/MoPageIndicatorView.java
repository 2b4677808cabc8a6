/*
 * Shows a row of tabs built from OscarTabModel entries, keeps one of them selected, draws an
 * underline beneath the tabs and hosts a load-state view. Models enter through addTabMoList, which
 * gives each one a sortOrder equal to its index, builds its tab view and selects the first tab.
 * Tab clicks, ViewPager swipes and setCurrentSelected calls all go through setCurrentSelectedV2,
 * which restyles the tabs and calls onTabSeleced to move the pager and notify pages and the
 * listener. The underline position is computed by calculateIndicatorConfig, either from
 * onPageScrolled or from a posted task, and is drawn in dispatchDraw.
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
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.app.ui.article.view.OscarPageIndicatorTabView.OscarTabConfig;
import com.taobao.movie.android.app.ui.article.view.OscarPageIndicatorTabView.OscarTabModel;
import com.taobao.movie.android.commonui.component.IPageSelectable;
import com.taobao.movie.android.commonui.widget.MoLoadStateView;
import com.taobao.movie.android.home.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.TrackerUtil;
import unnamed.UiUtils;
import unnamed.DensityUtil4;
import unnamed.CollectionUtils6;
import unnamed.StringBuilderUtil2;

/**
 * 页码切换
 */
public class MoPageIndicatorView extends FrameLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Static handler checked at the top of each non-constructor method: when InstrumentAPI.support
     * accepts that method's key, the call and its arguments go to the handler and the local body
     * is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Selection sources passed to pages and listeners: 1 comes from onClick, 2 from onPageSelected
     * after a swipe, and 3 from setCurrentSelected, which is also used when the first tab is
     * added.
     */
    public static final int CHECKTYPE_CLICKINDICATOR = 1;
    public static final int CHECKTYPE_SLIDE = 2;
    public static final int CHECKTYPE_MANUAL = 3;
    /**
     * Prefix for keys made by the String overload of addTabMoList, so a title "A" gets the key
     * "FEED_TAB_INDICATOR_A".
     */
    private static final String TAB_ID_DEFAULT_PRE = "FEED_TAB_INDICATOR_";

    /**
     * Key (subtitle) of the selected tab. setCurrentSelectedV2 returns early when the requested
     * key equals it, and clear resets it to null.
     */
    private String mCurrentSelectedTabType;
    /**
     * Underline thickness in dp. init turns it into the paint's stroke width, and
     * calculateIndicatorConfig uses it to lift the line above the container's bottom.
     */
    private float mIndicatorLineWidth;
    /**
     * Fixed underline length in pixels, 18 dp from init. While it is positive, every tab gets this
     * length and mIndicatorLineRadio is not read.
     */
    private int mIndicatorLineLength;
    /**
     * Length actually drawn, written by calculateIndicatorConfig. dispatchDraw treats 0 or less as
     * not yet computed.
     */
    private int mDrawIndicatorLineLength;

    private View mDivider;
    /**
     * 指示条长度计算比例用
     */
    private int mIndicatorLineRadio;
    /**
     * Underline start point in this view's coordinates, set by calculateIndicatorConfig and read
     * by dispatchDraw.
     */
    private int mIndicatorLineXStart;
    private int mIndicatorLineYStart;
    private Paint mPaint;
    /**
     * Style handed to each tab view when it is created. setTabConfig only stores it, so it affects
     * tabs added afterwards.
     */
    private OscarTabConfig mTabConfig;
    private MoLoadStateView mRefreshView;
    private LinearLayout mTabContainer;
    /**
     * View of the selected tab, looked up by key in mTabViewMap. dispatchDraw draws the underline
     * only while this is non-null.
     */
    private OscarPageIndicatorTabView mSelestedTabView;
    private ViewPager mViewPager;
    /**
     * Models in insertion order. Each model's index here equals its sortOrder and its child index
     * in mTabContainer, and onPageSelected and calculateIndicatorConfig rely on that match.
     */
    private List<OscarTabModel> mTabMoList;
    /**
     * Last position handled by onTabSeleced. It starts at the int default of 0.
     */
    private int mCurrentSelectedPosition;
    /**
     * Tab views keyed by model subtitle. A duplicate subtitle replaces the earlier map entry, but
     * both views stay in the container. The map's size bounds the positions that
     * calculateIndicatorConfig accepts.
     */
    private Map<String, OscarPageIndicatorTabView> mTabViewMap;
    /**
     * Single listener, replaced by addOnTabSelectedListener and dropped by clear.
     */
    private OnTabSelectedListener mOnTabSelectedListener;

    public MoPageIndicatorView(Context context) {
        this(context, null);
    }

    public MoPageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MoPageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor chains here, so the layout, paint and default tab style are set up
        // before any tab can be added.
        init(context);
    }

    /**
     * Sets sortOrder on the caller's model to its index in the list before building its view. The
     * first model added after creation or after clear gets 0 and is auto-selected; later ones get
     * 1, 2 and so on.
     */
    private void addTabMo(OscarTabModel tabMo) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, tabMo});
            return;
        }
        if (mTabMoList == null) {
            mTabMoList = new ArrayList<>();
        }
        tabMo.sortOrder = mTabMoList.size();
        mTabMoList.add(tabMo);
        creatAndAddTabViewV2(tabMo.sortOrder, tabMo);
    }

    private int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            return (Integer) $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
        }
        return R.layout.oscar_homepage_indicator_view_layout;
    }

    private void init(Context context) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, context});
            return;
        }
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflated without attaching and then added explicitly, so the layout's root sits as the
        // single child of this FrameLayout.
        View v = mInflater.inflate(getLayoutId(), this, false);
        addView(v);
        mRefreshView = v.findViewById(R.id.homepagelist_indicator_refresh_zone);
        mTabContainer = v.findViewById(R.id.homepagelist_page_indicator_tab_container);
        mDivider = v.findViewById(R.id.homepagelist_indicator_divider);

        mCurrentSelectedTabType = null;
        mTabViewMap = new HashMap<>();
        mPaint = new Paint();
        mIndicatorLineWidth = 3;
        mIndicatorLineLength = DensityUtil4.dp2px(18);
        mDrawIndicatorLineLength = 0;
        // A ratio of 0 is only a placeholder; calculateIndicatorConfig raises it to at least 1
        // before dividing the drawn length.
        mIndicatorLineRadio = 0;

        // Round caps extend the stroke by half its width past each end of the drawn line.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(DensityUtil4.dp2pxFloat(mIndicatorLineWidth));
        mPaint.setColor(getResources().getColor(R.color.tpp_primary_red));
        mPaint.setAntiAlias(true);

        // Default tab style: a "BADGE" config with the main-title color normally and the assist
        // color when selected, 17 for both sizes and bold for both states. It is stored for the
        // tabs created later.
        OscarTabConfig tabconfig = new OscarTabConfig("BADGE");
        int normalColor = getResources().getColor(R.color.color_tpp_primary_main_title);
        int selectedColor = getResources().getColor(R.color.color_tpp_primary_assist);
        Typeface normalStyle = Typeface.DEFAULT_BOLD;
        Typeface selectedStyle = Typeface.DEFAULT_BOLD;

        tabconfig = tabconfig.withStyle(true, normalColor, selectedColor, 17, 17, normalStyle, selectedStyle);

        setTabConfig(tabconfig);
    }

    /**
     * Adds the models in order but stops at the first null element, so [A, null, B] adds only A. A
     * null or empty list does nothing.
     */
    public void addTabMoList(List<OscarTabModel> tabMoList) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, tabMoList});
            return;
        }
        if (CollectionUtils6.isEmpty(tabMoList)) {
            return;
        }

        for (OscarTabModel tabMo : tabMoList) {
            if (tabMo == null) {
                return;
            }
            addTabMo(tabMo);
        }
    }

    /**
     * Each non-empty name becomes a model whose title is the name and whose key is the prefix plus
     * the name. Null or empty names are skipped, and a null array is ignored.
     */
    public void addTabMoList(String... tabNames) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, tabNames});
            return;
        }
        if (tabNames == null) {
            return;
        }
        for (String tabName : tabNames) {
            if (TextUtils.isEmpty(tabName)) {
                continue;
            }
            OscarTabModel tabMo = new OscarTabModel();
            tabMo.title = tabName;
            tabMo.subtitle = StringBuilderUtil2.createBuilder(TAB_ID_DEFAULT_PRE).append(tabMo.title).toString();
            addTabMo(tabMo);
        }
    }

    /**
     * Builds one tab view, registers it under the model's subtitle, appends it to the container
     * and selects it when it is at position 0.
     */
    private void creatAndAddTabViewV2(int position, OscarTabModel tabMo) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this, position, tabMo});
            return;
        }
        if (tabMo == null) {
            return;
        }

        OscarPageIndicatorTabView tab = new OscarPageIndicatorTabView(getContext());
        LinearLayout.LayoutParams tab_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // Only the first tab sits flush; every later tab gets a 25 dp left gap.
        if (position == 0) {
            tab_lp.leftMargin = 0;
        } else {
            tab_lp.leftMargin = (int) DensityUtil4.dp2pxFloat(25);
        }

        tab.setLayoutParams(tab_lp);

        tab.setTabConfig(mTabConfig);
        String id = null;
        tab.setWidgetId(id);
        // The badge delegate picks drawables and text style for badges shown on this tab.
        tab.setUpBadge(new BadgeView.StyleDelegate() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public Drawable getBgDrawable(String bageStyle, int showCnt) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    return (Drawable) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, bageStyle, showCnt});
                }
                Drawable drawable;
                // For example, STYLE_NEW gives the "new" badge, a count of 5 gives the red point
                // background, and a count of 100 or more gives the "more messages" drawable.
                if (BadgeView.STYLE_NEW.equals(bageStyle)) {
                    drawable = getResources().getDrawable(com.taobao.movie.android.business.R.drawable.movie_badge_new);
                } else {
                    if (showCnt < 100) {
                        drawable = getResources().getDrawable(com.taobao.movie.android.business.R.drawable.red_point_bg);
                    } else {
                        drawable = getResources().getDrawable(com.taobao.movie.android.business.R.drawable.white_point_more_msg);
                    }
                }
                return drawable;
            }

            @Override
            public Drawable getRedPointDrawable() {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    return (Drawable) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
                }
                return getResources().getDrawable(com.taobao.movie.android.business.R.drawable.redpoint);
            }

            @Override
            public int getTextDpSize() {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    return (Integer) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
                }
                return 8;
            }

            @Override
            public int getTextColor() {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    return (Integer) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
                }
                return Color.WHITE;
            }
        });
        tab.setTabMo(tabMo);
        // Clicks on any tab reach onClick on this view, which finds the model through the tab
        // view.
        tab.setOnClickListener(this);
        // A tab whose subtitle is null or empty is still added, but setCurrentSelectedV2 ignores
        // its model, so such a tab cannot become selected.
        mTabViewMap.put(tabMo.subtitle, tab);
        mTabContainer.addView(tab);

        // This initial selection uses CHECKTYPE_MANUAL. While mCurrentSelectedPosition is still 0,
        // onTabSeleced returns at once, so the pager, the listener and the pages are not told
        // about it.
        if (position == 0) {
            setCurrentSelected(tabMo);
        }
    }

    /**
     * Finds the first model whose subtitle equals tabNameId. With an empty list this returns; with
     * no match the model stays null and setCurrentSelectedV2 ignores it.
     */
    public void setCurrentSelected(String tabNameId) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, tabNameId});
            return;
        }
        if (mTabMoList == null || mTabMoList.size() <= 0) {
            return;
        }
        OscarTabModel model = null;
        for (OscarTabModel tabMo : mTabMoList) {
            if (TextUtils.equals(tabMo.subtitle, tabNameId)) {
                model = tabMo;
                break;
            }
        }
        setCurrentSelectedV2(model, false, CHECKTYPE_MANUAL);
    }

    public void setCurrentSelected(OscarTabModel tabMo) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, tabMo});
            return;
        }
        setCurrentSelectedV2(tabMo, false, CHECKTYPE_MANUAL);
    }

    /**
     * Shared path for all selections. It ignores a null model, an empty key or the
     * already-selected key, then marks the new tab, unmarks all others, notifies through
     * onTabSeleced and, if forceMove is set, moves the underline.
     */
    public void setCurrentSelectedV2(OscarTabModel tabMo, boolean forceMove, int checkType) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, tabMo, forceMove, checkType});
            return;
        }
        if (mTabViewMap == null || tabMo == null || TextUtils.isEmpty(tabMo.subtitle)) {
            return;
        }
        if (TextUtils.equals(mCurrentSelectedTabType, tabMo.subtitle)) {
            return;
        }
        // The page extra on TrackerUtil is reset to null on each real selection change, before the
        // new tab is marked.
        TrackerUtil.setPageExtra(null);
        mCurrentSelectedTabType = tabMo.subtitle;
        mSelestedTabView = mTabViewMap.get(mCurrentSelectedTabType);
        updateTabState(mSelestedTabView, true);

        // Every other registered tab is set unselected, so exactly one tab in the map shows as
        // selected afterwards.
        Iterator<String> iterator = mTabViewMap.keySet().iterator();
        while (iterator.hasNext()) {
            String tabType = iterator.next();
            if (!TextUtils.equals(tabType, mCurrentSelectedTabType)) {
                updateTabState(mTabViewMap.get(tabType), false);
            }
        }

        onTabSeleced(checkType, tabMo.sortOrder, tabMo, mSelestedTabView);
        // Only onClick passes true, and only when no ViewPager is set; with no pager,
        // onPageScrolled never runs, so the underline for sortOrder is computed here with offset
        // 0. It is posted, so it runs after the current event finishes.
        if (forceMove) {
            post(new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    calculateIndicatorConfig(tabMo.sortOrder, 0);
                    invalidate();
                }
            });
        }
    }

    /**
     * Does nothing when position equals the last handled one. Otherwise it tells the old page it
     * lost selection, moves the pager, calls the listener and then tells the new page it is
     * selected. Example: going from 0 to 2 with 3 pages disselects page 0, sets item 2, calls the
     * listener with 2 and selects page 2.
     */
    public void onTabSeleced(int checkType, int position, OscarTabModel tabMo, OscarPageIndicatorTabView selectedTabView) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this, checkType, position, tabMo, selectedTabView});
            return;
        }
        if (mCurrentSelectedPosition == position) {
            return;
        }

        if (mViewPager != null && mViewPager.getAdapter() != null && mCurrentSelectedPosition >= 0
                && mCurrentSelectedPosition < mViewPager.getAdapter().getCount()) {
            // instantiateItem is used to get the page object at the old index, within getCount().
            // Only pages implementing IPageSelectable are notified.
            Object object = mViewPager.getAdapter().instantiateItem(mViewPager, mCurrentSelectedPosition);
            if (object != null && object instanceof IPageSelectable) {
                final IPageSelectable fragment = (IPageSelectable) object;
                fragment.onPageDisSelect(checkType, null);
            }
        }
        mCurrentSelectedPosition = position;
        if (mViewPager != null) {
            // Any onPageSelected this triggers comes back into setCurrentSelectedV2 with the key
            // already stored and stops at the equality check.
            mViewPager.setCurrentItem(position);
        }
        if (mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabSelected(position, tabMo, selectedTabView);
        }

        if (mViewPager != null && mViewPager.getAdapter() != null && position >= 0
                && position < mViewPager.getAdapter().getCount()) {
            Object object = mViewPager.getAdapter().instantiateItem(mViewPager, position);
            if (object != null && object instanceof IPageSelectable) {
                final IPageSelectable fragment = (IPageSelectable) object;
                fragment.onPageSelect(checkType, null);
            }
        }
    }

    private void updateTabState(OscarPageIndicatorTabView tabMo, boolean isSeleceted) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, tabMo, isSeleceted});
            return;
        }
        // A missing view, such as a key with no map entry, is skipped.
        if (tabMo == null) {
            return;
        }
        tabMo.setSelected(isSeleceted, true);
    }

    @Override
    public void onClick(View view) {
        if (InstrumentAPI.support($surgeonFlag, "22")) {
            $surgeonFlag.surgeon$dispatch("22", new Object[]{this, view});
            return;
        }
        if (view instanceof OscarPageIndicatorTabView) {
            OscarPageIndicatorTabView tabView = (OscarPageIndicatorTabView) view;
            // forceMove is true only without a ViewPager, because otherwise the pager's scroll
            // callbacks move the underline.
            setCurrentSelectedV2(tabView.getIndicatorMo(), mViewPager == null ? true : false, CHECKTYPE_CLICKINDICATOR);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this, canvas});
            return;
        }
        // Children are drawn first, so the underline is painted over the tabs.
        super.dispatchDraw(canvas);
        if (mSelestedTabView != null) {
            // There is no underline for a single tab. When the length has not been computed yet,
            // it is computed for tab 0 with no offset.
            if (mTabMoList != null && mTabMoList.size() > 1) {
                if (mDrawIndicatorLineLength <= 0) {
                    calculateIndicatorConfig(0, 0);
                }
                canvas.drawLine(mIndicatorLineXStart, mIndicatorLineYStart,
                        mIndicatorLineXStart + mDrawIndicatorLineLength, mIndicatorLineYStart, mPaint);
            }
        }
    }

    /**
     * Interpolates the underline between the tab at position and the next tab by offset, from 0 to
     * 1. A position below 0 or at or above the map size leaves the previous values unchanged.
     */
    private void calculateIndicatorConfig(int position, float offset) {
        if (InstrumentAPI.support($surgeonFlag, "28")) {
            $surgeonFlag.surgeon$dispatch("28", new Object[]{this, position, offset});
            return;
        }
        if (position < 0) {
            return;
        }
        if (position >= mTabViewMap.size()) {
            return;
        }
        OscarPageIndicatorTabView tabView = (OscarPageIndicatorTabView) mTabContainer.getChildAt(position);
        int scrollXStart = 0;
        int scrollXWidth = 0;
        if (tabView != null) {
            if (mIndicatorLineLength > 0) {
                scrollXStart = tabView.getStart(mIndicatorLineLength);
            } else {
                scrollXStart = tabView.getStart(tabView.getWidth() / mIndicatorLineRadio);
            }
            scrollXWidth = tabView.getTitleWidth();
        }

        int dstStart = 0;
        int dstWidth = 0;
        // For the last tab there is no next child, so dstStart stays 0 and the clamp below sets
        // dstScrollX to 0: with scrollXStart 200, 0 - 200 = -200 becomes 0, and the line rests on
        // the last tab.
        OscarPageIndicatorTabView dstTabView = (OscarPageIndicatorTabView) mTabContainer.getChildAt(position + 1);
        if (dstTabView != null) {
            if (mIndicatorLineLength > 0) {
                dstStart = dstTabView.getStart(mIndicatorLineLength);
            } else {
                dstStart = dstTabView.getStart(dstTabView.getWidth() / mIndicatorLineRadio);
            }
            dstWidth = dstTabView.getTitleWidth();
        }

        int dstScrollX = dstStart - scrollXStart;
        if (dstScrollX < 0) {
            dstScrollX = 0;
        }

        int bottom = mTabContainer.getBottom();
        // In ratio mode the length blends the two title widths: widths 80 and 120, offset 0.25 and
        // ratio 2 give (80 + 40 * 0.25) / 2 = 45.
        if (mIndicatorLineLength > 0) {
            mDrawIndicatorLineLength = mIndicatorLineLength;
        } else {
            if (mIndicatorLineRadio < 1) {
                mIndicatorLineRadio = 1;
            }
            mDrawIndicatorLineLength = (int) ((scrollXWidth + (dstWidth - scrollXWidth) * offset) / mIndicatorLineRadio);
        }

        // The cast requires mTabContainer's parent to be a ViewGroup; its left padding shifts the
        // line horizontally.
        int scrollXExtra = ((ViewGroup) mTabContainer.getParent()).getPaddingLeft();
        int drawYExtra = -DensityUtil4.dp2px(mIndicatorLineWidth);

        // Example: padding 16, tab start 20, next start 120 and offset 0.5 give 16 + 20 + 100 *
        // 0.5 = 86.
        mIndicatorLineXStart = (int) (scrollXExtra + scrollXStart + dstScrollX * offset);
        // y is the container's bottom raised by mIndicatorLineWidth passed through dp2px; the
        // stroke is centered on this y.
        mIndicatorLineYStart = bottom + drawYExtra;
    }

    /**
     * During a drag, position is the page on the left and positionOffset runs from 0 to 1 toward
     * the next page, so the underline slides with the finger.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (InstrumentAPI.support($surgeonFlag, "29")) {
            $surgeonFlag.surgeon$dispatch("29", new Object[]{this, position, positionOffset, positionOffsetPixels});
            return;
        }
        calculateIndicatorConfig(position, positionOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (InstrumentAPI.support($surgeonFlag, "30")) {
            $surgeonFlag.surgeon$dispatch("30", new Object[]{this, position});
            return;
        }
        // Pager index i is mapped to the model at index i, so pages must follow the tab order; the
        // selection is reported as CHECKTYPE_SLIDE.
        if (mTabMoList == null) {
            return;
        }
        if (mTabMoList.get(position) == null) {
            return;
        }
        setCurrentSelectedV2(mTabMoList.get(position), false, CHECKTYPE_SLIDE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (InstrumentAPI.support($surgeonFlag, "31")) {
            $surgeonFlag.surgeon$dispatch("31", new Object[]{this, state});
            return;
        }
    }

    private void attatchViewPager(ViewPager viewPager) {
        if (InstrumentAPI.support($surgeonFlag, "25")) {
            $surgeonFlag.surgeon$dispatch("25", new Object[]{this, viewPager});
            return;
        }
        if (viewPager == null) {
            return;
        }
        // Registers this view for scroll and selection callbacks; a null pager registers nothing.
        viewPager.addOnPageChangeListener(MoPageIndicatorView.this);
    }

    public void setViewPager(ViewPager pager) {
        if (InstrumentAPI.support($surgeonFlag, "24")) {
            $surgeonFlag.surgeon$dispatch("24", new Object[]{this, pager});
            return;
        }
        // Once a pager is stored, onClick stops forcing underline moves and onTabSeleced drives
        // the pager.
        mViewPager = pager;
        attatchViewPager(mViewPager);
    }

    public void setIndicatorColor(int color) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, color});
            return;
        }
        // A color of 0 is ignored, so Color.TRANSPARENT cannot be set through this method.
        if (mPaint != null && color != 0) {
            mPaint.setColor(color);
            invalidate();
        }
    }

    public void setIndicatorLineWidth(float width) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, width});
            return;
        }
        // The stored width feeds the vertical offset in calculateIndicatorConfig; the paint's
        // stroke width is the one set in init.
        mIndicatorLineWidth = width;
    }

    public void setIndicatorLineRadio(int radio) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, radio});
            return;
        }
        // Divisor for the ratio-based length, read only while mIndicatorLineLength is 0 or less.
        mIndicatorLineRadio = radio;
    }

    public void setDividerVisible(boolean isVisible) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, isVisible});
            return;
        }
        if (mDivider != null) {
            mDivider.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    public void setTabConfig(OscarTabConfig tabConfig) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this, tabConfig});
            return;
        }
        mTabConfig = tabConfig;
    }

    public void clear() {
        if (InstrumentAPI.support($surgeonFlag, "23")) {
            $surgeonFlag.surgeon$dispatch("23", new Object[]{this});
            return;
        }
        // After clearing, the next addTabMo starts sortOrder at 0 again and its tab is
        // auto-selected; the listener must be registered again.
        mCurrentSelectedTabType = null;
        mSelestedTabView = null;
        mIndicatorLineXStart = 0;
        mIndicatorLineYStart = 0;
        mOnTabSelectedListener = null;
        if (mTabContainer != null) {
            mTabContainer.removeAllViews();
        }
        if (mTabViewMap != null) {
            mTabViewMap.clear();
        }
        if (mTabMoList != null) {
            mTabMoList.clear();
        }
    }

    /**
     * 刷新控制
     */

    public void notifyLoadFinish() {
        if (InstrumentAPI.support($surgeonFlag, "20")) {
            $surgeonFlag.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        if (mRefreshView != null) {
            mRefreshView.notifyLoadFinish();
        }
    }

    public void notifyLoadStartLoading(boolean isAgain) {
        if (InstrumentAPI.support($surgeonFlag, "21")) {
            $surgeonFlag.surgeon$dispatch("21", new Object[]{this, isAgain});
            return;
        }
        if (mRefreshView != null) {
            mRefreshView.notifyLoadLoading(false);
        }
    }

    public boolean getLoadingStatus() {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("19", new Object[]{this});
        }
        if (mRefreshView != null) {
            // Returns true only while the load-state view reports the progress state; without that
            // view it returns false.
            if (mRefreshView.getCurrentState().stateValue == MoLoadStateView.LoadState.StateProgress.stateValue) {
                return true;
            }
        }
        return false;
    }

    public void setRefreshZoneVisiable(boolean visiable) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this, visiable});
            return;
        }
        if (mRefreshView != null) {
            UiUtils.setVisibility2(mRefreshView, visiable ? VISIBLE : GONE);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (InstrumentAPI.support($surgeonFlag, "26")) {
            $surgeonFlag.surgeon$dispatch("26", new Object[]{this, listener});
            return;
        }
        // Only one listener is kept; passing null removes it.
        mOnTabSelectedListener = listener;
    }

    public void setOnRefreshClickListenr(MoLoadStateView.OnRefreshClickListener listener) {
        if (InstrumentAPI.support($surgeonFlag, "27")) {
            $surgeonFlag.surgeon$dispatch("27", new Object[]{this, listener});
            return;
        }
        if (listener == null) {
            return;
        }
        // The listener is set only if the refresh zone is VISIBLE at call time, so call
        // setRefreshZoneVisiable(true) first.
        if (mRefreshView == null || mRefreshView.getVisibility() != VISIBLE) {
            return;
        }
        mRefreshView.setOnRefreshClickListener(listener);
    }

    /**
     * Called from onTabSeleced after the pager has moved and before the new page's onPageSelect.
     */
    public interface OnTabSelectedListener {
        public void onTabSelected(int position, OscarTabModel tabMo, View selectedTabView);
    }
}
