/*
 * Callback interface with four hooks; three receive an MtopResponse, and hitCache also takes a
 * boolean.
 */
package com.taobao.movie.android.integration.common.listener;

import mtopsdk.mtop.domain.MtopResponse;

public interface MtopResponseListener {

    void onPreExecute();

    void onSuccess(MtopResponse response);

    void onFail(MtopResponse response);

    void hitCache(boolean hasCache,MtopResponse response);
}
