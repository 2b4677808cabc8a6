package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.List;

/**
 * Response wrapper with a List of ShowMo as returnValue plus a separate long count field kept
 * alongside the list.
 */
public class ArtisteProductsResponse extends BaseResponse {
    public long count;
    public List<ShowMo> returnValue;
}
