/*
 * Makes three remote log-task calls through the Mtop SDK: query task status, fetch a task and post
 * a task result. Each call wraps its payload with LogUtils2.encode into a request that also
 * carries the app version and key. The request is built on the default Mtop instance with the key
 * "600000", or on the instance named by instanceKey. The two GET calls run synchronously and
 * return the decoded data.data string of a successful response, or null otherwise. The POST runs
 * asynchronously and reports through the caller's listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.query.GetTaskRequest;
import com.taobao.tao.log.query.PutTaskResRequest;
import com.taobao.tao.log.query.TaskStatusRequest;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

public class MtopTaskClient {
    private static final String TAG = MtopTaskClient.class.getSimpleName();
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static MtopTaskClient instance = null;
    private Context context = null;
    private String instanceKey = null;

    private MtopTaskClient(Context context, String instanceKey) {
        this.context = context;
        this.instanceKey = instanceKey;
    }

    /**
     * The arguments matter only on the first call; later calls return the same instance and ignore
     * them.
     */
    public static MtopTaskClient getInstance(Context context, String instanceKey) {
        if (instance == null) {
            instance = new MtopTaskClient(context, instanceKey);
        }
        return instance;
    }

    /**
     * Unlike fetchTask, exceptions here, such as a JSON parse failure on the response body, reach
     * the caller.
     */
    public String fetchTaskStatus(String appVersion, String appKey, String data) {
        TaskStatusRequest taskStatusRequest = new TaskStatusRequest();
        taskStatusRequest.setAppVersion(appVersion);
        taskStatusRequest.setAppKey(appKey);
        taskStatusRequest.setData(LogUtils2.encode(data));
        MtopBuilder mtopBuilder = null;
        // An empty or null instanceKey selects the default instance with the key "600000";
        // otherwise the key names both the instance and the build key.
        if (TextUtils.isEmpty(this.instanceKey)) {
            mtopBuilder = Mtop.instance(this.context).build(taskStatusRequest, "600000");
        } else {
            mtopBuilder = Mtop.instance(this.context, this.instanceKey).build(taskStatusRequest, this.instanceKey);
        }
        mtopBuilder.reqMethod(MethodEnum.GET);
        // Blocks the calling thread until the response arrives.
        MtopResponse mtopResponse = mtopBuilder.syncRequest();
        if (mtopResponse.isApiSuccess()) {
            // The body is decoded with the platform default charset and read as JSON. A body such
            // as {"data":{"data":"<encoded>"}} yields LogUtils2.decode of the inner string, and a
            // missing outer or inner object yields null.
            JSONObject dataJsonObject = JSON.parseObject(new String(mtopResponse.getBytedata()));
            if (dataJsonObject != null) {
                JSONObject contentJsonObject = dataJsonObject.getJSONObject("data");
                if (contentJsonObject != null) {
                    return LogUtils2.decode(contentJsonObject.getString("data"));
                }
            }
            return null;
        } else if (mtopResponse.isSessionInvalid()) {
            return null;
        } else {
            if (!mtopResponse.isSystemError() && !mtopResponse.isNetworkError() && !mtopResponse.isExpiredRequest() && !mtopResponse.is41XResult() && !mtopResponse.isApiLockedResult() && !mtopResponse.isMtopSdkError()) {
                return null;
            }
            return null;
        }
    }

    /**
     * Any exception, from building the request to parsing the reply, becomes null.
     */
    public String fetchTask(String appVersion, String appKey, String data) {
        try {
            GetTaskRequest getTaskRequest = new GetTaskRequest();
            getTaskRequest.setAppVersion(appVersion);
            getTaskRequest.setAppKey(appKey);
            getTaskRequest.setData(LogUtils2.encode(data));
            MtopBuilder mtopBuilder = null;
            if (TextUtils.isEmpty(this.instanceKey)) {
                mtopBuilder = Mtop.instance(this.context).build(getTaskRequest, "600000");
            } else {
                mtopBuilder = Mtop.instance(this.context, this.instanceKey).build(getTaskRequest, this.instanceKey);
            }
            mtopBuilder.reqMethod(MethodEnum.GET);
            MtopResponse mtopResponse = mtopBuilder.syncRequest();
            if (mtopResponse.isApiSuccess()) {
                JSONObject dataJsonObject = JSON.parseObject(new String(mtopResponse.getBytedata()));
                if (dataJsonObject != null) {
                    JSONObject contentJsonObject = dataJsonObject.getJSONObject("data");
                    if (contentJsonObject != null) {
                        return LogUtils2.decode(contentJsonObject.getString("data"));
                    }
                }
                return null;
            } else if (mtopResponse.isSessionInvalid()) {
                return null;
            } else {
                if (mtopResponse.isSystemError() || mtopResponse.isNetworkError() || mtopResponse.isExpiredRequest() || mtopResponse.is41XResult() || mtopResponse.isApiLockedResult()) {
                    return null;
                } else if (mtopResponse.isMtopSdkError()) {
                    return null;
                } else {
                    return null;
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns at once; the Mtop SDK calls the listener when the POST finishes, and the method
     * itself reports nothing.
     */
    public void putTaskResult(String appVersion, String appKey, String data, MtopCallback.MtopFinishListener listener) {
        PutTaskResRequest putTaskResRequest = new PutTaskResRequest();
        putTaskResRequest.setAppVersion(appVersion);
        putTaskResRequest.setAppKey(appKey);
        putTaskResRequest.setData(LogUtils2.encode(data));
        MtopBuilder mtopBuilder = null;
        if (TextUtils.isEmpty(this.instanceKey)) {
            mtopBuilder = Mtop.instance(this.context).build(putTaskResRequest, "600000");
        } else {
            mtopBuilder = Mtop.instance(this.context, this.instanceKey).build(putTaskResRequest, this.instanceKey);
        }
        mtopBuilder.reqMethod(MethodEnum.POST);
        mtopBuilder.addListener(listener).asyncRequest();
    }
}
