/*
 * Handles the result of a Boolean request that changes whether a creator comment is favored, and
 * pushes the outcome to the presenter's view. The constructor snapshots the favor flag and count
 * shown before the request. A true result flips the flag and moves the count by one. A false or
 * null result, or a failure, re-sends the unchanged snapshot. Nothing reaches the view once it is
 * detached, and hitCache and onPreExecute do nothing beyond the dispatch hook.
 */
package com.taobao.movie.android.app.presenter.creatorcomment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.movie.android.net.listener.MtopResultListener;

public class CreatorCommentDetailPresenter$2 implements MtopResultListener<Boolean> {
    private transient static ISurgeon $surgeonFlag;
    
    final CreatorCommentDetailPresenter presenter;
    final boolean currentFavorStatus;
    final int currentFavorCount;
    
    /**
     * Working copies of the snapshot: onSuccess changes favorCount in place before sending it,
     * while onFail sends both unchanged.
     */
    boolean isFavored;
    int favorCount;
    
    CreatorCommentDetailPresenter$2(CreatorCommentDetailPresenter presenter, boolean currentFavorStatus, int currentFavorCount) {
        this.presenter = presenter;
        this.currentFavorStatus = currentFavorStatus;
        this.currentFavorCount = currentFavorCount;
        this.isFavored = currentFavorStatus;
        this.favorCount = currentFavorCount;
    }
    
    @Override
    public void onFail(int requestType, int errCode, String message) {
        // When the surgeon flag supports this method's id, the call is handed to surgeon$dispatch
        // and the body below is skipped.
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, requestType,errCode,message});
        } else {
            if (presenter.isViewAttached()) {
                presenter.getView().updateCreatorCommentFavorStatus(isFavored, favorCount); // revert to original
                presenter.getView().showError(true, requestType, errCode, message);
            }
        }
    }

    @Override
    public void onSuccess(Boolean success) {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, success});
        } else {
            // The request is asynchronous, so the view may be gone by the time the result arrives.
            if (!presenter.isViewAttached()) {
                return;
            }
            // A null Boolean counts as a failure. Example: favored with 10 gives (false, 9); not
            // favored with 10 gives (true, 11).
            if (success != null && success) {
                if (isFavored) {
                    favorCount--;
                } else {
                    favorCount++;
                }
                presenter.getView().updateCreatorCommentFavorStatus(!isFavored, favorCount);
            } else {
                presenter.getView().updateCreatorCommentFavorStatus(isFavored, favorCount); // revert to original
            }
        }
    }

    @Override
    public void hitCache(boolean isSuccess, Boolean cacheData) {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, isSuccess,cacheData});
        }
    }

    @Override
    public void onPreExecute() {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
    }
}
