package com.taobao.movie.android.app.sharetoken.biz.mtop.response;

import com.taobao.movie.android.integration.sharetoken.model.ShareTokenMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

/**
 * decode返回mo
 */

public class ShareTokenDecodeResponse extends BaseResponseT<ShareTokenMo> {

}
