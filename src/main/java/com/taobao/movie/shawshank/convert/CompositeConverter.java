/*
 * Parses with the Gson-backed converter first and uses the fastjson-backed one only when that
 * returns null, so the result is null only when both parsers fail or both yield null.
 */
package com.taobao.movie.shawshank.convert;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Type;

public class CompositeConverter implements JsonConverter {
    @Override
    public <T> T parseJson(@NonNull String dataStr, @NonNull Class<T> clazz) {
        T result = GsonConverter.getInstance().parseJson(dataStr, clazz);
        if (result == null) {
            result = FastJsonConverter.getInstance().parseJson(dataStr, clazz);
        }
        return result;
    }

    @Override
    public @Nullable <T> T parseJson(@NonNull byte[] dataBytes, @NonNull Type typeOfT) {
        // The byte path uses the same order: the Gson converter decodes the bytes to a String,
        // while fastjson reads the bytes directly.
        T result = GsonConverter.getInstance().parseJson(dataBytes, typeOfT);
        if (result == null) {
            result = FastJsonConverter.getInstance().parseJson(dataBytes, typeOfT);
        }
        return result;
    }
}
