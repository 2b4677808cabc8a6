/*
 * Response whose returnValue holds a SuitableCinemaMap; the MtopMo annotation marks the class and
 * NotNull marks that field for validation.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.SuitableCinemaMap;
import com.taobao.movie.android.net.mtop.response.BaseResponse;
import com.taobao.movie.shawshank.validation.MtopMo;
import com.taobao.movie.shawshank.validation.NotNull;

@MtopMo
public class SuitableCinemaListResponse extends BaseResponse {
    @NotNull
    public SuitableCinemaMap returnValue;
}
