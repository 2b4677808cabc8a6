package com.taobao.movie.android.integration.common.listener;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponseT;

/**
 * The listener of requests that parse into BaseResponseT itself (their model type is not given
 * by a response class): hands the returnValue on as DefaultShawshankListenerT does.
 */
public class DefaultShawshankListenerTForAnnotation<ResponseModelT>
        extends DefaultShawshankListenerT<BaseResponseT<ResponseModelT>, ResponseModelT> {

    public DefaultShawshankListenerTForAnnotation(MtopResultListener<ResponseModelT> listener) {
        super(listener);
    }
}
