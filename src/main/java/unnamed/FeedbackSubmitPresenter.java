package unnamed;

/** The presenter that sends feed feedback, as the home feed pages name it; the work is the feedback module's. */
public class FeedbackSubmitPresenter extends com.taobao.movie.android.app.presenter.feedback.FeedbackSubmitPresenter {
}
