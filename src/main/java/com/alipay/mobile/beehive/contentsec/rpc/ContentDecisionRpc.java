/*
 * Sends a content-security check for a video id or an audio address to a remote check service and
 * reports the verdict through IDecisionListener. Each entry point first gets the shared service
 * proxy from the framework's RpcService if it is not yet held. It then hands the work to a
 * background executor from TaskScheduleService, so the blocking call does not run on the caller's
 * thread. That work builds a HoloxClientCheckEventPB whose content map holds one "content" entry
 * with a single address, calls clientCheck and maps the reply: only a successful result with
 * resultCode REJECTED gives pass=false, and any other reply or a thrown error gives pass=true. If
 * no proxy can be obtained, the request is only logged.
 */
package com.alipay.mobile.beehive.contentsec.rpc;

import android.text.TextUtils;

import com.alipay.holoxlib.common.shared.model.check.ContentAddressPB;
import com.alipay.holoxlib.common.shared.model.check.ContentPropertyPB;
import com.alipay.infosec.content.service.facade.HoloxContentCheckService;
import com.alipay.infosec.content.service.facade.model.EntryStringContentPropertyPB;
import com.alipay.infosec.content.service.facade.model.EntryStringString;
import com.alipay.infosec.content.service.facade.model.HoloxClientCheckEventPB;
import com.alipay.infosec.content.service.facade.model.HoloxClientCheckResultPB;
import com.alipay.infosec.content.service.facade.model.MapStringContentPropertyPB;
import com.alipay.infosec.content.service.facade.model.MapStringString;
import com.alipay.mobile.beehive.contentsec.utils.LogUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.squareup.wire.Message;

import java.io.File;
import java.util.LinkedList;
import java.util.UUID;

public class ContentDecisionRpc extends Message {

    /**
     * Proxy shared by both entry points and runClientCheck. It is set by the first call that finds
     * RpcService and reused after that. It stays null while the framework context or RpcService is
     * missing, and each later call tries the lookup again.
     */
    static HoloxContentCheckService contentCheckService = null;

    /**
     * 视频内容安全校验
     * @param userId    此次RPC发起方的用户ID
     * @param vid       视频vid
     * @param appId     短视频所属小程序appId
     * @param listener  分析结果回调监听
     */
    public static void checkVideo(final String userId, final String vid, final String appId, final IDecisionListener listener){
        LogUtils.info("ContentSecCenter", "callRpc, vid=" + vid + ", appId=" + appId);
        MicroApplicationContext context =
                LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // The lookup runs only while the proxy is missing and a context exists; once the proxy is
        // set, calls go straight to scheduling.
        if (contentCheckService == null && context != null) {
            RpcService service = (RpcService) context.findServiceByInterface(RpcService.class.getName());
            if (service != null) {
                contentCheckService = (HoloxContentCheckService)service.getRpcProxy(HoloxContentCheckService.class);
            }
        }

        // With no proxy nothing is sent and the listener is not called, so a caller must not rely
        // on getting a callback.
        if (contentCheckService == null) {
            LogUtils.info("ContentSecCenter", "callRpc, Facade invalid");
        } else {
            TaskScheduleService taskScheduleService = (TaskScheduleService) context.findServiceByInterface(TaskScheduleService.class.getName());

            // Video checks go to the IO executor, while checkAudio uses the RPC executor.
            taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO).execute(new Runnable() {

                public void run() {

                    //build event
                    HoloxClientCheckEventPB eventPB = new HoloxClientCheckEventPB();

                    eventPB.appCode = "middle";

                    try {
                        // A random UUID gives each request its own scene data id; if generation
                        // throws, the field stays unset and the event is still sent.
                        eventPB.appSceneDataId = UUID.randomUUID().toString();
                    } catch (Exception e) {
                        LogUtils.error("ContentSecCenter", e);
                    }
                    eventPB.channel = "mobileClient"; //客户端
                    eventPB.productCode = "video";
                    eventPB.publishDate = System.currentTimeMillis(); // 当前时间

                    //userId：发布内容的用户id；appId：小程序appId
                    eventPB.receiverId = appId; //挂在小程序下
                    eventPB.sceneCode = "tinyapp_video";
                    eventPB.sceneType = "INFOSMART";
                    eventPB.userId = userId;

                    //contentData中的字段可以按照需要增减
                    eventPB.contentData = new MapStringContentPropertyPB();
                    eventPB.contentData.entries = new LinkedList<EntryStringContentPropertyPB>();
                    // The content map ends with one entry keyed "content", holding a
                    // ContentAddressPB whose address is the vid.
                    EntryStringContentPropertyPB entryData = new EntryStringContentPropertyPB();
                    entryData.key = "content";
                    ContentPropertyPB contentProperty = new ContentPropertyPB();
                    ContentAddressPB contentAddressPB = new ContentAddressPB();
                    contentAddressPB.address = vid;
                    MapStringString extraInfo = new MapStringString();
                    EntryStringString extraInfoEntry = new EntryStringString();
                    extraInfoEntry.key = "is_youku_vid";
                    extraInfoEntry.value = String.valueOf(isVid(vid));
                    extraInfo.entries = new LinkedList<EntryStringString>();
                    extraInfo.entries.add(extraInfoEntry);
                    contentAddressPB.extraInfo = extraInfo;

                    contentProperty.videos = new LinkedList<ContentAddressPB>();
                    contentProperty.videos.add(contentAddressPB);
                    entryData.value = contentProperty;
                    // The entries list is replaced again here, so entryData is the only entry in
                    // the map.
                    eventPB.contentData.entries = new LinkedList<EntryStringContentPropertyPB>();
                    eventPB.contentData.entries.add(entryData);//content是key名

                    //rpc
                    HoloxClientCheckResultPB resultPB = null;
                    try {
                        // This blocking remote call runs on the executor thread; anything it
                        // throws is caught below and reported as a pass.
                        resultPB = contentCheckService.clientCheck(eventPB);
                        LogUtils.info("ContentSecCenter", "callRpc, after rpc, " +
                                "resultPB.success=" + resultPB.success + ", " +
                                "resultPB.id=" + resultPB.id + ", " +
                                "resultPB.sceneCode=" + resultPB.sceneCode + ", " +
                                "resultPB.resultCode=" + resultPB.resultCode + ", " +
                                "resultPB.contentPropertyOutputResultMap="+resultPB.contentPropertyOutputResultMap);

                        // Only a successful result with a non-empty code is judged; REJECTED is
                        // the one code that blocks, and every other code passes with reason
                        // "UNKNOWN resultCode".
                        if (resultPB != null && resultPB.success && !TextUtils.isEmpty(resultPB.resultCode)) {

                            if ("REJECTED".equals(resultPB.resultCode)) {
                                listener.onResult(false, false, "REJECTED");
                            } else {
                                listener.onResult(true, false, "UNKNOWN resultCode");
                            }
                        } else {
                            // A null result, success=false or an empty code all count as a pass
                            // with reason "UNKNOWN Result".
                            if(listener!=null)
                                listener.onResult(true, false, "UNKNOWN Result");
                        }
                    } catch (Throwable t) {
                        // Network or service failures, and any other Throwable, give a pass with
                        // reason "EXAMINE" rather than a block.
                        LogUtils.error("ContentSecCenter", t);
                        if(listener!=null)
                            listener.onResult(true, false, "EXAMINE");
                    }


                }
            });

        }
    }

    /**
     * Receives the verdict: pass=false means the content was rejected. Every call in this class
     * sets retry to false. The reason is one of REJECTED, UNKNOWN resultCode, UNKNOWN Result or
     * EXAMINE.
     */
    public static interface IDecisionListener{

        void onResult(final boolean pass, final boolean retry, final String reason);
    }

    public static boolean isVid(String vid) {
        return vid != null && vid.length() != 0 &&
                !vid.startsWith("https://") &&
                !vid.startsWith("http://") &&
                !vid.startsWith("rtmp://") &&
                !vid.startsWith("/") &&
                !vid.startsWith("file://");
    }

    /**
     * Follows the same proxy lookup and callback rules as checkVideo, but buildAudioEvent builds
     * the event and runClientCheck sends it.
     */
    public static void checkAudio(final String userId, final String url, final String appId, final IDecisionListener listener){
        LogUtils.info("ContentSecCenter", "checkAudio### url=" + url + ", appId=" + appId);
        MicroApplicationContext context =
                LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        if (contentCheckService == null && context != null) {
            RpcService service = (RpcService) context.findServiceByInterface(RpcService.class.getName());
            if (service != null) {
                contentCheckService = (HoloxContentCheckService)service.getRpcProxy(HoloxContentCheckService.class);
            }
        }

        if (contentCheckService == null) {
            LogUtils.info("ContentSecCenter", "callRpc, Facade invalid");
        } else {
            TaskScheduleService taskScheduleService = (TaskScheduleService) context.findServiceByInterface(TaskScheduleService.class.getName());

            taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC).execute(new Runnable() {

                public void run() {
                    HoloxClientCheckEventPB eventPB = buildAudioEvent(appId, userId, url);
                    runClientCheck(eventPB, listener);
                }
            });

        }
    }

    /**
     * Sends eventPB through the shared proxy and maps the reply the same way as the video path:
     * REJECTED gives pass=false, and anything else, including null results and thrown errors,
     * gives pass=true with a reason. The proxy must already be set, which checkAudio makes sure of
     * before it schedules this call.
     */
    static void runClientCheck(HoloxClientCheckEventPB eventPB, IDecisionListener listener){
        HoloxClientCheckResultPB resultPB;
        try {
            resultPB = contentCheckService.clientCheck(eventPB);
            logResult(resultPB);

            if (resultPB != null && resultPB.success && !TextUtils.isEmpty(resultPB.resultCode)) {

                if ("REJECTED".equals(resultPB.resultCode)) {
                    listener.onResult(false, false, "REJECTED");
                } else {
                    listener.onResult(true, false, "UNKNOWN resultCode");
                }
            } else {
                if(listener!=null)
                    listener.onResult(true, false, "UNKNOWN Result");
            }
        } catch (Throwable t) {
            LogUtils.error("ContentSecCenter", t);
            if(listener!=null)
                listener.onResult(true, false, "EXAMINE");
        }
    }

    /**
     * Writes the reply's success flag, id, scene code, result code and output map to the info log
     * before the verdict is decided.
     */
    private static void logResult(HoloxClientCheckResultPB resultPB){
        LogUtils.info("ContentSecCenter", "callRpc, after rpc, " +
                "resultPB.success=" + resultPB.success + ", " +
                "resultPB.id=" + resultPB.id + ", " +
                "resultPB.sceneCode=" + resultPB.sceneCode + ", " +
                "resultPB.resultCode=" + resultPB.resultCode + ", " +
                "resultPB.contentPropertyOutputResultMap="+resultPB.contentPropertyOutputResultMap);
    }

    /**
     * Uses the same fixed app, channel and scene-type codes as the video path, with productCode
     * "audio" and sceneCode "miniapp_audio". appId becomes receiverId, and the single url goes
     * into the audios list of the one "content" entry.
     */
    static HoloxClientCheckEventPB buildAudioEvent(String appId, String userId, String url){
        //build event
        HoloxClientCheckEventPB event = new HoloxClientCheckEventPB();

        event.appCode = "middle";

        try {
            event.appSceneDataId = UUID.randomUUID().toString();
        } catch (Exception e) {
            LogUtils.error("ContentSecCenter", e);
        }
        event.channel = "mobileClient"; //客户端
        event.productCode = "audio";
        event.publishDate = System.currentTimeMillis(); // 当前时间

        //userId：发布内容的用户id；appId：小程序appId
        event.receiverId = appId; //挂在小程序下
        event.sceneCode = "miniapp_audio";
        event.sceneType = "INFOSMART";
        event.userId = userId;

        event.contentData = new MapStringContentPropertyPB();
        event.contentData.entries = new LinkedList<EntryStringContentPropertyPB>();
        EntryStringContentPropertyPB entryData = new EntryStringContentPropertyPB();
        entryData.key = "content";
        ContentPropertyPB contentProperty = new ContentPropertyPB();
        ContentAddressPB contentAddressPB = new ContentAddressPB();
        contentAddressPB.address = url;
        // This flag decides whether the address also carries the vid flag below.
        contentAddressPB.isDjangoUrl = isDjangoUrl(url);
        MapStringString extraInfo = new MapStringString();
        EntryStringString extraInfoEntry = new EntryStringString();
        // Only addresses that are not Django URLs get the vid flag; for a Django address the entry
        // is still added to extraInfo, with its key and value left unset.
        if(!contentAddressPB.isDjangoUrl) {
            extraInfoEntry.key = "is_youku_vid";
            extraInfoEntry.value = String.valueOf(isVid(url));
        }
        extraInfo.entries = new LinkedList<EntryStringString>();
        extraInfo.entries.add(extraInfoEntry);
        contentAddressPB.extraInfo = extraInfo;

        contentProperty.audios = new LinkedList<ContentAddressPB>();
        contentProperty.audios.add(contentAddressPB);
        entryData.value = contentProperty;
        event.contentData.entries = new LinkedList<EntryStringContentPropertyPB>();
        event.contentData.entries.add(entryData);

        return event;
    }

    /**
     * True only for a string of exactly 32 characters that starts with none of http, the platform
     * file separator, file or content. For example, a 32-character plain token passes, a
     * 31-character one fails, and null or "" gives false.
     */
    private static boolean isDjangoUrl(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        return url.length() == 32 && !url.startsWith("http") && !url.startsWith(File.separator) && !url.startsWith("file") && !url.startsWith("content");
    }

}
