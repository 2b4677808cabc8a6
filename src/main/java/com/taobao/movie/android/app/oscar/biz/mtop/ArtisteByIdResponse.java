package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ArtisteMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

/**
 * Response wrapper whose returnValue is parsed as one ArtisteMo, the single artiste that was
 * looked up.
 */
public class ArtisteByIdResponse extends BaseResponse {
    public ArtisteMo returnValue;
}
