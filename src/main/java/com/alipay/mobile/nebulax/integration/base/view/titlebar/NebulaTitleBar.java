/*
 * Runs the title bar of an H5 page by wrapping a NebulaTitleView, a toolbar NebulaPopMenu, a top
 * NebulaPopMenu and an optional TinyPopMenuAdapter. attachPage reads the page's start params and
 * params, then sets up the title, search bar, option menu, tiny pop menu, transparency, status
 * bar, back button and segment control. Transparency lives in shared fields (alpha, delayDy,
 * finalMaxScrollHeight, finalScale, switchThemePoint): applyTransparentTitle computes them, and a
 * scroll callback updates them through calAlphaValue and then switchTheme. All button and text
 * colour changes go through switchTitleBarTheme and switchTitleBarTextTheme, limited by
 * hasBarButtonThemeParam, mHasTitleBarColorParam and preventSetTitleColor. Page callbacks
 * (onStarted, onReceivedTitle, onPageFinish, showPageError) adjust titles, themes and the share
 * menu, and onDestroy drops the page.
 */
package com.alipay.mobile.nebulax.integration.base.view.titlebar;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.widget.TextView;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.EmbedType;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.ui.tabbar.TabBar;
import com.alibaba.ariver.app.api.ui.titlebar.TitleBar;
import com.alibaba.ariver.engine.api.bridge.model.ScrollChangedCallback;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.system.SystemUtils;
import com.alibaba.ariver.kernel.common.utils.BundleUtils;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.kernel.common.utils.UrlUtils;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.utils.ClientEnvUtils;
import com.alipay.mobile.h5container.api.H5ImageListener;
import com.alipay.mobile.h5container.api.H5Param;
import com.alipay.mobile.nebula.R;
import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;
import com.alipay.mobile.nebula.appcenter.util.H5AppUtil;
import com.alipay.mobile.nebula.provider.H5SharePanelProvider;
import com.alipay.mobile.nebula.provider.H5TransStatusBarColorProvider;
import com.alipay.mobile.nebula.search.H5InputListen;
import com.alipay.mobile.nebula.search.H5SearchView;
import com.alipay.mobile.nebula.util.H5DimensionUtil;
import com.alipay.mobile.nebula.util.H5ImageUtil;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5ThirdDisclaimerUtils;
import com.alipay.mobile.nebula.util.H5UrlHelper;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebula.util.InsideUtils;
import com.alipay.mobile.nebula.view.H5TitleBarFrameLayout;
import com.alipay.mobile.nebula.view.IH5TinyPopMenu;
import com.alipay.mobile.nebula.webview.APWebView;
import com.alipay.mobile.nebulaappproxy.tinymenu.DisableTinyMenuList;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulacore.search.H5SearchInputListen;
import com.alipay.mobile.nebulacore.view.H5Tip;
import com.alipay.mobile.nebulax.engine.api.extensions.page.model.PageFinishedContext;
import com.alipay.mobile.nebulax.integration.base.api.INebulaPage;
import com.alipay.mobile.nebulax.integration.base.config.ConfigUtils;
import com.alipay.mobile.nebulax.resource.api.appinfo.AppType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * h5普通页面标题栏唯一实现
 * 
 */
@Keep
public class NebulaTitleBar implements TitleBar {

    private static final String TAG = "NebulaX.AriverInt:" + NebulaTitleBar.class.getSimpleName();
    /** default */
    private static final String TITLE_BAR_THEME_DEFAULT = "default";
    /** light */
    private static final String TITLE_BAR_THEME_LIGHT = "light";
    /** 标题是否透明 */
    private static final String TRANSPARENT_ALWAYS = "always";
    /**
     * With "auto", bar alpha follows scroll distance; any other transparent mode fixes alpha at 0
     * and ignores scrolling.
     */
    private static final String TRANSPARENT_AUTO = "auto";

    /**
     * title bar view
     */
    NebulaTitleView mTitleView;

    /** title bar content view */
    private View mContentView;

    /** divider bettween title bar and page */
    private View mDivider;

    /**
     * Read from the start params in attachPage. Used as the key for config lists, tiny-transfer
     * checks and image loading, so calls made before attachPage see null.
     */
    private String                  appId;
    /**
     * Read in attachPage and only written to log lines.
     */
    private String                  version;
    /**每次attachPage开始都重设背景色*/
    private boolean preventSetTitleColor = false;
    /**标识分段控件是否在switchmode时重复设置*/
    private boolean isSwitchMode = false;
    /**页面透明度,最新标题栏方案中统一设置我们顶部的菜单bar的透明度*/
    private float alpha;
    /**
     * Background drawable of the content view. Its colour is the bar colour that getTitleColor
     * reports, and its alpha is set from the alpha field as alpha * 255.
     */
    ColorDrawable mContentBgDrawable;
    /**
     * Set in attachPage and cleared in onDestroy. showOptionMenu, setToolbarMenu, onStarted,
     * onPageFinish and showTip use it without a null check, so they expect attachPage to have run
     * and onDestroy not yet.
     */
    private INebulaPage   mH5Page;
    /**
     * True for "always" or "auto", for a "custom" mode whose values differ from the defaults, or
     * when setTitleColor is called with resetColor. It decides whether setTitleAlpha reapplies
     * alpha after colour changes.
     */
    private boolean mTransTitle;
    private Context mContext;

    /**
     * Taken from the "readTitle" param, true by default. When false, setPageTitle drops every
     * title that comes from web callbacks.
     */
    private boolean readTitle;
    /**
     * Chooses the divider colour when the bar is white: tiny apps keep the bar colour, other pages
     * use the fixed parsed colour.
     */
    private boolean mIsTinyApp;
    /**
     * Opaque ARGB bar colour, set by applyTransparentTitle and setTitleColor. switchTheme,
     * switchThemeWhenTransparentAlways and switchTitleBarTheme read it to choose between the
     * "default" and "light" themes.
     */
    private int mCurrTitleBarColor;
    /**
     * Created only when getTinyPopMenuData finds an IH5TinyPopMenu provider. Every user checks it
     * for null first.
     */
    private TinyPopMenuAdapter mTinyPopMenu;

    // 工具栏按钮弹出菜单
    private NebulaPopMenu  mToolbarMenu;
    // 顶部标题栏弹出菜单
    private NebulaPopMenu  mPopMenu;

    /**
     * Looked up once by getH5SharePanelProvider and cached. If the lookup returns null, the lookup
     * is repeated on the next call.
     */
    private H5SharePanelProvider    h5SharePanelProvider;
    /**
     * Scroll position used when isScroll is true. applyTransparentTitle seeds it with the render's
     * current scrollY, and each onScroll adds its t value.
     */
    int  delayDy;

    /**
     * Becomes true in onStarted. Until then, every non-empty text title passed to setTitle is also
     * remembered as mDefaultTitle.
     */
    private boolean mPageStarted;
    /**
     * Fallback title. setPageTitle uses it when the web title is just the host, and onPageFinish
     * uses it when the view ends up with no title.
     */
    private String mDefaultTitle;
    /**
     * Set by setTitle with ignorePageTitle and cleared by onStarted, so the ignore lasts until the
     * next page start.
     */
    private boolean mIgnorePageTitleFromCallbacks;
    /**
     * Set once setTitle is given an image and only cleared in the constructor. After that, web
     * callback titles never replace the image title.
     */
    private boolean mIfImageTitle;
    /**
     * When true, onOptionMenuClick does nothing, leaving the click to the page.
     */
    private boolean mOptionMenuPreventDefault = false;
    /**
     * Set by onPageFinish and passed to the share panel so it knows whether loading is done.
     */
    private boolean mIsPageFinished = false;

    /**
     * Builds the view tree once per instance. Both menus are created without a page; attachPage
     * binds them through setPage.
     */
    public NebulaTitleBar(Context context) {
        mContext = context;
        mIgnorePageTitleFromCallbacks = false;
        mIfImageTitle = false;
        mPageStarted = false;

        if (mTitleView == null) {
            mTitleView = new NebulaTitleView(context);
        }
        // The divider, content view and background drawable are cached here. setDivider may later
        // replace mDivider with an outside view.
        mDivider = mTitleView.getDivider();
        mContentView = mTitleView.getContentView();
        mContentView.setTag("h5_titlebar");
        mContentBgDrawable = mTitleView.getContentBackgroundView();

        // 初始化标题栏
        mTitleView.setOptionType(H5Param.OptionType.MENU, 0, true);
        mTitleView.showCloseButton(false);

        // 初始化菜单
        mToolbarMenu = new NebulaPopMenu(context);
        mPopMenu = new NebulaPopMenu(context);
    }

    /**
     * 跟标题栏绑定的页面
     */
    @Override
    public void attachPage(Page page) {

        // Order matters here. mH5Page must be set before needTinyPopMenu, getTinyPopMenuData and
        // showOptionMenu use it. barButtonTheme must be read before applyTransparentTitle so
        // hasBarButtonThemeParam limits its theme choices. isSwitchMode is read, then cleared only
        // at the end.
        RVLogger.d(TAG, "setPage " + page);

        Bundle startParams = page.getStartParams();
        String navSearchBar_type_param = BundleUtils.getString(startParams, "navSearchBar_type");

        boolean packageLoadingShow = BundleUtils.getBoolean(startParams, "packageLoadingShown", false);
        // When a package loading screen was shown and the "h5_newloadpage" config is not "no", the
        // wallet app name fills the title until a real title arrives.
        if (packageLoadingShow && !"no".equalsIgnoreCase(H5Environment.getConfig("h5_newloadpage"))) {
            String walletAppName = BundleUtils.getString(startParams, "walletAppName");
            mTitleView.setTitle(walletAppName);
        }
        //有搜索栏参数，那么去使用搜索栏
        if (!TextUtils.isEmpty(navSearchBar_type_param)) {
            H5Log.d(TAG, "navSearchBarType:" + navSearchBar_type_param);
            mUseSearch = true;
            mSearchView = mTitleView.switchToSearchBar(startParams);
        }

        appId = BundleUtils.getString(startParams, "appId");
        version = BundleUtils.getString(startParams, "appVersion");

        mIsTinyApp = BundleUtils.getBoolean(startParams, "isTinyApp", false);

        // The page must implement INebulaPage; any other Page makes this cast throw
        // ClassCastException.
        mH5Page = (INebulaPage) page;
        // Reset on every attach; applyTransparentTitle sets it again when the custom back button
        // path applies.
        preventSetTitleColor = false;
        mH5Page.setH5TitleBar(mTitleView);

        if (mUseSearch) {
            // Registers a search input listener bound to this page, replacing any provider
            // registered under the same name.
            Nebula.getProviderManager().setProvider(H5InputListen.class.getName(), new H5SearchInputListen(mH5Page));
        }

        mToolbarMenu.setPage(mH5Page);
        mPopMenu.setPage(mH5Page);

        boolean bUseTinyPopMenu = needTinyPopMenu(mH5Page);
        if (bUseTinyPopMenu) {
            // The container stays hidden until the TinyPopMenuAdapter init callback in
            // getTinyPopMenuData makes it visible, whether init succeeds or fails.
            View optionMenuContainer = mTitleView.getOptionMenuContainer();
            if (optionMenuContainer != null) {
                optionMenuContainer.setVisibility(View.GONE);
            }

            getTinyPopMenuData();
        }

        mTitleView.setPage(mH5Page);

        Bundle params = mH5Page.getParams();

        boolean showOptionMenu = H5Utils.getBoolean(params, "showOptionMenu", true);

        // 判断是否为switch mode
        if (!isSwitchMode) {
            showOptionMenu(showOptionMenu);
        }

        readTitle = BundleUtils.getBoolean(params, "readTitle", true);
        // An image title takes priority over text. subTitle is used only together with a non-empty
        // defaultTitle, and if both are empty no title is set here.
        String titleImage = BundleUtils.getString(params, "titleImage");
        if (!TextUtils.isEmpty(titleImage)) {
            setTitle(null, null, titleImage, null, false);
        } else {
            String defaultTitle = BundleUtils.getString(params, "defaultTitle");
            String subTitle = BundleUtils.getString(params, "subTitle");
            if (!TextUtils.isEmpty(defaultTitle)) {
                setTitle(defaultTitle, subTitle, null, null, false);
            }
        }

        boolean showTitleBar = BundleUtils.getBoolean(params, "showTitleBar", true);
        // The bar is only ever hidden here, never shown. Example: inside the wallet with an appId
        // missing from "h5_HideTitleBarAppIdWhiteList", showTitleBar=false is ignored and the bar
        // stays visible.
        boolean hideTitlebarInWallet = ConfigUtils.valueInConfigList("h5_HideTitleBarAppIdWhiteList", appId, false);
        if (!showTitleBar && (!H5Environment.isInWallet() || hideTitlebarInWallet)) {
            showTitleBar(showTitleBar);
        }

        boolean showTitleLoading = BundleUtils.getBoolean(params, "showTitleLoading", false);
        showTitleLoading(showTitleLoading);

        // 标题栏展示免责声明
        int thirdDisclaimerType = H5ThirdDisclaimerUtils.needShowDisclaimer(params, "");
        // Disclaimer types 1 and 2 show the disclaimer and cap the main title at 200dp width,
        // converted through the app context.
        if (thirdDisclaimerType == 1 || thirdDisclaimerType == 2) {
            mTitleView.showTitleDisclaimer(true);
            mTitleView.getMainTitleView().setMaxWidth(H5DimensionUtil.dip2px(H5Utils.getContext(), 200f));
        }

        // 如果有设置按钮黑白状态，优先判断黑白状态
        if (params != null && params.containsKey("barButtonTheme") && bUseTinyPopMenu) {
            String barButtonTheme = H5Utils.getString(params, "barButtonTheme", "");
            initBarButtonTheme(barButtonTheme);
        }

        // Sets the background colour, alpha, divider and themes, and installs the scroll callback
        // for "auto".
        applyTransparentTitle();

        // 透明(沉浸式)statusbar，背景颜色可以由 H5TransStatusBarColorProvider 定制
        if (mTitleView != null && Nebula.useH5StatusBar(mH5Page)) {
            // The default translucent status bar colour is 0 in the Inside-and-Genie case and
            // 0x4F000000 otherwise. A registered H5TransStatusBarColorProvider always overrides
            // either one.
            int statusBarColor =
                    (ClientEnvUtils.isAppInside() && SystemUtils.isGenie()) ? 0 : 0x4F000000;
            H5TransStatusBarColorProvider h5TransStatusBarColorProvider = (H5TransStatusBarColorProvider) Nebula.getProviderManager().getProvider(H5TransStatusBarColorProvider.class.getName());
            if (h5TransStatusBarColorProvider != null) {
                statusBarColor = h5TransStatusBarColorProvider.getColor();
            }
            RVLogger.d(TAG, "openTranslucentStatusBarSupport " + statusBarColor);
            mTitleView.openTranslucentStatusBarSupport(statusBarColor);
        }
        isSwitchMode = false;

        App app = mH5Page.getApp();
        RVLogger.d(TAG, "attachPage with alivePageCount: " + app.getAlivePageCount());
        // The back button is hidden only for tiny-transfer apps, or for non-prerender,
        // non-mini-service pages that use the tiny pop menu. It is hidden when this is the app's
        // only alive page, or when the page is a tab page or has closeAllWindow set.
        if (H5Utils.canTransferH5ToTiny(appId)
                || (needTinyPopMenu(mH5Page) && !H5Utils.getBoolean(mH5Page.getParams(), "isPrerender", false) &&
                !H5Utils.isTinyMiniService(mH5Page.getParams()))) {
            // activity内打开的第一个page隐藏返回键
            if (app.getAlivePageCount() == 1) {
                showBackButton(false);
            } else if (app.getAppContext() != null) {
                TabBar tabBar = app.getAppContext().getTabBar();
                boolean isTabPage = tabBar != null && tabBar.isTabPage(mH5Page);
                boolean closeAllWindow = H5Utils.getBoolean(mH5Page.getParams(), "closeAllWindow", false);
                // tab页面或带closeAllWindow参数的页面也不展示返回键
                if (closeAllWindow || isTabPage) {
                    showBackButton(false);
                }
            }
        }

        // 分段选择控件初始化
        String segWidths = BundleUtils.getString(params, "segWidths");
        String segTitles = BundleUtils.getString(params, "segTitles");
        int segSelectedIndex = BundleUtils.getInt(params, "segSelectedIndex", 0);
        // OR-ing 0xff << 24 forces full opacity. Example: segColorNormal 0x333333 becomes
        // 0xFF333333, and a value that already has an alpha byte gets it set to 0xFF.
        int segColorNormal = 0xff << 24 | BundleUtils.getInt(params, "segColorNormal");
        int segColorActive = 0xff << 24 | BundleUtils.getInt(params, "segColorActive");

        // The segment config is always passed to initTitleSegControl, even when no seg params were
        // given, so that method must handle null titles and widths.
        JSONObject segConfig = new JSONObject();
        segConfig.put("segSelectedIndex", segSelectedIndex);
        segConfig.put("segWidths", segWidths);
        segConfig.put("segColorNormal", segColorNormal);
        segConfig.put("segColorActive", segColorActive);
        segConfig.put("segTitles", segTitles);
        getTitleView().initTitleSegControl(segConfig);
    }

    /**
     * Last transparentTitle value seen. It is overwritten only when the start params contain the
     * key, so a later call without the key keeps the old mode for the "auto" and "custom" checks.
     * getTransparentTitle also returns it.
     */
    private String transparentTitle = "";
    private void applyTransparentTitle() {
        // Cleared first so each call, including from setTransparentTitle, starts over from the
        // current start params.
        mTransTitle = false;
        Bundle startParams = mH5Page.getStartParams();
        if (startParams != null && startParams.containsKey("transparentTitle")) {
            transparentTitle = BundleUtils.getString(startParams, "transparentTitle");

            if (!TextUtils.isEmpty(transparentTitle)) {
                // "always" and "auto" make the bar transparent; other non-empty values leave it
                // opaque unless the custom block below applies.
                mTransTitle = TRANSPARENT_ALWAYS.equals(transparentTitle) || TRANSPARENT_AUTO.equals(transparentTitle);

                //自定义标题栏样式情况，需同时设置custom三项
                if ("custom".equals(transparentTitle) && startParams.containsKey("backBtnImage")
                        && startParams.containsKey("backBtnTextColor") && startParams.containsKey("titleColor")) {
                    String backBtnImage = BundleUtils.getString(startParams, "backBtnImage");
                    int backBtnTextColor = BundleUtils.getInt(startParams, "backBtnTextColor");
                    int titleColor = BundleUtils.getInt(startParams, "titleColor");
                    // Custom counts as transparent when any one of the three values differs from
                    // the defaults. Example: backBtnImage "default", backBtnTextColor black,
                    // titleColor white gives true because titleColor is not Color.BLACK.
                    mTransTitle = (!TextUtils.isEmpty(backBtnImage) && !TextUtils.equals(backBtnImage, TITLE_BAR_THEME_DEFAULT))
                            || backBtnTextColor != Color.BLACK || titleColor != Color.BLACK;
                }

                H5Log.d(TAG, "mTransTitle is " + mTransTitle);
            }
        }

        // initTitleBarColor also sets the background colour and switches themes as a side effect,
        // before any alpha or divider work below.
        int mColor = initTitleBarColor(startParams);
        mCurrTitleBarColor = mColor;
        //透明标题栏
        if (mTransTitle) {
            if (TRANSPARENT_AUTO.equals(transparentTitle)) {
                // Example: scrollDistance 510 gives finalScale 2 and switchThemePoint 382.
                // scrollDistance 100 gives 100/255 = 0, so finalScale falls back to 1, with
                // switchThemePoint 75.
                finalMaxScrollHeight = BundleUtils.getInt(startParams, "scrollDistance");
                finalScale = finalMaxScrollHeight / 255 == 0 ? 1 : finalMaxScrollHeight / 255;
                switchThemePoint = finalMaxScrollHeight * 3 / 4;
                H5Log.d(TAG, "transparentTitleBar finalMaxScrollHeight is "
                            + finalMaxScrollHeight
                            + ", switchThemePoint is "
                            + switchThemePoint);
                // Scroll-driven changes are enabled before the first calAlphaValue and
                // switchTheme, because switchTheme does nothing while preventScrollTrans is true.
                preventScrollTrans = false;
                calAlphaValue(finalMaxScrollHeight, finalScale, false);
                switchTheme(mColor, switchThemePoint, false);
                // Seeds the scroll position so the increments added by onScroll start from where
                // the page already is.
                delayDy = mH5Page.getRender().getScrollY();
                scrollWithTitleText = "YES".equalsIgnoreCase(BundleUtils.getString(startParams, "transparentTitleTextAuto"));
            } else {
                // Non-auto transparent modes start fully transparent and never react to scrolling.
                alpha = 0.0f;
                preventScrollTrans = true;
                scrollWithTitleText = false;
            }

            // Hides whatever divider is current, which may be an outside view given through
            // setDivider, and switches back to the title view's own divider.
            mDivider.setVisibility(View.GONE);
            mDivider = mTitleView.getDivider();
            mDivider.setVisibility(View.VISIBLE);
            boolean hasPackage = BundleUtils.getBoolean(mH5Page.getParams(), "hasH5Pkg", false);

            // A coloured bar gives the divider the same colour. A white bar keeps white for tiny
            // apps or uses the fixed parsed colour, and unless the mode is custom the theme then
            // depends on whether the page has an H5 package.
            if (mColor != Color.WHITE) {
                mDivider.setBackgroundColor(mColor);
            } else {
                mDivider.setBackgroundColor(mIsTinyApp ? mColor : (0xff << 24) | Color.parseColor("#C6C8C9"));
                if (!"custom".equals(transparentTitle)) {
                    H5Log.d(TAG, "mTransTitle appid " + appId + ", appVersion " + version + ", hasPackage " + hasPackage);
                    if (hasPackage) {
                        if (!TRANSPARENT_AUTO.equals(transparentTitle)) {
                            switchThemeWhenTransparentAlways();
                        }
                    } else {
                        // Without a package, the default themes are forced, except during
                        // setTransparentTitle, which keeps the themes already in place.
                        if (!isSwitchMode) {
                            switchTitleBarTheme(TITLE_BAR_THEME_DEFAULT);
                            switchTitleBarTextTheme(TITLE_BAR_THEME_DEFAULT);
                        }
                    }
                }
            }
            // Applies the alpha, installs the scroll callback for "auto" and applies custom back
            // button settings.
            transparentTitleBar(transparentTitle, startParams);
        } else {
            // An opaque bar always has alpha 1, so setTitleAlpha below makes the background and
            // divider fully visible.
            alpha = 1.0f;

            // 下面为两种不同的颜色来源
            if (mColor != Color.WHITE) {
                mDivider.setBackgroundColor(mColor);
            } else {
                int color = (mIsTinyApp ? Color.WHITE : (0xff << 24) | Color.parseColor("#C6C8C9"));
                mDivider.setBackgroundColor(color);
            }

            setTitleAlpha();
            preventScrollTrans = true;
            scrollWithTitleText = false;

            //同时设置这三项时，替换返回按钮图片与标题颜色
            if (startParams != null && startParams.containsKey("backBtnImage")
                    && startParams.containsKey("backBtnTextColor") && startParams.containsKey("titleColor")) {
                String backBtnImage = BundleUtils.getString(startParams, "backBtnImage");
                int backBtnTextColor = BundleUtils.getInt(startParams, "backBtnTextColor");
                int titleColor = BundleUtils.getInt(startParams, "titleColor");

                if (!TextUtils.equals(backBtnImage, TITLE_BAR_THEME_DEFAULT) && backBtnTextColor != Color.BLACK && titleColor != Color.BLACK) {
                    preventSetTitleColor = true;
                    mTitleView.setBackCloseButtonImage(backBtnImage);
                    mTitleView.setTitleTextColor(titleColor);

                }
            }
        }
    }

    /**
     * Called only from the transparent branch of applyTransparentTitle, after alpha has been
     * computed for the current scroll position.
     */
    private void transparentTitleBar(final String transparentTitle, Bundle params) {
        if (!TextUtils.isEmpty(transparentTitle)) {
            setTitleAlpha();
            if (TRANSPARENT_AUTO.equals(transparentTitle)) {
                //随滚动距离渐变标题栏
                mH5Page.getRender().setScrollChangedCallback(new ScrollChangedCallback() {
                    @Override
                    public void onScroll(int l, int t) {
                        delayDy += t;
                        calAlphaValue(finalMaxScrollHeight, finalScale, true);
                        int contentColor = mContentBgDrawable.getColor() | (0xff << 24);
                        if (mSearchView != null) {
                            H5SearchView h5SearchView = (H5SearchView) Nebula.getProviderManager().getProvider(H5SearchView.class.getName());
                            if (h5SearchView != null) {
                                h5SearchView.setSearchBarColor(contentColor);
                            }
                        }
                        switchTheme(contentColor, switchThemePoint, true);
                    }
                });
            }

            // Custom mode applies the back image and title colour unconditionally. The back button
            // colour is applied only when the appId passes the ta_customBackBtnColor config check.
            if ("custom".equals(transparentTitle)) {
                String backBtnImage = BundleUtils.getString(params, "backBtnImage", "");
                int titleColor = BundleUtils.getInt(params, "titleColor"); // 默认返回 0
                if (canSetBackBtnTextColor(appId)) {
                    int backBtnTextColor = BundleUtils.getInt(params, "backBtnTextColor");
                    mTitleView.setBackBtnColor(backBtnTextColor);
                }
                mTitleView.setBackCloseButtonImage(backBtnImage);
                mTitleView.setTitleTextColor(titleColor);
            }

            //titlePenetrate : YES 可以点穿标题返回栏，主要用于自定义标题栏样式情况
            boolean canTouchEventPenetrate = "YES".equalsIgnoreCase(H5Utils.getString(params, "titlePenetrate", "NO"));
            if (canTouchEventPenetrate && mTitleView != null) {
                View contenView = mTitleView.getContentView();
                if (contenView instanceof H5TitleBarFrameLayout) {
                    ((H5TitleBarFrameLayout) contenView).setPreventTouchEvent(false);
                }
            }
        }
    }

    /**
     * Does nothing while preventScrollTrans is true, which is the case for non-auto modes, opaque
     * bars and transparent pages after showPageError. Otherwise it switches themes around
     * switchThemePoint and applies the current alpha.
     */
    final void switchTheme(int currentColor, int switchThemePoint, boolean isScroll) {
            int currY = isScroll ?  delayDy: mH5Page.getRender().getScrollY();
            if (!preventScrollTrans) {
                // 切换主题bar黑白
                if (Math.abs(currY) >= switchThemePoint) {
                    // 如果带有标题栏主题色沉浸色
                    if (!hasBarButtonThemeParam) {
                        if (mCurrTitleBarColor == Color.WHITE) {
                            switchTitleBarTheme(TITLE_BAR_THEME_DEFAULT);
                        } else {
                            switchTitleBarTheme(TITLE_BAR_THEME_LIGHT);
                        }
                    } else {
                        // 如果有设置按钮黑白状态，优先判断设置按钮状态
                        switchTitleBarTheme(mCurrentBarTheme);
                    }

                    if (!mHasTitleBarColorParam) {
                        switchTitleBarTextTheme(TITLE_BAR_THEME_DEFAULT);
                    }

                } else {
                    switchThemeWhenTransparentAlways();
                }

                // 切换搜索框alpha
                if (currentColor == Color.WHITE) {
                    if (Math.abs(currY) >= switchThemePoint) {
                        if (mSearchView != null) {
                            mSearchView.setAlpha(1.0f);
                        }
                    } else if (mSearchView != null) {
                        if (alpha > 0.15f) {
                            mSearchView.setAlpha(alpha);
                        } else {
                            mSearchView.setAlpha(1.0f);
                        }
                    }
                }
                // Repeats setTitleAlpha's background and divider update so every scroll step
                // applies the new alpha.
                mContentBgDrawable.setAlpha((int) (alpha * 255));
                mDivider.setAlpha(alpha);

                // Title text fades with the bar only when both transparentTitle "auto" and
                // transparentTitleTextAuto "YES" were given.
                if (scrollWithTitleText && mTitleView != null) {
                    // H.json ("transparentTitleTextAuto：YES" && "transparentTitle:auto")
                    TextView textView = mTitleView.getMainTitleView();
                    if (textView != null) {
                        textView.setAlpha(alpha);
                    }
                    TextView subTextView = mTitleView.getSubTitleView();
                    if (subTextView != null) {
                        subTextView.setAlpha(alpha);
                    }
                }
            }
    }

    /**
     * Maps scroll position to alpha in 0..1. Example: finalMaxScrollHeight 510, finalScale 2,
     * currY 300 gives integer 300/2 = 150, then 150/255 ≈ 0.59. Any currY of 510 or more gives 1.
     */
    final void calAlphaValue(int finalMaxScrollHeight, int finalScale, boolean isScroll) {
        int currY = isScroll ?  delayDy: mH5Page.getRender().getScrollY();
        // At or beyond the maximum, negative or zero positions give 0 and positive ones give 1.
        // With finalMaxScrollHeight 0, even currY 0 lands here and yields 0.
        if(Math.abs(currY) >= finalMaxScrollHeight) {
            if (currY <= 0) {
                alpha = 0.0f;
            } else {
                alpha = 1.0f;
            }
        } else {
            // finalScale is never 0 because applyTransparentTitle falls back to 1. The integer
            // division happens before the float division, so positions within one scale step give
            // the same alpha.
            alpha = Math.abs((currY / finalScale)) / 255f;
        }
    }

    @Override
    public View getContent() {
        return mContentView;
    }

    /**
     * After this, methods that use mH5Page without a null check must not be called.
     */
    @Override
    public void onDestroy() {
        mH5Page = null;
        if (mTitleView != null) {
            mTitleView.releaseViewList();
        }
        if (mTinyPopMenu != null ) {
            mTinyPopMenu.onRelease();
        }
    }

    /**
     * Shows the tip inside the content view using the page's context, so a page must be attached.
     */
    public void showTip(String tip) {
        H5Tip.showTip(mH5Page.getContext().getContext(), (ViewGroup) mContentView, tip);
    }

    private void showTitleBar(boolean visible) {
        mContentView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Filters web-supplied titles. Titles are dropped for tiny prerender pages, for null titles,
     * when readTitle is false or an ignore or image title is active, and when the title equals the
     * page URL.
     */
    private void setPageTitle(String pageTitle, String url) {
        if (isPreRenderPage()) return;

        if (pageTitle == null) {
            H5Log.d(TAG, "case 1, page title ignored!");
            return;
        }

        // 不需要更新title的URL, 直接返回
        H5Log.d(TAG, "readTitle:" + readTitle);
        if (!readTitle || mIgnorePageTitleFromCallbacks || mIfImageTitle) {
            H5Log.d(TAG, "case 2, page title ignored!");
            return;
        }

        // sanity check
        if (mH5Page != null && TextUtils.equals(pageTitle, mH5Page.getUrl())) {
            H5Log.d(TAG, pageTitle + " not show");
            return;
        }

        try {
            String titleStr = pageTitle;
            // H5内核里有时会把域名作为标题给页面, 这里需要特殊处理
            if (url.equals("http://" + titleStr)) {
                titleStr = mDefaultTitle;
            }
            mTitleView.setTitle(titleStr);
        } catch (IllegalArgumentException e) {
            H5Log.e(TAG, e);
            mTitleView.setTitle(mDefaultTitle);
        }
    }

    /**
     * Fills the tiny pop menu only for tiny-transfer apps. Each non-empty option title becomes a
     * PopMenuItem tagged "optionMenu"; with no options, optionTitle alone is used. When every
     * option title is empty, an empty list is still passed to setMenuList.
     */
    private void setOptionMenu(JSONArray optionsArray, String optionTitle) {
        boolean canUseTinyPopMenu = H5Utils.canTransferH5ToTiny(appId);
        if (!canUseTinyPopMenu) {
            return;
        }

        List<PopMenuItem> list;
        //无arrary入参
        if (optionsArray == null || optionsArray.isEmpty()) {
            if (!TextUtils.isEmpty(optionTitle)) {
                if (mTinyPopMenu == null) {
                    return;
                }

                list = new ArrayList<>();
                list.add(new PopMenuItem(optionTitle, "optionMenu", null, false));
                mTinyPopMenu.setOptionMenuTextFlag();
            } else {
                return;
            }
        } else {
            if (mTinyPopMenu == null) {
                return;
            }

            list = new ArrayList<PopMenuItem>();
            for (int i = 0; i < optionsArray.size(); i++) {
                JSONObject option = optionsArray.getJSONObject(i);
                String text = JSONUtils.getString(option, "title");
                if (!TextUtils.isEmpty(text)) {
                    list.add(new PopMenuItem(text, "optionMenu", null, false));
                    mTinyPopMenu.setOptionMenuTextFlag();
                }
            }
        }

        mTinyPopMenu.setMenuList(list, false);
    }

    /**
     * Maps icontype names to bundled drawable ids. setOptionMenuIcon uses it to pick built-in
     * icons, and the switchIconFont methods use it to recolour them.
     */
    private static final Map<String, Integer> iconFontMap = new HashMap<>();

    static {
        iconFontMap.put("user", R.drawable.userw);
        iconFontMap.put("info", R.drawable.infow);
        iconFontMap.put("locate", R.drawable.locatew);
        iconFontMap.put("add", R.drawable.plusw);
        iconFontMap.put("scan", R.drawable.richscanw);
        iconFontMap.put("search", R.drawable.searchw);
        iconFontMap.put("settings", R.drawable.settingsw);
        iconFontMap.put("help", R.drawable.helpw);
        iconFontMap.put("filter", R.drawable.filterw);
        iconFontMap.put("mail", R.drawable.mailw);
        iconFontMap.put("share", R.drawable.sharew);
        // h5自己使用的
        iconFontMap.put("more", R.drawable.h5_titlebar_more_normal);
    }

    /**
     * Loads an option icon into slot index. A non-http string is first tried as base64, and if
     * decoding fails it falls through to the URL path. URLs under onlineHost come from the page's
     * offline content provider; all others are fetched online.
     */
    private void loadImageAsync(final String url, final int index) {
        //如果是图片类型是base64编码，直接返回
        if (!url.startsWith("http")) {
            Bitmap bitmap = H5ImageUtil.base64ToBitmap(url);
            if (bitmap != null) {
                H5Log.d(TAG, "loadImageAsync from base64");
                setOptionImage(bitmap, index);
                return;
            }
        }

        // Both paths need the session's web provider, so without it the load is dropped even for
        // online images.
        if (mH5Page == null || mH5Page.getSession() == null || mH5Page.getSession().getWebProvider() == null) {
            return;
        }

        String originUrl = url;
        // Relative paths are resolved against the page's "url" param before the onlineHost check.
        String finalImageUrl = getDownloadImageUrl(originUrl);
        String onlineHost = BundleUtils.getString(mH5Page.getParams(), "onlineHost");
        H5Log.d(TAG, "loadImageAsync originUrl " + url + ", finalImageUrl " + finalImageUrl +", onlineHost " + onlineHost);
        if (!TextUtils.isEmpty(finalImageUrl)) {
            // Empty onlineHost, or a URL outside it, sends the request to Nebula.loadImage. The
            // callback sets the icon through setOptionImage, which posts the change to the main
            // thread.
            if (TextUtils.isEmpty(onlineHost) || !finalImageUrl.startsWith(onlineHost)) {
                H5ImageListener imageListener = new H5ImageListener() {
                    @Override
                    public void onImage(Bitmap bitmap) {
                        if (bitmap != null) {
                            H5Log.d(TAG, "loadImageAsync from online");
                            setOptionImage(bitmap, index);
                        }
                    }
                };
                Nebula.loadImage(finalImageUrl, appId, imageListener);
                return;
            }
            // 优先从离线包获取资源
            H5ContentProvider.ResponseListen responseListen = new H5ContentProvider.ResponseListen() {
                @Override
                public void onGetResponse(WebResourceResponse response) {
                    if (response != null && response.getData() != null) {
                        H5Log.d(TAG, "loadImageAsync from offline");
                        // The offline response stream is decoded directly; a null bitmap is
                        // skipped so the old icon stays.
                        Bitmap bitmap = BitmapFactory.decodeStream(response.getData());
                        if (bitmap != null) {
                            setOptionImage(bitmap, index);
                        }
                    }
                }
            };
            mH5Page.getSession().getWebProvider().getContent(finalImageUrl, responseListen);
        }
    }

    /**
     * Returns null without a context; setOptionImage ignores null bitmaps, so no icon change
     * happens.
     */
    private Bitmap createIconBitmap(int resId) {
        if (mContext == null) {
            return null;
        }
        return BitmapFactory.decodeResource(mContext.getResources(), resId);
    }

    /**
     * Icon type per option slot. "stupid" marks a slot with no bundled icon, so the theme switches
     * skip it when recolouring.
     */
    private String[] mIconType;
    /**
     * Themed variant: tints the bitmap for the given theme with a colour filter. Both variants
     * switch the slot to ICON type on the main thread.
     */
    private void setOptionImage(final Bitmap bitmap, final int index, final NebulaTitleView.Theme theme) {
        if (bitmap != null) {
            ExecutorUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    mTitleView.setOptionType(H5Param.OptionType.ICON, index, true);
                    mTitleView.setButtonIconColorFilter(bitmap, index, theme);
                }
            });
        }
    }

    final void setOptionImage(final Bitmap bitmap, final int index) {
        if (bitmap != null) {
            ExecutorUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    mTitleView.setOptionType(H5Param.OptionType.ICON, index, true);
                    mTitleView.setButtonIcon(bitmap, index);
                }
            });
        }
    }

    /**
     * http and https URLs and empty input are returned unchanged. Other paths are merged with the
     * page's "url" param when one exists.
     */
    private String getDownloadImageUrl(String imageUrl) {
        if (mH5Page != null && !TextUtils.isEmpty(imageUrl) && !imageUrl.startsWith("http")) {
            String url = BundleUtils.getString(mH5Page.getParams(), "url");
            if (!TextUtils.isEmpty(url)) {
                imageUrl = UrlUtils.mergeUrl(url, imageUrl);
            }
        }
        return imageUrl;
    }

    /**
     * Applies the shared alpha once. Example: alpha 0.5 gives a background alpha of 127. The
     * search box follows the same rule as switchTheme and is shown opaque at 0.15 or below.
     */
    private void setTitleAlpha() {
        mContentBgDrawable.setAlpha((int) (alpha * 255));
        mDivider.setAlpha(alpha);
        if (mSearchView != null) {
            if (alpha > 0.15f) {
                mSearchView.setAlpha(alpha);
            } else {
                mSearchView.setAlpha(1.0f);
            }
        }
        if (scrollWithTitleText && mTitleView != null) {
            TextView textView = mTitleView.getMainTitleView();
            if (textView != null) {
                textView.setAlpha(alpha);
            }
            TextView subTextView = mTitleView.getSubTitleView();
            if (subTextView != null) {
                subTextView.setAlpha(alpha);
            }
        }
    }

    /**
     * Sets the bar background and, when a search bar is active, the search bar colour provider to
     * the same colour.
     */
    private void setContentBackgroundViewColor(int color) {
        mContentBgDrawable.setColor(color);
        // 同时改变搜索框背景色
        if (mSearchView != null) {
            H5SearchView h5SearchView = (H5SearchView) Nebula.getProviderManager().getProvider(H5SearchView.class.getName());

            if (h5SearchView != null) {
                h5SearchView.setSearchBarColor(color);
            }
        }
    }

    @Override
    public int getTitleColor() {
        return mContentBgDrawable.getColor();
    }

    /**
     * Returns an empty string instead of null when the view or its text is missing.
     */
    @Override
    public String getSubTitle() {
        if (mTitleView == null || mTitleView.getSubTitleView() == null
                || mTitleView.getSubTitleView().getText() == null) {
            return "";
        }

        return mTitleView.getSubTitleView().getText().toString();
    }

    @Override
    public String getTransparentTitle(){
        return transparentTitle;
    }

    @Override
    public String getTitle() {
        if (mTitleView != null) {
            return mTitleView.getTitle();
        }
        return "";
    }

    /**
     * Returns a bitmap only when the image title holds a BitmapDrawable; other drawables give
     * null.
     */
    @Override
    public Bitmap getImgTitle() {
        if (mTitleView != null && mTitleView.ivImageTitle != null) {
            Drawable drawable = mTitleView.ivImageTitle.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }
        return null;
    }

    public NebulaTitleView getTitleView() {
        return mTitleView;
    }

    @Override
    public void setTitle(String title, String subTitle, String image, String behaviorId, boolean ignorePageTitle) {
        // Tiny-app prerender pages ignore titles entirely, including the image path and the
        // broadcast.
        if (isPreRenderPage()) return;

        // ignorePageTitle is sticky: only onStarted clears mIgnorePageTitleFromCallbacks, so a
        // false value here does not undo an earlier true.
        if (ignorePageTitle) {
            mIgnorePageTitleFromCallbacks = true;
        }

        if (!TextUtils.isEmpty(image)) {
            mIfImageTitle = true;
            //如果是图片类型是base64编码，直接返回
            if (!image.startsWith("http")) {
                H5Log.d(TAG, "setTitle image type base64");
                Bitmap bitmap = H5ImageUtil.base64ToBitmap(image);
                if (bitmap != null) {
                    mTitleView.setImgTitle(bitmap, behaviorId);
                    return;
                }
            }

            if (mH5Page == null || mH5Page.getSession() == null || mH5Page.getSession().getWebProvider() == null) {
                return;
            }

            //使用ImageProvider前一定要先decode，因为可能进行了变换
            String originUrl = H5UrlHelper.decode(image);
            String finalImageUrl = getDownloadImageUrl(originUrl);
            String onlineHost = H5Utils.getString(mH5Page.getParams(), "onlineHost");
            H5Log.d(TAG, "setTitle image type originUrl " + originUrl + ", finalImageUrl " + finalImageUrl +", onlineHost " + onlineHost);
            if (!TextUtils.isEmpty(finalImageUrl)) {
                // Online images load through loadImageKeepSize, and offline ones through the
                // page's content provider. Both post setImgTitle to the main thread and keep
                // behaviorId for the image.
                if (TextUtils.isEmpty(onlineHost) || !finalImageUrl.startsWith(onlineHost)) {
                    final String imageTitleBehavior = behaviorId;
                    H5ImageListener imageListener = new H5ImageListener() {
                        @Override
                        public void onImage(final Bitmap bitmap) {
                            if (bitmap != null) {
                                H5Log.d(TAG, "setTitle image type online");
                                H5Utils.runOnMain(new Runnable() {
                                    @Override
                                    public void run() {
                                        mTitleView.setImgTitle(bitmap, imageTitleBehavior);
                                    }
                                });
                            }
                        }
                    };
                    Nebula.loadImageKeepSize(finalImageUrl, appId, imageListener);
                    return;
                }
                // 优先从离线包获取资源
                final String imageTitleBehavior = behaviorId;
                H5ContentProvider.ResponseListen responseListen = new H5ContentProvider.ResponseListen() {
                    @Override
                    public void onGetResponse(WebResourceResponse response) {
                        if (response != null && response.getData() != null) {
                            H5Log.d(TAG, "setTitle image type offline");
                            final Bitmap bitmap = BitmapFactory.decodeStream(response.getData());
                            H5Utils.runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    if (mTitleView != null && bitmap != null) {
                                        mTitleView.setImgTitle(bitmap, imageTitleBehavior);
                                    }
                                }
                            });
                        }
                    }
                };
                mH5Page.getSession().getWebProvider().getContent(finalImageUrl, responseListen);
            }
            // The image path never touches the text title, the subtitle or the page title, and
            // sends no broadcast.
            return;
        }
        // 页面开始加载前传入的非空标题记为默认标题
        H5Log.d(TAG, "setTitle text type");
        // Only non-empty text titles set before onStarted become the fallback default title.
        if (!TextUtils.isEmpty(title) && !mPageStarted) {
            mDefaultTitle = title;
        }

        if (mTitleView != null) {
            mTitleView.setTitle(title);
        }
        if (mTitleView != null) {
            mTitleView.setSubTitle(subTitle);
        }
        if (mH5Page != null) {
            mH5Page.setTitle(title);
        }

        // Every text title change, including null titles, broadcasts the titleRefreshed action
        // with the title and page URI. It goes through LocalBroadcastManager, so only receivers in
        // the same process get it.
        Intent intent = new Intent();
        intent.setAction("com.alipay.mobile.h5container.titleRefreshed");
        intent.putExtra("title", title);
        intent.putExtra("url", mH5Page != null ? mH5Page.getPageURI() : "");
        H5Log.d(TAG, "send page finished broadcast.");
        LocalBroadcastManager.getInstance(H5Environment.getContext()).sendBroadcast(intent);
    }

    /**
     * Three modes. With neither flag, bgColor is applied as an opaque bar colour. resetTitle
     * restores white and the default themes. resetColor alone switches to the light themes without
     * changing the colour. resetColor also forces transparent handling.
     */
    @Override
    public void setTitleColor(int bgColor, boolean resetTitle, boolean resetColor) {
        //兼容非透明样式标题栏用transparent入参，使得也能有重新设置的入参
        if (resetColor) {
            mTransTitle = true;
        }

        if (mContentBgDrawable != null) {
            // 如果当前参数中非重置标题栏情况
            if (!resetTitle && !resetColor) {
                mHasTitleBarColorParam = true;
                // Example: bgColor 0x336699 becomes 0xFF336699. It is not white, so text and,
                // without an explicit button theme, buttons switch to light.
                int color = (0xff << 24) | bgColor;
                mCurrTitleBarColor = color;
                // 同时设置标题栏和搜索框的颜色
                setContentBackgroundViewColor(color);

                // setTitleColor() 方法可以通过JS接口调用，
                // 而applyTransparentTitle() 方法初始化所有的标题栏颜色样式。
                if (!preventSetTitleColor) {
                    if (color != Color.WHITE) {
                        switchTitleBarTextTheme(TITLE_BAR_THEME_LIGHT);
                        // 如果带有标题栏主题色沉浸色
                        if (!hasBarButtonThemeParam) {
                            switchTitleBarTheme(TITLE_BAR_THEME_LIGHT);
                        }
                    } else {
                        switchTitleBarTextTheme(TITLE_BAR_THEME_DEFAULT);
                        // 如果带有标题栏主题色沉浸色
                        if (!hasBarButtonThemeParam) {
                            switchTitleBarTheme(TITLE_BAR_THEME_DEFAULT);
                        }
                    }
                }

                // The divider is recoloured only for non-white colours; a white bar keeps its
                // existing divider colour.
                if (color != Color.WHITE) {
                    mDivider.setBackgroundColor(color);
                }

                if (mTransTitle) {
                    setTitleAlpha();
                }
            } else if (resetTitle) {
                mHasTitleBarColorParam = false;
                // Resetting clears the colour param flag, so later scroll theme switches may
                // change the text theme again.
                mTitleView.resetTitleColor(Color.WHITE);

                switchTitleBarTheme(TITLE_BAR_THEME_DEFAULT);
                switchTitleBarTextTheme(TITLE_BAR_THEME_DEFAULT);

                int color = mIsTinyApp ? Color.WHITE : (0xff << 24) | Color.parseColor("#C6C8C9");
                mDivider.setBackgroundColor(color);

                if (mTransTitle) {
                    setTitleAlpha();
                }
            } else {
                switchTitleBarTheme(TITLE_BAR_THEME_LIGHT);
                switchTitleBarTextTheme(TITLE_BAR_THEME_LIGHT);

                if (mTransTitle) {
                    setTitleAlpha();
                }
            }
        }

        // Tells the page context about the transparent title. This needs mH5Page to be non-null
        // whenever mTransTitle is true.
        if (mTransTitle && mH5Page.getPageContext() != null) {
            mH5Page.getPageContext().applyTransparentTitle(true);
        }
    }

    NebulaPopMenu getPopMenu() {
        return mPopMenu;
    }

    TinyPopMenuAdapter getTinyPopMenu() {
        return mTinyPopMenu;
    }

    public NebulaPopMenu getToolbarMenu() {
        return mToolbarMenu;
    }

    @Override
    public void showTitleLoading(boolean isLoading) {
        if (mTitleView != null) {
            mTitleView.showTitleLoading(isLoading);
        }
    }

    @Override
    public void showBackButton(boolean show) {
        if (mTitleView != null) {
            mTitleView.showBackButton(show);
        }
    }

    @Override
    public void showOptionMenu(boolean show) {
        // 新菜单实现类优先显示，弹泡泡。
        if (H5Utils.canTransferH5ToTiny(appId)) {
            if (getTinyPopMenu() != null && show) {
                getTinyPopMenu().setShowOptionMenuFlag();
            }
        }

        if (show) {
            // Showing always notifies the page with a showOptionMenu event before updating the
            // view.
            mH5Page.sendEvent("showOptionMenu", null);
            if (mTitleView != null) {
                mTitleView.showOptionMenu(true);
            }
        } else if (!H5Utils.canTransferH5ToTiny(appId)) {
            if (mTitleView != null) {
                mTitleView.showOptionMenu(false);
            }
            mH5Page.sendEvent("hideOptionMenu", null);
        }
    }

    /**
     * A registered share panel provider takes the click. Only when none exists does the toolbar
     * menu pop up at the title view's anchor.
     */
    public void onOptionMenuClick() {
        if (!mOptionMenuPreventDefault) {
            if (getH5SharePanelProvider() != null) {
                getH5SharePanelProvider().showSharePanel(mH5Page, this.mIsPageFinished);
            } else {
                //按照传入菜单参数展示pop
                mToolbarMenu.showMenu(mTitleView.getPopAnchor());
            }
        }
    }

    /**
     * 设置标题栏 右上角点击菜单项
     */
    public void setOptionMenu(final String desc, final String iconId, final String bgColor, final boolean hasSearch, final String searchText, final boolean iconOnly, final JSONArray optionsArray, final boolean preventDefault, String iconType, String contact, String source, JSONArray extraOptionsArray) {
        // preventDefault is stored first. When true, nothing else changes and clicks are left to
        // the page. The title view's own menu is updated only for non-tiny-transfer apps.
        mOptionMenuPreventDefault = preventDefault;
        if (!mOptionMenuPreventDefault) {
            if (!H5Utils.canTransferH5ToTiny(appId)) {
                mTitleView.setOptionMenu(desc, iconId, bgColor, hasSearch, searchText, iconOnly, optionsArray, iconType, contact, source, extraOptionsArray);
            }

            boolean fromTiny = TextUtils.equals("tiny", source);
            // Icons are set when there is no search, or when the request comes from a tiny app. A
            // search request from elsewhere clears preventDefault instead.
            if (!hasSearch || fromTiny) {
                setOptionMenu(optionsArray, desc);
                if (optionsArray != null && !optionsArray.isEmpty()) {
                    if (iconOnly && !fromTiny) {
                        // Icon-only menus from non-tiny sources use at most the first two options,
                        // each at its own slot. Example: three options give two icons in slots 0
                        // and 1.
                        int length = optionsArray.size() > 2 ? 2 : optionsArray.size();
                        mIconType = new String[length];
                        // 具体菜单的图标处理
                        for (int i = 0; i < length; i ++) {
                            JSONObject jsonObject = optionsArray.getJSONObject(i);
                            mIconType[i] = H5Utils.getString(jsonObject, "icontype");
                            String optionMenuIcon = H5Utils.getString(jsonObject, "icon");
                            setOptionMenuIcon(mIconType[i], optionMenuIcon, i);
                        }
                    } else {
                        // Otherwise only the first option's icon is used, placed in slot 1, with
                        // slot 0 marked "stupid" so theme switches leave it alone.
                        JSONObject jsonObject = optionsArray.getJSONObject(0);
                        mIconType = new String[2];
                        mIconType[0] = "stupid";
                        mIconType[1] = H5Utils.getString(jsonObject, "icontype");
                        String optionMenuIcon = H5Utils.getString(jsonObject, "icon");
                        setOptionMenuIcon(mIconType[1], optionMenuIcon, 1);
                    }
                } else {
                    // With no option array, the single iconId goes to slot 0, or to slot 1 when
                    // the source is tiny.
                    mIconType = new String[2];
                    mIconType[0] = iconType;
                    mIconType[1] = "stupid";

                    // 来自小程序时设置在第二个位置
                    int iconIndex = 0;
                    if (fromTiny) {
                        iconIndex = 1;
                    }
                    setOptionMenuIcon(mIconType[0], iconId, iconIndex);
                }
            } else {
                mOptionMenuPreventDefault = false;
            }
        }
    }

    /**
     * A known icontype uses the bundled drawable. It is tinted WHITE unless the opaque title text
     * colour equals -15658735, the value setTitleColorBlueTheme applies, in which case it is
     * tinted BLUE. Any other icon string is loaded through loadImageAsync.
     */
    private void setOptionMenuIcon(String iconType, String optionMenuIcon, int i) {
        // 根据type设置图片
        if (!iconFontMap.isEmpty() && iconFontMap.containsKey(iconType)) {
            // 根据当前标题的状态，设置图标的颜色
            NebulaTitleView.Theme theme = (mTitleView.getMainTitleView().getCurrentTextColor() | (0xff << 24)) != -15658735 ? NebulaTitleView.Theme.WHITE : NebulaTitleView.Theme.BLUE;

            Integer id = iconFontMap.get(iconType);
            if (id != null) {
                Bitmap b = createIconBitmap(id);
                setOptionImage(b, i, theme);
            }

        } else if (!TextUtils.isEmpty(optionMenuIcon)) {
            loadImageAsync(optionMenuIcon, i);
        }
    }

    /**
     * 工具栏菜单数据更新，并根据要求弹出菜单
     */
    public void setToolbarMenu(final JSONArray menuItems, final boolean showPopMenu, final boolean addParamsEndWhiteList) {
        // Auto-popup is turned off before anything else; only setMenu below can request it again.
        mToolbarMenu.setShowPopMenu(false);

        App app = mH5Page.getApp();
        // For tiny apps, appId "20000067" drops just the refresh and font items; every other tiny
        // app clears the whole toolbar list first.
        if (app != null && AppType.valueOf(mH5Page.getApp().getAppType()).isTiny()) {
            //去掉刷新和字体菜单项
            if (app != null && "20000067".equals(mH5Page.getApp().getAppId())){
                mToolbarMenu.removeMenu("refresh");
                mToolbarMenu.removeMenu("h5MenuActionOfFont");
            } else {
                mToolbarMenu.clearMenuList();
            }
        }

        // 根据是否传了菜单项设置，这里是重置默认菜单，将增加的menuItems全部清除
        if (addParamsEndWhiteList) {
            mToolbarMenu.resetMenu();
        } else {
            mToolbarMenu.setMenu(menuItems, showPopMenu, mPageStarted);
        }
    }

    @Override
    public void setDivider(View divider) {
        mDivider = divider;
    }

    @Override
    public View getDivider() {
        return mDivider;
    }

    /**
     * Recolours every bundled icon slot to the white theme. Slots marked "stupid", empty slots and
     * unknown types are skipped.
     */
    private void switchIconFontToWhiteTheme() {
        if (mIconType != null && mIconType.length > 0) {
            for (int i = 0; i < mIconType.length; i++) {
                String type = mIconType[i];
                if (!TextUtils.isEmpty(type) && !TextUtils.equals(type, "stupid") && iconFontMap.get(type) != null) {
                    setOptionImage(createIconBitmap(iconFontMap.get(type)), i, NebulaTitleView.Theme.WHITE);
                }
            }
        }
    }

    /**
     * Same as the white variant but with the blue theme; called when the default button theme is
     * applied.
     */
    private void switchIconFontToBlueTheme() {
        if (mIconType != null && mIconType.length > 0) {
            for (int i = 0; i < mIconType.length; i++) {
                String type = mIconType[i];
                if (!TextUtils.isEmpty(type) && !TextUtils.equals(type, "stupid") && iconFontMap.get(type) != null) {
                    setOptionImage(createIconBitmap(iconFontMap.get(type)), i, NebulaTitleView.Theme.BLUE);
                }
            }
        }
    }

    /**
     * Checks in order: a null page gives false; a tiny-transfer app gives true; a page URL
     * matching a DisableTinyMenuList prefix gives false; a usePresetPopmenu start param of "NO"
     * gives false. Otherwise the AppModel's extendInfos must say "YES". A "YES" start param alone
     * never enables it.
     */
    private boolean needTinyPopMenu(Page page) {
        if (page == null) {
            return false;
        }

        if (H5Utils.canTransferH5ToTiny(appId)) {
            return true;
        }

        Bundle startParams = page.getStartParams();
        if (startParams != null) {
            String pageUrl = BundleUtils.getString(startParams, "url");
            DisableTinyMenuList url = page.getApp().getData(DisableTinyMenuList.class, true);
            if (pageUrl != null && url != null && url.urlPrefixs.size() > 0) {
                for (String urlPrefix : url.urlPrefixs){
                    if (pageUrl.startsWith(urlPrefix)) {
                        RVLogger.d(TAG, "needTinyPopMenu return false because urlPrefix: " + urlPrefix);
                        return false;
                    }
                }
            }
            //入参为no时候直接false
            if ("NO".equalsIgnoreCase(startParams.getString("usePresetPopmenu"))) {
                return false;
            }

            //没有入参的情况看包配置
            AppModel appModel = page.getApp().getData(AppModel.class);

            boolean isPackageEnable;
            if (appModel != null) {
                isPackageEnable = "YES".equalsIgnoreCase(JSONUtils.getString(appModel.getExtendInfos(), "usePresetPopmenu"));
                return isPackageEnable;
            }
        }

        return false;
    }

    /**
     * Builds a new adapter only when the cached IH5TinyPopMenu provider exists. Otherwise
     * mTinyPopMenu keeps its earlier value, null on first attach, and the hidden container stays
     * hidden.
     */
    private void getTinyPopMenuData() {
        IH5TinyPopMenu providerUseCache = (IH5TinyPopMenu) H5Utils.getH5ProviderManager().
                getProviderUseCache(IH5TinyPopMenu.class.getName(), false);
        if (providerUseCache != null) {
            mTinyPopMenu = new TinyPopMenuAdapter(providerUseCache);
        }

        if (mTinyPopMenu != null) {
            mTitleView.setTinyPopMenu(mTinyPopMenu);
            //初始化之后更新
            mTinyPopMenu.init(mH5Page, mContext, (ViewGroup) mTitleView.getOptionMenuContainer(), new TinyPopMenuAdapter.InitCallback() {
                @Override
                public void onSuccess() {
                    H5Utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            View optionMenuContainer = mTitleView.getOptionMenuContainer();
                            if (optionMenuContainer != null) {
                                optionMenuContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                @Override
                public void onFail() {
                    H5Utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            View optionMenuContainer = mTitleView.getOptionMenuContainer();
                            if (optionMenuContainer != null) {
                                optionMenuContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Set once a navSearchBar_type start param is seen. attachPage then registers the search input
     * listener.
     */
    private boolean mUseSearch = false;
    /**
     * Search bar view from switchToSearchBar. When non-null, colour changes and alpha updates also
     * reach the search bar.
     */
    View mSearchView = null;
    /**
     * True only when the page params mark the page as both prerender and a tiny app; false with no
     * page.
     */
    private boolean isPreRenderPage() {
        boolean isPrerender = false;
        boolean isTinyApp = false;

        if (mH5Page != null) {
            isPrerender = H5Utils.getBoolean(mH5Page.getParams(), "isPrerender", false);
            isTinyApp = H5Utils.getBoolean(mH5Page.getParams(), "isTinyApp", false);
        }

        return isPrerender && isTinyApp;
    }

    public void onReceivedTitle(String url, String title) {
        setPageTitle(title, url);
    }

    /**
     * Marks the page as started, so later text titles no longer become the default, and lifts any
     * title ignore. Non-tiny, non-transfer pages get the back button.
     */
    public void onStarted(String appType) {
        mPageStarted = true;
        mIgnorePageTitleFromCallbacks = false;

        boolean isTinyApp = AppType.parse(appType).isTiny();

        if (!isTinyApp && !H5Utils.canTransferH5ToTiny(appId)) {
            mTitleView.showBackButton(true);
        }

        //公共应用或带onlineHost的页面不展示分享
        Bundle params = mH5Page.getParams();
        String appIdFromParams = H5Utils.getString(params, "appId");
        String onlineHost = BundleUtils.getString(params, "onlineHost");
        boolean isMTAApp = H5AppUtil.isPublicAppId(appIdFromParams);
        // Public app ids and pages with an onlineHost keep their menu without the share entry.
        if (isMTAApp || !TextUtils.isEmpty(onlineHost)) {
           return;
        }

        // An existing "ppchatShare" item is only logged; the "shareFriend" item is still rebuilt
        // below.
        if (mToolbarMenu.hasMenu("ppchatShare")) {
            H5Log.e(TAG, "Share menu has been already existed, won't bother to add more");
        }
        // 删除原先的“分享好友”菜单
        mToolbarMenu.removeMenu("shareFriend");

        // add share menu order by copy or favorites
        Resources resources = H5Environment.getResources();

        // The share item goes before the first "copy" or "favorites" item. Example: items
        // [refresh, copy, favorites] give index 1; with neither tag present it goes first at index
        // 0.
        int addIndex = 0;
        for(int i=0; i < mToolbarMenu.getMenuItemList().size(); i++) {
            if ("copy".equals(((PopMenuItem) mToolbarMenu.getMenuItemList().get(i)).tag) ||
                "favorites".equals(((PopMenuItem) mToolbarMenu.getMenuItemList().get(i)).tag)) {
                addIndex = i;
                break;
            }
        }

        // 非Inside环境插入一个分享好友按钮
        if (!InsideUtils.isInside()) {
            mToolbarMenu.addMenu(addIndex,
                    new PopMenuItem(resources.getString(R.string.h5_menu_share), "shareFriend", resources.getDrawable(R.drawable.h5_nav_share_friend), false));
        }
    }

    /**
     * Applies the finished page's title only when pageUpdated is set. If the view is still empty,
     * the default title is restored.
     */
    public void onPageFinish(PageFinishedContext pageFinishedContext) {
        mIsPageFinished = true;
        if (pageFinishedContext.pageUpdated) {
            setPageTitle(pageFinishedContext.title, pageFinishedContext.url);
        }
        String currentTitle = mTitleView.getTitle();
        if (!TextUtils.isEmpty(mDefaultTitle) && TextUtils.isEmpty(currentTitle) && !isPreRenderPage()) {
            mTitleView.setTitle(mDefaultTitle);
        }

        // A transparent bar on a page without an H5 package, not in custom mode and not errored
        // switches to light themes and white icons once loading ends.
        if (mTransTitle && !isPageError) {
            boolean hasPackage = H5Utils.getBoolean(mH5Page.getParams(), "hasH5Pkg", false);
            RVLogger.d(TAG, "mTransTitle appId " + appId + ", appVersion " + version + ", hasPackage " + hasPackage);
            if (!hasPackage && !"custom".equals(transparentTitle)) {
                switchTitleBarTheme(TITLE_BAR_THEME_LIGHT);
                switchTitleBarTextTheme(TITLE_BAR_THEME_LIGHT);
                switchIconFontToWhiteTheme();
            }
        }
        showTitleLoading(false);
    }

    /**
     * Delegates to the ta_customBackBtnColor config list lookup for this appId, passing true as
     * the third argument.
     */
    private boolean canSetBackBtnTextColor(String appId) {
        return ConfigUtils.valueInConfigList("ta_customBackBtnColor", appId, true);
    }

    /**
     * Applies only inside the wallet. It restores the default themes, blocks onPageFinish's light
     * switch, and freezes scroll-driven alpha for transparent pages.
     */
    public void showPageError() {
        if (mTitleView != null && H5Environment.isInWallet()) {
            switchTitleBarTheme(TITLE_BAR_THEME_DEFAULT);
            switchTitleBarTextTheme(TITLE_BAR_THEME_DEFAULT);

            isPageError = true;
            if (mTransTitle && mH5Page != null) {
                preventScrollTrans = true;
            }
        }
    }

    private boolean isPageError = false;

    /**设置透明标题后的透明度处理方案类型，auto方案是捕获用户滑动，对bar进行alpha值渐变设置*/
    int switchThemePoint;
    /**
     * Scroll distance over which alpha goes from 0 to 1; taken from the "scrollDistance" start
     * param in "auto" mode.
     */
    int finalMaxScrollHeight;
    /**
     * Starts at 1, and applyTransparentTitle never sets it to 0, so calAlphaValue never divides by
     * zero.
     */
    int finalScale = 1;

    /**页面是否允许标题栏渐变渐不变*/
    private boolean preventScrollTrans = false;
    /**标题文字是否随标题栏bar一起渐变*/
    private boolean scrollWithTitleText = false;

    /**
     * Set by initBarButtonTheme. While true, bar colour changes leave the button theme alone and
     * switchTheme uses mCurrentBarTheme.
     */
    private boolean hasBarButtonThemeParam = false;
    /**
     * True once a non-white titleBarColor param or a plain setTitleColor call was seen. While
     * true, scroll switches leave the title text theme alone, and initTitleBarColor may reuse
     * mCurrTitleBarColor.
     */
    private boolean mHasTitleBarColorParam = false;
    /**
     * Button theme from barButtonTheme ("default" or "light"). If still null when
     * switchTitleBarTheme gets it, the bar colour decides.
     */
    private String mCurrentBarTheme;

    /**
     * 动态切换透明标题栏方案
     * @param transparentTitle
     */
    @Override
    public void setTransparentTitle(String transparentTitle) {
        // Writes the mode into the start params so applyTransparentTitle reads it as if it had
        // been there from the start. isSwitchMode stops the default theme reset and the next
        // attachPage's showOptionMenu call.
        isSwitchMode = true;
        if (mH5Page != null) {
            mH5Page.getStartParams().putString("transparentTitle", transparentTitle);
        }
        applyTransparentTitle();
    }

    /**
     * Caches the provider after the first successful lookup.
     */
    private H5SharePanelProvider getH5SharePanelProvider(){
        if (h5SharePanelProvider == null) {
            h5SharePanelProvider =  (H5SharePanelProvider)Nebula.getProviderManager().getProvider(H5SharePanelProvider.class.getName());
        }
        return h5SharePanelProvider;
    }

    /**
     * Only FULL embedded pages are handled; MINI and other embed types return early.
     */
    public void updateEmbedWebViewBackBt(Page page){
        RVLogger.d(TAG, "embed page updateEmbedWebViewBackBt");
        if(mH5Page == null){
            RVLogger.d(TAG, " mH5Page is null on updateEmbedWebViewBackBt");
            return;
        }

        if(page != null && EmbedType.MINI == page.getEmbedType()){
            RVLogger.d(TAG, "mini embed webView not support updateEmbedWebViewBackBt");
            return;
        }

        if(page == null || EmbedType.FULL != page.getEmbedType()){
            return;
        }

        Bundle startParams = mH5Page.getStartParams();
        String startAppId = BundleUtils.getString(startParams, "appId");
        App app = mH5Page.getApp();

        int aliveCount = 0;
        boolean isTabPage = false;
        if (app != null) {
            aliveCount = app.getAlivePageCount();
            TabBar tabBar = app.getAppContext() != null ? app.getAppContext().getTabBar() : null;
            isTabPage = tabBar != null && tabBar.isTabPage(mH5Page);
        }

        // When ta_embed_webview_subtab_show_back lists the app, tab pages always show the back
        // button. Otherwise the only alive page or a tab page follows the web view's history.
        boolean showEmbedWebViewSubtabBackBtn = getOnlineConfig("ta_embed_webview_subtab_show_back", startAppId);
        if(isTabPage && showEmbedWebViewSubtabBackBtn){
            showBackButton(true);
        } else if ((aliveCount == 1 || isTabPage) && page instanceof INebulaPage) {
            APWebView webView = ((INebulaPage) page).getWebView();
            if (webView != null) {
                if (webView.canGoBack()) {
                    showBackButton(true);
                } else {
                    showBackButton(false);
                    if (mTitleView != null && mTitleView.isShowHomeButton()) {
                        mTitleView.showHomeButton(true);
                    }
                }
            }
        }
    }

    /**
     * Reads a JSON array config. A single "all" entry matches any non-empty appId; otherwise an
     * entry must equal appId. Example: ["all","x"] matches only appIds "all" and "x". An empty
     * appId, an empty or unparsable value, or any exception gives false.
     */
    private boolean getOnlineConfig(String key, String appId) {
        try {
            if (TextUtils.isEmpty(appId)) {
                return false;
            }
            RVConfigService configService = RVProxy.get(RVConfigService.class);
            String value = configService.getConfig(key, "");

            if (TextUtils.isEmpty(value)) {
                return false;
            }

            JSONArray array = JSONUtils.parseArray(value);
            if (array == null) {
                return false;
            }
            if (array.size() == 1 && array.contains("all")) {
                return true;
            }
            for (Object obj : array) {
                if (obj != null && appId.equals(obj.toString())) {
                    return true;
                }
            }

            return false;
        } catch (Exception e) {
            RVLogger.e(TAG, "getConfig " + key + " error. " + e);
        }
        return false;
    }

    //只设置theme字段情况，这样不初始化titlecolor，不用处理透明度方案，只修改标题栏按钮黑白主题
    private void initBarButtonTheme(String type) {
        // Only "default" or "light", ignoring case, is accepted; any other value leaves the theme
        // and both fields unchanged.
        H5Log.d(TAG, "set bar button theme " + type);
        if (TITLE_BAR_THEME_DEFAULT.equalsIgnoreCase(type) || TITLE_BAR_THEME_LIGHT.equalsIgnoreCase(type)) {
            switchTitleBarTheme(type);
            mCurrentBarTheme = type;
            hasBarButtonThemeParam = true;
        }
    }

    /**
     * 初始化标题栏背景色，并按颜色切换标题栏主题
     * @param bundle
     * @return
     */
    private int initTitleBarColor(Bundle bundle){
        // With the config at its default "yes" and a colour param already recorded, the current
        // bar colour is kept, so a colour set through setTitleColor survives a setTransparentTitle
        // switch. Otherwise titleBarColor is read, defaulting to white.
        boolean titleBarColorNotChange = "yes".equals(RVProxy.get(RVConfigService.class).getConfigWithProcessCache("h5_titleBarColorNotChange", "yes"));

        int bgColor;
        if (titleBarColorNotChange) {
            if (!mHasTitleBarColorParam) {
                bgColor = BundleUtils.getInt(bundle, "titleBarColor", Color.WHITE);
                //设定过就修改标志位,如果设定为白色目前逻辑隐式等同没有设定
                if (bundle != null && bundle.containsKey("titleBarColor") && bgColor != Color.WHITE) {
                    mHasTitleBarColorParam = true;
                }
            }  else {
                // 切换为透明模式适配
                bgColor = mCurrTitleBarColor;
            }
        } else {
            bgColor = BundleUtils.getInt(bundle, "titleBarColor", Color.WHITE);
            //设定过就修改标志位,如果设定为白色目前逻辑隐式等同没有设定
            if (bundle != null && bundle.containsKey("titleBarColor") && bgColor != Color.WHITE) {
                mHasTitleBarColorParam = true;
            }
        }

        // Forced opaque before comparing with Color.WHITE. Example: 0x336699 becomes 0xFF336699,
        // so text and, without an explicit button theme, buttons go light.
        int color = (0xff << 24) | bgColor;
        setContentBackgroundViewColor(color);

        if (color != Color.WHITE) {
            if (!hasBarButtonThemeParam) {
                switchTitleBarTheme(TITLE_BAR_THEME_LIGHT);
            }
            switchTitleBarTextTheme(TITLE_BAR_THEME_LIGHT);
        } else {
            if (!hasBarButtonThemeParam) {
                switchTitleBarTheme(TITLE_BAR_THEME_DEFAULT);
            }
            switchTitleBarTextTheme(TITLE_BAR_THEME_DEFAULT);
        }

        return color;
    }

    /**
     * Theme for a bar seen through: buttons go light unless a white colour param was recorded, and
     * the text goes light only when no colour param exists. An explicit button theme keeps the
     * buttons unchanged.
     */
    private void switchThemeWhenTransparentAlways() {
        if (!hasBarButtonThemeParam) {
            if (mHasTitleBarColorParam && mCurrTitleBarColor == Color.WHITE) {
                switchTitleBarTheme(TITLE_BAR_THEME_DEFAULT);
            } else {
                switchTitleBarTheme(TITLE_BAR_THEME_LIGHT);
            }
        }

        if (!mHasTitleBarColorParam) {
            switchTitleBarTextTheme(TITLE_BAR_THEME_LIGHT);
        }
    }

    /**
     * 切换标题栏按钮黑白主题
     */
    private void switchTitleBarTheme(String type) {
        // An empty or null type is resolved from mCurrTitleBarColor. "default" gives the BLUE view
        // theme and blue icons, "light" gives WHITE; other values change nothing.
        if (TextUtils.isEmpty(type)) {
            // 未指定时按当前标题栏颜色选择主题
            if (mCurrTitleBarColor != Color.WHITE) {
                type = TITLE_BAR_THEME_LIGHT;
            } else {
                type = TITLE_BAR_THEME_DEFAULT;
            }
        }

        switch (type) {
        case TITLE_BAR_THEME_DEFAULT:
            mTitleView.switchTheme(NebulaTitleView.Theme.BLUE);
            switchIconFontToBlueTheme();
            break;
        case TITLE_BAR_THEME_LIGHT:
            mTitleView.switchTheme(NebulaTitleView.Theme.WHITE);
            switchIconFontToWhiteTheme();
            break;
        default:
            break;
        }
    }

    private void switchTitleBarTextTheme(String type) {
        // Callers here pass only the two theme constants: "default" gives the -15658735 title text
        // colour and "light" gives white.
        switch (type) {
            case TITLE_BAR_THEME_DEFAULT:
                setTitleColorBlueTheme();
                break;
            case TITLE_BAR_THEME_LIGHT:
                setTitleColorWhiteTheme();
                break;
            default:
                break;
        }
    }

    private void setTitleColorWhiteTheme() {
        mTitleView.setTitleTxtColor(Color.WHITE);
    }

    private void setTitleColorBlueTheme() {
        mTitleView.setTitleTxtColor(-15658735);
    }
}
