package com.alipay.mobile.beehive.audio.plugin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import com.alipay.mobile.aompfilemanager.ConversionPathTool;
import com.alipay.mobile.beehive.audio.utils.BundleLogger;
import com.alipay.mobile.beehive.audio.utils.BundleUtil;
import com.alipay.mobile.beehive.audio.utils.YouKuUPSUtil;
import com.alipay.mobile.beehive.plugins.utils.PathToLocalUtil;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Session;
import com.alipay.mobile.nebula.appcenter.api.H5ContentProvider;
import com.alipay.mobile.nebula.util.H5Utils;

import java.io.File;
import java.util.Map;

public class AudioSourceParser {

    /**
     * These values are passed as sourceType to the listener, and SRC_INVALID marks an empty or
     * unrecognised src.
     */
    public static final int SRC_INVALID = -1; // 非法
    public static final int SRC_DISK_PATH = 0; // 磁盘目录
    public static final int SRC_APFILE_PATH = 1; // aphost:absolutePath
    public static final int SRC_USER_PATH = 2; // https://usr*** 用户目录
    public static final int SRC_RELATIVE_PATH = 3; // 包相对路径
    public static final int SRC_DJANGO_ID = 4; // QID
    public static final int SRC_HTTP_URL = 5; // 远程url（http开头）
    public static final int SRC_YOUKU_ID = 6; // 优酷VideoId

    public static interface SourceParserListener {
        /**
         * @param success           转换结果，true表示转换成功，否则表示转换失败
         * @param isSourceChanged   是否产生了转换，若产生了转换，{@code originSource}和{@code transfromedSource}不一样
         * @param originSource      原始音频raw source，转换前的，可能是相对路径、QID、aphost前缀路径、abs绝对路径等
         * @param transfromedSource 转换后的数据
         * @param sourceType        源类型
         * @param extra             额外数据
         */
        void onParseResult(boolean success, boolean isSourceChanged, String originSource, Object transfromedSource, int sourceType, Map<String, Object> extra);
    }

    static BundleLogger sLogger = BundleLogger.getLogger("AudioSourceParser");

    /**
     * Maps a transformed source back to the raw src it came from and holds at most 1000 entries.
     * Only successful String results are stored, by doNotify.
     */
    private static LruCache<String, String> sParsedSourceRecord = new LruCache<>(1000);

    /**
     * If "music/a.mp3" was resolved to "/data/x/a.mp3", passing "/data/x/a.mp3" returns
     * "music/a.mp3". A URL with no entry, or whose entry is empty, comes back unchanged.
     */
    public static String getOriginalPath(String url) {
        String originalPath = sParsedSourceRecord.get(url);
        if (TextUtils.isEmpty(originalPath)) {
            originalPath = url;
        }
        sLogger.d(url + " target at raw url :" + originalPath);
        return originalPath;
    }

    /**
     * 原始src转换成最终的src
     *
     * @param src      原始的raw src，可能是相对路径、或者磁盘路径、或者远程CDN url等
     * @param event    H5事件
     * @param listener 转换结果回调
     */
    public static void parseSrc(final String src, H5Event event, final SourceParserListener listener) {
        if (listener == null) return;
        // An empty src is reported as a failure without being classified.
        if (TextUtils.isEmpty(src)) {
            notifyParseResult(listener, false, false, src, src, SRC_INVALID, null);
            return;
        }

        int type = parseSourceType(src);
        switch (type) {
            // For pass-through kinds, success is true and isSourceChanged is false, so the
            // transformed source equals src.
            case SRC_DISK_PATH:
                notifyParseResult(listener, true, false, src, src, type, null);
                break;
            case SRC_APFILE_PATH: //aphost:audio/absolutePath
                // Decoded under the "audio" category and reported as changed.
                String realPath = PathToLocalUtil.decodeAbsPath(src, "audio");
                notifyParseResult(listener, true, true, src, realPath, type, null);
                break;
            case SRC_USER_PATH:
                String localPath = ConversionPathTool.usrPathToLocalPath(src, event);
                notifyParseResult(listener, true, true, src, localPath, type, null);
                break;
            case SRC_RELATIVE_PATH:
                // This is asynchronous: the listener fires when the content provider answers, or
                // at once if no provider can be reached.
                handleRelativePath(src, type, event, listener);
                break;
            case SRC_DJANGO_ID: //QID直接返回
                notifyParseResult(listener, true, false, src, src, type, null);
                break;
            case SRC_HTTP_URL:
                notifyParseResult(listener, true, false, src, src, type, null);
                break;
            case SRC_YOUKU_ID:
                handleYouKuVid(src, type, event, listener);
                break;
            default:
                notifyParseResult(listener, false, false, src, null, SRC_INVALID, null);
                break;
        }
    }

    private static void handleRelativePath(String src, final int type, H5Event event, final SourceParserListener listener) {
        getAudioInfoFromPkg(src, new H5ContentProvider.ResponseListen() {
            @Override
            public void onGetResponse(File file) {
                // A missing file still counts as success, with an empty string as the path, so
                // listeners must check for it.
                notifyParseResult(listener, true, true, src,
                        file == null ? "" : file.getAbsolutePath(), type, null);
            }
        }, event);
    }

    static class CdnUrlWrapper {

        public CdnUrlWrapper(String vid, String cdnUrl) {
            this.vid = vid;
            this.cdnUrl = cdnUrl;
            // 3600 * 1000 * 4 = 14,400,000 ms (4 hours), which fits in an int before it is added
            // to the long time.
            this.expiresAt = System.currentTimeMillis() + 3600 * 1000 * 4; //4小时后过期
        }

        private boolean isExpired() {
            // An entry counts as expired from the moment its deadline is reached, not just after
            // it passes.
            return this.expiresAt <= System.currentTimeMillis();
        }

        @Override
        public String toString() {
            return "CDNUrlWrapper{" +
                    "mVid='" + vid + '\'' +
                    ", mCdnUrl='" + cdnUrl + '\'' +
                    ", mExpiredAt=" + expiresAt +
                    '}';
        }

        public String vid;
        public String cdnUrl;
        public long expiresAt;
    }

    /**
     * Keyed by the video id as passed to parseSrc, holding at most 1000 entries.
     */
    static LruCache<String, CdnUrlWrapper> sUPSCache = new LruCache<>(1000);

    /**
     * 解析youku视频id成为视频url
     *  @param src 优酷视频id
     * @param type 类型
     * @param event event
     * @param listener 回调
     */
    private static void handleYouKuVid(final String src, final int type, H5Event event, final SourceParserListener listener) {
        // A live cache hit skips the RPC and reports success at once.
        CdnUrlWrapper cachedWrapper = sUPSCache.get(src);
        if (cachedWrapper != null) {
            if (!cachedWrapper.isExpired()) {
                sLogger.d("Hit UPS cache: " + src + " target to " + cachedWrapper.cdnUrl);
                notifyParseResult(listener, true, true, src, cachedWrapper.cdnUrl, type, null);
                return;
            }

            sLogger.d("Remove expired cache " + cachedWrapper);
            // vid equals the cache key here, because entries are stored with src as both the key
            // and the vid.
            sUPSCache.remove(cachedWrapper.vid);
        }

        // event must be non-null here, since its Activity is passed to the RPC. The callback
        // thread does not matter, because notifyParseResult posts to the main thread.
        YouKuUPSUtil.getAudioCDNUrl(event.getActivity(), src, new RPCDataItemCallBack<String>() {
            @Override
            public void onSuccess(String vid, String cdnUrl) {
                // The cache is keyed by src, and the vid argument of the callback is not used.
                sUPSCache.put(src, new CdnUrlWrapper(src, cdnUrl));
                notifyParseResult(listener, true, true, src, cdnUrl, type, null);
            }

            @Override
            public void onFailure(int i, String s) {
                // On failure the original id is returned as the transformed source, with success
                // set to false.
                notifyParseResult(listener, false, false, src, src, type, null);
                sLogger.e("getAudioCDNUrl error," + i + " msg:" + s);
            }
        });
    }

    static void notifyParseResult(final SourceParserListener listener,
                                  final boolean success, final boolean sourceChanged, final String rawSource,
                                  final Object transfromedSource, final int sourceType, final Map<String, Object> extra) {
        if (listener == null) return;

        // The listener always runs on the main thread. It is called directly when already there,
        // and otherwise posted, so from a background thread the result arrives after this method
        // returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    doNotify(listener, success, sourceChanged, rawSource, transfromedSource, sourceType, extra);
                }
            });
        } else {
            doNotify(listener, success, sourceChanged, rawSource, transfromedSource, sourceType, extra);
        }
    }

    static void doNotify(SourceParserListener listener, boolean success, boolean isSourceChanged, final String originSource,
                                 Object transfromedSource, int sourceType, Map<String, Object> extra) {
        sLogger.d("Parse " + originSource + " into " + transfromedSource + ",success = " + success + ",changed = "
                + isSourceChanged + ",extra = " + extra);
        // Recording the reverse mapping here lets getOriginalPath recover the raw src from
        // whatever the player was given.
        if (success && transfromedSource instanceof String) {
            sParsedSourceRecord.put((String) transfromedSource, originSource);
        }
        listener.onParseResult(success, isSourceChanged, originSource, transfromedSource, sourceType, extra);
    }

    private static void getAudioInfoFromPkg(String url, H5ContentProvider.ResponseListen listen, H5Event h5Event) {
        sLogger.d("getAudioInfoFromPkg...url=" + url);
        // The target must be an H5Page with a session, a web provider and a non-empty absolute
        // URL. If any of these is missing, the listener gets null synchronously.
        H5Page page = h5Event.getTarget() instanceof H5Page ? (H5Page) h5Event.getTarget() : null;
        boolean useBridgeHandleData = page != null;

        if (useBridgeHandleData) {
            H5Session session = page.getSession();
            if (session == null) {
                listen.onGetResponse(null);
            } else {
                H5ContentProvider provider = session.getWebProvider();
                Bundle params = page.getParams();
                String webUrl = H5Utils.getString(params, "url");
                // The relative src is resolved against the page's "url" start parameter.
                String absoluteUrl = H5Utils.getAbsoluteUrlV2(webUrl, url, params);
                if (provider != null && !TextUtils.isEmpty(absoluteUrl)) {
                    provider.getContent(absoluteUrl, listen);
                } else {
                    listen.onGetResponse(null);
                }
            }
        } else {
            listen.onGetResponse(null);
        }
    }

    private static int parseSourceType(String source) {
        int type;
        if (!TextUtils.isEmpty(source)) {
            if (PathToLocalUtil.isAPFilePath(source, "audio")) {
                type = SRC_APFILE_PATH;
            } else if (source.startsWith(File.separator) || source.startsWith("file:")) {
                type = SRC_DISK_PATH;
            } else if (BundleUtil.isDjangoId(source)) {
                type = SRC_DJANGO_ID;
            }else if (source.startsWith("https://usr")) {
                type = SRC_USER_PATH;
            } else if (source.startsWith("http")) {
                type = SRC_HTTP_URL;
            } else if (!source.contains(".") && !source.contains("/")) {
                type = SRC_YOUKU_ID;
            } else {
                type = SRC_RELATIVE_PATH;
            }
        } else {
            sLogger.d("parseSourceType### src EMPTY!");
            type = SRC_INVALID;
        }
        sLogger.d("parseSourceType### src = " + source + ", type = " + type);
        return type;
    }
}
