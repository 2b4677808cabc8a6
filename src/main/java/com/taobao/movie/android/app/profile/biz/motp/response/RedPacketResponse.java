/*
 * Response wrapper whose BaseResponseT payload is a TinyRedPacketMo; it adds no fields or methods.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class RedPacketResponse extends BaseResponseT<TinyRedPacketMo> {
}
