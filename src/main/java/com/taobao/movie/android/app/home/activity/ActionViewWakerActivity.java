package com.taobao.movie.android.app.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.MovieApplication;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.android.app.home.activity.hktmainpage.HKTManager;
import com.taobao.movie.android.app.home.launch.TppH5DelegateX;
import com.taobao.movie.android.app.home.ut.ExternalChannelMonitorPoint;
import com.taobao.movie.android.app.order.ui.event.HzOpenCardSuccess;
import com.taobao.movie.android.app.spring.AlipayJumpHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import unnamed.CustomizedWidgetHelper;
import unnamed.Logger4;
import unnamed.NavigatorProxy;
import unnamed.StringBuilderUtil2;
import unnamed.TabRedPointHelper;
import unnamed.ToastHelper2;
import unnamed.TrackLogger;
import unnamed.UrlFilter;
import unnamed.UrlHelper;
import unnamed.UtTracker;
import unnamed.UtTracker2;

public class ActionViewWakerActivity extends BaseActivity {
    /**
     * Instrumentation hook for this class; when InstrumentAPI.support accepts a method's id, the
     * call goes to the hook and the method body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Added with value "true" to every link that handleUrl routes, next to fromoutside=true.
     */
    public static final String KEY_FROM_WAKER_ACT = "from_waker_act";
    private static final String TAG;
    /**
     * Value of the appLinkFrom query parameter, or null when the link has none;
     * needDirectToTargetPage tests it for huawei or harmony.
     */
    private String externalChannel = null;
    /**
     * When false, routed links carry fromQr=true in their bundle; the MainActivity hand-off passes
     * the flag on as an extra.
     */
    private boolean fromPush;
    /**
     * Set in onCreate; together with fromPush and isFromMcp it decides whether sendPushUTTrack
     * runs.
     */
    private boolean isFromLiveView = false;
    private boolean isFromMcp = false;
    /**
     * Intent data; onCreate may rewrite it for the huawei nowplayinglist alias before any routing.
     */
    private Uri uri;

    static {
        TAG = "ActionViewWakerActivity";
    }

    private void afterAuthority() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "4")) {
            // The handler is created on the main thread, so routing runs after onCreate has
            // returned rather than inside it.
            new Handler().post(new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon, "1")) {
                        // If setCityIfNeeded returns false and openCitySelect returns true, the
                        // task returns without routing or finishing; in every other case routing
                        // continues.
                        if (!MovieNavigator.setCityIfNeeded(ActionViewWakerActivity.this.uri.toString())) {
                            if (TabRedPointHelper.openCitySelect(ActionViewWakerActivity.this, 0)) {
                                return;
                            }
                        }
                        // The H5 delegate is set up once, before any route below can open a web
                        // page.
                        if (TppH5DelegateX.Companion.isUninitialized()) {
                            new TppH5DelegateX((MovieApplication) MovieBaseApplication.getInstance()).initH5();
                        }
                        ActionViewWakerActivity.this.handleUrl();
                        // The activity is finished after every routed or dropped link, so no
                        // screen of its own remains.
                        ActionViewWakerActivity.this.finish();
                        return;
                    }
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                }
            });
        } else {
            surgeon.surgeon$dispatch("4", new Object[]{this});
        }
    }

    private void handleUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        try {
            // When true, the gotoHome calls and the MainActivity hand-off branch below are
            // skipped.
            boolean isActivityIgnored = MovieAppInfo.getInstance().isActivityIgnored(MainActivity.class);
            // The HKT page is exited only when MainActivity is ignored and an H5 fragment is
            // present; otherwise the dialog is marked as shown.
            if (!isActivityIgnored || !HKTManager.INSTANCE.hasGalveMexH5Fragment()) {
                HKTManager.INSTANCE.setDialogShown(true);
            } else {
                HKTManager.INSTANCE.exitHKTPage();
            }
            // Both markers are added before a route is chosen, so every branch below receives
            // them.
            String uri2 = UrlHelper.addParams(this.uri.toString(), "fromoutside", "true", KEY_FROM_WAKER_ACT, "true");
            if (!TextUtils.isEmpty(uri2)) {
                if (!UrlFilter.isBlocked(uri2)) {
                    Bundle bundle = new Bundle();
                    if (!this.fromPush) {
                        bundle.putBoolean("fromQr", true);
                    }
                    // Matched as a substring anywhere in the link, not only as a prefix.
                    if (uri2.contains("tbmovie://taobao.com/huabeiCardOnSuccess")) {
                        if (!isActivityIgnored) {
                            MovieNavigator.gotoHome(this, null);
                        }
                        AlipayJumpHelper.Companion.getInstance().returnSuccess();
                        EventBus.getDefault().post(new HzOpenCardSuccess());
                    } else if (uri2.startsWith("tbmovie://V1") && ("1".equals(getIntent().getData().getQueryParameter("keepOrigin")) || "1".equals(getIntent().getData().getQueryParameter("keeporigin")))) {
                        if (!isActivityIgnored) {
                            MovieNavigator.gotoHome(this, null);
                        }
                        String replace = uri2.replace("keepOrigin=1", "").replace("keeporigin=1", "");
                        if (replace.startsWith("tbmovie://V1/WebPage") || replace.startsWith("tbmovie://taobao.com/h5jump")) {
                            // The intent's url extra takes precedence over the url query
                            // parameter.
                            String stringExtra = getIntent().getStringExtra("url");
                            if (TextUtils.isEmpty(stringExtra)) {
                                stringExtra = Uri.parse(replace).getQueryParameter("url");
                            }
                            // An empty target still reaches gotoH5; only a non-empty url that
                            // UrlFilter blocks is dropped.
                            if (TextUtils.isEmpty(stringExtra) || !UrlFilter.isBlocked(stringExtra)) {
                                MovieNavigator.gotoH5(this, stringExtra, bundle);
                            }
                        } else if (!replace.startsWith("tbmovie://V1?")) {
                            // links without a target path are not routed
                            NavigatorProxy.INSTANCE.handleUrl(this, replace, bundle);
                        }
                    } else if (!isActivityIgnored && !needDirectToTargetPage(this.externalChannel)) {
                        // Default route: MainActivity receives the link as outerTargetUri and
                        // handles the navigation itself.
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.setPackage(getPackageName());
                        if (!TextUtils.isEmpty(uri2)) {
                            intent.putExtra("outerTargetUri", uri2);
                            intent.putExtra("fromPush", this.fromPush);
                        }
                        // CLEAR_TOP removes activities above an existing MainActivity in its task
                        // instead of stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastHelper2.showToast(0, "打开页面失败", false);
                            Logger4.logException(TAG, e);
                        }
                    } else {
                        // Reached when MainActivity is ignored or the channel is huawei or
                        // harmony.
                        NavigatorProxy.INSTANCE.handleUrl(this, uri2, bundle);
                    }
                }
            }
        } catch (Exception e2) {
            // Any routing failure is logged and swallowed, and afterAuthority still finishes
            // afterwards.
            Logger4.logException(TAG, e2);
        }
    }

    private boolean needDirectToTargetPage(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Boolean) surgeon.surgeon$dispatch("7", new Object[]{this, str})).booleanValue();
        }
        // Only exact, case-sensitive matches count; a null channel returns false.
        return TextUtils.equals(str, "huawei") || TextUtils.equals(str, "harmony");
    }

    private void sendEntranceTrack(Uri uri2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, uri2});
        } else if (uri2 != null && !TextUtils.isEmpty(uri2.getQueryParameter("appLinkFrom"))) {
            // Parameters are flattened into alternating key and value entries, and empty values
            // are skipped. For example, ?appLinkFrom=huawei&id=7 on path /film gives appLinkFrom,
            // huawei, id, 7, path, /film.
            ArrayList arrayList = new ArrayList();
            for (String str : uri2.getQueryParameterNames()) {
                String queryParameter = uri2.getQueryParameter(str);
                if (!TextUtils.isEmpty(queryParameter)) {
                    arrayList.add(str);
                    arrayList.add(queryParameter);
                }
            }
            if (uri2.getPath() != null) {
                arrayList.add("path");
                arrayList.add(uri2.getPath());
            }
            UtTracker2.trackCustomEvent("EntranceTrack", (String[]) arrayList.toArray(new String[0]));
        }
    }

    private void sendPushUTTrack(Uri uri2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, uri2});
        } else if (uri2 != null) {
            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            for (String str : uri2.getQueryParameterNames()) {
                String queryParameter = uri2.getQueryParameter(str);
                if (!TextUtils.isEmpty(queryParameter)) {
                    arrayMap.put(str, queryParameter);
                }
            }
            // The push event always carries an sqm key, set to an empty string when the link has
            // no sqm or an empty one.
            if (!arrayMap.containsKey("sqm")) {
                arrayMap.put("sqm", "");
            }
            if (uri2.getPath() != null) {
                arrayMap.put("path", uri2.getPath());
            }
            UtTracker.instance.newEventBuilder().setPageName("page_all").setEventName("PushEnterClick").setArgs(arrayMap).send();
        }
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, i, i2, intent});
            return;
        }
        super.onActivityResult(i, i2, intent);
        // Only RESULT_OK leads anywhere; the activity finishes on every result.
        if (i2 == Activity.RESULT_OK) {
            if (PrivacyDialogFragment.hasOpened(this)) {
                handleUrl();
            } else {
                // Without an opened privacy dialog, the link is dropped and MainActivity opens
                // with UT tracking skipped.
                setSkipUT(true);
                startActivity(new Intent(this, MainActivity.class));
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        this.uri = getIntent().getData();
        this.fromPush = getIntent().getBooleanExtra("fromPush", false);
        Logger4.debug("safecheck", StringBuilderUtil2.createBuilder("isFromPush: ").append(this.fromPush).toString());
        // A launch without data has nothing to route.
        if (this.uri == null) {
            finish();
            return;
        }
        // Failures while reading channel parameters are logged and do not stop the launch.
        try {
            CustomizedWidgetHelper.reportWidgetClick(UrlHelper.toBundle(this.uri));
            this.externalChannel = this.uri.getQueryParameter("appLinkFrom");
            String queryParameter = this.uri.getQueryParameter("sqm");
            this.isFromLiveView = "true".equals(this.uri.getQueryParameter("isFromLiveView"));
            this.isFromMcp = "mcp".equals(this.uri.getQueryParameter("channel"));
            ExternalChannelMonitorPoint externalChannelMonitorPoint = new ExternalChannelMonitorPoint();
            externalChannelMonitorPoint.setChannelName(this.externalChannel);
            externalChannelMonitorPoint.setBusinessType(queryParameter);
            externalChannelMonitorPoint.release();
            String str = this.externalChannel;
            // The channel is cached in memory only when the link names one.
            if (str != null) {
                MovieCacheSet.putToMemory("appLinkFrom", str);
            }
        } catch (Exception unused) {
            Logger4.error(TAG, "EXTERNAL_CHANNEL_KEY get Exception");
        }
        if (this.uri.toString().startsWith("tbmovie://taobao.com/nowplayinglist?appLinkFrom=huawei")) {
            this.uri = Uri.parse(this.uri.toString().replace("tbmovie://taobao.com/nowplayinglist", "tbmovie://taobao.com/film"));
        }
        // Until the privacy dialog has been opened, no tracking or routing happens here.
        if (!PrivacyDialogFragment.hasOpened(this)) {
            setSkipUT(true);
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        TrackLogger.trackTbMovieUrl(this.uri.toString());
        TrackLogger.trackToMovieApp(this.uri.toString());
        // The push event covers push, live-view and mcp-channel launches; the entrance event below
        // has its own appLinkFrom check.
        if (this.fromPush || this.isFromLiveView || this.isFromMcp) {
            sendPushUTTrack(this.uri);
        }
        sendEntranceTrack(this.uri);
        MovieAppInfo.getInstance().setDebugConfigEnabled(false);
        // Debug config is disabled before routing starts.
        afterAuthority();
    }
}
