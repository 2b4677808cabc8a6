/*
 * Drives HTTP fault-injection tests for a mini-program using settings pushed by the debugging
 * server. init registers WebSocket handlers that store the server's test config and restart the
 * app. needDoHttpInjectTest then decides for each bridge call whether to inject, injectHttpError
 * builds the simulated failure for the current case, and notifyServerInjectTestFinished reports
 * that case back. The config lives in one singleton and is guarded by its monitor in the handler,
 * the check and unInit; unInit resets it so later checks answer false.
 */
package com.alibaba.ariver.tools.biz.injecttest;

import android.support.annotation.Keep;

import com.alibaba.ariver.engine.api.bridge.model.NativeCallContext;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.tools.connect.ResponseHandler;
import com.alibaba.ariver.tools.connect.WebSocketWrapper;
import com.alibaba.ariver.tools.core.RVToolsManager;
import com.alibaba.ariver.tools.core.RVToolsStartMode;
import com.alibaba.ariver.tools.message.MessageEnvelope;
import com.alibaba.ariver.tools.message.Message2;
import com.alibaba.ariver.tools.message.MessageType;
import com.alibaba.fastjson.JSONObject;

/**
 * description of this class : 小程序调试助手。
 * 1、根据服务端返回的信息。请求http接口前对url和返回模拟数据的注入。（http请求开关，注入case编号，注入case个数）
 * 2、每个case注入完成后，反馈服务端。
 * 3、小程序重启
 */

@Keep
public class RVToolsInjectTestManager {
    private static final String  LOG_TAG = "RVTools_InjectTestManager";
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * across threads.
     */
    private static volatile RVToolsInjectTestManager sInstance;
    /**
     * Null until the first config message arrives; replaced wholesale on each new one.
     */
    InjectTestConfig httpInjectTestConfig; // 用于记录服务端返回的配置信息

    private RVToolsInjectTestManager() {
    }

    public static RVToolsInjectTestManager getInstance() {
        if (sInstance == null) {
            synchronized (RVToolsInjectTestManager.class) {
                if (sInstance == null) {
                    sInstance = new RVToolsInjectTestManager();
                }
            }
        }
        return sInstance;
    }

    public void init() {
        final RVToolsManager manager = RVProxy.get(RVToolsManager.class);
        // Handlers are registered only in NETWORK start mode; in any other mode no config is
        // stored and needDoHttpInjectTest stays false.
        if (manager.getStartMode() == RVToolsStartMode.NETWORK) {
            WebSocketWrapper webSocketWrapper = manager.getWebSocketWrapper();

            // 1、接收到注入配置，记录下服务端返回的http注入配置
            webSocketWrapper.registerResponseHandler(MessageType.HTTP_INJECT_TEST_CONFIG,
                    new ResponseHandler() {
                        @Override
                        public void onWebSocketResponse(WebSocketWrapper webSocketWrapper, String message) {
                            MessageEnvelope deserializer = MessageEnvelope.parse(message);
                            JSONObject config = deserializer.getContent();
                            RVLogger.d(LOG_TAG, "receive server inject test config: " + config.toJSONString());
                            // Swapped under the instance lock that needDoHttpInjectTest and unInit
                            // also take.
                            synchronized (RVToolsInjectTestManager.this) {
                                httpInjectTestConfig = new InjectTestConfig(config);
                            }
                        }

                        @Override
                        public boolean needKeep() {
                            return true;
                        }

                        @Override
                        public void onWebSocketClose() {

                        }
                    });

            // 2、小程序重启
            webSocketWrapper.registerResponseHandler(MessageType.RESTART_APP,
                    new ResponseHandler() {
                        @Override
                        public void onWebSocketResponse(WebSocketWrapper webSocketWrapper, String message) {
                            // The message body is ignored; any RESTART_APP message restarts the
                            // app through the manager.
                            manager.restartApp();
                        }

                        @Override
                        public boolean needKeep() {
                            return true;
                        }

                        @Override
                        public void onWebSocketClose() {

                        }
                    });
        }
    }

    public void unInit() {
        // With no config received there is nothing to reset; after a reset enabled is false, so
        // needDoHttpInjectTest answers false until a new config arrives.
        if (httpInjectTestConfig != null) {
            synchronized (this) {
                httpInjectTestConfig.reset();
            }
        }
    }

    /**
     * 判断是否需要进行注入测试。
     */
    public boolean needDoHttpInjectTest(NativeCallContext callContext) {
        String apiName = callContext.getName();
        // Only the "httpRequest" and "request" APIs, matched case-insensitively, are candidates.
        boolean isHttp = "httpRequest".equalsIgnoreCase(apiName) || "request".equalsIgnoreCase(apiName);
        if (isHttp) {
            synchronized (this) {
                if (httpInjectTestConfig != null) {
                    // The switch must be on, the count at least one, and the current case not
                    // above the count: with caseCount 3, case 3 qualifies and case 4 does not.
                    // Case 0 also passes here but maps to no injector.
                    return (httpInjectTestConfig.enabled) && (httpInjectTestConfig.caseCount > 0) && (httpInjectTestConfig.caseCount - httpInjectTestConfig.currentCaseNumber >= 0);
                }
            }
        }
        return false;
    }

    /**
     *  开始注入
     */
    public HttpInjectTestConfig injectHttpError(NativeCallContext callContext) {
        HttpInjectTestConfig injectResult = null;
        String url = callContext.getParams().getString("url");

        // The case number comes from the server config; nothing in this class advances it, so it
        // stays fixed until the next config message or reset.
        int caseNumber = httpInjectTestConfig.currentCaseNumber; // 当前是第几个case
        JSONObject jsonObject;
        // Case numbers 1 to 7 each select one HttpErrorInjector call; any other number, including
        // 0, leaves jsonObject null.
        switch (caseNumber) {
            case 1:
                jsonObject = HttpErrorInjector.injectError502(url);
                break;
            case 2:
                jsonObject = HttpErrorInjector.injectError403(url);
                break;
            case 3:
                jsonObject = HttpErrorInjector.injectError404(url);
                break;
            case 4:
                jsonObject = HttpErrorInjector.injectError500(url);
                break;
            case 5:
                jsonObject = HttpErrorInjector.injectServerError(url);
                break;
            case 6:
                jsonObject = HttpErrorInjector.injectNoPermission(url);
                break;
            case 7:
                jsonObject = HttpErrorInjector.injectNoUserAuthorization(url);
                break;
            default:
                jsonObject = null;
                break;
        }

        // A null return tells the caller no injection applies; otherwise the result carries the
        // URL, case number and injected JSON.
        if (jsonObject != null) {// 注入成功
            RVLogger.d(LOG_TAG, "case number: " + caseNumber + ", with inject result: " + jsonObject.toJSONString());
            injectResult = new HttpInjectTestConfig(url, caseNumber, jsonObject);
        } else {
            RVLogger.d(LOG_TAG, "case number: " + caseNumber + ", with inject result="+jsonObject);
        }

        return injectResult;
    }

    /**
     * 通知服务端当前case注入测试完成
     */
    public void notifyServerInjectTestFinished(HttpInjectTestConfig currentInjectTest) {
        RVToolsManager rvToolsManager = RVProxy.get(RVToolsManager.class);

        JSONObject content = new JSONObject();
        String caseName = "未知case";
        String caseDesc = "未知场景";
        // Names follow the same numbering as injectHttpError; an unknown number keeps the
        // placeholder texts set above.
        switch (currentInjectTest.getCaseNumber()) {
            case 6:
                caseName = "接口未配置权限";
                caseDesc = "模拟所有http接口返回无权限调用";
                break;
            case 7:
                caseName = "接口未经过用户授权";
                caseDesc = "模拟所有http接口未经用户授权";
                break;
            case 1:
                caseName = "http 502注入";
                caseDesc = "模拟所有http接口返回502";
                break;
            case 2:
                caseName = "http 403注入";
                caseDesc = "模拟所有http接口返回403";
                break;
            case 3:
                caseName = "http 404注入";
                caseDesc = "模拟所有http接口返回404";
                break;
            case 5:
                caseName = "服务器错误";
                caseDesc = "模拟所有http接口返回服务器错误";
                break;
            case 4:
                caseName = "http 500注入";
                caseDesc = "模拟所有http接口返回500";
                break;
            default:
                break;
        }
        content.put("caseName", caseName);
        content.put("sceneDescription", caseDesc);
        // The page URL is read from the manager at the moment of reporting.
        content.put("pageUrl", rvToolsManager.getCurrentPageUrl());

        content.put("injectedUrl", currentInjectTest.getInjectedUrl());
        content.put("currentExecuteCase", currentInjectTest.getCaseNumber());

        // Sent through dispatchOperationMessage rather than straight over the WebSocket.
        Message2 message = Message2.create(MessageType.HTTP_INJECT_TEST_FINISH, content);
        rvToolsManager.dispatchOperationMessage(message);
    }

    /**
     * Holds the server's config message; the manager reads its package-private fields directly
     * under its own lock.
     */
    final static class InjectTestConfig {
        boolean enabled;
        int     caseCount;
        int     currentCaseNumber;

        InjectTestConfig(JSONObject jsonObject) {
            enabled = jsonObject.getBoolean("enableHttpInjectTest");
            // fastjson's getIntValue gives 0 for a missing key, so an absent count disables
            // injection through the caseCount > 0 test.
            caseCount = jsonObject.getIntValue("injectCaseCount");
            currentCaseNumber = jsonObject.getIntValue("currentExecuteCaseNumber");
        }

        final void reset() {
            // Zeroing the fields makes needDoHttpInjectTest fail on both enabled and caseCount.
            enabled = false;
            caseCount = 0;
            currentCaseNumber = 0;
        }
    }
}
