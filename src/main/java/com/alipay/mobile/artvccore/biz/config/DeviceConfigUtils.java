/*
 * Picks, for one config key, a single entry from a JSON object whose keys begin with a level
 * digit, by matching this device's manufacturer, model and OS release. putConfigContent stores the
 * raw JSON and marks any cached result stale. getDeviceConfig parses on first use or when stale,
 * then caches the result in mDeviceMap. Parsing sorts the keys in ascending order. Level 0 is
 * remembered as the default, level 1 matches model lists (exact matches before prefix matches),
 * and levels 2 to 5 each test a simpler rule. The first level that matches wins.
 */
package com.alipay.mobile.artvccore.biz.config;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.artvccore.api.wrapper.log.Log;
import com.alipay.mobile.artvccore.biz.config.item.DeviceConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceConfigUtils {
    
    private static final String TAG = "DeviceConfigUtils";
    /**
     * Manufacturer and model are lowercased once at class load so lookups compare lowercase text;
     * version is kept as reported.
     */
    public final static String manufacturer = Build.MANUFACTURER.toLowerCase();
    public final static String model = Build.MODEL.toLowerCase();
    public final static String version = Build.VERSION.RELEASE;
    
    /**
     * Parsed result per key, reused until needUpdate or putConfigContent marks it stale.
     */
    private static ConcurrentHashMap<String, DeviceConfig> mDeviceMap = new ConcurrentHashMap<>();
    /**
     * Raw JSON per key as given to putConfigContent.
     */
    private static ConcurrentHashMap<String, String> mConfigMap = new ConcurrentHashMap<>();

    /**
     * With contained set this is a prefix test: a device model "x2 pro" matches the listed entry
     * "x2"; without it the whole string must be equal.
     */
    private static boolean compareMatch(String source, String dest, boolean contained) {
        if (contained) {
            return source.startsWith(dest);
        } else {
            return source.equals(dest);
        }
    }
    
    /**
     * content holds the chosen JSON key itself, not its value, and level holds that key's first
     * character. defaultVal holds the level-0 value. An empty key yields null.
     */
    private static DeviceConfig generateDeviceConfig(String destKey, String defaultVal, String key) {
        DeviceConfig dc = null;
        if(!TextUtils.isEmpty(destKey)) {
            dc = new DeviceConfig(key);
            dc.content = destKey;
            dc.level = String.valueOf(dc.content.charAt(0));
            dc.defaultVal = defaultVal;
            dc.updateTime();
        }
        return dc;
    }
    
    /**
     * Returns defValue when key is null or has no stored entry.
     */
    public static String getConfigValue(String key, String defValue) {
        try {
            if (key != null && mConfigMap.containsKey(key)) {
                defValue = mConfigMap.get(key);
            }
        } catch (Exception e) {
        }
        return defValue;
    }
    
    /**
     * A null result is not cached, so a key with no content or no match is parsed again on every
     * call.
     */
    public static DeviceConfig getDeviceConfig(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        long start = System.currentTimeMillis();
        DeviceConfig dc = mDeviceMap.get(key);
        if (dc == null || dc.needUpdate()) {
            String json = getConfigValue(key, "");
            Log.P(TAG, "getDeviceConfig key=" + key + ";json=" + json);
            dc = parseDeviceConfig(key, json);
            if (dc != null) {
                mDeviceMap.put(key, dc);
                Log.D(TAG, "getDeviceConfig config=" + dc.toString() + ";coasttime=" + (System.currentTimeMillis() - start));
            }
        }
        
        return dc;
    }
    
    /**
     * Finds dest among the top-level keys ignoring case and returns that value as a string.
     * Returns null if either input is empty, and "" if nothing matches or the text is not a JSON
     * object (the failed cast is caught here).
     */
    public static String getValFromjson(String jsonStr, String dest) {
        if (TextUtils.isEmpty(jsonStr) || TextUtils.isEmpty(dest)) {
            return null;
        }
        String val = "";
        try {
            JSONObject json = (JSONObject) JSONObject.parse(jsonStr);
            if (json != null) {
                Set<String> keySet = json.keySet();
                for (String key : keySet) {
                    if (dest.equalsIgnoreCase(key)) {
                        val = json.getString(key);
                        break;
                    }
                }
            }
            
        } catch (Exception e) {
            Log.E(TAG, e, "getValFromjson exp");
        }
        
        return val;
    }

    /**
     * Nested objects become their JSON text through toString, and null values are dropped. The
     * result is null for empty input or a parse failure before the map exists.
     */
    public static HashMap<String, String> jsonToHashMap(String json) {
        HashMap<String, String> map = null;
        if (!TextUtils.isEmpty(json)) {
            
            try {
                JSONObject jsonObject = (JSONObject) JSONObject.parse(json);
                
                if (jsonObject != null) {
                    map = new HashMap<String, String>();
                    
                    Set<String> set = jsonObject.keySet();
                    
                    for (String key : set) {
                        Object obj = jsonObject.get(key);
                        if (obj != null) {
                            map.put(key, obj.toString());
                        }
                    }
                }
            } catch (Exception e) {
                Log.E(TAG, e, "jsonToHashMap exp");
            }
        }
        return map;
    }

    /**
     * Returns null when json is empty or has no usable entries. Otherwise the chosen key falls
     * back from an exact level-1 match, to a prefix level-1 match, to the first matching level 2
     * to 5 key, to the level-0 key.
     */
    private static DeviceConfig parseDeviceConfig(String key,
            String json) {
        String destKey = "";
        String vagueKey = "";
        String defaultKey = "";
        String defaultVal = "";
        if (!TextUtils.isEmpty(json)) {
            
            Log.P(TAG, "getDeviceSubKey jsonContent=" + json);
            
            HashMap<String, String> map = jsonToHashMap(json);
            if (map != null && !map.isEmpty()) {
                List<Map.Entry<String, String>> entryKeys = new ArrayList<Map.Entry<String, String>>(map
                        .entrySet());

                //只有一个值时，就不用排序了
                if (entryKeys.size() > 1) {
                    // Sorting by key text makes levels be tried in order 0, 1, 2 and so on; with
                    // several level-1 keys, they are tried in string order.
                    Collections.sort(entryKeys,
                            new Comparator<Map.Entry<String, String>>() {
                                @Override
                                public int compare(
                                        Map.Entry<String, String> entry1,
                                        Map.Entry<String, String> entry2) {
                                    //升序
                                    return (entry1.getKey()).compareTo(entry2
                                            .getKey());
                                }
                            });
                }
                
                //按照层级0到5的顺序来匹配
                for (int i = 0; i < entryKeys.size(); i++) {
                    // Example: keys "0", "1|0" and "3" are visited in that order. "0" is kept as
                    // the default, "1|0" is tested against the model lists, and "3" is reached
                    // only if no level-1 key matched.
                    Map.Entry<String, String> entry = entryKeys.get(i);
                    String currentKey = entry.getKey();
                    String level = currentKey;
                    String val = entry.getValue();
                    
                    if(level.startsWith("0")){
                        //层级0为默认配置，记录下来后继续遍历
                        defaultKey = currentKey;
                        // Only the last level-0 key in sort order is kept if there are several.
                        defaultVal = val;
                        continue;
                    }
                    
                    // A level-1 key whose value lacks this manufacturer is skipped, so later
                    // level-1 keys are still tried.
                    if(level.startsWith("1")){
                        //层级代表1，表示是model与version关联匹配，此时需要到value内去找其对应的厂商
                        String manufactureVal = getValFromjson(val, manufacturer);
                        if(!TextUtils.isEmpty(manufactureVal)){
                            
                            //如果找到了其对应的厂商，就要解析其对应的model与version信息
                            String[] models = manufactureVal.split("\\|");
                            
                            //如果精准匹配通过了，就不需要做模糊匹配了，直接退出遍历
                            if(parseLevelManuModelVer(models, false)){
                                // An exact model match ends the search at once, even if a prefix
                                // match was found earlier.
                                destKey = currentKey;
                                break;
                            }
                            
                            //模糊匹配通过后继续遍历，后面的层级1可能还有精准匹配
                            if(parseLevelManuModelVer(models, true)){
                                // A later prefix match replaces an earlier one, so the last
                                // prefix-matching level-1 key wins.
                                vagueKey = currentKey;
                            }
                            continue;
                        }
                        continue;
                    }
                    
                    // The first key past level 1 ends the loop when a prefix match exists, so
                    // levels 2 to 5 never override a level-1 prefix match.
                    if(!TextUtils.isEmpty(vagueKey)){
                        //如果在遍历过程中，发现已经产生了模糊匹配值，那么就停止遍历，取这个模糊匹配值
                        destKey = vagueKey;
                        break;
                    }
                    
                    boolean match = false;
                    // Keys whose first character is not 0 to 5 leave match false and are skipped.
                    if(level.startsWith("2")){
                        match = parseLevelManuVer(val);
                    } else if(level.startsWith("3")){
                        match = parseLevelVer(val);
                    } else if(level.startsWith("4")) {
                        match = parseManuefacture(val);
                    } else if(level.startsWith("5")) {
                        match = parseLevelUid();
                    }
                    
                    if(match){
                        destKey = currentKey;
                        break;
                    }
                }

                // Covers the case where the loop ran out of keys with only a prefix match.
                if (TextUtils.isEmpty(destKey)) {
                    destKey = vagueKey;
                }
                if (TextUtils.isEmpty(destKey) && !TextUtils.isEmpty(defaultKey)) {
                    destKey = defaultKey;
                }
                Log.P(TAG, "getDeviceSubKey destKey=" + destKey + ";defaultVal=" + defaultVal);
                
                return generateDeviceConfig(destKey, defaultVal, key);
            }
        }

        return null;
    }

    /**
     * An entry "x2#9#10" matches model "x2" when the OS release is "9" or "10"; an entry without
     * '#' matches on model alone. containMode switches the model test to the prefix rule of
     * compareMatch.
     */
    private static boolean parseLevelManuModelVer(String[] models, boolean containMode) {
        for (String modelString : models) {
            if(modelString.contains("#")){
                // 针对含有版本号的比对，格式为 型号#版本#版本
                String[] modelVerStrings = modelString.split("#");
                if(compareMatch(model, modelVerStrings[0], containMode)) {
                    // 针对所有版本号进行匹配
                    for (String ver : modelVerStrings) {
                        if(version.equals(ver)) {
                            return true;
                        }
                    }
                }
            } else {
                if (compareMatch(model, modelString, containMode)) {
                    return true;
                }
            }
        }
        
        return false;
    }

    /**
     * The argument is a JSON object mapping manufacturer to a '|' separated list of releases. The
     * contains test is only a quick filter: release "9" against "8|9.1" passes it but fails the
     * exact split comparison.
     */
    public static boolean parseLevelManuVer(String manuefacturer) {
        String val = getValFromjson(manuefacturer, manufacturer);
        if (!TextUtils.isEmpty(val) && val.contains(version)) {
            // 按|拆分开，分别和系统版本进行对比
            String[] vals = val.split("\\|");
            for (String string : vals) {
                if (version.equals(string)) {
                    return true;
                }
            }
        }
        
        return false;
    }

    /**
     * Always matches, so any level-5 key acts as a catch-all once the lower levels have failed.
     */
    public static boolean parseLevelUid() {
        return true;
    }

    /**
     * Matches only when one '|' separated entry equals the OS release exactly.
     */
    public static boolean parseLevelVer(String model_versions) {
        if (!TextUtils.isEmpty(model_versions) && model_versions.contains(version)) {
            // 按|拆分开，分别和系统版本进行对比
            String[] vals = model_versions.split("\\|");
            for (String string : vals) {
                if (version.equals(string)) {
                    return true;
                }
            }
        }
        
        return false;
    }

    /**
     * Matches when one '|' separated entry equals the lowercased manufacturer, ignoring case.
     */
    public static boolean parseManuefacture(String manuefacturer_model) {
        if (!TextUtils.isEmpty(manuefacturer_model) && manuefacturer_model.contains(manufacturer)) {
            // 把品牌都拿出来，分别进行对比
            String[] vals = manuefacturer_model.split("\\|");
            for (String string : vals) {
                if (manufacturer.equalsIgnoreCase(string)) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    /**
     * Empty keys or content are ignored. Marking the cached entry stale makes the next
     * getDeviceConfig re-match against the new JSON instead of returning the old result.
     */
    public static void putConfigContent(String key, String content) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(content)) {
            return;
        }
        try {
            if (mConfigMap != null) {
                mConfigMap.put(key, content);
            }
            
            DeviceConfig dc = mDeviceMap.get(key);
            if (dc != null) {
                dc.setNeedUpdate();
            }
            
        } catch (Exception e) {
            Log.D(TAG, "putConfigContent exception");
        }
    }
}
