/*
 * Types the purchased-video reply as a List of PurchasedVideoMo through BaseResponseT.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.PurchasedVideoMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import java.util.List;

public class QueryPurchasedVideoListResponse extends BaseResponseT<List<PurchasedVideoMo>>{

}
