/*
 * Message query response whose typed body is a list of AccsCommonPayload, plus an untyped
 * messageMoList field.
 */
package com.taobao.movie.android.common.message.model;

import com.taobao.movie.android.common.sync.model.AccsCommonPayload;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import java.util.List;

public class GetMessageResponse extends BaseResponseT<List<AccsCommonPayload>> {
    public List messageMoList;

}
