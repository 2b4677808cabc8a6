/*
 * Typed reply whose payload, through BaseResponseT, is one ShareTemplateMo for the template query.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.member.model.ShareTemplateMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class FilmReviewTemplateResponse extends BaseResponseT<ShareTemplateMo> {
}
