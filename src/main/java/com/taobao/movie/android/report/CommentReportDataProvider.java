/*
 * Process-wide entry point for reporting comments and discussions. getInstance builds one provider
 * on first use, and its constructor looks up ReportExtService once through ServiceLocator. Each
 * report method then calls that service with no interceptor, its own hashCode as request id, and
 * an anonymous listener. The listeners react only to failure and success, passing a fixed message
 * with a failure or success icon resource to ToastUtil.f. Cache hits and pre-execute do nothing
 * beyond the instrumentation check, and callers get no result back.
 */
package com.taobao.movie.android.report;

import unnamed.ServiceLocator;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.CommentReportResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.DiscussReportResponse;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.report.service.ReportExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;

public class CommentReportDataProvider {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created lazily by getInstance and kept for the life of the class; no locking surrounds the
     * creation.
     */
    private static CommentReportDataProvider instance;
    private ReportExtService reportService;

    private CommentReportDataProvider() {
        // The cast assumes the locator returns a ReportExtService; the lookup happens once, so
        // later calls reuse this reference.
        this.reportService = (ReportExtService) ServiceLocator.getService(ReportExtService.class.getName());
    }

    public static CommentReportDataProvider getInstance() {
        // When the hook supports key 1, its returned object is used as the instance and the field
        // is left untouched.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (CommentReportDataProvider) $surgeonFlag.surgeon$dispatch("1", new Object[0]);
        }
        if (instance == null) {
            instance = new CommentReportDataProvider();
        }
        return instance;
    }

    /**
     * targetId, targetType and showId are passed to reportComment in that order, after the null
     * interceptor and the request id.
     */
    public void reportComment(String targetId, int targetType, String showId) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, targetId, Integer.valueOf(targetType), showId});
            return;
        }
        ReportExtService reportExtService = this.reportService;
        // The provider's hashCode serves as request id; since there is one instance, every comment
        // report from it uses the same id.
        int hashCode = hashCode();
        reportExtService.reportComment(null, hashCode, targetId, targetType, showId, new MtopResultListener<CommentReportResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override // com.taobao.movie.android.net.listener.MtopResultListener
            public void onFail(int errorType, int httpCode, String errorMsg) {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(errorType), Integer.valueOf(httpCode), errorMsg});
                    return;
                }
                // Failure ignores errorType, httpCode and errorMsg and passes one fixed
                // system-busy message with the failure icon resource.
                ToastUtil.f(R.string.icon_font_failed, "系统繁忙，请稍后再试", false);
            }

            @Override // com.taobao.movie.android.net.listener.MtopResultListener
            public void onSuccess(CommentReportResponse response) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                // Success ignores the response body and passes a fixed acknowledgement that the
                // report will be checked.
                ToastUtil.f(R.string.icon_font_success, "收到！我们会尽快核实并处理", false);
            }

            @Override // com.taobao.movie.android.net.listener.MtopResultListener
            public void hitCache(boolean isSticky, CommentReportResponse response) {
                // Without a supporting hook this does nothing, so a cached response produces no
                // message.
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isSticky), response});
                }
            }

            @Override // com.taobao.movie.android.net.listener.MtopResultListener
            public void onPreExecute() {
                // Nothing is shown before the request starts.
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                }
            }
        });
    }

    /**
     * Mirrors reportComment for a discussion, sending a long id to reportdDiscuss with the same
     * request id and messages.
     */
    public void reportDiscuss(long discussId, int type, String showId) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Long.valueOf(discussId), Integer.valueOf(type), showId});
            return;
        }
        ReportExtService reportExtService = this.reportService;
        // Same instance hashCode as in reportComment, so comment and discussion reports share one
        // request id.
        int hashCode = hashCode();
        reportExtService.reportdDiscuss(null, hashCode, discussId, type, showId, new MtopResultListener<DiscussReportResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override // com.taobao.movie.android.net.listener.MtopResultListener
            public void onFail(int errorType, int httpCode, String errorMsg) {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(errorType), Integer.valueOf(httpCode), errorMsg});
                    return;
                }
                ToastUtil.f(R.string.icon_font_failed, "系统繁忙，请稍后再试", false);
            }

            @Override // com.taobao.movie.android.net.listener.MtopResultListener
            public void onSuccess(DiscussReportResponse response) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                ToastUtil.f(R.string.icon_font_success, "收到！我们会尽快核实并处理", false);
            }

            @Override // com.taobao.movie.android.net.listener.MtopResultListener
            public void hitCache(boolean isSticky, DiscussReportResponse response) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isSticky), response});
                }
            }

            @Override // com.taobao.movie.android.net.listener.MtopResultListener
            public void onPreExecute() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                }
            }
        });
    }
}
