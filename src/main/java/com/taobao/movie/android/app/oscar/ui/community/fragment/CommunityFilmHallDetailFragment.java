/*
 * Shows a scrolling film-hall list built from a recommendation header, a long-video tab row and
 * pages of long-video cards, all loaded and paged by CommunityFilmHallPresenter. Responses arrive
 * in setDataContentView. On a non-paging load it creates the header and tab items or refreshes
 * them, then appends one card per video, or adds a single state placeholder when no cards remain.
 * Tab changes from the pinned CommunityTabView or the in-list tab item set needRefreshFeed and
 * reload page one, so the next response drops the old cards first. A scroll listener shows the
 * pinned tab row once the in-list row reaches the toolbar, and want/favourite changes are written
 * into the matching card.
 */
package com.taobao.movie.android.app.oscar.ui.community.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.community.item.CommunityFilmHallLongVideoItem;
import com.taobao.movie.android.app.oscar.ui.community.item.CommunityFilmHallTabItem;
import com.taobao.movie.android.app.oscar.ui.community.item.CommunityFilmHallTopItem;
import com.taobao.movie.android.app.oscar.ui.community.item.CommunityStateItem;
import com.taobao.movie.android.app.oscar.ui.community.view.CommunityTabView;
import com.taobao.movie.android.app.oscar.ui.homepage.viewmodel.ChangeFavorViewModel;
import com.taobao.movie.android.app.presenter.community.CommunityFilmHallResponse;
import com.taobao.movie.android.app.presenter.community.CommunityLongVideoFeedTabVO;
import com.taobao.movie.android.app.vinterface.community.IComnunityFilmHallDetailView;
import com.taobao.movie.android.app.vinterface.filmdetail.IFilmDoFavorView;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import kotlin.Unit;

import unnamed.ColorResolver;
import unnamed.CollectionUtils;
import unnamed.CommunityFilmHallPresenter;
import unnamed.DensityUtil;
import unnamed.LoginFragmentUtils;
import unnamed.StateInfo;
import unnamed.ToastHelper;
import unnamed.UiUtils;
import unnamed.WantedTipHelper;

/**
 * Serves as item-event listener, presenter view, favourite-action view and FavoriteManager
 * observer at once; the observer registration made in onCreate is undone in onDestroyView.
 */
public class CommunityFilmHallDetailFragment extends LceeLoadingListFragment<CommunityFilmHallPresenter>
        implements RecyclerExtDataItem.OnItemEventListener,
        IComnunityFilmHallDetailView,
        IFilmDoFavorView,
        FavoriteManager.notifyFavorite {
    /**
     * Built lazily on the first showWantedTip call, and only while the activity is alive.
     */
    private WantedTipHelper wantedTipUtil;
    /**
     * Reused on every scroll event; index 1 receives the in-list tab row's y position in the
     * window.
     */
    private int[] location = new int[2];
    /**
     * Stays null until a first-page response carries recommendation items; later ones reuse this
     * instance through setData.
     */
    private CommunityFilmHallTopItem communityFilmHallTopItem;
    /**
     * Stays null until a first-page response carries feed tabs; onLoadMore and
     * getCurrentLongVideoType fall back to type 1 or the argument while it is null.
     */
    private CommunityFilmHallTabItem communityFilmHallTabItem;
    /**
     * Pinned tab row outside the list, kept showing the same tabs and selection as
     * communityFilmHallTabItem.
     */
    private CommunityTabView tabLayout;
    /**
     * Set by a tab change; the next setDataContentView clears existing cards before appending the
     * new page and then resets it.
     */
    private boolean needRefreshFeed;
    /**
     * Assigned in onCreate; updateWantStatus skips the change while it is still null.
     */
    private ChangeFavorViewModel changeFavorViewModel = null;

    @Override
    public CommunityFilmHallPresenter createPresenter() {
        return new CommunityFilmHallPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_filmhall_detail;
    }

    @Override
    public void setDataContentView(boolean pullRefresh, Object mo) {
        // Dismissed before the type check so the dialog opened by a tab switch closes even for an
        // unexpected response.
        getBaseActivity().dismissProgressDialog();
        if (!(mo instanceof CommunityFilmHallResponse)) {
            return;
        }
        CommunityFilmHallResponse response = (CommunityFilmHallResponse) mo;
        // Only first-page responses touch the header; paging responses leave header and tabs
        // alone.
        if (!CollectionUtils.isEmpty(response.recommendItems) && !presenter.isLoadMore()) {
            adapter.removeItemsOfType(CommunityFilmHallLongVideoItem.class, true);
            if (communityFilmHallTopItem == null) {
                communityFilmHallTopItem = new CommunityFilmHallTopItem(response.recommendItems);
                adapter.addItemAt(communityFilmHallTopItem, true);
            } else {
                communityFilmHallTopItem.setData(response.recommendItems);
                communityFilmHallTopItem.remove();
            }
        }
        if (response.longVideoFeed != null
                && !CollectionUtils.isEmpty(response.longVideoFeed.longVideoFeedTabs)
                && !presenter.isLoadMore()) {
            adapter.removeItemsOfType(CommunityFilmHallLongVideoItem.class, true);
            if (communityFilmHallTabItem == null) {
                communityFilmHallTabItem = new CommunityFilmHallTabItem(response.longVideoFeed, this);
                // The optional "longVideoType" argument is a numeric string choosing the starting
                // tab; it is read only when the tab item is first created, so later reloads keep
                // the tab the user picked.
                if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("longVideoType", ""))) {
                    communityFilmHallTabItem.setTabType(Integer.parseInt(getArguments().getString("longVideoType")));
                }
                adapter.addItemAt(communityFilmHallTabItem, true);
            } else {
                communityFilmHallTabItem.setData(response.longVideoFeed);
                communityFilmHallTabItem.remove();
            }
            // Rebuilds the pinned row with the same tabs and the tab item's current type so both
            // rows agree.
            tabLayout.initTab(response.longVideoFeed.longVideoFeedTabs, communityFilmHallTabItem.getTabType());
        }

        // Checked even when the response had no tabs, so cards of the previous tab never mix with
        // the new tab's page.
        if (needRefreshFeed) {
            adapter.removeItemsOfType(CommunityFilmHallLongVideoItem.class, true);
            needRefreshFeed = false;
        }

        // New cards start one past this index. Example: header, tab item and 10 cards give a count
        // of 12, so insertBegin is 11 and a 10-video page is notified from position 12 for 10
        // items.
        int insertBegin = adapter.getItemCount() - 1;
        if (response.longVideoFeed != null && !CollectionUtils.isEmpty(response.longVideoFeed.longVideos)) {
            // A leftover empty placeholder is removed before real cards are appended.
            if (adapter.indexOfItem(CommunityStateItem.class) >= 0) {
                adapter.removeItemsOfType(CommunityStateItem.class, true);
            }
            int i = 0;
            // The index handed to each card counts within this page only and restarts at 0 for
            // every response.
            for (SmartVideoMo feedShow : response.longVideoFeed.longVideos) {
                adapter.addItem(new CommunityFilmHallLongVideoItem(feedShow, this, i));
                i++;
            }
            adapter.notifyItemRangeChanged(insertBegin + 1, response.longVideoFeed.longVideos.size());
        } else {
            // The placeholder appears only when no cards remain, so an empty later page keeps the
            // cards already shown.
            if (adapter.getCount(CommunityFilmHallLongVideoItem.class) <= 0) {
                //无数据页
                CommunityStateItem stateItem = new CommunityStateItem("");
                adapter.addItemAt(stateItem, true);
            }
        }
    }

    @Override
    public boolean notifyByParent() {
        return false;
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        super.initViewContent(rootView, savedInstanceState);
        tabLayout = rootView.findViewById(R.id.community_long_video_tab);
        // Pinned-row clicks take the same reload path as in-list tab events.
        tabLayout.setOnTabClick((tabInfo -> {
            onTabSelect(tabInfo);
        }));
        setScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (communityFilmHallTabItem != null) {
                    // With a 24 px status bar and 56 px toolbar, a tab row at y=80 shows the
                    // pinned row and one at y=81 hides it.
                    communityFilmHallTabItem.getTabView().getLocationInWindow(location);
                    int status_bar_hight = DensityUtil.getStatusBarHeight();
                    int toolbarHeight = DensityUtil.getToolbarHeight();
                    if (location[1] <= status_bar_hight + toolbarHeight) {
                        tabLayout.setVisibility(View.VISIBLE);
                    } else {
                        tabLayout.setVisibility(View.GONE);
                    }
                }
            }
        });


    }

    /**
     * Moves the in-list selection to match the pinned click, then requests page one for the new
     * type with an empty id, whereas onLoadMore passes the last card's id.
     */
    private void onTabSelect(CommunityLongVideoFeedTabVO tabInfo) {
        if (communityFilmHallTabItem != null) {
            communityFilmHallTabItem.selectTab(tabInfo);
            needRefreshFeed = true;
            getBaseActivity().showProgressDialog("", true, true);
            presenter.loadFeed("", communityFilmHallTabItem.getTabType());
            presenter.setLoading(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with unRegisterDefault in onDestroyView so the manager stops calling a
        // destroyed view.
        FavoriteManager.getInstance().registerDefault(this);
        changeFavorViewModel = ViewModelExt.obtainViewModel(this, ChangeFavorViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FavoriteManager.getInstance().unRegisterDefault(this);
    }

    @Override
    public boolean onEvent(int eventId, Object data, Object extra) {
        // Events after detach are dropped because both branches use the host activity.
        if (!UiUtils.isFragmentAttached(this)) {
            return false;
        }
        // 61463: want-button click, 61464: feed tab selected
        if (eventId == 61463) {
            if (data instanceof SmartVideoMo) {
                // The want toggle runs only after login; runAfterLogin takes a lambda returning
                // Unit, which is why updateWantStatus returns Unit.
                LoginFragmentUtils.runAfterLogin(this, () -> updateWantStatus(data));
            }
        } else if (eventId == 61464) {
            // The in-list tab item already holds the new type here, so only the pinned row is
            // moved to the tab's index afterwards.
            needRefreshFeed = true;
            getBaseActivity().showProgressDialog("", true, true);
            presenter.loadFeed("", communityFilmHallTabItem.getTabType());
            presenter.setLoading(true);
            if (extra instanceof CommunityLongVideoFeedTabVO) {
                CommunityLongVideoFeedTabVO tabVO = (CommunityLongVideoFeedTabVO) extra;
                tabLayout.selectTab(tabVO.index);
            }
        }

        // Returns false for every event, handled or not.
        return false;
    }

    /**
     * The cast holds because onEvent calls this only after its instanceof SmartVideoMo check.
     */
    private Unit updateWantStatus(Object data) {
        if (changeFavorViewModel != null) {
            changeFavorViewModel.changeFilmWantStatus(getContext(), ((SmartVideoMo) data).show);
        }
        return null;
    }

    @Override
    public void onFavoriteChange(String vid, boolean isLike, Integer typeCode, int position) {
        // Broadcast favourite changes go through the same card-patching loop as direct updates.
        updateFavorStatue(vid, isLike, typeCode, position);
    }


    @Override
    public boolean onLoadMore() {
        // Paging uses the id of the last card as its cursor; the backward scan stops at the first
        // card found from the end.
        if (adapter.getItemCount() > 0 && presenter.hasMore()) {
            SmartVideoMo smartVideoMo = new SmartVideoMo();
            for (int i = adapter.getItemCount() - 1; i > 0; i--) {
                if (adapter.getItem(i) instanceof CommunityFilmHallLongVideoItem) {
                    smartVideoMo = (SmartVideoMo) ((CommunityFilmHallLongVideoItem) adapter.getItem(i)).getData();
                    break;
                }
            }
            presenter.loadFeed(smartVideoMo.id,
                    communityFilmHallTabItem == null ? 1 : communityFilmHallTabItem.getTabType());
            return true;
        } else {
            // Returns true whether or not a page was requested.
            return true;
        }
    }

    @Override
    public boolean onRefresh(boolean refresh) {
        // Pull-to-refresh and the retry button both reload through presenter.refresh.
        presenter.refresh();
        return true;
    }

    @Override
    public void onRefreshClick() {
        presenter.refresh();
    }

    @Override
    public void showLoadingView(boolean visable) {
        // The incoming flag is ignored; true is passed only when the list already holds items.
        super.showLoadingView(adapter.getItemCount() <= 0 ? false : true);
    }

    @Override
    public boolean setDataErrorView(boolean pullRefresh, int feature, int code, String msg) {
        if (UiUtils.isFragmentAttached(this) && UiUtils.isActivityAlive(getBaseActivity())) {
            // True when any item, header or card, is present.
            boolean hasTotalData = adapter.getItemCount() <= 0 ? false : true;
            getBaseActivity().dismissProgressDialog();
            return handleError(hasTotalData, feature, code, msg);
        }
        return false;

    }

    public boolean handleError(boolean hasLocalData,
                               int type,
                               int code,
                               String msg) {
        // Defaults to an exception state carrying the server message; a network-error type swaps
        // in a net-error state with a localized message.
        StateInfo stateInfo = new StateInfo("ExceptionState");
        stateInfo.message = msg;
        if (type == BizResponseType.NET_WORK_ERROR.getCode()) {
            stateInfo = new StateInfo("NetErrorState");
            stateInfo.message = ColorResolver.INSTANCE.getString(R.string.statemanager_network_error);
        }
        // With content on screen the message is toasted so the list stays; an empty list gets the
        // full state view instead.
        if (hasLocalData) {
            ToastHelper.showToast(0, stateInfo.message, false);
        } else {
            getStateHelper().showState(stateInfo);
        }
        // Every error is reported as handled.
        return true;
    }

    @Override
    public void showEmptyFeed() {
        getBaseActivity().dismissProgressDialog();
        refreshFinished();
        // Cards and the error item are cleared, then one placeholder is added only if none exists,
        // so repeated empty feeds don't stack placeholders.
        adapter.removeItem(CommunityFilmHallLongVideoItem.class);
        adapter.removeItem(exceptionItem.getClass());
        if (adapter.indexOfItem(CommunityStateItem.class) < 0) {
            //无数据页
            CommunityStateItem stateItem = new CommunityStateItem("");
            adapter.addItemAt(stateItem, true);
        }
    }

    @Override
    public void showWantedTip(boolean isLike, ShowResultIndexMo resultIndexMo, String vid) {
        if (UiUtils.isContextAlive(getBaseActivity())) {
            if (wantedTipUtil == null) {
                wantedTipUtil = new WantedTipHelper(getBaseActivity());
            }
            wantedTipUtil.showWantedTipDefault(isLike, resultIndexMo, vid);
        }
    }

    @Override
    public void updateFavorStatue(String vid, boolean isLike, Integer typeCode, int position) {
        if (UiUtils.isFragmentAttached(this)) {
            // Starts at the first card's index and updates only the first card whose show id
            // equals vid, writing isWant into its data before handing it back to the item.
            for (int i = adapter.indexOfItem(CommunityFilmHallLongVideoItem.class); i < adapter.getItemCount(); i++) {
                if (adapter.getItem(i) instanceof CommunityFilmHallLongVideoItem) {
                    CommunityFilmHallLongVideoItem item = (CommunityFilmHallLongVideoItem) adapter.getItem(i);
                    SmartVideoMo data = (SmartVideoMo) item.getData();
                    if (TextUtils.equals(data.show.id, vid)) {
                        data.show.isWant = isLike;
                        item.setData(data);
                        item.remove();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void doFilmFavorStart() {
        // Guarded so favour callbacks arriving after detach don't reach the activity.
        if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().showProgressDialog("", true);
        }
    }

    @Override
    public void doFilmFavorFinish() {
        if (UiUtils.isFragmentAttached(this)) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    @Override
    public int getCurrentLongVideoType() {
        // The tab item's type counts only while the list has items; otherwise the "longVideoType"
        // argument is parsed, so "2" gives 2, and with no argument the result is 1.
        if (adapter != null && adapter.getItemCount() > 0 && communityFilmHallTabItem != null) {
            return communityFilmHallTabItem.getTabType();
        } else {
            if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("longVideoType", ""))) {
                return Integer.parseInt(getArguments().getString("longVideoType"));
            } else {
                return 1;
            }
        }
    }

}
