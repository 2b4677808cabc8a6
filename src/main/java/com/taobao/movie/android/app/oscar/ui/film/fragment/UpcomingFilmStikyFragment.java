/*
 * Shows the upcoming-films list as a sticky-header RecyclerView with a rank billboard and a banner
 * guide row at the top. fetchFilmList starts the rank list, banner and first-page requests;
 * addDataToAdapter takes a first page and resets paging, and onMoreDataRecv appends each page as
 * group headers, film rows and a trailing load item while more pages remain. Banner results are
 * kept in bannerMos and pushed into the guide row by the updateBanner runnable. Want toggles run
 * after login, go through oscarExtService with a WantListener, and come back to onFavoriteChange
 * through FavoriteManager. Most methods first ask InstrumentAPI.support for their key and, when it
 * answers true, hand the call to the $surgeonFlag handler instead of running their own body.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.search.SearchLambdaFunction;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.SoonShowBillboardItem;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.StikyEmptyItem;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.UpcomingStickItem;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.UpcomingStikyItem;
import com.taobao.movie.android.app.oscar.ui.film.adapter.item.onItemClickInterface;
import com.taobao.movie.android.app.oscar.ui.film.viewmodel.RankListViewModel;
import com.taobao.movie.android.app.oscar.ui.film.widget.SoonShowComboList;
import com.taobao.movie.android.app.oscar.ui.film.widget.SoonShowRecyclerAdapter;
import com.taobao.movie.android.app.oscar.ui.film.widget.UpcomingStickyScrollListener;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.MovieFieldFilterConstants;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.model.RankTypeEnum;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.combolist.component.IListAdapter;
import com.taobao.movie.combolist.component.Item;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.RecyclerViewComboList;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import unnamed.BannerRepository;
import unnamed.CollectionUtils6;
import unnamed.LoginFragmentUtils;
import unnamed.Logger4;
import unnamed.PullDownLoadMoreList;
import unnamed.ResourceUtils;
import unnamed.ScoreViewBinder;
import unnamed.ShowMoGrouper;
import unnamed.SoonShowGuideItem;
import unnamed.StickyLoadItem;
import unnamed.StringBuilderUtil2;
import unnamed.ToastHelper2;
import com.taobao.movie.android.commonui.utils.UiUtils;
import unnamed.UtTracker;
import unnamed.WantedTipHelper;

public class UpcomingFilmStikyFragment extends FilmStikyListBaseFragment implements UpcomingStikyItem.notifyCallback, onItemClickInterface, FavoriteManager.notifyFavorite {
    /**
     * Handler checked at the start of most methods here; when InstrumentAPI.support accepts it for
     * a method's key, the method passes its arguments to surgeon$dispatch and returns that result
     * without running its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Page size sent with every list request; a page that comes back with fewer films than this
     * ends paging in onMoreDataRecv.
     */
    private static int PAGE_SIZE = 10;
    /**
     * First page number, used by fetchFilmList and restored into startPage on every full reload.
     */
    private static int START_PAGE_INIT = 1;
    private View fakeView;
    /**
     * Group key of the last group appended to the adapter; when a new page starts with the same
     * key, its films continue that section without a second header. addDataToAdapter resets it to
     * an empty string.
     */
    private String lastData;
    private RankListViewModel rankListViewModel;
    /**
     * Latest non-null rank list from the view model; the billboard is built from it only if it is
     * already here when a page is rendered.
     */
    private FilmRankListVo rankListVo;
    private RecyclerViewComboList recyclerList;
    private SoonShowGuideItem soonShowGuideItem;
    WantedTipHelper wantedTipUtil;
    /**
     * When true, a successful login broadcast (result 0) skips the automatic refresh; results 0
     * and 2 clear it again.
     */
    public boolean isWantCallRefresh = false;
    /**
     * Adapter count at the moment the latest group header was inserted; load items are created
     * with it.
     */
    private int sectionPosition = 0;
    /**
     * Page number loadMoreData asks for next; each rendered page that still has more data
     * increments it, so after the first page (1) the next request is for page 2.
     */
    private int startPage = START_PAGE_INIT;
    /**
     * Cleared by onMoreDataRecv on a short or empty page, or when the accumulated list reaches the
     * server count; reset to true on a full reload.
     */
    private boolean hasMoreData = true;
    /**
     * Registered in onAttach and unregistered in onDetach, so login results only reach an attached
     * fragment.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onReceive(Context context, Intent intent) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
                return;
            }
            // Ignores broadcasts that arrive after the fragment has been detached.
            if (UpcomingFilmStikyFragment.this.isDetached()) {
                return;
            }
            // A missing extra defaults to 1, which matches none of the branches below, so nothing
            // happens. Result 3 always refreshes, result 0 refreshes unless isWantCallRefresh is
            // set, and result 2 only clears that flag.
            int loginResult = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
            if (loginResult == 3) {
                UpcomingFilmStikyFragment.this.pulldownRefresh();
            }
            if (loginResult == 0) {
                if (!UpcomingFilmStikyFragment.this.isWantCallRefresh) {
                    UpcomingFilmStikyFragment.this.pulldownRefresh();
                }
                UpcomingFilmStikyFragment.this.isWantCallRefresh = false;
            }
            if (loginResult == 2) {
                UpcomingFilmStikyFragment.this.isWantCallRefresh = false;
            }
        }
    };
    /**
     * Attached to every load item, so tapping it (for example after a failed page) requests the
     * page held in startPage.
     */
    private View.OnClickListener onMoreClick = new View.OnClickListener() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void onClick(View view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, view});
                return;
            }
            UpcomingFilmStikyFragment.this.loadMoreData();
        }
    };
    /**
     * Copies the current bannerMos into the guide item and rebinds its row; posted to the
     * RecyclerView so it runs on the UI thread after the current layout pass.
     */
    private Runnable updateBanner = new Runnable() {
        private static transient ISurgeon $surgeonFlag;

        @Override
        public void run() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // Does nothing once the activity is gone or finishing.
            if (!(UpcomingFilmStikyFragment.this.getActivity() == null || UpcomingFilmStikyFragment.this.getActivity().isFinishing())) {
                // The guide row must already be bound; otherwise only a log line is written and
                // the row is not rebound here.
                if (UpcomingFilmStikyFragment.this.soonShowGuideItem == null || UpcomingFilmStikyFragment.this.adapter == null || UpcomingFilmStikyFragment.this.soonShowGuideItem.viewHolder == null || UpcomingFilmStikyFragment.this.soonShowGuideItem.viewHolder.itemView == null) {
                    Logger4.info("upcomingstick", "3:");
                    return;
                }
                // The row's adapter position is looked up each time because items above it
                // (billboard, empty item) can shift it.
                UpcomingFilmStikyFragment.this.soonShowGuideItem.setBannerList(UpcomingFilmStikyFragment.this.bannerMos);
                ((RecyclerAdapter) UpcomingFilmStikyFragment.this.adapter).notifyItemChanged(UpcomingFilmStikyFragment.this.adapter.indexOfItem(UpcomingFilmStikyFragment.this.soonShowGuideItem));
                Logger4.info("upcomingstick", "2:");
            }
        }
    };
    /**
     * Receives button taps from the rank billboard; i is the zero-based rank, sent in tracking as
     * i + 1.
     */
    private SoonShowBillboardItem.ClickListener clickRankItemListener = new SoonShowBillboardItem.ClickListener() {
        @Override
        public void onActionButtonClick(ShowMo showMo, int i) {
            // PRE and NORMAL shows go through login and onRankItemBuyClick. Every other sold type
            // toggles the want status instead.
            if ("PRE".equals(showMo.soldType) || "NORMAL".equals(showMo.soldType)) {
                // With no activity the buy tap is dropped; otherwise the cinema list opens only
                // after login succeeds.
                if (UpcomingFilmStikyFragment.this.getActivity() != null) {
                    LoginFragmentUtils.runAfterLoginActivity(UpcomingFilmStikyFragment.this.getActivity(), () -> onRankItemBuyClick(UpcomingFilmStikyFragment.this, showMo, i));
                }
            } else {
                UpcomingFilmStikyFragment.this.changeSoonShowWantStatus(showMo);
                // The status property is read before the want request finishes, so it is "0" when
                // the user already wants the show (status 1) and "1" otherwise.
                UtTracker.INSTANCE.newEvent().setControlName("WantToSeeRankCellWantBtnClick").setSpm("wanttoseerank.dbtn_" + i).addProperty("index", String.valueOf(i + 1)).addProperty("show_id", showMo.id).addProperty("status", showMo.getUserShowStatus() == 1 ? "0" : "1").send();
            }
        }
    };

    /**
     * Packs the list type, activity id, presale code, second activity id and show id into the
     * argument bundle under the keys the base fragment reads.
     */
    public static UpcomingFilmStikyFragment getInstance(int i, String str, String str2, String str3, String str4) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (UpcomingFilmStikyFragment) surgeon.surgeon$dispatch("1", new Object[]{Integer.valueOf(i), str, str2, str3, str4});
        }
        UpcomingFilmStikyFragment upcomingFilmStikyFragment = new UpcomingFilmStikyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_FILM_LIST_TYPE", i);
        bundle.putString("KEY_ACTIVITY_ID", str);
        bundle.putString("presalecode", str2);
        bundle.putString("activityid", str3);
        bundle.putString("showid", str4);
        upcomingFilmStikyFragment.setArguments(bundle);
        return upcomingFilmStikyFragment;
    }

    /**
     * Login callback that starts the want toggle for the given show; it returns null in place of
     * Unit.
     */
    public static Unit onLoginForWantStatus(UpcomingFilmStikyFragment upcomingFilmStikyFragment, ShowMo showMo) {
        upcomingFilmStikyFragment.changeFilmWantStatus(showMo);
        return null;
    }

    /**
     * Opens the cinema list for the tapped show, passing this fragment's activityId, presaleCode
     * and coupon, then records the buy tap with its 1-based index and sold type.
     */
    public static Unit onRankItemBuyClick(UpcomingFilmStikyFragment upcomingFilmStikyFragment, ShowMo showMo, int i) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_MOVIE_ID", showMo.id);
        bundle.putString("showname", showMo.showName);
        bundle.putString("KEY_ACTIVITY_ID", upcomingFilmStikyFragment.activityId);
        bundle.putString("presalecode", upcomingFilmStikyFragment.presaleCode);
        bundle.putString("couponid", upcomingFilmStikyFragment.coupon);
        MovieNavigator.gotoActionAuto(upcomingFilmStikyFragment.getBaseActivity(), "cinemalist", bundle);
        UtTracker.INSTANCE.newEvent().setControlName("WantToSeeRankCellBuyBtnClick").setSpm("wanttoseerank.dbtn_" + i).setFlag(true).addProperty("index", String.valueOf(i + 1)).addProperty("soldType", showMo.soldType).addProperty("show_id", showMo.id).send();
        return null;
    }

    /**
     * Null results are ignored, so a previously loaded rank list stays in place.
     */
    public static void onRankListLoaded(UpcomingFilmStikyFragment upcomingFilmStikyFragment, FilmRankListVo filmRankListVo) {
        if (filmRankListVo == null) {
            return;
        }
        upcomingFilmStikyFragment.rankListVo = filmRankListVo;
    }

    /**
     * Runs in onCreate, before any fetch, so requestRankList always finds the view model set.
     */
    private void initViewModel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // The view model is fixed to the WANTED rank type before anything observes or fetches it.
        RankListViewModel rankListViewModel = (RankListViewModel) ViewModelExt.obtainViewModel(this, RankListViewModel.class);
        this.rankListViewModel = rankListViewModel;
        rankListViewModel.setRankType(RankTypeEnum.WANTED);
        // Results come back to onRankListLoaded, tied to this fragment's lifecycle.
        this.rankListViewModel.getRankListData().observe(this, vo -> onRankListLoaded(this, vo));
    }

    /**
     * Requests the page in startPage with request id hashCode() + 2, separate from the first-page
     * id hashCode() + 1 and the want-toggle id hashCode(); results go to upcomListMoreListener.
     */
    private void loadMoreData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
        } else {
            this.oscarExtService.queryUpcomingFilmList(hashCode() + 2, this.cityCode, MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_UPCOMMINGFILMLIST), true, true, this.startPage, PAGE_SIZE, this.upcomListMoreListener);
        }
    }

    /**
     * Drops the result when the fragment is no longer attached. If the guide item does not exist
     * yet, the list is only stored and the guide item picks it up when onMoreDataRecv creates it.
     */
    public static void onBannerLoaded(UpcomingFilmStikyFragment upcomingFilmStikyFragment, List list) {
        if (UiUtils.isFragmentAttached(upcomingFilmStikyFragment)) {
            upcomingFilmStikyFragment.bannerMos = list;
            if (upcomingFilmStikyFragment.soonShowGuideItem != null) {
                upcomingFilmStikyFragment.recyclerList.getRecyclerView().post(upcomingFilmStikyFragment.updateBanner);
            }
        }
    }

    /**
     * Results arrive through the observer registered in initViewModel, not through a return value.
     */
    private void requestRankList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this});
        } else {
            this.rankListViewModel.fetchRankList();
        }
    }

    /**
     * Clears the accumulated list so the merge in onMoreDataRecv adopts this page as the new base,
     * and adds an empty sticky item before the first page's rows.
     */
    private void setupData(FilmListInfo filmListInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, filmListInfo});
            return;
        }
        this.filmListInfo = null;
        this.sectionPosition = 0;
        this.adapter.addItem(new StikyEmptyItem("", 0, false));
        onMoreDataRecv(filmListInfo);
    }

    /**
     * Null input is ignored; otherwise paging state is reset to page 1 with more data assumed
     * before the page is rendered.
     */
    @Override
    public void addDataToAdapter(FilmListInfo filmListInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, filmListInfo});
        } else if (filmListInfo != null) {
            this.lastData = "";
            this.hasMoreData = true;
            this.startPage = START_PAGE_INIT;
            setupData(filmListInfo);
        }
    }

    /**
     * Shows with status 2 are skipped. Status 1 sends 1 (remove want); any other status sends 0
     * (add want). For a show with status 0, WantListener gets type 0 and on success raises
     * wantCount by one.
     */
    public void changeFilmWantStatus(ShowMo showMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, showMo});
        } else if (showMo != null && showMo.getUserShowStatus() != 2) {
            int i = showMo.getUserShowStatus() == 1 ? 1 : 0;
            this.oscarExtService.changeShowWantStatus(hashCode(), showMo.id, i, this.regionExtService.getUserRegion().cityCode, new WantListener(i, showMo.id, showMo));
        }
    }

    /**
     * The actual change runs only after login, through the SearchLambdaFunction built for this
     * show.
     */
    public void changeSoonShowWantStatus(ShowMo showMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, showMo});
        } else {
            LoginFragmentUtils.runAfterLogin(this, new SearchLambdaFunction(this, showMo));
        }
    }

    @Override
    public RecyclerViewComboList createComboList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (RecyclerViewComboList) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return new SoonShowComboList(getActivity(), this);
    }

    @Override
    public void fetchFilmList(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        requestRankList();
        requestBanner();
        // Always asks for page 1 using request id hashCode() + 1; the answer goes to
        // filmListInfoListener.
        this.oscarExtService.queryUpcomingFilmList(hashCode() + 1, this.cityCode, MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_UPCOMMINGFILMLIST), z, true, START_PAGE_INIT, PAGE_SIZE, this.filmListInfoListener);
    }

    /**
     * Read by onMoreDataRecv after the page has been merged, so it reflects both the page-size and
     * total-count checks.
     */
    protected boolean hasMoreData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return ((Boolean) surgeon.surgeon$dispatch("17", new Object[]{this})).booleanValue();
        }
        return this.hasMoreData;
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, view, bundle});
            return;
        }
        // recyclerList is set in onCreate, so it must already exist here; the adapter must be a
        // SoonShowRecyclerAdapter for the scroll-listener cast below.
        super.initViewContent(view, bundle);
        // With no item animator, the notifyItemChanged calls for the guide row redraw it in place
        // without a change animation.
        this.recyclerList.getRecyclerView().setItemAnimator(null);
        this.recyclerList.getRecyclerView().setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Prefetch is turned off so the layout manager binds rows only when they become visible.
        linearLayoutManager.setItemPrefetchEnabled(false);
        this.recyclerList.getRecyclerView().setLayoutManager(linearLayoutManager);
        View findViewById = view.findViewById(R.id.fake_sticky_view);
        this.fakeView = findViewById;
        // The scroll listener drives the fake sticky view that overlays the list as headers scroll
        // past.
        this.recyclerList.getRecyclerView().addOnScrollListener(new UpcomingStickyScrollListener(findViewById, (SoonShowRecyclerAdapter) this.adapter));
        // Runs once when the main queue next goes idle; returning false removes the handler after
        // its first run.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean queueIdle() {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    return ((Boolean) surgeon2.surgeon$dispatch("1", new Object[]{this})).booleanValue();
                }
                // If the page is already visible to the user nothing is fetched here, because
                // setUserVisibleHint fetches when the adapter is still empty.
                if (UpcomingFilmStikyFragment.this.getUserVisibleHint()) {
                    return false;
                }
                UpcomingFilmStikyFragment.this.showState("LoadingState");
                UpcomingFilmStikyFragment.this.doFetchFilmList(true);
                return false;
            }
        });
    }

    @Override
    public void notifyData(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        RecyclerViewComboList recyclerList = this.recyclerList;
        // recyclerList stays null when the combo list is not a RecyclerViewComboList, and nothing
        // is refreshed then.
        if (recyclerList == null) {
            return;
        }
        if (z) {
            try {
                ((StickyListAdapter) getComboList().getAdapter()).notifyDataSetChanged();
            } catch (Exception ignored) {
            }
        } else {
            recyclerList.getRecyclerView().invalidate();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, activity});
            return;
        }
        super.onAttach(activity);
        LoginHelper.registerReceiver2(this.loginReceiver);
    }

    @Override
    public void onItemClickImpl(ShowMo showMo, View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, showMo, view});
        } else {
            onItemClick(showMo, view);
        }
    }

    @Override
    public void onMoreDataRecv(FilmListInfo filmListInfo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, filmListInfo});
            return;
        }
        if (filmListInfo == null) {
            return;
        }
        // Example: a page of 7 films with a page size of 10 ends paging here, whatever the total
        // count says.
        if (CollectionUtils6.isEmpty(filmListInfo.filmList) || filmListInfo.filmList.size() < PAGE_SIZE) {
            this.hasMoreData = false;
        }
        // The grouping is built before the new page is merged below, so combineShows receives the
        // previously accumulated list and the new page separately.
        ShowMoGrouper showMoGrouper = new ShowMoGrouper(ScoreViewBinder.combineShows(this.filmListInfo, filmListInfo.filmList));
        showMoGrouper.group();
        FilmListInfo filmListInfo2 = this.filmListInfo;
        // Later pages are appended to the list kept from earlier pages; the first page after
        // setupData is adopted whole.
        if (filmListInfo2 != null && filmListInfo2.filmList != null) {
            if (filmListInfo.filmList != null) {
                filmListInfo2.filmList.addAll(filmListInfo.filmList);
            }
        } else {
            this.filmListInfo = filmListInfo;
        }
        // Example: with a server count of 23, pages of 10, 10 and 3 bring the list to 23 and
        // paging stops.
        if (this.filmListInfo.filmList.size() >= filmListInfo.count) {
            this.hasMoreData = false;
        }
        try {
            // Only a load item after position 0 is removed; exceptions from the adapter are logged
            // rather than aborting the render.
            if (this.adapter.indexOfItem(StickyLoadItem.class) > 0) {
                this.adapter.removeItem(StickyLoadItem.class);
            }
        } catch (Exception e) {
            Logger4.error("upcom", e);
        }
        IListAdapter iListAdapter = this.adapter;
        // The billboard is inserted at the top only once, and only if the rank list has already
        // arrived.
        if (this.rankListVo != null && iListAdapter.indexOfItem(SoonShowBillboardItem.class) < 0) {
            iListAdapter.addItem(0, new SoonShowBillboardItem(this.rankListVo, this.clickRankItemListener));
        }
        // The guide item is created once per adapter, using whatever banners have arrived so far.
        if (iListAdapter.indexOfItem(SoonShowGuideItem.class) < 0) {
            this.soonShowGuideItem = new SoonShowGuideItem(this.bannerMos, this);
            this.soonShowGuideItem.setPageName(this.cityCode);
            iListAdapter.addItem(this.soonShowGuideItem);
        }
        // z is true only for the first group handled in this call; that group's header gets false
        // as its second argument and later groups get true.
        boolean z = true;
        for (Map.Entry<String, List<ShowMo>> entry : showMoGrouper.getGroupedShows().entrySet()) {
            String key = entry.getKey();
            // A group whose key equals lastData continues the previous page's section, so no
            // header is added and sectionPosition is left unchanged.
            if (!key.equals(this.lastData)) {
                this.sectionPosition = iListAdapter.getItemCount();
                List<ShowMo> value = entry.getValue();
                if (!CollectionUtils6.isEmpty(value)) {
                    iListAdapter.addItem(new UpcomingStickItem(value.get(0), !z));
                }
            }
            for (ShowMo showMo : entry.getValue()) {
                // Each film row carries its index in the accumulated list, which keeps counting
                // across pages.
                iListAdapter.addItem(new UpcomingStikyItem(showMo, getBaseActivity(), this, this.filmListInfo.filmList.indexOf(showMo)));
            }
            this.lastData = key;
            z = false;
        }
        // Tracking uses the page number before the increment below, for example "Pagedown_1" for
        // the first page.
        UtTracker.INSTANCE.newEvent().setControlName(StringBuilderUtil2.createBuilder("Pagedown_").append(this.startPage).toString()).send();
        // The load item points at the latest section so the sticky header stays right while it is
        // on screen.
        if (hasMoreData()) {
            this.startPage++;
            iListAdapter.addItem(new StickyLoadItem("正在加载...", this.sectionPosition, false, this.onMoreClick));
        }
        List<BannerMo> list = this.bannerMos;
        // If banners came in before this render and the guide row is bound, they are pushed into
        // it now.
        if (list != null && list.size() > 0) {
            SoonShowGuideItem baseItem = this.soonShowGuideItem;
            if (baseItem != null && baseItem.viewHolder != null && baseItem.viewHolder.itemView != null) {
                Logger4.info("upcomingstick", "1:");
                this.recyclerList.getRecyclerView().getHandler().post(this.updateBanner);
            }
        }
    }

    public void onBannerScroll(boolean z) {
        // Starts or stops the guide item's banner; nothing happens before the guide item exists.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        SoonShowGuideItem soonShowGuideItem = this.soonShowGuideItem;
        if (soonShowGuideItem != null) {
            soonShowGuideItem.setBannerStarted(z);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            surgeon.surgeon$dispatch("29", new Object[]{this, configuration});
            return;
        }
        super.onConfigurationChanged(configuration);
        // Marks the banner as not refreshed and rebinds the guide row so it is laid out again for
        // the new configuration.
        SoonShowGuideItem soonShowGuideItem = this.soonShowGuideItem;
        if (soonShowGuideItem != null && this.adapter != null) {
            soonShowGuideItem.setBannerRefreshed(false);
            IListAdapter iListAdapter = this.adapter;
            ((RecyclerAdapter) iListAdapter).notifyItemChanged(iListAdapter.indexOfItem(this.soonShowGuideItem));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // Type 1 is set on the base fragment before the view model and page tracking are set up.
        this.type = 1;
        PullDownLoadMoreList pullDownLoadMoreList = this.comboList;
        // recyclerList is only set when the combo list is a RecyclerViewComboList; later code that
        // uses it without a check relies on this.
        if (pullDownLoadMoreList instanceof RecyclerViewComboList) {
            this.recyclerList = (RecyclerViewComboList) pullDownLoadMoreList;
        }
        initViewModel();
        setUTPageName("Page_MVFilmListSoon");
        setUTPageEnable(true);
        // Registered here and unregistered in onDestroy so want changes reach onFavoriteChange for
        // the fragment's whole life.
        FavoriteManager.getInstance().registerDefault(this);
    }

    @Override
    public void onDataFailed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        try {
            // An empty adapter makes this index -1; the exception is caught and logged below.
            Item lastItem = this.adapter.getItem(this.adapter.getItemCount() - 1);
            if (lastItem instanceof StickyLoadItem) {
                ((StickyLoadItem) lastItem).setState(2);
            } else {
                // If the last row is not a load item, any existing load item is removed and a new
                // one in state 2 is appended at the end.
                this.adapter.removeItem(StickyLoadItem.class);
                StickyLoadItem stickyLoadItem = new StickyLoadItem("正在加载...", this.sectionPosition, false, this.onMoreClick);
                stickyLoadItem.setState(2);
                this.adapter.addItem(stickyLoadItem);
            }
        } catch (Exception e) {
            Logger4.error("upcom", e);
        }
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Pairs with registerDefault in onCreate.
        FavoriteManager.getInstance().unRegisterDefault(this);
    }

    @Override
    public void onDetach() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        super.onDetach();
        // Pairs with the receiver registration in onAttach.
        LoginHelper.unregisterReceiver2(this.loginReceiver);
    }

    @Override
    public void onFavoriteChange(String str, boolean z, Integer num, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this, str, Boolean.valueOf(z), num, Integer.valueOf(i)});
            return;
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        IListAdapter iListAdapter = this.adapter;
        if (iListAdapter != null && iListAdapter.getItemCount() != 0) {
            try {
                for (int i2 = 0; i2 < this.adapter.getItemCount(); i2++) {
                    Item item = this.adapter.getItem(i2);
                    if (item instanceof UpcomingStikyItem) {
                        UpcomingStikyItem upcomingStikyItem = (UpcomingStikyItem) item;
                        if (str.equals(upcomingStikyItem.getShowId())) {
                            upcomingStikyItem.updateUserShowStatus(i, num);
                            break;
                        }
                    }
                }
                // The redraw only happens while the fragment is added and its activity is not
                // finishing.
                if (isAdded() && !getActivity().isFinishing()) {
                    notifyData(false);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onPause() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this});
            return;
        }
        super.onPause();
        // Stops the banner whenever the page is paused.
        onBannerScroll(false);
    }

    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this});
            return;
        }
        super.onResume();
        // Restarts the banner only when FilmListModeFragment.prePosition is 2 and list mode is not
        // hidden.
        onBannerScroll(FilmListModeFragment.prePosition == 2 && !FilmListModeFragment.isListModeHidden);
    }

    public void refreshBanner() {
        // Re-pushes the stored banners into the guide row, but only once that row is bound.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this});
            return;
        }
        SoonShowGuideItem baseItem = this.soonShowGuideItem;
        if (baseItem != null && baseItem.viewHolder != null && baseItem.viewHolder.itemView != null) {
            Logger4.info("upcomingstick", "4:");
            this.recyclerList.getRecyclerView().getHandler().post(this.updateBanner);
        }
    }

    public void requestBanner() {
        // Requests the "tpp_upcoming_banner" slot for the current city; only success is handled,
        // through onBannerLoaded.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
        } else {
            BannerRepository.INSTANCE.requestIndependentAdvertise(null, null, null, this.cityCode, "tpp_upcoming_banner").withContext(getContext()).executeAsync().doOnSuccess(list -> onBannerLoaded(this, list));
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        super.setUserVisibleHint(z);
        this.isUserVisible = z;
        IListAdapter iListAdapter = this.adapter;
        if (iListAdapter != null && iListAdapter.getItemCount() == 0 && z) {
            doFetchFilmList(true);
        }
    }

    public void showWantedTip(boolean z, ShowResultIndexMo showResultIndexMo, String str) {
        // Does nothing once the activity is no longer alive; the tip helper is created on first
        // use and reused afterwards.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, Boolean.valueOf(z), showResultIndexMo, str});
        } else if (UiUtils.isActivityAlive(getBaseActivity())) {
            if (this.wantedTipUtil == null) {
                this.wantedTipUtil = new WantedTipHelper(getBaseActivity());
            }
            this.wantedTipUtil.showWantedTipDefault(z, showResultIndexMo, str);
        }
    }

    /**
     * Result handler for one want toggle; type 0 means a want was added and any other value means
     * it was removed.
     */
    public class WantListener implements MtopResultListener<ShowResultIndexMo> {
        private static transient ISurgeon $surgeonFlag;
        private int type;
        private String id;
        private ShowMo showMo;

        public WantListener(int i, String str, ShowMo showMo2) {
            this.type = i;
            this.id = str;
            this.showMo = showMo2;
        }

        @Override
        public void onFail(int i, int i2, String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), str});
                return;
            }
            if (!UiUtils.isActivityValid(UpcomingFilmStikyFragment.this.getBaseActivity())) {
                return;
            }
            UpcomingFilmStikyFragment.this.getBaseActivity().dismissProgressDialog();
            ToastHelper2.showToast(0, UpcomingFilmStikyFragment.this.getBaseActivity().getString(com.taobao.movie.android.presenter.R.string.error_system_failure), false);
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            if (UiUtils.isActivityValid(UpcomingFilmStikyFragment.this.getBaseActivity())) {
                UpcomingFilmStikyFragment.this.getBaseActivity().showProgressDialog("", true);
            }
        }

        @Override
        public void onSuccess(ShowResultIndexMo showResultIndexMo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, showResultIndexMo});
                return;
            }
            if (UiUtils.isActivityValid(UpcomingFilmStikyFragment.this.getBaseActivity())) {
                UpcomingFilmStikyFragment.this.getBaseActivity().dismissProgressDialog();
            }
            ShowMo showMo2 = this.showMo;
            if (showMo2 != null && showResultIndexMo != null) {
                // An added want shows the wanted tip and raises the count; a removed want lowers
                // it.
                if (this.type == 0) {
                    UpcomingFilmStikyFragment.this.showWantedTip(true, showResultIndexMo, this.id);
                    ShowMo showMo3 = this.showMo;
                    showMo3.wantCount++;
                    showMo3.isWant = true;
                    showMo3.userShowStatus = 1;
                } else {
                    showMo2.wantCount--;
                    // The count is clamped at zero, so removing from a count of 0 leaves 0 instead
                    // of -1.
                    if (this.showMo.wantCount < 0) {
                        this.showMo.wantCount = 0;
                    }
                    this.showMo.isWant = false;
                    ShowMo showMo4 = this.showMo;
                    showMo4.userShowStatus = 0;
                }
                // A status sent by the server replaces the 0 or 1 set above.
                Integer num = showResultIndexMo.status;
                if (num != null) {
                    this.showMo.userShowStatus = num.intValue();
                }
                // favorCount is only synced when it already holds a value.
                if (this.showMo.scoreAndFavor != null && this.showMo.scoreAndFavor.favorCount != null) {
                    this.showMo.scoreAndFavor.favorCount = Integer.valueOf(this.showMo.wantCount);
                }
                // The broadcast also reaches this fragment's onFavoriteChange, which updates the
                // matching film row.
                FavoriteManager instance = FavoriteManager.getInstance();
                ShowMo showMo5 = this.showMo;
                instance.notifyFavorite(showMo5.id, showMo5.isWant, Integer.valueOf(this.showMo.wantCount), this.showMo.userShowStatus);
            }
        }

        @Override
        public void hitCache(boolean z, ShowResultIndexMo showResultIndexMo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), showResultIndexMo});
            }
        }
    }
}
