/*
 * Drives a cinema's schedule page. It reads the cinema, movie, schedule and presale arguments,
 * asks the shared CinemaScheduleManager for films and schedules, and gets the result back through
 * notifyCinemaScheduleDataChanged. A successful result with at least one show fills the title bar,
 * cinema header, activity tags, member card banner and group-buy items, then calls the subclass
 * through doRefreshPosterUi; a failed one becomes a full error state or a toast, depending on
 * whether posters are already on screen. The static layoutType and the per-instance pageLayoutType
 * pick the regular layout (0) or the presale layout (1), and the static is restored from the
 * instance value on resume and before each query. The favorite button is kept in step with the
 * server and with other pages through EventBus2 string events, and login and member card payment
 * broadcasts reload the data.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.fragment;

import unnamed.ServiceLocator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaInfoHeader;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.EllipsizingActivityContainer;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.FilmDetailInfoItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.GroupBuyViewContainer;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.MemberCardBannerItem;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.RoundedGallery;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.StickyScrollView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.TabPageIndicator;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.TMSwipeRefreshLayout;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.PromotionMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.integration.schedule.model.ShowSchedules;
import com.taobao.movie.android.integration.schedule.service.ScheduleExtService;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

import unnamed.CinemaScheduleDataObserver;
import unnamed.CinemaScheduleManager;
import unnamed.CinemaShowFilter;
import unnamed.AddFavorListener;
import unnamed.BackClickListener;
import unnamed.BackgroundImageListener;
import unnamed.CinemaCardClickListener;
import unnamed.DateTabClickListener;
import unnamed.DeviceInfo3;
import unnamed.DisplayUtils;
import unnamed.EmptyStateInfo;
import unnamed.EventBus2;
import unnamed.EventTracker;
import unnamed.FavorButtonClickListener;
import unnamed.FavorQueryListener;
import unnamed.FilmScheduleAdapter;
import unnamed.LoadingAnimationHost;
import unnamed.LoginManager;
import unnamed.MemberCardBannerListener;
import unnamed.MemberJumpLoginListener;
import unnamed.PosterGalleryAdapter;
import unnamed.RemoveFavorListener;
import unnamed.ShawshankRegistry;
import unnamed.ShowUtils;
import unnamed.StateEventListener;
import unnamed.UrlRouter;

/**
 * Abstract base for schedule pages: subclasses draw posters and schedules from cinemaMo in
 * doRefreshPosterUi and move between date tabs in switchScheduleDateTab; everything else (loading,
 * favor state, error pages, receivers) lives here and is wired to the fragment lifecycle.
 */
@SuppressLint({"ValidFragment"})
public abstract class ScheduleListBaseFragment extends StateManagerFragment implements CinemaScheduleDataObserver, StateEventListener {
    public static final int JUMP_FROM_DEFAULT = 0;
    public static final int JUMP_FROM_PRE_SALE_CODE = 1;
    public static final int SCHEDULE_TAB_INDEX_FIRST_DAY = 0;
    // 1 when the page is opened with a presale code, otherwise 0
    public static int layoutType = 0;
    // Layout type of this instance, fixed once in initParams. It is copied back into the shared
    // static layoutType on resume and before each query, so a value left there by another instance
    // of the page is replaced.
    private int pageLayoutType = 0;
    public LinearLayout ScheduleViewContainer;
    // Created and registered in initViewContent, unregistered in onDestroyView.
    private MemberCardReceiver broadCastReceiver;
    public String cinemaId;
    public CinemaMo cinemaMo;
    // Shared singleton; this fragment observes it from onViewCreated until onDestroyView and
    // receives query results through notifyCinemaScheduleDataChanged.
    public CinemaScheduleManager cinemaScheduleDateProvider;
    public TabPageIndicator dateContainer;
    public FilmDetailInfoItem filmDetail;
    public View filmDetailContainer;
    public PosterGalleryAdapter filmPosterAdapter;
    public RoundedGallery gallery;
    public GroupBuyViewContainer groupBuyViewContainer;
    public MemberCardBannerItem memberCardBannerInfo;
    public EllipsizingActivityContainer normalActivitiesTagContainer;
    public FilmScheduleAdapter oneDayTagScheduleViewAdapter;
    public ShowSchedules oneShowSchedule;
    public OscarExtService oscarExtService;
    // These three come from the arguments and feed CinemaShowFilter and the presale query; any of
    // them may be null when the argument is absent.
    public String outFilterMovieIds;
    public String outFilterScheduleIds;
    public String outMovieId;
    public View parentView;
    public View preSaleActivitiesTagContainer;
    public TextView presaleActivitiesText;
    public RegionExtService regionExtService;
    public ViewGroup rootContainer;
    public StickyScrollView rootScrollView;
    public CinemaInfoHeader scheduleCinemaInfo;
    public View scheduleErrPage;
    public ScheduleExtService scheduleExtService;
    public int selectedDateIndex;
    public ShowMo selectedShowMo;
    public ViewGroup stickyContainer;
    public TMSwipeRefreshLayout swipeLayout;
    private MTitleBar titleBar;
    // A non-empty presale code is what selects layout type 1 in initParams.
    public String presaleCode = null;
    // Only sent with the presale query; the regular query passes 0 instead.
    public long presaleActivityId = 0;
    // Both date selections default to the empty string, not null, when the argument is missing.
    public String outH5TabToSelect = null;
    public String outCinemaTabSelect = null;
    public int gallerySelectedPosition = 0;
    // Reset to -1 before every query, a value no real gallery position takes.
    public int galleryLastSelectPosition = -1;
    // Makes the loading animation state appear only for the first query; onEventListener clears it
    // so a retry from an error page shows it again.
    public boolean isInitLoadingShowed = false;
    private String TAG = "ScheduleListBaseFragment";
    // Loaded from cinemaMo.alwaysGO after each successful query and read by updateFavorStatus and
    // doChangeFavorCinemaAction to choose the icon and whether to add or remove.
    public boolean isCinemaAddedToFavor = false;
    public boolean isLoginAction = false;
    // Installed as the title bar's right button listener by updateFavorStatus.
    View.OnClickListener markCinemaListener = new FavorButtonClickListener(this);
    // For login result codes 0 or 3 it redraws the favor button without notifying and reloads the
    // data; any other code, including the -1 default when the extra is missing, is ignored.
    private BroadcastReceiver loginBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Exist.b(Exist.a() ? 1 : 0);
            if (intent != null) {
                int intExtra = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
                if (intExtra == 0 || 3 == intExtra) {
                    updateFavorStatus(false);
                    doQueryDataAction();
                }
            }
        }
    };
    // Handed to the member card banner in refreshPosterUi and to the activity tag container in
    // setActivityShowTag.
    MemberCardBannerItem.CardActionListener bottomMemberCardListener = new MemberCardBannerListener(this);
    EllipsizingActivityContainer.MemberCardListener memberCardListener = new CinemaCardClickListener(this);

    @Override
    public int getLayoutId() {
        Exist.b(Exist.a() ? 1 : 0);
        return R.layout.oscar_cinema_frag_schedule_root;
    }

    // Called at the end of a successful refreshPosterUi, after cinemaMo, the title, the layout and
    // the tags are set.
    public abstract void doRefreshPosterUi();

    public abstract void switchScheduleDateTab(int i);

    // Registered with LocalBroadcastManager for the member card payment action; a successful
    // payment reloads the schedule so card prices and status match the server.
    public class MemberCardReceiver extends BroadcastReceiver {
        protected MemberCardReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Exist.b(Exist.a() ? 1 : 0);
            if ("NEBULANOTIFY_MCardPaySuccess".equals(intent.getAction())) {
                ScheduleListBaseFragment.this.doQueryDataAction();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onCreate(bundle);
        // Must be set here, before onViewCreated adds this fragment as its observer.
        this.cinemaScheduleDateProvider = CinemaScheduleManager.getInstance();
        this.isInitLoadingShowed = false;
        this.oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
        this.scheduleExtService = (ScheduleExtService) ServiceLocator.getService(ScheduleExtService.class.getName());
        this.regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());
        // initParams runs first so the layout type is known; initTitleBar then goes through
        // getMTitleBar, which creates the bar, so titleBar is non-null for updateFavorStatus and
        // refreshPosterUi.
        initParams();
        initTitleBar(getMTitleBar());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onViewCreated(view, bundle);
        // Paired with removeObserver and unregister in onDestroyView; without that, results would
        // arrive on a destroyed view.
        this.cinemaScheduleDateProvider.addObserver(this);
        EventBus2.getInstance().register(this);
    }

    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onResume();
        // Another schedule page may have changed the shared static while this one was in the
        // background.
        layoutType = this.pageLayoutType;
        // The banner is hidden on return to the page once it reports that this is no longer its
        // first showing for the cinema; 8 is View.GONE.
        if (this.cinemaMo != null && this.memberCardBannerInfo != null && !this.memberCardBannerInfo.isFirstShowBanner(this.cinemaMo)) {
            this.memberCardBannerInfo.setVisibility(8);
        }
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        this.parentView = view.findViewById(R.id.parent_view);
        this.rootScrollView = (StickyScrollView) view.findViewById(R.id.root_ScrollView);
        this.swipeLayout = (TMSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        setStateEventListener(this);
        this.dateContainer = (TabPageIndicator) view.findViewById(R.id.schedule_time_container);
        this.scheduleCinemaInfo = (CinemaInfoHeader) view.findViewById(R.id.schedule_cinema_info_container);
        // The header gets the hosting activity so its own actions can use it.
        this.scheduleCinemaInfo.addActivity(getBaseActivity());
        this.filmDetail = (FilmDetailInfoItem) view.findViewById(R.id.film_detail);
        this.filmDetailContainer = view.findViewById(R.id.film_detail_container);
        this.rootContainer = (ViewGroup) view.findViewById(R.id.root_container);
        this.stickyContainer = (ViewGroup) view.findViewById(R.id.sticky_container);
        this.ScheduleViewContainer = (LinearLayout) view.findViewById(R.id.listView_container);
        this.gallery = (RoundedGallery) view.findViewById(R.id.gallery);
        // With false, the gallery reports a selection only when a fling ends, not for each poster
        // it passes.
        this.gallery.setCallbackDuringFling(false);
        this.preSaleActivitiesTagContainer = view.findViewById(R.id.presale_activity_tag);
        this.presaleActivitiesText = (TextView) view.findViewById(R.id.presale_activity_text);
        this.normalActivitiesTagContainer = (EllipsizingActivityContainer) view.findViewById(R.id.activity_tag);
        this.memberCardBannerInfo = (MemberCardBannerItem) view.findViewById(R.id.schedule_member_banner_info);
        // Inflated once with no parent, so it is not attached here; setScheduleErrorPage fills its
        // text and buttons.
        this.scheduleErrPage = LayoutInflater.from(getActivity()).inflate(R.layout.oscar_cinema_frag_schedule_error_page, (ViewGroup) null);
        // The button is drawn with the current flag before any data arrives, then the first query
        // starts.
        updateFavorStatus(false);
        doQueryDataAction();
        // Both receivers registered here are removed in onDestroyView.
        LoginManager.registerLoginReceiver(this.loginBroadCastReceiver);
        this.broadCastReceiver = new MemberCardReceiver();
        IntentFilter intentFilter = new IntentFilter("NEBULANOTIFY_MCardPaySuccess");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.broadCastReceiver, intentFilter);
    }

    // Starts a reload: resets gallery tracking, restores the layout type, shows the swipe spinner
    // and sends the query; the result comes back asynchronously through
    // notifyCinemaScheduleDataChanged.
    public void doQueryDataAction() {
        Exist.b(Exist.a() ? 1 : 0);
        this.galleryLastSelectPosition = -1;
        layoutType = this.pageLayoutType;
        this.swipeLayout.setRefreshing(true);
        // The presale query passes the activity id and movie id and a true filter flag; the
        // regular one passes 0, null and false.
        if (layoutType == 1) {
            this.cinemaScheduleDateProvider.queryFilmAndSchedule(new CinemaShowFilter(this.outFilterMovieIds, this.outFilterScheduleIds, true), this.cinemaId, this.presaleActivityId, this.outMovieId, "");
        } else {
            this.cinemaScheduleDateProvider.queryFilmAndSchedule(new CinemaShowFilter(this.outFilterMovieIds, this.outFilterScheduleIds, false), this.cinemaId, 0, null, "");
        }
        // Later reloads, such as pull to refresh, rely on the swipe spinner alone.
        if (!this.isInitLoadingShowed) {
            this.isInitLoadingShowed = true;
            showState(new LoadingAnimationHost.LoadingState());
        }
    }

    // Sets visibility for the layout type: 1 hides the root and film detail containers and leaves
    // the schedule and sticky containers as they were, any other value shows all four. cinemaMo
    // must be non-null because its activities are read.
    public void doLayoutForDifferent(int i, CinemaMo cinemaMo) {
        Exist.b(Exist.a() ? 1 : 0);
        switch (i) {
            case 1:
                this.rootContainer.setVisibility(8);
                this.filmDetailContainer.setVisibility(8);
                this.filmDetail.setViewType(1);
                this.scheduleCinemaInfo.setCinemaInfo(cinemaMo, 1);
                setActivityShowTag(cinemaMo.activities, 1);
                return;
            default:
                this.rootContainer.setVisibility(0);
                this.ScheduleViewContainer.setVisibility(0);
                this.stickyContainer.setVisibility(0);
                this.filmDetailContainer.setVisibility(0);
                this.filmDetail.setViewType(0);
                this.scheduleCinemaInfo.setCinemaInfo(cinemaMo, 0);
                setActivityShowTag(cinemaMo.activities, 0);
                return;
        }
    }

    @Override
    public MTitleBar getMTitleBar() {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.titleBar == null) {
            this.titleBar = new MTitleBar(getBaseActivity());
            this.titleBar.setType(2);
        }
        return this.titleBar;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onActivityCreated(bundle);
    }

    // Reads the page arguments. Example: a non-empty KEY_PRESALE_CODE such as "ABC" sets
    // layoutType to 1, an empty or missing one sets 0. With no arguments at all, layoutType is
    // left as it was and that value is copied into pageLayoutType.
    protected void initParams() {
        Exist.b(Exist.a() ? 1 : 0);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.presaleCode = arguments.getString("KEY_PRESALE_CODE");
            this.presaleActivityId = arguments.getLong("KEY_ACTIVITY_ID", 0L);
            this.cinemaId = arguments.getString("KEY_CINEMA_ID");
            this.outFilterMovieIds = arguments.getString("KEY_OSCAR_OUT_MOVIE_ID");
            this.outFilterScheduleIds = arguments.getString("KEY_OSCAR_OUT_SCHEDULE_ID");
            this.outMovieId = arguments.getString("KEY_MOVIE_ID");
            this.outH5TabToSelect = arguments.getString("KEY_OSCAR_OUT_DATE", "");
            this.outCinemaTabSelect = arguments.getString("KEY_OSCAR_CINEMA_DATE", "");
            if (TextUtils.isEmpty(this.presaleCode)) {
                layoutType = 0;
            } else {
                layoutType = 1;
            }
            // Reports the full argument bundle as text to tracking.
            EventTracker.trackScheduleParams(arguments.toString());
        }
        this.pageLayoutType = layoutType;
    }

    // Puts the back icon text on the left button and routes its clicks to BackClickListener.
    protected void initTitleBar(MTitleBar mTitleBar) {
        Exist.b(Exist.a() ? 1 : 0);
        mTitleBar.setLeftButtonText(getResources().getString(R.string.iconf_back));
        mTitleBar.setLeftButtonListener(new BackClickListener(this));
    }

    @Override
    public void notifyCinemaScheduleDataChanged(int i, String message, CinemaMo cinemaMo) {
        Exist.b(Exist.a() ? 1 : 0);
        refreshPosterUi(i, cinemaMo);
    }

    // Handles a query result. Example: code 2 with three posters in the gallery shows a network
    // toast and keeps the page; with none it shows NetErrorState. 52000 and 52002 always show a
    // full error state, other codes go to showDefaultErrorMessage. Success with no shows calls
    // itself once with 40003 and null, which takes the error path.
    private void refreshPosterUi(int i, CinemaMo cinemaMo) {
        Exist.b(Exist.a() ? 1 : 0);
        // 0 and 32 mean the query succeeded; anything else is an error code
        if (i != 0 && 32 != i) {
            // Every error path stops the spinner before returning.
            this.swipeLayout.setRefreshing(false);
            boolean hasPosters = this.gallery.getAdapter() != null && this.gallery.getAdapter().getCount() > 0;
            if (2 == i) {
                if (hasPosters) {
                    getBaseActivity().toast(getString(R.string.movie_network_error), 0);
                    return;
                } else {
                    showState("NetErrorState");
                    return;
                }
            } else if (52002 == i || 52000 == i) {
                showState(processReturnCode(i));
                return;
            } else {
                showDefaultErrorMessage(hasPosters, i);
                return;
            }
        }
        if (cinemaMo != null && cinemaMo.shows != null && cinemaMo.shows.size() != 0) {
            this.cinemaMo = cinemaMo;
            this.swipeLayout.setRefreshing(false);
            // The server's alwaysGO flag is the source of the favorite state after each load.
            this.isCinemaAddedToFavor = this.cinemaMo.alwaysGO;
            updateFavorStatus(false);
            if (cinemaMo.shows == null || cinemaMo.shows.size() == 0) {
                showDefaultErrorMessage(false, 40004);
                return;
            }
            // Uses the shared static layoutType, which doQueryDataAction set from this instance
            // before the query.
            doLayoutForDifferent(layoutType, this.cinemaMo);
            this.memberCardBannerInfo.setMemberCardInfo(layoutType, this.cinemaMo, this.bottomMemberCardListener, getUTPageName());
            this.titleBar.setTitle(this.cinemaMo.cinemaName);
            // Group-buy items are only built in the regular layout; otherwise the field is cleared
            // so a container from an earlier load does not stay.
            if (this.cinemaMo.items != null && this.cinemaMo.items.size() > 0 && layoutType == 0) {
                this.groupBuyViewContainer = new GroupBuyViewContainer(getActivity());
                this.groupBuyViewContainer.setGroupBuyItems(this.cinemaId + "", this.cinemaMo.items);
            } else {
                this.groupBuyViewContainer = null;
            }
            doRefreshPosterUi();
            return;
        }
        refreshPosterUi(40003, null);
    }

    // With true the current content stays and only a toast shows; with false the page is replaced
    // by the error state for the code.
    public void showDefaultErrorMessage(boolean showToast, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (showToast) {
            getBaseActivity().toast(getToastString(i), 0);
        } else {
            showState(processReturnCode(i));
        }
    }

    // Maps a return code to an ExceptionState. 40000, 40001, 40002 and unknown codes share the
    // system failure message; 40003, 40004, 52000, 52002 and 53000 have their own text, and only
    // 52002 has an empty button text.
    private EmptyStateInfo processReturnCode(int i) {
        switch (i) {
            case 40000:
            case 40001:
                return new EmptyStateInfo("ExceptionState").setMessage(getString(R.string.error_system_failure)).setButtonText(getString(R.string.error_network_btn));
            case 40002:
            default:
                Exist.b(Exist.a() ? 1 : 0);
                return new EmptyStateInfo("ExceptionState").setMessage(getString(R.string.error_system_failure)).setButtonText(getString(R.string.error_network_btn));
            case 40003:
                return new EmptyStateInfo("ExceptionState").setMessage(getString(R.string.schedule_error_40003)).setButtonText(getString(R.string.error_network_btn));
            case 40004:
                return new EmptyStateInfo("ExceptionState").setMessage(getString(R.string.schedule_error_40004)).setButtonText(getString(R.string.error_network_btn));
            case 52000:
                return new EmptyStateInfo("ExceptionState").setMessage(getString(R.string.schedule_error_52000)).setButtonText(getString(R.string.error_network_btn));
            case 52002:
                return new EmptyStateInfo("ExceptionState").setMessage(getString(R.string.schedule_error_52002)).setButtonText("");
            case 53000:
                return new EmptyStateInfo("ExceptionState").setMessage(getString(R.string.schedule_error_53000)).setButtonText(getString(R.string.error_network_btn));
        }
    }

    // Toast text for a code. 53001 has a message here but not in processReturnCode; 52000 and
    // 52002 fall to the default, though refreshPosterUi routes those two to a state before this is
    // reached.
    private String getToastString(int i) {
        switch (i) {
            case 40000:
            case 40001:
                return getString(R.string.error_system_failure);
            case 40002:
            default:
                Exist.b(Exist.a() ? 1 : 0);
                return getString(R.string.error_system_failure);
            case 40003:
                return getString(R.string.schedule_error_40003);
            case 40004:
                return getString(R.string.schedule_error_40004);
            case 53000:
                return getString(R.string.schedule_error_53000);
            case 53001:
                return getString(R.string.schedule_error_53001);
        }
    }

    // Space left on screen below the scroll view's top after the film detail and date bar.
    // Example: screen height 1920, scroll view at y 300, unmeasured views at density 3 give 156
    // and 144, so 1920 - 300 - 156 - 144 = 1320. Returns 0 when detached from an activity.
    public int getLayoutMinHeight() {
        Exist.b(Exist.a() ? 1 : 0);
        int[] location = new int[2];
        this.rootScrollView.getLocationInWindow(location);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() == null) {
            return 0;
        }
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int measuredHeight = this.filmDetail.getMeasuredHeight();
        int measuredHeight2 = this.dateContainer.getMeasuredHeight();
        // fall back to default heights while the views are not measured yet
        if (measuredHeight == 0) {
            measuredHeight = (int) DeviceInfo3.dipToPx(52.0f);
        }
        if (measuredHeight2 == 0) {
            measuredHeight2 = (int) DeviceInfo3.dipToPx(48.0f);
        }
        return (displayMetrics.heightPixels - location[1]) - measuredHeight - measuredHeight2;
    }

    // A null URL puts the default drawable on the gallery; otherwise the image is downloaded at 60
    // by 90 and handled by BackgroundImageListener.
    public void setBackground(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (str == null && getResources() != null) {
            DisplayUtils.setBackground(this.gallery, getResources().getDrawable(R.drawable.default_picked_bg));
        } else if (getActivity() != null) {
            WidgetHelper.download(str, 60, 90, new BackgroundImageListener(this, str));
        }
    }

    // Fills the no-schedule page. The message depends on two flags: normal sale with layout 1
    // gives has_no_schedule_for_show, normal sale with layout 0 gives has_no_schedule, and presale
    // gives the matching presale_ strings.
    public void setScheduleErrorPage(ArrayList<ArrayList<ScheduleMo>> arrayList, int i, boolean isNormalSale) {
        Exist.b(Exist.a() ? 1 : 0);
        // Visibility 0 is View.VISIBLE, so the date tabs stay shown above the error page.
        clearViewContainer(R.drawable.def_tab_disable, 0);
        this.ScheduleViewContainer.setBackgroundColor(Color.parseColor("#ffffff"));
        String string = isNormalSale ? layoutType == 1 ? getString(R.string.has_no_schedule_for_show) : getString(R.string.has_no_schedule) : layoutType == 1 ? getString(R.string.presale_has_no_schedule_for_show) : getString(R.string.presale_has_no_schedule);
        ((TextView) this.scheduleErrPage.findViewById(R.id.schedule_err_desc)).setText(string);
        // With a single day there is no next day, so the button is hidden with 4, View.INVISIBLE,
        // which keeps its space; otherwise it gets the day lists and index i.
        if (arrayList.size() == 1) {
            this.scheduleErrPage.findViewById(R.id.switch_next_day).setVisibility(4);
        } else {
            this.scheduleErrPage.findViewById(R.id.switch_next_day).setVisibility(0);
            this.scheduleErrPage.findViewById(R.id.switch_next_day).setOnClickListener(new DateTabClickListener(this, arrayList, i));
        }
        // A measure with zero specs, which is UNSPECIFIED, gives the page its natural size before
        // it is placed.
        this.scheduleErrPage.measure(0, 0);
    }

    // Removes all schedule views and applies the same visibility to the date tabs and their bar.
    private void clearViewContainer(int tabBackground, int visibility) {
        Exist.b(Exist.a() ? 1 : 0);
        this.ScheduleViewContainer.removeAllViews();
        this.dateContainer.setTabViewVisible(visibility);
        this.dateContainer.setVisibility(visibility);
    }

    // Height for the schedule container, raised to at least getLayoutMinHeight. Example: a request
    // of 500 with a minimum of 1320 becomes 1320, so short lists still fill the screen. Width is
    // MATCH_PARENT (-1) and the scroll view wraps its content (-2).
    public void setContainerLayoutHeight(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (i < getLayoutMinHeight()) {
            i = getLayoutMinHeight();
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, i);
        this.ScheduleViewContainer.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2);
        this.rootScrollView.setLayoutParams(layoutParams2);
    }

    // Undoes everything registered in onViewCreated and initViewContent and cancels pending
    // service calls, which all use hashCode() as their tag.
    @Override
    public void onDestroyView() {
        Exist.b(Exist.a() ? 1 : 0);
        this.cinemaScheduleDateProvider.removeObserver(this);
        this.oscarExtService.cancel(hashCode());
        this.scheduleExtService.cancel(hashCode());
        EventBus2.getInstance().unregister(this);
        LoginManager.unregisterLoginReceiver(this.loginBroadCastReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.broadCastReceiver);
        super.onDestroyView();
    }

    @Override
    public void onEventListener(String str, View view) {
        Exist.b(Exist.a() ? 1 : 0);
        this.isInitLoadingShowed = false;
        showState("CoreState");
        doQueryDataAction();
    }

    // Only asks the server when logged in, using the user's city code; FavorQueryListener handles
    // the answer.
    public void queryMarkFavorStatus() {
        Exist.b(Exist.a() ? 1 : 0);
        if (isUserLogin()) {
            this.scheduleExtService.queryFavorCinemaByUserId(hashCode(), this.regionExtService.getUserRegion().cityCode, "", new FavorQueryListener(this));
        }
    }

    // Adds or removes the cinema depending on the current flag; the listeners receive this
    // fragment to apply the result.
    public final void doChangeFavorCinemaAction() {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.isCinemaAddedToFavor) {
            this.scheduleExtService.removeUserCinema(hashCode(), this.cinemaId, new RemoveFavorListener(this));
        } else {
            this.scheduleExtService.addUserCinema(hashCode(), this.cinemaId, new AddFavorListener(this));
        }
    }

    // The page name is appended so onEventMainThread can tell this page's own post from those of
    // other pages.
    public void notifyMarkStatusChanged() {
        Exist.b(Exist.a() ? 1 : 0);
        EventBus2.getInstance().post("BROADCAST_CINEMA_STATUS_CHANGED" + getUTPageName());
    }

    // reacts only to favor changes posted by other pages
    public void onEventMainThread(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        // Example: if this page name is P, the event "BROADCAST_CINEMA_STATUS_CHANGED" + P is
        // skipped and the same prefix with any other page name triggers a favor query; two pages
        // with the same name skip each other's posts.
        if (str.startsWith("BROADCAST_CINEMA_STATUS_CHANGED") && !str.equals("BROADCAST_CINEMA_STATUS_CHANGED" + getUTPageName())) {
            queryMarkFavorStatus();
        }
    }

    // Redraws the favor button and reinstalls its listener, then writes the flag back into
    // cinemaMo.alwaysGO so the cached model agrees. Does nothing while the fragment is detached.
    // Passing true also tells other pages; the calls in this class pass false.
    public void updateFavorStatus(boolean notify) {
        Exist.b(Exist.a() ? 1 : 0);
        if (isAdded()) {
            this.titleBar.setRightButtonListener(this.markCinemaListener);
            if (this.isCinemaAddedToFavor) {
                this.titleBar.setRightButtonText(getResources().getString(R.string.iconf_favor_cinema));
            } else {
                this.titleBar.setRightButtonText(getResources().getString(R.string.iconf_un_favor_cinema));
            }
            if (this.cinemaMo != null) {
                this.cinemaMo.alwaysGO = this.isCinemaAddedToFavor;
            }
            if (notify) {
                notifyMarkStatusChanged();
            }
        }
    }

    private boolean isUserLogin() {
        Exist.b(Exist.a() ? 1 : 0);
        LoginManager.getInstance();
        return LoginManager.isLogin();
    }

    // Type 1 hides the normal tags and shows the presale tag only when the presale description is
    // non-empty. Any other type hides the presale tag and hands the activities, banner list and
    // card status to the normal container, which needs this.cinemaMo to be set already.
    protected void setActivityShowTag(ArrayList<PromotionMo> arrayList, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (i == 1) {
            this.normalActivitiesTagContainer.setVisibility(8);
            this.preSaleActivitiesTagContainer.setVisibility(0);
            if (TextUtils.isEmpty(getPresaleActivityTag(arrayList))) {
                this.preSaleActivitiesTagContainer.setVisibility(8);
                return;
            }
            this.preSaleActivitiesTagContainer.setVisibility(0);
            this.presaleActivitiesText.setText(getPresaleActivityTag(arrayList));
            return;
        }
        this.preSaleActivitiesTagContainer.setVisibility(8);
        this.normalActivitiesTagContainer.setActivitiesForShow(arrayList, this.cinemaMo.mcardNotfiyBannerList, this.cinemaMo.userCinemaMCardStatusList, this.memberCardListener);
    }

    // Picks the description of the F-code activity type from the list through ShowUtils.
    public String getPresaleActivityTag(ArrayList<PromotionMo> arrayList) {
        Exist.b(Exist.a() ? 1 : 0);
        return ShowUtils.getActivityDescription(arrayList, CommonConstants.ActivityExtType.FCODE);
    }

    // Logged-in users go straight to the member page; otherwise login runs first and
    // MemberJumpLoginListener gets the base URL to continue.
    public void showMemberCard(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (LoginManager.isLogin()) {
            UrlRouter.handleUrlWithOptionMenu(getActivity(), getMemberJumpUrl(str), false);
        } else {
            LoginManager.login(getActivity(), new MemberJumpLoginListener(this, str));
        }
    }

    // Appends the region to a base URL that already has a query string. Example: "base?x=1"
    // becomes "base?x=1&cityCode=C&cityName=<encoded name>&from=buyticket". An empty base gives
    // null.
    public String getMemberJumpUrl(String baseUrl) {
        Exist.b(Exist.a() ? 1 : 0);
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        String cityCode = this.cinemaScheduleDateProvider.getRegion().cityCode;
        String regionName = this.cinemaScheduleDateProvider.getRegion().regionName;
        String url = baseUrl + "&cityCode=" + cityCode;
        // UTF-8 is a charset every Java platform must support; if encoding failed anyway, the city
        // name would be left out and the rest still appended.
        try {
            url = url + "&cityName=" + URLEncoder.encode(regionName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url + "&from=buyticket";
    }
}
