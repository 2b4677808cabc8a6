/*
 * Holds mock JSAPI results pushed from a tools server, and decides for each JSAPI call whether to
 * return a mocked result. In NETWORK start mode, init registers a WebSocket handler for JSAPI_MOCK
 * messages. Each message goes through parseMockListFrom, which stores one map per page URL, keyed
 * by JSAPI name. needMockJsApiResult reads the current page URL from the tools manager and looks
 * up that page's map. For HTTP request APIs with no exact name match, it falls back to matching by
 * URL.
 */
package com.alibaba.ariver.tools.biz.jsapimock;

import android.net.Uri;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.alibaba.ariver.engine.api.bridge.model.NativeCallContext;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.tools.biz.JsApiCallHelper;
import com.alibaba.ariver.tools.biz.RVToolsUrlHelper;
import com.alibaba.ariver.tools.connect.ResponseHandler;
import com.alibaba.ariver.tools.connect.WebSocketWrapper;
import com.alibaba.ariver.tools.core.RVToolsManager;
import com.alibaba.ariver.tools.core.RVToolsStartMode;
import com.alibaba.ariver.tools.message.MessageEnvelope;
import com.alibaba.ariver.tools.message.MessageType;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JsApi mock 管理类
 *
 */
@Keep
public class JsApiMockManager {

    private static final String LOG_TAG = "RVTools_JsApiMockManager";
    /**
     * Declared volatile so that the double-checked locking in getInstance never publishes a partly
     * constructed instance.
     */
    private static volatile JsApiMockManager sInstance;

    //the first key is pageUrl
    private final Map<String, Map<String, JSONObject>> mMockedJsApiResultMap = new ConcurrentHashMap<>();

    private JsApiMockManager() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating
     * separate instances.
     */
    public static JsApiMockManager getInstance() {
        if (sInstance == null) {
            synchronized (JsApiMockManager.class) {
                if (sInstance == null) {
                    sInstance = new JsApiMockManager();
                }
            }
        }
        return sInstance;
    }

    public void init() {
        RVToolsManager manager = RVProxy.get(RVToolsManager.class);
        // No handler is registered in other start modes, so the map stays empty there and every
        // lookup reports not mocked.
        if (manager.getStartMode() == RVToolsStartMode.NETWORK) {
            ResponseHandler responseHandler = new ResponseHandler() {
                @Override
                public void onWebSocketResponse(WebSocketWrapper webSocketWrapper, String originalMessage) {
                    RVLogger.d(LOG_TAG, "receive server push jsApi mock config");
                    MessageEnvelope messageEnvelope = MessageEnvelope.parse(originalMessage);
                    // The envelope data must carry the "JsApiMockList" and "pageUrl" fields that
                    // parseMockListFrom reads.
                    parseMockListFrom(messageEnvelope.getData());
                }

                @Override
                public void onWebSocketClose() {
                }

                @Override
                public boolean needKeep() {
                    return true;
                }
            };

            manager.getWebSocketWrapper().registerResponseHandler(MessageType.JSAPI_MOCK, responseHandler);
        }
    }

    public void unInit() {
        // Clears the configs for all pages but does not unregister the WebSocket handler, so a
        // later push fills the map again.
        mMockedJsApiResultMap.clear();
    }
    /**
     * 判断jsApi 是否需要mock 返回值
     */
    public MockResult needMockJsApiResult(NativeCallContext nativeCallContext) {
        RVToolsManager toolsManager = RVProxy.get(RVToolsManager.class);
        String currentPageUrl = toolsManager.getCurrentPageUrl();
        MockResult mockResult;
        // An empty current page URL is handled like a page with no config, so nothing is mocked.
        Map<String, JSONObject> jsApiNameResultMap = TextUtils.isEmpty(currentPageUrl) ? null : mMockedJsApiResultMap.get(currentPageUrl);
        if (jsApiNameResultMap == null) {
            mockResult = MockResult.notMocked();
        } else {
            String jsapiName = JsApiCallHelper.getJsApiName(nativeCallContext);
            // An exact JSAPI name match is checked first and takes priority over any URL matching
            // below.
            if (jsApiNameResultMap.containsKey(jsapiName)) {
                RVLogger.d(LOG_TAG, "needMockJsApiResult, jsApi: " + jsapiName);
                JSONObject jsonObject = jsApiNameResultMap.get(jsapiName);
                mockResult = MockResult.mocked(jsonObject);
            } else {
                // 没有找到对应的 jsApi，判断是否为 http 请求 API
                if (JsApiCallHelper.isHttpRequestApi(nativeCallContext)) {
                    JSONObject httpParams = nativeCallContext.getParams();
                    String originUrl = httpParams.getString("url");
                    for (String key : jsApiNameResultMap.keySet()) {
                        boolean hasKeyPrexfix = key.startsWith("httpRequest") || key.startsWith("request");
                        if (hasKeyPrexfix) {
                            // indexOf finds the first underscore, so underscores inside the
                            // configured URL itself are kept in the substring.
                            int index = key.indexOf("_");
                            if (index >= 0) {
                                String configUri = key.substring(index + 1);//key format: httpRequest_<url> or request_<url>
                                Uri originUri = Uri.parse(originUrl);
                                Uri configRequestUri = Uri.parse(configUri);
                                if (RVToolsUrlHelper.isUrlMatch(originUri, configRequestUri)){
                                    RVLogger.d(LOG_TAG, "find matched config, origin url=" + originUrl + ", config url=" + key);
                                    JSONObject jsonObject = jsApiNameResultMap.get(key);
                                    // Returns on the first match. If several configured URLs
                                    // match, the map's unspecified iteration order decides which
                                    // result wins.
                                    return MockResult.mocked(jsonObject);
                                }
                            }
                        }
                    }
                }
                mockResult = MockResult.notMocked();
            }
        }
        return mockResult;
    }

    /**
     * Builds a fresh map and stores it under pageUrl. This replaces, rather than merges with, any
     * earlier config for that page. A missing or empty list leaves the existing config untouched.
     * Entries with an empty jsApiName or no mockedResult are skipped. For a duplicated name, the
     * later entry wins.
     */
    final void parseMockListFrom(JSONObject jsonObject) {
        JSONArray jsApiMockList = jsonObject.getJSONArray("JsApiMockList");
        if (jsApiMockList == null || jsApiMockList.size() <= 0) {
            RVLogger.d(LOG_TAG, "receive jsApi mock config message, but no mock info return");
        } else {
            RVLogger.d(LOG_TAG, "receive jsApi mock config message = " + jsApiMockList.toJSONString());
            String pageUrl = jsonObject.getString("pageUrl");
            Map<String, JSONObject> jsApiNameResultMap = new HashMap<>();
            for (int i = 0; i < jsApiMockList.size(); i++) {
                JSONObject mockJsApiInfo = jsApiMockList.getJSONObject(i);
                String jsApiName = mockJsApiInfo.getString("jsApiName");
                JSONObject mockResult = mockJsApiInfo.getJSONObject("mockedResult");
                if (TextUtils.isEmpty(jsApiName) || mockResult == null) {
                    RVLogger.d(LOG_TAG, "parse jsApi mocked config error, jsApi name or mocked result is empty");
                } else {
                    jsApiNameResultMap.put(jsApiName, mockResult);
                }
            }
            mMockedJsApiResultMap.put(pageUrl, jsApiNameResultMap);
        }
    }
}
