/*
 * Sends user reports about community content and tells the user the outcome with a toast. A lazily
 * created single instance offers two calls. reportContent forwards a type, level and id to
 * BricksReportBizService.reportComment. reportCommentById forwards a numeric comment id, a type
 * and some text to reportDiscussion. Both pass along the caller's DoloresClearStoreProvider and an
 * anonymous MtopResultListener that shows a confirmation toast on success and a busy toast on
 * failure. Every method, including those of the listeners, defers to its own $surgeonFlag when
 * InstrumentAPI supports the key.
 */
package com.taobao.movie.android.app.community.common;

import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.services.BricksReportBizService;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.community.R;
import com.taobao.movie.appinfo.util.ToastUtil;

public class CommentReportDataProvider {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set on the first getInstance call and kept in this static field afterwards; the private
     * constructor leaves getInstance as the only way to obtain an instance.
     */
    private static CommentReportDataProvider instance;

    private CommentReportDataProvider() {

    }

    public static CommentReportDataProvider getInstance() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (CommentReportDataProvider) $surgeonFlag.surgeon$dispatch("1", new Object[0]);
        }
        // The first call builds the instance, and every later call returns that same object.
        if (instance == null) {
            instance = new CommentReportDataProvider();
        }
        return instance;
    }

    /**
     * Returns nothing. The caller learns the outcome only through the toasts raised by the
     * listener below, and clearStoreProvider is handed to the service unchanged.
     */
    public void reportContent(String type, int cmTypeLevel, String cmId, final DoloresClearStoreProvider clearStoreProvider) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, type, cmTypeLevel, cmId, clearStoreProvider});
            return;
        }
        BricksReportBizService.reportComment(null, clearStoreProvider, type, cmTypeLevel, cmId, new MtopResultListener<String>() {
            // Each anonymous listener has its own static hook field, separate from the outer
            // class's, so hooking the outer methods does not redirect these callbacks.
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
            }

            @Override
            public void onSuccess(String data) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, data});
                    return;
                }
                ToastUtil.showToastMessage(R.string.icon_font_success, "收到！我们会尽快核实并处理", false);
            }

            @Override
            public void onFail(int requestId, int code, String msg) {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, requestId, code, msg});
                    return;
                }
                // A network error code and any other code both end in the same busy toast, so the
                // user never sees which failure occurred.
                if (code == BizResponseType.NET_WORK_ERROR.getCode()) {
                    ToastUtil.showToastMessage(R.string.icon_font_failed, "系统繁忙，请稍后再试", false);
                    return;
                }
                ToastUtil.showToastMessage(R.string.icon_font_failed, "系统繁忙，请稍后再试", false);
            }

            @Override
            public void hitCache(boolean hasCache, String data) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(hasCache), data});
                    return;
                }
            }
        });
    }

    /**
     * Unlike reportContent, the target is a long id plus free text, and the service answers with a
     * Boolean. Either Boolean value leads to the same confirmation toast, because onSuccess does
     * not inspect it.
     */
    public void reportCommentById(long commentId, int type, String content, final DoloresClearStoreProvider clearStoreProvider) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Long.valueOf(commentId), Integer.valueOf(type), content, clearStoreProvider});
            return;
        }
        BricksReportBizService.reportDiscussion(null, clearStoreProvider, commentId, type, content, new MtopResultListener<Boolean>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
            }

            @Override
            public void onSuccess(Boolean data) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, data});
                    return;
                }
                ToastUtil.showToastMessage(R.string.icon_font_success, "收到！我们会尽快核实并处理", false);
            }

            @Override
            public void onFail(int requestId, int code, String msg) {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, requestId, code, msg});
                    return;
                }
                // Every failure code gives the busy toast; requestId, code and msg are not shown
                // to the user.
                ToastUtil.showToastMessage(R.string.icon_font_failed, "系统繁忙，请稍后再试", false);
            }

            @Override
            public void hitCache(boolean hasCache, Boolean data) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(hasCache), data});
                    return;
                }
            }
        });
    }
}
