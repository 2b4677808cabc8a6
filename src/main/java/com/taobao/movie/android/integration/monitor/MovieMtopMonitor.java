/*
 * Singleton that receives MTOP network callbacks and reports them as MtopMonitorPoint records and
 * FailureMonitor entries. init must run first: it registers this instance with MtopMonitor, loads
 * the error-code map, the empty-response white list and the timed API list through ConfigUtil,
 * passes this instance to MtopTimeMonitor.init, and installs a DoloresMonitorDelegate around it
 * through MtopMonitorProxy. After that, failures are mapped to internal error codes through
 * errorMap, and empty-result reports are skipped for white-listed APIs. Timing splits are tracked
 * for the listed APIs, and in debuggable builds ordering API responses are stored. Every method
 * first offers the call to the surgeon hook.
 */
package com.taobao.movie.android.integration.monitor;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.MtopMonitorPoint;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.ShawshankResponse;
import com.taobao.movie.shawshank.monitor.MtopMonitor;
import com.taobao.movie.shawshank.monitor.MtopTimeMonitor;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.domain.MtopRequest;

import unnamed.PlaybackTimeStats;
import unnamed.MtopMonitorProxy;
import unnamed.FailureMonitor;
import unnamed.JsonUtils2;
import unnamed.CollectionUtils6;
import unnamed.Logger4;
import unnamed.UtTracker2;
import unnamed.SequenceCounter2;

public class MovieMtopMonitor implements MtopMonitor.MtopInterface, MtopTimeMonitor.MtopWhileListener {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Maps server return codes to internal error codes; fetchApiConfig fills it and
     * mtopResponseFailure reads it, and it stays null until loaded.
     */
    private HashMap<String, String> errorMap;
    /**
     * API names whose empty JSON results are not reported; matched exactly, so case must agree
     * with the apiName callers pass.
     */
    private List<String> apiResponseEmptyWhiteList;

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static MovieMtopMonitor instance = null;

    public static MovieMtopMonitor getInstance() {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook supports a method's key, the dispatched result replaces the method body
        // entirely, here the returned instance.
        if (InstrumentAPI.support(surgeon, "1")) {
            Object[] objArray0 = {};
            return (MovieMtopMonitor) surgeon.surgeon$dispatch("1", objArray0);
        }
        if (instance == null) {
            instance = new MovieMtopMonitor();
        }
        return instance;
    }

    /**
     * Control name under which mtopRequestTime tracks its timing splits.
     */
    private static final String MONITOR_POINT = "mtopTime";

    /**
     * Set only as the last step of init, so it stays false if any earlier step throws.
     */
    public boolean isInit = false;

    /**
     * Static list of API names to time; isApiMonitor lower-cases the request name before lookup,
     * so entries must be lower-case to match.
     */
    private static List<String> monitorRequest;

    /**
     * A null or empty argument reads the map from config key mtopApiErrorCode; otherwise the given
     * JSON is parsed. A parse error is swallowed and keeps the previous map.
     */
    public void fetchApiConfig(String apiConfig) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            Object[] objArray0 = {this, apiConfig};
            surgeon.surgeon$dispatch("2", objArray0);
            return;
        }
        if (TextUtils.isEmpty(apiConfig)) {
            errorMap = ConfigUtil.getConfigCenterObj(HashMap.class, "mtopApiErrorCode");
        } else {
            try {
                errorMap = JsonUtils2.parseObject(apiConfig, HashMap.class);
            } catch (Exception e) {
            }
        }
    }

    public void fetchTimeApiConfig() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            Object[] objArray0 = {this};
            surgeon.surgeon$dispatch("3", objArray0);
            return;
        }
        // Empty or missing config, or a JSON parse error, leaves the current monitorRequest list
        // unchanged.
        String data = ConfigUtil.getConfigCenterString("mtopMonitorApi", null);
        if (!TextUtils.isEmpty(data)) {
            try {
                monitorRequest = JSON.parseArray(data, String.class);
            } catch (Exception e) {

            }
        }
    }

    // 订单及相关接口数据获取
    private boolean isOrderingRequest(String apiName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            Object[] objArray1 = {this, apiName};
            return (boolean) surgeon.surgeon$dispatch("20", objArray1);
        }
        // Case-insensitive match against four fixed ordering and payment API names; apiName must
        // be non-null, or equalsIgnoreCase is called on null and throws NullPointerException.
        if (apiName.equalsIgnoreCase("mtop.film.mtopmarketingapi.cacpaymentsolution")
                || apiName.equalsIgnoreCase("mtop.film.mtoporderapi.ordering")
                || apiName.equalsIgnoreCase("mtop.film.mtopsaleapi.createsaleorder")
                || apiName.equalsIgnoreCase("mtop.film.mtopsaleapi.salepaymentsolution")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when the response has a non-empty byte body and apiName is one of the ordering
     * APIs; response itself must be non-null.
     */
    private boolean isRightData(ShawshankResponse response, String apiName) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            Object[] objArray2 = {this, response, apiName};
            return (boolean) surgeon.surgeon$dispatch("21", objArray2);
        }
        if (response.mtopResponse == null ||
                response.mtopResponse.getBytedata() == null ||
                response.mtopResponse.getBytedata().length <= 0) {
            // 没有数据返回
            return false;
        } else {
            // 对应几个固定的接口
            if (isOrderingRequest(apiName)) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * Same pattern as fetchApiConfig: null or empty input reads config key
     * mtopApiResponseEmptyWhiteList, other input is parsed as a JSON list, and parse errors keep
     * the old list.
     */
    public void fetchWhiteListConfig(String confs){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            Object[] objArray3 = {this, confs};
            surgeon.surgeon$dispatch("4", objArray3);
            return;
        }
        if (TextUtils.isEmpty(confs)) {
            apiResponseEmptyWhiteList = ConfigUtil.getConfigCenterObj(List.class, "mtopApiResponseEmptyWhiteList");
        } else {
            try {
                apiResponseEmptyWhiteList = JsonUtils2.parseObject(confs, List.class);
            } catch (Exception e) {
            }
        }
    }


    public void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            Object[] objArray4 = {this};
            surgeon.surgeon$dispatch("5", objArray4);
            return;
        }
        // Registration happens before the config loads below, so early callbacks can run while
        // errorMap and the lists are still null; each reader checks for that.
        MtopMonitor.setListener(this);
        fetchApiConfig(null);
        fetchWhiteListConfig(null);
        fetchTimeApiConfig();
        MtopTimeMonitor.init(this);
        // The delegate receives this instance, so callbacks routed through MtopMonitorProxy arrive
        // at the methods below.
        MtopMonitorProxy.setMonitor(new DoloresMonitorDelegate(this));
        isInit = true;
    }


    @Override
    public boolean isApiMonitor(MtopRequest mtopRequest) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            Object[] objArray1 = {this, mtopRequest};
            return (boolean) surgeon.surgeon$dispatch("19", objArray1);
        }

        // Returns false when the timed list is null or empty or the request has no API name;
        // otherwise "Mtop.Film.X" is looked up as "mtop.film.x".
        if (monitorRequest != null && monitorRequest.size() > 0) {
            if (!TextUtils.isEmpty(mtopRequest.getApiName())) {
                return monitorRequest.contains(mtopRequest.getApiName().toLowerCase());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void mtopJsonFailure(Object result) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            Object[] objArray1 = {this, result};
            surgeon.surgeon$dispatch("11", objArray1);
            return;
        }
        // Interface entry point; it forwards with a null trace id, as the other short overloads
        // below also do.
        mtopJsonFailure(result, null);
    }

    /**
     * Records a failed point with scene MtopParseJsonError and code 1100002, with the result
     * serialized to JSON as bizMsg when it is non-null. It then commits the same code with the raw
     * result to FailureMonitor.
     */
    public void mtopJsonFailure(Object result, String traceId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            Object[] objArray2 = {this, result, traceId};
            surgeon.surgeon$dispatch("12", objArray2);
            return;
        }
        MtopMonitorPoint monitorPoint = new MtopMonitorPoint();
        monitorPoint.setBizScene("MtopParseJsonError");
        monitorPoint.setTraceId(traceId);
        monitorPoint.setResultExpected(false);
        if (result != null) {
            monitorPoint.setBizMsg(JsonUtils2.toJsonString(result));
        }
        monitorPoint.setErrorCode("1100002");
        monitorPoint.release();

        //记录异常
        FailureMonitor.commitFailureWithData("1100002", result);
    }

    @Override
    public void mtopJsonEmpty(String apiName, Object result) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            Object[] objArray2 = {this, apiName, result};
            surgeon.surgeon$dispatch("13", objArray2);
            return;
        }

        // Reports unless the white list is non-empty and holds apiName, so a null or empty list
        // reports every empty result.
        if (CollectionUtils6.isEmpty(apiResponseEmptyWhiteList) || !apiResponseEmptyWhiteList.contains(apiName)) {
            MtopMonitorPoint monitorPoint = new MtopMonitorPoint();
            monitorPoint.setBizScene("MtopJsonEmpty");
            monitorPoint.setResultExpected(false);
            if (result != null) {
                monitorPoint.setBizMsg(JsonUtils2.toJsonString(result));
            }
            monitorPoint.setErrorCode("1100003");
            monitorPoint.release();

            //记录异常
            FailureMonitor.commitFailureWithData("1100003", result);
        }
    }


    /**
     * Joins five fields between "┋" separators, lower-cases bizScene and writes "-" for any null
     * or empty field. For example, ("Login", null, "FAIL", "", "{}") gives "┋login┋-┋FAIL┋-┋{}┋".
     */
    public String getCommitUtInfo(String bizScene, String apiVersion, String returnCode, String bizMsg, String requestData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            Object[] objArray4 = {this, bizScene, apiVersion, returnCode, bizMsg, requestData};
            return (String) surgeon.surgeon$dispatch("10", objArray4);
        }
        StringBuilder builder = new StringBuilder();
        return builder.append("┋")
                .append(TextUtils.isEmpty(bizScene) ? "-" : bizScene.toLowerCase())
                .append("┋")
                .append(TextUtils.isEmpty(apiVersion) ? "-" : apiVersion)
                .append("┋")
                .append(TextUtils.isEmpty(returnCode) ? "-" : returnCode)
                .append("┋")
                .append(TextUtils.isEmpty(bizMsg) ? "-" : bizMsg)
                .append("┋")
                .append(TextUtils.isEmpty(requestData) ? "-" : requestData)
                .append("┋")
                .toString();
    }

    @Override
    public void mtopResponseError(String bizScene, String apiVersion, String returnCode, String bizMsg, String requestData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            Object[] objArray4 = {this, bizScene, apiVersion, returnCode, bizMsg, requestData};
            surgeon.surgeon$dispatch("8", objArray4);
            return;
        }
        // The interface's returnCode is passed on here as errorCode.
        mtopResponseError(bizScene, apiVersion, returnCode, bizMsg, requestData, null);
    }

    /**
     * The point's return code is always 1100006, while the errorCode argument becomes its error
     * code. The same argument also goes into the logged and committed message.
     */
    public void mtopResponseError(String bizScene, String apiVersion, String errorCode, String bizMsg, String requestData, String traceId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            Object[] objArray5 = {this, bizScene, apiVersion, errorCode, bizMsg, requestData, traceId};
            surgeon.surgeon$dispatch("9", objArray5);
            return;
        }
        MtopMonitorPoint monitorPoint = new MtopMonitorPoint();
        monitorPoint.setBizScene(bizScene);
        monitorPoint.setApiVersion(apiVersion);
        monitorPoint.setReturnCode("1100006");
        monitorPoint.setBizMsg(bizMsg);
        monitorPoint.setTraceId(traceId);
        monitorPoint.setRequestData(requestData);
        monitorPoint.setErrorCode(errorCode);
        monitorPoint.setResultExpected(false);
        monitorPoint.release();

        // The message text is logged and then committed under 1100006, so both carry identical
        // text.
        String msg = getCommitUtInfo(bizScene, apiVersion, errorCode, bizMsg, requestData);
        Logger4.error("mtopResponseError", msg);
        //记录异常
        FailureMonitor.commitFailureWithMessage("1100006", msg);
    }

    @Override
    public void mtopResponseFailure(String bizScene, String apiVersion, String returnCode, String bizMsg, String requestData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            Object[] objArray4 = {this, bizScene, apiVersion, returnCode, bizMsg, requestData};
            surgeon.surgeon$dispatch("6", objArray4);
            return;
        }
        mtopResponseFailure(bizScene, apiVersion, returnCode, bizMsg, requestData, null);
    }

    /**
     * Chooses the reported code: a non-empty returnCode with a non-empty errorMap uses the mapped
     * value, and any other case uses 1100004. For example, errorMap {"FAIL_X":"2001"} with
     * returnCode "FAIL_X" reports 2001. A returnCode missing from a non-empty map gets null from
     * errorMap.get, which is then passed to both the point and FailureMonitor.
     */
    public void mtopResponseFailure(String bizScene, String apiVersion, String returnCode, String bizMsg, String requestData, String traceId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            Object[] objArray5 = {this, bizScene, apiVersion, returnCode, bizMsg, requestData, traceId};
            surgeon.surgeon$dispatch("7", objArray5);
            return;
        }

        // The message is built before the point so that every branch below commits the same text.
        String msg = getCommitUtInfo(bizScene, apiVersion, returnCode, bizMsg, requestData);
        MtopMonitorPoint monitorPoint = new MtopMonitorPoint();
        monitorPoint.setBizScene(bizScene);
        monitorPoint.setApiVersion(apiVersion);
        monitorPoint.setReturnCode(returnCode);
        monitorPoint.setBizMsg(bizMsg);
        monitorPoint.setTraceId(traceId);
        monitorPoint.setRequestData(requestData);
        monitorPoint.setResultExpected(false);
        if (!TextUtils.isEmpty(returnCode)) {
            if (!CollectionUtils6.isMapEmpty(errorMap)) {
                String code = errorMap.get(returnCode);
                monitorPoint.setErrorCode(code);
                //记录异常
                FailureMonitor.commitFailureWithMessage(code, msg);
            } else {
                //记录异常
                FailureMonitor.commitFailureWithMessage("1100004", msg);
                monitorPoint.setErrorCode("1100004");
            }
        } else {
            //记录异常
            FailureMonitor.commitFailureWithMessage("1100004", msg);
            monitorPoint.setErrorCode("1100004");
        }

        // The point is released once, after its error code has been set on every branch.
        monitorPoint.release();
    }

    @Override
    public void mtopResponseSuccess(String bizScene, String apiVersion) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            Object[] objArray2 = {this, bizScene, apiVersion};
            surgeon.surgeon$dispatch("14", objArray2);
            return;
        }
        mtopResponseSuccess(bizScene, apiVersion, null);
    }

    /**
     * Records an expected result and commits success as "┋scene┋version┋"; for example ("Query",
     * null) gives "┋query┋-┋".
     */
    public void mtopResponseSuccess(String bizScene, String apiVersion, String traceId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            Object[] objArray3 = {this, bizScene, apiVersion, traceId};
            surgeon.surgeon$dispatch("15", objArray3);
            return;
        }
        MtopMonitorPoint monitorPoint = new MtopMonitorPoint();
        monitorPoint.setBizScene(bizScene);
        monitorPoint.setApiVersion(apiVersion);
        monitorPoint.setResultExpected(true);
        monitorPoint.setTraceId(traceId);

        monitorPoint.release();

        //记录成功
        FailureMonitor.commitSuccess(new StringBuffer().append("┋").append(TextUtils.isEmpty(bizScene) ? "-" : bizScene.toLowerCase()).append("┋").append(TextUtils.isEmpty(apiVersion) ? "-" : apiVersion).append("┋").toString());
    }

    @Override
    public void mtopLoginCancel(String name, String ver) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            Object[] objArray2 = {this, name, ver};
            surgeon.surgeon$dispatch("17", objArray2);
            return;
        }
        // Uses "-" when there is no current trace id; otherwise the id is read again from the same
        // counter.
        String traceId = SequenceCounter2.getInstance().getCurrentTraceId();
        if (TextUtils.isEmpty(traceId)) {
            traceId = "-";
        } else {
            traceId = SequenceCounter2.getInstance().getCurrentTraceId();
        }
        // Message format is "┋name┋version┋traceId┋" with the name lower-cased, and the point
        // below carries the same trace id as bizMsg.
        FailureMonitor.commitFailureWithMessage("1100008", new StringBuilder("┋").append(TextUtils.isEmpty(name) ? "-" : name.toLowerCase()).append("┋").append(TextUtils.isEmpty(ver) ? "-" : ver).append("┋").append(traceId).append("┋").toString());

        MtopMonitorPoint monitorPoint = new MtopMonitorPoint();
        monitorPoint.setBizScene("mtopLoginCancel");
        monitorPoint.setResultExpected(false);
        monitorPoint.setBizMsg(traceId);
        monitorPoint.setErrorCode("1100008");
        monitorPoint.release();
    }

    // 调试环境下 订单数据上报
    @Override
    public void mtopRequestAndResponse(String apiName, ShawshankResponse response) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            Object[] objArray1 = {this, apiName, response};
            surgeon.surgeon$dispatch("18", objArray1);
            return;
        }
        // Runs only in debuggable builds with a non-empty apiName and a response; apiName is JSON
        // object text whose API_NAME key holds the real API name, and fastjson throws on text that
        // is not JSON.
        if (!(MovieAppInfo.getInstance().isDebuggable()) || TextUtils.isEmpty(apiName) || response == null) {
            return;
        }
        JSONObject object = JSON.parseObject(apiName);
        if (object.containsKey("API_NAME")) {
            String api = object.getString("API_NAME");
            if (isRightData(response, api)) {
                // The body is decoded with the platform default charset.
                String mtopData = new String(response.mtopResponse.getBytedata());
                // Stores the full apiName JSON, the body and the server time formatted to seconds,
                // keyed by the lower-cased API name.
                OrderingDataModel dataModel = new OrderingDataModel(apiName, mtopData, DateUtils.formatDateTimeSeconds(TimeSyncer.currentServerTime()));
                OrderingDataMonitorManager.Companion.getInstance().putData(api.toLowerCase(), dataModel);
            }
        }
    }

    // 时间打点
    @Override
    public void mtopRequestTime(String api, String traceId, PlaybackTimeStats timeStats) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            Object[] objArray3 = {this, api, traceId, timeStats};
            surgeon.surgeon$dispatch("16", objArray3);
            return;
        }
        // Splits the four timestamps into phases: prepare is endTime minus startTime, request is
        // pauseTime minus endTime, result is totalTime minus pauseTime, and total is totalTime
        // minus startTime. For example, 100, 130, 480 and 520 give 30, 350, 40 and 420.
        UtTracker2.trackControl(MONITOR_POINT, "apiName", api, "prepareTime", (timeStats.endTime - timeStats.startTime) + "",
                "requestTime", (timeStats.pauseTime - timeStats.endTime) + "",
                "resultTime", (timeStats.totalTime - timeStats.pauseTime) + "",
                "totalTime", (timeStats.totalTime - timeStats.startTime) + "");
        // Each number follows its label with no separator; the example above logs
        // "api**prepareTime30requestTime350resultTime40totalTime420".
        StringBuilder builder = new StringBuilder().append(api).append("**prepareTime");
        builder.append(timeStats.endTime - timeStats.startTime).append("requestTime");
        builder.append(timeStats.pauseTime - timeStats.endTime).append("resultTime");
        builder.append(timeStats.totalTime - timeStats.pauseTime).append("totalTime");
        Logger4.e("时间上报", builder.append(timeStats.totalTime - timeStats.startTime).toString());
    }
}
