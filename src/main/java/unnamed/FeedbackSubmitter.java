/*
 * Sends a list of feedback models to FeedbackSubmitBizService, reusing request setup inherited
 * from ShawshankManager.
 */
package unnamed;

import com.taobao.movie.android.app.feedback.biz.sercice.biz.FeedbackSubmitBizService;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.List;

public class FeedbackSubmitter extends ShawshankManager {

    public void submitFeedback(int i,List<FeedbackOverallModel> list, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        // The first argument is always 2. i only goes into prepareShawshank, and its result, the
        // list and the listener are forwarded unchanged.
        FeedbackSubmitBizService.submitFeedback(2, prepareShawshank(i), list, listener);
    }
}
