/*
 * Loader that reads the local cache inside a task submitted with TaskType.IO and Priority.HIGH,
 * then decides in the cache callback whether the chain continues. A successful cached response
 * newer than any response on the context is delivered to the callback, and proceed() is not
 * called. A null, failed or older cached response leads to chain.proceed().
 */
package com.youku.arch.v2.data;

import android.content.Context;

import com.youku.arch.v2.data.local.LocalDataSource;
import com.youku.arch.v2.io.IResponse;
import com.youku.middlewareservice.provider.task.Priority;
import com.youku.middlewareservice.provider.task.TaskType;
import com.youku.middlewareservice.provider.task.c;

/**
 * 串行本地加载器
 * 在IO任务中发起本地缓存请求，未命中或缓存较旧时继续后续加载器
 *
 */
class SerialLocalDataLoader implements DataLoader<RequestContext>{

    final Context mContext;

    public SerialLocalDataLoader(Context context) {
        mContext = context;
    }

    @Override
    public void process(final Chain<RequestContext> chain) {
        final RequestContext param = chain.getParam();
        c.a().runTask("default_group","SerialLocalDataLoader-process",
                TaskType.IO,
                Priority.HIGH,
                new Runnable() {
                    @Override
                    public void run() {
                        final LocalDataSource localDataSource = LocalDataSource.getInstance(mContext);
                        localDataSource.get(param.getRequest(), new DataLoadCallback() {
                            @Override
                            public void onResponse(IResponse response) {
                                boolean isProcess = true;
                                if (response == null) {
                                    isProcess = true;
                                } else if (response.isSuccess()) {
                                    // Example: if the context holds a response stamped 1000, a
                                    // cached one stamped 900 leaves isProcess true and the chain
                                    // goes on. One stamped 1100 replaces it, and onFilter runs
                                    // before onResponse.
                                    if (param.getResponse() == null || response.getTimestamp() > param.getResponse().getTimestamp()) {
                                        isProcess = false;
                                        param.setResponse(response);
                                        if (param.getCallback() != null) {
                                            param.getCallback().onFilter(response);
                                            param.getCallback().onResponse(response);
                                        }
                                    }
                                } else {
                                    // A failure is reported only when the strategy has neither bit
                                    // 1 nor bit 35, so Repository added no RemoteDataLoader. For
                                    // example, 0x400000000 with retCode "local_cache_missing"
                                    // notifies the callback, while 0x400000002 does not; either
                                    // way the chain still proceeds.
                                    if ((param.getRequest().getStrategy() & 2L) == 0
                                            && (param.getRequest().getStrategy() & 0x800000000L) == 0
                                            && "local_cache_missing".equals(response.getRetCode())
                                            && param.getCallback() != null) {
                                        param.getCallback().onFilter(response);
                                        param.getCallback().onResponse(response);
                                    }
                                }
                                if (isProcess) {
                                    chain.proceed();
                                }
                            }

                            @Override
                            public void onFilter(IResponse response) {
                                // ignore
                            }
                        });
                    }
                });
    }
}
