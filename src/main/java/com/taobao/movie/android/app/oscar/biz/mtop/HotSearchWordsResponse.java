/*
 * Response whose returnValue holds the hot search words as a list of HotSearchWordMo items.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.cineaste.model.HotSearchWordMo;
import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;

import java.util.List;

public class HotSearchWordsResponse extends BaseResponse {
    public List<HotSearchWordMo> returnValue;
}
