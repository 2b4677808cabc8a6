/*
 * Turns JSON text into an instance of a given class through fastjson. It logs and returns null
 * instead of throwing when parsing fails. A single instance is created lazily and reused.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;

public class JsonParser implements Parser2 {
    private static final String TAG = "Shawshank." + JsonParser.class.getSimpleName();
    private static JsonParser sParser;

    private JsonParser() {
    }

    @NonNull
    public static JsonParser getInstance() {
        // Created on the first call; later calls return the same object.
        if (sParser == null) {
            sParser = new JsonParser();
        }
        return sParser;
    }

    @Override
    @Nullable
    public <T> T parse(@NonNull String json, @NonNull Class<T> clazz) {
        T result;
        try {
            result = JSON.parseObject(json, clazz);
        } catch (Exception e) {
            LogcatLogger.logException(TAG, e);
            result = null;
        }
        return result;
    }
}
