/*
 * Types the creator-detail reply as ShowCreatorDetailMo via the BaseResponseT type argument,
 * adding no fields.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ShowCreatorDetailMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class QueryCreatorDetailByIdResponse extends BaseResponseT<ShowCreatorDetailMo> {
}
