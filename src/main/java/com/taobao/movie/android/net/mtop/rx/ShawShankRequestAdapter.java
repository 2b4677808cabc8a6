/*
 * Builds the RequestObservable for one call: adapt picks the ShawshankRequest out of its arguments
 * and pairs it with the response type given at construction and with the caller's lifecycle. The
 * returned Observable sends nothing until it is subscribed.
 */
package com.taobao.movie.android.net.mtop.rx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.net.mtop.RequestAdapter;
import com.taobao.movie.android.net.mtop.request.AutomaticResource;
import com.taobao.movie.shawshank.ShawshankRequest;

import java.lang.reflect.Type;
import java.util.Objects;

public class ShawShankRequestAdapter<T> implements RequestAdapter<T> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * May be null, but then every post-interceptor pass of the built observable fails with an
     * IllegalArgumentException.
     */
    private Type type; // 返回数据类型 用于序列化

    public ShawShankRequestAdapter(@Nullable Type type) {
        this.type = type;
    }

    @NonNull
    @Override
    public Object adapt(@Nullable AutomaticResource lifecycle, @Nullable Object... adaptData) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon.surgeon$dispatch("1", new Object[]{this, lifecycle, adaptData});
        }
        ShawshankRequest<T> shawShankRequest = null;
        if (adaptData != null) {
            // Only the first ShawshankRequest among the arguments is used, and any others are
            // ignored.
            for (Object obj : adaptData) {
                if (obj instanceof ShawshankRequest) {
                    shawShankRequest = (ShawshankRequest<T>) obj;
                    break;
                }
            }
        }
        // Null arguments, or arguments with no ShawshankRequest among them, end here in a
        // NullPointerException that carries this message.
        Objects.requireNonNull(shawShankRequest, "Please set a shawShankRequest");
        return new RequestObservable<T>(type, shawShankRequest, lifecycle);
    }
}
