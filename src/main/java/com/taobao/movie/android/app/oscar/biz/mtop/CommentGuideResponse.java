/*
 * A response wrapper whose typed payload is a CommentGuide; all handling is inherited from
 * BaseResponseT.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.CommentGuide;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class CommentGuideResponse extends BaseResponseT<CommentGuide> {
}
