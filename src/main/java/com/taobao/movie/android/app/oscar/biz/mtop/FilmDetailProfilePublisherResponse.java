/*
 * Holds the publisher lookup reply: the FilmProfilePublisherMo entries in returnValue and a
 * separate numeric count.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.FilmProfilePublisherMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.ArrayList;

public class FilmDetailProfilePublisherResponse extends BaseResponse {

    public ArrayList<FilmProfilePublisherMo> returnValue;

    public long count;
}
