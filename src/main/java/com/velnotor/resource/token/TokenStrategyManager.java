/*
 * Loads the bundled token definition file and parses it into StrategyTokenJavaBean entries,
 * handing each one to the manager for its type. It also tracks the device type that decides which
 * per-device value a token resolves to. All loading happens in the constructor, which runs on the
 * first getInstance call. Changing the device type clears the caches of the dimen, font, ratio and
 * color managers, so their next lookups parse again.
 */
package com.velnotor.resource.token;

import android.content.Context;

import com.velnotor.resource.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 默认配置文件
 */
public class TokenStrategyManager {
    /**
     * Device-type keys; the device type picks one entry inside each token's value map, and phone
     * is the starting value.
     */
    protected static final String DEV_PHONE = "dev_phone";
    protected static final String DEV_PAD = "dev_pad";

    private static TokenStrategyManager instance;
    //读取当前设备type（手机 和 pad）
    private String deviceType = DEV_PHONE;
    /**
     * Every parsed definition keyed by token name, including types that no manager takes; it is
     * not changed after construction.
     */
    private final Map<String, StrategyTokenJavaBean> tokens;

    public TokenStrategyManager(Context context) {
        InputStream rawTokens = context.getResources().openRawResource(R.raw.token);
        try {
            // The stream is closed in the finally block even if reading or parsing throws; a
            // failure to close is only printed.
            tokens = parse(getString(rawTokens));
        } finally {
            try {
                rawTokens.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        for (StrategyTokenJavaBean token : tokens.values()) {
            String tokenType = token.type;
            // parse reads type with getString, which throws when the key is missing, so the switch
            // never sees null. Example: type "foundation-font" goes to FontStrategyTokenManager,
            // and any other type is ignored.
            switch (tokenType) {
                case "foundation-dimen":
                    DimenStrategyTokenManager.getInstance().addToken(token);
                    break;
                case "foundation-font":
                    FontStrategyTokenManager.getInstance().addToken(token);
                    break;
                case "foundation-ratio":
                    RatioStrategyTokenManager.getInstance().addToken(token);
                    break;
                case "foundation-color"://颜色
                    ColorStrategyTokenManager.getInstance().addToken(token);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 解析所有的token 定义文件
     */
    private Map<String, StrategyTokenJavaBean> parse(String rawTokens) {
        // Expects a JSON array such as
        // [{"token":"t","type":"foundation-dimen","value":{"dev_phone":{"value":"4"}}}]. The
        // result maps "t" to a bean whose value map is {dev_phone: {value: "4"}}.
        Map<String, StrategyTokenJavaBean> tokens = new HashMap<>();
        try {
            JSONArray array = new JSONArray(rawTokens);
            for (int i = 0; i < array.length(); i++) {
                // A missing element, key or nested object throws JSONException and ends the loop.
                // Tokens already stored are kept, and the failing element and those after it are
                // lost.
                JSONObject object = array.getJSONObject(i);
                StrategyTokenJavaBean token = new StrategyTokenJavaBean();
                token.token = object.getString("token");
                token.type = object.getString("type");
                token.value = new HashMap<>();
                JSONObject valueObject = object.getJSONObject("value");
                Iterator<String> iterator = valueObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Map deviceV = new HashMap<>();
                    JSONObject sku = valueObject.getJSONObject(key);
                    Iterator<String> skuIterator = sku.keys();
                    while (skuIterator.hasNext()) {
                        String skuKey = skuIterator.next();
                        // Each per-device entry is stored as a string, so numbers in the file
                        // arrive as text for parseTokenRaw.
                        deviceV.put(skuKey, sku.getString(skuKey));
                    }
                    token.value.put(key, deviceV);
                }
                // A later entry with the same token name replaces an earlier one.
                tokens.put(token.token, token);
            }
        } catch (JSONException exp) {
            exp.printStackTrace();
        }

        return tokens;
    }

    /**
     * Creates the instance on the first call; the context is only read then, and later calls
     * ignore it.
     */
    public static TokenStrategyManager getInstance(Context context) {
        if (instance == null) {
            synchronized (TokenStrategyManager.class) {
                instance = new TokenStrategyManager(context);
            }
        }
        return instance;
    }

    /**
     * Reads the stream as UTF-8 line by line and adds "\n" after each line, so lines "a" and "b"
     * give "a\nb\n". A read error stops the loop and returns what was read so far.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    protected void setDeviceType(String deviceType) {
        // The comparison ignores case, so "DEV_PAD" matches a current "dev_pad" and the caches are
        // kept.
        if (deviceType.equalsIgnoreCase(this.deviceType)) {
            return;
        }
        this.deviceType = deviceType;
        // Clearing all four caches makes each manager parse its tokens again with the new device
        // type.
        resetCache();
    }

    private void resetCache() {
        DimenStrategyTokenManager.getInstance().resetCache();
        FontStrategyTokenManager.getInstance().resetCache();
        RatioStrategyTokenManager.getInstance().resetCache();
        ColorStrategyTokenManager.getInstance().resetCache();
    }

    /**
     * StrategyTokenManagerFactory.getDeviceType reads this to choose which per-device value
     * parseTokenRaw uses.
     */
    protected String getDeviceType() {
        return deviceType;
    }
}
