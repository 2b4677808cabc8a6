/*
 * Response for the parent-guidance query: a long count and the FilmProfileGuideMo entries in
 * returnValue, at 0 and null until filled.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.FilmProfileGuideMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.ArrayList;

public class FilmDetailProfileGuideResponse extends BaseResponse {
    public long count;
    public ArrayList<FilmProfileGuideMo> returnValue;
}
