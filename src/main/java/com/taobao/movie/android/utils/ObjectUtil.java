/*
 * Wraps Objects.requireNonNull so a value can be checked and returned in one expression; a null
 * value throws NullPointerException.
 */
package com.taobao.movie.android.utils;

import java.util.Objects;

public class ObjectUtil {
    public static <T> T requireNonNull(T obj){
        Objects.requireNonNull(obj);
        return obj;
    }

    public static <T> T requireNonNullWithMessage(T obj, String message){
        Objects.requireNonNull(obj, message);
        return obj;
    }
}
