/*
 * Typed reply whose payload, through BaseResponseT, is one DiscussionResult.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.DiscussionResult;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class FilmDiscussAreaResponse extends BaseResponseT<DiscussionResult> {
}
