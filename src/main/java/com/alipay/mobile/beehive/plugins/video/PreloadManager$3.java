package com.alipay.mobile.beehive.plugins.video;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.video.utils.UpsUtils;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.uplayer.NetCacheSource;

final class PreloadManager$3 implements Runnable {

    final PreloadManager manager;
    final String src;
    /**
     * The bridge that receives this request's direct replies, captured when preloadSrc scheduled
     * the work.
     */
    final H5BridgeContext context;
    final Object extra;
    final int definition;

    PreloadManager$3(PreloadManager manager, String src, H5BridgeContext bridgeContext, Object extra, int definition) {
        this.manager = manager;
        this.src = src;
        this.context = bridgeContext;
        this.extra = extra;
        this.definition = definition;
    }

    @Override
    public final void run() {
        // src is used without a null check; preloadSrc only schedules this runnable for a
        // non-empty src.
        String videoUrl = src;
        // This test must come before the plain http test below, since these strings also start
        // with http.
        if(videoUrl.startsWith("https://resource/")){
            LogUtils.debug("PreloadManager",  "preloadSrc, local resource, videoId="+videoUrl);
            // Debug & Preview 模式
            // Debug模式：https://resource/apml***.video
            // Preview模式：https://resource/http://...
            String videoId = videoUrl.replace("https://resource/", "");
            if(!TextUtils.isEmpty(videoId)){
                // Only the suffix is tested, but replace removes every ".video" in the string,
                // e.g. a.videob.video becomes ab.
                if(videoId.endsWith(".video")){
                    // Trim最后的".video"
                    // Debug模式：apml***
                    // Preview模式：http://...+localId
                    String trimEnd = videoId.replace(".video", "");
                    LogUtils.debug("PreloadManager",  "preloadSrc, after trim, videoPath="+trimEnd);
                    if(!TextUtils.isEmpty(trimEnd)){
                        // An apml id is first resolved in this process, and through
                        // decodeToPathIPC only when that gives an empty path.
                        if(trimEnd.startsWith("apml")){
                            // Debug模式：decodeToPath
                            String filePath = manager.decodeToPath(trimEnd);
                            LogUtils.debug("PreloadManager",  "preloadSrc, decodeToPath, path="+filePath);
                            if(TextUtils.isEmpty(filePath)){
                                filePath = manager.decodeToPathIPC(trimEnd);
                                LogUtils.info("PreloadManager",  "preloadSrc, call ipc, path="+filePath);
                            }
                            // A resolved path means the file is already on the device, so success
                            // is answered without a network preload.
                            if(!TextUtils.isEmpty(filePath)){
                                JSONObject param = new JSONObject();
                                param.put("success", true);
                                LogUtils.debug("PreloadManager",  "preloadSrc, notifySuccess, sendBridgeResult, json="+param.toJSONString());
                                context.sendBridgeResult(param);
                            }
                        }
                        else{
                            // For id|url the part after the first | is kept; without a | the whole
                            // trimmed string is used as the URL.
                            if(trimEnd.contains("|")) {
                                // Preview模式，取|号右侧的url
                                trimEnd = trimEnd.substring(trimEnd.indexOf("|") + 1);
                                LogUtils.debug("PreloadManager",  "preloadSrc, is localId, videoPath="+trimEnd);
                            }
                            if(!TextUtils.isEmpty(trimEnd)){
                                NetCacheSource.getInstance().preloadUrl(trimEnd, manager.mPreloadListener);
                            }
                        }
                    }
                    else{
                        // Debug & Preview 模式
                        // Debug模式：https://resource/.video
                        // Preview模式：https://resource/|.video
                        manager.notifyJsFail("-1", "Param Error: invalid param", context);
                    }
                }
                else{
                    // Debug & Preview 模式
                    // Debug模式：https://resource/apml***
                    // Preview模式：https://resource/http://...+localId
                    manager.notifyJsFail("-1", "Param Error: invalid param", context);
                }
            }
            else{
                // Debug & Preview 模式
                // Debug模式：https://resource/
                // Preview模式：https://resource/ 后面的值，也就是http://...+localId为空
                manager.notifyJsFail("-1", "Param Error: invalid param", context);
            }
        }
        else if(videoUrl.startsWith("/") || videoUrl.startsWith("file")) {
            // /storage/emulated/0 SD卡上的文件
            JSONObject param = new JSONObject();
            // Paths starting with / or file are already local, so success is answered with nothing
            // to load.
            param.put("success", true);
            LogUtils.debug("PreloadManager",  "preloadSrc, notifySuccess, sendBridgeResult, json="+param.toJSONString());
            context.sendBridgeResult(param);
        }
        else if(videoUrl.startsWith("rtmp")|| videoUrl.contains(".m3u")){
            // rtmp或m3u文件，不进行预加载
            JSONObject param = new JSONObject();
            // contains matches .m3u anywhere in the string, so .m3u8 playlists are also refused
            // along with rtmp streams.
            param.put("success", false);
            LogUtils.debug("PreloadManager",  "preloadSrc, config=false, sendBridgeResult, json="+param.toJSONString());
            context.sendBridgeResult(param);
        }
        else if(videoUrl.startsWith("http")){
            // http/https地址，预加载
            NetCacheSource.getInstance().preloadUrl(videoUrl, manager.mPreloadListener);
        }
        else{
            // ccode starts at this default. It changes only when extra is a JSONObject with a
            // non-empty ccode value. Any exception while reading it restores the default.
            String ccode="01010112";
            try {
                if(extra != null && extra instanceof JSONObject) {
                    JSONObject extraObj = (JSONObject)extra;
                    if(extraObj.containsKey("ccode")){
                        ccode = extraObj.getString("ccode");
                        if(TextUtils.isEmpty(ccode))
                            ccode = "01010112";
                    }
                }
            } catch (Throwable e) {
                ccode = "01010112";
            }
            // 否则，认为是videoId
            UpsUtils.requestUpsAsync(videoUrl,
                    ccode,
                    definition,
                    new PreloadManager$3$1(this));
        }
    }
}
