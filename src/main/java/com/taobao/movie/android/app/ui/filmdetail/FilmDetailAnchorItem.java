/*
 * Keeps a list of tab models, each pointing at the earliest list block of its section, and draws
 * them into two copies of one tab bar: the in-list holder the adapter binds, and a floating holder
 * that attachTo inflates into a separate container. attachTo must run before any bind, since
 * binding uses the floating holder without a null check. bindRecyclerView must run before
 * scrolling or clicks, since syncAnchor, onClick and the tab sort use the layout manager and
 * adapter it caches. On each scroll, syncAnchor shows the floating bar once the in-list bar has
 * passed above the container, and slides both indicators to the last section that has reached the
 * top. A tab click scrolls to that tab's block and pauses this syncing until scrolling goes idle.
 */
package com.taobao.movie.android.app.ui.filmdetail;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.ui.article.view.OscarPageIndicatorTabView;
import com.taobao.movie.android.app.ui.filmdetail.block.FilmDetailDataItem;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.utils.RecyclerViewSmoothUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FilmDetailAnchorItem extends FilmDetailDataItem<FilmDetailAnchorItem.ViewHolder, List<OscarPageIndicatorTabView.IndicatorMo>> implements View.OnClickListener {
    /**
     * Holds the tab row and the sliding indicator. Its index is the last tab chosen through
     * changeAnchorSmooth and starts at 0.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        private ObjectAnimator transAnimator;
        private View indicator;
        private LinearLayout tabContainer;
        /**
         * Only changeAnchorSmooth writes this. changeAnchor reads it on rebind to restore the
         * indicator without changing it.
         */
        private int index = 0;

        private static final int animatorDuration = 300;

        public ViewHolder(View view) {
            super(view);

            tabContainer = (LinearLayout) view.findViewById(R.id.tab_container);
            indicator = view.findViewById(R.id.indicator);
        }

        /**
         * Moves the indicator at once, with no animation, to the start position the chosen tab
         * computes from the indicator's width. Children that are not tab views are skipped. An
         * out-of-range i only clears every selection and leaves the indicator where it is.
         */
        public void changeAnchor(int i) {
            if (tabContainer.getChildCount() == 0) {
                return;
            }

            for (int j = 0; j < tabContainer.getChildCount(); ++j) {
                View child = tabContainer.getChildAt(j);
                if (child instanceof OscarPageIndicatorTabView) {

                    if (j == i) {
                        int start = ((OscarPageIndicatorTabView) child).getStart(indicator.getWidth());
                        indicator.setTranslationX(start);
                        ((OscarPageIndicatorTabView) child).setSelected(true, true);
                    } else {
                        ((OscarPageIndicatorTabView) child).setSelected(false, true);
                    }
                }
            }
        }

        public void changeAnchorSmooth(int i) {
            // A negative i, which syncAnchor passes when no section matched, is ignored. A repeat
            // of the current index is also ignored, so scroll events on the same tab don't restart
            // the slide.
            if (i < 0 || i == index) {
                return;
            }

            if (tabContainer.getChildCount() == 0) {
                return;
            }

            // Cancelling first keeps two animators from fighting over translationX. The new slide
            // starts from the current translation, so an interrupted slide goes on from where it
            // stopped.
            if (transAnimator != null) {
                transAnimator.cancel();
            }

            for (int j = 0; j < tabContainer.getChildCount(); ++j) {
                View child = tabContainer.getChildAt(j);
                if (child instanceof OscarPageIndicatorTabView) {

                    if (j == i) {
                        int start = ((OscarPageIndicatorTabView) child).getStart(indicator.getWidth());
                        transAnimator = ObjectAnimator.ofFloat(indicator, "translationX", indicator.getTranslationX(), start);
                        transAnimator.setDuration(animatorDuration);
                        transAnimator.start();
                        ((OscarPageIndicatorTabView) child).setSelected(true);
                    } else {
                        ((OscarPageIndicatorTabView) child).setSelected(false);
                    }
                }
            }
            // Stored even if i is past the last child, so a later call with the same value is
            // skipped.
            index = i;
        }
    }

    /**
     * False from a tab click until the scroll goes idle. While false, syncAnchor still shows or
     * hides the floating bar but leaves the selection alone, so the programmatic scroll can't move
     * the indicator through the sections it passes.
     */
    private boolean scrollSyncEnabled = true;

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    private CustomRecyclerAdapter adapter;

    private ViewGroup container;

    private ShowMo showMo;
    /**
     * Floating copy of the bar, created by attachTo inside container. It sits above the list and
     * is bound alongside the in-list holder.
     */
    private ViewHolder anchorHolder;
    /**
     * Stays true until the floating bar is first shown. At that point its indicator is snapped
     * once to the stored index.
     */
    private boolean anchorPending = true;

    /**
     * 0:尚未还未初始化
     * 1:已经初始化
     */
    private int anchorInitState = 0;

    /**
     * The super call gets null and the tab list is then set to an empty list. With emptyHide set,
     * the item is hidden while it has no tabs. tabConfig is still null here, so the style is built
     * per instance, and only when the application context is available.
     */
    public FilmDetailAnchorItem() {
        super(null);
        data = new ArrayList<>();

        emptyHide = true;

        if (tabConfig == null) {
            Context context = MovieAppInfo.getInstance().getContext();
            if (context != null) {
                tabConfig = new OscarPageIndicatorTabView.TabConfig("CUSTOM")
                        .setStyle(false,
                                context.getResources().getColor(R.color.color_tpp_primary_main_title),
                                context.getResources().getColor(R.color.common_color_1008),
                                16, 16, Typeface.DEFAULT_BOLD,
                                Typeface.DEFAULT,
                                context.getResources().getColor(R.color.common_color_1008),
                                context.getResources().getColor(R.color.color_tpp_primary_assist),
                                10, 10);
            }
        }
    }

    /**
     * 清除Tab的提醒标记，有变化时刷新
     */
    private void markTabRead(OscarPageIndicatorTabView.IndicatorMo indicatorMo) {
        // Clears a tab's highlight and hides the "more" badge, then refreshes once even if both
        // changed. The highlight flag is persisted only for a logged-in user, under a key built
        // from the user id and show id. The "more" tab writes false under the key that
        // updateMoreTab stored in extra, so updateMoreTab later reads it as hidden.
        if (indicatorMo == null || this.showMo == null) {
            return;
        }
        boolean shouldRefresh = false;
        if (indicatorMo.highlighted) {
            shouldRefresh = true;
            indicatorMo.highlighted = false;

            // 更新缓存
            if (LoginHelper.isLoggedIn()) {
                String key = MovieCacheSet.getDefaultInstance().getHighlightKey(LoginHelper.getLoginInfo().userId, showMo == null ? "" : showMo.id);
                MovieCacheSet.getDefaultInstance().putBoolean(key, false);
            }
        }
        if (TextUtils.equals(indicatorMo.subtitle, "more") && indicatorMo.visible) {
            shouldRefresh = true;

            indicatorMo.visible = false;

            // 更新缓存
            MovieCacheSet.getDefaultInstance().putBoolean(indicatorMo.extra, false);
        }

        if (shouldRefresh) {
            refreshView();
        }
    }

    /**
     * Returns the non-null item with the smallest getOrder. Because the test is strict, ties keep
     * the earlier argument: orders 5, 3, 3 give the first 3. With no arguments or only nulls it
     * returns null.
     */
    private FilmDetailDataItem pickEarliestItem(FilmDetailDataItem... arr) {
        if (arr == null) {
            return null;
        }

        FilmDetailDataItem item = null;
        for (FilmDetailDataItem filmDetailDataItem : arr) {
            if (filmDetailDataItem != null) {
                if (item == null || item.getOrder() > filmDetailDataItem.getOrder()) {
                    item = filmDetailDataItem;
                }
            }
        }

        return item;
    }

    /**
     * 清除所有Tab的数据
     */
    public void clearTabs() {
        // Doesn't refresh; surplus tab views are removed on the next bind.
        data.clear();
    }

    /**
     * 锚点同步
     */
    public void syncAnchor() {
        // With one tab or none there is nothing to sync.
        if (DataUtil.isListEmpty(data) || data.size() <= 1) {
            return;
        }
        // The parent's top turns the holder's top from list coordinates into the coordinates the
        // container's top and bottom are compared in.
        int bias = 0;
        if (recyclerView != null && recyclerView.getParent() != null) {
            bias = ((View) recyclerView.getParent()).getTop();
        }

        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        ViewHolder holder = getViewHolder();
        // If the first visible row is past this item's adapter position, the in-list bar has
        // scrolled off, so the floating bar is shown.
        if (firstPosition > adapter.indexOfRecycleItem(this)) {
            anchorHolder.itemView.setVisibility(View.VISIBLE);
            if (anchorPending) {
                anchorHolder.changeAnchor(anchorHolder.index);
                anchorPending = false;
            }
        } else if (holder != null
                && container != null
                && holder.itemView != null
                && holder.itemView.getTop()+bias <container.getTop()) {
            // The in-list bar is still attached but its top has moved above the container's top,
            // so the floating bar takes over.
            anchorHolder.itemView.setVisibility(View.VISIBLE);
            if (anchorPending) {
                anchorHolder.changeAnchor(anchorHolder.index);
                anchorPending = false;
            }
        } else if(anchorHolder!=null&& anchorHolder.itemView!=null){
            // INVISIBLE keeps the floating bar's space in the container.
            anchorHolder.itemView.setVisibility(View.INVISIBLE);
        }

        if(!scrollSyncEnabled){
            return;
        }

        // Walks tabs from last to first and stops at the first whose block is at or above the
        // first visible row, or whose view top is within 10dp below the container. For blocks at
        // rows 2, 6 and 9 with row 7 first visible, row 9 fails unless its view is that close to
        // the top, row 6 matches, and i becomes 1. If nothing matches, i ends at -1.
        int i = data.size() - 1;
        for (; i >= 0; --i) {
            Object object = data.get(i).extraData;
            if(object instanceof FilmDetailDataItem){
                FilmDetailDataItem item = (FilmDetailDataItem) object;
                if (item != null) {
                    int currentPosition = adapter.indexOfRecycleItem(item);
                    if (currentPosition >= 0 && firstPosition >= currentPosition) {
                        break;
                    } else {
                        RecyclerView.ViewHolder viewHolder = item.getViewHolder();
                        if (viewHolder != null && container != null && container.getBottom() + DisplayUtil.dpToPx(10) > (viewHolder.itemView.getTop() + bias)) {
                            break;
                        }
                    }
                }
            }
        }
        // Within 100dp of the end of the list, the last tab is chosen, since its section may never
        // reach the top.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() + DisplayUtil.dpToPxFloat(100) >= recyclerView.computeVerticalScrollRange()) {
            i = data.size() - 1;
        }

        // i must be above 0, so scrolling never marks the first tab read.
        if (i > 0 && i < data.size()) {
            markTabRead(data.get(i));
        }

        if (holder != null) {
            holder.changeAnchorSmooth(i);
        }

        if(anchorHolder!=null){
            anchorHolder.changeAnchorSmooth(i);
        }
    }

    @Override
    public void loadData(ViewHolder viewHolder) {
        super.loadData(viewHolder);
        // Binds the floating copy right after the in-list one so both show the same tabs.
        onBindViewHolder(anchorHolder);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder) {
        // An empty list hides the bar fully. A null showMo stops the bind before anything is
        // drawn.
        if (DataUtil.isListEmpty(data)) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }

        if (showMo == null) {
            return;
        }

        FilmDetailUTHelper.exposeTabBar(viewHolder.itemView, showMo==null? "" :showMo.id);

        // Both holders get their backgrounds on every bind, whichever one is being bound.
        if (showMo.LocalVideoABTest) {
            viewHolder.itemView.setBackgroundResource(R.drawable.film_detail_anchor_atest_bg);
            anchorHolder.itemView.setBackgroundResource(R.drawable.film_detail_anchor_atest_bg);
        } else {
            viewHolder.itemView.setBackgroundResource(R.drawable.film_detail_anchor_bg);
            anchorHolder.itemView.setBackgroundResource(R.drawable.film_detail_anchor_btest_top_bg);
        }

        super.onBindViewHolder(viewHolder);

        if (viewHolder.tabContainer == null) {
            return;
        }

        // Tab views are reused by position and created only when missing. Each new one gets weight
        // 1, so all tabs share the row equally. The cast assumes every child of the row is a tab
        // view.
        for (int i = 0; i < data.size(); i++) {
            OscarPageIndicatorTabView view = (OscarPageIndicatorTabView) viewHolder.tabContainer.getChildAt(i);
            if (view == null) {
                view = new OscarPageIndicatorTabView(viewHolder.itemView.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.weight = 1f;
                params.gravity = Gravity.CENTER;
                view.setTabConfig(tabConfig);
                view.setTabMo(data.get(i));

                view.setOnClickListener(this);

                viewHolder.tabContainer.addView(view, params);
            }
            // Reused views get the current model here; new views are given it twice, which is
            // harmless.
            if (data.get(i) != null) {
                view.setTabMo(data.get(i));
            }
        }

        // Removes surplus views from the end: 5 children and 3 tabs removes the last view twice.
        if (data.size() < viewHolder.tabContainer.getChildCount()) {
            for (int i = viewHolder.tabContainer.getChildCount() - data.size(); i > 0; --i) {
                viewHolder.tabContainer.removeViewAt(viewHolder.tabContainer.getChildCount() - 1);
                LogUtil.debug("anchor", "remove view" + i);
            }
        }

        // 初始化位置
        viewHolder.itemView.post(new Runnable() {
            @Override
            public void run() {
                viewHolder.changeAnchor(viewHolder.index);
                if(viewHolder ==anchorHolder&&anchorInitState==0) {
                    viewHolder.itemView.setVisibility(View.INVISIBLE);
                    anchorInitState = 1;
                }
            }
        });
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The layout manager and adapter stay null unless they have these types. Each call adds
        // another scroll listener.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }


        if (recyclerView.getAdapter() instanceof CustomRecyclerAdapter) {
            adapter = (CustomRecyclerAdapter) recyclerView.getAdapter();
        }

        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle ends the pause a tab click started, so normal scrolling syncs the tabs
                // again.
                if(newState==RecyclerView.SCROLL_STATE_IDLE) {
                    scrollSyncEnabled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                syncAnchor();
            }
        });
    }

    public FilmDetailAnchorItem setShowMo(ShowMo showMo) {
        this.showMo = showMo;
        return this;
    }

    /**
     * The view is inflated with container only for layout params and added by hand. It starts
     * invisible until syncAnchor shows it.
     */
    public void attachTo(@NonNull ViewGroup container) {
        this.container = container;
        View view = LayoutInflater.from(container.getContext()).inflate(getLayoutId(),
                container, false);
        view.setVisibility(View.INVISIBLE);
        anchorHolder = new ViewHolder(view);
        container.addView(view);
    }

    /**
     * Matches tabs by subtitle and refreshes once per tab whose flag changed. The flag is not
     * persisted here.
     */
    public void setTabFlag(String tag, boolean highlight) {
        for (OscarPageIndicatorTabView.IndicatorMo mo : data) {
            if (TextUtils.equals(mo.subtitle, tag)) {
                if (mo.highlighted != highlight) {
                    mo.highlighted = highlight;
                    refreshView();
                }
            }
        }
    }

    /**
     * Visibility comes from the cache and defaults to true. It applies only to the tab subtitled
     * "more", and icon and key are updated only when visibility changes. The key is kept in extra
     * so markTabRead can write false under it.
     */
    public void updateMoreTab(String key, @DrawableRes int id) {
        boolean visible = MovieCacheSet.getDefaultInstance().getBoolean(key, true);
        for (OscarPageIndicatorTabView.IndicatorMo mo : data) {
            if (TextUtils.equals(mo.subtitle, "more")) {
                if (mo.visible != visible) {
                    mo.visible = visible;
                    mo.iconResId = id;
                    mo.extra = key;
                    refreshView();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_detail_anchor_item;
    }

    @Override
    public void refreshView() {
        // Rebinding the floating copy keeps it matched with the in-list bar.
        super.refreshView();

        if(anchorHolder!=null){
            onBindViewHolder(anchorHolder);
        }
    }

    @Override
    public void onClick(View view) {
        if (!(view instanceof OscarPageIndicatorTabView)) {
            return;
        }

        OscarPageIndicatorTabView.IndicatorMo indicatorMo = ((OscarPageIndicatorTabView) view).getIndicatorMo();
        if (indicatorMo == null) {
            return;
        }

        markTabRead(indicatorMo);

        int index = 0;
        // If no subtitle matches, index ends at data.size() and the indicators are left alone
        // below.
        for (; index < data.size(); index++) {
            if (TextUtils.equals(indicatorMo.subtitle, data.get(index).subtitle)) {
                break;
            }
        }

        // A tab with no target block is marked read but doesn't scroll.
        if (indicatorMo.extraData == null) {
            return;
        }

        ViewHolder holder = getViewHolder();
        if (holder == null) {
            // Falls back to the inherited holder field when getViewHolder gives null.
            holder = (ViewHolder) viewHolder;
        }

        if(index>=0&& index<data.size()){
            if(holder!=null) {
                holder.changeAnchorSmooth(index);
            }
            if(anchorHolder!=null){
                anchorHolder.changeAnchorSmooth(index);
            }
        }

        if(showMo!=null) {
            FilmDetailUTHelper.trackAnchorTabClick(showMo.id, indicatorMo.subtitle);
        }
        int position = adapter.indexOfRecycleItem((FilmDetailDataItem) indicatorMo.extraData);

        // 点击了Tab后，在Tab切换成功之前，禁止锚点同步逻辑调用！！！
        scrollSyncEnabled = false;

        int recyclerViewTop = 0;
        if (recyclerView != null && recyclerView.getParent() instanceof View) {
            recyclerViewTop = ((View) recyclerView.getParent()).getTop();
        }
        // Lands the block just under the floating bar. With container bottom 300, parent top 100
        // and height 50, the offset is 200; the first tab uses 150, so its block also fills the
        // bar's own height.
        int topOffset = this.container.getBottom() - recyclerViewTop;
        // 将锚点距离调整到第一个元素
        if(index==0){
            topOffset = topOffset - this.container.getHeight();
        }

        RecyclerViewSmoothUtil.smoothScrollToPositionWithOffset(view.getContext(), recyclerView, position, topOffset);
    }

    /**
     * Shared by every tab view this item creates. It stays null if the constructor found no
     * context.
     */
    private OscarPageIndicatorTabView.TabConfig tabConfig;

    @Override
    public int getOrder() {
        return BlockOrder.baseOrder;
    }

    /**
     * An existing subtitle only gets its title, target and count updated, with no re-sort. The
     * parameter named data shadows the field, hence this.data. A new "more" tab gets an icon badge
     * that stays hidden until updateMoreTab; other new tabs get a number badge. A new tab is
     * dropped when no block was given, then the list is re-sorted by block position.
     */
    public void addOrUpdateTab(String data, String subTitle, int showCount, FilmDetailDataItem... items) {
        for (OscarPageIndicatorTabView.IndicatorMo mo : this.data) {
            if (TextUtils.equals(mo.subtitle, subTitle)) {
                mo.title = data;
                mo.extraData = pickEarliestItem(items);
                mo.count = showCount;
                refreshView();
                return;
            }
        }

        OscarPageIndicatorTabView.IndicatorMo aMo = new OscarPageIndicatorTabView.IndicatorMo();
        aMo.title = data;
        aMo.subtitle = subTitle;
        if (TextUtils.equals("more", subTitle)) {
            aMo.badgeType = "ICON";
            aMo.visible = false;
        } else {
            aMo.badgeType = "NUM";
        }
        aMo.extraData = pickEarliestItem(items);
        aMo.count = showCount;

        if (aMo.extraData == null) {
            return;
        }
        this.data.add(aMo);
        Collections.sort(this.data, positionComparator);
        refreshView();
    }

    /**
     * Orders tabs by their blocks' adapter positions, so it needs the adapter from
     * bindRecyclerView.
     */
    private Comparator<OscarPageIndicatorTabView.IndicatorMo> positionComparator = new Comparator() {
        @Override
        public int compare(Object o1, Object o2) {
            OscarPageIndicatorTabView.IndicatorMo indicatorMo = (OscarPageIndicatorTabView.IndicatorMo) o1;
            OscarPageIndicatorTabView.IndicatorMo indicatorMo1 = (OscarPageIndicatorTabView.IndicatorMo)o2;
            return adapter.indexOfRecycleItem((FilmDetailDataItem) indicatorMo.extraData)-adapter.indexOfRecycleItem((FilmDetailDataItem) indicatorMo1.extraData);
        }
    };
}
