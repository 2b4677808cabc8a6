package unnamed;

import com.taobao.movie.android.app.vinterface.feedback.IFeedbackSubmitView;

/** A page that sends feed feedback, as the home feed pages name it. */
public interface FeedbackSubmitView extends IFeedbackSubmitView {
}
