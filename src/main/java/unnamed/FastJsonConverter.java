/*
 * Adapts fastjson to the JsonConverter interface through one lazily created shared instance. Any
 * parse failure becomes a logged error and a null result.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.shawshank.convert.JsonConverter;

import java.lang.reflect.Type;

public class FastJsonConverter implements JsonConverter {
    @NonNull
    private static final String TAG = "Shawshank." + FastJsonConverter.class.getSimpleName();
    private static FastJsonConverter instance;

    private FastJsonConverter() {
    }

    @NonNull
    public static FastJsonConverter getInstance() {
        if (instance == null) {
            instance = new FastJsonConverter();
        }
        return instance;
    }

    @Override
    @Nullable
    public <T> T parseJson(@NonNull String source, @NonNull Class<T> clazz) {
        T json;
        try {
            json = JSON.parseObject(source, clazz);
        } catch (Exception e) {
            ShawshankLoggerImpl.logError(TAG, e);
            json = null;
        }
        return json;
    }

    @Override
    @Nullable
    public <T> T parseJson(@NonNull byte[] source, @NonNull Type type) {
        T json;
        try {
            json = JSON.parseObject(source, type);
        } catch (Exception e) {
            ShawshankLoggerImpl.logError(TAG, e);
            json = null;
        }
        return json;
    }
}
