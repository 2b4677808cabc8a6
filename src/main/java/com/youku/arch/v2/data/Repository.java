/*
 * Entry point for data requests. It holds one lazily created shared instance and turns a request's
 * strategy bit mask into a list of loaders. It wraps the caller's callback in a RequestContext and
 * starts a DataLoaderChain at index 0 over that list; the three-argument request takes a
 * caller-made list instead.
 */
package com.youku.arch.v2.data;

import android.content.Context;

import com.youku.arch.util.j;
import com.youku.arch.v2.io.Callback;
import com.youku.arch.v2.io.IRequest;
import com.youku.arch.v2.io.IResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据管理类
 */
public class Repository {
    private static Repository sInstance;
    private final Context mContext;

    public static Repository getInstance() {
        if (sInstance == null) {
            sInstance = new Repository(j.a());
        }
        return sInstance;
    }

    Repository(Context appContext) {
        // Only the argument's application context is stored, and every loader built below receives
        // that one.
        mContext = appContext.getApplicationContext();
    }

    /**
     * 请求数据，根据策略使用不同 DataLoader
     */
    public void request(IRequest request, final Callback callback) {
        long strategy = request.getStrategy();
        List<DataLoader<RequestContext>> loaders = new ArrayList<>();
        // Bit 35 (0x800000000) overrides bits 34 and 0. For example, 0x800000002 yields Remote,
        // SerialLocal, LocalFile in that order, and 0x800000000 alone yields SerialLocal,
        // LocalFile.
        if ((0x800000000L & strategy) > 0) {
            if ((strategy & 2L) > 0) {
                loaders.add(new RemoteDataLoader(mContext));
            }
            loaders.add(new SerialLocalDataLoader(mContext));
            loaders.add(new LocalFileDataLoader(mContext));
        } else {
            // Bit 34 beats bit 0: 0x400000003 gives SerialLocal then Remote, 3 gives Local then
            // Remote, the Builder default 2 gives Remote alone, and 0 gives an empty list.
            if ((0x400000000L & strategy) > 0) {
                loaders.add(new SerialLocalDataLoader(mContext));
            } else if ((1L & strategy) > 0) {
                loaders.add(new LocalDataLoader(mContext));
            }
            if ((strategy & 2L) > 0) {
                loaders.add(new RemoteDataLoader(mContext));
            }
        }
        request(request, callback, loaders);
    }

    public void request(IRequest request, final Callback callback, List<DataLoader<RequestContext>> loaders) {
        RequestContext requestContext;
        // A DataLoadCallback is used as-is so its onFilter is reached. Any other Callback gets a
        // wrapper that forwards only onResponse and drops filter events; a null callback also gets
        // the wrapper, which then ignores both.
        if (callback != null && callback instanceof DataLoadCallback) {
            requestContext = new RequestContext(request, (DataLoadCallback)callback);
        } else {
            requestContext = new RequestContext(request, new DataLoadCallback() {
                @Override
                public void onResponse(IResponse response) {
                    if (callback != null) {
                        callback.onResponse(response);
                    }
                }

                @Override
                public void onFilter(IResponse response) {

                }
            });
        }
        DataLoaderChain<RequestContext> dataLoaderChain = new DataLoaderChain<>(loaders,
                0, requestContext);
        dataLoaderChain.proceed();
    }

}
