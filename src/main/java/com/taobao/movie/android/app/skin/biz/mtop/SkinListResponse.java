/*
 * Response of the skin-list query, whose payload is a list of SkinMtopModel.
 */
package com.taobao.movie.android.app.skin.biz.mtop;

import com.taobao.movie.android.integration.skin.model.SkinMtopModel;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import java.util.List;

public class SkinListResponse extends BaseResponseT<List<SkinMtopModel>> {
}
