/*
 * Shows the list of films now playing, filled by three requests that fetchFilmList sends together:
 * a box-office rank list through RankListViewModel, today's box office, and the film list itself.
 * The list reloads on a local refresh broadcast and on login or logout. While the page is shown it
 * also reloads on a rewards-exchanged broadcast. Favorite changes patch the matching row in place.
 * The first load comes from one of three triggers: the visible hint arriving before onCreate, the
 * hint arriving while the adapter is empty, or an idle callback after the view is built. A
 * surprise red-coupon popup and a one-time prompt to pin the home-screen widget are offered while
 * the page is shown.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.bricks.bean.MovieCardMo;
import com.taobao.movie.android.app.oscar.ui.film.adapter.FilmListBaseAdapter;
import com.taobao.movie.android.app.oscar.ui.film.adapter.NowPlayingFilmListAdapter;
import com.taobao.movie.android.app.oscar.ui.film.viewholder.NowplayingFilmViewHolder;
import com.taobao.movie.android.app.oscar.ui.film.viewmodel.RankListViewModel;
import com.taobao.movie.android.app.oscar.ui.film.widget.NowPlayingFilmListDecoration;
import com.taobao.movie.android.app.redpacket.surpriseredpacket.viewmodel.SurpriseRedPacketViewModel;
import com.taobao.movie.android.app.ui.common.SpringBannerItem;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.MovieFieldFilterConstants;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.integration.oscar.model.RankTypeEnum;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.TodayBoxOfficeMo;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;
import com.taobao.movie.android.widget.WidgetBizService;
import com.taobao.movie.android.widget.WidgetProvider;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import java.util.HashMap;

import kotlin.Unit;

import unnamed.AppEntry;
import unnamed.FailureMonitor;
import unnamed.LocalBroadcastHelper;
import unnamed.LoginBindListener;
import unnamed.LoginManagerProxy;
import unnamed.ResourceUtils;
import unnamed.ScoreUtil;
import unnamed.ShowStatusKt;
import unnamed.SqmKeeper;
import com.taobao.movie.android.commonui.utils.UiUtils;
import unnamed.DensityUtil;
import unnamed.CollectionUtil;
import unnamed.UtTracker;
import unnamed.LogUtil;

public class NowPlayingFilmListFragment extends FilmListBaseFragment implements FavoriteManager.notifyFavorite {

    /**
     * Created in initViewModel during onCreate, so fetchFilmList depends on onCreate having run
     * first.
     */
    private RankListViewModel rankListViewModel;

    /**
     * Set by setUserVisibleHint when the fragment becomes visible before any adapter exists, so
     * onCreate performs the first load instead.
     */
    boolean needLoadAfterCreated = false;
    /**
     * True once onCreate has started a load; the idle handler in initViewModeContent checks it to
     * avoid loading a second time.
     */
    private boolean onCreated = false;
    /**
     * Registered in onCreate and unregistered in onDestroy; the action is matched
     * case-insensitively. Clearing the pending-coupon flag lets the next visible hint ask for a
     * coupon again.
     */
    protected BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_REFRESH_FILM_LIST".equalsIgnoreCase(intent.getAction())) {
                refetchFilmList();
                isUnderRequestSurpriseRedCoupon = false;
            }

        }
    };
    /**
     * Login and logout both reload the list and clear the pending-coupon flag, the same as the
     * refresh broadcast.
     */
    protected LoginBindListener loginListenerAdapter = new LoginBindListener() {
        public void onLoginSuccess() {
            refetchFilmList();
            isUnderRequestSurpriseRedCoupon = false;
        }

        public void onLoginOut() {
            refetchFilmList();
            isUnderRequestSurpriseRedCoupon = false;
        }
    };
    /**
     * Injected through setSurpriseRedCouponShow; it is asked whether a coupon is cached, told to
     * show it, and told to dismiss in onDestroy.
     */
    private ISurpriseRedCouponShow mSurpriseRedCouponShow;

    /**
     * Set just before setUserVisibleHint calls requestSurpriseRedCoupon, so another hint does not
     * start a second query. Cleared by the query result, the refresh broadcast and login changes.
     */
    private boolean isUnderRequestSurpriseRedCoupon = false;

    /**
     * Registered only between onPageAppear and onPageDisAppear. It reloads with
     * doFetchFilmList(false) and only while the fragment is alive, so the loading state is not
     * shown.
     */
    private BroadcastReceiver exchangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("NEBULANOTIFY_rewardsHasExchanged".equals(intent.getAction())
                    && UiUtils.isFragmentAlive(NowPlayingFilmListFragment.this)) {
                doFetchFilmList(false);
            }
        }
    };

    private SpringBannerItem.PageRefreshCallback pageRefreshCallback = new SpringBannerItem.PageRefreshCallback() {
        @Override
        public Activity getPage() {
            return getActivity();
        }

        @Override
        public void pageRefresh() {
            doFetchFilmList(true);
        }
    };

    @Override
    public FilmListBaseAdapter createAdapter() {
        // Click handlers are attached once per created holder, not on every bind, and only for
        // view type 2. onFavoriteChange also treats view type 2 as a film row with a show.
        return new NowPlayingFilmListAdapter(getBaseActivity(), null) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
                if (viewType == 2) {
                    NowplayingFilmViewHolder holder = (NowplayingFilmViewHolder) viewHolder;
                    viewHolder.itemView.setOnClickListener(new DebounceClickListener() {
                        @Override
                        public void onClicked(View v) {
                            // The position is read at click time because the holder is reused for
                            // other rows. getShow may return null, and onUTButtonClick returns
                            // early on null.
                            ShowMo film = ((NowPlayingFilmListAdapter) adapter).getShow(viewHolder.getPosition());
                            // onItemClick receives the film even when it is null; only the
                            // tracking below needs a non-null film.
                            onItemClick(film, v);
                            onUTButtonClick("ITEM_CLICK", film);
                            if (film == null) {
                                return;
                            }
                            HashMap<String, String> map = new HashMap<String, String>();

                            map.put("show_id", film.id);
                            map.put("is_want", ShowStatusKt.showStatusFlag(film));
                            map.put("is_wanttag", NowplayingFilmViewHolder.statisticShowWantTag(holder));
                            map.put("scm", film.scm);
                            map.put("track_info", film.showReport != null ? film.showReport.trackInfo : null);
                            map.put("cityCode", cityCode);
                            map.put("clk_type", NowplayingFilmViewHolder.staticsClkType(film));

                            // The spm carries the row's absolute position, so a click on row 3 is
                            // sent as "showingfilm.dfilm_3".
                            UtTracker.INSTANCE.newClickCat().eventName("ClickAction")
                                    .spm("showingfilm.dfilm_" + viewHolder.getAbsoluteAdapterPosition())
                                    .args(map).realtime(true).send();
                        }
                    });

                    // Like the item click, the film is read at click time from the holder's
                    // current position.
                    holder.buyBtn.setOnClickListener(new DebounceClickListener() {

                        @Override
                        public void onClicked(View v) {

                            ShowMo film = ((NowPlayingFilmListAdapter) adapter).getShow(viewHolder.getPosition());
                            onBuyClick(film);
                            if (film == null) {
                                return;
                            }

                            // An extra PlayFilmButtonClick event is sent only when soldType equals
                            // "VOD". It goes out before the generic BUY_CLICK events.
                            if (TextUtils.equals(film.soldType, "VOD")) {
                                onUTButtonClick("PlayFilmButtonClick", "viewType", "1", "index", String.valueOf(viewHolder.getAbsoluteAdapterPosition()), "cityCode", cityCode, "showId", film.id);
                            }

                            onUTButtonClick("BUY_CLICK", film);

                            // The control name is "dBuy_" plus the position, and viewType "1"
                            // marks a buy click. The preview listener below uses the same control
                            // name with viewType "2".
                            UtTracker.INSTANCE.newClickCat().eventName("ClickAction").blockAndControl("showingfilm", "dBuy_" + viewHolder.getAbsoluteAdapterPosition())
                                    .kvArgs("viewType", "1",
                                            "index", String.valueOf(viewHolder.getAbsoluteAdapterPosition()),
                                            "cityCode", cityCode,
                                            "showId", film.id,
                                            "is_want", ShowStatusKt.showStatusFlag(film),
                                            "is_wanttag", NowplayingFilmViewHolder.statisticShowWantTag(holder),
                                            "track_info", film.showReport != null ? film.showReport.trackInfo : null).send();
                        }
                    });
                    holder.setPreViewListener(new NowplayingFilmViewHolder.PreViewListener() {
                        @Override
                        public void onPreViewClick(RecyclerView.ViewHolder previewHolder) {
                            // The position is read from the enclosing holder, not from the
                            // previewHolder argument. A null film is sent as empty strings instead
                            // of returning early.
                            MovieCardMo film = ((NowPlayingFilmListAdapter) adapter).getShow(holder.getPosition());
                            UtTracker.INSTANCE.newClickCat().eventName("ClickAction").blockAndControl("showingfilm", "dBuy_" + viewHolder.getAbsoluteAdapterPosition())
                                    .kvArgs("viewType", "2",
                                            "index", String.valueOf(viewHolder.getAdapterPosition()),
                                            "cityCode", cityCode,
                                            "showId", film != null ? film.id : "",
                                            "track_info", film != null ? film.trackInfo : "").send();
                        }
                    });
                }

                return viewHolder;
            }
        };
    }

    @Override
    public void fetchFilmList(boolean needLoading) {
        // The result does not come back here: it reaches the adapter through the LiveData that
        // initViewModel observes, which calls updateRankList.
        rankListViewModel.fetchRankList(1, 4);

        // Both requests here are tagged with this.hashCode(), so onDestroyView can cancel them
        // with a single oscarExtService.cancel call.
        oscarExtService.getTodayBoxOffice(this.hashCode(), new MtopResultSimpleListener<TodayBoxOfficeMo>() {
            @Override
            public void onSuccess(@Nullable TodayBoxOfficeMo data) {
                super.onSuccess(data);
                ((NowPlayingFilmListAdapter) adapter).updateBoxOffice(data);
            }

            @Override
            public void onFail(int errcode, int subCode, String msg) {
                super.onFail(errcode, subCode, msg);
                ((NowPlayingFilmListAdapter) adapter).updateBoxOffice(null);
                // Box office is cleared with null, and the failure is reported as subCode and
                // message joined by ";", for example subCode 5 and "timeout" become "5;timeout".
                FailureMonitor.commitFailureWithMessage("1201301", subCode + ";" + msg);
            }
        });

        // The film list response is handled by the inherited filmListInfoListener, not by an
        // inline listener as above.
        oscarExtService.queryNowPlayingFilmList(this.hashCode(), cityCode, PAGECODE, MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_FILMLIST), needLoading, true, filmListInfoListener);
    }

    @Override
    public void fixRecyclerView() {
        // Runs only when both the list view and the adapter exist. The casts sit inside the try,
        // so a list view that is not a RecyclerView only logs.
        if (recyclerView != null && adapter != null) {
            recyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
            try {
                // The top padding is 6dp, and with clipToPadding true, rows are clipped at that
                // gap instead of scrolling through it.
                recyclerView.setHasFixedSize(true);
                ((RecyclerView) recyclerView).setClipToPadding(true);
                ((RecyclerView) recyclerView).setPadding(0, DensityUtil.dp2px(6f), 0, 0);
            } catch (Throwable e) {
                LogUtil.e("fixRecyclerView", "fixRecyclerView");
            }
        }
    }

    @Override
    public DividerItemDecoration getDecoration() {
        return new NowPlayingFilmListDecoration(getActivity());
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        super.initViewContent(view, savedInstanceState);
        // 主线程空闲时，若页面不可见且未在创建时加载，则先加载列表
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                LogUtil.d("FilmListBaseFragment=","getUserVisibleHint()=" + getUserVisibleHint());
                if (getUserVisibleHint()) {
                    return false;
                } else {
                    if (onCreated) {
                        return false;
                    }
                    showState("LoadingState");
                    doFetchFilmList(true);
                    return false;
                }
            }
        });

    }

    /**
     * Set through setIChildFragmentListener and used only by onPageRefresh; null means a page
     * refresh does nothing.
     */
    private IFilmChildFragmentListener mChildFragmentListener;

    private boolean onPageAppearViewCreated = false;

    /**
     * True only when the last onPageAppear had isFirstTime true and the latest visible hint was
     * true. It gates both the coupon popup and the widget prompt.
     */
    public boolean isNowPlayingFragmentShow() {
        return onPageAppearViewCreated && isUserVisible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageName("Page_MVFilmList");
        type = 0;
        // Each registration here has a matching unregistration in onDestroy.
        LocalBroadcastHelper.registerRefreshReceiver(this.receiver);
        LoginManagerProxy.INSTANCE.registerLoginListener(this.loginListenerAdapter);
        FavoriteManager.getInstance().registerDefault(this);

        // The view model is created before the possible load below, since fetchFilmList uses
        // rankListViewModel.
        initViewModel();
        if (needLoadAfterCreated) {
            onCreated = true;
            showState("LoadingState");
            doFetchFilmList(true);
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastHelper.unregisterRefreshReceiver(this.receiver);
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(exchangeReceiver);
        }
        LoginManagerProxy.INSTANCE.unRegisterLoginListener(this.loginListenerAdapter);
        FavoriteManager.getInstance().unRegisterDefault(this);
        mSurpriseRedCouponShow.onDismiss();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the responses of every request that fetchFilmList tagged with this fragment's
        // hash code.
        oscarExtService.cancel(this.hashCode());
    }

    @Override
    public void onFavoriteChange(String token, boolean isWant, Integer wantCount, int status) {
        if (TextUtils.isEmpty(token)) {
            return;
        }

        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }

        NowPlayingFilmListAdapter nowplayAdapter = (NowPlayingFilmListAdapter) adapter;
        if (CollectionUtil.isEmpty(nowplayAdapter.getItems())) {
            return;
        }

        int count = nowplayAdapter.getItems().size();
        for (int i = 0; i < count; ++i) {
            NowPlayingFilmListAdapter.ShowItem item = nowplayAdapter.getItems().get(i);
            if (item == null || item.type != 2 || item.show == null || !TextUtils.equals(item.show.id, token)) {
                continue;
            }

            int oldStatus = item.show.getUserShowStatus();
            if (oldStatus == status && wantCount == null) {
                continue;
            }
            item.show.userShowStatus = status;
            // A given count of zero or more replaces the current one, for example 120 sets
            // wantCount to 120. Otherwise, if the old status is not 2, status 1 adds one and
            // status 0 subtracts one. A count of -1 is treated like a missing count here, but it
            // still gets past the skip check above.
            if (wantCount != null && wantCount >= 0) {
                item.show.wantCount = wantCount;
            } else if (oldStatus != 2) {
                if (status == 1) {
                    item.show.wantCount++;
                } else if (status == 0) {
                    item.show.wantCount--;
                }
            }
            // favorCount is mirrored only when it already holds a value; a null favorCount stays
            // null.
            if (item.show.scoreAndFavor != null && item.show.scoreAndFavor.favorCount != null) {
                item.show.scoreAndFavor.favorCount = item.show.wantCount;
            }
            nowplayAdapter.notifyDataSetChanged();
            break;
        }

    }

    @Override
    public void onPageAppear(boolean isFirstTime) {
        super.onPageAppear(isFirstTime);
        // Only a first-time appearance makes isNowPlayingFragmentShow possible; later appearances
        // reset the flag to false.
        onPageAppearViewCreated = isFirstTime;
        if (getContext() != null) {
            IntentFilter intentFilter = new IntentFilter("NEBULANOTIFY_rewardsHasExchanged");
            // Unregistering first keeps repeated appearances from registering the same receiver
            // twice.
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(exchangeReceiver);
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(exchangeReceiver, intentFilter);
        }
    }

    @Override
    public void onPageDisAppear(boolean isFirstTime) {
        // The exchange receiver is removed on every disappearance, which is the
        // counterpart of onPageAppear.
        if (isFirstTime) {
            // The flag is cleared only on a first-time disappearance, before the base class is
            // notified.
            onPageAppearViewCreated = false;
        }
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(exchangeReceiver);
        }
        super.onPageDisAppear(isFirstTime);
    }

    @Override
    public void onPageRefresh() {
        // Page refresh is delegated to the listener; this fragment does not reload itself here.
        if (null != mChildFragmentListener) {
            mChildFragmentListener.onPageRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Nullable
    private SurpriseRedPacketViewModel surpriseRedPacketViewModel;

    /**
     * Nothing is queried until a view model has been injected through
     * setSurpriseRedCouponViewModel.
     */
    public void requestSurpriseRedCoupon() {
        LogUtil.e("requestSurpriseRedCoupon", "request isShow:");
        if (surpriseRedPacketViewModel == null) {
            return;
        }
        // The query sends the city code, the current spm and the fixed value "hot". Its Boolean
        // result is routed to onSurpriseQueried, which shows the popup when the result is true.
        surpriseRedPacketViewModel.querySurpriseRedPacket(false, null, cityCode, SqmKeeper.getInstance().getCurrentSpm(),
                "hot", null, result -> onSurpriseQueried(result));
    }

    public void setIChildFragmentListener(IFilmChildFragmentListener mListener) {
        this.mChildFragmentListener = mListener;
    }

    public void setSurpriseRedCouponShow(ISurpriseRedCouponShow mListener) {
        this.mSurpriseRedCouponShow = mListener;
    }

    public void setSurpriseRedCouponViewModel(SurpriseRedPacketViewModel mSurpriseRedCouponViewModel) {
        this.surpriseRedPacketViewModel = mSurpriseRedCouponViewModel;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e("requestSurpriseRedCoupon", "setUserVisibleHint, " + isVisibleToUser);
        // isUserVisible is updated before isNowPlayingFragmentShow is checked below, so those
        // checks see the new hint.
        this.isUserVisible = isVisibleToUser;
        // A cached coupon is shown at once. Otherwise a new query is made only when the page is
        // visible, no query is pending and the adapter has no items yet.
        if (isNowPlayingFragmentShow() && mSurpriseRedCouponShow != null && mSurpriseRedCouponShow.hasCache()) {
            LogUtil.e("requestSurpriseRedCoupon", "setUserVisibleHint show");
            showSurpriseRedCoupon();
        } else if (isVisibleToUser && !isUnderRequestSurpriseRedCoupon && adapter != null && adapter.getItemCount() == 0) {
            isUnderRequestSurpriseRedCoupon = true;
            LogUtil.e("requestSurpriseRedCoupon", "setUserVisibleHint request");
            requestSurpriseRedCoupon();
        }

        if (isVisibleToUser) {
            // A null adapter means onCreate has not built the list yet, so the load is deferred to
            // onCreate through needLoadAfterCreated.
            if (adapter == null) {
                needLoadAfterCreated = true;
            } else if (adapter.getItemCount() == 0) {
                showState("LoadingState");
                doFetchFilmList(true);
            }
        }

        if (isNowPlayingFragmentShow()) {
            showWidgetHintWindow();
        }

    }

    public void showSurpriseRedCoupon() {
        if (isNowPlayingFragmentShow() && mSurpriseRedCouponShow != null) {
            mSurpriseRedCouponShow.onShow();
        }
    }

    public void showWidgetHintWindow() {
        // The prompt needs the remote config to match, the preference to be unset, and no app
        // widget to be placed already.
        boolean expected = AppEntry.getConfigCenter().isExpected("isShowWidgetHintWindow", "on", true);
        if (!"true".equals(AppEntry.getPreferences().getString("tpp_widget_hint_window", "false")) && getContext() != null
                && !WidgetBizService.hasAppWidgets(getContext()) && expected) {
            // 只提示一次
            AppEntry.getPreferences().putString("tpp_widget_hint_window", "true");
            // requestPinAppWidget exists only from Android O. The immutable broadcast to
            // WidgetProvider is the success callback the system sends once the widget is pinned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getContext() != null) {
                AppWidgetManager widgetManager = getContext().getSystemService(AppWidgetManager.class);
                ComponentName provider = new ComponentName(getContext(), WidgetProvider.class);
                if (widgetManager.isRequestPinAppWidgetSupported() && UiUtils.isFragmentAlive(this)) {
                    Intent intent = new Intent(getContext(), WidgetProvider.class);
                    widgetManager.requestPinAppWidget(provider, null,
                            PendingIntent.getBroadcast(getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE));
                }
            }
        }
    }

    private void initViewModel() {
        // The view model is obtained for this fragment, and its rank type is set before any
        // fetchRankList call in fetchFilmList.
        rankListViewModel = ViewModelExt.obtainViewModel(this, RankListViewModel.class);
        rankListViewModel.setRankType(RankTypeEnum.BOX_OFFICE);

        // Observing with the fragment as lifecycle owner delivers rank results only while the
        // fragment is active.
        rankListViewModel.getRankListData().observe(this, rankListVo -> updateRankList(rankListVo));
    }

    private void updateRankList(FilmRankListVo rankListVo) {
        // The instanceof check skips the update when the adapter is missing or of another type.
        if (adapter instanceof NowPlayingFilmListAdapter) {
            ((NowPlayingFilmListAdapter) adapter).updateRank(rankListVo);
        }
    }

    /**
     * Returns Unit to match the Kotlin callback type; returning null is accepted from Java. The
     * pending flag is cleared before the popup is shown.
     */
    private Unit onSurpriseQueried(@Nullable Boolean surpriseRedPacketVo) {
        isUnderRequestSurpriseRedCoupon = false;
        if (surpriseRedPacketVo) {
            showSurpriseRedCoupon();
        }
        return null;
    }

    /**
     * Sends one event carrying the activity tag, star tag and fantastic value, then three events
     * with those values in their names. For example, type "BUY_CLICK" with activity tag "X" and no
     * star meeting gives "BUY_CLICK_ACTIVITY_X" and "BUY_CLICK_STAR_NULL", plus the fantastic
     * value appended as text.
     */
    private void onUTButtonClick(String type, ShowMo showMo) {
        if (showMo == null) {
            return;
        }

        PromotionMo mo = ScoreUtil.findFirstPromotion(showMo);
        onUTButtonClick(type, "ACTIVITY", mo == null ? "" : mo.activityTag, "STAR", (showMo.starMeeting != null ? showMo.starMeeting.tag : ""), "FANTASTIC", String.valueOf(showMo.fantastic));
        onUTButtonClick(type + "_ACTIVITY_" + (mo == null ? "NULL" : mo.activityTag));
        onUTButtonClick(type + "_STAR_" + (showMo.starMeeting != null ? showMo.starMeeting.tag : "NULL"));
        onUTButtonClick(type + "_FANTASTIC_" + showMo.fantastic);
    }
}
