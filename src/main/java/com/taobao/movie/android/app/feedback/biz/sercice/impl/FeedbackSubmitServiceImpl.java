/*
 * Instance entry point for submitting feedback: it turns a business type into a Shawshank through
 * the inherited prepareShawshank and forwards the call to the static submit routine.
 */
package com.taobao.movie.android.app.feedback.biz.sercice.impl;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.feedback.biz.sercice.biz.FeedbackSubmitBizService;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.service.ShawshankService;

import java.util.List;

public class FeedbackSubmitServiceImpl extends ShawshankService {
    private static transient ISurgeon $surgeonFlag;

    public FeedbackSubmitServiceImpl() {
    }

    /**
     * bizType is used only to build the Shawshank; the channel passed on is fixed at 2 for every
     * caller, and the result reaches listener asynchronously through the static service.
     */
    public void submitFeedback(int bizType, List<FeedbackOverallModel> negativeFeedbackListJson, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bizType, negativeFeedbackListJson, listener});
            return;
        }
        FeedbackSubmitBizService.submitFeedback(2, prepareShawshank(bizType), negativeFeedbackListJson, listener);
    }

}
