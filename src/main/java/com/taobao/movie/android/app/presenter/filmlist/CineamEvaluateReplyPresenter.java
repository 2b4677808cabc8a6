/*
 * Presenter that loads the replies for one cinema evaluation and shows them in an LCEE view.
 * initParam reads the suggestion id from the bundle and attachView creates the Oscar service.
 * loadEvaluateReply, which needs both, sends one request; its listener shows the reply as content
 * or reports a failure as an error, but only while the view is still attached. detachView cancels
 * a pending request using the same presenter hashCode that tagged it. Each method first forwards
 * to $surgeonFlag when InstrumentAPI reports a handler for its key.
 */
package com.taobao.movie.android.app.presenter.filmlist;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.cineamappraise.EvaluateReplyVo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;

import unnamed.LceeListPresenter;
import unnamed.ShawshankOscarExtService;

public class CineamEvaluateReplyPresenter extends LceeListPresenter {
    private transient static ISurgeon $surgeonFlag;

    private OscarExtService oscarService;
    private String suggestId;

    @Override
    public void initParam(Bundle bundle) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.initParam(bundle);
        // A null bundle leaves suggestId unchanged.
        if (bundle != null) {
            suggestId = bundle.getString("suggestId");
        }
    }

    @Override
    public void attachView(MvpView view) {
        ILceeView tempView = (ILceeView) view;
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, tempView});
            return;
        }
        super.attachView(tempView);
        oscarService = new ShawshankOscarExtService();
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
        oscarService.cancel(hashCode());
    }

    public void loadEvaluateReply() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // suggestId must hold a decimal number, since Long.valueOf parses it. The request is
        // tagged with the presenter's hashCode so that detachView can cancel it.
        oscarService.queryCineamEvaluateReply(this.hashCode(), Long.valueOf(suggestId), new MtopResultListener<EvaluateReplyVo>() {
            private transient static ISurgeon $surgeonFlag;
            // The pre-execute and cache-hit callbacks do nothing beyond the dispatch check, so no
            // loading state or cached reply is shown.
            @Override
            public void onPreExecute() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
            }

            @Override
            public void hitCache(boolean hitCache, @Nullable EvaluateReplyVo response) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, hitCache, response});
                    return;
                }

            }

            @Override
            public void onSuccess(@Nullable EvaluateReplyVo result) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, result});
                    return;
                }
                // The view may have been detached before the response arrives. A null result is
                // dropped rather than shown as empty content.
                if (isViewAttached() && result != null) {
                    ((ILceeView) getView()).showContentView(false, result);
                }
            }

            @Override
            public void onFail(int code, int childCode, String msg) {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, code, childCode, msg});
                    return;
                }
                // Failures reach the view only while it is attached, with the code, child code and
                // message passed through unchanged.
                if (isViewAttached()) {
                    ((ILceeView) getView()).showError(true, code, childCode, msg);
                }
            }
        });
    }

}
