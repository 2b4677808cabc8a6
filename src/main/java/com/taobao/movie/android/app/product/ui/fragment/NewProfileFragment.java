/*
 * Builds and drives the profile tab: it finds its views, wires each entry's clicks, and routes
 * most entries through LoginHelper.login with a per-entry callback object, so the user logs in
 * before going on. A NewProfilePresenter is created in onCreate and attached to this fragment. The
 * screen is refreshed by user-change and profile-update overrides that swap the logged-in and
 * logged-out containers and fill in the avatar, name and coupon badge. A re-sync is requested on
 * every resume and on every login broadcast. Listeners registered in initViewContent are
 * unregistered in onDestroyView. newUser88Check and onUserProfileReturn run a new-user gift flow
 * from a cached or freshly requested profile.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.product.mvp.presenter.NewProfilePresenter;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.common.widget.NewUserPopupItem;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import unnamed.HelpUrlProvider;
import unnamed.LoginHelper;
import unnamed.NewUserGiftEvent;
import unnamed.NewUserGiftHelper;
import unnamed.PageRouter;
import unnamed.ProfileCouponsCallback;
import unnamed.ProfileDialogDismissListener;
import unnamed.ProfileDoneFilmCallback;
import unnamed.ProfileMessageCenterClickListener;
import unnamed.ProfileBadgeStyleDelegate;
import unnamed.ProfileSettingsClickListener;
import unnamed.ProfileTicketsCallback;
import unnamed.ProfileTabSelectCallback;
import unnamed.ProfileTabSelectCallbackAlt;
import unnamed.ProfileWantedCallback;
import unnamed.UserProfileListener;
import unnamed.ProfileStartRunnable;
import unnamed.UserChangeListener;
import unnamed.MessageManager;
import unnamed.BadgeUtils;
import unnamed.FlagHolder;
import unnamed.UserInfo2;
import unnamed.AvatarUrls;
import unnamed.EventBus2;

public class NewProfileFragment extends StateManagerFragment implements View.OnClickListener, UserChangeListener {

    private static final String TAG = NewProfileFragment.class.getSimpleName();
    /**
     * One receiver per fragment instance, so each register in initViewContent pairs with the
     * unregister in onDestroyView.
     */
    private BroadcastReceiver loginReceiver = new LoginStatusReceiver(this);
    /**
     * Public so LoginStatusReceiver can reach it. It stays null until onCreate runs.
     */
    public NewProfilePresenter newProfilePresenter;

    private ViewGroup loginContainerView;
    private ViewGroup notLoginContainerView;

    private View myHeaderView;

    private View doneFilm;
    private View wantFilm;
    private View myTicketsView;
    private View myCouponsView;
    private View myHelp;
    private View settingsView;
    private MIconfontTextView newuser;
    private MTitleBar mTitleBar;

    private SimpleDraweeView circularImageView;
    private TextView userNameView;
    private Button goLoginBtn;

    private CouponBadgeView couponBadgeView;

    boolean flag1;
    boolean flag2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        // The presenter must exist before initViewContent, because setupDerivative calls
        // loadDerivativeConfig on it.
        initPresentor();
    }

    private void initPresentor() {
        newProfilePresenter = new NewProfilePresenter();
        newProfilePresenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_profile_main;
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        myHeaderView = rootView.findViewById(R.id.my_header);
        myHeaderView.setOnClickListener(this);

        newuser = (MIconfontTextView) rootView.findViewById(R.id.iconf_newuser_tip);
        // This must follow the lookup of newuser, because showUser88Tip sets its visibility and
        // text.
        showUser88Tip();

        loginContainerView = (ViewGroup) rootView.findViewById(R.id.login_container);
        notLoginContainerView = (ViewGroup) rootView.findViewById(R.id.not_login_container);
        myTicketsView = rootView.findViewById(R.id.my_tickets);
        myTicketsView.setOnClickListener(this);
        myCouponsView = rootView.findViewById(R.id.my_coupons);
        myCouponsView.setOnClickListener(this);
        doneFilm = rootView.findViewById(R.id.done_film);
        doneFilm.setOnClickListener(this);
        wantFilm = rootView.findViewById(R.id.wanted_film);
        wantFilm.setOnClickListener(this);
        myHelp = rootView.findViewById(R.id.my_help);
        myHelp.setOnClickListener(this);
        settingsView = rootView.findViewById(R.id.settings);
        settingsView.setOnClickListener(this);
        circularImageView = (SimpleDraweeView) rootView.findViewById(R.id.user_headicon_cover);
        userNameView = (TextView) rootView.findViewById(R.id.username);
        goLoginBtn = (Button) rootView.findViewById(R.id.btn_go_login);
        goLoginBtn.setClickable(false);

        setupBadgeViews(rootView);

        setupDerivative(rootView);

        // The receiver is registered before the refresh is requested, so any login broadcast that
        // follows the refresh reaches this fragment.
        LoginHelper.registerReceiver(loginReceiver);
        LoginHelper.getInstance();
        LoginHelper.refresh(false, null);

        // After registration, NewUserGiftEvent deliveries reach onEventMainThread until
        // onDestroyView unregisters.
        EventBus2.getDefault().register(this);
    }

    /**
     * Re-evaluates the gift tip each time a NewUserGiftEvent is delivered, so it tracks the
     * current gift state.
     */
    public void onEventMainThread(NewUserGiftEvent event) {
        showUser88Tip();
    }

    /**
     * The tip shows only when the gift should be shown and its action URL is non-empty. Otherwise
     * it is set to GONE, so it takes no layout space.
     */
    private void showUser88Tip() {
        if (NewUserGiftHelper.shouldShowGift() && !TextUtils.isEmpty(NewUserGiftHelper.getActionUrl())) {
            newuser.setVisibility(View.VISIBLE);
            newuser.setText(Html.fromHtml(NewUserPopupItem.getNewUserValueProfile()));
        } else {
            newuser.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only on a null user: it clears the name, resets the avatar, and drops the stored icon
     * tag. For a non-null user it leaves the views as updateUserProfileUI set them.
     */
    public void updateLoginInfoUI(UserInfo2 userInfo2) {
        if (userInfo2 == null) {
            userNameView.setText("");
            circularImageView.getHierarchy().b();
            circularImageView.reset();
            circularImageView.setTag(null);
        }
    }

    /**
     * Binds each badge to its key. The ticket and watched-film badges get fixed labels. The coupon
     * badge is kept in a field because updateUserProfileUI later writes its count text.
     */
    private void setupBadgeViews(View rootView) {
        if (rootView == null || rootView.getContext() == null) {
            return;
        }
        ComboBadgeView badgeView = (ComboBadgeView) rootView.findViewById(R.id.badge_item_ticket);
        badgeView.setText(R.string.unpaid_orders);
        BadgeUtils.bindWidget(badgeView, "TBMOVIE_TAB_TICKETS");

        couponBadgeView = (CouponBadgeView) rootView.findViewById(R.id.badge_item_coupons);
        BadgeUtils.bindWidget(couponBadgeView, "TBMOVIE_TAB_COUPONS");

        badgeView = (ComboBadgeView) rootView.findViewById(R.id.badge_item_done_film);
        badgeView.setText(R.string.waiting_comments);
        BadgeUtils.bindWidget(badgeView, "TBMOVIE_TAB_DONE_FILM");

        BadgeView settingBadgeView = (BadgeView) rootView.findViewById(R.id.badge_item_settings);
        // The style delegate is applied before binding, so the settings badge is styled from its
        // first update.
        BadgeUtils.applyStyleDelegate(settingBadgeView);
        BadgeUtils.bindWidget(settingBadgeView, "TBMOVIE_TAB_SETTINGS");
    }

    /**
     * The derivatives entry shows only when a config with a non-null url exists; otherwise it is
     * hidden. An empty description or title leaves the layout's default text in place.
     */
    private void setupDerivative(View rootView) {
        if (rootView == null || rootView.getContext() == null) {
            return;
        }

        NewProfilePresenter.DerivativeConfig config = newProfilePresenter.loadDerivativeConfig();
        View derivativeView = rootView.findViewById(R.id.derivatives);
        if (config == null || config.url == null) {
            derivativeView.setVisibility(View.GONE);
            return;
        }

        TextView descriptionView = (TextView) rootView.findViewById(R.id.des_derivative);
        TextView titleView = (TextView) rootView.findViewById(R.id.title_derivative);

        if (!StringUtils.isEmpty(config.description)) {
            descriptionView.setText(config.description);
        }
        if (!StringUtils.isEmpty(config.title)) {
            titleView.setText(config.title);
        }

        // The click listener is attached only in the visible case, so a hidden entry never reaches
        // the derivatives branch of onClick.
        derivativeView.setOnClickListener(this);
        derivativeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Syncing on every resume picks up login changes made while the fragment was in the
        // background.
        newProfilePresenter.syncLoginUser();
    }

    @Override
    public void onUserChanged(UserInfo2 userInfo) {
        if (userInfo == null) {
            loginContainerView.setVisibility(View.INVISIBLE);
            notLoginContainerView.setVisibility(View.VISIBLE);
            updateUserProfileUI(null);
        } else {
            loginContainerView.setVisibility(View.VISIBLE);
            notLoginContainerView.setVisibility(View.INVISIBLE);
        }
        updateLoginInfoUI(userInfo);
        newuser.setVisibility(View.GONE);
    }

    @Override
    public void updateUserProfileUI(UserProfile userProfile) {
        if (userProfile == null) {
            couponBadgeView.setText(null);
        } else {
            if (userProfile.usableVoucherCount > 0) {
                couponBadgeView.setText(getString(R.string.canused_coupon_num,
                        userProfile.usableVoucherCount));
            } else {
                couponBadgeView.setText(null);
            }

            if (!TextUtils.isEmpty(userProfile.userIcon)) {
                circularImageView.setUrl(userProfile.userIcon);
                circularImageView.setTag(userProfile.userIcon);
            } else {
                circularImageView.setUrl(AvatarUrls.getAvatarUrl(LoginHelper.getInstance().getUserInfo().avatar));
            }
            if (!TextUtils.isEmpty(userProfile.userNick)) {
                userNameView.setText(userProfile.userNick);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.my_tickets) {
            LoginHelper.getInstance();
            LoginHelper.login(getActivity(), new ProfileTicketsCallback(this));
        } else if (view.getId() == R.id.my_coupons) {
            LoginHelper.getInstance();
            LoginHelper.login(getActivity(), new ProfileCouponsCallback(this));
        } else if (view.getId() == R.id.my_help) {
            // Falls back to DEFAULT_HELP_URL when the provider returns null or empty.
            String helpUrl = HelpUrlProvider.getHelpUrl();
            if (TextUtils.isEmpty(helpUrl)) {
                helpUrl = DEFAULT_HELP_URL;
            }
            // The Chinese text is the page title, "Help Center".
            PageRouter.openWebPage(getActivity(), helpUrl, "帮助中心", true);
        } else if (view.getId() == R.id.settings) {
            PageRouter.openPage(this, "settings", null);
        } else if (view.getId() == R.id.btn_go_login) {
            LoginHelper.getInstance();
            LoginHelper.login(getActivity(), new ProfileTabSelectCallback(this));
        } else if (view.getId() == R.id.my_header) {
            // Logged before the login check, so every tap on the header is recorded whatever the
            // login state.
            onUTButtonClick("profile_fragment_myheader_click");

            if (LoginHelper.getInstance().isLogin()) {
                PageRouter.openPage(this, "myprofile", null);
            } else {
                LoginHelper.getInstance();
                LoginHelper.login(getActivity(), new ProfileTabSelectCallbackAlt(this));
            }
        } else if (view.getId() == R.id.done_film) {
            LoginHelper.getInstance();
            LoginHelper.login(getActivity(), new ProfileDoneFilmCallback(this));
        } else if (view.getId() == R.id.wanted_film) {
            LoginHelper.getInstance();
            LoginHelper.login(getActivity(), new ProfileWantedCallback(this));
        } else if (view.getId() == R.id.derivatives) {
            // The config is reloaded on each click and its url is checked again before anything
            // opens.
            NewProfilePresenter.DerivativeConfig config = newProfilePresenter.loadDerivativeConfig();
            if (config != null && config.url != null) {
                PageRouter.openUrl(getActivity(), config.url);
            }
        }
    }

    /**
     * Used only when HelpUrlProvider yields an empty URL.
     */
    public final static String DEFAULT_HELP_URL = "http://help.example/market/dianying/help-detail.php";

    /**
     * Disables FlagHolder and shows a progress dialog. A cached profile is handled synchronously
     * through onUserProfileReturn. Otherwise a profile request is made with a UserProfileListener
     * that holds this fragment.
     */
    public final void newUser88Check() {
        FlagHolder.setEnabled(false);
        getBaseActivity().showProgressDialog("", true);
        UserProfile userProfile = UserProfileWrapper.getInstance().getCachedProfile();
        if (userProfile != null) {
            onUserProfileReturn(userProfile);
        } else {
            UserProfileWrapper.getInstance().requestProfile(new UserProfileListener(this));
        }
    }

    /**
     * Dismisses the progress dialog first, whatever the profile, so a null profile or an empty
     * action URL ends with only the dismissal. A new user with an action URL logs an event and
     * starts ProfileStartRunnable on the main looper. An existing user with an action URL gets an
     * alert explaining that this account or device has already bought tickets and cannot claim the
     * new-user red packet.
     */
    public final void onUserProfileReturn(UserProfile userProfile) {
        getBaseActivity().dismissProgressDialog();
        if (userProfile != null) {
            if (userProfile.isNewUser()) {
                if (!TextUtils.isEmpty(NewUserGiftHelper.getActionUrl())) {
                    onUTButtonClick("8.8_afterlogin_lottery_h5_show");
                    // The 500 ms delay is counted from when this call runs on the main thread's
                    // handler.
                    new Handler(Looper.getMainLooper()).postDelayed(new ProfileStartRunnable(this), 500L);
                }
            } else {
                if (!TextUtils.isEmpty(NewUserGiftHelper.getActionUrl())) {
                    onUTButtonClick("8.8_afterlogin_lottery_h5_show_no_verify");
                    getBaseActivity().alert("", "您的账号或者设备已经买过票啦，不能再领新人红包了哦~", "我知道了", new ProfileDialogDismissListener(this), null, null);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public MTitleBar getMTitleBar() {
        if (mTitleBar == null) {
            mTitleBar = new MTitleBar(getActivity());
            mTitleBar.setType(1);
            mTitleBar.setBackgroundColor(MTitleBar.COLOR_OVERLAY_BG);
            mTitleBar.setRightButtonText(getString(R.string.iconf_messages));
            mTitleBar.setRightButtonBackground(R.drawable.icon_bg_title_left_button_alpha_0);
            mTitleBar.setRightButtonVisable(0);
            mTitleBar.setRightButtonListener(new ProfileMessageCenterClickListener(this));

            BadgeView badgeView = mTitleBar.getRightBadgeView();
            // The style delegate is set before the first count, so the initial number is drawn
            // with it.
            badgeView.setStyleDelegate(new ProfileBadgeStyleDelegate(this));
            badgeView.setStyleAndMsgCount(BadgeView.STYLE_NUM, MessageManager.getInstance().getUnreadCount());
            BadgeUtils.bindWidget(badgeView, "TBMOVIE_TAB_MESSAGE");
            mTitleBar.setOnClickListener(new ProfileSettingsClickListener(this));
        }
        return mTitleBar;
    }

    @Override
    public void onDestroyView() {
        // The presenter is told the view is going away before the receiver and event bus are
        // unregistered. Those two calls mirror the registrations in initViewContent. super runs
        // last.
        newProfilePresenter.onVisibilityChanged(false);
        LoginHelper.unregisterReceiver(loginReceiver);
        EventBus2.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void sendRedPointTestData() {
    }
}
