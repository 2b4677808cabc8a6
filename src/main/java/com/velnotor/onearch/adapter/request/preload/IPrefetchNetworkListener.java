package com.velnotor.onearch.adapter.request.preload;

import com.youku.arch.v3.data.Response;

/**
 * Told the answer of a prefetch request; fromWhere tells where it came from.
 */
public interface IPrefetchNetworkListener {

    void onSuccess(int fromWhere, Response response);

    void onError(int fromWhere, Response response);
}
