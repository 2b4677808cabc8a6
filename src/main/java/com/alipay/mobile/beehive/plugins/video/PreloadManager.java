/*
 * Serialises video preload requests from the H5 bridge. addTask queues a PreloadTask in mTaskList,
 * which is capped at mMaxTaskSize, and posts a message to a dedicated HandlerThread. The callback
 * in PreloadManager$2 pops the head task, records it as mCurrentTask together with its bridge
 * context, and calls preloadSrc, which moves the work to an IO pool thread through
 * PreloadManager$3. Network preload outcomes come back through mPreloadListener, which replies to
 * mBridgeContext and clears mCurrentTask. Other outcomes reply directly through the task's own
 * context. Only mTaskList is guarded by a lock; mCurrentTask and mBridgeContext are read and
 * written by the callbacks without it.
 */
package com.alipay.mobile.beehive.plugins.video;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.APMToolService;
import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.utils.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.service.H5EventHandlerService;
import com.alipay.mobile.nebula.process.H5IpcServer;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.uplayer.OnPreLoadDoneListener;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 视频预加载能力实体类
 */
public class PreloadManager {
    private static final String TAG = "PreloadManager";

    /**
     * 预加载的任务列表
     */
    List<PreloadTask> mTaskList = new LinkedList<>();

    /**
     * 预加载的最大任务数量
     */
    private int mMaxTaskSize = 100;

    /**
     * 异步handler
     */
    private Handler mHandler;

    /**
     * 异步线程
     */
    private HandlerThread mHandlerThread;

    /**
     * 当前正在处理的预加载任务
     */
    PreloadTask mCurrentTask;

    /**
     * 桥调用上下文
     */
    H5BridgeContext mBridgeContext;

    /**
     * Codes placed in the error field by notifyJsFail: -1 for a malformed resource src, -2 when no
     * executor can be acquired.
     */
    private static final String ERROR_INVALID_PARAM = "-1";
    private static final String ERROR_INTERNAL_EXCEPTION = "-2";

    /**
     * Starts the thread at once, so each manager owns a running looper thread. maxTaskSize bounds
     * the tasks waiting in the queue, not the one being loaded.
     */
    public PreloadManager(int maxTaskSize){
        mHandlerThread = new HandlerThread("BeeVideoPreload");
        this.mMaxTaskSize = maxTaskSize;
        mHandlerThread.start();
        // getLooper needs the thread started first; it waits until the thread's looper exists.
        mHandler = new Handler(mHandlerThread.getLooper(), new PreloadManager$2(this));
    }

    /**
     * 添加一个预加载的任务
     */
    public synchronized void addTask(String src, int definition, Object extra, String videoId, H5BridgeContext bridgeContext){
        LogUtils.debug(TAG,  "addTask, src="+src+"， definition="+definition+", extra="+extra+", bridgeContext="+bridgeContext);
        // The outer synchronized only orders addTask callers; this inner lock is the one shared
        // with the handler callback.
        synchronized (mTaskList){
            LogUtils.debug(TAG,  "addTask, current TaskList Size="+mTaskList.size());
            // A full queue drops the request yet answers success. For example, with maxTaskSize
            // 100 and 100 waiting tasks, the next call is answered without being queued.
            if(mTaskList.size()>= mMaxTaskSize){
                JSONObject param = new JSONObject();
                param.put("success", true);
                LogUtils.debug(TAG,  "preloadSrc, notifySuccess, sendBridgeResult, json="+param.toJSONString());
                // bridgeContext must be non-null here and at the queued task's later replies.
                bridgeContext.sendBridgeResult(param);
                return;
            }
            mTaskList.add(new PreloadTask(src, definition, extra, videoId, bridgeContext));
            LogUtils.debug(TAG,  "addTask, add into task list, current TaskList Size="+mTaskList.size());
        }
        // One empty message per added task; the callback ignores its content and simply takes the
        // queue head.
        mHandler.sendEmptyMessage(0);
    }

    /**
     * 预加载某一个URL
     */
    final void preloadSrc(String src, int definition, Object extra, H5BridgeContext bridgeContext){
        // An empty or null src returns without scheduling work or sending a reply.
        if(!TextUtils.isEmpty(src)) {
            LogUtils.debug(TAG,  "preloadSrc, src="+src +", definition="+definition+", extra="+extra);
            // The result is used without a null check, so TaskScheduleService must be registered.
            TaskScheduleService scheduleService = getServiceByInterface(TaskScheduleService.class);
            ThreadPoolExecutor executor = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.IO);
            // A missing executor is answered with the internal error code instead of running the
            // task.
            if(executor == null){
                LoggerFactory.getTraceLogger().warn("beehive", "获取线程池失败");
                notifyJsFail(ERROR_INTERNAL_EXCEPTION, "Internal Error: acquireExecutor failed!", bridgeContext);
            }
            else{
                // After this the handler thread is free, so the next message can start another
                // task and overwrite mCurrentTask and mBridgeContext while this one is still
                // running.
                executor.execute(new PreloadManager$3(this, src, bridgeContext, extra, definition));
            }
        }
    }

    /**
     * A single listener shared by every network preload; it answers whatever mBridgeContext holds
     * when it fires.
     */
    OnPreLoadDoneListener mPreloadListener = new PreloadManager$1(this);

    /**
     * SD卡文件convert-url
     */
    protected String decodeToPath(String filePath) {
        // Looked up in this process's service registry. An empty result makes the caller fall back
        // to decodeToPathIPC.
        APMToolService apmToolService = getServiceByInterface(APMToolService.class);
        return apmToolService.decodeToPath(filePath);
    }

    /**
     * SD卡文件convert-url
     */
    final String decodeToPathIPC(String filePath){
        // In the tiny-app process the path comes through the H5IpcServer proxy; otherwise from
        // APMToolService via MicroServiceUtil. null is returned when a service is missing or the
        // IPC call throws.
        if (H5Utils.isInTinyProcess()) {
            H5EventHandlerService h5EventHandlerService = MicroServiceUtil.getService(H5EventHandlerService.class);
            if (h5EventHandlerService != null) {
                try {
                    H5IpcServer h5IpcServer = h5EventHandlerService.getIpcProxy(H5IpcServer.class);
                    if (h5IpcServer != null)
                        return h5IpcServer.decodeToPath(filePath);
                } catch (Throwable e) {
                    LogUtils.error(TAG,  e);
                }
            }
        } else {
            APMToolService mediaService = MicroServiceUtil.getService(APMToolService.class);
            if (mediaService != null) {
                String decodePath = mediaService.decodeToPath(filePath);
                LogUtils.debug(TAG, "localId :" + filePath + " path:" + decodePath);
                return decodePath;
            } else {
                LogUtils.warn(TAG,  "apmToolService ==null ");
            }
        }
        return null;
    }

    /**
     * 调用js 预加载回调
     */
    final void notifyJsFail(String code, String msg, H5BridgeContext bridgeContext){
        // Failure replies carry success false plus the error code and message; bridgeContext must
        // be non-null.
        JSONObject param = new JSONObject();
        param.put("success", false);
        param.put("error", code);
        param.put("errorMessage", msg);
        LogUtils.debug(TAG,  "notifyJsFail, sendBridgeResult, json="+param.toJSONString());
        bridgeContext.sendBridgeResult(param);
    }

    /**
     * 通过接口类获取对应的 Service
     */
    private static <T> T getServiceByInterface(Class interfaceClass){
        // The raw Class and the unchecked cast mean T is inferred at the call site, so a
        // mismatched service type fails only where the result is assigned or used.
        return (T) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(interfaceClass.getName());
    }

    /**
     * 预加载任务
     */
    static final class PreloadTask{
        /**
         * 视频ID | 视频URL
         */
        String src;
        /**
         * 视频清晰度
         */
        int definition;
        /**
         * 扩展字段
         */
        Object extra;
        /**
         * 桥调用上下文
         */
        H5BridgeContext context;

        /**
         * Read only for the preload report in PreloadManager$1; toString leaves it out.
         */
        String videoId;


        public PreloadTask(String src, int definition, Object extra, String videoId, H5BridgeContext context){
            this.src = src;
            this.definition = definition;
            this.extra = extra;
            this.context = context;
            this.videoId = videoId;
        }


        @Override
        public final String toString() {
            return "PreloadTask{" +
                    "src='" + src + '\'' +
                    ", definition=" + definition +
                    ", extra=" + extra +
                    ", context=" + context +
                    '}';
        }
    }
}
