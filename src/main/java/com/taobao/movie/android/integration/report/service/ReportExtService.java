/*
 * Abstract contract for reporting a film comment or a discussion, each answered through an
 * MtopResultListener typed to its own response.
 */
package com.taobao.movie.android.integration.report.service;

import com.taobao.movie.android.app.oscar.biz.mtop.CommentReportResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.DiscussReportResponse;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.service.ShawshankService;

/**
 * Both operations take an interceptor and a request id first and are declared to throw
 * IllegalArgumentException.
 */
public abstract class ReportExtService extends ShawshankService {

    /**
     * Request type numbers for the two reports, visible only to subclasses and this package:
     * comment is 1, discussion is 2.
     */
    protected static final int REPORT_REQUEST_TYPE_REPORT_COMMENT = 1;
    protected static final int REPORT_REQUEST_TYPE_REPORT_DISCUSS = 2;

    /**
     * 影评举报
     *
     * @param interceptor      请求拦截器
     * @param shawshankRequestId 功能请求Id
     */
    public abstract void reportComment(ShawshankPostInterceptor interceptor, int shawshankRequestId, String commentid, int type,  String showid,
            MtopResultListener<CommentReportResponse> l) throws IllegalArgumentException ;

    /**
     * 讨论举报
     *
     * @param interceptor      请求拦截器
     * @param shawshankRequestId 功能请求Id
     */
    public abstract void reportdDiscuss(ShawshankPostInterceptor interceptor, int shawshankRequestId, long discussId, int type, String showId,
            MtopResultListener<DiscussReportResponse> l)
            throws IllegalArgumentException;

}
