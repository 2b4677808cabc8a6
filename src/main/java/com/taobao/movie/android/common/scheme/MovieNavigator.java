/*
 * Turns URLs and page action strings into Android intents and starts them, reporting with a
 * boolean whether a start was made or handed off. handleUrl trims and classifies a URL through
 * getUrlType and getUriType, then sends http(s) to gotoH5, in-app movie URLs through
 * handleMovieUrl to gotoMovieAction, and other schemes to openUrl or PageRouter; when the
 * "router_new" switch is expected on, NavigatorProxy takes the URL instead. gotoMovieAction maps
 * an action to an app id through IntentConstants.hostToAppId, may detour through login, and for H5
 * app ids ends in gotoActionAuto, which picks startActivity or startActivityForResult from the
 * bundle's request code. The static startPage handler, set through setStartPage, opens pages for
 * all other app ids. The public methods near the end only forward to these paths.
 */
package com.taobao.movie.android.common.scheme;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.pictures.dolores.prefetch.PrefetchManager;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.IntentConstants;
import com.taobao.movie.android.common.h5nebula.global.TinyInsideInitDelegate;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.MovieAppId;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.HashMap;
import java.util.regex.Pattern;

import unnamed.AppEntry;
import unnamed.DebugLogger5;
import unnamed.IntentStarter;
import unnamed.IntentUtil;
import unnamed.Logger3;
import unnamed.Logger4;
import unnamed.MapActionHandler;
import unnamed.NavigatorProxy;
import unnamed.ServiceLocator;
import unnamed.SqmKeeper;
import unnamed.ToastHelper2;
import unnamed.UrlFilter;
import unnamed.UrlHelper;
import unnamed.UrlWrapper;

public class MovieNavigator {
    /**
     * Request code meaning no result is wanted; when UrlHelper.getPicNavRequestCode yields it,
     * openIntent and gotoActionAuto start the page without asking for a result.
     */
    public static final int NO_REQUEST_CODE = 0;
    /** No extra intent flags. */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Log tag used by every log call in this class.
     */
    private static final String TAG = "com.taobao.movie.android.common.scheme.MovieNavigator";
    /** Sets up the mini-app container on first use of an H5 page; null when none is installed. */
    public static TinyInsideInitDelegate tinyInsideInitDelegate;
    private static final Pattern ALIPAY_QR_URL_PATTERN = Pattern.compile("^https?://qr.alipay.com/.*");
    /**
     * Read only by gotoMovieAction for app ids other than blank, H5 container and mixed H5; while
     * it is null those actions return false.
     */
    private static ApplicaitonStartPage startPage = null;

    /**
     * Opens the page for a non-H5 action; its return value becomes gotoMovieAction's result.
     */
    public interface ApplicaitonStartPage {
        boolean navigitorStartPage(Context context,Bundle bundle);
    }

    /**
     * Replaces any handler set earlier; passing null makes non-H5 actions fail.
     */
    public static void setStartPage(ApplicaitonStartPage page){
        startPage = page;
    }

    /**
     * Only URLs of type 6 (a tbmovie scheme with host taobao.com or piao.cn) are examined, and the
     * city is set from their query through RegionExtService.setTempRegion. Any exception on the
     * way, including a missing service, is logged and gives false, as does every other URL type.
     */
    public static boolean setCityIfNeeded(@Nullable String url) {
        Logger4.info(TAG, "setCityIfNeeded");
        int ret = getUrlType(url);
        DebugLogger5.logValue("ret=", ret, TAG);
        if (ret == URI_MOVIE_MOVIE) {
            Bundle bundle = null;
            try {
                Uri url2 = Uri.parse(url);
                bundle = UrlHelper.toBundle(url2);
                // Both keys are needed; a URL that carries only one of them leaves the current
                // region unchanged.
                if (bundle.containsKey("citycode") && bundle.containsKey("cityname")) {
                    // set cur city
                    Logger4.info(TAG, "setCityIfNeeded，" + bundle
                            .getString("cityname") + "," + bundle.getString("citycode"));
                    ((RegionExtService) ServiceLocator.getService(RegionExtService.class
                            .getName())).setTempRegion(
                            new RegionMo(bundle.getString("cityname"), bundle.getString(
                                    "citycode")));
                    return true;
                }
            } catch (Exception e) {
                Logger4.error(TAG, e);
            }
        }
        return false;
    }

    /**
     * Passes a null context, so openIntent always takes the new-task path and never asks for a
     * result.
     */
    public static boolean openUrlWithPackage(String url, String packageName) {
        return openIntent(null, url, packageName, null);
    }

    public static boolean openUrl(String url) {
        return openUrlWithPackage(url, null);
    }

    /**
     * The URL becomes an ACTION_VIEW intent, optionally bound to one package. A result is
     * requested only when the context is an Activity and the bundle gives a non-zero request code;
     * otherwise the intent starts from the Application context. False comes back for an empty or
     * unparsable URL and for any exception from the start, for example when no app handles the
     * intent.
     */
    public static boolean openIntent(Context context, String url, String packageName, Bundle bundle) {
        Intent intent = buildIntent(url, bundle);
        if (intent == null) {
            return false;
        }

        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }

        try {
            int requestCode = UrlHelper.getPicNavRequestCode(bundle);
            if (context instanceof Activity && requestCode != NO_REQUEST_CODE) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                // The Application context has no task of its own, so starting an activity from it
                // needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MovieAppInfo.getInstance().getApplication().startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            Logger4.error(TAG, e);
            return false;
        }
    }

    /**
     * Builds the same VIEW intent as openIntent but never asks for a result and always starts from
     * the Application context. It marks the launch with a fromPush extra set to true, and adds the
     * push id only when one is given.
     */
    public static boolean openFromPush(String url, String pushId) {
        Intent intent = buildIntent(url, null);
        if (intent == null) {
            return false;
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (!TextUtils.isEmpty(pushId)) {
            intent.putExtra("AliAgooMsgID", pushId);
        }

        intent.putExtra("fromPush", true);

        try {
            MovieAppInfo.getInstance().getApplication().startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger4.error(TAG, e);
            return false;
        }
    }

    /**
     * Returns null for an empty URL or when parsing throws. The extras come from
     * UrlHelper.fillBundleFromQuery applied to the Uri and the caller's bundle, and are added only
     * when that call gives a non-null Bundle.
     */
    private static Intent buildIntent(String url, @Nullable Bundle bundle) {
        Logger4.info(TAG, "url=" + url);
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        Uri url2 = null;
        try {
            url2 = Uri.parse(url);
        } catch (Exception e) {
            Logger4.error(TAG, e);
            return null;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, url2);

        Bundle b = UrlHelper.fillBundleFromQuery(url2, bundle);
        if (b != null) {
            intent.putExtras(b);
        }
        return intent;
    }

    /**
     * Opens the dialer with "tel:" followed by the number, so the user still has to place the
     * call. Only ActivityNotFoundException is caught and turned into a toast; any other exception
     * from the start reaches the caller.
     */
    public static void dial(Context context, String number) {
        Intent intent = IntentUtil.newActionIntent(Intent.ACTION_DIAL);

        try {
            intent.setData(Uri.parse("tel:" + number));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastHelper2.showToast(0, MovieAppInfo.getInstance().getApplication().getString(R.string.action_can_not_call), false);
        }
    }

    /**
     * Codes returned by getUriType. Value 10 (patch URLs) has no name here, and URI_WRONG_HOST
     * shares its value 6 with URI_MOVIE_MOVIE.
     */
    public static final int URI_ERROR = 0;
    public static final int URI_WRONG_SCHEME = 2;
    public static final int URI_BYPASSED = 3;
    public static final int URI_HTTP = 4;
    public static final int URI_FILE = 8;
    public static final int URI_MOVIE_OTHER = 13;
    public static final int URI_OTHER = 7;
    public static final int URI_DAMAI_PLATFORM = 14;
    public static final int URI_ALIPAY_PLATFORM = 15;
    public static final int URI_WRONG_HOST = 6;

    /**
     * Checks run in a fixed order and the first match wins: null gives 0, no scheme 2, a bypassed
     * URL 3, a scheme starting with "http" (so https too) 4, "file" 8, tbmovie with host
     * taobao.com or piao.cn 6, patch 10, Gaiax preview 13, damai 14, alipay or alipays 15, and
     * anything else 7. For example, a tbmovie URL on host piao.cn gives 6, while the same URL on
     * any other host falls through to the later checks.
     */
    public static int getUriType(@Nullable Uri url) {
        int ret = URI_ERROR;
        if (url == null) {
            ret = URI_ERROR;
        } else {
            String originalUrl = url.toString();
            if (url.getScheme() == null) {
                ret = URI_WRONG_SCHEME;
            } else {
                // The bypass test comes before the scheme tests, so a bypassed http URL yields 3,
                // not 4.
                if (UrlFilter.isBypassed(originalUrl)) {
                    ret = URI_BYPASSED;
                } else if (url.getScheme().startsWith("http")) {
                    ret = URI_HTTP;
                } else if (url.getScheme().equals("file")) {
                    ret = URI_FILE;
                } else if ("tbmovie".equalsIgnoreCase(url.getScheme()) && "taobao.com"
                        .equalsIgnoreCase(url.getHost())
                        ||
                        "tbmovie".equalsIgnoreCase(url.getScheme()) && "piao.cn"
                                .equalsIgnoreCase(url.getHost())) {
                    ret = URI_WRONG_HOST;
                } else if (UrlFilter.isPatchApplicable(originalUrl)) {
                    // handleUrl's switch has no case for 10, so a patch URL ends in its default
                    // branch and returns false.
                    ret = 10;
                } else if (UrlFilter.isGaiaxPreview(originalUrl)) {
                    ret = URI_MOVIE_OTHER;
                } else if ("damai".equalsIgnoreCase(url.getScheme())) {
                    ret = URI_DAMAI_PLATFORM;
                } else if ("alipay".equalsIgnoreCase(url.getScheme()) || "alipays".equalsIgnoreCase(url.getScheme())) {
                    ret = URI_ALIPAY_PLATFORM;
                } else {
                    ret = URI_OTHER;
                }
            }
        }
        return ret;
    }

    /**
     * Equals URI_WRONG_HOST, so the tbmovie taobao.com/piao.cn case in getUriType is the one that
     * handleUrl and setCityIfNeeded treat as an in-app movie URL.
     */
    public static final int URI_MOVIE_MOVIE = 6;

    /**
     * An empty URL gives 0 (URI_ERROR). A byte order mark is removed before parsing, so it cannot
     * end up in the scheme, and a parse exception gives URI_WRONG_SCHEME.
     */
    public static int getUrlType(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        url = UrlHelper.removeBom(url);
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            return URI_WRONG_SCHEME;
        }
        return getUriType(uri);
    }

    /**
     * A result is requested only when the bundle gives a non-zero request code and the context is
     * an Activity. In every other case the page opens through gotoAction with no extra flags, and
     * the request code is dropped.
     */
    public static boolean gotoActionAuto(Context context, String action, Bundle bundle) {
        int requestCode = UrlHelper.getPicNavRequestCode(bundle);
        if (requestCode == NO_REQUEST_CODE || !(context instanceof Activity)) {
            return gotoAction(context, action, bundle, 0);
        } else {
            return gotoActionForResult((Activity) context, action, bundle, requestCode);
        }
    }

    /**
     * The implicit action intent is bound to this app's package, so only this app's activities can
     * receive it. MapActionHandler gets the first chance to start it through an IntentStarter; if
     * it reports the action as handled, true is returned without a direct start. A failed start
     * shows a toast, is logged and gives false.
     */
    public static boolean gotoAction(Context context, String action, Bundle bundle, int flags) {
        Logger4.info(TAG, "gotoAction");
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (flags != 0) {
            intent.addFlags(flags);
        }
        if (!(context instanceof Activity)) {
            // A context that is not an Activity has no task, so the new-task flag is added on top
            // of the caller's flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Prefetching starts before the launch and runs even if the start then fails.
        PrefetchManager.getInstance().prefetch(action, bundle);
        if (MapActionHandler.handleMapAction(context, intent, action, new IntentStarter(context, intent, 1))) {
            return true;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastHelper2.showToast(0, "打开页面失败", false);
            Logger4.error(TAG, e);
        }
        return false;
    }

    public static boolean gotoActionFromFragment(Fragment fragment, String action, Bundle bundle) {
        return gotoActionFromFragment(fragment, action, bundle, 0);
    }

    /**
     * A detached fragment has no context, so false is returned and nothing is started or
     * prefetched.
     */
    public static boolean gotoActionFromFragment(Fragment fragment, String action, Bundle bundle, int flags) {
        return fragment.getContext() != null && MovieNavigator.gotoAction(fragment.getContext(), action, bundle, flags);
    }

    /**
     * Unlike gotoAction, no flags are added and neither prefetch nor MapActionHandler is used; the
     * result comes back to the given Activity.
     */
    public static boolean gotoActionForResult(Activity context, String action, Bundle bundle, int requestCode) {
        Logger4.info(TAG, "gotoActionForResult");
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        try {
            context.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            ToastHelper2.showToast(0, "打开页面失败", false);
            Logger4.error(TAG, e);
        }
        return false;
    }

    /**
     * The fragment must be attached, since its context supplies the package name; the result comes
     * back to the fragment rather than to its host activity.
     */
    public static boolean gotoActionForResultFromFragment(Fragment fragment, String action, Bundle bundle, int requestCode) {
        Logger4.info(TAG, "gotoActionForResult");
        Intent intent = new Intent(action);
        intent.setPackage(fragment.getContext().getPackageName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        try {
            fragment.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            ToastHelper2.showToast(0, "打开页面失败", false);
            Logger4.error(TAG, e);
        }
        return false;
    }

    /**
     * Opens the "home" action, which is also passed to the page as its "action" extra.
     */
    public static boolean gotoHome(Context context, Bundle bundle) {
        return gotoHomeAction(context, bundle, "home");
    }

    public static boolean gotoHomeFromFragment(Fragment fragment, Bundle bundle) {
        return gotoHomeActionFromFragment(fragment, bundle, "home");
    }

    /**
     * Same steps as gotoHomeAction, but started through the fragment, which must be attached for
     * its context to give the package name.
     */
    public static boolean gotoHomeActionFromFragment(Fragment fragment, Bundle bundle, String action) {
        Logger4.info(TAG, "gotoHomeAction");
        Intent intent = new Intent(action);
        intent.setPackage(fragment.getContext().getPackageName());
        intent.putExtra("action", action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            fragment.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastHelper2.showToast(0, "打开页面失败", false);
            Logger4.error(TAG, e);
        }
        return false;
    }

    /**
     * The "action" extra is written before the bundle, so a bundle with its own "action" key
     * overrides it. NEW_TASK with CLEAR_TOP brings an existing instance of the target to the front
     * and finishes any activities above it in that task.
     */
    public static boolean gotoHomeAction(Context context, Bundle bundle, String action) {
        Logger4.info(TAG, "gotoHomeAction");
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra("action", action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastHelper2.showToast(0, "打开页面失败", false);
            Logger4.error(TAG, e);
        }
        return false;
    }

    public static boolean gotoTbmovieUri(Context context, String uri, Bundle bundle) {
        Uri action = Uri.parse("tbmovie://" + uri);
        Intent intent = new Intent();
        intent.setPackage(AppEntry.getDispatcher().getPackageName());
        intent.setData(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (context == null) {
            context = MovieAppInfo.getInstance().getApplication();
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * An action with no app id shows NoAppDialogActivity and still returns true, and the blank app
     * id returns true with nothing opened. The caller's bundle is changed in place: it gains
     * "action", and on the H5 path also "mv_h5_needlogin" and the removal of tracking parameters.
     * H5 actions need a "url" entry and open through "h5windwane"; all other app ids go to
     * startPage.
     */
    public static boolean gotoMovieAction(Context context, String action, Bundle bundle) {
        Logger4.info(TAG, "gotoMovieAction");
        if (TextUtils.isEmpty(action)) {
            return false;
        }
        // The cast needs hostToAppId to be a HashMap at runtime; any other Map type throws
        // ClassCastException.
        HashMap<String, String> appIds = (HashMap<String, String>) IntentConstants.hostToAppId;
        String appId = appIds.get(action);
        Logger4.info(TAG, "1" + " action: " + action + " appId: " + appId);
        if (TextUtils.isEmpty(appId)) {
            NoAppDialogActivity
                    .startNoAppDialogActivity();
            return true;
        }
        if (MovieAppId.BLANK.equals(appId)) {
            return true;
        }
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!bundle.containsKey("action")) {
            bundle.putString("action", action);
        }
        if (MovieAppId.H5CONTAINER.equals(appId) || MovieAppId.MIXEDH5.equals(appId)) {
            // True means a login was started, so false is returned now; once login succeeds, the
            // callback reruns this method.
            if (redirectToLogin(context, action, bundle)) {
                return false;
            }
            String url = bundle.getString("url");
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            try {
                Uri uri = Uri.parse(url);
                Bundle b = UrlHelper.toBundle(uri);
                // A flag in the page URL's own query overrides the bundle's value, and the login
                // check runs again with it.
                if (b != null && b.containsKey("mv_h5_needlogin")) {
                    bundle.putString("mv_h5_needlogin", b.getString("mv_h5_needlogin"));
                    if (redirectToLogin(context, action, bundle)) {
                        return false;
                    }
                }
            } catch (Exception e) {
                // ignore
            }
            // The URL is tested by UrlFilter.isSafeUrl only when the bundle's isCheckWhiteList
            // string is exactly "true". A URL that fails is reported and gives false, so the page
            // does not open.
            if (TextUtils.equals(bundle.getString("isCheckWhiteList"), "true")) {
                if (!UrlFilter.isSafeUrl(url)) {
                    Logger3.report("h5", "security", "安全拦截单isCheckWhiteList=true："  + url);
                    return false;
                }
            }
            // Tracking parameters are removed only after the login and URL checks have passed,
            // just before the page starts.
            UrlHelper.stripTrackingParams(bundle);

            return gotoActionAuto(context, "h5windwane", bundle);
        } else {
            if (startPage != null){
                return  startPage.navigitorStartPage(context, bundle);
            }
            return false;
        }
    }

    /**
     * Starts a login and returns true only when mv_h5_needlogin is "true" (any case) and the user
     * is not logged in. On result code 0 the callback calls gotoMovieAction again with the same
     * action and bundle; because the user is then logged in, that check passes and the page opens.
     * An Activity context logs in through loginWithActivity, and any other context through
     * LoginHelper.login.
     */
    private static boolean redirectToLogin(final Context context, final String action, final Bundle bundle) {
        if ("true".equalsIgnoreCase(bundle.getString("mv_h5_needlogin"))
                && !LoginHelper.isLoggedIn()) {
            if (context instanceof Activity) {
                LoginHelper.loginWithActivity((Activity) context,
                        new LoginExtService.OnLoginResultInterface() {
                            @Override
                            public void OnResultStatus(int resultCode) {
                                if (resultCode == 0) {
                                    gotoMovieAction(context, action, bundle);
                                }
                            }
                        }
                );
            } else {
                LoginHelper.login(true,
                        new LoginExtService.OnLoginResultInterface() {
                            @Override
                            public void OnResultStatus(int resultCode) {
                                if (resultCode == 0) {
                                    gotoMovieAction(context, action, bundle);
                                }
                            }
                        }
                );
            }
            return true;
        }
        return false;
    }

    /**
     * The caller's bundle, or a new one, gets "url" and "showProgress" first, then query values
     * through fillBundleFromQuery; if that throws, the bundle stays as it was. The page then opens
     * through the "h5jump" action, so the result is gotoMovieAction's result for that action.
     */
    public static boolean gotoH5(@NonNull Context context, @NonNull String url, @Nullable Bundle bundle) {
        Logger4.info(TAG, "gotoH5");

        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putString("url", url);
        bundle.putBoolean("showProgress", true);

        try {
            bundle = UrlHelper.fillBundleFromQuery(Uri.parse(url), bundle);
        } catch (Exception e) {}

        UrlHelper.fixAddFillH5Url(context, bundle, url);
        return gotoMovieAction(context, "h5jump", bundle);
    }

    /**
     * With a backup URL, the backup is tried first, and appUrl only when the backup gives false.
     * Without one, appUrl alone decides. Since canOpenUrl runs handleUrl, each attempt really
     * navigates, so a true result means a page was opened.
     */
    public static boolean canOpenAny(Context context, @Nullable String appUrl, @Nullable String appBackupUrl) {

        boolean canOpen = true;
        if (!TextUtils.isEmpty(appBackupUrl)) {
            if (canOpenUrl(context, appBackupUrl) || canOpenUrl(context, appUrl)) {
                canOpen = true;
            } else {
                canOpen = false;
            }
        } else {
            canOpen = canOpenUrl(context, appUrl);
        }
        return canOpen;
    }

    /**
     * Runs the full handleUrl path with rt set to true, so the URL is actually opened; the result
     * says whether it was handled.
     */
    public static boolean canOpenUrl(Context context, @Nullable String url) {
        return handleUrl(context, url, null, true, true, true);
    }

    public static boolean handleUrlWithTitle(Context context, @Nullable String url, @Nullable String title) {
        return handleUrl(context, url, title, true, true, true);
    }

    public static boolean handleUrlWithFlag(@NonNull Context context, @Nullable String url, boolean rt) {
        return handleUrl(context, url, null, true, true, rt);
    }

    public static boolean handleUrlWithTitleFlag(@NonNull Context context, @Nullable String url, @Nullable String title, boolean rt) {
        return handleUrl(context, url, title, true, true, rt);
    }

    /**
     * The trimmed URL goes into a bundle holding rt, pullRefresh (from urlReplace) and the title
     * when it is non-empty. When the router_new switch is expected on, NavigatorProxy takes the
     * URL and the rest is skipped. Otherwise the URL is rewritten, classified and sent to the
     * matching opener.
     */
    public static boolean handleUrl(@NonNull Context context, @Nullable String url, @Nullable String title, boolean lllegalCheck, boolean urlReplace, boolean rt) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        url = url.trim();

        Bundle bundle = new Bundle();
        bundle.putBoolean("rt", rt);
        bundle.putBoolean("pullRefresh", urlReplace);
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        }

        if (AppEntry.getSwitchConfig().isExpected("router_new", "on", true)) {
            return NavigatorProxy.INSTANCE.handleUrl(context, url, bundle);
        }

        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Logger4.info(TAG, "handleUrl");

        Uri uri = null;
        try {
            uri = Uri.parse(url);
            // The utm value is stored even when absent (null). The interceptor then gets first
            // chance, and the sqm parameter is replaced with SqmKeeper's normalized value. Any
            // exception here is printed, and routing goes on with the URL as it stood.
            String utm = uri.getQueryParameter("utm");
            SqmKeeper.getInstance().setUtm(utm);
            if (NavigatorProxy.INSTANCE.handleInterceptor(context, uri, null, null)) {
                return true;
            }
            String sqmUrl = uri.getQueryParameter("sqm");
            boolean fromOutSide = uri.getBooleanQueryParameter("fromoutside", false);
            url = UrlHelper.addParam(url, true, "sqm", SqmKeeper.getInstance().normalizeSpm(sqmUrl, fromOutSide));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Types 4, 6, 7, 14 and 15 have openers. All others return false: 0, 2, 3, 8, 10 and 13,
        // since getUriType gives no other values.
        int ret = MovieNavigator.URI_ERROR;
        ret = getUrlType(url);
        DebugLogger5.logValue("ret=", ret, TAG);
        switch (ret) {
            case MovieNavigator.URI_HTTP: {
                // Only http(s) URLs pass through UrlWrapper.wrap before the web page opens.
                url = UrlWrapper.wrap(url);
                return gotoH5(context, url, bundle);
            }
            case 5:
                return gotoH5(context, url, bundle);
            case MovieNavigator.URI_MOVIE_MOVIE: {
                // The city in the query is applied before the page opens, so the page starts with
                // the new region.
                setCityIfNeeded(url);
                return handleMovieUrl(context, url);
            }
            case MovieNavigator.URI_OTHER: {
                Logger4.info(TAG, "URI_OTHER:url=" + url);
                // openUrl builds its intent without the bundle above, so title and rt do not reach
                // the outside app.
                return openUrl(url);
            }
            case MovieNavigator.URI_DAMAI_PLATFORM:
                // The query bundle is read from uri, which was parsed before the sqm rewrite, so
                // it holds the URL's original query values.
                return PageRouter.tryOpenDamaiApp(context, url, UrlHelper.toBundle(uri));
            case MovieNavigator.URI_ALIPAY_PLATFORM:
                return PageRouter.tryOpenAliPayApp(context, url, UrlHelper.toBundle(uri));
            default:
                return false;
        }
    }

    /**
     * The action is the path without its leading slash: a path of "/showdetail" gives
     * "showdetail". It overwrites any "action" in the query bundle. A URL with no path gives an
     * empty action, for which gotoMovieAction returns false.
     */
    public static boolean handleMovieUrl(Context context, String url) {
        Logger4.info(TAG, "handleMovieUrl");
        if (!TextUtils.isEmpty(url)) {
            Uri uri = null;
            try {
                uri = Uri.parse(url);
                if (uri == null) {
                    return false;
                }

            } catch (Exception e) {
                Logger4.error(TAG, e);
                return false;
            }
            String action = TextUtils.isEmpty(uri.getPath()) ? "" : uri.getPath().substring(1);
            Bundle bundle = UrlHelper.toBundle(uri);
            bundle.putString("action", action);
            return MovieNavigator.gotoMovieAction(context, action, bundle);
        }
        return false;
    }

    // The names below are the ones that pages call; each one hands over to a goto or handleUrl
    // method above. A String with a Bundle is a page action, a String alone is a URL.

    public static Context getApplicationContext() {
        // Returns the Application that MovieAppInfo holds, not an Activity, so pages started with
        // it need a new task.
        return MovieAppInfo.getInstance().getApplication();
    }

    /**
     * Same as canOpenUrl: it opens the URL, with rt set to true.
     */
    public static boolean navigate(Context context, String url) {
        return canOpenUrl(context, url);
    }

    public static boolean navigate(Context context, String url, boolean rt) {
        return handleUrlWithFlag(context, url, rt);
    }

    /**
     * A page action opens through gotoActionAuto, so a non-zero request code in the bundle brings
     * a result back to an Activity context.
     */
    public static boolean navigate(Context context, String action, Bundle bundle) {
        return gotoActionAuto(context, action, bundle);
    }

    public static boolean navigate(Fragment fragment, String action, Bundle bundle) {
        return gotoActionFromFragment(fragment, action, bundle);
    }

    public static boolean navigateFromFragment(Fragment fragment, String action, Bundle bundle) {
        return gotoActionFromFragment(fragment, action, bundle);
    }

    public static boolean navigateForResult(Activity activity, String action, Bundle bundle, int requestCode) {
        return gotoActionForResult(activity, action, bundle, requestCode);
    }

    /**
     * The Integer is unboxed on the call, so a null requestCode throws NullPointerException before
     * anything is started.
     */
    public static boolean navigateForResult(Fragment fragment, String action, Bundle bundle, Integer requestCode) {
        return gotoActionForResultFromFragment(fragment, action, bundle, requestCode);
    }

    public static boolean startActivity(Context context, String action, Bundle bundle) {
        return gotoActionAuto(context, action, bundle);
    }

    /**
     * The result comes back to the fragment, which must be attached.
     */
    public static boolean startActivityForResult(Fragment fragment, String action, Bundle bundle, int requestCode) {
        return gotoActionForResultFromFragment(fragment, action, bundle, requestCode);
    }

    public static boolean navigateTo(Context context, String url) {
        return canOpenUrl(context, url);
    }

    public static boolean navigateTo(Context context, String action, Bundle bundle) {
        return gotoActionAuto(context, action, bundle);
    }

    public static boolean navigatePage(Context context, String action, Bundle bundle) {
        return gotoActionAuto(context, action, bundle);
    }

    public static boolean openPage(Context context, String action, Bundle bundle) {
        return gotoActionAuto(context, action, bundle);
    }

    public static boolean openNativePage(Context context, String action, Bundle bundle) {
        // Unlike the other action aliases, this one resolves the action through hostToAppId rather
        // than starting it as an intent action.
        return gotoMovieAction(context, action, bundle);
    }

    public static boolean gotoAppUri(Context context, String action, Bundle bundle) {
        return gotoActionAuto(context, action, bundle);
    }

    public static boolean gotoAction(Context context, String action, Bundle bundle) {
        // DEFAULT_FLAG is 0, so no extra flags are added; a non-Activity context still gets the
        // new-task flag inside gotoAction.
        return gotoAction(context, action, bundle, DEFAULT_FLAG);
    }

    public static boolean gotoActionNoFlags(Context context, String action, Bundle bundle) {
        return gotoAction(context, action, bundle, 0);
    }

    public static boolean startPage(Context context, String action, Bundle bundle) {
        return gotoActionAuto(context, action, bundle);
    }

    public static boolean startPage(Context context, String url, String title, boolean rt) {
        return handleUrlWithTitleFlag(context, url, title, rt);
    }

    public static boolean canHandleUrl(Context context, String url) {
        return canOpenUrl(context, url);
    }

    public static boolean canHandleEither(Context context, String appUrl, String appBackupUrl) {
        // True as soon as either URL is opened, and false only when neither is.
        return canOpenAny(context, appUrl, appBackupUrl);
    }

    /** The deeplink is tried first, then the page URL. */
    public static boolean navigateWithDeeplink(Context context, String actionUrl, String deeplinkUrl) {
        // Returns true as soon as either attempt succeeds; the page URL is not tried after a
        // working deeplink.
        return canOpenAny(context, actionUrl, deeplinkUrl);
    }

    public static boolean openWithDeeplink(Context context, String actionUrl, String deeplinkUrl) {
        return canOpenAny(context, actionUrl, deeplinkUrl);
    }

    public static boolean isSupportedUrl(Context context, String actionUrl, String deeplinkUrl) {
        return canOpenAny(context, actionUrl, deeplinkUrl);
    }

    public static boolean navigateByUrl(Context context, String url) {
        return canOpenUrl(context, url);
    }

    public static boolean navigateByUrl(Context context, String url, String title) {
        return handleUrlWithTitle(context, url, title);
    }

    public static boolean navigateByUrl(Context context, String url, boolean rt) {
        return handleUrlWithFlag(context, url, rt);
    }

    public static boolean navigateUrl(Context context, String url) {
        return canOpenUrl(context, url);
    }

    public static boolean navigateToUrl(Context context, String url) {
        return canOpenUrl(context, url);
    }

    public static boolean navigateToUrl(Context context, String url, String title) {
        return handleUrlWithTitle(context, url, title);
    }

    public static boolean navigateToUrl(Context context, String url, String title, boolean rt) {
        return handleUrlWithTitleFlag(context, url, title, rt);
    }

    public static boolean openUrlWithTitle(Context context, String url, String title, boolean rt) {
        return handleUrlWithTitleFlag(context, url, title, rt);
    }

    public static boolean openH5Page(Context context, String url, String title, boolean rt) {
        return handleUrlWithTitleFlag(context, url, title, rt);
    }

    public static boolean openUrlWithParam(Context context, String url, String title) {
        return handleUrlWithTitle(context, url, title);
    }

    public static boolean navigateWithParam(Context context, String url, String title) {
        return handleUrlWithTitle(context, url, title);
    }

    /**
     * Same as handleUrlWithTitleFlag; the title goes into the bundle as "title" when non-empty.
     */
    public static boolean handleUrlWithFlag(Context context, String url, String title, boolean rt) {
        return handleUrlWithTitleFlag(context, url, title, rt);
    }

    public static boolean handleUrlDefault(Context context, String url) {
        return canOpenUrl(context, url);
    }

    public static boolean handleUrlSimple(Context context, String url) {
        return canOpenUrl(context, url);
    }

    public static boolean handleUrlWithoutTitle(Context context, String url, boolean rt) {
        return handleUrlWithFlag(context, url, rt);
    }

    public static boolean openUrl(Context context, String url) {
        return canOpenUrl(context, url);
    }

    /** An http(s) URL opens in the web page; any other URL goes out as an intent with the bundle. */
    public static boolean openUrl(Context context, String url, Bundle bundle) {
        // Only a result of 4 goes to the web page, so a bypassed http URL (type 3) goes out as an
        // intent.
        if (getUrlType(url) == URI_HTTP) {
            return gotoH5(context, url, bundle);
        }
        return openIntent(context, url, null, bundle);
    }

    public static boolean openH5Url(Context context, String url, Bundle bundle) {
        return gotoH5(context, url, bundle);
    }

    public static boolean openOtherUrl(Context context, String url, String packageName, Bundle bundle) {
        return openIntent(context, url, packageName, bundle);
    }

    /**
     * No context is passed, so the intent always starts from the Application with a new task and
     * never returns a result.
     */
    public static boolean openOutsideUrl(String url) {
        return openUrl(url);
    }

    /**
     * The package restricts which app may take the intent; an empty package leaves it open to any
     * app.
     */
    public static boolean openAppUrl(String url, String packageName) {
        return openUrlWithPackage(url, packageName);
    }

    public static void callPhone(Context context, String number) {
        // Shows the dialer without placing the call, and toasts when no dialer exists.
        dial(context, number);
    }

    public static int getUrlMatchType(String url) {
        // Gives the same codes as getUriType, with 0 for an empty URL.
        return getUrlType(url);
    }

    public static int getSchemeType(String url) {
        return getUrlType(url);
    }

    // Short names that some pages call.

    public static boolean a(Context context, String url) {
        return canOpenUrl(context, url);
    }

    public static boolean a(Context context, String action, Bundle bundle) {
        return gotoActionAuto(context, action, bundle);
    }

    public static boolean a(Fragment fragment, String action, Bundle bundle) {
        return gotoActionFromFragment(fragment, action, bundle);
    }

    public static boolean b(Context context, String action, Bundle bundle) {
        return gotoActionAuto(context, action, bundle);
    }

    public static boolean e(Context context, String action, Bundle bundle) {
        return gotoActionAuto(context, action, bundle);
    }

    public static boolean f(Context context, String action, Bundle bundle) {
        return gotoActionAuto(context, action, bundle);
    }

    public static boolean o(Context context, String action, Bundle bundle) {
        return gotoActionAuto(context, action, bundle);
    }

    public static boolean i(Fragment fragment, String action, Bundle bundle, int requestCode) {
        // The fragment must be attached, and the result comes back to it.
        return gotoActionForResultFromFragment(fragment, action, bundle, requestCode);
    }

    public static boolean q(Context context, String url) {
        return canOpenUrl(context, url);
    }

    public static boolean u(Context context, String url, boolean rt) {
        // Same as handleUrlWithFlag; rt goes into the bundle as a boolean.
        return handleUrlWithFlag(context, url, rt);
    }

}
