/*
 * Receives the creator-detail query started by the presenter and applies it to that presenter and
 * its view. Before the request, the view is told a request is starting and shows its loading
 * state. On success, the model is stored on the presenter, shown in the view and the inherited
 * list loader is reset. On failure, the error details go to the view. Cache hits do nothing beyond
 * the dispatch hook.
 */
package com.taobao.movie.android.app.presenter.creatorcomment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.movie.android.integration.oscar.model.ShowCreatorDetailMo;
import com.taobao.movie.android.net.listener.MtopResultListener;

public class CreatorDetailResultListener implements MtopResultListener<ShowCreatorDetailMo> {
    private transient static ISurgeon $surgeonFlag;

    final CreatorCommentDetailPresenter presenter;

    CreatorDetailResultListener(CreatorCommentDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPreExecute() {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        } else {
            // onPreRequest is sent before the loading indicator is turned on.
            presenter.getView().onPreRequest();
            presenter.getView().showLoadingView(true);
        }
    }

    @Override
    public void onSuccess(ShowCreatorDetailMo showCreatorDetailMo) {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, showCreatorDetailMo});
        } else {
            // The model is stored before the view check, so submitComment can use it even after
            // the view has detached.
            presenter.creatorDetail = showCreatorDetailMo;
            if (presenter.isViewAttached()) {
                    presenter.getView().setCreatorCommentData(showCreatorDetailMo);
            }
            // Clearing the loader's old results after a new detail arrives keeps earlier replies
            // from mixing with the fresh detail. The loader may be null.
            if (presenter.listLoader != null) {
                presenter.listLoader.clearResult();
            }
        }
    }

    @Override
    public void onFail(int requestType, int errCode, String message) {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, requestType,errCode,message});
        } else {
            if (presenter.isViewAttached()) {
                // Error codes and message are passed through unchanged, with false as the first
                // argument.
                presenter.getView().setCreatorCommentDataError(false, requestType, errCode, message);
            }
        }
    }

    @Override
    public void hitCache(boolean isSuccess, ShowCreatorDetailMo cacheData) {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, isSuccess,cacheData});
        }
    }
}
