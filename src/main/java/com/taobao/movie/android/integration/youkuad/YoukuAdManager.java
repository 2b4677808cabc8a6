/*
 * Wraps the Youku ad SDK for splash ads as one lazily built instance driven by three flags.
 * Callers set the flags and then call init, which builds the SDK config with a YoukuAdConfig
 * controller, fills device parameters into its map and starts the SDK; init does nothing while the
 * ad flag is false. Each splash token request first refreshes id and privacy parameters in that
 * same map. registerViewForInteraction turns a splash model's adm payload into a native ad, binds
 * it to host views, and reports show, click and load errors to the caller's listener and to UT
 * tracking.
 */
package com.taobao.movie.android.integration.youkuad;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.SplashAdvertiseMo;
import com.taobao.movie.android.utils.DeviceUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.ut.device.UTDevice;
import com.youku.insightvision.sdk.openadsdk.YKAdConfig;
import com.youku.insightvision.sdk.openadsdk.YKAdSdk;
import com.youku.oneadsdkbase.INativeAd;
import com.youku.oneadsdkbase.INativeAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.youku.insightvision.sdk.openadsdk.AdSlot;
import unnamed.AppEntry;
import unnamed.AppEnvironment;
import unnamed.DeviceIdUtil;
import unnamed.DisplayMetricsUtil;
import unnamed.InnerAdLoader;
import unnamed.PrivacySettings;
import unnamed.ScreenTypeUtil;
import unnamed.UtTracker;

public class YoukuAdManager {
    /**
     * Each method except the constructor checks this hook first, and the anonymous callbacks check
     * their own copies of the field. When InstrumentAPI reports support for the method's dispatch
     * id, the hook runs instead of the body and its result is returned.
     */
    private static transient ISurgeon $surgeonFlag = null;
    private static final String TAG = "YoukuAdManager::";
    /**
     * Master switch, false by default. Until setAdEnable(true) is called, init, token requests,
     * template checks and view registration do nothing.
     */
    private boolean mAdEnable = false;
    /**
     * Application context, assigned only inside init when ads are enabled. getSplashXrsToken()
     * reads it for the display metrics.
     */
    private Context mContext;
    private boolean mSplashAdEnable = false;
    /**
     * Read by YoukuAdConfig.getUserAgent; while this is false, the controller reports a null user
     * agent.
     */
    private boolean mUniversalUserAgentEnable = false;
    /**
     * Built in init. It stays null if init never ran with ads enabled or threw before the
     * assignment, and in that case updateGlobalConfig skips its work.
     */
    private YKAdConfig mYKAdConfig;

    /**
     * Holder idiom: the JVM creates INSTANCE once, when getInstance first touches this class, so
     * the manager is built lazily without explicit locking.
     */
    private static class SingletonHolder {
        static final YoukuAdManager INSTANCE = new YoukuAdManager();

        private SingletonHolder() {
        }
    }

    public static YoukuAdManager getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (YoukuAdManager) iSurgeon.surgeon$dispatch("1", new Object[0]);
        }
        return SingletonHolder.INSTANCE;
    }

    private YoukuAdManager() {
    }

    /**
     * Writes device parameters that do not change at runtime into the controller's map: utdid, im,
     * site fixed at 13, bt as pad or phone, and shape 2 only for specially shaped screens. On
     * other screens the shape key is left absent rather than set to another value.
     */
    private void initConfig(Context context, YKAdConfig yKAdConfig) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            iSurgeon.surgeon$dispatch("6", new Object[]{this, context, yKAdConfig});
            return;
        }
        Map<String, String> params = yKAdConfig.getController().getParams();
        params.put("utdid", UTDevice.getUtdid(context));
        params.put("im", DeviceIdUtil.getIm());
        params.put("site", "13");
        params.put("bt", ScreenTypeUtil.INSTANCE.isPad(context) ? "pad" : "phone");
        if (ScreenTypeUtil.hasSpecialShape(context)) {
            params.put("shape", "2");
        }
    }

    /**
     * Must follow setAdEnable(true), because the flag is read once here and a later enable does
     * not trigger init. Builds the config from the app key, a new YoukuAdConfig controller and the
     * debug flag. It then seeds the parameters before handing the config to YKAdSdk.init and
     * starting the SDK.
     */
    public void init(Application application) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, application});
            return;
        }
        final boolean enableAd = enableAd();
        logD("init enableAd = " + enableAd + " , hashCode = " + hashCode());
        if (enableAd) {
            try {
                // Assigned before the SDK calls, so it stays set even when a later step throws.
                this.mContext = application;
                String appKey = MovieAppInfo.getInstance().getAppKey();
                YKAdConfig.Builder builder = new YKAdConfig.Builder();
                builder.setAppId(appKey);
                builder.setController(new YoukuAdConfig());
                builder.setDebug(AppEnvironment.isDebug());
                YKAdConfig config = builder.build();
                this.mYKAdConfig = config;
                // Runs before YKAdSdk.init, so the config already holds the device parameters when
                // the SDK receives it.
                initConfig(application, config);
                YKAdSdk.init(application, this.mYKAdConfig);
                // The start result is only logged. A failure leaves the flags and config in place,
                // so later token calls still reach the SDK.
                YKAdSdk.start(new YKAdSdk.InitCallBack() { // from class: com.taobao.movie.android.integration.youkuad.YoukuAdManager.1
                    private static transient ISurgeon $surgeonFlag;

                    @Override // com.youku.insightvision.sdk.openadsdk.YKAdSdk.InitCallBack
                    public void onFailed(int code, String msg) {
                        ISurgeon iSurgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon2, "2")) {
                            iSurgeon2.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(code), msg});
                            return;
                        }
                        YoukuAdManager.this.logE("onFailed code = " + code + " , msg = " + msg);
                    }

                    @Override // com.youku.insightvision.sdk.openadsdk.YKAdSdk.InitCallBack
                    public void onSuccess() {
                        ISurgeon iSurgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(iSurgeon2, "1")) {
                            iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        YoukuAdManager.this.logD("onSuccess ... ");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Refreshes the per-request parameters in the controller's map: aid, oaid from the default
     * cache, and two privacy flags as strings. Example: with personalized ads on and interaction
     * off, disableUserAd becomes 0 and disableInteract becomes 1. Does nothing before init has
     * built mYKAdConfig.
     */
    private void updateGlobalConfig() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this});
        } else if (this.mYKAdConfig != null) {
            Map<String, String> params = this.mYKAdConfig.getController().getParams();
            PrivacySettings privacySettings = PrivacySettings.INSTANCE;
            boolean personalizedAdEnabled = privacySettings.isPersonalizedAdEnabled(AppEntry.INSTANCE.getContext());
            // Shared default "1", meaning disabled. It flips to "0" for disableInteract only after
            // disableUserAd has already been written, so reusing the variable leaves that earlier
            // value unchanged.
            String str = "1";
            params.put("aid", DeviceUtil.getAid());
            params.put("oaid", MovieCacheSet.getDefault().getString("oaid"));
            params.put("disableUserAd", personalizedAdEnabled ? "0" : str);
            if (privacySettings.isInteractionEnabled(AppEntry.INSTANCE.getContext())) {
                str = "0";
            }
            params.put("disableInteract", str);
        }
    }

    public boolean enableAd() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("13", new Object[]{this})).booleanValue();
        }
        return this.mAdEnable;
    }

    public void setAdEnable(boolean enable) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(enable)});
            return;
        }
        this.mAdEnable = enable;
    }

    public boolean enableSplashAd() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("14", new Object[]{this})).booleanValue();
        }
        return this.mSplashAdEnable;
    }

    /**
     * The flag is read on each token request, so a change applies to the next call without
     * re-running init.
     */
    public void setSplashAdEnable(boolean enable) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(enable)});
            return;
        }
        this.mSplashAdEnable = enable;
    }

    public boolean enableUniversalUserAgent() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("15", new Object[]{this})).booleanValue();
        }
        return this.mUniversalUserAgentEnable;
    }

    /**
     * Takes effect on the controller's next getUserAgent call; no re-init is needed.
     */
    public void setUniversalUserAgentEnable(boolean enable) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(enable)});
            return;
        }
        this.mUniversalUserAgentEnable = enable;
    }

    /**
     * Default splash token request: code id 12 with the full display size in pixels. Example: a
     * 1080 by 2400 screen requests getSplashXrsToken("12", 1080, 2400). Returns an empty string
     * when either flag is off, and it relies on the mContext that init sets.
     */
    public String getSplashXrsToken() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (String) iSurgeon.surgeon$dispatch("7", new Object[]{this});
        }
        if (enableAd() && enableSplashAd()) {
            DisplayMetrics displayMetrics = DisplayMetricsUtil.getDisplayMetrics(this.mContext);
            return getSplashXrsToken("12",
                    com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(displayMetrics),
                    com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getheightPixels(displayMetrics));
        }
        return "";
    }

    /**
     * Returns the SDK's ad token for the given slot and size, or an empty string when either flag
     * is off. The id and privacy parameters are refreshed first, so each token request carries the
     * current settings.
     */
    public String getSplashXrsToken(String codeId, int width, int height) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (String) iSurgeon.surgeon$dispatch("8", new Object[]{this, codeId, Integer.valueOf(width), Integer.valueOf(height)});
        }
        boolean enableAd = enableAd();
        boolean enableSplashAd = enableSplashAd();
        logD("getSplashXrsToken codeId = " + codeId + " , enableAd = " + enableAd + " , enableSplashAd = " + enableSplashAd);
        if (enableAd && enableSplashAd) {
            updateGlobalConfig();
            String adToken = YKAdSdk.getAdManager().getAdToken(codeId, width, height);
            logD("getSplashXrsToken token = " + adToken);
            return adToken;
        }
        return "";
    }

    /**
     * Treats any non-null, non-empty adm string as a Youku ad, and null or "" gives false. The
     * content itself is not parsed.
     */
    public boolean isYoukuAd(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("12", new Object[]{this, str})).booleanValue();
        }
        boolean isEmpty = TextUtils.isEmpty(str);
        logD("isYoukuAd adm = " + str);
        return !isEmpty;
    }

    /**
     * True only when ads are enabled, the adm is non-empty and InnerAdLoader reports template id
     * 519 or 541. A parse exception is logged and yields false.
     */
    public boolean isInteractiveSplashAd(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        boolean z = false;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("10", new Object[]{this, str})).booleanValue();
        } else if (enableAd() && isYoukuAd(str)) {
            try {
                int templateId = InnerAdLoader.getTemplateId(str);
                if (templateId == 519 || templateId == 541) {
                    z = true;
                }
                return z;
            } catch (Exception e) {
                Log.e("YoukuAdManager::", "Cannot read splash template", e);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Loads the splash model's adm as a native ad and binds it to the views. Returns silently when
     * ads are off, the model is null, its adm is empty or viewGroup is null. viewGroup is the
     * exposure container. If view is non-null it is the only clickable view; otherwise the
     * container itself takes clicks. The listener may be null.
     */
    public void registerViewForInteraction(SplashAdvertiseMo splashAdvertiseMo, ViewGroup viewGroup, final View view, final AdInteractionListener adInteractionListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "11")) {
            boolean enableAd = enableAd();
            logD("registerViewForInteraction enableAd = " + enableAd);
            if (!enableAd || splashAdvertiseMo == null) {
                return;
            }
            final String adm = splashAdvertiseMo.getAdm();
            if (!isYoukuAd(adm)) {
                return;
            }
            if (viewGroup == null) {
                return;
            }
            final ViewGroup exposeView = viewGroup;
            final Context context = viewGroup.getContext();
            // The adm string is passed as the slot payload, and a new loader is created on each
            // call with the container's context.
            YKAdSdk.getAdManager().createAdLoader(context).loadNativeAd(new AdSlot.Builder().setPayload(adm).build(), new INativeAdListener() { // from class: com.taobao.movie.android.integration.youkuad.YoukuAdManager.2
                private static transient ISurgeon $surgeonFlag;

                @Override // com.youku.oneadsdkbase.INativeAdListener
                public void onError(int code, String msg) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "1")) {
                        iSurgeon2.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(code), msg});
                        return;
                    }
                    // A load error is sent as a click event named YouKuAdmError, carrying the adm,
                    // the banner fields and the error code and message. The caller's listener is
                    // not notified.
                    UtTracker.INSTANCE.newClickEvent().setControlName("YouKuAdmError").setPageName("Page_Splash").addParam("adm", adm).addParam("bannerId", splashAdvertiseMo.getId()).addParam("bannerTitle", splashAdvertiseMo.getTitle()).addParam("resourceKey", splashAdvertiseMo.getResourceKey()).addParam("errorMsg", msg).addParam("errorCode", String.valueOf(code)).send();
                    YoukuAdManager.this.logE("onError , code = " + code + " , msg = " + msg);
                }

                @Override // com.youku.oneadsdkbase.INativeAdListener
                public void onNativeAdLoad(List<INativeAd> list) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "2")) {
                        iSurgeon2.surgeon$dispatch("2", new Object[]{this, list});
                        return;
                    }
                    YoukuAdManager.this.logD("onNativeAdLoad , list size = " + (list != null ? list.size() : 0));
                    // Only the first ad is bound. A null or empty list, or a null first entry,
                    // leaves the views unregistered.
                    if (list != null && !list.isEmpty()) {
                        INativeAd iNativeAd = list.get(0);
                        if (iNativeAd == null) {
                            return;
                        }
                        // XOR with true negates the value: when interaction is disabled in the
                        // privacy settings, this calls setDisableInteract(true).
                        iNativeAd.setDisableInteract(true ^ PrivacySettings.INSTANCE.isInteractionEnabled(context));
                        ArrayList arrayList = new ArrayList();
                        View clickView = view;
                        if (clickView != null) {
                            arrayList.add(clickView);
                        } else {
                            arrayList.add(exposeView);
                        }
                        iNativeAd.registerViewForInteraction(exposeView, arrayList, new INativeAd.AdInteractionListener() { // from class: com.taobao.movie.android.integration.youkuad.YoukuAdManager.2.1
                            private static transient ISurgeon $surgeonFlag;

                            @Override // com.youku.oneadsdkbase.INativeAd.AdInteractionListener
                            public void onAdCreativeClick(View clickedView, INativeAd nativeAd) {
                                ISurgeon iSurgeon3 = $surgeonFlag;
                                if (InstrumentAPI.support(iSurgeon3, "3")) {
                                    iSurgeon3.surgeon$dispatch("3", new Object[]{this, clickedView, nativeAd});
                                    return;
                                }
                                YoukuAdManager.this.logD("onAdCreativeClick , view = " + clickedView + " , iNativeAd = " + nativeAd);
                                AdInteractionListener callback = adInteractionListener;
                                if (callback != null) {
                                    callback.onAdClicked(clickedView);
                                }
                                UtTracker.INSTANCE.newClickEvent().setControlName("YouKuAdClick").setPageName("Page_Splash").addParam("adm", adm).addParam("bannerId", splashAdvertiseMo.getId()).addParam("bannerTitle", splashAdvertiseMo.getTitle()).addParam("resourceKey", splashAdvertiseMo.getResourceKey()).setImmediate(true).send();
                            }

                            @Override // com.youku.oneadsdkbase.INativeAd.AdInteractionListener
                            public void onAdClicked(View clickedView, INativeAd nativeAd) {
                                ISurgeon iSurgeon3 = $surgeonFlag;
                                if (InstrumentAPI.support(iSurgeon3, "2")) {
                                    iSurgeon3.surgeon$dispatch("2", new Object[]{this, clickedView, nativeAd});
                                    return;
                                }
                                YoukuAdManager.this.logD("onAdClicked , view = " + clickedView + " , iNativeAd = " + nativeAd);
                                AdInteractionListener callback = adInteractionListener;
                                if (callback != null) {
                                    callback.onAdClicked(clickedView);
                                }
                                UtTracker.INSTANCE.newClickEvent().setControlName("YouKuAdClick").setPageName("Page_Splash").addParam("adm", adm).addParam("bannerId", splashAdvertiseMo.getId()).addParam("bannerTitle", splashAdvertiseMo.getTitle()).addParam("resourceKey", splashAdvertiseMo.getResourceKey()).setImmediate(true).send();
                            }

                            @Override // com.youku.oneadsdkbase.INativeAd.AdInteractionListener
                            public void onAdClickBefore(View clickedView, INativeAd nativeAd) {
                                ISurgeon iSurgeon3 = $surgeonFlag;
                                if (InstrumentAPI.support(iSurgeon3, "1")) {
                                    iSurgeon3.surgeon$dispatch("1", new Object[]{this, clickedView, nativeAd});
                                    return;
                                }
                                YoukuAdManager.this.logD("onAdClickBefore , view = " + clickedView + " , iNativeAd = " + nativeAd);
                            }

                            @Override // com.youku.oneadsdkbase.INativeAd.AdInteractionListener
                            public void onAdShow(INativeAd nativeAd) {
                                ISurgeon iSurgeon3 = $surgeonFlag;
                                if (InstrumentAPI.support(iSurgeon3, "4")) {
                                    iSurgeon3.surgeon$dispatch("4", new Object[]{this, nativeAd});
                                    return;
                                }
                                YoukuAdManager.this.logD("onAdShow , iNativeAd = " + nativeAd);
                                AdInteractionListener callback = adInteractionListener;
                                if (callback != null) {
                                    callback.onAdShow(exposeView);
                                }
                                UtTracker.INSTANCE.newExposureEvent().setExposeName("YouKuAdExpose").setPageName("Page_Splash").addParam("adm", adm).addParam("bannerId", splashAdvertiseMo.getId()).addParam("bannerTitle", splashAdvertiseMo.getTitle()).addParam("resourceKey", splashAdvertiseMo.getResourceKey()).send();
                            }
                        });
                    }
                }
            });
        } else {
            iSurgeon.surgeon$dispatch("11", new Object[]{this, splashAdvertiseMo, viewGroup, view, adInteractionListener});
        }
    }

    private void logD(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this, str});
        }
    }

    /**
     * Writes errors to Logcat under the class tag, unless the hook handles dispatch id 17.
     */
    private void logE(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this, str});
        } else {
            Log.e("YoukuAdManager::", str);
        }
    }
}
