/*
 * Shows the signed-in user's festival agenda as a list of date groups, with a horizontal row of
 * day tabs kept in step with the list. onRefresh and onResume start an agenda query, and
 * QueryAgendaListener passes a non-empty reply to showResult. showResult rebuilds the tabs through
 * showDateView, fills the adapter with headers, route hints and schedule cards, arms redraw timers
 * and then scrolls to a chosen day. date2ItemIndex and time2DateIndex are the shared maps that
 * link tabs, days and adapter positions. Every method except the constructors first asks
 * InstrumentAPI whether its key is supported and, if so, hands the call to surgeon$dispatch and
 * returns without running its own body.
 */
package com.taobao.movie.android.app.festival.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.festival.ui.listener.FcItemClickListener;
import com.taobao.movie.android.app.festival.ui.widget.FcDateView;
import com.taobao.movie.android.app.festival.ui.widget.FcTabPageIndicator;
import com.taobao.movie.android.app.oscar.biz.mtop.FestivalCalendarResponse;
import com.taobao.movie.android.common.listener.MtopListListener;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.StickySwipeListFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MidActionSheetDialog;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.AgendaOrderItemVo;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.FestivalCalendarMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor;
import com.taobao.movie.android.utils.WidgetUtil;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.combolist.component.Item;
import com.taobao.movie.combolist.list.IUpdateList;
import com.taobao.movie.combolist.recyclerview.RecyclerViewComboList;
import com.taobao.movie.shawshank.time.TimeSyncer;
import com.taobao.movie.statemanager.manager.StateChanger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import unnamed.AppEntry;
import unnamed.BaseScheduleItem;
import unnamed.CalendarGroupItem;
import unnamed.CollectionUtils6;
import unnamed.DateRangeUtils;
import unnamed.DensityUtil4;
import unnamed.FestivalCalendarBlankItem;
import unnamed.FestivalCalendarBuilder;
import com.taobao.movie.android.app.festival.ui.state.FcEmptyState;
import com.taobao.movie.android.app.festival.ui.state.FcLogoutState;
import unnamed.FestivalCalendarState;
import unnamed.FestivalRouteItem;
import unnamed.FestivalScheduleItem;
import unnamed.Logger4;
import unnamed.ShawshankOscarExtService;
import unnamed.ToastHelper2;
import unnamed.UiUtils;

public class FestivalCalendarFragment extends StickySwipeListFragment implements FcItemClickListener {
    /**
     * Checked at the top of each method; a non-null flag whose key InstrumentAPI supports makes
     * that method forward to surgeon$dispatch instead of its own code.
     */
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG;
    /**
     * Read from the "bizcode" argument in onCreate and sent with every agenda query.
     */
    private String bizCode;
    /**
     * Maps a tab index to the adapter position of that day's group header; showResult rebuilds it,
     * the tab click handler and the initial scroll read it.
     */
    private SparseIntArray date2ItemIndex;
    /**
     * Set from each response in onDataReceived or showEmptyState; the empty state's event opens it
     * only when it is non-empty.
     */
    String filmFestivalUrl;
    /**
     * Set only by a successful login from the logout state. While it is true, onResume skips its
     * refresh and showResult takes the full scroll path instead of keeping the position;
     * showResult clears it at the end.
     */
    private boolean isLogin;
    private MTitleBar titleBar;
    private FcTabPageIndicator tabPageIndicator;
    private RecyclerViewComboList recyclerViewComboList;
    /**
     * Single builder reused for every response; populate fills its dateKeys, showsByDate, notice
     * and date range, and the delete flow edits its maps in place.
     */
    private FestivalCalendarBuilder listResult;
    private OscarExtService oscarExtService;
    private LoginExtService loginExtService;
    /**
     * Runs on the main looper, so reminder messages and the delayed scroll runnables all touch
     * views on the UI thread.
     */
    private Handler handler;
    private QueryAgendaListener queryAgendaListener;
    /**
     * Stays false until the first onResume has run, so the resume that follows onCreate doesn't
     * start a second query.
     */
    private boolean refreshIfResume;
    private TextView tipsView;
    /**
     * Open times of the listed schedules, gathered by showResult; setRemindTimer turns each future
     * one into a delayed redraw message.
     */
    private ArrayList<Long> remindTimeList;
    /**
     * Maps each day's start in milliseconds (midnight GMT+8, built by showDateView) to its tab
     * index. A lookup only succeeds when the key is exactly one of those millisecond values.
     */
    private Map<Long, Integer> time2DateIndex;
    /**
     * Date range of the tabs now shown; showDateView rebuilds the tabs only when the new range
     * differs from these.
     */
    private String curStartDate = null;
    private String curEndDate = null;
    /**
     * When true, showResult only re-syncs the tab to the current scroll position instead of
     * jumping to a computed day; set by resume refreshes and successful deletes, cleared on login
     * and at the end of showResult.
     */
    private boolean keepPosition = false;
    /**
     * Both states are registered in onCreate and selected by name ("FcEmptyState" or
     * "FcLogoutState"); their images are updated from each response's zeroPic.
     */
    FcEmptyState fcEmptyState = new FcEmptyState();
    FcLogoutState fcLogoutState = new FcLogoutState();
    /**
     * The handler, setRemindTimer and removeRemindTimer all use the literal 100101 rather than
     * this field, so changing this value alone affects none of them.
     */
    private final int REMIND_MESSAGE_WHAT = 100101;

    static {
        TAG = "FestivalCalendarFragment";
    }

    public FestivalCalendarFragment() {
        this.isLogin = false;
        this.refreshIfResume = false;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (Integer) surgeon.surgeon$dispatch("13", new Object[]{this});
        }
        return R.layout.fragment_festival_calendar;
    }

    /**
     * Builds the title bar once and returns the same instance on later calls; its back button
     * forwards to the activity's onBackPressed.
     */
    @Override
    public MTitleBar getMTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (MTitleBar) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        if (this.titleBar == null) {
            this.titleBar = new MTitleBar(getActivity());
            this.titleBar.setTitle("我的日程");
            this.titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            this.titleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    FestivalCalendarFragment.this.getActivity().onBackPressed();
                }
            });
        }
        return this.titleBar;
    }

    /**
     * Needs the base class to have created comboList first, because the call to super comes before
     * the cast to RecyclerViewComboList.
     */
    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, view, savedInstanceState});
            return;
        }
        super.initViewContent(view, savedInstanceState);
        this.tabPageIndicator = view.findViewById(R.id.date_tab);
        this.tipsView = view.findViewById(R.id.tips);
        this.recyclerViewComboList = (RecyclerViewComboList) this.comboList;
        this.recyclerViewComboList.setScrollListener(new RecyclerView.OnScrollListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, recyclerView, newState});
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "2")) {
                    surgeon2.surgeon$dispatch("2", new Object[]{this, recyclerView, dx, dy});
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll step re-syncs the date tab with whichever item is now first on
                // screen.
                FestivalCalendarFragment.this.scrollTabPageIndicator();
            }
        });
        // Pull-to-refresh is off; queries start only from onRefresh, onResume, login or a delete.
        this.recyclerViewComboList.setRefreshEnabled(false);
    }

    /**
     * Takes the first attached child of the RecyclerView and its adapter position. If that item is
     * a BaseScheduleItem whose time maps to a tab through time2DateIndex, it selects that tab.
     * Headers and other items that aren't BaseScheduleItem, or times with no tab, leave the tab
     * unchanged.
     */
    private void scrollTabPageIndicator() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        RecyclerView recyclerView = this.recyclerViewComboList.getRecyclerView();
        // An empty RecyclerView has no child to read, so nothing happens.
        if (recyclerView.getChildCount() >= 1) {
            View cell = recyclerView.getChildAt(0);
            int index = recyclerView.getChildPosition(cell);
            Item item = this.adapter.getItem(index);
            if (item instanceof BaseScheduleItem) {
                BaseScheduleItem scheduleItem = (BaseScheduleItem) item;
                Object position = this.time2DateIndex.get(Long.valueOf(scheduleItem.getTime()));
                if (position != null) {
                    this.tabPageIndicator.setCurrentItem(((Integer) position).intValue());
                }
            }
        }
    }

    /**
     * Creates the maps, builder and services before any query can run. It reads the "bizcode"
     * argument, so the fragment must be created with arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        this.date2ItemIndex = new SparseIntArray();
        this.remindTimeList = new ArrayList<>();
        this.time2DateIndex = new HashMap();
        this.listResult = new FestivalCalendarBuilder();
        this.oscarExtService = new ShawshankOscarExtService();
        this.loginExtService = new LoginExtServiceImpl();
        setUTPageEnable(true);
        setUTPageName("Page_MVAgendaList");
        getBaseActivity().setUTPageName("Page_MVAgendaList");
        // A reminder message makes the whole list redraw when a schedule's open time arrives, but
        // only if the fragment is still attached.
        this.handler = new Handler(Looper.getMainLooper()) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void handleMessage(Message msg) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, msg});
                    return;
                }
                if (msg.what == 100101 && UiUtils.isFragmentAttached(FestivalCalendarFragment.this)) {
                    FestivalCalendarFragment.this.adapter.notifyDataSetChanged();
                }
            }
        };
        // The custom states must be registered before showState looks them up by name, and the
        // listener must be set so their events reach onEventListener.
        getStateManager().addState(this.fcEmptyState);
        getStateManager().addState(this.fcLogoutState);
        // The fragment doubles as the list updater passed to the listener.
        this.queryAgendaListener = new QueryAgendaListener(getActivity(), getStateManager(), this);
        getStateManager().setStateEventListener(this);
        this.bizCode = getArguments().getString("bizcode");
        // Clears the flag so the first onResume only arms it.
        this.refreshIfResume = false;
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        super.onDestroy();
        // Cancels any query or delete tagged with this fragment's hashCode, the tag every request
        // here uses.
        this.oscarExtService.cancel(hashCode());
        // Drops pending reminder messages so the handler doesn't fire after the fragment is gone.
        removeRemindTimer();
    }

    /**
     * Always re-queries the whole agenda with a null third argument and reports true; the reply
     * arrives through queryAgendaListener.
     */
    @Override
    public boolean onRefresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Boolean) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        this.oscarExtService.queryAgenda(hashCode(), this.bizCode, null, this.queryAgendaListener);
        return true;
    }

    @Override
    public void onEventListener(String eventName, View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, eventName, v});
            return;
        }
        super.onEventListener(eventName, v);
        // Event names match the names under which the two custom states were shown.
        if ("FcEmptyState".equals(eventName)) {
            if (!TextUtils.isEmpty(this.filmFestivalUrl)) {
                MovieNavigator.canOpenUrl(getActivity(), this.filmFestivalUrl);
            }
        } else if ("FcLogoutState".equals(eventName)) {
            // On login status 0 it marks isLogin, so the coming onResume doesn't refresh a second
            // time, turns off keepPosition so showResult scrolls to the computed day, and
            // re-queries. Other statuses do nothing.
            this.loginExtService.preLoginWithDialog(getActivity(), new LoginExtService.OnLoginResultInterface() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void OnResultStatus(int status) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, status});
                        return;
                    }
                    if (status == 0) {
                        FestivalCalendarFragment.this.keepPosition = false;
                        FestivalCalendarFragment.this.isLogin = true;
                        FestivalCalendarFragment.this.onRefresh();
                    }
                }
            });
        }
    }

    /**
     * Handles agenda query replies: decides emptiness, feeds non-empty data to showResult, picks
     * the empty or logout state, and reports page state on success and failure.
     */
    public class QueryAgendaListener extends MtopListListener<FestivalCalendarResponse> {
        private static transient ISurgeon $surgeonFlag;

        /**
         * Null response, null returnValue, or an empty agendas list all count as empty.
         */
        @Override
        public boolean isDataEmpty(FestivalCalendarResponse data) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, data});
            }
            return data == null || data.returnValue == null || CollectionUtils6.isEmpty(data.returnValue.agendas);
        }

        @Override
        public void onDataReceived(boolean useCache, FestivalCalendarResponse data) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, useCache, data});
                return;
            }
            // A reply that arrives after the activity is gone or finishing is dropped, and so is
            // one without agendas, so showResult never sees an empty response here.
            if (FestivalCalendarFragment.this.getActivity() != null && !FestivalCalendarFragment.this.getActivity().isFinishing() && data != null && data.returnValue != null && !CollectionUtils6.isEmpty(data.returnValue.agendas)) {
                CorePageStateMonitor.Companion.reportPageState(0, "mtop.film.tfoscar.agendaAPI.queryAgendaData", FestivalCalendarFragment.this.getPageSPM(), FestivalCalendarFragment.this.getUTPageName(), "", "");
                FestivalCalendarFragment.this.fcEmptyState.setImageUrl(data.returnValue.zeroPic);
                FestivalCalendarFragment.this.fcLogoutState.setImageUrl(data.returnValue.zeroPic);
                FestivalCalendarFragment.this.listResult.populate(data.returnValue);
                FestivalCalendarFragment.this.filmFestivalUrl = data.returnValue.filmFestivalUrl;
                FestivalCalendarFragment.this.showResult(FestivalCalendarFragment.this.listResult);
            }
        }

        @Override
        public void onFail(int failType, int failCode, String content) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                surgeon.surgeon$dispatch("5", new Object[]{this, failType, failCode, content});
                return;
            }
            super.onFail(failType, failCode, content);
            // Reports state 2 with the fail code and message, after the base class has handled the
            // failure.
            CorePageStateMonitor.Companion.reportPageState(2, "mtop.film.tfoscar.agendaAPI.queryAgendaData", FestivalCalendarFragment.this.getPageSPM(), FestivalCalendarFragment.this.getUTPageName(), String.valueOf(failCode), content);
        }

        public QueryAgendaListener(Context context, StateChanger stateChanger, IUpdateList iUpdateList) {
            super(context, stateChanger, iUpdateList);
            // Always asks for fresh data; cached replies are not used for this page.
            setNotUseCache(true);
        }

        /**
         * Still takes the images and festival URL from a reply that has a returnValue but no
         * agendas. A valid session shows the empty state; otherwise it shows the logout state,
         * whose event starts login.
         */
        @Override
        protected void showEmptyState(Boolean useCache, FestivalCalendarResponse data) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, useCache, data});
                return;
            }
            if (data != null && data.returnValue != null) {
                FestivalCalendarFragment.this.fcEmptyState.setImageUrl(data.returnValue.zeroPic);
                FestivalCalendarFragment.this.fcLogoutState.setImageUrl(data.returnValue.zeroPic);
                FestivalCalendarFragment.this.filmFestivalUrl = data.returnValue.filmFestivalUrl;
            }
            if (FestivalCalendarFragment.this.loginExtService.checkSessionValid()) {
                FestivalCalendarFragment.this.showState("FcEmptyState");
            } else {
                FestivalCalendarFragment.this.showState("FcLogoutState");
            }
        }

        /**
         * Forwards to the fragment's own refresh.
         */
        @Override
        public void refresh() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this});
                return;
            }
            FestivalCalendarFragment.this.refresh();
        }
    }

    /**
     * Rebuilds the whole list from the builder. It shows the empty state when there are no dates,
     * or exactly one date with no schedules. Otherwise it refreshes the tabs, shows or hides the
     * notice, adds a header plus blank, route or schedule items for each day, pads the end, and
     * then after 500 ms scrolls or re-syncs the tab.
     */
    private void showResult(FestivalCalendarBuilder data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, data});
            return;
        }
        // Only the single-date case is checked for an empty list; two or more dates count as
        // content even if every list is empty.
        boolean isEmpty = data.showsByDate.isEmpty();
        if (!isEmpty && data.showsByDate.size() == 1) {
            Iterator it = data.showsByDate.keySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Long date = (Long) it.next();
                List calendarItems = data.showsByDate.get(date);
                if (calendarItems.size() == 0) {
                    isEmpty = true;
                    break;
                }
            }
        }
        if (isEmpty) {
            showState("FcEmptyState");
            return;
        }
        // Must run before the loop below, because the loop reads time2DateIndex, which
        // showDateView fills.
        showDateView(data);
        int tipHeightPx = 0;
        if (!TextUtils.isEmpty(data.notice)) {
            this.tipsView.setText(data.notice);
            this.tipsView.setVisibility(View.VISIBLE);
            this.tipsView.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, v});
                        return;
                    }
                    if (!TextUtils.isEmpty(data.noticeUrl)) {
                        MovieNavigator.canOpenUrl(FestivalCalendarFragment.this.getActivity(), data.noticeUrl);
                    }
                }
            });
            // The visible notice takes 30dp, which is later taken away from the blank padding.
            tipHeightPx = (int) DensityUtil4.dpToPx(30.0f);
        } else {
            this.tipsView.setVisibility(View.GONE);
        }
        // timeGroupHeight ends up holding the adapter position of the last group's header, and
        // groupHeightPx the estimated pixel height of the last group only, because both are reset
        // at each date.
        int timeGroupHeight = 0;
        int groupHeightPx = 0;
        long lastDate = 0;
        // Starts from an empty adapter and empty index maps, and a new reminder list, so nothing
        // from an earlier response remains.
        this.adapter.clearItems();
        this.date2ItemIndex.clear();
        this.tabPageIndicator.clearCalendarIndex();
        this.remindTimeList = new ArrayList<>();
        // Walks dates in dateKeys order; a null date, or a date without a list in showsByDate,
        // only resets groupHeightPx to 0 and adds nothing.
        for (Long date2 : data.dateKeys) {
            List<FestivalCalendarState> calendarItems2 = data.showsByDate.get(date2);
            if (date2 != null && calendarItems2 != null) {
                int size = calendarItems2.size();
                lastDate = date2.longValue();
                // The item count before the header is added is the position this group's header
                // will take, e.g. 7 items so far puts the header at position 7.
                timeGroupHeight = this.adapter.getItemCount();
                // Days outside the tab range have no index, so they get a header but no tab
                // mapping and can't be reached by a tab click. Only days with at least one
                // schedule are marked on the indicator.
                Integer dateIndex = this.time2DateIndex.get(date2);
                if (dateIndex != null) {
                    this.date2ItemIndex.put(dateIndex.intValue(), timeGroupHeight);
                    if (size > 0) {
                        this.tabPageIndicator.addCalendarIndex(dateIndex.intValue());
                    }
                }
                // Label is "MM月dd日" followed by the relative-day text; a leading zero is then
                // dropped, so "03月05日 …" becomes "3月05日 …".
                SimpleDateFormat format = DateUtils.getSimpleDateFormat("MM月dd日");
                String showDate = format.format(date2) + " " + DateRangeUtils.formatRelativeDate(date2.longValue(), true, true);
                if (showDate.startsWith("0")) {
                    showDate = showDate.replaceFirst("0", "");
                }
                this.adapter.addItem(new CalendarGroupItem(showDate, date2.longValue(), timeGroupHeight, true, this));
                // Each date group starts with 25dp for its header; the other items add their own
                // estimated dp heights below.
                groupHeightPx = (int) DensityUtil4.dpToPx(25.0f);
                // An empty today gets a 90dp placeholder; an empty list on any other day is logged
                // instead of shown.
                if (size == 0 && DateUtils.isToday(date2)) {
                    this.adapter.addItem(new FestivalCalendarBlankItem("今日暂无日程安排", date2.longValue(), 0, timeGroupHeight, false, this));
                    groupHeightPx = (int) (groupHeightPx + DensityUtil4.dpToPx(90.0f));
                } else if (size > 0) {
                    FestivalCalendarState lastCalenderItem = null;
                    for (int i = 0; i < size; i++) {
                        FestivalCalendarState calenderItem = calendarItems2.get(i);
                        int i2 = i + 1;
                        FestivalCalendarState nextItem = i2 < size ? calendarItems2.get(i2) : null;
                        // A route item goes before a schedule only when the previous schedule was
                        // at another cinema, the previous updateTime is not after this item's
                        // endTime, and this item's distanceFromPrevious is positive.
                        boolean previousRouteValid = false;
                        if (lastCalenderItem != null) {
                            long j = lastCalenderItem.calendar.cinemaId;
                            if (j != calenderItem.calendar.cinemaId && lastCalenderItem.updateTime <= calenderItem.endTime) {
                                FestivalCalendarMo fcCalendarMo = calenderItem.calendar;
                                if (fcCalendarMo.distanceFromPrevious > 0) {
                                    previousRouteValid = true;
                                }
                            }
                        }
                        if (previousRouteValid) {
                            this.adapter.addItem(new FestivalRouteItem(lastCalenderItem, calenderItem, date2.longValue(), timeGroupHeight, false, this));
                            groupHeightPx = (int) (groupHeightPx + DensityUtil4.dpToPx(93.0f));
                        }
                        // Uses the same test against the next schedule and that schedule's
                        // distance; the result is only passed to the card and adds no item here.
                        boolean nextRouteValid = false;
                        if (nextItem != null) {
                            long j2 = nextItem.calendar.cinemaId;
                            if (j2 != calenderItem.calendar.cinemaId && calenderItem.updateTime <= nextItem.endTime) {
                                FestivalCalendarMo tFcCalendarMo = nextItem.calendar;
                                if (tFcCalendarMo.distanceFromPrevious > 0) {
                                    nextRouteValid = true;
                                }
                            }
                        }
                        // Only positive open times are queued for reminder redraws.
                        if (calenderItem != null) {
                            FestivalCalendarMo calendarMo = calenderItem.calendar;
                            if (calendarMo != null && calendarMo.openTime > 0) {
                                this.remindTimeList.add(Long.valueOf(calenderItem.calendar.openTime));
                            }
                        }
                        // Each card gets its neighbours and both route flags, plus the date and
                        // the group header position.
                        this.adapter.addItem(new FestivalScheduleItem(calenderItem, lastCalenderItem, nextItem, previousRouteValid, nextRouteValid, date2.longValue(), timeGroupHeight, false, this));
                        groupHeightPx = (int) (groupHeightPx + DensityUtil4.dpToPx(146.0f));
                        lastCalenderItem = calenderItem;
                    }
                } else {
                    Logger4.error(TAG, "数据异常");
                }
            } else {
                groupHeightPx = 0;
            }
        }
        // Re-arms reminders from the new list, clearing the old messages first.
        setRemindTimer();
        // 200px is the fallback when the activity is gone or the theme attribute isn't set.
        int actionbarHeight = 200;
        if (UiUtils.isActivityAlive(getActivity())) {
            TypedArray actionbarSizeTypedArray = getActivity().obtainStyledAttributes(new int[]{R.attr.actionBarSize});
            actionbarHeight = actionbarSizeTypedArray.getDimensionPixelSize(0, 200);
            actionbarSizeTypedArray.recycle();
        }
        // pad the list so that the last date group can still be scrolled to the top
        int blankHeight = (int) (DensityUtil4.getScreenHeight() - tipHeightPx - WidgetUtil.getStatusBarHeight() - actionbarHeight - DensityUtil4.dpToPx(75.0f) - groupHeightPx);
        // For example, a 2000px screen, no notice, a 60px status bar, a 150px action bar and a
        // density of 3 with a last group of one header and two cards (25+146+146 = 317dp = 951px)
        // gives 2000−60−150−225−951 = 614px of padding. A negative value adds no item.
        if (blankHeight > 0) {
            this.adapter.addItem(new FestivalCalendarBlankItem("", lastDate, blankHeight, timeGroupHeight, false, this));
        }
        // One full rebind after the adapter was rebuilt item by item.
        this.adapter.notifyDataSetChanged();
        // Refreshes that keep position only re-sync the tab to whatever is already on screen; the
        // 500 ms delay lets the rebound list lay out first.
        if (this.keepPosition && !this.isLogin) {
            this.handler.postDelayed(new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    if (FestivalCalendarFragment.this.isAdded()) {
                        FestivalCalendarFragment.this.scrollTabPageIndicator();
                    }
                }
            }, 500L);
        } else {
            // Within the campaign, and with no more pages to load, it jumps to today's tab.
            // Otherwise it goes to the first mapped tab. If today has no tab, unboxing the null
            // index throws, and the catch falls back to position 0 with dateTab still 0.
            int position = 0;
            int dateTab = 0;
            try {
                if (DateRangeUtils.isWithinCampaign() && !this.recyclerViewComboList.isHasMore()) {
                    Date today = DateUtils.getDateOffsetFromToday(0);
                    dateTab = this.time2DateIndex.get(Long.valueOf(today.getTime())).intValue();
                    position = this.date2ItemIndex.get(dateTab);
                } else {
                    // With no mapped tabs, dateTab stays 0 and SparseIntArray.get returns its
                    // default of 0.
                    if (this.date2ItemIndex.size() > 0) {
                        dateTab = this.date2ItemIndex.keyAt(0);
                    }
                    position = this.date2ItemIndex.get(dateTab);
                }
            } catch (Exception e) {
                Logger4.error(TAG, e);
                position = 0;
            }
            final int dateTabFinal = dateTab;
            final int finalPosition = position;
            // Posted after 500 ms and skipped if the fragment has been detached by then.
            this.handler.postDelayed(new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    if (FestivalCalendarFragment.this.isAdded()) {
                        FestivalCalendarFragment.this.recyclerViewComboList.getRecyclerView().scrollToPosition(finalPosition);
                        FestivalCalendarFragment.this.tabPageIndicator.setCurrentItem(dateTabFinal);
                    }
                }
            }, 500L);
        }
        // Both flags apply to one result only.
        this.keepPosition = false;
        this.isLogin = false;
    }

    /**
     * The first resume only arms refreshIfResume. Later resumes re-query with keepPosition set,
     * unless a login has just been handled. Every resume re-arms the reminder timers.
     */
    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        super.onResume();
        if (this.refreshIfResume && !this.isLogin) {
            Logger4.info(TAG, "onResume changed: refresh");
            this.keepPosition = true;
            refresh();
        }
        this.refreshIfResume = true;
        setRemindTimer();
    }

    /**
     * Clears earlier messages first so repeated calls don't stack duplicates, then posts one
     * delayed message per future open time. For example, an open time 600000 ms after the synced
     * server time posts a message delayed 600000 ms; past times are skipped.
     */
    private void setRemindTimer() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        removeRemindTimer();
        long curServerTime = TimeSyncer.currentServerTime();
        List<Long> repeatTimeList = this.remindTimeList;
        if (!CollectionUtils6.isEmpty(repeatTimeList)) {
            for (Long remindTime : repeatTimeList) {
                long msg = remindTime.longValue() - curServerTime;
                if (msg > 0) {
                    this.handler.sendEmptyMessageDelayed(100101, msg);
                }
            }
        }
    }

    /**
     * Removes every pending reminder message, whichever time it was posted for.
     */
    private void removeRemindTimer() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        this.handler.removeMessages(100101);
    }

    /**
     * Rebuilds the tab strip and time2DateIndex only when the start or end date string has
     * changed; otherwise the existing tabs and map stay in place.
     */
    private void showDateView(final FestivalCalendarBuilder data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, data});
            return;
        }
        if (!TextUtils.equals(data.startDate, this.curStartDate) || !TextUtils.equals(data.endDate, this.curEndDate)) {
            Logger4.info(TAG, "show date");
            this.curStartDate = data.startDate;
            this.curEndDate = data.endDate;
            // Dates are parsed as midnight GMT+8, so each tab key is a GMT+8 day start in
            // milliseconds.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            long startTime = DateRangeUtils.parseDateMillis(simpleDateFormat, data.startDate);
            long endTime = DateRangeUtils.parseDateMillis(simpleDateFormat, data.endDate);
            // Counts both ends, e.g. dates three days apart give 3×86400000 ms, so 3+1 = 4 tabs.
            int daySize = (int) (((endTime - startTime) / 86400000) + 1);
            this.time2DateIndex.clear();
            List<Long> timeList = new ArrayList<>();
            for (int i = 0; i < daySize; i++) {
                long dayTime = startTime + (86400000L * i);
                timeList.add(Long.valueOf(dayTime));
                this.time2DateIndex.put(Long.valueOf(dayTime), Integer.valueOf(i));
            }
            this.tabPageIndicator.removeAllTabView();
            // Before the campaign the today index is set to Integer.MIN_VALUE, and after it to
            // Integer.MAX_VALUE; a day in the range that is today then overrides either with its
            // real index.
            if (DateRangeUtils.isBeforeStart()) {
                this.tabPageIndicator.setTodayIndex(Integer.MIN_VALUE);
            } else if (DateRangeUtils.isEventOver()) {
                this.tabPageIndicator.setTodayIndex(Integer.MAX_VALUE);
            }
            for (int i2 = 0; i2 < timeList.size(); i2++) {
                final int index = i2;
                long date = timeList.get(i2).longValue();
                if (DateUtils.isToday(date)) {
                    this.tabPageIndicator.setTodayIndex(index);
                }
                FcDateView tabView = new FcDateView(getActivity());
                tabView.setText(DateRangeUtils.formatRelativeDate(date, false, false), DateRangeUtils.formatDayOfMonth(date));
                tabView.setOnClickListener(new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(View v) {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "1")) {
                            surgeon2.surgeon$dispatch("1", new Object[]{this, v});
                            return;
                        }
                        // Each tab captures its own index. A day with a group header scrolls there
                        // and selects the tab; a day without one only shows a toast.
                        if (FestivalCalendarFragment.this.date2ItemIndex.indexOfKey(index) >= 0) {
                            FestivalCalendarFragment.this.recyclerViewComboList.getRecyclerView().scrollToPosition(FestivalCalendarFragment.this.date2ItemIndex.get(index));
                            FestivalCalendarFragment.this.tabPageIndicator.setCurrentItem(index);
                            return;
                        }
                        ToastHelper2.showToast(0, "这一天没有日程噢", false);
                    }
                });
                // Every tab is 52dp wide and fills the indicator's height.
                this.tabPageIndicator.addTabView(tabView, new LinearLayout.LayoutParams((int) DensityUtil4.dpToPx(52.0f), LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
    }

    /**
     * Copies the cinema's name, address and coordinates into a CinemaMo and opens the map page
     * with it, flagged as opened from a detail page.
     */
    @Override
    public void onCinemaMapClicked(FestivalCalendarState item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, item});
            return;
        }
        CinemaMo cinemaMo = new CinemaMo();
        cinemaMo.cinemaName = item.calendar.cinemaName;
        cinemaMo.address = item.calendar.cinemaAddr;
        cinemaMo.latitude = item.calendar.cinemaLatitude;
        cinemaMo.longitude = item.calendar.cinemaLongitude;
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_OSCAR_CINEMA_MO", cinemaMo);
        bundle.putBoolean("KEY_OSCAR_CINEMA_AMAP_FROMDETAIL", true);
        AppEntry.getSession().from(getActivity()).withAction("map", INavigator.ActionBizType.TPP).withParams(bundle).toPage(null);
    }

    /**
     * Asks for confirmation first. It deletes only if the local list for that date still exists,
     * then re-queries while keeping the current position.
     */
    @Override
    public void onCalendarDeleted(final long time, final FestivalCalendarState item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, time, item});
            return;
        }
        getBaseActivity().alert("", "删除日程？", "确定", new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, dialog, which});
                    return;
                }
                final List<FestivalCalendarState> deletedList = (List) FestivalCalendarFragment.this.listResult.showsByDate.get(Long.valueOf(time));
                // If the date is no longer in showsByDate, nothing is sent and the dialog simply
                // closes.
                if (deletedList != null) {
                    FestivalCalendarFragment.this.oscarExtService.deleteAgenda(FestivalCalendarFragment.this.hashCode(), null, item.calendar.id, new MtopResultSimpleListener<Boolean>() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onFail(int actionType, int failType, String content) {
                            ISurgeon surgeon3 = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon3, "2")) {
                                surgeon3.surgeon$dispatch("2", new Object[]{this, actionType, failType, content});
                                return;
                            }
                            if (UiUtils.isActivityAlive(FestivalCalendarFragment.this.getActivity())) {
                                ToastHelper2.showToast(0, "删除日程失败，请稍后再试", false);
                            }
                        }

                        @Override
                        public void onSuccess(Boolean result) {
                            ISurgeon surgeon3 = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon3, "1")) {
                                surgeon3.surgeon$dispatch("1", new Object[]{this, result});
                                return;
                            }
                            if (!UiUtils.isActivityAlive(FestivalCalendarFragment.this.getActivity())) {
                                return;
                            }
                            if (result) {
                                // The local copy is edited before the fresh query returns.
                                deletedList.remove(item);
                                // an emptied day is dropped, except today which keeps its placeholder
                                if (deletedList.size() == 0 && !DateUtils.isToday(time)) {
                                    FestivalCalendarFragment.this.listResult.showsByDate.remove(Long.valueOf(time));
                                    FestivalCalendarFragment.this.listResult.dateKeys.remove(Long.valueOf(time));
                                }
                                // The re-query after a delete keeps the scroll position and only
                                // re-syncs the tab.
                                FestivalCalendarFragment.this.keepPosition = true;
                                FestivalCalendarFragment.this.oscarExtService.queryAgenda(FestivalCalendarFragment.this.hashCode(), FestivalCalendarFragment.this.bizCode, null, FestivalCalendarFragment.this.queryAgendaListener);
                            } else {
                                ToastHelper2.showToast(0, "删除日程失败，请稍后再试", false);
                            }
                        }
                    });
                }
            }
        }, "取消", null);
    }

    /**
     * Opens seat picking for the schedule, and passes on the hosting activity's "from" extra when
     * it is present.
     */
    @Override
    public void onBuybuttonClicked(FestivalCalendarState item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, item});
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("showname", item.calendar.showName);
        bundle.putString("scheduleid", String.valueOf(item.calendar.scheduleId));
        bundle.putBoolean("KEY_OSCAR_SEAT_FROM_APP", true);
        bundle.putString("cinemaname", item.calendar.cinemaName);
        // Requires a hosting activity that has an intent; the extra may be absent.
        String from = getActivity().getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(from)) {
            bundle.putString("from", from);
        }
        MovieNavigator.gotoActionAuto(getActivity(), "seatpick", bundle);
    }

    /**
     * Opens the schedule's moreScheduleUrl when it has one, and otherwise shows a toast.
     */
    @Override
    public void onOtherScheduleClicked(FestivalCalendarState item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, item});
            return;
        }
        if (!TextUtils.isEmpty(item.calendar.moreScheduleUrl)) {
            MovieNavigator.canOpenUrl(getActivity(), item.calendar.moreScheduleUrl);
        } else {
            ToastHelper2.showToast(0, "小二很忙，系统很累，稍后再试吧", false);
        }
    }

    /**
     * One order item acts at once. Two or more open an action sheet of their titles, and the
     * chosen one is handled by handleAction. A null item, null calendar or empty list does
     * nothing.
     */
    @Override
    public void onTicketClicked(final FestivalCalendarState item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, item});
            return;
        }
        if (item != null && item.calendar != null && !CollectionUtils6.isEmpty(item.calendar.agendaOrderItemList) && item.calendar.agendaOrderItemList.size() == 1) {
            AgendaOrderItemVo ticketDetail = item.calendar.agendaOrderItemList.get(0);
            handleAction(item, ticketDetail);
        }
        if (item != null && item.calendar != null && !CollectionUtils6.isEmpty(item.calendar.agendaOrderItemList) && item.calendar.agendaOrderItemList.size() > 1) {
            ArrayList<String> ticketList = new ArrayList<>();
            for (AgendaOrderItemVo vo : item.calendar.agendaOrderItemList) {
                ticketList.add(vo.title);
            }
            MidActionSheetDialog dialog = new MidActionSheetDialog(getActivity());
            dialog.renderData(ticketList, new MidActionSheetDialog.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(int which) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, which});
                        return;
                    }
                    // Guards against an index outside the order list before reading the chosen
                    // item.
                    if (which >= 0 && which < item.calendar.agendaOrderItemList.size()) {
                        AgendaOrderItemVo ticketDetail2 = item.calendar.agendaOrderItemList.get(which);
                        FestivalCalendarFragment.this.handleAction(item, ticketDetail2);
                    }
                }
            }, null);
            dialog.show();
        }
    }

    /**
     * Sends the user to one of three destinations by jumpType: 1 opens the order detail, 2 the
     * ticket list, and 3 the item's jumpUrl. Any other value, or a null bean, does nothing.
     */
    private void handleAction(FestivalCalendarState item, AgendaOrderItemVo bean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, item, bean});
            return;
        }
        if (bean == null) {
            return;
        }
        // The checks are separate ifs, but jumpType holds one value, so at most one branch runs.
        if (bean.jumpType == 1) {
            gotoActionType1(item);
        }
        if (bean.jumpType == 2) {
            gotoActionType2();
        }
        if (bean.jumpType == 3) {
            gotoActionType3(bean.jumpUrl);
        }
    }

    private void gotoActionType3(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, url});
            return;
        }
        MovieNavigator.canOpenUrl(getContext(), url);
    }

    private void gotoActionType2() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this});
            return;
        }
        MovieNavigator.gotoActionAuto(getActivity(), "myticket", null);
    }

    private void gotoActionType1(FestivalCalendarState item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, item});
            return;
        }
        if (item != null && item.calendar != null) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", item.calendar.recentOrderId + "");
            bundle.putString("biztype", BizOrdersMo.BizType.SEAT.type);
            MovieNavigator.gotoActionAuto(getActivity(), "orderdetail", bundle);
        }
    }
}
