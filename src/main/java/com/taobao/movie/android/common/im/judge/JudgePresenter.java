/*
 * Presenter that sends one group evaluation through an ImExtService and mirrors the request's
 * progress on an attached IJudgeView. attachView creates the service, submitGroupEvaluate uses it,
 * and detachView cancels through it, so each instance needs attachView before the other two. Each
 * request is tagged with this presenter's hashCode, the same key detachView passes to cancel.
 * Listener callbacks can arrive after the view is gone, so each one checks isViewAttached before
 * touching it.
 */
package com.taobao.movie.android.common.im.judge;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.commonui.component.lcee.BaseLceePresenter;
import com.taobao.movie.android.integration.im.service.ImExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;

import unnamed.ImServiceImpl;

public class JudgePresenter extends BaseLceePresenter {
    /**
     * Hook read at the start of each method: when InstrumentAPI reports support for that method's
     * key, the call and its arguments go to surgeon$dispatch and the rest of the body does not
     * run.
     */
    private static transient ISurgeon $surgeonFlag;
    ImExtService imExtService;

    @Override
    public void attachView(MvpView view) {
        // The cast comes before the hook check, so a view that is not an IJudgeView fails here
        // even when the hook would take the call.
        IJudgeView judgeView = (IJudgeView) view;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, judgeView});
            return;
        }
        super.attachView(judgeView);
        // A new service is created on every attach; submitGroupEvaluate and detachView read this
        // field, so before the first attach they would meet null.
        imExtService = new ImServiceImpl();
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
        // Uses the same hashCode key that submitGroupEvaluate tags its request with.
        imExtService.cancel(hashCode());
    }

    public void submitGroupEvaluate(Long groupId, Integer leval, String remark) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, groupId, leval, remark});
            return;
        }
        // Progress runs in one line: onPreExecute shows the wait, then onSuccess or onFail
        // dismisses it before showing thanks or the errors.
        imExtService.addGroupEvaluate(hashCode(), groupId, leval, remark, new MtopResultListener<Boolean>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                if (isViewAttached()) {
                    ((IJudgeView) getView()).showWait();
                }
            }

            @Override
            public void hitCache(boolean isFromCache, @Nullable Boolean obj) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, isFromCache, obj});
                }
            }

            @Override
            public void onSuccess(@Nullable Boolean obj) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, obj});
                    return;
                }
                // Thanks are shown whatever Boolean arrives, null or false included, because obj
                // is not read.
                if (isViewAttached()) {
                    ((IJudgeView) getView()).dimissWait();
                    ((IJudgeView) getView()).showThanks();
                }
            }

            @Override
            public void onFail(int code, int bizErrorCode, String msg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, code, bizErrorCode, msg});
                    return;
                }
                // code and bizErrorCode pass straight through as IJudgeView's code and subCode.
                if (isViewAttached()) {
                    ((IJudgeView) getView()).dimissWait();
                    ((IJudgeView) getView()).showErrors(code, bizErrorCode, msg);
                }
            }
        });

    }

}
