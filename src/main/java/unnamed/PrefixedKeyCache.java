/*
 * Turns keys into an "apml"-prefixed MD5 form and records each prefixed key's original in a shared
 * concurrent map, unless instrumentation hook "2" handles the call instead.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PrefixedKeyCache {

    private static transient ISurgeon $surgeonFlag;

    /** 加前缀后的key -> 加密前的key */
    public static Map<String, String> cache = new ConcurrentHashMap<>();

    /**
     * @param key
     *          加密前的key
     */
    public static String toPrefixedKey(String key) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[] {key});
        }
        String prefixedKey;
        // 不包含前缀
        if (!TextUtils.isEmpty(key) && !key.startsWith("apml")) {
            prefixedKey = StringBuilderUtil2.createBuilder("apml").append(Md5Util.md5Hex(key)).toString();
        } else {
            prefixedKey = key;
        }
        // A null result is not stored because ConcurrentHashMap rejects null keys, and an existing
        // entry is not replaced.
        if (prefixedKey != null && !cache.containsKey(prefixedKey)) {
            cache.put(prefixedKey, key);
        }
        return prefixedKey;
    }


}
