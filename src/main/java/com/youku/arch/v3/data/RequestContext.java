package com.youku.arch.v3.data;

import com.youku.arch.v3.io.IRequest;
import com.youku.arch.v3.io.IResponse;

/**
 * Mtop 请求上下文
 */
public class RequestContext {
    private final DataLoadCallback mCallback;
    private final IRequest mRequest;
    /**
     * Volatile because loaders set and compare it from different callbacks and task threads.
     */
    private volatile IResponse mResponse;
    private final long mId;

    public RequestContext(IRequest request, DataLoadCallback callback) {
        // Captured once, so a later setId on the request does not change it.
        mId = request.getId();
        mRequest = request;
        mCallback = callback;
    }

    public IRequest getRequest() {
        return mRequest;
    }

    public DataLoadCallback getCallback() {
        return mCallback;
    }

    public IResponse getResponse() {
        return mResponse;
    }

    public void setResponse(IResponse response) {
        mResponse = response;
    }

    public long getId() {
        return mId;
    }

}
