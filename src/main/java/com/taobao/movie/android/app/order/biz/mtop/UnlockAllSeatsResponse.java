/*
 * Response wrapper whose returnValue is a list of boxed Boolean values.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.ArrayList;

public class UnlockAllSeatsResponse extends BaseResponse {
    public ArrayList<Boolean> returnValue;
}
