/*
 * An MtopRequest that is also a DoloresRequest, whose markRequestLabel returns the fixed label
 * "tpp" for every instance.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import androidx.annotation.NonNull;

import com.alibaba.pictures.dolores.request.DoloresRequest;

import mtopsdk.mtop.domain.MtopRequest;

public class TradeBuildMtopRequest extends MtopRequest implements DoloresRequest<Object> {

    @NonNull
    @Override
    public String markRequestLabel() {
        return "tpp";
    }
}
