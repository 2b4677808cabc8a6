/*
 * Vertical container that stacks two tab strips, an expanded one and a collapsed one, above a
 * ViewPager and keeps the tab selection in step with the pager. expandTitleBar, collapseTitleBar
 * and hideTitleBar swap the strips' visibility and give this container's page-change listener only
 * to the strip they leave visible, while mTabBarHidden blocks expand and collapse until
 * showTitleBar clears it. containerConfigValid compares page count with tab data count only once
 * fillTabData has installed DefaultTabProvider instances, so fillTabData should run before
 * setAdapter or notifyDataSetChanged. DefaultTabProvider builds DefaultTabView items from
 * DefaultDataHolder entries, and each view restyles itself on setSelected or notifyTabUpdate. Two
 * predicates let a caller decide from parent geometry or sub-list scrolling when to expand the
 * bar.
 */
package com.alipay.mobile.antui.ptcontainer.recycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.ptcontainer.recycle.widget.CustomViewPager;
import com.alipay.mobile.antui.ptcontainer.switchtab.PtSwitchTabLayout;
import com.alipay.mobile.antui.ptcontainer.switchtab.PtTabUpdate;
import com.alipay.mobile.antui.utils.AuiLogger;

import java.util.List;

/**
 * 作为主页的容器View，聚合一个TabView和ViewPager
 * 根据ViewPager内页面切换，tab进行select的状态切换
 * <p>
 * 提供tab展开、收起及隐藏、显示切换
 */
public class CustomMainContainer extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Debug tag
     */
    public static final String TAG = "[AU]MainContainer";

    /**
     * Tab position callback
     */
    private OnTabSelectedListener mOnTabSelectedListener;

    /**
     * Tab state callback
     */
    OnTabStateChangedListener mOnTabStateChangedListener;

    /**
     * Tab hidden flag
     */
    private boolean mTabBarHidden = false;

    /**
     * The view pager
     */
    private CustomViewPager mContainer;
    /**
     * the expand tab page indicator layout
     */
    private PtSwitchTabLayout mExpandTabLayout;
    /**
     * the collapsed tab page indicator
     */
    private PtSwitchTabLayout mCollapseTabLayout;

    /**
     * Optional client styling, null until setCustomTabPropertiesProducer runs; it is applied only
     * to the collapsed strip and its tab views, and fillTabData reads it when building the
     * collapsed provider.
     */
    private CustomTabPropertiesProducer customTabPropertiesProducer;

    /**
     * 客户端定制tab样式
     */
    public static abstract class CustomTabPropertiesProducer extends PtSwitchTabLayout.TabPropertiesProducer {
        public CustomTabPropertiesProducer(Context context) {
            super(context);
        }

        /**
         * Called by DefaultTabView with the tab's selected state to get the first title's text
         * color in place of the built-in pair; image tabs never use it.
         */
        public abstract int getTabTextColor(boolean selected);

    }

    /**
     * Applies the producer to the collapsed strip's drawing and, when fillTabData has already
     * installed a DefaultTabProvider there, stores it in that provider so tab views created later
     * use it. Tab views that already exist keep the producer they were given; only invalidate is
     * called here. The expanded strip is left untouched.
     */
    public void setCustomTabPropertiesProducer(CustomTabPropertiesProducer customTabPropertiesProducer) {
        this.customTabPropertiesProducer = customTabPropertiesProducer;
        PtSwitchTabLayout.TabProvider provider = mCollapseTabLayout.getCustomTabProvider();
        mCollapseTabLayout.setCustomTabStripPropertiesProducer(customTabPropertiesProducer);
        if (provider instanceof DefaultTabProvider) {
            ((DefaultTabProvider)provider).customTabPropertiesProducer = this.customTabPropertiesProducer;
            mCollapseTabLayout.invalidate();
        }
    }

    public CustomMainContainer(Context context) {
        this(context, null);
    }

    public CustomMainContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so init builds the children whether the view is created in
     * code or inflated from XML.
     */
    public CustomMainContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Child order puts the expanded strip, then the collapsed strip (starting GONE), then the
     * pager, so the tab bar sits above the pages in the vertical layout.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);

        //添加顶部tab view
        mExpandTabLayout = new PtSwitchTabLayout(getContext());
        addView(mExpandTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mCollapseTabLayout = new PtSwitchTabLayout(getContext());
        mCollapseTabLayout.setVisibility(GONE);
        addView(mCollapseTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        //添加中间的ViewPager
        mContainer = new CustomViewPager(getContext());
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        addView(mContainer, params);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // no-op
    }

    /**
     * This container is handed to the visible strip as its page-change listener. It reports the
     * position first, then marks tab i selected in both strips for every page index, so the hidden
     * strip is already correct when swapped in. With 3 pages and position 1, tabs 0 and 2 are
     * deselected and tab 1 selected in each strip; an index is skipped if either strip lacks a
     * view there.
     */
    @Override
    public void onPageSelected(int position) {
        AuiLogger.debug(TAG, "onPageSelected: position=" + position);
        if (mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabSelected(position);
        }

        PagerAdapter adapter = mContainer.getAdapter();
        if (adapter != null) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++){
                View view1 = mExpandTabLayout.getTabAt(i);
                View view2 = mCollapseTabLayout.getTabAt(i);
                if (view1 != null && view2 != null) {
                    view1.setSelected(position == i);
                    view2.setSelected(position == i);
                }
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // no-op
    }

    /**
     * Both strips get mockClickedTab before the pager moves; the jump is immediate, with smooth
     * scrolling turned off.
     */
    public void setCurrentItem(int item) {
        mCollapseTabLayout.mockClickedTab();
        mExpandTabLayout.mockClickedTab();
        mContainer.setCurrentItem(item,false);
    }

    /**
     * Builds two providers over the same list: the expanded one shows both titles, the collapsed
     * one (onlyFirst true) only the first. Five or fewer entries turn on even spacing; with a null
     * list or more than five, useEvenly is not called here, so each strip keeps its earlier
     * setting.
     */
    public void fillTabData(List<DefaultTabProvider.DefaultDataHolder> data) {
        DefaultTabProvider tabProvider = new DefaultTabProvider(data, false);
        mExpandTabLayout.setCustomTabView(tabProvider);
        if (data != null && data.size() <= 5) {
            mExpandTabLayout.useEvenly(true);
        }
        mExpandTabLayout.setOnPageChangeListener(this);
        // Zero bottom-line and indicator thickness on the expanded strip, so selection there shows
        // only through the tab views' own styles.
        PtSwitchTabLayout.TabPropertiesProducer tabProperties = new PtSwitchTabLayout.TabPropertiesProducer(getContext()) {
            @Override
            public int getBottomLineThickness() {
                return 0;
            }
            @Override
            public int getIndicatorThickness() {
                return 0;
            }
        };
        mExpandTabLayout.setCustomTabStripPropertiesProducer(tabProperties);
        //收起态的辅助数据
        DefaultTabProvider miniProvider = new DefaultTabProvider(data, true);
        miniProvider.customTabPropertiesProducer = customTabPropertiesProducer;
        mCollapseTabLayout.setCustomTabView(miniProvider);
        if (data != null && data.size() <= 5) {
            mCollapseTabLayout.useEvenly(true);
        }
        // The collapsed strip starts GONE, so it gets no listener until collapseTitleBar attaches
        // one.
        mCollapseTabLayout.setOnPageChangeListener(null);
        // A client producer set before this call replaces the default producer for the collapsed
        // strip.
        if (customTabPropertiesProducer != null) {
            tabProperties = customTabPropertiesProducer;
        } else {
            tabProperties = new PtSwitchTabLayout.TabPropertiesProducer(getContext());
        }
        mCollapseTabLayout.setCustomTabStripPropertiesProducer(tabProperties);
    }

    /**
     * Returns early for a null view, a bar hidden by hideTitleBar, or an expanded strip already
     * visible, so repeated calls during scrolling fire no callback. Otherwise it swaps strips,
     * moves the page listener, syncs the selected position with the pager, and posts to view a
     * relayout followed by onTabStateChanged(true).
     */
    public void expandTitleBar(final View view) {
        if (view == null) {
            return;
        }
        if (mTabBarHidden) return;

        if (mExpandTabLayout.getVisibility() != View.VISIBLE) {
            mExpandTabLayout.setVisibility(View.VISIBLE);
            mExpandTabLayout.setOnPageChangeListener(this);

            mCollapseTabLayout.setVisibility(View.GONE);
            mCollapseTabLayout.setOnPageChangeListener(null);
            // The newly shown strip is aligned with the pager's current page.
            mExpandTabLayout.setSelectedPosition(mContainer.getCurrentItem());
            if (view != null) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.requestLayout();
                        if (mOnTabStateChangedListener != null) {
                            mOnTabStateChangedListener.onTabStateChanged(true);
                        }
                    }
                });
            }
        }
    }

    /**
     * Mirror of expandTitleBar with the same three guards: shows the collapsed strip, gives it the
     * page listener, aligns its selection and posts onTabStateChanged(false).
     */
    public void collapseTitleBar(final View view) {
        if (view == null) {
            return;
        }
        if (mTabBarHidden) return;

        if (mCollapseTabLayout.getVisibility() != View.VISIBLE) {
            mExpandTabLayout.setVisibility(View.GONE);
            mExpandTabLayout.setOnPageChangeListener(null);

            mCollapseTabLayout.setVisibility(View.VISIBLE);
            mCollapseTabLayout.setOnPageChangeListener(this);
            mCollapseTabLayout.setSelectedPosition(mContainer.getCurrentItem());

            if (view != null) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.requestLayout();
                        if (mOnTabStateChangedListener != null) {
                            mOnTabStateChangedListener.onTabStateChanged(false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Acts when either strip is not GONE: hides both, detaches the listener from both, and sets
     * mTabBarHidden so expand and collapse are ignored until showTitleBar. A null view is accepted
     * (setAdapter passes null); then no relayout is posted and onTabVisibleChanged(false) is not
     * sent.
     */
    public void hideTitleBar(final View view) {
        AuiLogger.debug(TAG, "hideTitleBar()");
        if (mExpandTabLayout.getVisibility() != View.GONE || mCollapseTabLayout.getVisibility() != View.GONE) {
            mExpandTabLayout.setVisibility(View.GONE);
            mExpandTabLayout.setOnPageChangeListener(null);
            mCollapseTabLayout.setVisibility(View.GONE);
            mCollapseTabLayout.setOnPageChangeListener(null);

            mTabBarHidden = true;
            if (view != null) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.requestLayout();
                        if (mOnTabStateChangedListener != null) {
                            mOnTabStateChangedListener.onTabVisibleChanged(false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs only when both strips are GONE or both are VISIBLE; when exactly one is visible it does
     * nothing and mTabBarHidden is left as it is. It restores the expanded strip, not the
     * collapsed one, clears mTabBarHidden, and with a non-null view posts
     * onTabVisibleChanged(true).
     */
    public void showTitleBar(final View view) {
        AuiLogger.debug(TAG, "showTitleBar");
        if ((mExpandTabLayout.getVisibility() == View.GONE && mCollapseTabLayout.getVisibility() == View.GONE)
                || (mExpandTabLayout.getVisibility() == View.VISIBLE && mCollapseTabLayout.getVisibility() == View.VISIBLE)) {

            mExpandTabLayout.setVisibility(View.VISIBLE);
            mExpandTabLayout.setOnPageChangeListener(this);

            mCollapseTabLayout.setVisibility(View.GONE);
            mCollapseTabLayout.setOnPageChangeListener(null);

            mTabBarHidden = false;

            if (view != null) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.requestLayout();
                        if (mOnTabStateChangedListener != null) {
                            mOnTabStateChangedListener.onTabVisibleChanged(true);
                        }
                    }
                });
            }
        }
    }

    /**
     * True when either strip is VISIBLE; an INVISIBLE strip counts as not visible.
     */
    public boolean isTitleBarVisible(){
        return (mCollapseTabLayout.getVisibility() == View.VISIBLE || mExpandTabLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * True only when the expanded strip is VISIBLE and the collapsed one is not; both visible
     * counts as not expanded.
     */
    public boolean isTitleBarExpand(){
        return (mExpandTabLayout.getVisibility() == View.VISIBLE
                && mCollapseTabLayout.getVisibility() != View.VISIBLE);
    }

    /**
     * Set pager adapter
     */
    public void setAdapter(@Nullable PagerAdapter adapter) {
        // A null adapter is ignored: the pager keeps its old adapter and the strips are not
        // rebound.
        AuiLogger.debug(TAG, "setAdapter: adapter=" + adapter);
        if (adapter != null) {
            AuiLogger.debug(TAG, "setAdapter: adapter.getCount()=" + adapter.getCount());
            mContainer.setAdapter(adapter);

            // Both strips are bound with this flag, and when it is false the bar is hidden without
            // a posted relayout. Example: 4 pages with 3 data holders gives false. A true result
            // does not call showTitleBar.
            boolean visibility = containerConfigValid(adapter);

            mExpandTabLayout.setViewPager(mContainer, false, visibility);
            mCollapseTabLayout.setViewPager(mContainer, false, visibility);

            if (!visibility) {
                hideTitleBar(null);
            }
        }
    }

    /**
     * 判断tab数量和配置项是否合法
     */
    private boolean containerConfigValid(PagerAdapter adapter) {
        // Starts true, so strips holding another provider type never fail the check. The collapsed
        // strip is checked only if the expanded one passed. Example: 2 pages with 5 entries gives
        // true, 6 pages with 5 gives false; a null data list counts as 0 entries, so any non-empty
        // adapter fails.
        boolean visibility = true;
        if (adapter == null) {
            return false;
        }
        if (mExpandTabLayout.getCustomTabProvider() instanceof DefaultTabProvider) {
            DefaultTabProvider tabProvider = (DefaultTabProvider) mExpandTabLayout.getCustomTabProvider();
            visibility = adapter.getCount() <= tabProvider.getItemCount();
        }

        if (visibility
                &&mCollapseTabLayout.getCustomTabProvider() instanceof DefaultTabProvider) {
            DefaultTabProvider tabProvider = (DefaultTabProvider) mCollapseTabLayout.getCustomTabProvider();
            visibility = adapter.getCount() <= tabProvider.getItemCount();
        }
        return visibility;
    }

    /**
     * Refreshes the adapter first so getCount reflects the new data, then reruns the count check
     * and recomputes even spacing from the page count rather than the tab data count used in
     * fillTabData. The strips get the result, and a failure hides the bar with parentView posted
     * for relayout; this method never calls showTitleBar or clears mTabBarHidden.
     */
    public void notifyDataSetChanged(final View parentView) {
        AuiLogger.debug(TAG, "mContainer==null?" + (mContainer == null));
        if (mContainer != null && mContainer.getAdapter() != null) {
            mContainer.getAdapter().notifyDataSetChanged();
            AuiLogger.debug(TAG, "setAdapter: adapter.getCount()=" + mContainer.getAdapter().getCount());
            boolean visibility = containerConfigValid(mContainer.getAdapter());
            if (mExpandTabLayout != null) {
                if (mContainer.getAdapter().getCount() <= 5) {//不多于5个，出现均分效果
                    mExpandTabLayout.useEvenly(true);
                } else {
                    mExpandTabLayout.useEvenly(false);
                }
                mExpandTabLayout.notifyDataSetChanged(visibility);
            }

            if (mCollapseTabLayout != null) {
                if (mContainer.getAdapter().getCount() <= 5) {//不多于5个，出现均分效果
                    mCollapseTabLayout.useEvenly(true);
                } else {
                    mCollapseTabLayout.useEvenly(false);
                }
                mCollapseTabLayout.notifyDataSetChanged(visibility);
            }


            if (!visibility) {
                hideTitleBar(parentView);
            }
        }
    }

    /**
     * Saves each strip's visibility around notifyTabUpdate and sets it back afterward, so after
     * the call each strip has the visibility it had before.
     */
    public void notifyTabViewUpdate() {
        int visibility;
        visibility = mExpandTabLayout.getVisibility();
        mExpandTabLayout.notifyTabUpdate();
        mExpandTabLayout.setVisibility(visibility);

        visibility = mCollapseTabLayout.getVisibility();
        mCollapseTabLayout.notifyTabUpdate();
        mCollapseTabLayout.setVisibility(visibility);
    }

    public PtSwitchTabLayout getExpandTabLayout() {
        return mExpandTabLayout;
    }

    public PtSwitchTabLayout getCollapseTabLayout() {
        return mCollapseTabLayout;
    }

    /**
     * Returned as a plain ViewPager; setting an adapter on it directly skips the tab-count check
     * in setAdapter.
     */
    public ViewPager getContainer() {
        return mContainer;
    }

    /**
     * Tab 选中回调接口，根据position监听
     */
    public interface OnTabSelectedListener {
        /**
         * Receives the page index from onPageSelected, before the tab views are restyled.
         */
        void onTabSelected(int position);
    }

    /**
     * 为tab style提供外部事件通知接口
     */
    public interface OnTabStateChangedListener {
        /**
         * expand is true after expandTitleBar and false after collapseTitleBar; it is delivered
         * from a posted Runnable and only when a non-null view was passed.
         */
        void onTabStateChanged(boolean expand);

        /**
         * visible is false after hideTitleBar and true after showTitleBar; also posted, and
         * skipped when the view argument is null.
         */
        void onTabVisibleChanged(boolean visible);
    }

    /**
     * 放置tab切换监听，供外部做tab position切换监听
     */
    public void setOnTabSelected(OnTabSelectedListener l) {
        mOnTabSelectedListener = l;
    }

    /**
     * Replaces any earlier listener; null turns the callbacks off, as each call site checks for
     * null.
     */
    public void setOnTabStageChangedListener(OnTabStateChangedListener l) {
        mOnTabStateChangedListener = l;
    }

    /**
     * 当本容器的可见高度小于 parent 高度减 10 时返回 true
     */
    public boolean needExpandByParentContainer(View parent) {
        // False when parent is null, has zero height (not laid out yet), or getLocalVisibleRect
        // reports nothing visible. Example: parent 1000 px with 985 px visible gives false; 980 px
        // visible gives true, since 980 < 990.
        Rect visibility = new Rect();
        return parent != null
                && parent.getHeight() > 0
                && getLocalVisibleRect(visibility)
                && visibility.height() < parent.getHeight() - 10;
    }

    /**
     * 根据子 RecyclerView 的滚动方向和首个可见元素位置，判断是否需要展开
     */
    public boolean needExpandByCustomSubRecyclerViewScrolled(CustomSubRecyclerView recyclerView, int dy) {
        // A negative first position or a missing layout manager answers true, so the bar expands
        // when the list state cannot be read. Any positive dy answers false before the header
        // logic runs.
        int firstVisibleItemPosition = recyclerView.getRawFirstVisiblePosition();
        if (firstVisibleItemPosition < 0) {
            return true;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return true;
        }
        if (dy > 0) {
            return false;
        }
        // Only a negative dy with the first visible position at or below the header count is
        // examined; dy of 0 falls through to false. headerCount sums the heights of header views
        // before the first visible position, not their number.
        if (dy < 0 && firstVisibleItemPosition <= recyclerView.getHeaderCount()) {
            View firstVisibleView = layoutManager.getChildAt(firstVisibleItemPosition);
            int headerCount = 0;
            for(int i = 0; i < firstVisibleItemPosition; i++) {
                View headerView = recyclerView.getHeaderView(i);
                if (headerView != null) {
                    headerCount = headerCount + headerView.getHeight();
                }
            }
            //第一个是否可见，headerView是否滑出
            if (headerCount == 0) {
                Rect visibilityRect = new Rect();
                if (firstVisibleView.getLocalVisibleRect(visibilityRect) && firstVisibleView.getHeight() - visibilityRect.height() < 20) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Adapts DefaultDataHolder entries to DefaultTabView items; the list is held by reference, so
     * getItemCount follows later changes to the same list.
     */
    public static class DefaultTabProvider implements PtSwitchTabLayout.TabProvider {

        /**
         * One tab's content. A non-null bitmap for a state shows the image in that state,
         * otherwise the first title text shows; mTextScale defaults to 1 and is passed to
         * AUTextView.setScaleRate.
         */
        public static class DefaultDataHolder {
            public String mFirstTitle;
            public String mSecondTitle;
            public Bitmap mFirstImageNotSelected;
            public Bitmap mFirstImageSelected;
            public float mTextScale = 1;
        }

        List<DefaultDataHolder> mData;
        /**
         * True for the collapsed strip: the second title is hidden and shrunk to zero height.
         */
        boolean mOnlyFirst;

        /**
         * Copied into each new tab view in createTabView; null means built-in colors.
         */
        CustomTabPropertiesProducer customTabPropertiesProducer;

        public DefaultTabProvider(List<DefaultDataHolder> data, boolean onlyFirst) {
            mData = data;
            mOnlyFirst = onlyFirst;
        }

        public int getItemCount() {
            return mData != null ? mData.size() : 0;
        }

        @Override
        public View createTabView(ViewGroup parent, int position, PagerAdapter adapter) {
            DefaultTabView tabView = null;
            if (mData != null && position < mData.size()) {
                tabView = new DefaultTabView(parent.getContext(), mOnlyFirst, mData.size() <= 5);
                tabView.setTabPropertiesProducer(customTabPropertiesProducer);
                tabView.bindData(mData.get(position));
            }
            return tabView;
        }

    }

    /**
     * One tab: a first title shown as text or image, plus an optional second title in a rounded
     * text view. selected is remembered so notifyTabUpdate can reapply the same style.
     */
    static final class DefaultTabView extends LinearLayout implements PtTabUpdate {
        private TextView firstTitleView;
        private CustomRoundTextView secondTitleView;
        private ImageView firstImageView;

        private DefaultTabProvider.DefaultDataHolder dataHolder;
        private boolean selected;
        private boolean onlyFirst;
        private boolean homeLayout;
        private CustomTabPropertiesProducer tabPropertiesProducer;

        public DefaultTabView(Context context, boolean onlyFirst, boolean homeLayout) {
            super(context);
            this.onlyFirst = onlyFirst;
            this.homeLayout = homeLayout;
            initViews(context);
        }

        /**
         * Both layout resources must provide first_title_img, first_title, second_title and
         * default_tab_holder, since all four are looked up for either choice. The bottom padding
         * from tab_holder_padding_bottom is added only when the second title is shown.
         */
        private void initViews(Context context) {
            setOrientation(LinearLayout.HORIZONTAL);
            setGravity(Gravity.CENTER_HORIZONTAL);

            if(!homeLayout) {
                LayoutInflater.from(context).inflate(R.layout.au_title_tab_view, this, true);
            } else {
                LayoutInflater.from(context).inflate(R.layout.au_title_tab_home_view, this, true);
            }
            firstImageView = (ImageView) findViewById(R.id.first_title_img);
            firstTitleView = (TextView) findViewById(R.id.first_title);
            secondTitleView = (CustomRoundTextView) findViewById(R.id.second_title);

            LinearLayout layout = (LinearLayout) findViewById(R.id.default_tab_holder);
            if (!onlyFirst) {
                layout.setPadding(layout.getPaddingLeft(), layout.getPaddingTop(), layout.getPaddingRight(),
                        getResources().getDimensionPixelSize(R.dimen.tab_holder_padding_bottom));
            }
        }

        /**
         * Stores the holder that applyStyle reads later and sets the initial look: the unselected
         * image when one exists, otherwise the first title text. A null holder leaves the view
         * unchanged.
         */
        public final void bindData(DefaultTabProvider.DefaultDataHolder data) {
            if (data != null) {
                dataHolder = data;
                if (dataHolder.mFirstImageNotSelected != null) {
                    firstTitleView.setVisibility(GONE);
                    firstImageView.setVisibility(VISIBLE);
                    firstImageView.setImageBitmap(dataHolder.mFirstImageNotSelected);
                } else {
                    firstImageView.setVisibility(GONE);
                    firstTitleView.setVisibility(VISIBLE);
                    firstTitleView.setText(data.mFirstTitle);
                    if (firstTitleView instanceof AUTextView) {
                        ((AUTextView) firstTitleView).setScaleRate(data.mTextScale);
                    }
                }
                if (!onlyFirst) {
                    secondTitleView.setText(data.mSecondTitle);
                    secondTitleView.setVisibility(VISIBLE);
                    if (secondTitleView instanceof AUTextView) {
                        ((AUTextView) secondTitleView).setScaleRate(data.mTextScale);
                    }
                } else {
                    //only first title，do not show second title
                    secondTitleView.setVisibility(View.INVISIBLE);
                    // INVISIBLE alone would keep the view's space; zero height and top margin
                    // remove it from the vertical stack. New params are built only when none are
                    // set yet.
                    LinearLayout.LayoutParams layoutParams = (LayoutParams) secondTitleView.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0);
                    }
                    layoutParams.height = 0;
                    layoutParams.topMargin = 0;
                    secondTitleView.setLayoutParams(layoutParams);
                }
            }
        }

        /**
         * Does not call super, so View's own selected flag is not changed; only the stored flag
         * and applyStyle run. onPageSelected calls this for every tab index.
         */
        @Override
        public final void setSelected(boolean selected) {
            this.selected = selected;
            applyStyle(this.selected);
        }

        /**
         * Reads dataHolder, so bindData must have run with non-null data first. Both branches
         * share one shape: an image tab if that state's bitmap exists, else a text tab colored by
         * the producer or a fixed default, with bold marking selection; the second title gets
         * fixed colors per state.
         */
        private void applyStyle(boolean selected) {
            if (selected) {
                // The title view goes INVISIBLE rather than GONE, so it still reserves its space
                // beside the image.
                if (dataHolder.mFirstImageSelected != null) {
                    firstImageView.setVisibility(VISIBLE);
                    if (firstTitleView instanceof AUTextView) {
                        ((AUTextView) firstTitleView).setScaleRate(dataHolder.mTextScale);
                    }
                    firstTitleView.setVisibility(INVISIBLE);
                    firstImageView.setImageBitmap(dataHolder.mFirstImageSelected);
                } else {
                    // The producer picks the color for both states; without one, fixed ARGB values
                    // are used.
                    if (tabPropertiesProducer != null) {
                        firstTitleView.setTextColor(tabPropertiesProducer.getTabTextColor(selected));
                    } else {
                        firstTitleView.setTextColor(0xff1677ff);
                    }
                    firstTitleView.setText(dataHolder.mFirstTitle);
                    firstTitleView.setVisibility(VISIBLE);
                    firstImageView.setVisibility(GONE);
                    firstTitleView.setTypeface(Typeface.DEFAULT_BOLD);

                    if (firstTitleView instanceof AUTextView) {
                        ((AUTextView) firstTitleView).setScaleRate(dataHolder.mTextScale);
                    }
                }
                if (!onlyFirst) {
                    secondTitleView.setWrapBackgroundColor(0xff1677ff);
                    secondTitleView.setTextColor(0xffffffff);
                    secondTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                    if (secondTitleView instanceof AUTextView) {
                        ((AUTextView) secondTitleView).setScaleRate(dataHolder.mTextScale);
                    }
                } else {
                    //only first title，do not show second title
                    secondTitleView.setVisibility(View.INVISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LayoutParams) secondTitleView.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0);
                    }
                    layoutParams.height = 0;
                    layoutParams.topMargin = 0;
                    secondTitleView.setLayoutParams(layoutParams);
                }
            } else {
                if (dataHolder.mFirstImageNotSelected != null) {
                    firstImageView.setVisibility(VISIBLE);
                    if (firstTitleView instanceof AUTextView) {
                        ((AUTextView) firstTitleView).setScaleRate(dataHolder.mTextScale);
                    }
                    firstTitleView.setVisibility(INVISIBLE);
                    firstImageView.setImageBitmap(dataHolder.mFirstImageNotSelected);
                } else {
                    if (tabPropertiesProducer != null) {
                        firstTitleView.setTextColor(tabPropertiesProducer.getTabTextColor(selected));
                    } else {
                        firstTitleView.setTextColor(0xff333333);
                    }
                    firstTitleView.setText(dataHolder.mFirstTitle);
                    firstTitleView.setVisibility(VISIBLE);
                    firstTitleView.setTypeface(Typeface.DEFAULT);
                    firstImageView.setVisibility(GONE);
                    if (firstTitleView instanceof AUTextView) {
                        ((AUTextView) firstTitleView).setScaleRate(dataHolder.mTextScale);
                    }
                }
                if (!onlyFirst) {
                    secondTitleView.setWrapBackgroundColor(0xfff5f5f5);
                    secondTitleView.setTextColor(0xff999999);
                    secondTitleView.setTypeface(Typeface.DEFAULT);
                    if (secondTitleView instanceof AUTextView) {
                        ((AUTextView) secondTitleView).setScaleRate(dataHolder.mTextScale);
                    }
                } else {
                    //only first title，do not show second title
                    secondTitleView.setVisibility(View.INVISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LayoutParams) secondTitleView.getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0);
                    }
                    layoutParams.height = 0;
                    layoutParams.topMargin = 0;
                    secondTitleView.setLayoutParams(layoutParams);
                }
            }
        }

        /**
         * Reapplies the style for the stored selected state, picking up changes to the holder's
         * fields or the producer.
         */
        @Override
        public final void notifyTabUpdate() {
            applyStyle(selected);
        }

        /**
         * Sets the unselected text color at once; the selected color waits for the next
         * applyStyle. createTabView calls this before bindData, so a new tab starts with the
         * unselected color.
         */
        public final void setTabPropertiesProducer(CustomTabPropertiesProducer producer) {
            this.tabPropertiesProducer = producer;
            if (tabPropertiesProducer != null) {
                firstTitleView.setTextColor(tabPropertiesProducer.getTabTextColor(false));
            } else {
                firstTitleView.setTextColor(0xff333333);
            }
        }

    }


}
