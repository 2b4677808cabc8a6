/*
 * Handles the feedback submission request of a CinemaErrorReportActivity. A progress dialog is
 * shown before the request runs. On success, the dialog is dismissed, a success toast is shown and
 * the activity is finished. On failure, the dialog is dismissed and an error toast is shown, and
 * the activity stays open for another try.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaErrorReportActivity;
import com.taobao.movie.android.integration.common.listener.MtopMultiResultListener;
import com.taobao.movie.android.integration.oscar.model.FeedbackMo;

import pnf.this_.object.does.not.Exist;

public class FeedbackSubmitListener implements MtopMultiResultListener {
    final CinemaErrorReportActivity activity;

    public FeedbackSubmitListener(CinemaErrorReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hitCache(boolean isCache, Object data) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onPreExecute() {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.showProgressDialog("");
    }

    public void handleSubmitSuccess(FeedbackMo feedbackMo) {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.dismissProgressDialog();
        this.activity.toast("提交成功", 0);
        // The toast is raised before finish closes the activity.
        this.activity.finish();
    }

    public void handleSubmitFailure(int what, String errorInfo, FeedbackMo feedbackMo) {
        Exist.b(Exist.a() ? 1 : 0);
        this.activity.dismissProgressDialog();
        // Every failure shows this same fixed text, whatever what or errorInfo hold.
        this.activity.toast("系统异常，稍后再试", 0);
    }

    @Override
    public void onSuccess(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        handleSubmitSuccess((FeedbackMo) data);
    }

    @Override
    public void onFail(int what, int code, String errorInfo, Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        handleSubmitFailure(what, errorInfo, (FeedbackMo) data);
    }
}
