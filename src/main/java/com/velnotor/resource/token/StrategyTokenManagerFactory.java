/*
 * Base for the per-kind token managers. It stores token definitions by name, resolves each one
 * through the subclass's parseTokenRaw on first request, and caches the result until resetCache.
 * The first getToken call also fetches the shared TokenStrategyManager, whose device type tells
 * parseTokenRaw which per-device value to read.
 */
package com.velnotor.resource.token;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.youku.middlewareservice.provider.info.AppInfoProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class StrategyTokenManagerFactory<T> {
    protected TokenStrategyManager tokenStrategyManager;
    /**
     * Keyed by token name; adding a definition with a name already present replaces the earlier
     * one.
     */
    protected Map<String, StrategyTokenJavaBean> tokenMap;
    /**
     * Parsed values keyed by token name. TokenStrategyManager clears this when the device type
     * changes, so values are parsed again for the new device.
     */
    protected Map<String, T> cacheTokenValueMap;

    public StrategyTokenManagerFactory() {
        tokenMap = new ConcurrentHashMap<>();
        cacheTokenValueMap = new ConcurrentHashMap<>();
    }

    public void addToken(StrategyTokenJavaBean token) {
        tokenMap.put(token.token, token);
    }

    public T getToken(Context context, String token) {
        if (tokenStrategyManager == null) {
            Context ctx = context;
            // The application context is used when available; otherwise the caller's context
            // builds the shared manager.
            if (AppInfoProvider.getAppContext() != null) {
                ctx = AppInfoProvider.getAppContext();
            }
            // Building the shared manager for the first time parses the raw token file and calls
            // addToken on the dimen, font, ratio and color managers. It therefore has to run
            // before the tokenMap lookup below, or the very first call would find nothing.
            tokenStrategyManager = TokenStrategyManager.getInstance(ctx);
        }
        T value = null;
        // The cache is checked first. On a miss the definition is parsed with the caller's context
        // and stored, and an unknown name returns null without caching anything.
        if (cacheTokenValueMap != null && cacheTokenValueMap.containsKey(token)) {
           value = cacheTokenValueMap.get(token);
        } else if (tokenMap != null && tokenMap.get(token) != null) {
            //解析
            value = parseTokenRaw(context, tokenMap.get(token));
            cacheTokenValueMap.put(token, value);
        }
        return value;
    }

    public String getDeviceType() {
        if (tokenStrategyManager != null) {
            return tokenStrategyManager.getDeviceType();
        }
        // Before the shared manager exists, phone values are used.
        return TokenStrategyManager.DEV_PHONE;
    }

    public abstract T parseTokenRaw(Context context, StrategyTokenJavaBean token);

    /**
     * Resolves every defined token through getToken, which also fills the cache, and writes each
     * value's toString into a JSON object keyed by token name.
     */
    public String getMapAsStringValue(Context context) {
        JSONObject jsonObject = new JSONObject();
        for (String token : tokenMap.keySet()) {
            jsonObject.put(token, getToken(context, token).toString());
        }
        return jsonObject.toJSONString();
    }

    public void resetCache() {
        if (cacheTokenValueMap != null) {
            cacheTokenValueMap.clear();
        }
    }
}
