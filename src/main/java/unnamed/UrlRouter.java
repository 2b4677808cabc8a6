/*
 * Routes a URL to an H5 page, an in-app action or an external handler, and starts intents by
 * action name. handleUrl calls classifyUrl, then openH5Page or handleMovieUrl, and both end in
 * gotoMovieAction. That method looks the action up in RequestCodes.ACTION_APP_ID_MAP and then
 * shows the no-app dialog, does nothing, defers to login, opens an H5 container or loads a micro
 * app. Type 7 URLs go to the system through an ACTION_VIEW intent. Most failures are logged and
 * return false, and the goto intent helpers also show a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.h5containerold.api.H5Bundle;
import com.alipay.mobile.h5containerold.api.H5Context;
import com.alipay.mobile.h5containerold.env.H5Container;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.taobao.movie.android.R;
import com.taobao.movie.android.common.scheme.NoAppDialogActivity;
import com.taobao.movie.android.integration.MovieAppId;
import com.taobao.movie.android.app.home.MovieBaseApplication;

import java.util.ArrayList;
import java.util.List;

public class UrlRouter {
    private static final String TAG = UrlRouter.class.getName();

    /**
     * URL类型
     * 0 空白url; 2 无法解析或没有scheme; 3、4 由 UrlMatcher 匹配; 5 http[s];
     * 6 "tbmovie" scheme 的内部链接; 7 其他scheme; 8 file
     */
    public static int classifyUrl(@Nullable String url) {
        int ret = 2;
        if (TextUtils.isEmpty(url)) {
            ret = 0;
        } else {
            Uri uri = null;
            // A parse failure or a missing scheme leaves the type at 2.
            try {
                uri = Uri.parse(url);
            } catch (Exception e) {
                return ret;
            }
            if (uri == null || uri.getScheme() == null) {
                return ret;
            }
            if (UrlMatcher.isUrlBypassed(url)) {
                ret = 3;
            } else if (UrlMatcher.isUrlWhitelisted(url)) {
                ret = 4;
            } else if (uri.getScheme().startsWith("http")) {
                ret = 5;
            } else if (uri.getScheme().equals("file")) {
                ret = 8;
            } else if ("tbmovie".equalsIgnoreCase(uri.getScheme()) && "app.example".equalsIgnoreCase(uri.getHost())) {
                ret = 6;
            } else {
                ret = 7;
            }
        }
        return ret;
    }

    /**
     * These overloads all enable title reading and pull-down, and differ only in the title and
     * option-menu arguments they pass.
     */
    public static boolean handleUrlWithTitle(@NonNull Context activity, @Nullable String url, @Nullable String defaultTitle, boolean showOptionMenu) {
        return handleUrl(activity, url, defaultTitle, true, true, showOptionMenu);
    }

    public static boolean handleUrlWithOptionMenu(@NonNull Context activity, @Nullable String url, boolean showOptionMenu) {
        return handleUrl(activity, url, null, true, true, showOptionMenu);
    }

    public static boolean handleUrlDefault(Context activity, @Nullable String url, @Nullable String defaultTitle) {
        return handleUrl(activity, url, defaultTitle, true, true, true);
    }

    public static boolean handleUrlSimple(Context activity, @Nullable String url) {
        return handleUrl(activity, url, null, true, true, true);
    }

    /**
     * @param isReadTitle  是否应该自动读取页面上的标题 true - 自动读取 false - 自己设置
     * @param canPullDown  是否支持下拉刷新 true - 支持下拉刷新 false - 不支持下拉刷新
     * @return 是否已处理该url
     */
    public static boolean handleUrl(@NonNull Context context, @Nullable String url, @Nullable String defaultTitle, boolean isReadTitle, boolean canPullDown, boolean isShowMenu) {
        LogUtils.d(TAG, "handleUrl");

        // Types 0, 2, 3 and 8 match no case and return false, so blank, scheme-less, bypassed and
        // file URLs are left to the caller.
        boolean ret = false;
        int type = classifyUrl(url);
        LogUtils.d(TAG, "ret=" + type);
        switch (type) {
            case 4:
            case 5:
                // Whitelisted (4) and http(s) (5) URLs share the H5 path.
                ret = openH5Page(context, url, defaultTitle, isReadTitle, canPullDown, isShowMenu);
                break;
            case 6:
                ret = handleMovieUrl(context, url);
                break;
            case 7:
                ret = openUrl(url);
                break;
        }

        return ret;
    }

    private static boolean openH5Page(@NonNull Context context, @NonNull String url, String defaultTitle, boolean isReadTitle, boolean canPullDown, boolean isShowMenu) {
        // Packs display flags under the 'h5jump' action; gotoMovieAction then decides, from that
        // action's mapped app id, whether login, an H5 container or something else follows.
        LogUtils.d(TAG, "gotoH5");
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("readTitle", isReadTitle);
        bundle.putBoolean("readTitle", isReadTitle);
        bundle.putBoolean("canPullDown", canPullDown);
        if (!TextUtils.isEmpty(defaultTitle)) {
            bundle.putString("defaultTitle", defaultTitle);
        }
        // The h5ShowOptionMenu value set here survives applyH5Defaults, which keeps an existing
        // value.
        bundle.putBoolean("h5ShowOptionMenu", isShowMenu);
        bundle.putBoolean("showOptionMenu", isShowMenu);
        bundle.putInt("h5TitleBarStyle", 2);
        bundle.putBoolean("showProgress", true);
        bundle.putBoolean("showProgress", true);
        return UrlRouter.gotoMovieAction(context, "h5jump", bundle);
    }


    public static boolean isGotoHomeUrl(@Nullable String url) {
        boolean bGotoHome = false;
        LogUtils.d(TAG, "isGotoHome url=" + url);
        if (classifyUrl(url) == 6) {
            Uri uri = null;
            try {
                uri = Uri.parse(url);
                if (uri == null)
                    return bGotoHome;
            } catch (Exception e) {
                LogUtils.e(TAG, e);
                return bGotoHome;
            }

            String path = uri.getPath(); // /action
            if (TextUtils.isEmpty(path)) {
                return bGotoHome;
            }
            // Only the leading '/' is dropped, so '/a/b' yields the action 'a/b' rather than 'a'.
            String actionStr = path.substring(1);

            if (!TextUtils.isEmpty(actionStr)) {
                String appId = RequestCodes.ACTION_APP_ID_MAP.get(actionStr);
                if(MovieAppId.HOME.equals(appId)) {
                    bGotoHome = true;
                }
            }
        }
        return bGotoHome;
    }

    private static boolean handleMovieUrl(Context context, String url) {
        LogUtils.d(TAG, "handleMovieUrl");

        boolean ret = false;
        if (!TextUtils.isEmpty(url)) {
            Uri uri = null;
            try {
                uri = Uri.parse(url);
                if (uri == null)
                    return ret;
            } catch (Exception e) {
                LogUtils.e(TAG, e);
                return ret;
            }

            String path = uri.getPath(); // /action
            if (TextUtils.isEmpty(path)) {
                return ret;
            }
            String action = path.substring(1);

            Bundle bundle = H5UrlUtils.uriToBundle(uri);
            // Set after the query copy, so a query parameter named action is overwritten by the
            // path.
            bundle.putString("action", action);
            ret = gotoMovieAction(context, action, bundle);
        }
        return ret;
    }

    public static boolean gotoHomeAction(Context context, Bundle bundle) {
        // Starts whatever handles the 'home' intent action and clears activities above an existing
        // instance; NEW_TASK lets a non-Activity context start it.
        LogUtils.d(TAG, "gotoHomeAction");
        boolean ret = false;

        Intent intent = new Intent("home");
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            context.startActivity(intent);
            ret = true;
        } catch (Exception e) {
            ToastUtils.show("打开页面失败");
            LogUtils.e(TAG, e);
        }
        return ret;
    }

    public static boolean gotoHomeActionFromFragment(Fragment fragment, Bundle bundle) {
        // Fragment variant of gotoHomeAction; if the fragment can't start activities, the
        // exception is caught like any other failure.
        LogUtils.d(TAG, "gotoHomeAction");
        boolean ret = false;

        Intent intent = new Intent("home");
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            fragment.startActivity(intent);
            ret = true;
        } catch (Exception e) {
            ToastUtils.show("打开页面失败");
            LogUtils.e(TAG, e);
        }
        return ret;
    }

    public static boolean gotoAction(Context context, String action, Bundle bundle) {
        // Adds no task flags, unlike gotoHomeAction. Any exception from startActivity, such as no
        // activity handling the action, shows a toast and returns false.
        LogUtils.d(TAG, "gotoAction");
        boolean ret = false;

        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        try {
            context.startActivity(intent);
            ret = true;
        } catch (Exception e) {
            ToastUtils.show("打开页面失败");
            LogUtils.e(TAG, e);
        }
        return ret;
    }

    public static boolean gotoActionForResult(Activity activity, String action, Bundle bundle, int requestCode) {
        // The result comes back to this activity's onActivityResult under requestCode.
        LogUtils.d(TAG, "gotoActionForResult");
        boolean ret = false;

        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
            ret = true;
        } catch (Exception e) {
            ToastUtils.show("打开页面失败");
            LogUtils.e(TAG, e);
        }
        return ret;
    }

    public static boolean gotoActionFromFragment(Fragment fragment, String action, Bundle bundle) {
        LogUtils.d(TAG, "gotoAction");
        boolean ret = false;

        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        try {
            fragment.startActivity(intent);
            ret = true;
        } catch (Exception e) {
            ToastUtils.show("打开页面失败");
            LogUtils.e(TAG, e);
        }
        return ret;
    }

    public static boolean gotoMovieAction(Context context, String action, Bundle bundle) {
        // Returns true for the no-app dialog case, for BLANK (which opens nothing) and for
        // successful starts. It returns false for an empty action, a missing H5 url, a deferred
        // login or a failed start.
        LogUtils.d(TAG, "gotoMovieAction");
        boolean ret = false;
        if (!TextUtils.isEmpty(action)) {

            String appId = RequestCodes.ACTION_APP_ID_MAP.get(action);
            LogUtils.d(TAG, "1 action: " + action + " appId: " + appId);
            if (TextUtils.isEmpty(appId)) {
                NoAppDialogActivity.startNoAppDialogActivity();
                ret = true;
                return ret;
            } else if (MovieAppId.BLANK.equals(appId)) {
                ret = true;
                return ret;
            } else {
                // A null bundle is replaced so the later puts work, and an existing action extra
                // is kept, so the caller's value wins over the argument.
                if (bundle == null) bundle = new Bundle();
                if (!bundle.containsKey("action")) {
                    bundle.putString("action", action);
                }
                if (MovieAppId.H5CONTAINER.equals(appId) ||
                        MovieAppId.MIXEDH5.equals(appId)) {
                    // When login is needed, navigation is handed to a login callback that replays
                    // it on success, and this call reports false even though the page may open
                    // later.
                    if (redirectIfLoginNeeded(context, action, bundle)) return false;
                    String url = bundle.getString("url");
                    if (TextUtils.isEmpty(url)) return false;
                    // The mapped H5 id is only a gate; resolveH5Option picks the actual container
                    // and edits the bundle with defaults and spm.
                    appId = H5UrlUtils.resolveH5Option(bundle);
                    LogUtils.d(TAG, "2 action: " + action + " appId: " + appId);
                    if (MovieAppId.H5CONTAINER.equals(appId)) {
                        // The 'h5container' config chooses between starting a session directly in
                        // the H5 container service and firing the 'h5container' intent action.
                        if ("nebula".equals(RemoteConfigUtil.getConfigOrDefault("h5container", "nebula"))) {
                            H5Environment.setContext(MovieBaseApplication.getInstance().getApplicationContext());
                            // The session id is built from the bundle's hashCode.
                            bundle.putString("sessionId", "session_activity_" + bundle.hashCode());
                            if (!bundle.containsKey("backgroundColor")) {
                                bundle.putString("backgroundColor", "f5f5f5");
                            }
                            H5Bundle h5Bundle = new H5Bundle();
                            h5Bundle.setParams(bundle);
                            h5Bundle.addListener(new H5SessionListener());
                            H5Context h5Context = new H5Context(MovieBaseApplication.getInstance().getApplicationContext());
                            // 调用H5Service
                            H5Container.getService().startPage(h5Context, h5Bundle);
                            ret = true;
                        } else {
                            ret = gotoAction(context, "h5container", bundle);
                        }
                    } else {
                        // The MIXEDH5 id is served by the 'h5windwane' intent action.
                        ret = gotoAction(context, "h5windwane", bundle);
                    }
                } else {
                    // A null current app id makes startApp look up the running micro app itself.
                    ret = startApp(null, appId, bundle);
                }
            }
        }
        return ret;
    }

    private static boolean redirectIfLoginNeeded(Context context, String action, Bundle bundle) {
        // Returns true only when the bundle asks for login through mv_h5_needlogin and the session
        // is not valid. Activity contexts use the Activity login overload; any other context uses
        // the app-level one.
        boolean needsLogin = bundle.getBoolean("mv_h5_needlogin", false);
        if (!needsLogin || LoginManager.isSessionValid()) return false;

        if (context instanceof Activity) {
            LoginManager.login((Activity) context, new ActivityLoginCallback(context, action, bundle));
        } else {
            LoginManager.login(true, new AppLoginCallback(context, action, bundle));
        }

        return true;
    }

    private static boolean startApp(String currentAppId, String appId, Bundle bundle) {
        // When currentAppId is empty it is read from the running micro app, and it stays null if
        // none is running. Any exception from the lookup or loadApp is logged and gives false.
        LogUtils.d(TAG, "startApp");
        boolean ret = false;
        try {
            if (TextUtils.isEmpty(currentAppId)) {
                AlipayApplication alipayApplication = (AlipayApplication) AppRuntime.getInstance().getApplication();
                MicroApplication microApplication = alipayApplication.getMicroApplicationContext().getCurrentApplication();
                if (microApplication != null) {
                    currentAppId = microApplication.getAppId();
                }
            }
            AlipayApplication alipayApplication = (AlipayApplication) AppRuntime.getInstance().getApplication();
            alipayApplication.getMicroApplicationContext().loadApp(currentAppId, appId, bundle);
            ret = true;
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
        return ret;
    }

    public static boolean openUrl(String url) {
        return openUrlInBrowser(url, null);
    }

    public static boolean openUrlInBrowser(String url, String packageName) {
        // Fires ACTION_VIEW from the application context, pinned to packageName when one is given.
        // An empty URL, a parse error or a failed start returns false, without a toast.
        LogUtils.d(TAG, "url=" + url);
        boolean ret = false;
        if (!TextUtils.isEmpty(url)) {
            Uri uri = null;
            try {
                uri = Uri.parse(url);
            } catch (Exception e) {
                LogUtils.e(TAG, e);
                return ret;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }
            // 从Application启动，需要新的task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                AppRuntime.getInstance().getApplication().startActivity(intent);
                ret = true;
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
        }
        return ret;
    }


    // 拨打电话
    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in. Only
        // ActivityNotFoundException is caught, and it shows a toast.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        try {
            intent.setData(Uri.parse("tel:" + phone));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(AppRuntime.getInstance().getApplication().getString(R.string.action_can_not_call));
        }
    }

    /**
     * 服务热线
     */
    public static void dialServiceLine(Context context) {
        dialPhone(context, "05550100000");
    }

    public static ArrayList<String> queryBrowserPackages(Context context, String url) {
        // Collects the package of each activity that can VIEW the URL, in the order
        // queryIntentActivities returns them. Returns null, not an empty list, on a parse error or
        // when StringUtils.isListEmpty reports no matches.
        ArrayList<String> packages = null;
        Uri uri = null;
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            return packages;
        }
        List<ResolveInfo> infoList = context.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_VIEW, uri), PackageManager.GET_INTENT_FILTERS);
        if (!StringUtils.isListEmpty(infoList)) {
            packages = new ArrayList<String>();
            for (int i = 0; i < infoList.size(); i++) {
                packages.add(infoList.get(i).activityInfo.packageName);
            }
        }
        return packages;

    }
}
