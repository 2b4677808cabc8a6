/*
 * Shows one tab of a film ranking list. newInstance packs the category, tab index and preloaded
 * rank data into arguments, and initViewContent hands them to FilmRankListPresenter, which later
 * calls back showRankList, showEmpty or showError. The adapter holds one describe header followed
 * by one FilmRankItem per ShowMo, plus a shared LoadingItem at the end that shows paging progress
 * or a retry prompt. Want-to-see changes from FavoriteManager callbacks and local broadcasts both
 * go through updateWantSee, while taps on items go to the presenter. Every method first asks
 * InstrumentAPI whether its $surgeonFlag supports the method's id, and if so delegates there and
 * skips its own body.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FilmRankDescribeItem;
import com.taobao.movie.android.app.oscar.ui.smartvideo.item.FilmRankItem;
import com.taobao.movie.android.app.presenter.video.FilmRankListPresenter;
import com.taobao.movie.android.app.vinterface.video.IFilmRankListView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.taobao.movie.android.integration.videos.model.RankTypesCategoryMo;
import com.taobao.movie.android.model.comment.ShowComment;

import java.io.Serializable;
import java.util.List;
import java.util.Properties;

import unnamed.LceeListPresenter;
import unnamed.PackageUtils;
import unnamed.StateInfo;
import unnamed.WantedTipHelper;
import unnamed.UiUtils;
import unnamed.ObjectBaseHolder;
import unnamed.UrlHelper;
import unnamed.CollectionUtils6;
import unnamed.UtTracker2;
import unnamed.ToastHelper2;
import unnamed.YoukuVideoLauncher;

public class FilmRankListFragment extends LceeListFragment implements IFilmRankListView, FavoriteManager.notifyFavorite {

    // Hot-patch hook set by the Surgeon instrumentation
    private static transient ISurgeon $surgeonFlag;

    /**
     * Argument keys written by newInstance and read back in initViewContent; KEY_PAGE_INDEX
     * carries the tab position, not a page of results.
     */
    public static final String KEY_RANK_TYPE = "ranktype";
    public static final String KEY_RANK_DATA = "rankdata";
    public static final String KEY_PAGE_INDEX = "TabPosition";

    /**
     * Stays -1 until initViewContent reads the tab position from the arguments.
     */
    private int mTabPos = -1;
    /**
     * Typed handle to the presenter built in createPresenter, used for all rank-specific calls; it
     * is null until createPresenter has run.
     */
    FilmRankListPresenter mRankPresenter;
    /**
     * Mirrors the last setUserVisibleHint value; initViewContent uses it to decide whether to
     * start loading immediately when the preloaded data is not usable.
     */
    private boolean isUserVisible = false;
    /**
     * Both fields are set together in initViewContent; onDestroy only unregisters when the manager
     * was set, so a fragment torn down before its views were built skips unregistering.
     */
    private LocalBroadcastManager broadcastManager;
    private UpdateHasSeeBroadCastReceiver broadCastReceiver;
    /**
     * Built lazily on the first showWantedTip and reused afterwards.
     */
    private WantedTipHelper wantedTipUtil;

    /**
     * Removes loadingItem only when the adapter actually holds it and notifies removal at its
     * former index; when it is absent nothing happens, so callers may invoke it whenever a page
     * ends.
     */
    private void detachLoadingItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this});
            return;
        }
        int index = adapter.indexOfRecycleItem(loadingItem);
        if(index >= 0) {
            adapter.removeItem3(loadingItem);
            adapter.notifyItemRemoved(index);
        }
    }

    /**
     * Passing the data through a Bundle lets the framework restore it when the fragment is
     * recreated, which constructor fields would not survive.
     */
    public static FilmRankListFragment newInstance(RankTypesCategoryMo categoryMo, FilmRankListVo rankData, int tabPos) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (FilmRankListFragment) surgeon.surgeon$dispatch("1", new Object[]{categoryMo, rankData, tabPos});
        }
        FilmRankListFragment fragment = new FilmRankListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_RANK_TYPE, categoryMo);
        bundle.putInt(KEY_PAGE_INDEX, tabPos);
        bundle.putSerializable(KEY_RANK_DATA, rankData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // The same page name is passed explicitly to every tracking call in
        // onFilmItemEventListener.
        setUTPageName("Page_MVRankListDetail");
        setUTPageEnable(true);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Integer) surgeon.surgeon$dispatch("5", new Object[]{this})).intValue();
        }
        return R.layout.fragment_rank_list;
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, rootView, savedInstanceState});
            return;
        }
        super.initViewContent(rootView, savedInstanceState);
        Bundle bundle = getArguments();
        // loadingItem must exist before any presenter callback, since showRankList, onLoadMore and
        // showError all read it; its click listener reruns onLoadMore so tapping the error row
        // retries the next page.
        loadingItem = new LoadingItem(getString(R.string.exception_item), loadingListener);
        // Paired with unRegisterDefault in onDestroy; callbacks arrive in onFavoriteChange.
        FavoriteManager.getInstance().registerDefault(this);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Subscribes to both actions that UpdateHasSeeBroadCastReceiver distinguishes.
        IntentFilter filter = new IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT");
        filter.addAction("KEY_ACTION_DELETE_WANT");
        this.broadCastReceiver = new UpdateHasSeeBroadCastReceiver();
        broadcastManager.registerReceiver(broadCastReceiver, filter);
        // The instanceof checks turn a missing or wrong-typed argument into null instead of a
        // ClassCastException. onRankListLoaded reports whether the handed-over data was enough; if
        // not and the tab is already visible, a first-page load starts here, otherwise
        // setUserVisibleHint starts it when the tab becomes visible with an empty list.
        if (presenter != null && bundle != null) {
            Serializable rankTypeSerializable = bundle.getSerializable(KEY_RANK_TYPE);
            mTabPos = bundle.getInt(KEY_PAGE_INDEX);
            Serializable listSerializable = bundle.getSerializable(KEY_RANK_DATA);
            boolean ready = mRankPresenter.onRankListLoaded(rankTypeSerializable instanceof RankTypesCategoryMo ? (RankTypesCategoryMo) rankTypeSerializable : null,
                    mTabPos,
                    listSerializable instanceof FilmRankListVo ? (FilmRankListVo) listSerializable : null);
            if (ready == false && isUserVisible) {
                onRefresh(true);
            }
        }
    }

    @Override
    public void dismissProgressDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this});
        } else {
            getBaseActivity().dismissProgressDialog();
        }
    }

    @Override
    public LceeListPresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (LceeListPresenter) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // Stores the presenter in mRankPresenter as well as returning it, so later code can call
        // rank-specific methods without casting.
        return mRankPresenter = new FilmRankListPresenter();
    }

    @Override
    public void refreshWantedStatus(final ShowResultIndexMo showMo, final int wantedStatus, final String showName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, showMo, Integer.valueOf(wantedStatus), showName});
        } else {
            new ObjectBaseHolder().post();
        }
    }

    @Override
    public void updateWantStatus(ShowMo mo, int wantStatus) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, mo, Integer.valueOf(wantStatus)});
            return;
        }
        // Locates the row by its ShowMo via indexOfData and updates it only when that row is a
        // FilmRankItem, so the header row is never touched.
        int index = adapter.indexOfData(mo);
        if (index >= 0) {
            if (adapter.getItem(index) instanceof FilmRankItem) {
                FilmRankItem item = (FilmRankItem) adapter.getItem(index);
                item.updateShowStatus(mo);
            }
        }
    }

    @Override
    public void onFavoriteChange(String showId, boolean isWant, Integer favorCount, final int wantStatus) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, showId, Boolean.valueOf(isWant), favorCount, Integer.valueOf(wantStatus)});
        } else if (UiUtils.isFragmentAttached(this)) {
            updateWantSee(showId, wantStatus);
        }
    }

    @Override
    public Properties getProperties() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (Properties) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        Properties prop = new Properties();
        // Tracking properties carry the presenter's rank type, or an empty string when no
        // presenter exists yet.
        prop.put("rank_type", mRankPresenter != null ? mRankPresenter.getRankType() : "");
        return prop;
    }

    @Override
    public void showProgressDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this});
        } else {
            getBaseActivity().showProgressDialog("");
        }
    }

    @Override
    public void showRankList(boolean isFirst, FilmRankListVo filmRankListVo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, Boolean.valueOf(isFirst), filmRankListVo});
            return;
        }
        // Refresh state, loading row and core state are reset before the isRankModel check, so the
        // spinner and loading row clear even when the presenter is not in rank mode and nothing is
        // added.
        refreshFinished();
        detachLoadingItem();
        getStateHelper().showState("CoreState");
        if(!mRankPresenter.isRankModel()) {
            return;
        }
        // A first page replaces everything with a fresh header; later pages append. Example: a
        // first page of 20 shows gives 1 header plus 20 rows, and a second page of 20 grows the
        // list to 41 items.
        if (isFirst) {
            adapter.clearItems();
            FilmRankDescribeItem item = new FilmRankDescribeItem(filmRankListVo);
            adapter.addItem(item);
        }

        List<ShowMo> rankList = filmRankListVo.rankItems;
        // A null or empty rankItems list ends here without adding rows or calling
        // notifyDataSetChanged.
        if (CollectionUtils6.isEmpty(rankList)) {
            return;
        }
        for(ShowMo showItem: rankList) {
            FilmRankItem item = new FilmRankItem(showItem, onFilmItemEventListener);
            adapter.addItem(item);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isHasItem() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            return ((Boolean) surgeon.surgeon$dispatch("25", new Object[]{this})).booleanValue();
        }
        // Counts only FilmRankItem rows, so a list holding just the header or the loading row
        // reports no items.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof FilmRankItem) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showWantedTip(final boolean firstWanted, final ShowResultIndexMo showResultIndexMo, final String showName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, Boolean.valueOf(firstWanted), showResultIndexMo, showName});
            return;
        }
        // The tip is skipped when the activity is no longer alive; the helper is bound to the
        // activity present at first use.
        if (UiUtils.isContextAlive(getBaseActivity())) {
            if (wantedTipUtil == null) {
                wantedTipUtil = new WantedTipHelper(getBaseActivity());
            }
            wantedTipUtil.showWantedTipDefault(firstWanted, showResultIndexMo, showName);
        }

    }

    @Override
    public void showLoadingView(boolean isDownPull) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, Boolean.valueOf(isDownPull)});
        } else {
            // isDownPull is ignored; the base class is told instead whether the adapter already
            // has rows.
            super.showLoadingView(adapter.getItemCount() > 0);
        }
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
        } else {
            // Restarts from the first page without scrolling, unlike onRefresh(true).
            mRankPresenter.requestRefresh();
        }

    }

    @Override
    public boolean onRefresh(boolean isFirst) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Boolean) surgeon.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(isFirst)})).booleanValue();
        }
        // A first-page refresh scrolls back to the top before requesting; any other call asks for
        // the next page. The result is always false.
        if (isFirst) {
            recyclerView.smoothScrollToPosition(0);
            mRankPresenter.requestRefresh();
        } else {
            mRankPresenter.requestNextPage();
        }
        return false;
    }

    @Override
    public boolean onLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return ((Boolean) surgeon.surgeon$dispatch("13", new Object[]{this})).booleanValue();
        } else {
            // When the presenter accepts a next-page request, the loading row is appended if
            // absent and its animation started, and true is returned. If the request is refused
            // because no pages remain, the row is removed; if refused while more pages exist, the
            // row is left as it is.
            if (mRankPresenter.requestNextPage()) {
                if(adapter.indexOfRecycleItem(loadingItem) >= 0)
                    loadingItem.startLoading();
                else {
                    adapter.addItemAt(loadingItem, true);
                    loadingItem.startLoading();
                }
                return true;
            } else if(mRankPresenter.hasMore() == false){
                detachLoadingItem();
            }
            return false;
        }
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Undoes both registrations made in initViewContent.
        FavoriteManager.getInstance().unRegisterDefault(this);
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(broadCastReceiver);
        }
    }

    /**
     * Shared paging row created in initViewContent; onLoadMore appends it, showRankList and
     * showEmpty remove it, and showError turns it into a retry row.
     */
    public LoadingItem loadingItem;
    public View.OnClickListener loadingListener = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View v) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, v});
            } else {
                // Tapping the loading or error row retries the next page rather than the whole
                // list.
                onLoadMore();
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(isVisibleToUser)});
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        this.isUserVisible = isVisibleToUser;
        // Starts the first load when the tab becomes visible with an empty adapter, but only after
        // both presenter and adapter exist, which covers tabs created off screen.
        if (!(presenter == null || adapter == null) && adapter.getItemCount() == 0 && isVisibleToUser) {
            onRefresh(true);
        }
    }

    @Override
    public void showEmpty() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        super.showEmpty();
        // With no rows the whole page switches to an empty state with retry; with rows already
        // shown, the list has simply ended, so only the loading row is dropped.
        if (this.adapter.getItemCount() <= 0) {
            StateInfo state = new StateInfo("EmptyState");
            state.message = getString(R.string.error_no_ranking);
            state.showRetry = true;
            getStateHelper().showState(state);
        } else {
            detachLoadingItem();
        }
    }

    @Override
    public void showError(boolean retry, int errCode, int handleType, String msg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, Boolean.valueOf(retry), Integer.valueOf(errCode), Integer.valueOf(handleType), msg});
            return;
        }
        refreshFinished();
        // A failure on an empty list shows a full-page error with retry; with rows already present
        // a toast is shown and the rows stay.
        if (this.adapter.getItemCount() <= 0) {
            StateInfo state = new StateInfo("error_state");
            state.message = getString(R.string.error_system_failure);
            state.showRetry = true;
            getStateHelper().showState(state);
        } else {
            if (getActivity() != null) {
                ToastHelper2.showToast(0, getActivity().getString(R.string.error_system_failure), false);
            }
        }
        // The loading row must end up last, showing the error text without a spinner. Example:
        // with 22 items and the row at index 21 it is changed in place; at index 5 it is removed
        // and re-appended at the end; when absent it is appended.
        int index = this.adapter.indexOfRecycleItem(loadingItem);
        if(index >= 0) {
            if(index == adapter.getItemCount() - 1) {
                loadingItem.setDescription(getString(R.string.exception_item));
                loadingItem.setLoading(false);
                this.adapter.notifyItemChanged(index);
                return;
            } else {
                adapter.removeItem2(loadingItem, true);
            }
        }
        loadingItem.setDescription(getString(R.string.exception_item));
        loadingItem.setLoading(false);
        this.adapter.addItem(loadingItem);
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
    }

    private void onBuyClick(Context context, ShowMo showMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, context, showMo});
            return;
        }
        // Items sold as "VOD" open through UrlHelper.openTppMovie; any other sold type opens the
        // cinema list for that movie id and name.
        if (TextUtils.equals(showMo.soldType, "VOD")) {
            UrlHelper.openTppMovie(context, showMo);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_MOVIE_ID", showMo.id);
            bundle.putString("showname", showMo.showName);
            MovieNavigator.gotoActionAuto(context, "cinemalist", bundle);
        }
    }

    protected RecyclerExtDataItem.OnItemEventListener<ShowMo> onFilmItemEventListener = new RecyclerExtDataItem.OnItemEventListener<ShowMo>() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public boolean onEvent(int eventType, ShowMo data, Object extra) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(eventType), data, extra})).booleanValue();
            }
            // Null data is reported as not handled; every other event, including unknown types,
            // returns true.
            if(data == null) {
                return false;
            }
            String rank = null;
            // 183: buy, 185: item click, 180: want-to-see, 186: play movie
            switch (eventType) {
                case 183:
                    rank = data.rank;
                    UtTracker2.trackControlOnPage("Page_MVRankListDetail", "buyButtonClick", "rank", rank);
                    onBuyClick(getContext(), data);
                    return true;
                case 185:
                    rank = data.rank;
                    UtTracker2.trackControlOnPage("Page_MVRankListDetail", "movieClick", "rank", rank);
                    break;
                case 180:
                    // Toggling is delegated to the presenter; the list row is refreshed later
                    // through the FavoriteManager callback or updateWantStatus.
                    mRankPresenter.toggleWant(data);
                    data.userShowStatus.intValue();
                    UtTracker2.trackControlOnPage("Page_MVRankListDetail", "WantToSeeClick", "show_id", data.id, "rank", data.rank, "status", data.userShowStatus + "", "position", "collection");
                    break;
                case 186:
                    // The playsite label is for tracking only. The first label needs long-video
                    // type 1, the checked package installed and full video info; the second needs
                    // full info and a type other than 2 or 3; the rest get the third. Example:
                    // type 1 without the package but with info gets the second label.
                    String playsite = "";
                    if (data.LocalLongVideoType == 1
                            && PackageUtils.isAppInstalled("com.youku.phone")
                            && data.LocalFullVideoInfo != null) {
                        playsite = "oukuapp";
                    } else if (data.LocalLongVideoType != 2
                            && data.LocalLongVideoType != 3
                            && data.LocalFullVideoInfo != null) {
                        playsite = "piaopiaoH5";
                    } else {
                        playsite = "taopiaopiaoapp";
                    }
                    rank = data.rank;
                    UtTracker2.trackControlOnPage("Page_MVRankListDetail", "playMovieClick", "rank", rank, "playsite", playsite);
                    // The launcher receives the raw fields, not the chosen label, so it makes its
                    // own decision on where to play.
                    YoukuVideoLauncher.openVideo(getContext(), data.id, data.videoId, data.LocalLongVideoType, null, data.LocalFullVideoInfo);
                    return true;
            }
            return true;
        }
    };


    private void updateWantSee(String showId, int wantedStatus) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, showId, Integer.valueOf(wantedStatus)});
            return;
        }
        // Scans every FilmRankItem rather than stopping at the first match, so each row with the
        // same show id is updated.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (!(adapter.getItem(i) instanceof FilmRankItem)) {
                continue;
            }
            FilmRankItem item = (FilmRankItem) adapter.getItem(i);
            if (item.getData() instanceof ShowMo) {
                ShowMo showMo = (ShowMo) item.getData();
                if (TextUtils.equals(showMo.id, showId)) {
                    // Skipping unchanged status keeps the favour count from drifting when the same
                    // change arrives from both FavoriteManager and a broadcast.
                    if (wantedStatus == showMo.userShowStatus) {
                        continue;
                    }
                    showMo.userShowStatus = wantedStatus;

                    // The count is adjusted only when it is already positive: with a count of 10,
                    // status 1 gives 11 and status 0 gives 9; a null or zero count stays as it is.
                    if (showMo.scoreAndFavor != null && showMo.scoreAndFavor.favorCount != null && showMo.scoreAndFavor.favorCount > 0) {
                        if (wantedStatus == 1) {
                            showMo.scoreAndFavor.favorCount += 1;
                        } else if (wantedStatus == 0) {
                            showMo.scoreAndFavor.favorCount -= 1;
                        }
                    }
                    item.remove();
                }
            }
        }
    }

    /**
     * Inner receiver so it can reach the fragment's updateWantSee; it is registered for both
     * actions in initViewContent.
     */
    public class UpdateHasSeeBroadCastReceiver extends BroadcastReceiver {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            String action = intent.getAction();
            if ("KEY_ACTION_UPDATE_MYCOMMENT".equals(action)) {
                // A comment update carries the show id and want status in a ShowComment; a missing
                // extra ends handling, and the change applies only while the fragment is attached.
                ShowComment item = (ShowComment) intent.getSerializableExtra("KEY_COMMENT_MO");
                intent.getIntExtra("KEY_COMMENT_MO_ACTION", -1);
                if(item == null) {
                    return;
                }
                String showId = item.showId;
                int wantedStatus = item.wantStatus;
                if (UiUtils.isFragmentAttached(FilmRankListFragment.this)) {
                    updateWantSee(showId, wantedStatus);
                }
            } else if ("KEY_ACTION_DELETE_WANT".equals(action)) {
                ShowMo item = (ShowMo) intent.getSerializableExtra("KEY_SHOW_MO");
            }
        }
    }
}
