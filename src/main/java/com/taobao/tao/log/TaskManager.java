/*
 * Singleton that asks a server for a log task and then polls that task's status. start launches
 * ReportTask at most once, and only while enabled is set. ReportTask sends a device and app
 * description off the main thread, then on the main thread parses the reply into a TaskStatusInfo,
 * ignores a reply with the same session, and starts a QueryTask unless the strategy type is
 * OTHERS. QueryTask passes each reply to LogMessageDispatcher, and scheduleQuery reposts it
 * through a main-looper Handler every queryFrequency seconds while the mode is REALTIME and the
 * task is not stopped. taskStatusInfo and handler are shared by these steps, and sendLog
 * separately routes content by service id.
 */
package com.taobao.tao.log;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar4;
import com.taobao.accs.ACCSManager;
import com.taobao.tao.log.query.TaskStatusInfo;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.LogMessageDispatcher;
import unnamed.LogUtils;
import unnamed.TaskRequestClient;

public class TaskManager {
    private static final String TAG = TaskManager.class.getSimpleName();

    /**
     * enabled gates start. started limits it to a single report for this instance's lifetime, and
     * reset does not clear it.
     */
    private boolean enabled = false;
    private boolean started = false;
    /**
     * Null means no current task. The handler is created lazily in createTaskInfo and dropped when
     * a report returns null.
     */
    private TaskStatusInfo taskStatusInfo;
    private Handler handler;

    private TaskManager() {
    }

    /**
     * Holder-class idiom: the JVM's class initialization creates the instance lazily and only
     * once.
     */
    public static TaskManager getInstance() {
        return InstanceHolder.instance;
    }

    public void start(Context context) {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        if (enabled && !started) {
            started = true;
            new ReportTask(context).execute();
        }
    }

    public class ReportTask extends AsyncTask<Void, Void, String> {
        Context context;

        public ReportTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Runs on a background thread and performs the blocking network request.
            return report(voids);
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, so the shared fields are updated there.
            onReportResult(result);
        }

        protected String report(Void... voids) {
            dex2jar4.b(dex2jar4.a() ? 1 : 0);
            // The request body is the string form of buildRequestData. A null result takes the
            // branch that clears the task and the handler.
            String result = TaskRequestClient.getInstance(context, TLogInitializer.getClientConfig())
                    .requestTask(TLogInitializer.getAppVersion(), TLogInitializer.getAppKey(),
                            buildRequestData(context).toString());
            return result;
        }

        protected void onReportResult(String result) {
            dex2jar4.b(dex2jar4.a() ? 1 : 0);
            if (result != null) {
                TaskStatusInfo info = parseTaskInfo(result);
                if (info != null) {
                    // Session check: if the stored task has session "s1" and the new reply also
                    // has "s1", the method returns early and no second query chain starts. A reply
                    // with "s2", or with a null session on either side, replaces the stored task.
                    if (taskStatusInfo == null) {
                        taskStatusInfo = info;
                    } else {
                        String session = taskStatusInfo.getSession();
                        String newSession = info.getSession();
                        if (session != null && newSession != null) {
                            if (session.equals(newSession)) {
                                return;
                            } else {
                                taskStatusInfo = info;
                            }
                        } else {
                            taskStatusInfo = info;
                        }
                    }

                    if (taskStatusInfo.getStrategy().type != TaskStatusInfo.TraceMode.OTHERS) {
                        if (info != null) {
                            String taskId = info.getTaskId();
                            String session = info.getSession();
                            // The status query carries app, user and device identity together with
                            // the new task's id and session.
                            JSONObject request = new JSONObject();
                            request.put("appKey", TLogInitializer.getAppKey());
                            request.put("user", TLogInitializer.getUser());
                            request.put("deviceId", TLogInitializer.getDeviceId());
                            request.put("taskId", taskId);
                            request.put("session", session);
                            queryTaskStatus(context, request.toString());
                        }
                    }
                }
            } else {
                // With the handler null, scheduleQuery stops reposting. A runnable that was
                // already posted sees a null task and ends the chain.
                taskStatusInfo = null;
                handler = null;
            }
        }

    }

    private void queryTaskStatus(Context context, String request) {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        new QueryTask(context).execute(request);
    }

    public class QueryTask extends AsyncTask<String, Void, String> {
        Context context;

        public QueryTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... querys) {
            // Only the first argument is used as the request body.
            return query(querys);
        }

        @Override
        protected void onPostExecute(String result) {
            onQueryResult(result);
        }

        protected String query(String... querys) {
            dex2jar4.b(dex2jar4.a() ? 1 : 0);
            String result = TaskRequestClient.getInstance(context, TLogInitializer.getClientConfig())
                    .queryTask(TLogInitializer.getAppVersion(), TLogInitializer.getAppKey(),
                            querys[0]);
            return result;
        }

        protected void onQueryResult(String result) {
            dex2jar4.b(dex2jar4.a() ? 1 : 0);
            try {
                // sendInfo is rebuilt for each reply. When the reply is null, taskId and session
                // are left out of the next query.
                JSONObject sendInfo = new JSONObject();
                sendInfo.put("appKey", TLogInitializer.getAppKey());
                sendInfo.put("user", TLogInitializer.getUser());
                sendInfo.put("deviceId", TLogInitializer.getDeviceId());

                if (result != null) {
                    JSONObject response = JSON.parseObject(result);
                    String session = response.getString("session");
                    // The whole raw reply is dispatched, tagged with the source "mtop".
                    LogMessageDispatcher.dispatch(result, null, "mtop");
                    sendInfo.put("taskId", response.getString("taskId"));
                    sendInfo.put("session", session);
                }

                // Rescheduling happens even after a null reply. A parse exception skips it, which
                // ends the polling chain.
                scheduleQuery(context, sendInfo.toString());
            } catch (Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }

        }
    }

    public class MtopResponseListener implements MtopCallback.MtopFinishListener {
        @Override
        public void onFinished(MtopFinishEvent mtopFinishEvent, Object o) {
            dex2jar4.b(dex2jar4.a() ? 1 : 0);
            MtopResponse response = mtopFinishEvent.getMtopResponse();
            if (response.isApiSuccess()) {
                String result = new String(response.getBytedata());
            } else if (response.isSessionInvalid()) {

            } else if (response.isSystemError() || response.isNetworkError() || response.isExpiredRequest() ||
                    response.is41XResult() || response.isApiLockedResult() || response.isMtopSdkError()) {

            } else {

            }
        }
    }

    public void sendLog(Context context, String userId, String serviceId, JSONObject content, String dataId) {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        // Only the exact id "mtop" goes through TaskRequestClient.sendMtop. Any other id,
        // including null, goes to ACCS as bytes in the platform default charset.
        boolean isMtop = serviceId != null && serviceId.equals("mtop");
        if (isMtop) {
            TaskRequestClient.getInstance(context, TLogInitializer.getClientConfig())
                    .sendMtop(TLogInitializer.getAppVersion(), TLogInitializer.getAppKey(),
                            content.toString(), new MtopResponseListener());
        } else {
            ACCSManager.sendData(context, userId, serviceId, content.toString().getBytes(), dataId);
        }
    }

    private void scheduleQuery(final Context context, final String request) {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        // Polling continues only in REALTIME mode. In any other mode the chain ends after one
        // query.
        if (taskStatusInfo != null && taskStatusInfo.getTraceMode() == TaskStatusInfo.TraceMode.REALTIME) {
            if (handler != null) {
                // The stop check runs when the runnable fires, so a reset or a stopped task in the
                // meantime ends the chain. The delay is in seconds times 1000, so a queryFrequency
                // of 5 gives 5000 ms.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dex2jar4.b(dex2jar4.a() ? 1 : 0);
                        if ((taskStatusInfo == null || taskStatusInfo.isStop())) {
                            taskStatusInfo = null;
                        } else {
                            queryTaskStatus(context, request);
                        }
                    }
                }, taskStatusInfo.getStrategy().queryFrequency * 1000);
            }
        }
    }

    private TaskStatusInfo parseTaskInfo(String response) {
        // An empty or null reply yields no task without parsing.
        if (!TextUtils.isEmpty(response)) {
            JSONObject info = JSON.parseObject(response);
            return info == null ? null : createTaskInfo(info);
        } else {
            return null;
        }
    }

    /**
     * Exceptions from makeInfo are swallowed and give null. The main-looper handler is created the
     * first time a task parses.
     */
    private TaskStatusInfo createTaskInfo(JSONObject taskInfo) {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        TaskStatusInfo info = null;
        if (taskInfo != null) {
            try {
                info = TaskStatusInfo.makeInfo(taskInfo);
                if (info != null) {
                    if (handler == null) {
                        handler = new Handler(Looper.getMainLooper());
                    }
                }
            } catch (Exception e) {

            }
        }
        return info;
    }

    /**
     * Clears only the task. The handler and started flag are kept, and any runnable already posted
     * sees null and stops.
     */
    public void reset() {
        taskStatusInfo = null;
    }

    /**
     * Most entries are wrapped as {"value":..., "timestamp":millis}. rom, network and carrier
     * carry no timestamp, and osVersion uses the keys osVersion and extension instead.
     */
    private JSONObject buildRequestData(Context context) {
        dex2jar4.b(dex2jar4.a() ? 1 : 0);
        JSONObject data = new JSONObject();
        data.put("appKey", TLogInitializer.getAppKey());
        data.put("appVersion", TLogInitializer.getAppVersion());

        JSONObject userInfoObj = new JSONObject();
        userInfoObj.put("value", TLogInitializer.getUser());
        userInfoObj.put("timestamp", System.currentTimeMillis());
        data.put("userInfo", userInfoObj);

        JSONObject deviceIdObj = new JSONObject();
        deviceIdObj.put("value", TLogInitializer.getDeviceId());
        deviceIdObj.put("timestamp", System.currentTimeMillis());
        data.put("deviceId", deviceIdObj);

        JSONObject modelObj = new JSONObject();
        modelObj.put("value", Build.MODEL);
        modelObj.put("timestamp", System.currentTimeMillis());
        data.put("model", modelObj);

        JSONObject brandObj = new JSONObject();
        brandObj.put("value", Build.BRAND);
        brandObj.put("timestamp", System.currentTimeMillis());
        data.put("brand", brandObj);

        JSONObject romObj = new JSONObject();
        romObj.put("value", Build.MANUFACTURER);
        data.put("rom", romObj);

        JSONObject osVersionObj = new JSONObject();
        osVersionObj.put("osVersion", Build.VERSION.RELEASE);
        osVersionObj.put("extension", false);
        data.put("osVersion", osVersionObj);

        JSONObject networkObj = new JSONObject();
        networkObj.put("value", LogUtils.getNetworkType(context));
        data.put("network", networkObj);

        JSONObject carrierObj = new JSONObject();
        carrierObj.put("value", LogUtils.getCarrier(context));
        data.put("carrier", carrierObj);

        // Built but not added to the request data
        JSONObject latOj = new JSONObject();
        String proxy = System.getProperty("http.proxyHost");
        if (TextUtils.isEmpty(proxy)) {
            latOj.put("value", false);
        } else {
            latOj.put("value", true);
        }

        return data;
    }

    /**
     * Holds the single instance that getInstance returns.
     */
    static class InstanceHolder {
        private static final TaskManager instance = new TaskManager();
    }
}
