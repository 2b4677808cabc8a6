package com.taobao.movie.android.net.mtop;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * <p>
 * 解析数据
 * 从 json object 转换为 pojo
 * 转换器
 *
 * @param <T>
 */
public interface DataTransformer<T> {

    /**
     * @param dataObj object of type jsonobject !!!
     * @param pojo pojo 参数
     * @return response body's content value
     */
    @Nullable
    T transfer(@NonNull JSONObject dataObj, @NonNull Class<?> clz, @Nullable Type t, @NonNull Result<?> result, @NonNull Object pojo);
}
