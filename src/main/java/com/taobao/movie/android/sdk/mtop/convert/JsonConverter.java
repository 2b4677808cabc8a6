/*
 * Turns a JSON string into an instance of the given class.
 */
package com.taobao.movie.android.sdk.mtop.convert;

public interface JsonConverter {
    <T> T fromJson(String json, Class<T> clz);
}
