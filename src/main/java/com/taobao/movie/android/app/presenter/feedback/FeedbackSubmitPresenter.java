/*
 * Submits user feedback through a FeedbackSubmitter created on attach and reports the outcome to
 * the IFeedbackSubmitView. A single model is wrapped in a one-item list, so both entry points
 * share submitList. The listener in submitList maps a true result to success, and maps a failure,
 * false or null to a fail call that carries the submitted list. Requests are tagged with the
 * presenter's hashCode, which detachView uses to cancel them. attachView must run first because
 * the submitter only exists after it.
 */
package com.taobao.movie.android.app.presenter.feedback;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.feedback.IFeedbackSubmitView;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.integration.feedback.model.FeedbackOverallModel;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedbackSubmitter;

public class FeedbackSubmitPresenter extends BaseLceePresenter<IFeedbackSubmitView> {
    private static transient ISurgeon $surgeonFlag;

    private FeedbackSubmitter feedbackSubmitter;

    @Override
    public void attachView(IFeedbackSubmitView iFeedbackSubmitView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, iFeedbackSubmitView});
            return;
        }
        super.attachView(iFeedbackSubmitView);
        // A new submitter is made on each attach. detachView cancels through whichever one is
        // current.
        this.feedbackSubmitter = new FeedbackSubmitter();
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, z});
            return;
        }
        super.detachView(z);
        // Cancels the submissions tagged with this presenter's hashCode in submitList.
        this.feedbackSubmitter.cancel(hashCode());
    }

    public void submit(FeedbackOverallModel feedbackOverallModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, feedbackOverallModel});
            return;
        }
        // Wrapping one model in a list sends it through the same path as a batch.
        ArrayList<FeedbackOverallModel> arrayList = new ArrayList<>();
        arrayList.add(feedbackOverallModel);
        submitList(arrayList);
    }

    public void submitList(List<FeedbackOverallModel> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, list});
            return;
        }
        // A null or empty list sends nothing and calls no view method.
        if (list != null && list.size() > 0) {
            this.feedbackSubmitter.submitFeedback(hashCode(), list, new MtopResultListener<Boolean>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void hitCache(boolean p0, @Nullable Boolean result) {
                    ISurgeon listenerSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(listenerSurgeon, "2")) {
                        // When no handler is registered, a cache hit does nothing. The listener
                        // acts only on pre-execute, failure and success.
                        listenerSurgeon.surgeon$dispatch("2", new Object[]{this, p0, result});
                    }
                }

                @Override
                public void onFail(int i, int i2, String str) {
                    ISurgeon listenerSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(listenerSurgeon, "4")) {
                        listenerSurgeon.surgeon$dispatch("4", new Object[]{this, i, i2, str});
                        return;
                    }
                    // Failure is reported only while a view is set, with the server's message and
                    // the list that was sent.
                    if (FeedbackSubmitPresenter.this.getView() != null) {
                        ((IFeedbackSubmitView) FeedbackSubmitPresenter.this.getView()).showFeedbackSubmitFail(list, str);
                    }
                }

                @Override
                public void onPreExecute() {
                    ISurgeon listenerSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(listenerSurgeon, "1")) {
                        // Tells the view that the submission is starting, before any result
                        // arrives.
                        listenerSurgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    ((IFeedbackSubmitView) FeedbackSubmitPresenter.this.getView()).onPreFeedbackSubmitExcute();
                }

                @Override
                public void onSuccess(@Nullable Boolean bool) {
                    ISurgeon listenerSurgeon = $surgeonFlag;
                    if (InstrumentAPI.support(listenerSurgeon, "3")) {
                        listenerSurgeon.surgeon$dispatch("3", new Object[]{this, bool});
                        return;
                    }
                    if (FeedbackSubmitPresenter.this.getView() == null) {
                        return;
                    }
                    // Only an explicit true counts as success. False or null reports failure with
                    // a fixed message.
                    if (bool != null && bool.booleanValue()) {
                        ((IFeedbackSubmitView) FeedbackSubmitPresenter.this.getView()).showFeedbackSubmitSucess(list);
                    } else {
                        ((IFeedbackSubmitView) FeedbackSubmitPresenter.this.getView()).showFeedbackSubmitFail(list, "submit fail!");
                    }
                }
            });
        }
    }
}
