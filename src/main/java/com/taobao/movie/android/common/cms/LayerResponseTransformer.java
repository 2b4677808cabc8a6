/*
 * Turns a raw response JSON object into a typed LayerResponse in two passes. The whole payload is
 * first parsed into responseClazz, then each section's item is parsed again using the first type
 * argument of itemType. The server time is copied into result.timestamp before the response is
 * returned. getInstance hands out one shared, lazily created instance.
 */
package com.taobao.movie.android.common.cms;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.mtop.DataTransformer;
import com.taobao.movie.android.net.mtop.Result;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

import unnamed.JsonUtils2;

public class LayerResponseTransformer<T> implements DataTransformer<T> {
    // set by the hot-patch runtime through reflection
    private transient static ISurgeon $surgeonFlag;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static LayerResponseTransformer<?> INSTANCE;

    public static LayerResponseTransformer<?> getInstance() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (LayerResponseTransformer<?>) $surgeonFlag.surgeon$dispatch("1", new Object[]{});
        }
        if (INSTANCE == null) {
            synchronized (LayerResponseTransformer.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LayerResponseTransformer<>();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    @Nullable
    public T transfer(@NonNull JSONObject data, @NonNull Class<?> responseClazz, @Nullable Type itemType, @NonNull Result<?> result, @NonNull Object requestParam) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            return (T) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, data, responseClazz, itemType, result, requestParam});
        }
        // SectionResp.item is erased to Object, so this first parse cannot know the item type, and
        // items are re-parsed below.
        Object objT = JsonUtils2.parseClassObject(data.toString(), responseClazz);
        if (objT instanceof LayerResponse) {
            LayerResponse response = (LayerResponse) objT;
            if (response.layers != null) {
                for (LayerResp layer : (List<LayerResp>) response.layers) {
                    if (layer != null && layer.sections != null) {
                        for (SectionResp section : (List<SectionResp>) layer.sections) {
                            // Only non-null items are re-parsed, and only when itemType is
                            // parameterized. For example, for LayerResponse<Foo> the first type
                            // argument, Foo, becomes the item type. In every other case the item
                            // keeps the form it got from the first parse.
                            if (section != null && section.item != null && itemType != null && itemType instanceof ParameterizedType) {
                                Type[] actualTypeArguments = ((ParameterizedType) itemType).getActualTypeArguments();
                                if (actualTypeArguments.length > 0) {
                                    Type sectionItemType = actualTypeArguments[0];
                                    // The item is written back to a string and parsed again,
                                    // replacing the field in place.
                                    section.item = JsonUtils2.parseWithType(section.item.toString(), sectionItemType);
                                }
                            }
                        }
                    }
                }
            }
            result.timestamp = response.serverTime;
            return (T) response;
        }
        // A payload that does not parse into a LayerResponse yields null, and result.timestamp is
        // left unchanged.
        return null;
    }
}
