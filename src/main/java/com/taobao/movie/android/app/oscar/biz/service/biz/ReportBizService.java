/*
 * Sends report requests for a comment, identified by a string id, or a discussion, identified by a
 * long id, each with a type and a reason. Each method builds its request and wraps it in a
 * ShawshankRequest whose anonymous ShawshankListener forwards pre-execute, success and failure to
 * the caller's MtopResultListener. It then attaches the caller's post interceptor and executes the
 * request on the given Shawshank. Cache hits are not forwarded, so the listener only hears start,
 * success or failure. Every method and listener callback first yields to its own class's ISurgeon
 * hook when that hook supports its key.
 */
package com.taobao.movie.android.app.oscar.biz.service.biz;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.CommentReportRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.CommentReportResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.DiscussReportRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.DiscussReportResponse;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

public class ReportBizService {
    /**
     * Outer-class hook, keyed "1" for reportComment and "2" for reportDiscuss; each anonymous
     * listener below has its own separate static field, keyed "1" to "4" by callback.
     */
    private static transient ISurgeon $surgeonFlag;

    public static void reportComment(final ShawshankPostInterceptor interceptor, final int id, final Shawshank shawshank, final String commentId, int type, String reason, final MtopResultListener<CommentReportResponse> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{interceptor, Integer.valueOf(id), shawshank, commentId, Integer.valueOf(type), reason, listener});
            return;
        }
        // An empty or null commentId fails fast: the listener gets onFail synchronously with code
        // 4 and errorCode -1, and no request is built, so onPreExecute is never called in this
        // case; a null listener here would throw NullPointerException.
        if (TextUtils.isEmpty(commentId)) {
            listener.onFail(4, -1, "参数错误");
            return;
        }
        CommentReportRequest request = new CommentReportRequest();
        request.commentId = commentId;
        request.type = type;
        request.reason = reason;

        // This adapter unwraps Shawshank callbacks for the MtopResultListener: success passes only
        // response.data, and failure passes code, errorCode and errorMessage.
        ShawshankRequest<CommentReportResponse> shawshankRequest = new ShawshankRequest(
                request,
                CommentReportResponse.class,
                true,
                id,
                new ShawshankListener<CommentReportResponse>() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onFail(@NonNull ShawshankResponse<CommentReportResponse> response) {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "4")) {
                            surgeon2.surgeon$dispatch("4", new Object[]{this, response});
                            return;
                        }
                        // The response's three failure fields are passed through unchanged, so the
                        // caller sees the same code, errorCode and errorMessage that Shawshank
                        // reported.
                        listener.onFail(response.code, response.errorCode, response.errorMessage);

                    }

                    @Override
                    public void onPreExecute() {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "1")) {
                            surgeon2.surgeon$dispatch("1", new Object[]{this});
                            return;
                        }
                        // Runs before the request is sent, giving the caller a chance to react,
                        // for example by showing progress, before success or failure arrives.
                        listener.onPreExecute();

                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<CommentReportResponse> response) {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "3")) {
                            surgeon2.surgeon$dispatch("3", new Object[]{this, response});
                            return;
                        }
                        listener.onSuccess(response.data);

                    }

                    // Without an active hook this callback does nothing, so a cache hit never
                    // reaches the caller's listener.
                    @Override
                    public void hitCache(boolean isValid, @NonNull ShawshankResponse<CommentReportResponse> response) {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "2")) {
                            surgeon2.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isValid), response});
                        }
                    }
                }
        );
        // Whatever interceptor the caller passed, null included, is stored without a check, and it
        // is set before execute so it is already attached when Shawshank runs the request.
        shawshankRequest.shawshankPostInterceptor = interceptor;
        // Execution is handed to the caller's Shawshank; the int id travels inside the
        // ShawshankRequest, not as a separate argument.
        shawshank.execute(shawshankRequest, true);
    }

    public static void reportDiscuss(final ShawshankPostInterceptor interceptor, final int id, final Shawshank shawshank, final long discussionId, int type, String reason, final MtopResultListener<DiscussReportResponse> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{interceptor, Integer.valueOf(id), shawshank, Long.valueOf(discussionId), Integer.valueOf(type), reason, listener});
            return;
        }

        // Unlike reportComment there is no argument check here: any discussionId, including 0 or a
        // negative value, is sent as is, and any rejection can only come back through onFail.
        DiscussReportRequest request = new DiscussReportRequest();
        request.discussionId = discussionId;
        request.type = type;
        request.reason = reason;

        ShawshankRequest<DiscussReportResponse> shawshankRequest = new ShawshankRequest(
                request,
                DiscussReportResponse.class,
                true,
                id,
                new ShawshankListener<DiscussReportResponse>() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onFail(@NonNull ShawshankResponse<DiscussReportResponse> response) {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "4")) {
                            // Same forwarding as the comment listener, written as if/else rather
                            // than early return; the behaviour is the same.
                            surgeon2.surgeon$dispatch("4", new Object[]{this, response});
                        } else {
                            listener.onFail(response.code, response.errorCode, response.errorMessage);
                        }
                    }

                    @Override
                    public void onPreExecute() {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "1")) {
                            surgeon2.surgeon$dispatch("1", new Object[]{this});
                        } else {
                            listener.onPreExecute();
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull ShawshankResponse<DiscussReportResponse> response) {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "3")) {
                            surgeon2.surgeon$dispatch("3", new Object[]{this, response});
                        } else {
                            listener.onSuccess(response.data);
                        }
                    }

                    @Override
                    public void hitCache(boolean isValid, @NonNull ShawshankResponse<DiscussReportResponse> response) {
                        ISurgeon surgeon2 = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon2, "2")) {
                            surgeon2.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isValid), response});
                        }
                    }
                }
        );
        // Same final steps as reportComment: attach the interceptor first, then execute on the
        // caller's Shawshank.
        shawshankRequest.shawshankPostInterceptor = interceptor;
        shawshank.execute(shawshankRequest, true);
    }
}
