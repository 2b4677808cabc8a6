/*
 * Fetches the CDN URL of a video id's audio stream through the GetUps client and reports it to an
 * ILoadListener. getAudioCDNUrl builds three things before calling getUrlInfo: the request
 * description, a network parameter carrying a user agent, and an anti-theft-chain parameter that
 * reuses the request's client timestamp. The library's callback is re-posted through postRun to
 * the main looper, so onAudioInfoReturn and the listener run on the main thread. onAudioInfoReturn
 * turns the connection status and VideoInfo into exactly one onSuccess or onFailed call, and both
 * notify helpers skip a null listener.
 */
package com.alipay.mobile.beehive.audio.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.youku.antitheftchain.interfaces.AntiTheftChainClientType;
import com.youku.antitheftchain.interfaces.AntiTheftChainParam;
import com.youku.upsplayer.GetUps;
import com.youku.upsplayer.IVideoInfoCallBack;
import com.youku.upsplayer.data.ConnectStat;
import com.youku.upsplayer.module.AntiTheftChainUtLogType;
import com.youku.upsplayer.module.Stream;
import com.youku.upsplayer.module.VideoInfo;
import com.youku.upsplayer.network.HttpTask;
import com.youku.upsplayer.request.NetworkParameter;
import com.youku.upsplayer.request.PlayVideoInfo;
import com.youku.upsplayer.util.AntiTheftChainUtUtil;

public class YouKuUPSUtil {
    /**
     * On success this receives the first segment's cdn_url of the first stream, plus the requested
     * vid. onFailed receives -1, the connection's response code, or 28000, 28001 or 28002, each
     * with a message.
     */
    public interface ILoadListener {
        void onSuccess(String url, String vid);
        void onFailed(int error, String errorMsg);
    }

    static BundleLogger mLogger = BundleLogger.getLogger("YouKuUPSUtil");

    private static final String DEFAULT_REQ_HOST = "ups.youku.com";
    private static final String DEFAULT_DOMAIN_HOST = "https://ups.youku.com";
    private static final String DEFAULT_C_CODE = "YOUR_CCODE";
    private static final String ALIPAY_DEFAULT_UTDID = "YOUR_UTDID";
    private static final String ALIPAY_DEFAULT_CLIENTIP = "127.0.0.1";

    /**
     * Returns at once without a result; the outcome arrives later on the main thread through
     * loadListener.
     */
    public static void getAudioCDNUrl(Context context, final String vid, final ILoadListener loadListener ) {
        mLogger.d("getAudioCDNUrl### vid = " + vid);

        final PlayVideoInfo embedInfo = new PlayVideoInfo();
        embedInfo.vid = vid;
        embedInfo.app_ver = Build.VERSION.RELEASE;
        embedInfo.utid = ALIPAY_DEFAULT_UTDID;//设备id
        embedInfo.ccode = DEFAULT_C_CODE;//分配的播单cCode
        // This same timestamp string is passed to buildAntiTheftChainParam below, so the request
        // and the anti-theft parameters carry a matching client_ts.
        embedInfo.client_ts = String.valueOf(System.currentTimeMillis());
        embedInfo.compress = false; //返回是否压缩信息
        embedInfo.brand = Build.BRAND;
        embedInfo.media_type = "audio";//视频格式设置
        embedInfo.client_ip = ALIPAY_DEFAULT_CLIENTIP;

        final NetworkParameter networkParameter = buildNetworkParameter();
        AntiTheftChainParam antiTheftChainParam = buildAntiTheftChainParam(context, vid, embedInfo.client_ts);

        GetUps getUps = new GetUps(context, new HttpTask());
        getUps.setHost(DEFAULT_DOMAIN_HOST);
        getUps.setReqHost(DEFAULT_REQ_HOST);
        getUps.setUpsType(2);
        getUps.setAntiTheftChainParam(antiTheftChainParam);

        getUps.getUrlInfo(embedInfo, null, networkParameter, new IVideoInfoCallBack() {
            @Override
            public void onGetVideoInfoResult(final VideoInfo info, final ConnectStat stat) {
                mLogger.d("onGetVideoInfoResult### vid = " + vid);
                if (stat != null) {
                    mLogger.d("ConnectStat.errorMsg = " + stat.errMsg + ",rawUPSData = " + stat.rawUpsData);
                } else {
                    mLogger.d("ConnectStat return null.");
                }
                // Re-posting means onAudioInfoReturn runs on the main thread, whichever thread the
                // library uses to invoke this callback.
                postRun( new Runnable() {
                    @Override
                    public void run() {
                        onAudioInfoReturn(vid, info, stat, loadListener);
                    }
                });
            }
        });
    }

    private static NetworkParameter buildNetworkParameter() {
        NetworkParameter networkParameter = null;
        // The finished value has the form
        // "AlipayPlayerSdk;<versionName>;Android;<release>;<model>", for example
        // "AlipayPlayerSdk;10.1;Android;13;Pixel 7". If getVersionName fails, the version part is
        // empty, giving "AlipayPlayerSdk;;Android;13;Pixel 7".
        String userAgent = "AlipayPlayerSdk;" + getVersionName();
        userAgent += ";Android;";
        userAgent += Build.VERSION.RELEASE;
        userAgent += ";";

        userAgent += Build.MODEL;

        networkParameter = new NetworkParameter();
        networkParameter.userAgent = userAgent;
        return networkParameter;
    }

    private static AntiTheftChainParam buildAntiTheftChainParam(final Context context, final String vid, final String clientTs) {
        AntiTheftChainParam antiTheftChainParam = new AntiTheftChainParam();
        antiTheftChainParam.setVid(vid);
        antiTheftChainParam.setServerEnv(0);
        antiTheftChainParam.setContext(context);
        //防盗链调用方渠道类型
        antiTheftChainParam.setAntiTheftChainClientType(AntiTheftChainClientType.Internal);

		/*防盗链参数*/
        antiTheftChainParam.setCcode(DEFAULT_C_CODE);
        antiTheftChainParam.setClientTs(clientTs);
        antiTheftChainParam.setClientIP(ALIPAY_DEFAULT_CLIENTIP);
        antiTheftChainParam.setUtid(ALIPAY_DEFAULT_UTDID);

        return antiTheftChainParam;
    }

    /**
     * Checks run in a fixed order. A null stat gives -1. A failed connection passes on
     * response_code and errMsg. A cKey error is logged through utlog and gives 28000. Only after
     * all three does the stream parsing run.
     */
    static void onAudioInfoReturn(final String vid, final VideoInfo info, final ConnectStat stat, final ILoadListener loadListener) {
        if (stat == null) {
            mLogger.e("onAudioInfoReturn stat is null, return error");
            notifyError(loadListener, -1, "ConnectStat null!");
            return;
        }
        if (!stat.connect_success) {
            mLogger.e("onAudioInfoReturn stat.connect_success=false, return error");
            notifyError(loadListener, stat.response_code, stat.errMsg);
            return;
        } else {
            if (stat.utMsg != null && stat.utMsg.isCkeyError) {
                mLogger.e("onAudioInfoReturn stat.utMsg invalid");
                AntiTheftChainUtUtil.utlog(AntiTheftChainClientType.Internal, AntiTheftChainUtLogType.CKEYERROR, stat.utMsg);
                notifyError(loadListener, 28000, "UPS return ,cKey error.");
                return;
            }
            String errorMsg = null;
            String cdnUrl = null;
            // Walks from info to the first stream and then to its first segment. errorMsg records
            // the first level found missing or empty, and cdnUrl stays null unless a segment is
            // reached.
            if (info != null) {
                Stream[] streams = info.getStream();
                if (streams != null && streams.length > 0 && streams[0] != null) {
                    if (streams[0].segs != null && streams[0].segs.length > 0) {
                        cdnUrl = streams[0].segs[0].cdn_url;
                        if (TextUtils.isEmpty(cdnUrl)) {
                            errorMsg = "VideoInfo.Stream.seg.cdn_url Empty.";
                        }
                    } else {
                        errorMsg = "VideoInfo.Stream.seg Empty.";
                    }
                } else {
                    errorMsg = "VideoInfo.Stream Empty.";
                }
            } else {
                errorMsg = "VideoInfo null.";
            }

            // A null stream array is caught here before the 28002 branch, so it is reported as
            // 28001 and not with the "VideoInfo.Stream Empty." message. A non-null but empty array
            // falls through to 28002.
            if (info != null && info.getStream() == null){
                mLogger.d("onAudioInfoReturn, stream list is null, return error 28001");
                notifyError(loadListener, 28001, "UPS return ,but no stream found." );
                return;
            }
            mLogger.d("onAudioInfoReturn finished, result is ok");
            mLogger.d("Parsed audio url = " +cdnUrl);
            // 28002 covers a null info, an empty stream array, a null first stream, missing
            // segments or an empty cdn_url, and errorMsg tells which one.
            if (TextUtils.isEmpty(cdnUrl)) {
                notifyError(loadListener, 28002, errorMsg);
                return;
            } else {
                notifySuccess(loadListener, cdnUrl, vid);
                return;
            }
        }
    }

    private static void notifyError(final ILoadListener loadListener,final int error, final String errorMsg) {
        mLogger.d("notifyError### error = " + error + ",errorMsg = " + errorMsg);
        if (loadListener != null) {
            loadListener.onFailed(error, errorMsg);
        }
    }

    private static void notifySuccess(final ILoadListener loadListener, final String audionUrl,
                                      final String vid) {
        mLogger.d("notifySuccess### audioUrl = " + audionUrl + ",vid = " + vid);
        if (loadListener != null) {
            loadListener.onSuccess(audionUrl, vid);
        }
    }

    /**
     * Reads the host app's versionName through the launcher application's context. Any exception,
     * such as a failed package lookup, is printed and leaves the result as "".
     */
    public static String getVersionName() {
        PackageInfo packageInfo;
        String version = "";
        try {
            Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Creates a new main-looper Handler on each call. The runnable is always queued, never run
     * inline, even when the caller is already on the main thread.
     */
    static void postRun(final Runnable runnable) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                runnable.run();
            }
        });
    }
}
