/*
 * Callbacks for a request that hands back the raw MtopResponse: before it runs, on a cache hit, on
 * failure and on success.
 */
package com.taobao.movie.android.app.presenter.bricks;

import mtopsdk.mtop.domain.MtopResponse;

public interface MtopBricksResponseListener {
    void onPreExecute();

    void hitCache(boolean isPreLoad, MtopResponse response);

    void onFail(MtopResponse response);

    void onSuccess(MtopResponse response);
}
