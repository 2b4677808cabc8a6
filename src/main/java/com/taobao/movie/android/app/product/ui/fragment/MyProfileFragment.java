/*
 * Shows the user's movie profile screen: a header with avatar and nick, entries to tickets,
 * coupons, watched and wanted film lists, settings, and an optional derivative link driven by a
 * config-center string. initViewContent binds the views, registers two badge views with
 * BadgeManager, parses the derivative config and subscribes to a local unread-message broadcast
 * that updates the title bar badge; onDestroyView unsubscribes. Login state is cached in loginInfo
 * and reconciled on every onResume by checkCurrentUser, which calls onUserChanged only when login
 * status or user id differs, and that in turn swaps containers and refreshes the header. onClick
 * dispatches on view id to activities, an app launch, router navigation or login.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.activity.DoneListActivity;
import com.taobao.movie.android.app.oscar.ui.film.activity.WantedListActivity;
import com.taobao.movie.android.app.product.ui.activity.MyCouponsActivity;
import com.taobao.movie.android.app.product.ui.activity.MyTicketsActivity;
import com.taobao.movie.android.commonui.stateview.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.MovieAppId;
import com.taobao.movie.android.integration.utils.ConfigUtil;
import com.taobao.movie.android.sdk.infrastructure.MovieApplication;

import java.io.Serializable;

import unnamed.AdRouter;
import unnamed.BadgeUpdater;
import unnamed.EnvConfig;
import unnamed.LoginManager;
import unnamed.LoginUserInfo;
import unnamed.MyProfileBadgeStyle;
import unnamed.MyProfileEntryClickListener;
import unnamed.MyProfileLoginCallback;
import unnamed.MyProfileMessageCenterClickListener;
import unnamed.ProductTracker;
import unnamed.WidgetBadgeTransfer;

/**
 * 我的电影 fragment
 */
public class MyProfileFragment extends StateManagerFragment implements View.OnClickListener {
    /**
     * Used as the log tag for derivative config parse errors and settings launch failures.
     */
    public static final String TAG = MyProfileFragment.class.getSimpleName();
    public static int REQUEST_TICKET_DETAIL = 2;//跳转到电影票详情的请求码
    public static int REQUEST_BIND_PRESALE_CODE = 3;//绑定预售码请求
    /**
     * Created lazily by getMTitleBar, so it can still be null when an unread-count broadcast
     * arrives; the receiver checks for that.
     */
    MTitleBar mTitleBar;
    private View myHeaderView;//头部点击区域
    private View myTicketsView;//查看我的电影票按钮
    private View myCouponsView;
    private View settingsView;//设置按钮
    private SimpleDraweeView circularImageView;//用户头像
    private TextView userNameView;
    private ViewGroup loginContainerView;//登陆后显示
    private ViewGroup notLoginContainerView;//没有登录时显示
    private View doneFilm;
    private View wantFilm;

    private Button goLoginBtn;//点击去登陆控件
    /**
     * Null means logged out as last seen by this fragment; checkCurrentUser compares it with
     * LoginManager to detect logout or a switch of user.
     */
    private LoginUserInfo loginInfo;//当前登陆的用户信息
    /**
     * Set only by setupDerivative; if the config key is absent it keeps its current value, and
     * onClick re-checks it before navigating.
     */
    private DerivativeConfig config = null;

    /*
     *  消息数量据需要更新，通过[LocalBroadcastManager sendBroadcast]发广播
        广播action类型："BROADCAST_MESSAGE_LIST_UPDATE"
        广播对象key取值：KEY_UNREAD_MESSAGE_NUM
     */
    private BroadcastReceiver messageNumReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
            // A broadcast without the extra falls back to 0, which sets the badge count to zero
            // rather than leaving the old count.
            int unreadCount = intent.getIntExtra("KEY_UNREAD_MESSAGE_NUM", 0);
            if (mTitleBar != null) {
                mTitleBar.getRightBadgeView().setStyleAndMsgCount(BadgeView.STYLE_NUM, unreadCount);
            }
        }
    };

    private BroadcastReceiver loginBroadCastReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return R.layout.fragment_my_profile_main;
    }

    @Override
    public void initViewContent(View layoutView, Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        myHeaderView = layoutView.findViewById(R.id.my_header);
        myHeaderView.setOnClickListener(this);
        loginContainerView = (ViewGroup) layoutView.findViewById(R.id.login_container);
        notLoginContainerView = (ViewGroup) layoutView.findViewById(R.id.not_login_container);
        myTicketsView = layoutView.findViewById(R.id.my_tickets);
        myTicketsView.setOnClickListener(this);
        myCouponsView = layoutView.findViewById(R.id.my_coupons);
        myCouponsView.setOnClickListener(this);
        doneFilm = layoutView.findViewById(R.id.done_film);
        doneFilm.setOnClickListener(this);
        wantFilm = layoutView.findViewById(R.id.wanted_film);
        wantFilm.setOnClickListener(this);
        settingsView = layoutView.findViewById(R.id.settings);
        settingsView.setOnClickListener(this);
        setupBadgeViews(layoutView);
        setupDerivative(layoutView);
        circularImageView = (SimpleDraweeView) layoutView.findViewById(R.id.user_headicon_cover);
        userNameView = (TextView) layoutView.findViewById(R.id.username);
        goLoginBtn = (Button) layoutView.findViewById(R.id.btn_go_login);
        goLoginBtn.setClickable(false);
        updateLoginInfoUI();
        //订阅消息
        LocalBroadcastManager.getInstance(getBaseActivity()).registerReceiver(this.messageNumReceiver,
                new IntentFilter("BROADCAST_MESSAGE_LIST_UPDATE"));
    }

    /**
     * For a null user it clears the name and resets both the image hierarchy and the view, so the
     * previous user's avatar does not linger; otherwise the avatar URL is derived from the user id
     * via EnvConfig.
     */
    private void updateLoginInfoUI() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (loginInfo == null) {
            userNameView.setText("");
            circularImageView.getHierarchy().reset();
            circularImageView.reset();
        } else {
            userNameView.setText(loginInfo.nick);
            circularImageView.setUrl(EnvConfig.getAvatarUrl(loginInfo.userId));
        }
    }


    /**
     * 注册电影票和看过的角标
     */
    private void setupBadgeViews(View layoutView) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (layoutView == null || layoutView.getContext() == null) {
            return;
        }
        ComboBadgeView badgeTicket = (ComboBadgeView) layoutView.findViewById(R.id.badge_item_ticket);
        badgeTicket.setWidgetId("TBMOVIE_TAB_TICKETS");
        badgeTicket.setText(R.string.unpaid_orders);
        BadgeManager.getInstance(layoutView.getContext()).registerBadgeView(badgeTicket);
        ComboBadgeView badgeDoneFilm = (ComboBadgeView) layoutView.findViewById(R.id.badge_item_done_film);
        badgeDoneFilm.setWidgetId("TBMOVIE_TAB_DONE_FILM");
        badgeDoneFilm.setText(R.string.waiting_comments);
        BadgeManager.getInstance(layoutView.getContext()).registerBadgeView(badgeDoneFilm);
    }

    private void setupDerivative(View layoutView) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (layoutView == null || layoutView.getContext() == null) {
            return;
        }
        // A null string returns early, leaving the derivative entry with the visibility set in the
        // layout and config unchanged.
        String configString = ConfigUtil.getConfigCenterString("derivativeURLConfig");
        if (configString == null)
            return;
        try {
            // A parse failure logs the raw string and nulls config, which then hides the entry
            // below.
            config = JSON.parseObject(configString, DerivativeConfig.class);
        } catch (Exception e) {
            LogCatLog.e(TAG, "config error: " + configString);
            config = null;
        }
        View derivativeLayout = layoutView.findViewById(R.id.derivatives);
        // The entry is shown only when url is present; title and description replace the layout's
        // text only when non-empty, so a config whose title is "" keeps the layout's default
        // title.
        if (config != null && config.url != null) {
            TextView desDerivative = (TextView) layoutView.findViewById(R.id.des_derivative);
            TextView titleDerivative = (TextView) layoutView.findViewById(R.id.title_derivative);
            if (!StringUtils.isEmpty(config.description))
                desDerivative.setText(config.description);
            if (!StringUtils.isEmpty(config.title))
                titleDerivative.setText(config.title);
            // The click listener is attached only in the visible case, so the derivatives branch
            // of onClick is reached only after a config with a url.
            derivativeLayout.setOnClickListener(this);
            derivativeLayout.setVisibility(View.VISIBLE);
        } else {
            derivativeLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onResume();
        // Running the check here catches a login or logout that happened while the screen was
        // away, for example after returning from the login flow.
        checkCurrentUser();
    }

    /**
     * 比对当前用户信息，决定用户是否改变
     */
    public final void checkCurrentUser() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Four cases: logged out with a cached user clears it; logged out with none does nothing;
        // logged in with no cached user or a different user id switches; the same user id does
        // nothing.
        if (!LoginManager.getInstance().isLogin()) {//退出登陆了
            if (loginInfo != null) {
                // When the fragment starts logged out, loginInfo is already null, so this never
                // runs and the containers keep their visibility from the layout.
                onUserChanged(null);
            }
        } else {
            LoginUserInfo nowUserInfo = LoginManager.getInstance().getLoginInfo();
            if (loginInfo == null || !loginInfo.userId.equals(nowUserInfo.userId)) {
                onUserChanged(nowUserInfo);
            }
        }
    }

    /**
     * 用户改变了
     */
    private void onUserChanged(LoginUserInfo newUserInfo) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (newUserInfo == null) {
            loginInfo = null;
            // INVISIBLE rather than GONE keeps both containers' space in the layout while one is
            // hidden.
            loginContainerView.setVisibility(View.INVISIBLE);
            notLoginContainerView.setVisibility(View.VISIBLE);
        } else {
            loginInfo = newUserInfo;
            loginContainerView.setVisibility(View.VISIBLE);
            notLoginContainerView.setVisibility(View.INVISIBLE);
        }
        updateLoginInfoUI();
    }

    @Override
    public void onClick(View v) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (v.getId() == R.id.my_tickets) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyTicketsActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.my_coupons) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), MyCouponsActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.settings) {
            // The entry is tracked first, then the settings app is started from the home app; a
            // launch failure is only logged, leaving the user on this screen.
            ProductTracker.trackPresaleEntry();
            try {
                MovieApplication.loadPackageProperties().getAppContext().startApp(MovieAppId.HOME, MovieAppId.SETTINGS, null);
            } catch (AppLoadException e) {
                LogCatLog.e(TAG, e);
            }
        } else if (v.getId() == R.id.btn_go_login) {
            //2种可能：1、未登录点击登录按钮 2、点击取消登录，然后再点击登录按钮
            if (LoginManager.getInstance().isLogin()) {
                checkCurrentUser();//检测用户是否改变
            } else {
                goLogin();
            }
        } else if (v.getId() == R.id.my_header) {
            if (LoginManager.getInstance().isLogin()) {
                // Logged-in users open the "myprofile" route with no extra parameters; others are
                // sent to login.
                AdRouter.navigate(AdRouter.buildRoute("myprofile", null));
            } else {
                goLogin();
            }
        } else if (v.getId() == R.id.done_film) {
            BadgeManager badgeManager = BadgeManager.getInstance(getBaseActivity());
            WidgetInfo widgetInfo = badgeManager.getWidgetInfoByWidgetId("TBMOVIE_TAB_DONE_FILM");
            // Messages are acknowledged only when the badge currently shows a count above zero,
            // and the transfer is installed before ackAll; the list opens in either case.
            if (widgetInfo != null && widgetInfo.getMsgCount() > 0) {
                badgeManager.setBadgeDataTransfer(new WidgetBadgeTransfer());
                badgeManager.ackAll("TBMOVIE_TAB_DONE_FILM");
            }
            startActivity(new Intent(getActivity(), DoneListActivity.class));
        } else if (v.getId() == R.id.wanted_film) {
            startActivity(new Intent(getActivity(), WantedListActivity.class));
        } else if (v.getId() == R.id.derivatives) {
            // The url is passed to the "derivative" route in a bundle under the key "url".
            if (config != null && config.url != null) {
                Bundle b = new Bundle();
                b.putString("url", config.url);
                AdRouter.navigate(AdRouter.buildRoute("derivative", b));
            }
        }

    }


    //登录
    public final void goLogin() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The callback is given this fragment so it can act on it once login finishes.
        LoginManager.getInstance().login(new MyProfileLoginCallback(this), true);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onHiddenChanged(hidden);
    }

    @Override
    public Bundle onSave(Bundle outState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Returning null saves no state here; loginInfo is rebuilt from LoginManager by
        // checkCurrentUser on the next resume.
        return null;
    }

    @Override
    public MTitleBar getMTitleBar() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (mTitleBar == null) {
            mTitleBar = new MTitleBar(getActivity());
            mTitleBar.setType(3);
            mTitleBar.setRightButtonText(getString(R.string.iconf_messages));
            mTitleBar.setRightButtonBackground(R.drawable.icon_bg_title_left_button_alpha_0);
            mTitleBar.setRightButtonVisable(View.VISIBLE);
            mTitleBar.setRightButtonListener(new MyProfileMessageCenterClickListener(this));
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.titlebar_d8292f));
            //获取未读弹框
            mTitleBar.getRightBadgeView().setStyleDelegate(new MyProfileBadgeStyle(this));
            mTitleBar.getRightBadgeView().setStyleAndMsgCount(BadgeView.STYLE_NUM, BadgeUpdater.getInstance().getUnreadCount());

            mTitleBar.setOnClickListener(new MyProfileEntryClickListener(this));
        }
        return mTitleBar;
    }

    @Override
    public void onDestroyView() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Unregistered before the superclass tears down the view.
        LocalBroadcastManager.getInstance(getBaseActivity()).unregisterReceiver(this.messageNumReceiver);
        super.onDestroyView();
    }

    /**
     * Filled by fastjson from the config-center JSON, matching public fields by name; url is
     * required for the entry to appear, while title and description are optional.
     */
    public static class DerivativeConfig implements Serializable {
        public String url;
        public String title;
        public String description;
    }
}
