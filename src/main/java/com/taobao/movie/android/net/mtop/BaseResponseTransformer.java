/*
 * Turns a response JSON object into the payload a caller wants, recording the outcome on the given
 * Result. A shared instance is created on first use through getInstance.
 */
package com.taobao.movie.android.net.mtop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class BaseResponseTransformer<T> implements DataTransformer<T> {

    private static volatile BaseResponseTransformer<?> INSTANCE;

    /**
     * Double-checked locking: the volatile field lets the unlocked check see a fully built
     * instance. The second check inside the lock stops two threads from each creating one.
     */
    public static BaseResponseTransformer<?> getInstance() {

        if (INSTANCE == null) {
            synchronized(BaseResponseTransformer.class) {

                if (INSTANCE == null) {
                    INSTANCE = new BaseResponseTransformer<>();
                }
            }
        }
        return INSTANCE;
    }

    @Nullable
    @Override
    public T transfer(@NonNull JSONObject jsonObject, @NonNull Class<?> clz, @Nullable Type t, @NonNull Result<?> result, @NonNull Object pojo) {
        Object response = JSON.parseObject(jsonObject.toString(), clz);

        if (response instanceof BaseResponseT) {
            BaseResponseT baseResponseT = (BaseResponseT) response;
            Object returnValue = jsonObject.opt("returnValue");

            /**
             * returnValue 使用 Type请求
             * 这里的returnValue 有可能是 String 也有可能是一个 JSONObject
             */
            if (returnValue != null && t != null) {


                // The whole body was parsed into clz, which cannot carry the generic payload type,
                // so returnValue is parsed again with t. toString gives the JSON text for a nested
                // object and the raw text for a string.
                baseResponseT.returnValue = JSON.parseObject(returnValue.toString(), t);

            }
            baseResponseT.request = pojo;
            result.timestamp = baseResponseT.timestamp;
            result.responseObject = baseResponseT;


            // Only returnCode 0 counts as success. A code of 0 sets isSuccess to true; any other
            // code, say 1, sets it to false and is still kept in code.
            result.isSuccess = baseResponseT.returnCode == 0;
            result.code = baseResponseT.returnCode;


            if (result instanceof AsyncResult) {
                AsyncResult<T> asyncResult = (AsyncResult<T>) result;
                asyncResult.baseResponse = baseResponseT;
            }
            return (T) baseResponseT.returnValue;
        } else {
            // When clz does not parse to a BaseResponseT, the Result is left untouched and null is
            // returned.
            return null;
        }
    }
}
