/*
 * Resolves ratio tokens to Float values for the current device type, relying on
 * StrategyTokenManagerFactory for lookup and caching. Each raw value is read as a plain number, as
 * a reference to a dimen resource, or as an unsupported reference that yields -1.
 */
package com.velnotor.resource.token;

import android.content.Context;

public class RatioValueStrategyTokenManager extends StrategyTokenManagerFactory<Float> {
    private static RatioValueStrategyTokenManager instance;
    private static final int NOT_SUPPORT = -1;

    /**
     * Creates the single instance on the first call and returns that same instance on every later
     * call.
     */
    public static RatioValueStrategyTokenManager getInstance() {
        if (instance == null) {
            synchronized (RatioValueStrategyTokenManager.class) {
                instance = new RatioValueStrategyTokenManager();
            }
        }
        return instance;
    }

    /**
     * 解析token中实际的值
     */
    @Override
    public Float parseTokenRaw(Context context, StrategyTokenJavaBean token) {
        // Returned unchanged when the token has no value map or no entry for the current device
        // type.
        float value = 1.0f;
        if (token.value != null && token.value.get(getDeviceType()) != null) {
            String originalValue = String.valueOf(token.value.get(getDeviceType()).get("value"));
            //以$开头: 引用dimen资源
            if (originalValue.contains("$")) {
                // The "$" test comes first, so a value holding both "$" and "@" is treated as a
                // dimen reference. Example: "$icon_scale" drops its first character and reads
                // dimen "icon_scale" as a pixel offset.
                value = context.getResources().getDimensionPixelOffset(TokenUtil.getIdentifier(context, originalValue.substring(1), "dimen"));
            } else if (originalValue.contains("@")) {
                value = NOT_SUPPORT;
            } else {
                // Example: "1.25" becomes 1.25f. A non-numeric value throws NumberFormatException
                // out to the caller of getToken.
                value = Float.parseFloat(String.valueOf(token.value.get(getDeviceType()).get("value")));
            }
        }
        return value;
    }
}
