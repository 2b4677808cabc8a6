/*
 * Request object for the follow call; the constructor always targets the follow API name, signed
 * with ecode and session, and it sends projectId with type SEC_LIKE.
 */
package com.taobao.movie.damai.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.net.mtop.rx.ReturnNonNull;

@ReturnNonNull
public class QueryHomeTabDmFollow extends BaseRequest<QueryHomeTabDmFollowResponse> {

    public String projectId;
    public String type = "SEC_LIKE";

    public  static String API_NAME_FOLLOW = "mtop.alibaba.ticket.snsservice.relationcontentnative";
    /**
     * The cancel name is held only as a static here; nothing in this class switches API_NAME to
     * it.
     */
    public  static String API_NAME_DISFOLLOW = "mtop.alibaba.ticket.snsservice.relationcancelnative";

    public QueryHomeTabDmFollow(){
        // The follow name is written out as a literal, not read from API_NAME_FOLLOW, so
        // reassigning that static does not change new requests.
        this.API_NAME = "mtop.alibaba.ticket.snsservice.relationcontentnative";
        this.VERSION = "1.0";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
 }
