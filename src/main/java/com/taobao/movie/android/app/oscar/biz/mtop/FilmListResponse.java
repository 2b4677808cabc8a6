/*
 * Holds the city show list reply as ShowMo entries in returnValue, next to a numeric count.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.ArrayList;

public class FilmListResponse extends BaseResponse {

    public ArrayList<ShowMo> returnValue;

    public long count;
}
