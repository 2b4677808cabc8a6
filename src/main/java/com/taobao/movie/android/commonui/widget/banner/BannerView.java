/*
 * A FrameLayout banner carousel: it inflates a ViewPager with a circle and a line page indicator,
 * shows one of the two, and pushes a list of BannerInfo into a BannerAdapter. setAdapter must come
 * before setBannerInfo, which otherwise does nothing. The pager's item positions can run past the
 * banner count, so every report and jump folds them back with position % bannerInfoList.size().
 * Page scrolls and clicks become show and click reports for the two optional listeners, and
 * setBannerIsStart can pause show reports. Most methods first offer the call to
 * $surgeonFlag.surgeon$dispatch and skip their own body when InstrumentAPI.support accepts that
 * method's id.
 */
package com.taobao.movie.android.commonui.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.AutoScrollViewPage;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.trade.R;
import com.youku.arch.v3.view.preload.ViewContext;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppEntry;
import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.DebugLogger;
import unnamed.DensityUtil;

/**
 * Listens to page changes from both of its own indicators and, as OnPageMarkClickListener, to the
 * page clicks the adapter passes back after setBannerInfo.
 */
public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener, OnPageMarkClickListener {
    private static transient /* synthetic */ ISurgeon $surgeonFlag;
    private BannerAdapter adapter;
    /**
     * Handed to each adapter in setAdapter through setCachedViews; this view never reads it
     * itself.
     */
    private SparseArray<View> cachedView = new SparseArray<>();
    public CirclePageIndicator circleIndicator;
    /**
     * Banner index last reported as shown; it starts at -1, so the first onPageScrolled reports
     * whatever index it lands on.
     */
    private int currentShowIndex = -1;
    public LinePageIndicator linePageindicator;
    private OnBannerBizBuriedListener bannerBizBuriedListener;
    private OnBannerAliMamaListener aliMamaListener;
    private OnBannerNeedNotify mOnBannerNeedNotifyListener;
    private OnPageClickListener mOnPageClickListener;
    private View rootView;
    /**
     * Gates show reports from onPageScrolled only, not click reports; setBannerIsStart sets it.
     */
    private boolean bannerIsStartReport = true;
    public AutoScrollViewPage viewPager;

    public interface OnBannerClickListener {

        void onPageClick(BannerMo bean);
    }

    public interface OnPageClickListener {

        void onPageClick(int position);
    }

    /**
     * Both callbacks get banner indexes already folded into 0..size-1, not raw pager positions.
     */
    public interface OnBannerBizBuriedListener {

        void onClick(int position);

        void onShow(int position);
    }

    /** Told of the same shows and clicks, for the ad tracking urls of the banners. */
    public interface OnBannerAliMamaListener {

        void onClick(int position);

        void onShow(int position);
    }

    public interface OnBannerNeedNotify {

        void onBannerNeedNotify();
    }

    /**
     * Data for one banner page; only url, tag and hasBannerTag decide whether a new list counts as
     * different from the shown one.
     */
    public static class BannerInfo {
        private static transient /* synthetic */ ISurgeon $surgeonFlag;
        public String color; //颜色
        public Rect bannerTagMargin;
        public String tag; //标签
        public boolean hasBannerTag; //是否有标签
        public String url; //链接地址
        public String extensions; //预留字端
        public boolean isBread = false;
        public String spmC; // spm c位

        public int width; //图片宽度
        public int height; //图片高度
        public String videoUrl;

        public String dispatchId;
        public String utBannerId;
        public String utBannerTitle;
        public String utAdvCode;
        public int utAdvType;
        public String comboDispatchSystem;

        /**
         * The same reference, including both null, is equal, and exactly one null is not.
         * Otherwise only url, tag and hasBannerTag are compared, with TextUtils.equals, so two
         * null urls match, and a change in color, size or videoUrl alone is not a difference.
         */
        public static boolean equals(BannerInfo newbanner, BannerInfo oldbanner) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return (boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{newbanner,
                    oldbanner});
            }
            if (newbanner == oldbanner) {
                return true;
            }
            if (newbanner == null || oldbanner == null) {
                return false;
            }

            return TextUtils.equals(newbanner.url, oldbanner.url) && TextUtils.equals(newbanner.tag, oldbanner.tag)
                    && newbanner.hasBannerTag == oldbanner.hasBannerTag;
        }

        /**
         * Copies the tracking fields from a BannerMo; a null mo leaves them as they were.
         */
        public void appendBannerMoForUT(BannerMo mo) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{ this, mo});
                return;
            }
            if (mo == null) {
                return;
            }
            this.utBannerId = mo.id;
            this.utBannerTitle = mo.title;
            this.utAdvCode = mo.advertiseContainer;
            this.utAdvType = mo.advertiseType;
            this.dispatchId = mo.getDispatchId();
            this.comboDispatchSystem = mo.comboDispatchSystem;
        }
    }

    private List<BannerInfo> bannerInfoList;
    private List<BannerMo> bannerMos;
    private PageIndicator.PageIndicatorStyle indicatorStyle = PageIndicator.PageIndicatorStyle.CIRCLE;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Multiplier for the first pager position: with 5 banners the pager starts at 5 * 20 = 100,
     * which is banner 0 with 100 positions before it.
     */
    private final static int START_RATE = 20;

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void addBizBuriedListener(OnBannerBizBuriedListener listener) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{ this, listener});
            return;
        }
        this.bannerBizBuriedListener = listener;
    }

    public void addAlimamaListener(OnBannerAliMamaListener listener) {
        this.aliMamaListener = listener;
    }

    public BannerAdapter getAdapter() {
        if (InstrumentAPI.support($surgeonFlag, "26")) {
            return (BannerAdapter) $surgeonFlag.surgeon$dispatch("26", new Object[]{ this});
        }
        return adapter;
    }

    public int getCount() {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return (int) $surgeonFlag.surgeon$dispatch("15", new Object[]{ this});
        }
        return bannerInfoList != null ? bannerInfoList.size() : 0;
    }

    /**
     * LINE gives the line indicator; CIRCLE and any other style give the circle one.
     */
    public PageIndicator getCurrentIndicator() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return (PageIndicator) $surgeonFlag.surgeon$dispatch("3", new Object[]{ this});
        }
        switch (indicatorStyle) {
            case LINE:
                return linePageindicator;
            case CIRCLE:
            default:
                return circleIndicator;
        }
    }

    /**
     * Returns count * START_RATE only for 3 or more banners, otherwise 0: 3 banners give 60 and 2
     * give 0. Being a multiple of count, the result always folds to banner index 0.
     */
    public int getStartPosition() {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            return (int) $surgeonFlag.surgeon$dispatch("14", new Object[]{ this});
        }
        int count = getCount();
        return count >= 3 ? count * START_RATE : 0;
    }

    /**
     * Both indicators are built and styled the same way (fill, page and stroke colors, orientation
     * 0, 2dp radius, 1dp margin), and each reports page changes back here; setIndicatorStyle only
     * decides which one is visible.
     */
    private void init(Context context) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{ this, context});
            return;
        }
        // 预加载的ViewContext需取出实际的context再inflate
        if (context instanceof ViewContext) {
            context = ((ViewContext) context).getCurrentContext();
        }
        // With attachToRoot true, inflate returns this view itself, so rootView and later
        // setHeight act on the whole banner.
        rootView = LayoutInflater.from(context).inflate(R.layout.common_banner_view, this, true);
        setBackgroundColor(getResources().getColor(R.color.color_tpp_primary_bg));
        viewPager = findViewById(R.id.viewpager);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        linePageindicator = findViewById(R.id.line_page_indicator);
        linePageindicator.setFillColor(getResources().getColor(R.color.white));
        linePageindicator.setPageColor(getResources().getColor(R.color.color_tpp_primary_30_white));
        linePageindicator.setStrokeColor(0x000000);
        linePageindicator.setOrientation(0);
        linePageindicator.setRadius(DensityUtil.dpToPxFloat(2.0f));
        linePageindicator.setMargin(DensityUtil.dpToPx(1));
        linePageindicator.setOnPageChangeListener(this);
        circleIndicator = findViewById(R.id.circle_page_indicator);
        circleIndicator.setFillColor(getResources().getColor(R.color.white));
        circleIndicator.setPageColor(getResources().getColor(R.color.color_tpp_primary_30_white));
        circleIndicator.setStrokeColor(0x000000);
        circleIndicator.setOrientation(0);
        circleIndicator.setRadius(DensityUtil.dpToPxFloat(2.0f));
        circleIndicator.setMargin(DensityUtil.dpToPx(1));
        circleIndicator.setOnPageChangeListener(this);
        setIndicatorStyle(PageIndicator.PageIndicatorStyle.CIRCLE);
    }

    /**
     * Lists match when they are the same object, including both null, or when they have equal size
     * and pairwise equal entries in the same order; a reordered list counts as changed.
     */
    private boolean isBannerInfosSame(List<BannerInfo> oldbannerInfoList, List<BannerInfo> newbannerInfoList) {
        if (InstrumentAPI.support($surgeonFlag, "25")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("25", new Object[]{ this, oldbannerInfoList, newbannerInfoList});
        }
        if (oldbannerInfoList == newbannerInfoList) {
            return true;
        }
        if (oldbannerInfoList == null || newbannerInfoList == null) {
            return false;
        }

        if (oldbannerInfoList.size() != newbannerInfoList.size()) {
            return false;
        }

        int size = oldbannerInfoList.size();
        for (int i = 0; i < size; i++) {
            if (!BannerInfo.equals(oldbannerInfoList.get(i), newbannerInfoList.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gets a pager position that the % folds to a banner index; for example, position 103 with 5
     * banners is banner 3. Nothing is reported while the list is null or empty.
     */
    @Override
    public void onPageClick(int position) {
        if (InstrumentAPI.support($surgeonFlag, "23")) {
            $surgeonFlag.surgeon$dispatch("23", new Object[]{ this, position});
            return;
        }
        if (!CollectionUtils.isEmpty(bannerInfoList)) {
            position %= bannerInfoList.size();
            if (bannerBizBuriedListener != null) {
                bannerBizBuriedListener.onClick(position);
            }
            if (aliMamaListener != null) {
                aliMamaListener.onClick(position);
            }
            DebugLogger.LogD("onBannerClick=", position, "BannerView");
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (InstrumentAPI.support($surgeonFlag, "20")) {
            $surgeonFlag.surgeon$dispatch("20", new Object[]{ this, position, positionOffset, positionOffsetPixels});
            return;
        }
        // A relayout is requested only when the pager rests exactly on a page (offset 0), not on
        // every scroll frame.
        if (positionOffset == 0) {
            requestLayout();
        }
        // Show reports need a non-empty list and reporting switched on. The folded index is
        // compared with currentShowIndex, so scrolling within one banner reports it once, and with
        // a single banner only the first scroll is ever reported.
        if (!CollectionUtils.isEmpty(bannerInfoList) && bannerIsStartReport) {
            position %= bannerInfoList.size();
            if (currentShowIndex != position) {
                currentShowIndex = position;
                if (bannerBizBuriedListener != null) {
                    bannerBizBuriedListener.onShow(position);
                }
                if (aliMamaListener != null) {
                    aliMamaListener.onShow(position);
                }
                DebugLogger.LogD("onBannerShow=", position, "BannerView");
            }
        }
    }

    public void onPageSelected(int position) {
        if (InstrumentAPI.support($surgeonFlag, "21")) {
            $surgeonFlag.surgeon$dispatch("21", new Object[]{ this, position});
            return;
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (InstrumentAPI.support($surgeonFlag, "22")) {
            $surgeonFlag.surgeon$dispatch("22", new Object[]{ this, state});
            return;
        }
    }

    /**
     * Refreshes nothing itself; it only forwards to the OnBannerNeedNotify listener, if one is
     * set.
     */
    public void refreshBannerView() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{ this});
            return;
        }
        if (mOnBannerNeedNotifyListener != null) {
            mOnBannerNeedNotifyListener.onBannerNeedNotify();
        }
    }

    /**
     * Sets this view's height to the screen width in pixels times ratio, for example 1080 * 0.5 =
     * 540, and returns {width, height}. Layout params must already be set, or getLayoutParams
     * gives null.
     */
    @Deprecated
    public int[] setRatio(float ratio) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            return (int[]) $surgeonFlag.surgeon$dispatch("16", new Object[]{ this, ratio});
        }
        DisplayMetrics dm = DensityUtil.getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = (int) (dm.widthPixels * ratio);
        setLayoutParams(layoutParams);
        return new int[]{dm.widthPixels, layoutParams.height};
    }

    /**
     * The width is widthPixels minus sideMarginDp twice, with sideMarginDp used as given: 1080
     * with 15 and ratio 0.4 gives width 1050 and height 420. Only the height is applied to the
     * view; the width is just returned.
     */
    public int[] setRatio(float ratio, float sideMarginDp) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            return (int[]) $surgeonFlag.surgeon$dispatch("17", new Object[]{ this, ratio, sideMarginDp});
        }
        DisplayMetrics dm = DensityUtil.getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int width = (int) (dm.widthPixels - sideMarginDp * 2);
        layoutParams.height = (int) (width * ratio);
        setLayoutParams(layoutParams);
        return new int[]{width, layoutParams.height};
    }

    /**
     * Jumps back without animation to banner 0 of the current lap by rounding the position down to
     * a multiple of the banner count, so 103 with 5 banners becomes 100. Position 0 is already
     * banner 0 and is left alone. Returns quietly if the pager, list, adapter or indicator is
     * missing.
     */
    public void scrollToFirstBanner() {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{ this});
            return;
        }
        if (viewPager == null) {
            return;
        }
        if (CollectionUtils.isEmpty(bannerInfoList)) {
            return;
        }
        if (adapter == null) {
            return;
        }
        PageIndicator pi = getCurrentIndicator();
        if (pi == null) {
            return;
        }
        // An exception here is rethrown as RuntimeException only when
        // AppEntry.getDispatcher().debugable() is true; otherwise it is swallowed.
        try {
            int position = viewPager.getCurrentItem();
            int bannerRealCount = CollectionUtils.size(bannerInfoList);
            if (bannerRealCount > 0 && position > 0) {
                position = position - position % bannerRealCount;
                viewPager.setCurrentItem(position, false);
            }
        } catch (Exception e) {
            if (AppEntry.getDispatcher().debugable()) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Must be called before setBannerInfo. It gives the adapter the cachedView array before
     * attaching it to the pager; a null adapter throws NullPointerException.
     */
    public void setAdapter(BannerAdapter adapter) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{ this, adapter});
            return;
        }
        this.adapter = adapter;
        adapter.setCachedViews(cachedView);
        viewPager.setAdapter(adapter);
    }

    /**
     * @param isRest true 则刷新adapter
     */
    public void setBannerInfo(List<BannerInfo> bannerInfoList, OnPageClickListener listener, boolean isRest) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{ this, bannerInfoList, listener, Boolean.valueOf(isRest)});
            return;
        }
        // Without an adapter nothing happens, not even storing the listener.
        if (null == adapter) {
            return;
        }
        // The click listener is replaced on every call, even when the list is unchanged.
        mOnPageClickListener = listener;
        adapter.setOnPageClickListener(listener);
        // Pages are rebuilt only when isBannerInfosSame finds a difference or isRest is true. The
        // adapter is re-attached to the pager, then given the list and this view as its click-mark
        // listener, and only then is the pager started.
        if (!isBannerInfosSame(this.bannerInfoList, bannerInfoList) || isRest) {
            this.bannerInfoList = bannerInfoList;
            viewPager.setAdapter(adapter);
            adapter.setBannerInfo(bannerInfoList);
            adapter.setOnPageClickMarkListener(this);
            viewPager.start();

            PageIndicator pi = getCurrentIndicator();
            // The indicator is shown only for two or more banners; for one or none it becomes
            // INVISIBLE, which, unlike GONE, keeps its space.
            if (pi instanceof View) {
                ((View) pi).setVisibility(bannerInfoList != null && bannerInfoList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
            }
            pi.setViewPager(viewPager);

            // For 2 to 20 banners the line indicator is sized at 6dp per banner, so 4 banners give
            // 24dp; above 20 its width stays as it was.
            if (bannerInfoList != null && bannerInfoList.size() > 1 && pi instanceof LinePageIndicator) {
                if (bannerInfoList.size() <= 20) {
                    LinePageIndicator lpi = (LinePageIndicator) pi;
                    ViewGroup.LayoutParams layoutparams = lpi.getLayoutParams();
                    layoutparams.width = DensityUtil.dpToPx(6) * bannerInfoList.size();
                    lpi.setLayoutParams(layoutparams);
                }
            }
            // For 3 or more banners the indicator moves to getStartPosition, or to 0 if the
            // adapter reports fewer items than that; 1 or 2 banners always start at 0.
            if (bannerInfoList != null && bannerInfoList.size() > 2) {
                int start = getStartPosition();
                pi.setCurrentItem(adapter.getCount() >= start ? start : 0);
            } else {
                pi.setCurrentItem(0);
            }
            pi.notifyDataSetChanged();
        }
    }

    /**
     * Passes isRest as false, so a list equal to the shown one leaves the pages alone.
     */
    public void setBannerInfo(List<BannerInfo> bannerInfoList, OnPageClickListener listener) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{ this, bannerInfoList, listener});
            return;
        }
        setBannerInfo(bannerInfoList, listener, false);
    }

    /**
     * Turning reporting on also reports the current page at once, folded to a banner index, but
     * only if the pager is attached to a window and banners exist; currentShowIndex is left
     * untouched. Turning it off stops only the show reports from onPageScrolled.
     */
    public void setBannerIsStart(boolean isStart) {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            $surgeonFlag.surgeon$dispatch("19", new Object[]{ this, Boolean.valueOf(isStart)});
            return;
        }
        this.bannerIsStartReport = isStart;
        if (isStart && viewPager != null && viewPager.isAttachToWindow && !CollectionUtils.isEmpty(bannerInfoList)) {
            int position = viewPager.getCurrentItem();
            position = position % bannerInfoList.size();
            if (bannerBizBuriedListener != null) {
                bannerBizBuriedListener.onShow(position);
            }
            if (aliMamaListener != null) {
                aliMamaListener.onShow(position);
            }
            DebugLogger.LogD("onBannerStart=", position, "BannerView");
        }
    }

    /**
     * Sets the height on rootView's params, which are this view's own, so layout params must
     * already exist.
     */
    public void setHeight(int height) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{ this, Integer.valueOf(height)});
            return;
        }
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        lp.height = height;
        rootView.setLayoutParams(lp);
    }

    /**
     * Works on the indicator selected now. If its LayoutParams are not MarginLayoutParams, they
     * are wrapped in new MarginLayoutParams that copy width and height, so the other margins start
     * at zero. Switching style afterwards leaves this margin on the old indicator.
     */
    public void setIndicatorBottomMargin(int bottomMargin) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{ this, bottomMargin});
            return;
        }
        PageIndicator pi = getCurrentIndicator();
        if (pi == null || !(pi instanceof View)) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = ((View) pi).getLayoutParams();
        ViewGroup.MarginLayoutParams layoutMarginParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            layoutMarginParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            layoutMarginParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        layoutMarginParams.bottomMargin = bottomMargin;
        setIndicatorLayoutParams(layoutMarginParams);
    }

    /**
     * Replaces the current indicator's params outright; null params or an indicator that is not a
     * View are ignored.
     */
    public void setIndicatorLayoutParams(ViewGroup.MarginLayoutParams reParams) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{ this, reParams});
            return;
        }
        PageIndicator pi = getCurrentIndicator();
        if (pi == null) {
            return;
        }
        if (reParams == null) {
            return;
        }
        if (pi instanceof View) {
            ((View) pi).setLayoutParams(reParams);
        }
    }

    /**
     * Leaves one indicator visible and makes the other GONE; any style other than LINE acts as
     * CIRCLE. Call this before setBannerInfo, which binds and shows only the indicator selected at
     * that time.
     */
    public void setIndicatorStyle(PageIndicator.PageIndicatorStyle ps) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{ this, ps});
            return;
        }
        this.indicatorStyle = ps;
        switch (ps) {
            case LINE:
                circleIndicator.setVisibility(View.GONE);
                linePageindicator.setVisibility(View.VISIBLE);
                break;
            case CIRCLE:
            default:
                circleIndicator.setVisibility(View.VISIBLE);
                linePageindicator.setVisibility(View.GONE);
        }
    }

    /**
     * Banner图刷新时的回调
     */
    public void setOnBannerNeedNotifyListener(OnBannerNeedNotify l) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{ this, l});
            return;
        }
        this.mOnBannerNeedNotifyListener = l;
    }

    public void setTransparent(boolean isTransparent) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{ this, Boolean.valueOf(isTransparent)});
            return;
        }
        // Passing false restores the same background color that init sets.
        if (isTransparent) {
            setBackgroundColor(Color.TRANSPARENT);
        } else {
            setBackgroundColor(getResources().getColor(R.color.color_tpp_primary_bg));
        }
    }

    /** Shows one page per image url (no tags); page clicks go to the listener. */
    public void setImageUrls(List<String> urls, OnPageClickListener listener) {
        setBannerInfo(createBannerInfoByUrls(urls), listener);
    }

    /**
     * Builds one BannerInfo per url with only url set, so hasBannerTag stays false. A null or
     * empty list gives null rather than an empty list, which setBannerInfo treats as no banners.
     */
    private List<BannerInfo> createBannerInfoByUrls(List<String> urls) {
        if (InstrumentAPI.support($surgeonFlag, "24")) {
            return (List<BannerInfo>) $surgeonFlag.surgeon$dispatch("24", new Object[]{ this, urls});
        }
        List<BannerInfo> bannerInfos = new ArrayList<>();
        if (urls != null && urls.size() != 0) {
            int size = urls.size();
            for (int i = 0; i < size; i++) {
                BannerInfo bannerInfo = new BannerInfo();
                bannerInfo.url = urls.get(i);
                bannerInfo.tag = null;
                bannerInfos.add(bannerInfo);
            }
        } else {
            bannerInfos = null;
        }
        return bannerInfos;
    }
}
