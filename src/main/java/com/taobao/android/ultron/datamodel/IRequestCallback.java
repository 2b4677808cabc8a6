package com.taobao.android.ultron.datamodel;

import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Told the outcome of an Ultron page request: the parsed data and page data model on success; on
 * error whether to show a toast.
 */
public interface IRequestCallback {

    void onSuccess(int requestType, MtopResponse response, Object dataObject, IDMContext dataContext,
                   Map<String, ? extends Object> callbackParams);

    void onError(int requestType, MtopResponse response, Object dataObject, boolean toast,
                 Map<String, ? extends Object> callbackParams);
}
