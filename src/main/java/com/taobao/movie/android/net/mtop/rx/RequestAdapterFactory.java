/*
 * Maps an integer adapter type to a request adapter built for a given result type.
 */
package com.taobao.movie.android.net.mtop.rx;

import android.support.annotation.Nullable;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.net.mtop.MtopSyncRequestAdapter;
import com.taobao.movie.android.net.mtop.RequestAdapter;

import java.lang.reflect.Type;

public class RequestAdapterFactory {
    public static transient volatile IpChange $ipChange;

    public static final int ADAPTER_BASE = 1;

    public static final int ADAPTER_MTOP = 2;


    /**
     * ADAPTER_BASE yields a ShawShankRequestAdapter and ADAPTER_MTOP an MtopSyncRequestAdapter,
     * each given resultType. Any other value, such as 0 or 3, falls through the switch and returns
     * null, so callers must handle a missing adapter. When $ipChange holds an IpChange, its
     * dispatch result is returned instead.
     */
    @Nullable
    public static <T> RequestAdapter<T> createAdapter(int adapterType, Type resultType) {
        if ($ipChange instanceof IpChange) {
            return (RequestAdapter)$ipChange.ipc$dispatch("createAdapter.(ILjava/lang/reflect/Type;)Lcom/taobao/movie/android/net/mtop/rx/RequestAdapter;", new Object[]{adapterType, resultType});
        } else {
            RequestAdapter<T> adapter = null;

            switch (adapterType) {
                case ADAPTER_BASE:
                    adapter = new ShawShankRequestAdapter(resultType);
                    break;
                case ADAPTER_MTOP:
                    adapter = new MtopSyncRequestAdapter(resultType);
                    break;
                default:

            }
            return adapter;
        }
    }

}
