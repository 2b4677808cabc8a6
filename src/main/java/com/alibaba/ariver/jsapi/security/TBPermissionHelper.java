/*
 * Combines an app's locally stored API permissions with scopes granted on the server, and fetches
 * account info, both through blocking mtop requests. getTBJsApiInvoke takes the permission map
 * from the authentication proxy and, when needAuth holds for the auth-check API, adds every scope
 * that queryAuthorizedKeys finds granted. queryAuthorizedKeys reads an access token from the app's
 * key-value storage and collects the keys of the server's data.authStatus whose value is true.
 * getTBAccountInfo calls the user API and returns either the server's data object or an object
 * carrying success, error, message and errorMessage.
 */
package com.alibaba.ariver.jsapi.security;

import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.mtop.IMtopProxy;
import com.alibaba.ariver.app.api.mtop.SendMtopParams;
import com.alibaba.ariver.app.api.mtop.SendMtopResponse;
import com.alibaba.ariver.engine.api.bridge.model.ApiContext;
import com.alibaba.ariver.jsapi.mtop.MtopHeadUtils;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVAccountService;
import com.alibaba.ariver.kernel.common.storage.KVStorageProxy;
import com.alibaba.ariver.permission.api.proxy.AuthenticationProxy;
import com.alibaba.ariver.permission.openauth.model.request.JsApiInvokeRequestModel;
import com.alibaba.ariver.resource.api.models.AppModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TBPermissionHelper {

    // Asks the server which scopes the stored access token has been granted.
    private static List<String> queryAuthorizedKeys(String appId, String appKey) {
        // Returns an empty list when no token is stored, when the token fails isFailure, when the
        // request is unsuccessful or when the body is empty. A parse error is swallowed, keeping
        // whatever keys were collected before it.
        List<String> authorizedKeys = new ArrayList<String>();
        KVStorageProxy kvStorageProxy = RVProxy.get(KVStorageProxy.class);
        // The storage key is the app key followed by "token", read within the appId namespace; for
        // example, app key "12345" reads "12345token".
        String key = appKey + "token";
        TBAccessToken tbAccessToken = null;
        String tokenStr = kvStorageProxy.getString(appId, key);
        if (!TextUtils.isEmpty(tokenStr)) {
            tbAccessToken = new TBAccessToken(tokenStr);
        }
        if (tbAccessToken != null && !tbAccessToken.isFailure()) {
            SendMtopParams params = new SendMtopParams();
            params.sourceAppId = appId;
            params.addData("accessToken", tbAccessToken.accessToken);
            params.api = "mtop.taobao.miniapp.auth.check";
            params.v = "1.0";
            params.needLogin = true;

            Map<String, String> headers = new HashMap<String, String>();
            headers.put(MtopHeadUtils.KEY_APP_ID, appId);

            params.setHeaders(headers);

            IMtopProxy mtopProxy = RVProxy.get(IMtopProxy.class);
            // Blocks the calling thread until the server answers.
            SendMtopResponse response = mtopProxy.requestInnerSync(params);

            if (response.success) {
                try {
                    byte[] responseData = response.data;
                    if (responseData != null && responseData.length > 0) {
                        String result = new String(responseData, Charset.forName("UTF-8"));
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject responseJson = JSON.parseObject(result);
                            JSONObject responseData2 = responseJson.getJSONObject("data");
                            if (responseData2 != null && !responseData2.isEmpty()) {
                                JSONObject authStatus = responseData2.getJSONObject("authStatus");
                                if (authStatus != null && !authStatus.isEmpty()) {
                                    for (String k : authStatus.keySet()) {
                                        // Only entries whose value is true are kept; for example,
                                        // authStatus {"scopeA":true,"scopeB":false} yields
                                        // ["scopeA"].
                                        if (authStatus.getBoolean(k)) {
                                            authorizedKeys.add(k);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception exe) {

                }
            }
        }
        return authorizedKeys;
    }

    public static JSONObject getTBAccountInfo(Page activePage, final AppModel appModel, ApiContext apiContext) {

        JSONObject result = new JSONObject();
        SendMtopParams params = new SendMtopParams();
        params.sourceAppId = apiContext.getAppId();
        params.api = "mtop.taobao.openlink.fusionapp.user.get";
        params.v = "1.0";

        Map<String, String> headers = MtopHeadUtils.genMtopHead(appModel, apiContext);
        // Whether the request carries authorization is decided per app, plugin and API name rather
        // than fixed.
        params.needAuth = MtopHeadUtils.needAuth(activePage.getApp(), appModel, apiContext.getPluginId(), params.api);
        params.needLogin = true;
        params.setHeaders(headers);
        SendMtopResponse response = RVProxy.get(IMtopProxy.class).requestSync(activePage, params);
        // A null response is reported as error 2 with the same text in both message fields.
        if (response == null) {
            result.put("success", false);
            result.put("error", 2);
            result.put("message", "invalid parameter!");
            result.put("errorMessage", "invalid parameter!");
            return result;
        }
        if (response.success) {
            try {
                byte[] responseData = response.data;
                // When the call succeeds but the body is empty, blank or has no "data" object, the
                // method returns the empty result created above.
                if (responseData != null && responseData.length > 0) {
                    String retJson = new String(responseData, Charset.forName("UTF-8"));
                    if (!TextUtils.isEmpty(retJson)) {
                        JSONObject responseJson = JSON.parseObject(retJson);
                        // When present, it replaces the whole result, so a success returns exactly
                        // the server's data object and nothing added here.
                        JSONObject data = responseJson.getJSONObject("data");
                        if (data != null) {
                            result = data;
                        }
                    }
                }
            } catch (Exception exe) {
                // A parse failure is reported as error 6 with the exception's message; result has
                // not been replaced at that point, so these fields go into the fresh object.
                result.put("success", false);
                result.put("error", 6);
                result.put("message", exe.getMessage());
                result.put("errorMessage", exe.getMessage());
            }
        } else {
            // A server-side failure is reported as error -1 with the response's error message.
            result.put("success", false);
            result.put("error", -1);
            result.put("message", response.errorMsg);
            result.put("errorMessage", response.errorMsg);
        }
        return result;
    }

    public static Map<String, Boolean> getTBJsApiInvoke(App app, JsApiInvokeRequestModel request, String pluginId) {
        AppModel appModel = app.getData(AppModel.class);
        AuthenticationProxy authenticationProxy = RVProxy.get(AuthenticationProxy.class);
        String userId = RVProxy.get(RVAccountService.class).getUserId();
        // Local permissions come first; server-granted scopes are then put into this same map, so
        // they override any entry with the same key and set it to true.
        Map<String, Boolean> apiAuthorizedMap = authenticationProxy.getAllPermissions(userId, request.getAppId(), appModel, app.getActivePage());

        // The server check runs only when the auth-check API would need authorization for this app
        // and plugin; otherwise the local map is returned unchanged.
        if (MtopHeadUtils.needAuth(app, appModel, pluginId, "mtop.taobao.miniapp.auth.check")) {
            List<String> tbAuthenticated = queryAuthorizedKeys(request.getAppId(), appModel.getAppInfoModel().getAppKey());
            if (tbAuthenticated.size() > 0) {
                for (String key : tbAuthenticated) {
                    apiAuthorizedMap.put(key, true);
                }
            }
        }

        return apiAuthorizedMap;
    }
}
