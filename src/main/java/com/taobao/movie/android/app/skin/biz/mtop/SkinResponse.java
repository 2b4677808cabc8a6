/*
 * Response of the skin query, whose payload is a single SkinMtopModel.
 */
package com.taobao.movie.android.app.skin.biz.mtop;

import com.taobao.movie.android.integration.skin.model.SkinMtopModel;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class SkinResponse extends BaseResponseT<SkinMtopModel> {
}
