/*
 * Maps a flag to a request adapter for the given response type. The flags are distinct bits (1 and
 * 2) but are matched exactly, so any other value, such as 3 for both bits, returns null.
 */
package com.taobao.movie.android.net.mtop;

import androidx.annotation.Nullable;

import com.taobao.movie.android.net.mtop.rx.ShawShankRequestAdapter;

import java.lang.reflect.Type;

public class RequestAdapterFactory {
    public static final int ADAPTER_BASE = 1;
    public static final int ADAPTER_MTOP = 1 << 1;

    @Nullable
    public static <T> RequestAdapter<T> createAdapter(int flag, Type type) {
        switch (flag) {
            case ADAPTER_BASE:
                return new ShawShankRequestAdapter<>(type);
            case ADAPTER_MTOP:
                return new MtopSyncRequestAdapter<>(type);
            default:
                return null;
        }
    }
}
