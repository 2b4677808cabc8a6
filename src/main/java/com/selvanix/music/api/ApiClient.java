/*
 * Wraps the core ApiClient for the music API, building it from AppConfig's key and secret and one
 * static MemoryStore shared by every instance. request and openStream catch IO and expired-auth
 * failures and return null instead. requestAsync reports the outcome through a callback code, and
 * requestRaw lets every exception through to the caller. loginThirdParty writes a token into the
 * shared store and then re-initialises the core client with a session id.
 */
package com.selvanix.music.api;

import android.content.Context;

import com.pnf.dex2jar2;
import com.selvanix.core.api.ApiResponse;
import com.selvanix.core.api.PrefsStorage;
import com.selvanix.core.auth.AuthTokenStore;
import com.selvanix.core.exceptions.AuthExpiredException;
import com.selvanix.core.exceptions.ResponseErrorException;
import com.selvanix.music.api.callback.ApiCallback;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class ApiClient {

    com.selvanix.core.api.ApiClient client;
    /**
     * Static, so tokens saved by any instance are visible to all of them.
     */
    private static PrefsStorage cache = new MemoryStore();

    /**
     * AppConfig.appSecret starts out null and must be assigned before construction.
     */
    public ApiClient(Context context) {
        client = new com.selvanix.core.api.ApiClient(AppConfig.appKey, context, AppConfig.appSecret, cache);
    }
    /**
     * Returns null when the call throws IOException or AuthExpiredException.
     */
    public ApiResponse request(String methodName, Map<String, Object> map) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        ApiResponse response = null;
        try {
            response = client.requestApi(methodName, map);
        } catch (IOException exception) {
            exception.printStackTrace();
        } catch (AuthExpiredException exception) {
            exception.printStackTrace();
        }
        return response;
    }

    /**
     * The mode value is passed straight through as the client's timeout.
     */
    public void setMode(int mode) {
        client.setTimeout(mode);
    }

    public void loginThirdParty(Context context,String customName, String customId, long expire, String sessionId) {
        // Writes into the same cache the core client was built with, before init runs.
        new AuthTokenStore(context, cache).saveToken("USER_THIRD_PARTY", customName, customId, expire);
        client.init(context, AppConfig.appSecret, cache, sessionId);
    }

    public void setDebugMode(Boolean debug){
        client.setDebug(debug);
    }

    public void setSessionId(String sessionid){
        client.setHost(sessionid);
    }

    /**
     * Runs on the calling thread. The callback gets code 0 when the status is "ok" and 1
     * otherwise, and gets 1 with a null response when the call throws.
     */
    public void requestAsync(final String methodName, final Map<String, Object> param,
                             final ApiCallback callback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        try {
            ApiResponse response = client.requestApi(methodName, param);
            if (response.getStatus().equals("ok")) {
                if (callback != null)
                    callback.onResponse(0, response);
            } else {
                if (callback != null)
                    callback.onResponse(1, response);
            }
        } catch (IOException exception) {
            exception.printStackTrace();
            if (callback != null)
                callback.onResponse(1, null);
        } catch (AuthExpiredException exception) {
            exception.printStackTrace();
            if (callback != null)
                callback.onResponse(1, null);
        }
    }

    public String requestRaw(String methodName, Map<String, Object> map)
            throws NoSuchAlgorithmException, IOException,
            AuthExpiredException, ResponseErrorException {
        return client.fetchText(methodName, map);
    }

    public void clearSession(String appkey) {
        client.setAppKey(appkey);
    }

    /**
     * Returns null on failure; the caller owns the returned stream and must close it.
     */
    public InputStream openStream(String methodName, Map<String, Object> map) {
        InputStream is = null;
        try {
            is = client.fetchStream(methodName, map);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (AuthExpiredException e) {
            e.printStackTrace();
        }
        return is;
    }
}
