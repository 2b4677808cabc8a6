package com.velnotor.onearch.adapter.request.preload;

import com.youku.arch.v3.data.Response;

/**
 * Told the answer of a prefetched mtop request.
 */
public interface IPrefetchDataListener {

    void onSuccess(Response response);

    void onError(Response response);
}
