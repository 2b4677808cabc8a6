/*
 * Implements the report service by checking arguments and delegating to ReportBizService, passing
 * a Shawshank obtained from the inherited prepareShawshank with the caller's id. Both methods
 * first yield to the ISurgeon hook when it supports their key.
 */
package com.taobao.movie.android.app.oscar.biz.service.impl;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.CommentReportResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.DiscussReportResponse;
import com.taobao.movie.android.app.oscar.biz.service.biz.ReportBizService;
import com.taobao.movie.android.integration.report.service.ReportExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;

public class ReportExtServiceImpl extends ReportExtService {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void reportComment(final ShawshankPostInterceptor interceptor, int id, String commentId, int type, String reason, MtopResultListener<CommentReportResponse> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, interceptor, Integer.valueOf(id), commentId, Integer.valueOf(type), reason, listener});
            return;
        }
        // Only the comment path rejects a null listener, by throwing before any work is done; this
        // also keeps the empty-commentId check in ReportBizService from calling onFail on null.
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // The caller's id is used only to prepare the Shawshank; the request id passed on is fixed
        // at 1 here and at 2 for discussions.
        ReportBizService.reportComment(interceptor, 1, prepareShawshank(id), commentId, type, reason, listener);
    }

    @Override
    public void reportdDiscuss(final ShawshankPostInterceptor interceptor, int id, long discussionId, int type, String reason, MtopResultListener<DiscussReportResponse> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, interceptor, Integer.valueOf(id), Long.valueOf(discussionId), Integer.valueOf(type), reason, listener});
        } else {
            // Delegates with the request id fixed at 2, and the listener is passed on without a
            // null check.
            ReportBizService.reportDiscuss(interceptor, 2, prepareShawshank(id), discussionId, type, reason, listener);
        }
    }
}
