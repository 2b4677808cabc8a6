/*
 * Adapts fastjson's JSON.parseObject to the JsonConverter interface through a lazily created
 * singleton, logging any parse exception and returning null instead of throwing.
 */
package com.taobao.movie.shawshank.convert;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.lang.reflect.Type;

public class FastJsonConverter implements JsonConverter {
    private static FastJsonConverter instance;
    private FastJsonConverter(){}
    public @NonNull static FastJsonConverter getInstance(){
        // The instance is created on the first call, and every later call returns that same
        // instance.
        if(instance==null){
            instance = new FastJsonConverter();
        }
        return instance;
    }

    @Override
    public @Nullable <T> T parseJson(@NonNull String dataStr, @NonNull Class<T> clazz) {
        // Any exception, such as malformed JSON or a type mismatch, is logged and turned into
        // null, so callers like CompositeConverter can detect failure by a null result.
        try{
            return JSON.parseObject(dataStr, clazz);
        }catch (Exception e){
            ShawshankLog.logError("Shawshank.FastJsonConverter",e);
            return null;
        }
    }

    @Override
    public @Nullable <T> T parseJson(@NonNull byte[] dataBytes, @NonNull Type type) {
        try{
            return JSON.parseObject(dataBytes, type);
        }catch (Exception e){
            ShawshankLog.logError("Shawshank.FastJsonConverter",e);
            return null;
        }
    }
}
