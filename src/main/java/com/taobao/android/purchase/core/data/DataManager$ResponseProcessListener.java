/*
 * Callback for a named API request's MtopResponse: success receives the built IDMContext, and
 * failure reports whether the response was cached.
 */
package com.taobao.android.purchase.core.data;

import com.taobao.android.ultron.datamodel.IDMContext;

import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 请求接口注入监听
 */
public interface DataManager$ResponseProcessListener {

    public void onSuccess(String apiName, MtopResponse absResponse, Object output, IDMContext buildCtx, Map<String, ? extends Object> ext);

    public void onError(String apiName, MtopResponse absResponse, Object output, boolean isCached, Map<String, ? extends Object> ext);
}
