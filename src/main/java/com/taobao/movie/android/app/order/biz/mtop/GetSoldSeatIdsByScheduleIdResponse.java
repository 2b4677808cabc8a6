/*
 * Response wrapper whose returnValue is a list of seat id strings.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.ArrayList;

public class GetSoldSeatIdsByScheduleIdResponse extends BaseResponse {
    public ArrayList<String> returnValue;
}
