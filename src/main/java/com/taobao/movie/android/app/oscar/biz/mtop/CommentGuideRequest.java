/*
 * A request for the comment guide with no parameters of its own. It is built on the net.mtop
 * BaseRequest rather than the pictures one and is flagged for ecode and session.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class CommentGuideRequest extends BaseRequest {
    public String API_NAME = "mtop.film.mtopcommentapi.getcommentguide";
    public String VERSION = "6.8";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
