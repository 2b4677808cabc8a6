/*
 * Lifecycle callbacks that pass raw MtopResponse objects, rather than parsed models, to each
 * stage.
 */
package com.taobao.movie.android.net.listener;

import mtopsdk.mtop.domain.MtopResponse;

public interface MtopResponseListener {
    void onPreExecute();
    void onSuccess(MtopResponse response);
    void hitCache(boolean isCacheValid, MtopResponse response);
    void onFail(MtopResponse response);

}
