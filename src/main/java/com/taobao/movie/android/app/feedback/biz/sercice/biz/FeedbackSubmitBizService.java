/*
 * Sends a negative-feedback list as one asynchronous request and reports the outcome through an
 * MtopResultListener of Boolean.
 */
package com.taobao.movie.android.app.feedback.biz.sercice.biz;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.feedback.biz.mtop.FeedbackSubmitRequest;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.Shawshank;

import java.util.List;

import unnamed.FeedbackCallbackWrapper;
import unnamed.ResultDispatcher;
import unnamed.FeedbackSubscriber;

public class FeedbackSubmitBizService {
    private static transient ISurgeon $surgeonFlag;

    /**
     * 提交意见
     */
    public static void submitFeedback(int showChannel, Shawshank shawshank, List<FeedbackOverallModel> negativeFeedbackListJson,
                                      MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{showChannel, shawshank, negativeFeedbackListJson, listener});
            return;
        }
        // The list is stored on the request as given; nothing here checks it for null or
        // emptiness.
        FeedbackSubmitRequest request = new FeedbackSubmitRequest();
        request.setNegativeFeedbackListJson(negativeFeedbackListJson);
        // Runs the request asynchronously through Dolores with a FeedbackSubscriber for the
        // listener attached on start, wraps that call with the listener, and passes the wrapped
        // result to ResultDispatcher along with the same listener; the method returns before the
        // request completes.
        ResultDispatcher.dispatch(listener, 0, FeedbackCallbackWrapper.wrap(listener, 0, Dolores.ofBaseRequest(request).executeAsync().doOnStart(new FeedbackSubscriber(listener, 0))));
    }
}
