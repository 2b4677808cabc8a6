/*
 * Response whose returnValue is an ArrayList of CinemaMo, one entry per returned cinema.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.ArrayList;

public class FavorCinemaListResponse extends BaseResponse {
    public ArrayList<CinemaMo> returnValue;
}
