/*
 * Singleton holding the parsed skin as a map from each style name to its key-value pairs. loadSkin
 * reads the JSON from the app's assets for the bundled default file, or from disk for any other
 * path, and each load replaces the whole map. Exceptions from reading and parsing are logged, not
 * rethrown.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SkinDataManager {
    private static SkinDataManager instance;
    private HashMap<String, HashMap<String, Object>> skinData = new HashMap<>();

    public HashMap<String, HashMap<String, Object>> getSkinData() {
        // Returns the live map, not a copy, so a later load changes what earlier callers hold.
        return skinData;
    }

    private SkinDataManager() {
    }

    public synchronized static SkinDataManager getInstance() {
        if (instance == null) {
            instance = new SkinDataManager();
        }
        return instance;
    }

    public void loadSkin(String filePath) {
        try {
            // Only this exact name is read from assets; every other value is treated as a file
            // path.
            if ("defaultskin.json".equals(filePath)) {
                loadDefaultSkin(filePath);
            } else {
                loadSkinFile(filePath);
            }
        } catch (Exception e) {
            LogUtils.logErrorAndRecord("skin", e.getMessage());
        }
    }

    private void loadDefaultSkin(String filePath) {
        try {
            String content = SkinFiles.readAssetFile(filePath);
            parseSkinJson(content);
        } catch (Exception e) {
            LogUtils.logErrorAndRecord("skin", e.getMessage());
        }
    }

    private void loadSkinFile(String filePath) {
        try {
            String content = SkinFiles.readFile(filePath);
            parseSkinJson(content);
        } catch (Exception e) {
            LogUtils.logErrorAndRecord("skin", e.getMessage());
        }
    }

    private void parseSkinJson(String content) {
        try {
            if (skinData != null && skinData.size() > 0) {
                // Cleared before parsing, so a parse failure leaves the map empty or partly filled
                // rather than keeping the previous skin.
                skinData.clear();
            }
            JSONObject json = JSON.parseObject(content);
            for (Map.Entry<String, Object> keyValue : json.entrySet()) {
                // Only top-level object values become styles: for {"a":{"b":"#FF0000"},"v":1} the
                // map ends up as a -> {b -> "#FF0000"}, and v is skipped.
                if (keyValue.getValue() instanceof JSONObject) {
                    parseSkinEntry(keyValue.getKey().toString(), (JSONObject) keyValue.getValue());
                }
            }
        } catch (Throwable e) {
            LogUtils.logErrorAndRecord("skin", e.getMessage());
        }
    }

    private void parseSkinEntry(String key, JSONObject colors) {
        try {
            // An empty key or a null object adds nothing; values are stored as parsed, with no
            // check on their type.
            if (!TextUtils.isEmpty(key) && colors != null) {
                HashMap<String, Object> colorMap = new HashMap<>();
                for (Map.Entry<String, Object> color : colors.entrySet()) {
                    if (color != null) {
                        colorMap.put(color.getKey().toString(), color.getValue());
                    }
                }
                skinData.put(key, colorMap);
            }
        } catch (Throwable e) {
            LogUtils.logErrorAndRecord("skin", e.getMessage());
        }
    }
}
