/*
 * Wraps fastjson parsing and serialization so that most helpers return null instead of throwing.
 * Only deserializeAny lets parse errors reach the caller. The alias methods delegate to fromJson,
 * toJson and toJavaObject.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class JsonUtils {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Parses the text into cls. Any exception from the parser is printed to the error stream and
     * turned into null.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (T) iSurgeon.surgeon$dispatch("1", new Object[]{json, cls});
        }
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Empty or null text returns null without calling the parser. Malformed text is printed and
     * also gives null.
     */
    public static JSONObject parseJsonObject(String json) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (JSONObject) iSurgeon.surgeon$dispatch("5", new Object[]{json});
        }
        try {
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseObject(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** The same as fromJson: null when the text cannot be parsed. */
    public static <T> T parseClassObject(String json, Class<T> cls) {
        return fromJson(json, cls);
    }

    /** The text parsed into the generic type; a parse failure is thrown to the caller. */
    public static <T> T deserializeAny(String json, TypeReference<T> type) {
        return JSON.parseObject(json, type);
    }

    /** The same as toJson: null when the object cannot be serialized. */
    public static String toJsonStringSafe(Object object) {
        return toJson(object);
    }

    /** The same as toJavaObject: a parsed JSON object turned into cls (null when that fails). */
    public static <T> T fromJsonObject(JSON json, Class<T> cls) {
        return toJavaObject(json, cls);
    }

    /**
     * Converts by serializing json back to text and parsing that into cls. A null json throws
     * inside the try and ends as null.
     */
    public static <T> T toJavaObject(JSON json, Class<T> cls) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (T) iSurgeon.surgeon$dispatch("3", new Object[]{json, cls});
        }
        try {
            return fromJson(json.toJSONString(), cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null object gives null without calling the serializer. Serialization failures are printed
     * and also give null.
     */
    public static String toJson(Object object) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (String) iSurgeon.surgeon$dispatch("4", new Object[]{object});
        }
        if (object != null) {
            try {
                return JSON.toJSONString(object);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
