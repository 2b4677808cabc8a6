/*
 * Implements IPrefetchNetworkListener with empty callbacks, so success and error results are
 * ignored.
 */
package com.velnotor.onearch.adapter.request.preload;

import com.youku.arch.v3.data.Response;

public class PrefetchMtopListener implements IPrefetchNetworkListener {

    @Override
    public void onSuccess(int fromWhere, Response response) {
    }

    @Override
    public void onError(int fromWhere, Response response) {

    }
}
