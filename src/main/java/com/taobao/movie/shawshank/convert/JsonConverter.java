package com.taobao.movie.shawshank.convert;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Type;

/** Turns a JSON text or body into an object; null when it can't be parsed. */
public interface JsonConverter {

    @Nullable
    <T> T parseJson(@NonNull String dataStr, @NonNull Class<T> clazz);

    @Nullable
    <T> T parseJson(@NonNull byte[] dataBytes, @NonNull Type typeOfT);
}
