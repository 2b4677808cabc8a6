/*
 * Adapts a single Gson instance, configured with a fixed date-time pattern for Date fields, to the
 * JsonConverter interface through a lazily created singleton; parse failures are logged and
 * reported as null.
 */
package com.taobao.movie.shawshank.convert;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.lang.reflect.Type;

public class GsonConverter implements JsonConverter {
    private static GsonConverter instance;
    private Gson gson;
    private GsonConverter(){
        this.gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }
    public @NonNull
    static GsonConverter getInstance(){
        if(instance==null){
            instance = new GsonConverter();
        }
        return instance;
    }
    @Override
    public @Nullable <T> T parseJson(@NonNull String dataStr, @NonNull Class<T> clazz) {
        // The result stays null when fromJson throws, and fromJson itself returns null for empty
        // input or a literal JSON null, so a null result has several causes.
        T result = null;
        try{
            result = gson.fromJson(dataStr,clazz);
        }catch (Exception e){
            ShawshankLog.logError("Shawshank.GsonConverter",e);
        }
        return result;
    }

    @Override
    public @Nullable <T> T parseJson(@NonNull byte[] dataBytes, @NonNull Type typeOfT) {
        T result = null;
        try{
            // The bytes are decoded with the platform default charset before Gson reads them.
            result = gson.fromJson(new String(dataBytes),typeOfT);
        }catch (Exception e){
            ShawshankLog.logError("Shawshank.GsonConverter",e);
        }
        return result;
    }
}
