/*
 * Paged list fragment that shows a category's video shows with an optional header banner, driven
 * by a FilmFestivalPresenter wrapped in a CompositePresenter. newInstance puts the category and
 * tab index into the arguments, and onCreate reads them back before the superclass runs, so the
 * presenter and the tracking properties see them. Pull-to-refresh, state-view events, refresh
 * clicks and visibility changes on an empty list all lead to the presenter's refresh; scrolling
 * and footer clicks lead to loadMore. The presenter answers through showVideoList,
 * showVideoResponseEmpty and showError. These callbacks share the adapter, a single reusable
 * LoadingItem footer and paddingTop, and each of them first ends the pull animation.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FilmFestivalIBannertem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FilmVideoFestivalItem;
import com.taobao.movie.android.app.presenter.video.FilmFestivalPresenter;
import com.taobao.movie.android.app.vinterface.video.IFilmFestivalView;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.widget.BottomSlideTipsView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.TppPullRefreshOverView;
import com.taobao.movie.android.commonui.widget.TppPullRefreshView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowRecommendItem;
import com.taobao.movie.android.integration.videos.model.FilmFestivalVideoVo;
import com.taobao.movie.android.integration.videos.model.SmartVideoCategoryMo;
import com.taobao.movie.statemanager.manager.StateEventListener;

import java.util.Properties;

import unnamed.StateInfo;
import unnamed.CompositePresenter;
import unnamed.ImmersionStatusBar;
import unnamed.DensityUtil4;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;
import unnamed.ToastHelper2;
import unnamed.LongVideoLauncher;

public class FilmFestivalFragment extends LceeListFragment<CompositePresenter>
        implements ISmartVideoListInterfaces.HorizontalPageSelectListener, IFilmFestivalView, StateEventListener {

    /**
     * Argument key for the tab index. getIntentData reads it with getInt, so a missing value
     * becomes 0.
     */
    public static final String KEY_CATEGORY_INDEX = "key_category_index";
    public static final String KEY_PAGE_FROM = "key_page_from";

    /**
     * Content container. showVideoList moves the top padding from rootView onto this view once
     * real data arrives.
     */
    private View mFilmFestivalContent;

    private BottomSlideTipsView refreshTips;
    private SimpleDraweeView skinBgImage;

    /**
     * Set only when the "key_category" argument is a SmartVideoCategoryMo, otherwise it stays
     * null. Callers therefore fall back to "" for its id.
     */
    private SmartVideoCategoryMo mCategoryModel;
    private int mTabIndex;
    /**
     * Last value passed to setUserVisibleHint. initViewContent checks it to start the first load
     * when the hint arrived before the views existed.
     */
    private boolean isUserVisible = false;
    /**
     * Written by onPageSelected. mOldPos receives currentPagePos and mNewPos receives lastPagePos,
     * exactly as assigned there.
     */
    private boolean mIsParentFragmentShown = false;
    private boolean mIsTabSelected = false;
    private int mOldPos;
    private int mNewPos;
    /**
     * Status bar height plus the category's vertical offset, computed in onViewCreated. It stays 0
     * when there is no category.
     */
    private int paddingTop = 0;
    private TppPullRefreshView refreshLayout;
    private TppPullRefreshOverView tppPullRefreshOverView;
    /**
     * Single footer item that is reused across pages. It is appended after each page and removed
     * or switched between the loading and failed looks.
     */
    private LoadingItem loadingItem;
    private View rootView;

    public FilmFestivalFragment() {
    }

    /**
     * The "key_category" literal must match the one read in getIntentData, because no constant is
     * shared between them.
     */
    public static FilmFestivalFragment newInstance(SmartVideoCategoryMo categoryMo, int tabIndex) {
        Bundle args = new Bundle();
        args.putSerializable("key_category", categoryMo);
        args.putInt(KEY_CATEGORY_INDEX, tabIndex);
        FilmFestivalFragment fragment = new FilmFestivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Removes items by class (video items, then the banner) plus the footer, and then redraws the
     * whole list, so it must run before a fresh first page is added.
     */
    private void clearItems() {
        if (adapter != null) {
            adapter.removeItem(FilmVideoFestivalItem.class);
            removeLoadingItem();
            adapter.removeItem(FilmFestivalIBannertem.class);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns early when there is no activity or no arguments, which leaves mCategoryModel null
     * and mTabIndex 0.
     */
    private void getIntentData() {
        if (getActivity() == null) {
            return;
        }

        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        if (args.getSerializable("key_category") instanceof SmartVideoCategoryMo) {
            mCategoryModel = (SmartVideoCategoryMo) args.getSerializable("key_category");
        }
        mTabIndex = args.getInt(KEY_CATEGORY_INDEX);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_film_festival_list;
    }

    @Override
    public Properties getProperties() {
        // Properties is a Hashtable and rejects null values, so a missing category yields ""
        // instead of a null id.
        Properties properties = new Properties();
        properties.put("categoryId", mCategoryModel != null ? mCategoryModel.id : "");
        properties.put("categoryIndex", mTabIndex);

        return properties;
    }

    @Override
    public void initRefreshView() {
        refreshLayout = layoutView.findViewById(R.id.refresh_layout);
        tppPullRefreshOverView = new TppPullRefreshOverView(getActivity());
        refreshLayout.setRefreshOverView(tppPullRefreshOverView);

        refreshLayout.setRefreshListener(new TppPullRefreshView.RefreshListener() {
            @Override
            public boolean canRefresh() {
                View firstView = recyclerView.getChildAt(0);
                // Pull-to-refresh is allowed when the list is empty or when adapter position 0 sits
                // exactly at the top of the list.
                return firstView == null || (recyclerView.getChildAdapterPosition(firstView) == 0 &&  firstView.getTop() == 0);
            }

            @Override
            public void onRefresh() {
                // Delegates to onRefresh(true), which scrolls to the top and asks the presenter
                // for a fresh first page.
                FilmFestivalFragment.this.onRefresh(true);
            }
        });
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        super.initViewContent(view, savedInstanceState);

        refreshTips = view.findViewById(R.id.tv_smart_video_refresh_tips);
        skinBgImage = (SimpleDraweeView) view.findViewById(R.id.bg_skin_image);
        // A default skin is loaded right away. The check below either swaps in the category's
        // navImage or hides the view.
        CommonImageProloadUtil.loadBackground(skinBgImage, "http://img.cdn.example/festival_skin_bg.jpg");

        mFilmFestivalContent = view.findViewById(R.id.layout_smart_video_content);
        // Routes state-view events such as retry buttons to onEventListener, which always reloads
        // from the first page.
        getStateHelper().setStateEventListener(this);

        // The footer's click listener retries loadMore. Its bottom padding of one tab-container
        // height keeps it clear of the tab bar.
        loadingItem = new LoadingItem(getString(R.string.exception_item), listener);
        loadingItem.setBottomPadding(getResources().getDimension(R.dimen.tab_container_height));

        recyclerView.setPadding(0, 0, 0, DensityUtil4.dp2px(35f));

        // Covers the case where the visibility hint came first: once the views exist, an empty
        // visible list loads now. setUserVisibleHint handles the opposite order.
        if (isUserVisible && presenter != null && this.adapter != null && this.adapter.getItemCount() == 0) {
            this.onRefresh(true);
        }

        if (mCategoryModel != null && mCategoryModel.categoryHeader != null
                && !TextUtils.isEmpty(mCategoryModel.categoryHeader.navImage)) {
            skinBgImage.setUrl(mCategoryModel.categoryHeader.navImage);
            skinBgImage.setVisibility(View.VISIBLE);
        } else {
            skinBgImage.setVisibility(View.GONE);
        }
    }

    @Override
    public CompositePresenter createPresenter() {
        // The inner presenter is fetched back elsewhere with
        // getPresenter(FilmFestivalPresenter.class) and then cast.
        return new CompositePresenter<>(new FilmFestivalPresenter(mCategoryModel));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ImmersionStatusBar.setFragmentStatusBarDark(this, false);

        // Runs before super.onCreate so that mCategoryModel and mTabIndex are already set when the
        // superclass starts.
        getIntentData();

        super.onCreate(savedInstanceState);
        setUTPageName("Page_VideoMovieEvent");
        setUTPageEnable(true);
    }

    @Override
    public void onEventListener(String eventType, View view) {
        onRefresh(true);
    }

    @Override
    public boolean onLoadMore() {
        // The footer spinner is shown only when the presenter accepts the load and the footer is
        // already in the list. The return value reports whether a load started.
        if (((FilmFestivalPresenter) presenter.getPresenter(FilmFestivalPresenter.class)).loadMore()) {
            if(adapter.indexOfRecycleItem(loadingItem) >= 0){
                loadingItem.showLoading();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPageDisSelected(int currentPagePos) {
        // Leaving the page drops the footer so that no stale loading row remains.
        mIsTabSelected = false;
        removeLoadingItem();
    }

    @Override
    public void onPageSelected(int currentPagePos, int lastPagePos, boolean isSmartVideoShowSelected) {
        mIsParentFragmentShown = isSmartVideoShowSelected;
        mOldPos  = currentPagePos;
        mNewPos = lastPagePos;
        mIsTabSelected = true;
    }

    @Override
    public boolean onRefresh(boolean refreshEvent) {
        // When true, the method scrolls to the top and refreshes; when false, it loads the next
        // page. It returns false in both cases.
        if (refreshEvent) {
            this.recyclerView.smoothScrollToPosition(0);
            ((FilmFestivalPresenter) presenter.getPresenter(FilmFestivalPresenter.class)).refresh();
        } else {
            ((FilmFestivalPresenter) presenter.getPresenter(FilmFestivalPresenter.class)).loadMore();
        }
        return false;
    }

    @Override
    public void onRefreshClick() {
        this.recyclerView.smoothScrollToPosition(0);
        // Plays the pull animation by code so that a tap looks the same as a manual pull.
        refreshLayout.animationPullRefresh();
        onRefresh(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        if (mCategoryModel != null) {
            // Example: a vertical offset of 40.7 is truncated to 40, and with a status bar height
            // of 60 paddingTop becomes 100.
            paddingTop = (int) (mCategoryModel.localFieldneedOffsetVertical) + DensityUtil4.getStatusBarHeight();
            rootView.setPadding(0, paddingTop, 0, 0);
        }
    }

    @Override
    protected void refreshFinished() {
        refreshLayout.refreshFinished();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.isUserVisible = isVisibleToUser;

        // Runs for both true and false hints whenever the presenter exists and the list is empty.
        if (presenter != null && this.adapter != null && this.adapter.getItemCount() == 0) {
            this.onRefresh(true);
        }
    }

    @Override
    public void showError(boolean isRefresh, int errorType, int errorCode, String errorMessage) {
        refreshFinished();
        // A failed load-more with items on screen only turns the footer into its failed state.
        // Otherwise, errorType 1 shows a full-page NetErrorState on an empty list or a toast when
        // items exist, and every other type goes to the state helper along with whether items
        // exist.
        if (!isRefresh && adapter.getItemCount() != 0) {
            updateLoadingItem(true);
        } else {
            if (errorType == 1) {
                if (adapter.getItemCount() <= 0) {
                    getStateHelper().showState("NetErrorState");
                } else {
                    ToastHelper2.showToast(0, getResources().getString(
                            com.taobao.movie.android.component.R.string.movie_network_error), false);
                }
            } else {
                getStateHelper().showError(getContext(), adapter.getItemCount() > 0, errorType, errorCode, errorMessage);
            }
        }
    }

    @Override
    public void showLoadingView(boolean isFirstLoad) {
        // Ignores isFirstLoad and passes whether the list already has items.
        super.showLoadingView(adapter.getItemCount() > 0);
    }

    @Override
    public void showVideoList(boolean isFirstPage, FilmFestivalVideoVo videoData) {
        refreshFinished();
        getStateHelper().showState("CoreState");
        // The old footer is removed before any new rows are added, so that only one footer ever
        // exists and it ends up last.
        int index = adapter.indexOfRecycleItem(loadingItem);
        if (index >= 0) {
            adapter.removeItem3(loadingItem);
            adapter.notifyItemRemoved(index);
        }
        // A null or empty page returns with no footer in the list. As a result, onLoadMore will
        // not show its spinner until a later page re-adds it.
        if (videoData == null || CollectionUtils6.isEmpty(videoData.showList)) {
            return;
        }
        // The top padding moves from the root to the content container, so the background image
        // now covers the status bar area.
        rootView.setPadding(0, 0, 0, 0);
        mFilmFestivalContent.setPadding(0, paddingTop, 0, 0);
        if (isFirstPage) {
            clearItems();
            if (mCategoryModel != null && mCategoryModel.categoryHeader != null) {
                if (!TextUtils.isEmpty(mCategoryModel.categoryHeader.imageUrl)) {
                    // The banner is added only when the header has a non-empty imageUrl. It sits
                    // before the video rows.
                    adapter.addItem(new FilmFestivalIBannertem(mCategoryModel.categoryHeader, onItemEventListener));
                }
            }
            for (int i = 0; i < videoData.showList.size(); i++) {
                // The position i becomes the item's festivalIndex, and exposure tracking reports
                // it plus one.
                adapter.addItem(new FilmVideoFestivalItem(videoData.showList.get(i), i, onItemEventListener));
            }
            // Example: a banner plus 3 videos gives a count of 4, so the inserted range starts at
            // 4 - 3 = 1 and spans 3 rows.
            adapter.notifyItemRangeInserted(adapter.getItemCount() - videoData.showList.size(), videoData.showList.size()); // 局部刷新需要用这个
        } else {
            // Counting only the video items lets indices continue across pages: with 10 rows
            // already shown, the next page gets indices 10 to 19.
            int listSize = adapter.getCount(FilmVideoFestivalItem.class); // 判断同页面是否有其他item
            for (int i = 0; i < videoData.showList.size(); i++) {
                if (i < videoData.showList.size()) {
                    adapter.addItem(new FilmVideoFestivalItem(videoData.showList.get(i), listSize + i, onItemEventListener));
                }
            }
            adapter.notifyItemRangeInserted(adapter.getItemCount() - videoData.showList.size(), videoData.showList.size()); // 局部刷新需要用这个
        }
        // The footer is reset to its default text and loading look before it is appended at the
        // end.
        loadingItem.setDescription(getString(R.string.exception_item));
        loadingItem.setLoading(true);
        adapter.addItem(loadingItem);
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
    }

    @Override
    public void showVideoResponseEmpty(boolean isFirstPage) {
        refreshFinished();
        // An empty first page with no video rows clears the list and shows an exception state with
        // a retry button. Any other empty response just drops the footer.
        if (isFirstPage && adapter.getCount(FilmVideoFestivalItem.class) == 0) {
            clearItems();
            StateInfo info = new StateInfo("ExceptionState");
            info.errorTip = "\u90fd\u88ab\u4f60\u770b\u5149\u5566\uff0c\u8fc7\u4f1a\u513f\u518d\u6765\u5427~";
            info.btnText = getResources().getString(R.string.error_network_btn);
            getStateHelper().showState(info);
        } else {
            removeLoadingItem();
        }
    }

    /**
     * 列表项点击与曝光事件监听
     */
    private RecyclerExtDataItem.OnItemEventListener<Object> onItemEventListener = new RecyclerExtDataItem.OnItemEventListener<Object>() {

        @Override
        public boolean onEvent(int type, Object data, Object extra) {
            // No event type is consumed, because every type, handled or not, ends by returning
            // false.
            switch (type) {
                // 点击条目
                case 167:
                    if (data instanceof ShowRecommendItem) {
                        ShowRecommendItem item = (ShowRecommendItem) data;
                        // Only items with a longVideo open the player and record the click event.
                        // Other items are ignored.
                        if (item.longVideo != null) {
                            LongVideoLauncher.openVideo(getContext(), item.longVideo.showId,
                                    item.longVideo.id, item.longVideo.longVideoType,
                                    item.longVideo.videoSourceId, item.longVideo.fullVideoInfo);
                            onUTButtonClick("FilmFestivalItemClick", "videoId", item.longVideo.id, "categoryId", mCategoryModel != null ? mCategoryModel.id : "");
                        }
                    }
                    break;
                // 条目曝光
                case 169:
                    if (extra instanceof FilmVideoFestivalItem) {
                        FilmVideoFestivalItem item = (FilmVideoFestivalItem) extra;
                        // A bound holder is needed because the exposure tag is attached to its
                        // itemView.
                        if (item.getBoundHolder() != null && item.getData() != null) {
                            if (item.getData() instanceof ShowRecommendItem) {
                                if (((ShowRecommendItem) item.getData()).longVideo != null) {
                                    String videoId = ((ShowRecommendItem) item.getData()).longVideo.id;
                                    // The exposure index is 1-based: festivalIndex 0 is reported
                                    // as "1".
                                    String videoIndex = (item.festivalIndex + 1) + "";
                                    UtTracker.instance.withView(((FilmVideoFestivalItem.ViewHolder) item.getBoundHolder()).itemView).setEventName("FilmFestivalItemExposure")
                                            .setExposureTag("FilmFestivalItemExposure", videoIndex)
                                            .addArgs("videoId", videoId, "categoryId", mCategoryModel != null ? mCategoryModel.id : "").send();
                                }
                            }
                        }
                    }
                    break;
            }
            return false;
        }
    };

    private void removeLoadingItem() {
        // The position is read before removal so that notifyItemRemoved gets the row's old index.
        if (loadingItem!= null && adapter != null && adapter.indexOfRecycleItem(loadingItem) >= 0) {
            int index =adapter.indexOfRecycleItem(loadingItem);
            adapter.removeItem3(loadingItem);
            adapter.notifyItemRemoved(index);
        }
    }

    private void updateLoadingItem(boolean failed) {
        if (loadingItem!= null && adapter != null) {
            // The footer is re-added when it is missing, so a load-more failure can be shown even
            // after the footer was removed.
            if (adapter.indexOfRecycleItem(loadingItem) < 0) { // 列表中没有加载项时先加入
                adapter.addItemAt(loadingItem, true);
            }

            if (failed) {
                loadingItem.showFailed();
            } else {
                loadingItem.showLoading();
            }
        }
    }

    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The footer switches to loading before the request. The return value of loadMore is
            // not checked here.
            updateLoadingItem(false);
            ((FilmFestivalPresenter) presenter.getPresenter(FilmFestivalPresenter.class)).loadMore();
        }
    };
}
