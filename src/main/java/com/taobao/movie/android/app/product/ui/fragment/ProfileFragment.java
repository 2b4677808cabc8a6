/*
 * Runs the profile tab: a single RecyclerView whose CustomRecyclerAdapter holds profile sections,
 * then a date-grouped timeline that loads in pages. Each section item carries an item position,
 * and addItemByOrder uses it to place the item. setupTypeList adds or refreshes the sections from
 * the cached profile, the banner list and the ad banner. parseDataList turns UserTimeLine lists
 * from TimeLineViewModel into month headers, date headers and entry items. Presenter callbacks,
 * the profile listener, login and comment broadcasts, EventBus events and favourite changes each
 * rerun one of these two builders or remove single entries. onCreate must run before
 * initViewContent, because the adapter, provider and view models it builds are used there, and
 * onDestroyView removes the registrations.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.home.tab.TabChangeEvent;
import unnamed.TabInfo3;
import com.taobao.movie.android.app.home.util.HomeUtil;
import com.taobao.movie.android.app.oscar.ui.film.model.UnCommentDeleteEvent;
import com.taobao.movie.android.app.popdialog.SimpleTipPop;
import com.taobao.movie.android.app.product.ui.fragment.item.ProfileMovieTimeCommentItem;
import com.taobao.movie.android.app.product.ui.fragment.item.ProfileMovieTimeHeaderItem;
import com.taobao.movie.android.app.product.ui.fragment.item.ProfileServiceItem;
import com.taobao.movie.android.app.product.ui.fragment.item.TimeLineBaseItem;
import com.taobao.movie.android.app.product.ui.fragment.presenter.ProfilePresenter;
import com.taobao.movie.android.app.product.ui.fragment.profile.MyBenefitItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileBaseOrderItem;
import unnamed.PositionAwareDataItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileFloatHeaderHandler;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileHeaderItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileItemProvider;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileMemberEntranceItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileUnitItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.ProfileUnitView;
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineDateHeaderItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineEmptyItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineMonthHeaderItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineMovieItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.TimeLineRegistryTimeItem;
import com.taobao.movie.android.app.product.ui.fragment.profile.YoukuBenefitView;
import com.taobao.movie.android.app.product.ui.fragment.view.IProfileView;
import com.taobao.movie.android.app.product.ui.fragment.viewmodel.TimeLineViewModel;
import com.taobao.movie.android.app.product.ui.fragment.viewmodel.YoukuAdViewModel;
import com.taobao.movie.android.app.product.ui.widget.YoukuAdPopupWindow;
import com.taobao.movie.android.app.profile.ui.UserProfileActivity;
import com.taobao.movie.android.arch.ViewModelExt;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.newuser88campaign.NewUser88Helper;
import com.taobao.movie.android.common.newuser88campaign.NewUserNotify;
import com.taobao.movie.android.common.redpoint.listener.AckMtopTransfer;
import com.taobao.movie.android.common.redpoint.util.RedPointUtil;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.PageSelectable;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.component.lcee.ScrollableView;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;
import com.taobao.movie.android.commonui.utils.ImmersionStatusBar;
import com.taobao.movie.android.commonui.utils.SqmKeeper;
import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.commonui.widget.MTitleBarView;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.integration.profile.model.MemberIdentity;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.profile.model.UserTimeLine;
import com.taobao.movie.android.integration.profile.model.YoukuAdMo;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.sdk.infrastructure.usertrack.ViewOnClickListener;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.ResHelper;
import unnamed.UserInfo;
import com.taobao.movie.appinfo.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import unnamed.ClickCatFactory;
import unnamed.ClickCatWithFlagFactory;

/**
 * Besides the view callbacks, the fragment handles page selection (onPageSelect), scroll-to-top
 * requests (scrollToTop) and favourite changes (onFavoriteChange). It is also the title bar's
 * double-click listener, set in initViewContent, and onDoubleClick scrolls to the top.
 */
public class ProfileFragment extends LceeFragment<ProfilePresenter> implements IProfileView, PageSelectable,
        ScrollableView, FavoriteManager.notifyFavorite {

    /**
     * Read at the top of every method. When AndroidInstantRuntime.support reports an override for
     * the method's id string, the call goes through ipc$dispatch with the receiver and arguments
     * packed in an Object array, and the body below is skipped; static methods pass only their
     * arguments.
     */
    private static transient IpChange $ipChange;
    /**
     * Banner list from the last non-empty-or-changing banner response; together with the ad banner
     * it decides whether MyBenefitItem exists and what it shows.
     */
    public List<BannerMo> lastBannerInfo;
    /**
     * Set once per user by calculateNewTip, cleared when the tab is hidden or on logout result 3;
     * only read when header and member entrance items are created or refreshed.
     */
    public boolean isShowNickTip = false;
    private CustomRecyclerAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Footer shown while a timeline page loads; it switches to an error state on failure, and its
     * click listener retries.
     */
    private LoadingItem loadingItem;
    /**
     * Scroll distance in pixels (20dp) over which the title bar fades from transparent (0) to
     * opaque (1).
     */
    private int maxHeight;
    private MTitleBarView mTitleBar;
    private MToolBar mToolbar;
    private ViewGroup mFloatTimeTitleWrapper;
    private ProfileItemProvider provider;
    private ProfileFloatHeaderHandler mProfileFloatTimeTitleHandler;
    /**
     * Cached by setupTypeList and syncTitleBar so that onPause can reach the header's bound view
     * holder and dismiss its nickname tip popup.
     */
    private ProfileHeaderItem mProfileHeaderItem;
    private TimeLineViewModel timeLineViewModel;
    private YoukuAdViewModel youkuAdViewModel;
    private SimpleTipPop mSaleGoodsTipPop;
    private YoukuAdPopupWindow youkuAdPopupWindow;

    /**
     * In-memory guard for the sale-goods tip; a per-user flag in MovieCacheSet keeps it from
     * showing again after a restart.
     */
    private boolean isHasShowedSaleGoods = false;

    private void calculateNewTip() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1793264383")) {
            ipChange.ipc$dispatch("1793264383", new Object[]{this});
            return;
        }
        // No tip when logged out, or when a tip was already decided in this session; the cached
        // member result is read without forcing a reload.
        if (!LoginHelper.isLoggedIn() || isShowNickTip) {
            return;
        }
        MemberChangeResultVO memberChangeResultVO = UserProfileWrapper.getInstance().getMemberChangeResult(false);
        if (memberChangeResultVO == null) {
            return;
        }
        // Both status flags must be present; a response with either one null leaves the tip state
        // untouched.
        if (memberChangeResultVO.updNickStatus == null || memberChangeResultVO.updIconStatus == null) {
            return;
        }
        // The tip is considered only when nickname or avatar is not yet updated. The cache key is
        // the user id plus a fixed suffix, so each account sees the tip at most once on this
        // device.
        if (!memberChangeResultVO.updIconStatus || !memberChangeResultVO.updNickStatus) {
            if (MovieCacheSet.getDefaultInstance().getBoolean(
                    LoginHelper.getLoginInfo().userId + "nick_avatar_tip_72", false)) {
                isShowNickTip = false;
                return;
            }
            isShowNickTip = true;
            // The flag is stored as soon as the tip is chosen, so a later call, even after a
            // restart, takes the branch above and sets isShowNickTip to false.
            MovieCacheSet.getDefaultInstance().putBoolean(LoginHelper.getLoginInfo().userId + "nick_avatar_tip_72", true);
        }
    }

    private Unit onTimeLineRefreshed(final List list, Boolean hasMore) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-107893316")) {
            return (Unit) ipChange.ipc$dispatch("-107893316", new Object[]{this, list, hasMore});
        }
        // The refresh callback can arrive after the fragment is detached; rebuilding items then
        // would touch a dead view hierarchy.
        if (!UiUtils.isBaseFragmentAlive(this)) {
            return Unit.INSTANCE;
        }
        // List mode (float time title visible) is read before the rebuild, so a user who was
        // already browsing the timeline is put back at its header after the items are replaced.
        final boolean listMode = this.isListMode();
        this.parseDataList(list, true);
        if (listMode) {
            this.scrollToTimeLine();
        }
        return Unit.INSTANCE;
    }

    @Override
    public ProfilePresenter createPresenter() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "890327739")) {
            return (ProfilePresenter) ipChange.ipc$dispatch("890327739", new Object[]{this});
        }
        return new ProfilePresenter();
    }

    @Override
    public int getLayoutId() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1791886520")) {
            return (Integer) ipChange.ipc$dispatch("1791886520", new Object[]{this});
        }
        return R.layout.fragment_profile;
    }

    /**
     * Called with the result of the login dialog from onPageSelect. Only status 0 leads anywhere;
     * any other status does nothing.
     */
    private void handlePageSelectResult(final Bundle bundle, final int status) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1461356983")) {
            ipChange.ipc$dispatch("1461356983", new Object[] { this, bundle, status });
            return;
        }
        if (status == 0) {
            // A tab value of 3 opens the message center with the bundle's own contentType, while 2
            // forces contentType "2" first; both also log a click. The two values cannot match at
            // once.
            if (bundle.getInt("KEY_MAIN_TAB_MINE", -1) == 3) {
                MovieNavigator.gotoAction(this.getBaseActivity(), "messagecenter", bundle);
                UTFacade.trackControlClick("Page_All", "MessageCenterScheme", "contentType", bundle.getString("contentType"));
            }
            if (bundle.getInt("KEY_MAIN_TAB_MINE", -1) == 2) {
                bundle.putString("contentType", "2");
                MovieNavigator.gotoAction(this.getBaseActivity(), "messagecenter", bundle);
                UTFacade.trackControlClick("Page_All", "ChatGroupList", "contentType", bundle.getString("contentType"));
            }
        }
    }

    @Override
    public void initViewContent(final View view, final Bundle bundle) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1207724254")) {
            ipChange.ipc$dispatch("1207724254", new Object[] { this, view, bundle });
            return;
        }
        // At a density of 2 this is 40 px, so the title bar becomes fully opaque after 40 px of
        // scroll.
        this.maxHeight = (int) DisplayUtil.dpToPxFloat(20.0f);
        this.mToolbar = this.getOverallView().findViewById(R.id.toolbar);
        this.mToolbar.setType(2);
        this.mTitleBar = this.mToolbar.findViewById(R.id.titlebar);
        // Double taps on the title bar reach onDoubleClick, which scrolls to the top.
        this.mTitleBar.setOnDoubleClickListener(this);
        this.initTitleBar();
        this.mFloatTimeTitleWrapper = this.findViewById(R.id.profile_float_time_title_wrapper);
        // The float header handler needs the toolbar and wrapper, so it must be built after both
        // are looked up; onScrolled calls it on every scroll.
        this.mProfileFloatTimeTitleHandler = new ProfileFloatHeaderHandler(this.mToolbar, this.mFloatTimeTitleWrapper);
        (this.recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view)).setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // The scroll listener drives three things: the float time header, the title bar alpha, and
        // paging of the timeline.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                try {
                    // When the list is back at offset 0 but the stored percent is still non-zero,
                    // for example after a fling, this forces a scroll to the top and resets the
                    // title bar to transparent. Errors are only logged, so a failure here never
                    // breaks scrolling.
                    if ((recyclerView.computeVerticalScrollOffset() == 0) && (ProfileFragment.this.currentTitleBarColorPercent != 0.0f)) {
                        recyclerView.smoothScrollToPosition(0);
                        ProfileFragment.this.syncTitleBar(0.0f);
                        ProfileFragment.this.currentTitleBarColorPercent = 0.0f;
                    }
                } catch (Exception ex) {
                    LogUtil.error("profile_onScrollStateChanged", ex);
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ProfileFragment.this.mProfileFloatTimeTitleHandler.updateFloatHeader(recyclerView);
                // The percent is stored before syncing so that later resyncs (on show or on member
                // change) reuse the value.
                ProfileFragment.this.currentTitleBarColorPercent = ProfileFragment.this.calculateTitleBarColorPercent(recyclerView.computeVerticalScrollOffset());
                ProfileFragment.this.syncTitleBar(ProfileFragment.this.currentTitleBarColorPercent);
                // Load more once the list is scrolled to within 100dp of its end
                boolean nearBottom = false;
                final int extent = ProfileFragment.this.recyclerView.computeVerticalScrollExtent();
                final int offset = ProfileFragment.this.recyclerView.computeVerticalScrollOffset();
                final int threshold = DisplayUtil.dpToPxInt(100.0f);
                final int range = ProfileFragment.this.recyclerView.computeVerticalScrollRange();
                // Example at density 3: the threshold is 300 px. With extent 1500, offset 2000 and
                // range 3700, 300 + 3500 = 3800 > 3700, so loading starts. This fires on every
                // scroll event inside that zone; loadMoreTimeLine and the view model decide
                // whether a request is made.
                if (threshold + (offset + extent) > range) {
                    nearBottom = true;
                }

                if (nearBottom) {
                    ProfileFragment.this.loadMoreTimeLine();
                }
            }
        });
        // Matched by unregisterReceiver2 in onDestroyView; the receiver maps login results to
        // handleUserLogin or handleUserLogout.
        LoginHelper.registerReceiver2(this.loginReceiver);
        // The adapter was built in onCreate, so it outlives view recreation and keeps its items.
        this.recyclerView.setAdapter(this.adapter);
        this.loadingItem = new LoadingItem(this.getString(R.string.exception_item), this.loadMoreListener);
        this.loadingItem.setBackgroundColor(0);
        // setupTypeList must run before syncTitleBar, since syncTitleBar does nothing until a
        // ProfileHeaderItem is in the adapter.
        this.setupTypeList();
        this.syncTitleBar(0.0f);
        // Profile fetch results from now on arrive in updateUserProfile; the listener is removed
        // in onDestroyView.
        UserProfileWrapper.getInstance().addProfileListener(this.profileListener);
    }

    private void initTitleBar() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-866816353")) {
            ipChange.ipc$dispatch("-866816353", new Object[]{this});
            return;
        }
        // Shows a dot badge on the settings entry when the settings lab is enabled; the same check
        // later sets the redPoint property on the settings click event.
        if (HomeUtil.shouldShowSettingsLab()) {
            HomeUtil.showPointBadge(this.getBaseActivity(), "TBMOVIE_TAB_SETTINGS");
        }
        this.mTitleBar.setType(4);
        this.mTitleBar.setTitle(this.getString(R.string.tab_title_profile));
        this.mTitleBar.setRight2ButtonText(this.getString(R.string.icon_font_news_center));
        this.mTitleBar.setRight2ButtonTextSize(22);
        // The layout params are changed in place and set back, so the new right margin takes
        // effect.
        final LinearLayout.LayoutParams right2Params = (LinearLayout.LayoutParams) mTitleBar.getRight2Button().getLayoutParams();
        right2Params.rightMargin = DisplayUtil.dpToPxInt(4.0F);
        mTitleBar.getRight2Button().setLayoutParams(right2Params);
        UTFacade.setSpm(this.mTitleBar.getRight2Button(), "top.notifications");
        this.mTitleBar.setRight2ButtonListener(new ViewOnClickListener() {
            @Override
            public void onClicked(final View view) {
                // The message center opens only after the login dialog reports status 0; the click
                // event is sent only on that path.
                new LoginExtServiceImpl().preLoginWithDialog(ProfileFragment.this.getActivity(), new LoginExtService.OnLoginResultInterface() {
                    @Override
                    public void OnResultStatus(final int status) {
                        if (status == 0) {
                            MovieNavigator.gotoAction(ProfileFragment.this.getBaseActivity(), "messagecenter", null);
                            final ClickCat clickCat = DogCat.INSTANCE.click();
                            clickCat.controlName("NotificationButtonClicked");
                            clickCat.spm("toparea.dnotification");
                            clickCat.setFlag(true);
                            clickCat.send();
                        }
                    }
                });
            }
        });
        mTitleBar.setRightButtonText(getString(R.string.icon_font_personal_setting_icon));
        mTitleBar.setRightButtonTextSize(22);
        final LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) mTitleBar.getRightButton().getLayoutParams();
        rightParams.rightMargin = DisplayUtil.dpToPxInt(6.0F);
        mTitleBar.getRightButton().setLayoutParams(rightParams);
        final FrameLayout.LayoutParams badgeParams = (FrameLayout.LayoutParams) this.mTitleBar.getRightBadgeView().getLayoutParams();
        badgeParams.rightMargin = DisplayUtil.dpToPxInt(4.0F);
        badgeParams.topMargin = DisplayUtil.dpToPxInt(10.0F);
        badgeParams.gravity = Gravity.END;
        this.mTitleBar.getRightBadgeView().setLayoutParams(badgeParams);
        UTFacade.setSpm(this.mTitleBar.getRightButton(), "top.settings");
        this.mTitleBar.setRightButtonListener(new ViewOnClickListener() {
            @Override
            public void onClicked(final View view) {
                MovieNavigator.gotoAction(ProfileFragment.this.getBaseActivity(), "settings", null);
                final boolean shouldShowSettingsLab = HomeUtil.shouldShowSettingsLab();
                // The redPoint property is "1" when the settings lab badge condition holds and "0"
                // otherwise, so tracking records whether a dot was showing.
                final ClickCat clickCat = ClickCatWithFlagFactory.create(DogCat.INSTANCE, "ProfileSettingClick", "toparea.dsetting", true);
                String redPoint;
                if (shouldShowSettingsLab) {
                    redPoint = "1";
                } else {
                    redPoint = "0";
                }
                clickCat.property("redPoint", redPoint);
                clickCat.send();
                ProfileFragment.this.onUTButtonClick("my_setting_click");
            }
        });
        // Clearing the title click listener means taps on the title text trigger nothing.
        this.mTitleBar.getTitleTextView().setOnClickListener(null);
        final BadgeView right2BadgeView = this.mTitleBar.getRight2BadgeView();
        // The delegate guards every resource lookup with isAdded or isBaseFragmentAlive, since
        // badge updates can arrive after the fragment has left its activity.
        right2BadgeView.setStyleDelegate(new BadgeView.StyleDelegate() {
            @Override
            public Drawable getBgDrawable(final String widgetId, final int count) {
                if (!ProfileFragment.this.isAdded()) {
                    return null;
                }
                // Counts up to 99 use the red background; 100 or more switch to the other
                // drawable.
                if (count < 100) {
                    return ProfileFragment.this.getResources().getDrawable(R.drawable.red_point_bg);
                }
                return ProfileFragment.this.getResources().getDrawable(R.drawable.white_point_more_msg);
            }

            @Override
            public Drawable getRedPointDrawable() {
                if (UiUtils.isBaseFragmentAlive(ProfileFragment.this)) {
                    try {
                        return ProfileFragment.this.getResources().getDrawable(R.drawable.message_redpoint);
                    } catch (Exception ex) {
                        return null;
                    }
                }
                return null;
            }

            @Override
            public int getTextColor() {
                if (!ProfileFragment.this.isAdded()) {
                    // Returns -1 when detached instead of a colour resource id.
                    return -1;
                }
                return R.color.white;
            }

            @Override
            public int getTextDpSize() {
                return 8;
            }
        });
        // Each badge view is bound to its own widget id; cleanBadgeData acknowledges the message
        // id only.
        RedPointUtil.registerBadgeView2(right2BadgeView, "TBMOVIE_TAB_MSG");
        final BadgeView rightBadgeView = this.mTitleBar.getRightBadgeView();
        RedPointUtil.applyDefaultStyle(rightBadgeView);
        RedPointUtil.registerBadgeView2(rightBadgeView, "TBMOVIE_TAB_SETTINGS");
    }

    private void initViewModel() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1883325036")) {
            ipChange.ipc$dispatch("1883325036", new Object[]{this});
            return;
        }
        (this.youkuAdViewModel = ViewModelExt.obtainViewModel(this, YoukuAdViewModel.class)).getYoukuAdLiveData().observe(this, this::onYoukuAdLoaded);
        this.timeLineViewModel = ViewModelExt.obtainViewModel(this, TimeLineViewModel.class);
    }

    private boolean isListMode() {
        final IpChange ipChange = $ipChange;
        boolean listMode = false;
        if (AndroidInstantRuntime.support(ipChange, "558795011")) {
            return (Boolean) ipChange.ipc$dispatch("558795011", new Object[]{this});
        }
        // A visibility of 0 is View.VISIBLE, so list mode means the float time title is currently
        // shown.
        if (this.mFloatTimeTitleWrapper.getVisibility() == 0) {
            listMode = true;
        }
        return listMode;
    }

    private void judgeShowSaleGoodsTip(final UserProfile profile) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1279360886")) {
            ipChange.ipc$dispatch("-1279360886", new Object[]{this, profile});
            return;
        }
        // No tip without a profile, without any available sale count, or when logged out.
        if ((profile == null) || (profile.availableSaleCount <= 0) || (!LoginHelper.isLoggedIn())) {
            return;
        }
        final UserInfo loginInfo = LoginHelper.getLoginInfo();
        final String userId;
        // With no login info the key becomes just the fixed suffix, shared by all such cases.
        if (loginInfo == null) {
            userId = "";
        } else {
            userId = loginInfo.userId;
        }
        if (!this.isHasShowedSaleGoods && !MovieCacheSet.getDefaultInstance().getBoolean(userId + "isHasShowedSaleGoodsTip", false)) {
            // The popup is posted 10 ms later, so it runs after updateUserProfile has returned. If
            // the unit item has no bound view by then, showSaleGoodsTipPop records nothing, and a
            // later profile update tries again.
            new Handler().postDelayed(() -> showSaleGoodsTipPop(userId), 10L);
        }
    }

    private void onYoukuAdLoaded(final YoukuAdMo youkuAdMo) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1433471261")) {
            ipChange.ipc$dispatch("1433471261", new Object[] { this, youkuAdMo });
            return;
        }
        // Only an existing benefit item is updated; creating or removing it is left to
        // setupTypeList.
        if (this.adapter.indexOfItem(MyBenefitItem.class) >= 0) {
            ((MyBenefitItem) this.adapter.getItem(this.adapter.indexOfItem(MyBenefitItem.class))).updateBenefitViews(this.lastBannerInfo, this.getYoukuAdBanner());
        }
    }

    private YoukuAdMo.YoukuAdvertiseItem getYoukuAdBanner() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "831343161")) {
            return (YoukuAdMo.YoukuAdvertiseItem) ipChange.ipc$dispatch("831343161", new Object[]{this});
        }
        // Returns null when the view model is missing or holds no value; a timeout from the
        // benefit view sets the value to null, so the ad banner disappears.
        if (this.youkuAdViewModel != null && this.youkuAdViewModel.getYoukuAdLiveData().getValue() != null) {
            return ((YoukuAdMo) this.youkuAdViewModel.getYoukuAdLiveData().getValue()).youkuBannerAdv;
        }
        return null;
    }

    private void setupTypeList() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-564063605")) {
            ipChange.ipc$dispatch("-564063605", new Object[]{this});
            return;
        }
        // The cached profile is only used when logged in; otherwise every section below is built
        // with profile left null.
        UserProfile profile = null;
        if (LoginHelper.isLoggedIn()) {
            profile = UserProfileWrapper.getInstance().getCachedProfile();
            if (profile != null) {
                this.provider.updateUserProfile(profile);
            }
        }
        // Each section follows the same pattern: create and insert it by order if it is missing,
        // otherwise update the existing item in place and refresh it.
        if (adapter.indexOfItem(ProfileHeaderItem.class) < 0) {
            addItemByOrder(new ProfileHeaderItem(this.isShowNickTip, ProfileFragment.this));
        } else {
            final ProfileHeaderItem mProfileHeaderItem = (ProfileHeaderItem) this.adapter.getItem(this.adapter.indexOfItem(ProfileHeaderItem.class));
            mProfileHeaderItem.refreshHeader(this.isShowNickTip);
            this.mProfileHeaderItem = mProfileHeaderItem;
            mProfileHeaderItem.refreshItem();
        }
        if (this.adapter.indexOfItem(ProfileMemberEntranceItem.class) < 0) {
            // The provider may return null, in which case the member entrance section stays
            // absent.
            final ProfileMemberEntranceItem memberEntranceItem = this.provider.createMemberEntrance(this.isShowNickTip, ProfileFragment.this);
            if (memberEntranceItem != null) {
                addItemByOrder(memberEntranceItem);
            }
        } else {
            final ProfileMemberEntranceItem profileMemberEntranceItem = (ProfileMemberEntranceItem) this.adapter.getItem(this.adapter.indexOfItem(ProfileMemberEntranceItem.class));
            MemberIdentity pfMemberIdentity;
            // Logged-out users, or a missing cached profile, clear the identity shown by the
            // entrance item.
            if (LoginHelper.isLoggedIn() && profile != null) {
                pfMemberIdentity = profile.pfMemberIdentity;
            } else {
                pfMemberIdentity = null;
            }
            profileMemberEntranceItem.setData(pfMemberIdentity);
            profileMemberEntranceItem.refreshItem();
        }
        if (this.adapter.indexOfItem(ProfileUnitItem.class) < 0) {
            this.addItemByOrder(new ProfileUnitItem(this.provider, this.getBaseActivity()));
        } else {
            final ProfileUnitItem profileUnitItem = (ProfileUnitItem) this.adapter.getItem(this.adapter.indexOfItem(ProfileUnitItem.class));
            profileUnitItem.setData(this.provider);
            profileUnitItem.refreshItem();
        }
        // The benefit section exists only while there is at least one banner or an ad banner; with
        // neither, any existing item is removed.
        if ((DataUtil.isEmpty(this.lastBannerInfo)) && (this.getYoukuAdBanner() == null)) {
            this.adapter.removeItem(MyBenefitItem.class);
        } else if (this.adapter.indexOfItem(MyBenefitItem.class) < 0) {
            this.addItemByOrder(new MyBenefitItem(this.provider, this.lastBannerInfo, this.getYoukuAdBanner(), this.youkuBenifitListener));
        } else {
            ((MyBenefitItem) this.adapter.getItem(this.adapter.indexOfItem(MyBenefitItem.class))).bindItem(this.provider, this.lastBannerInfo, this.getYoukuAdBanner());
        }
        // The timeline header needs login, a cached profile and canShowHeader; failing any of
        // these removes both the header and its spacing decoration.
        if (LoginHelper.isLoggedIn() && (profile != null) && profile.canShowHeader()) {
            if (adapter.indexOfItem(ProfileMovieTimeHeaderItem.class) < 0) {
                final ProfileMovieTimeHeaderItem movieTimeHeaderItem = provider.getMovieTimeHeaderItem(UserProfileWrapper.getInstance().getCachedProfile());
                if (movieTimeHeaderItem != null) {
                    this.addItemByOrder(movieTimeHeaderItem);
                }
            } else {
                final ProfileMovieTimeHeaderItem profileMovieTimeHeaderItem = (ProfileMovieTimeHeaderItem) adapter.getItem(adapter.indexOfItem(ProfileMovieTimeHeaderItem.class));
                profileMovieTimeHeaderItem.setData(UserProfileWrapper.getInstance().getCachedProfile());
                profileMovieTimeHeaderItem.refreshItem();
            }
            // Re-adding the decoration each time keeps exactly one instance on the list.
            this.addNoMessageDecorationIfNeeded();
        } else {
            this.recyclerView.removeItemDecoration(this.noMessageDecoration);
            this.adapter.removeItem(ProfileMovieTimeHeaderItem.class);
        }
        if (this.adapter.indexOfItem(ProfileServiceItem.class) < 0) {
            final ProfileServiceItem serviceItem = provider.createServiceItem();
            if (serviceItem != null) {
                addItemByOrder(serviceItem);
            }
        } else {
            final ProfileServiceItem profileServiceItem = (ProfileServiceItem) adapter.getItem(adapter.indexOfItem(ProfileServiceItem.class));
            profileServiceItem.setData(this.provider);
            profileServiceItem.refreshItem();
        }
    }

    private void showEmptyTimeLine() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "992405327")) {
            ipChange.ipc$dispatch("992405327", new Object[]{this});
            return;
        }
        // Returns early only when an empty item already sits after index 0; otherwise the timeline
        // header and entries are removed before one empty item is added.
        if (adapter.indexOfItem(TimeLineEmptyItem.class) > 0) {
            return;
        }
        adapter.removeItem(ProfileMovieTimeHeaderItem.class);
        clearTimeLineItems();
        addItemByOrder(new TimeLineEmptyItem());
    }

    private void showSaleGoodsTipPop(final String str) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "201731871")) {
            ipChange.ipc$dispatch("201731871", new Object[]{this, str});
            return;
        }
        if (!isAdded()) {
            return;
        }
        // The tip popup is built once and reused; later calls only reposition and show it.
        if (this.mSaleGoodsTipPop == null) {
            (this.mSaleGoodsTipPop = new SimpleTipPop(this.getBaseActivity())).setTipBackground(R.drawable.normal_tip_pop_bg);
            this.mSaleGoodsTipPop.setTipSize(-2, -2);
            this.mSaleGoodsTipPop.setTipText(ResHelper.getString2(R.string.mine_salegoods_entrance_tips));
        }
        // The tip is anchored to the unit item's food view, so it needs the unit item to be bound;
        // any missing holder or view returns without setting either flag.
        final ProfileUnitItem profileUnitItem = (ProfileUnitItem) this.adapter.getItem(this.adapter.indexOfItem(ProfileUnitItem.class));
        if (profileUnitItem == null || profileUnitItem.getViewHolder() == null || ((ProfileUnitItem.ProfileUnitViewHolder) profileUnitItem.getViewHolder()).itemView == null) {
            return;
        }
        final ProfileUnitItem.ProfileUnitViewHolder viewHolder = (ProfileUnitItem.ProfileUnitViewHolder) profileUnitItem.getViewHolder();
        if (viewHolder instanceof ProfileUnitItem.ProfileUnitViewHolder) {
            final ProfileUnitView foodView = viewHolder.foodView;
            this.mSaleGoodsTipPop.showWithGravity(foodView, Gravity.RIGHT, DisplayUtil.dpToPxInt(-30.0f), -10);
            // Both the per-user cache flag and the session flag are set only after the popup is
            // actually shown.
            MovieCacheSet.getDefaultInstance().putBoolean(str + "isHasShowedSaleGoodsTip", true);
            this.isHasShowedSaleGoods = true;
        }
    }

    private float calculateTitleBarColorPercent(int offset) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1759235670")) {
            return ((Number) ipChange.ipc$dispatch("1759235670", new Object[]{this, offset})).floatValue();
        }
        // Negative offsets are clamped to 0. Example with maxHeight 40: offset 10 gives 0.25,
        // offset 40 gives 1.0, and offset 60 skips the division and returns 1.0.
        if (offset < 0) {
            offset = 0;
        }
        if (offset <= this.maxHeight) {
            return 1.0f * Math.abs(offset) / this.maxHeight;
        }
        return 1.0f;
    }

    private void clearTimeLineItems() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1442731336")) {
            ipChange.ipc$dispatch("-1442731336", new Object[]{this});
            return;
        }
        // Every timeline item class, including the empty placeholder, is removed; the section
        // items and the timeline header are kept.
        this.adapter.removeItem(TimeLineMovieItem.class);
        this.adapter.removeItem(TimeLineMonthHeaderItem.class);
        this.adapter.removeItem(TimeLineRegistryTimeItem.class);
        this.adapter.removeItem(TimeLineDateHeaderItem.class);
        this.adapter.removeItem(ProfileMovieTimeCommentItem.class);
        this.adapter.removeItem(TimeLineEmptyItem.class);
        // A full notify follows the individual removals so the visible rows match the new list.
        this.adapter.notifyDataSetChanged();
    }

    private Unit appendTimeLineResult(final List list, final Boolean hasMore) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1690582494")) {
            return (Unit) ipChange.ipc$dispatch("-1690582494", new Object[] { this, list, hasMore });
        }
        this.parseDataList(list, false);
        return Unit.INSTANCE;
    }

    private RecyclerDataItem findTimeLineItem(final String id, final Class clazz) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1681636524")) {
            return (RecyclerDataItem) ipChange.ipc$dispatch("1681636524", new Object[] { this, id, clazz });
        }
        // An empty id never matches, which also covers events that carry no id.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        int indexOfItem;
        // The search starts at the first item of the requested class rather than at 0, since
        // timeline items follow the sections.
        if ((indexOfItem = this.adapter.indexOfItem(clazz)) < 0) {
            return null;
        }
        RecyclerDataItem item;
        // Walks forward until an item of the class has a getLineType equal to id; reaching the end
        // returns null. Items of other classes in between are skipped.
        do {
            if (indexOfItem >= this.adapter.getItemCount()) {
                return null;
            }
            item = this.adapter.getItem(indexOfItem);
            ++indexOfItem;
        } while (!clazz.isInstance(item) || !TextUtils.equals(((TimeLineBaseItem) item).getLineType(), id));
        return item;
    }

    private Unit handleLoadMoreError(final String error) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1156620895")) {
            return (Unit) ipChange.ipc$dispatch("-1156620895", new Object[] { this, error });
        }
        // After the error state is shown, a click on the footer goes through loadMoreListener and
        // onLoadMoreClick to retry.
        if (this.loadingItem != null) {
            this.loadingItem.showError();
        }
        return Unit.INSTANCE;
    }

    private void handleUserLogin() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "620588970")) {
            ipChange.ipc$dispatch("620588970", new Object[]{this});
            return;
        }
        try {
            // Cached view holders from the logged-out state are dropped, so the rows are bound
            // again for the new account; a failure here is only logged.
            this.recyclerView.getRecycledViewPool().clear();
        } catch (Exception ex) {
            LogUtil.error("handleUserLogin", ex);
        }
        this.setupTypeList();
        this.adapter.notifyDataSetChanged();
    }

    private void handleUserLogout(final int loginResult) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "686151542")) {
            ipChange.ipc$dispatch("686151542", new Object[]{this, loginResult});
            return;
        }
        // Only result 3 also scrolls to the top, resets the title bar and clears the nickname tip;
        // results 1 and 2 just rebuild the sections.
        if (loginResult == 3) {
            this.recyclerView.smoothScrollToPosition(0);
            this.syncTitleBar(0.0f);
            this.currentTitleBarColorPercent = 0.0f;
            this.isShowNickTip = false;
        }
        this.setupTypeList();
        // Clears the provider's sub-descriptions after the rebuild, and the following notify
        // redraws the sections without them.
        this.provider.clearSubDesc();
        this.adapter.notifyDataSetChanged();
    }

    private void loadMoreTimeLine() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-486408338")) {
            ipChange.ipc$dispatch("-486408338", new Object[]{this});
            return;
        }
        // Paging is only for logged-in users; the scroll listener may call this on many scroll
        // events.
        if (!LoginHelper.isLoggedIn()) {
            return;
        }
        // The footer is appended only when the view model reports more pages and it is not already
        // in the adapter, so repeated calls never add a second footer.
        if (this.timeLineViewModel.hasMore() && this.adapter.indexOfRecycleItem(this.loadingItem) < 0) {
            this.adapter.appendItem(this.loadingItem, true);
        }
        this.loadingItem.showLoading();
        // Pages are added through appendTimeLineResult with refresh false, so existing entries
        // stay and headers continue from the last shown date.
        this.timeLineViewModel.loadMore((list, hasMore) -> appendTimeLineResult(list, hasMore), this::handleLoadMoreError);
    }

    private void onLoadMoreClick(final View view) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1485199582")) {
            ipChange.ipc$dispatch("1485199582", new Object[]{this, view});
            return;
        }
        // Shows the loading state at once, before the request starts, so the error state
        // disappears on the retry tap.
        if (this.loadingItem != null) {
            this.loadingItem.showLoading();
        }
        this.loadMoreTimeLine();
    }

    private void onUserProfileReturn(final UserProfile userProfile) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1945311867")) {
            ipChange.ipc$dispatch("1945311867", new Object[]{this, userProfile});
            return;
        }
        // Four outcomes: a new user with a lottery URL gets it opened after 500 ms; a returning
        // user with a URL gets a tracked alert; in both other cases the profile goes to
        // handleUserProfile.
        if (userProfile.isNewUser) {
            if (!TextUtils.isEmpty(NewUser88Helper.getLotteryUrl())) {
                this.onUTButtonClick("8.8_afterlogin_lottery_h5_show");
                // The delayed open runs on the main looper and reads the URL again when it fires.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MovieNavigator.handleUrlWithoutTitle(ProfileFragment.this.getBaseActivity(), NewUser88Helper.getLotteryUrl(), false);
                    }
                }, 500L);
            } else {
                UserProfileWrapper.getInstance().handleUserProfile(userProfile);
            }
        } else if (!TextUtils.isEmpty(NewUser88Helper.getLotteryUrl())) {
            this.onUTButtonClick("8.8_afterlogin_lottery_h5_show_no_verify");
            this.getBaseActivity().alert("", "您的账号或者设备已经买过票啦，不能再领新人红包了哦~", "我知道了", null, null, null);
        } else {
            UserProfileWrapper.getInstance().handleUserProfile(userProfile);
        }
    }

    private void parseDataList(final List<UserTimeLine> list, final boolean refresh) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1037491326")) {
            ipChange.ipc$dispatch("1037491326", new Object[] { this, list, refresh });
            return;
        }
        // Also called from view model callbacks, so a detached fragment leaves the adapter alone.
        if (!UiUtils.isBaseFragmentAlive(this)) {
            return;
        }
        if (refresh) {
            // On refresh, a list with at most one entry shows the empty placeholder instead of
            // entries.
            if (DataUtil.isEmpty(list) || list.size() <= 1) {
                this.showEmptyTimeLine();
                return;
            }
            this.clearTimeLineItems();
        }
        // The loading footer is removed before new items are added, so entries are never inserted
        // after it; a footer at index 0 is not removed here.
        if (this.adapter.indexOfRecycleItem(this.loadingItem) > 0) {
            this.adapter.removeDataItemNotify(this.loadingItem, true);
        }
        // Date grouping continues from the last adapter item's timeline date; when that item holds
        // no UserTimeLine (after a refresh it is a section), grouping starts from 0.
        final Object lastData = this.adapter.getItem(this.adapter.getItemCount() - 1).getData();
        long dateTime;
        if (lastData instanceof UserTimeLine) {
            dateTime = ((UserTimeLine) lastData).dateTime;
        } else {
            dateTime = 0L;
        }
        for (int i = 0; i < list.size(); ++i) {
            final UserTimeLine line = list.get(i);
            // Registration entries get no headers, but their date still becomes the reference for
            // the next entry.
            if (!"REGISTRY_TIME".equals(line.type)) {
                if (!DateUtil.isSameMonth(dateTime, line.dateTime)) {
                    // The second argument is true only while the reference date is 0, marking the
                    // first month header. Example: entries on 5 Mar, 5 Mar and 28 Feb give month
                    // header, date header, entry, entry, then month header, date header, entry,
                    // provided DateUtil reports 5 Mar and 28 Feb as different months and days.
                    addItemByOrder(new TimeLineMonthHeaderItem(line.dateTime, dateTime == 0L));
                }
                if (!DateUtil.isSameDay(dateTime, line.dateTime)) {
                    addItemByOrder(new TimeLineDateHeaderItem(line.dateTime));
                }
            }
            dateTime = line.dateTime;
            final String type = line.type;
            // A null type throws here, before the switch would throw on a null string anyway.
            Objects.requireNonNull(type);
            switch (type) {
                case "SHOW":
                    // Movie and comment entries keep their index in the view model's data list.
                    this.addItemByOrder(new TimeLineMovieItem(line, this.timeLineViewModel.indexOfData(line)));
                    break;
                case "SHOW_COMMENT":
                    this.addItemByOrder(new ProfileMovieTimeCommentItem(line, null, getActivity(), this.timeLineViewModel.indexOfData(line)));
                    break;
                // After the registration item is placed, the item just before it, if it is a
                // timeline item beyond index 1, gets a bottom margin.
                case "REGISTRY_TIME": {
                    this.addItemByOrder(new TimeLineRegistryTimeItem(line.dateTime));
                    final int index = this.adapter.indexOfItem(TimeLineRegistryTimeItem.class);
                    if (index > 1 && this.adapter.getItem(index - 1) instanceof TimeLineBaseItem) {
                        ((TimeLineBaseItem) this.adapter.getItem(index - 1)).setBottomMarginEnabled(true);
                    }
                    break;
                }
                // Unknown types add no entry, though they may already have added month or date
                // headers.
                default:
                    break;
            }
        }
    }

    private void refreshTimeLine() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "878642852")) {
            ipChange.ipc$dispatch("878642852", new Object[]{this});
            return;
        }
        // Logged out: the cached timeline is dropped and the empty placeholder is shown with no
        // request.
        if (!LoginHelper.isLoggedIn()) {
            this.timeLineViewModel.invalidateCache();
            this.showEmptyTimeLine();
            return;
        }
        // Success rebuilds the timeline through onTimeLineRefreshed; failure is ignored, so the
        // previous items stay on screen.
        this.timeLineViewModel.refresh((list, hasMore) -> onTimeLineRefreshed(list, hasMore), ProfileFragment::onTimeLineRefreshFailed);
    }

    private static Unit onTimeLineRefreshFailed(final String error) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "483631815")) {
            return (Unit) ipChange.ipc$dispatch("483631815", new Object[]{error});
        }
        return Unit.INSTANCE;
    }

    private void removeTimeLineItem(final RecyclerDataItem recyclerDataItem) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1292069186")) {
            ipChange.ipc$dispatch("-1292069186", new Object[]{this, recyclerDataItem});
            return;
        }
        // Only items past index 0 that hold timeline data are removed; others are ignored.
        if ((this.adapter.indexOfRecycleItem(recyclerDataItem) < 1) || !(recyclerDataItem.getData() instanceof UserTimeLine)) {
            return;
        }
        // The entry is removed from the view model's list, and the whole timeline is rebuilt from
        // it with refresh true; if one or no entries remain, the empty placeholder appears.
        this.timeLineViewModel.getDataList().remove(recyclerDataItem.getData());
        this.parseDataList(this.timeLineViewModel.getDataList(), true);
    }

    private void scrollToTimeLine() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-303133567")) {
            ipChange.ipc$dispatch("-303133567", new Object[]{this});
            return;
        }
        // With the header past index 1, the item before it is aligned to the top edge so the
        // header appears right below it, and the stored percent becomes fully opaque. Otherwise
        // the list goes to the top and the percent is reset.
        final int indexOfItem = this.adapter.indexOfItem(ProfileMovieTimeHeaderItem.class);
        if (indexOfItem > 1) {
            this.recyclerView.scrollToPosition(indexOfItem - 1);
            ((LinearLayoutManager) this.recyclerView.getLayoutManager()).scrollToPositionWithOffset(indexOfItem - 1, 0);
            this.currentTitleBarColorPercent = 1.0f;
            return;
        }
        this.recyclerView.scrollToPosition(0);
        this.currentTitleBarColorPercent = 0.0f;
    }

    private void syncTitleBar(final float percent) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-48592372")) {
            ipChange.ipc$dispatch("-48592372", new Object[] { this, percent });
            return;
        }
        // Does nothing until the adapter and a header item exist; the header's alpha and the
        // toolbar's are set from the same percent.
        if (this.adapter != null && this.adapter.indexOfItem(ProfileHeaderItem.class) >= 0) {
            final ProfileHeaderItem mProfileHeaderItem = (ProfileHeaderItem) this.adapter.getItem(this.adapter.indexOfItem(ProfileHeaderItem.class));
            this.mProfileHeaderItem = mProfileHeaderItem;
            mProfileHeaderItem.setToolbarAlpha(percent);
            if (this.mTitleBar != null) {
                // The header's theme state is passed along, so the toolbar can adapt its style to
                // the themed header.
                UiUtils.updateFragmentToolBarAlpha(this, this.mToolbar, percent, mProfileHeaderItem.isThemeEnabled());
            }
        }
    }

    private void updateUserProfile(final UserProfile userProfile) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "888398517")) {
            ipChange.ipc$dispatch("888398517", new Object[]{this, userProfile});
            return;
        }
        // A null profile (from onFail) still rebuilds the sections from the cache, while the
        // sale-goods tip and the new-user check are skipped.
        this.setupTypeList();
        this.provider.updateUserProfile(userProfile);
        this.adapter.notifyDataSetChanged();
        this.judgeShowSaleGoodsTip(userProfile);
        // The new-user check is one-shot: the flag is cleared before onUserProfileReturn, and only
        // when a profile actually arrived.
        if (!NewUser88Helper.needCheckNewUser()) {
            return;
        }
        if (userProfile == null) {
            return;
        }
        NewUser88Helper.setNeedCheckNewUser(false);
        this.onUserProfileReturn(userProfile);
    }

    private void addNoMessageDecorationIfNeeded() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "544588131")) {
            ipChange.ipc$dispatch("544588131", new Object[]{this});
            return;
        }
        // Removing first makes the call idempotent, because setupTypeList calls it on every
        // rebuild.
        this.recyclerView.removeItemDecoration(this.noMessageDecoration);
        this.recyclerView.addItemDecoration(this.noMessageDecoration);
    }

    /**
     * Inserts the item before the first item with a higher order, or appends it.
     * Returns the insert position, or -1 when appended.
     */
    protected int addItemByOrder(final PositionAwareDataItem profileBaseOrderItem) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1912170436")) {
            return (Integer) ipChange.ipc$dispatch("-1912170436", new Object[] { this, profileBaseOrderItem });
        }
        final int order = profileBaseOrderItem.getItemPosition();
        final int itemCount = this.adapter.getItemCount();
        int position = -1;
        for (int i = 0; i < itemCount; i++) {
            final RecyclerDataItem item = this.adapter.getItem(i);
            // Only position-aware items are compared, and only a strictly higher order stops the
            // scan. Example: with orders 1, 3, 5 at indices 0 to 2, an item of order 4 goes to
            // index 2, and one of order 5 is appended after the existing 5.
            if (item instanceof PositionAwareDataItem && ((PositionAwareDataItem) item).getItemPosition() > order) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            this.adapter.appendItem(profileBaseOrderItem, true);
        } else {
            this.adapter.insertItem(position, profileBaseOrderItem, true);
        }
        return position;
    }

    public void cleanBadgeData() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-567407386")) {
            ipChange.ipc$dispatch("-567407386", new Object[]{this});
            return;
        }
        final BadgeManager instance = BadgeManager.getInstance(this.getBaseActivity());
        final WidgetInfo widgetInfoByWidgetId = instance.getWidgetInfoByWidgetId("TBMOVIE_TAB_MSG");
        // Acknowledges only when the message widget exists and has a positive count; the transfer
        // is set just before ackAll so the acknowledgement goes through AckMtopTransfer.
        if (widgetInfoByWidgetId != null && widgetInfoByWidgetId.getMsgCount() > 0) {
            instance.setBadgeDataTransfer(new AckMtopTransfer());
            instance.ackAll("TBMOVIE_TAB_MSG");
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1924145020")) {
            ipChange.ipc$dispatch("1924145020", new Object[]{this, requestCode, resultCode, intent});
            return;
        }
        // Only a successful nickname edit is handled; other requests, cancelled results and a null
        // intent return.
        if (requestCode != UserProfileActivity.REQUEST_MODIFY_NICKNAME_NUM || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (intent == null) {
            return;
        }
        final String stringExtra = intent.getStringExtra(UserProfileActivity.NICK_NAME);
        // An empty nickname leaves the stored nick and the list unchanged.
        if (!TextUtils.isEmpty(stringExtra)) {
            UserProfileWrapper.getInstance().updateUserNick(stringExtra);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1704016573")) {
            ipChange.ipc$dispatch("-1704016573", new Object[]{this, configuration});
            return;
        }
        super.onConfigurationChanged(configuration);
        // The benefit item is replaced by a fresh instance at the same index, so its views are
        // rebuilt for the new configuration; an item at index 0 or an absent one is not replaced.
        final int indexOfItem = this.adapter.indexOfItem(MyBenefitItem.class);
        if (indexOfItem > 0) {
            this.adapter.removeDataItemNotify(this.adapter.getItem(indexOfItem), true);
            this.adapter.insertItem(indexOfItem, new MyBenefitItem(this.provider, this.lastBannerInfo, this.getYoukuAdBanner(), this.youkuBenifitListener), true);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1399791941")) {
            ipChange.ipc$dispatch("1399791941", new Object[]{this, bundle});
            return;
        }
        // Immersion is switched on before super.onCreate, so it is set before the base fragment
        // finishes its own creation.
        ImmersionStatusBar.setImmersionEnabled(this, true);
        super.onCreate(bundle);
        this.setUTPageEnable(true);
        this.setUTPageName("Page_MVProfileRootView");
        // The provider and adapter are created here rather than in initViewContent, so they
        // survive view recreation.
        this.provider = new ProfileItemProvider(this.getBaseActivity(), this);
        this.adapter = new CustomRecyclerAdapter(this.getActivity());
        FavoriteManager.getInstance().registerDefault(this);
        final IntentFilter intentFilter = new IntentFilter("KEY_ACTION_UPDATE_MYCOMMENT");
        // Comment edits, city changes, EventBus events and favourite changes are all registered
        // here; onDestroyView removes each of them.
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.updateCommentBroadcastReceiver, intentFilter);
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.cityChangeBroadcastReceiver, new IntentFilter("ACTION_CITY_CHANGED"));
        EventBus.getDefault().register(this);
        // The nickname tip is decided before any view exists, so the header item is created with
        // the right flag.
        this.calculateNewTip();
        this.initViewModel();
    }

    @Override
    public void onDestroyView() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-566179616")) {
            ipChange.ipc$dispatch("-566179616", new Object[]{this});
            return;
        }
        // Registrations are removed before super.onDestroyView, while the fragment still has its
        // context.
        LoginHelper.unregisterReceiver2(this.loginReceiver);
        UserProfileWrapper.getInstance().removeProfileListener(this.profileListener);
        EventBus.getDefault().unregister(this);
        FavoriteManager.getInstance().unRegisterDefault(this);
        LocalBroadcastManager.getInstance(this.getContext()).unregisterReceiver(this.updateCommentBroadcastReceiver);
        LocalBroadcastManager.getInstance(this.getContext()).unregisterReceiver(this.cityChangeBroadcastReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDoubleClick() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-462371992")) {
            ipChange.ipc$dispatch("-462371992", new Object[]{this});
            return;
        }
        this.scrollToTop();
    }

    public void onEventMainThread(final NewUserNotify notify) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-216139887")) {
            ipChange.ipc$dispatch("-216139887", new Object[]{this, notify});
            return;
        }
        // A new-user notification only redraws the rows; it does not rebuild the sections.
        this.adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(final MemberChangeResultVO memberChangeResultVO) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1868715610")) {
            ipChange.ipc$dispatch("-1868715610", new Object[]{this, memberChangeResultVO});
            return;
        }
        // A member change result can switch the nickname tip on, so the tip is recalculated, the
        // title bar resynced at its current percent, and the list redrawn.
        this.calculateNewTip();
        this.syncTitleBar(this.currentTitleBarColorPercent);
        this.adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(final UnCommentDeleteEvent unCommentDeleteEvent) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-560568767")) {
            ipChange.ipc$dispatch("-560568767", new Object[]{this, unCommentDeleteEvent});
            return;
        }
        final ShowMo show = unCommentDeleteEvent.show;
        RecyclerDataItem recyclerDataItem;
        // A show with its own user comment is matched against comment entries by comment id;
        // otherwise against movie entries by show id.
        if (show.userComment != null) {
            recyclerDataItem = this.findTimeLineItem(show.userComment.id, ProfileMovieTimeCommentItem.class);
        } else {
            recyclerDataItem = this.findTimeLineItem(show.id, TimeLineMovieItem.class);
        }
        if (recyclerDataItem == null) {
            return;
        }
        this.removeTimeLineItem(recyclerDataItem);
    }

    public void onEventMainThread(final TabChangeEvent tabChangeEvent) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1963165138")) {
            ipChange.ipc$dispatch("1963165138", new Object[]{this, tabChangeEvent});
            return;
        }
        if (tabChangeEvent == null) {
            return;
        }
        final TabInfo3 newTab = tabChangeEvent.toTab;
        // Refreshes only on entering the profile tab from a different tab; reselecting it or
        // missing tab info does nothing.
        if (newTab != null && tabChangeEvent.fromTab != null
                && "profile".equals(newTab.tabId) && !"profile".equals(tabChangeEvent.fromTab.tabId)) {
            this.refreshTimeLine();
        }
    }

    @Override
    public void onFavoriteChange(final String showId, final boolean favorite, final Integer count, final int type) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "980322327")) {
            ipChange.ipc$dispatch("980322327", new Object[]{this, showId, favorite, count, type});
            return;
        }
        final RecyclerDataItem item = this.findTimeLineItem(showId, TimeLineMovieItem.class);
        if (item == null) {
            return;
        }
        final ShowMo showVo = ((UserTimeLine) ((TimeLineMovieItem) item).getData()).showVo;
        // Only an unfavourite of the matching show removes the entry; favouriting or a mismatched
        // id leaves it.
        if (showVo != null && showVo.id.equals(showId) && !favorite) {
            this.removeTimeLineItem(item);
        }
    }

    @Override
    public void onHiddenChanged(final boolean isHidden) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-25081121")) {
            ipChange.ipc$dispatch("-25081121", new Object[]{this, isHidden});
            return;
        }
        // The benefit item's divider flag follows the hidden state.
        if (this.adapter.indexOfItem(MyBenefitItem.class) >= 0) {
            ((MyBenefitItem) this.adapter.getItem(this.adapter.indexOfItem(MyBenefitItem.class))).setHasDivider(isHidden);
        }
        super.onHiddenChanged(isHidden);
        // Showing the tab while logged in refetches the profile and member info; results arrive
        // through the profile listener.
        if (!isHidden && LoginHelper.isLoggedIn()) {
            UserProfileWrapper.getInstance().getUserProfile(null);
            UserProfileWrapper.getInstance().fetchMemberInfo();
        }
        // Hiding the tab drops a pending nickname tip, so it does not reappear on return.
        if (isHidden && LoginHelper.isLoggedIn() && this.isShowNickTip) {
            this.isShowNickTip = false;
            this.adapter.notifyDataSetChanged();
        }
        // On showing, the title bar gets the stored percent back and the banners and services are
        // queried again.
        if (!isHidden) {
            this.syncTitleBar(this.currentTitleBarColorPercent);
            this.presenter.queryBanners();
            this.presenter.queryServices();
        }
    }

    @Override
    public void onPageSelect(final Bundle bundle) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-177554828")) {
            ipChange.ipc$dispatch("-177554828", new Object[]{this, bundle});
            return;
        }
        if (bundle == null) {
            return;
        }
        final LoginExtServiceImpl loginExtService = new LoginExtServiceImpl();
        // With an invalid session the login dialog handles the bundle through
        // handlePageSelectResult; with a valid one, only the scroll_to_timeline flag is acted on.
        if (!loginExtService.checkSessionValid()) {
            loginExtService.preLoginWithDialog(this.getActivity(), status -> handlePageSelectResult(bundle, status));
        } else if (bundle.getBoolean("scroll_to_timeline", false)) {
            this.scrollToTimeLine();
        }
    }

    @Override
    public void onPause() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-365112119")) {
            ipChange.ipc$dispatch("-365112119", new Object[]{this});
            return;
        }
        super.onPause();
        // The header item's bound holder may hold a nickname tip popup; it is dismissed so it does
        // not stay over the next screen.
        final RecyclerDataItem mProfileHeaderItem = this.mProfileHeaderItem;
        if (mProfileHeaderItem != null && mProfileHeaderItem.getBoundHolder() != null && ((ProfileHeaderItem.ViewHolder) this.mProfileHeaderItem.getBoundHolder()).nicknameTipsPopWindow != null) {
            ((ProfileHeaderItem.ViewHolder) this.mProfileHeaderItem.getBoundHolder()).nicknameTipsPopWindow.dismiss();
        }
    }

    @Override
    public void onQueryMineBannerResponse(final List<BannerMo> returnValue) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1109861688")) {
            ipChange.ipc$dispatch("1109861688", new Object[]{this, returnValue});
            return;
        }
        // Two empty lists in a row are ignored; any other response replaces lastBannerInfo,
        // including a new empty list that removes the benefit section.
        if (DataUtil.isEmpty(this.lastBannerInfo) && DataUtil.isEmpty(returnValue)) {
            return;
        }
        this.lastBannerInfo = returnValue;
        // The banner list is stored even when detached, so the next setupTypeList uses it.
        if (UiUtils.isBaseFragmentAlive(this)) {
            this.setupTypeList();
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onQueryMineServiceResponse(final List<BannerMo> returnValue) {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1203922927")) {
            ipChange.ipc$dispatch("-1203922927", new Object[]{this, returnValue});
            return;
        }
        // A null service list is ignored; an empty one is still passed to the provider.
        if (returnValue == null) {
            return;
        }
        // The list is wrapped in a QueryAdvertiseInfo because that is the form the provider
        // accepts.
        final QueryAdvertiseInfo queryAdvertiseInfo = new QueryAdvertiseInfo();
        queryAdvertiseInfo.returnValue = returnValue;
        this.provider.updateAdvertiseInfo(queryAdvertiseInfo);
        if (UiUtils.isBaseFragmentAlive(this)) {
            this.setupTypeList();
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshClick() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-6346082")) {
            // After the guard this method has no body, so a refresh click from the base fragment
            // causes no reload here.
            ipChange.ipc$dispatch("-6346082", new Object[]{this});
        }
    }

    @Override
    public void onResume() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1080754594")) {
            ipChange.ipc$dispatch("-1080754594", new Object[]{this});
            return;
        }
        super.onResume();
        // Each resume requeries banners, services and the ad banner with type "2", then refreshes
        // the timeline.
        this.presenter.queryBanners();
        this.presenter.queryServices();
        this.youkuAdViewModel.getYoukuAdvertise("2");
        this.refreshTimeLine();
    }

    @Override
    public void onStart() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-322007331")) {
            ipChange.ipc$dispatch("-322007331", new Object[]{this});
            return;
        }
        super.onStart();
        // On start, a visible fragment with a logged-in user refetches the profile and member
        // info, as onHiddenChanged does when shown.
        if (!this.isHidden() && LoginHelper.isLoggedIn()) {
            UserProfileWrapper.getInstance().getUserProfile(null);
            UserProfileWrapper.getInstance().fetchMemberInfo();
        }
    }

    @Override
    public void scrollToTop() {
        final IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "18450643")) {
            ipChange.ipc$dispatch("18450643", new Object[]{this});
            return;
        }
        this.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Field initializers run before onCreate, so the listener exists when initViewContent builds
     * the loading item.
     */
    private View.OnClickListener loadMoreListener = this::onLoadMoreClick;
    /**
     * Last title bar alpha from 0 to 1, reused when the tab is shown again or the member state
     * changes.
     */
    private float currentTitleBarColorPercent = 0.0f;

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to 1 and is handled as a logout; 0 means login, and any
            // value other than 0 to 3 is ignored.
            int loginResult = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
            if (loginResult != 3 && loginResult != 2 && loginResult != 1) {
                if (loginResult == 0) {
                    handleUserLogin();
                }
            } else {
                handleUserLogout(loginResult);
            }
        }
    };

    private MtopResultSimpleListener profileListener = new MtopResultSimpleListener<UserProfile>() {

        @Override
        public void onFail(int errorCode, int errorType, String msg) {
            // A failed fetch still calls updateUserProfile, so the sections are rebuilt from
            // whatever is cached.
            updateUserProfile(null);
        }

        @Override
        public void onSuccess(UserProfile profile) {
            updateUserProfile(profile);
        }
    };

    private RecyclerView.ItemDecoration noMessageDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Only the timeline header row gets an offset: -40dp at the bottom, pulling the next
            // row up, when the cached profile has no release notifications, or 5dp of spacing
            // otherwise.
            if (parent.getChildAdapterPosition(view) == adapter.indexOfItem(ProfileMovieTimeHeaderItem.class)) {
                if (DataUtil.isEmpty(UserProfileWrapper.getInstance().getCachedProfile().releaseNotifyList)) {
                    outRect.bottom = DisplayUtil.dpToPxInt(-40.0F);
                } else {
                    outRect.bottom = DisplayUtil.dpToPxInt(5.0F);
                }
            }
        }
    };

    private YoukuBenefitView.Listener youkuBenifitListener = new YoukuBenefitView.Listener() {
        @Override
        public void onCountdownTimeout(@NotNull YoukuAdMo.YoukuAdvertiseItem item) {
            // Clearing the value fires onYoukuAdLoaded with no ad, so the benefit item drops the
            // expired ad banner.
            youkuAdViewModel.getYoukuAdLiveData().setValue(null);
        }

        @Override
        public void onViewClick(@NotNull View view, @NotNull YoukuAdMo.YoukuAdvertiseItem item) {
            ClickCat clickCat = ClickCatFactory.create(DogCat.INSTANCE, "YoukuBannerClick", "task.task");
            clickCat.property("YoukuGiftType", item.code);
            clickCat.property("sqm", SqmKeeper.getInstance().getSqm());
            clickCat.send();
            // The ad popup window is created on the first click and reused; it is shown only while
            // the fragment is attached to an activity.
            if (youkuAdPopupWindow == null) {
                youkuAdPopupWindow = new YoukuAdPopupWindow(getContext());
            }

            if (getActivity() != null) {
                youkuAdPopupWindow.showUrl(getActivity(), item.youkuUrl);
            }

        }
    };

    private BroadcastReceiver updateCommentBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Action 0 removes the matching comment entry; action 2 updates it in place; any other
            // action, a missing comment or an entry not on screen does nothing.
            if ("KEY_ACTION_UPDATE_MYCOMMENT".equals(intent.getAction())) {
                ShowComment comment = (ShowComment) intent.getSerializableExtra("KEY_COMMENT_MO");
                if (comment == null) {
                    return;
                }
                RecyclerDataItem commentItem = findTimeLineItem(comment.id, ProfileMovieTimeCommentItem.class);
                if (commentItem == null) {
                    return;
                }
                int commentAction = intent.getIntExtra("KEY_COMMENT_MO_ACTION", -1);
                if (commentAction == 0) {
                    removeTimeLineItem(commentItem);
                }
                if (commentAction == 2) {
                    // The edited comment takes over the old comment's show before replacing it, so
                    // the entry keeps its film data; the view model is updated too, so a later
                    // rebuild shows the edit.
                    final UserTimeLine timeLine = ((ProfileMovieTimeCommentItem) commentItem).getData();
                    comment.show = timeLine.commentVo.show;
                    timeLine.commentVo = comment;
                    timeLineViewModel.updateData(timeLine);
                    commentItem.refreshItem();
                }
            }
        }
    };
    protected BroadcastReceiver cityChangeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_CITY_CHANGED".equals(intent.getAction())) {
                // A city change only marks the timeline for a forced refresh; nothing reloads
                // until the view model next fetches.
                timeLineViewModel.setForceRefresh(true);
            }
        }
    };
}
