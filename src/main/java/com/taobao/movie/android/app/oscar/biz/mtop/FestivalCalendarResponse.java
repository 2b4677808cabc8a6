/*
 * Serializable response holding a FestivalCalendarListMo in returnValue.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.FestivalCalendarListMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

public class FestivalCalendarResponse extends BaseResponse implements Serializable {
    public FestivalCalendarListMo returnValue;
}
