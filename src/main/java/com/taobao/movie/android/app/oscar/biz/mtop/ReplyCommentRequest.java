/*
 * Request posting a reply to a comment; it names the parent and root comments, the show and a
 * relation id, and sends the reply content together with the replied-to content and a nick name.
 * Both flags are set true.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ReplyCommentRequest extends BaseRequest {

    public String API_NAME = "mtop.film.MtopCommentAPI.replyComment";
    public String VERSION = "5.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String parentId;
    public String rootCommentId;
    public String showId;
    public String relationId;
    public String content;
    public String replyToContent;
    public String nickName;

}
