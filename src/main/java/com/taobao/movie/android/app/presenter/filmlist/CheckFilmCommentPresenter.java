/*
 * Runs a check-comment request for a comment id and film id and passes the outcome to the attached
 * view. attachView creates the one request object, setViewModel stores the view model the request
 * is bound to, and checkComment fills in that request and runs it asynchronously with start,
 * success and fail callbacks that each receive this presenter. The three static handlers show
 * loading, an error or the returned comment, and each touches the view only while it is attached
 * and non-null. checkComment needs attachView to have run first, because until then the request
 * field is null.
 */
package com.taobao.movie.android.app.presenter.filmlist;

import android.text.TextUtils;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.CheckFilmCommentRequest;
import com.taobao.movie.android.app.vinterface.filmlist.ICheckFilmCommentView;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.commonui.component.lcee.LceeBasePresenter;
import com.taobao.movie.android.model.comment.ShowComment;

import unnamed.CheckCommentFailCallback;
import unnamed.CheckCommentStartCallback;
import unnamed.CheckCommentSuccessCallback;

public class CheckFilmCommentPresenter extends LceeBasePresenter<ICheckFilmCommentView> {

    /**
     * When InstrumentAPI.support reports this hook handles a method's key, the call is dispatched
     * to it with this and the arguments, and the method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * One request object is reused, so each checkComment call overwrites the ids left by the
     * previous call.
     */
    private CheckFilmCommentRequest request;
    private BaseViewModel viewModel;

    public static void onCheckCommentStart(CheckFilmCommentPresenter presenter, DoloresRequest request) {
        if (presenter.isViewAttached() && presenter.getView() != null) {
            presenter.getView().showLoadingView(false);
        }
    }

    public static void onCheckCommentFailed(CheckFilmCommentPresenter presenter, DoloresResponse response) {
        if (presenter.isViewAttached() && presenter.getView() != null) {
            presenter.getView().showCheckCommentError();
        }
    }

    public static void onCheckCommentSuccess(CheckFilmCommentPresenter presenter, ShowComment comment) {
        // A null comment leaves the view as it is, so nothing is shown for an empty success
        // result.
        if (presenter.isViewAttached() && presenter.getView() != null && comment != null) {
            presenter.getView().showCheckCommentData(comment);
        }
    }

    @Override
    public void attachView(ICheckFilmCommentView view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        super.attachView(view);
        // Each attach replaces any earlier request with a fresh one.
        this.request = new CheckFilmCommentRequest();
    }

    @Override
    public void detachView(boolean retain) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, Boolean.valueOf(retain)});
        } else {
            super.detachView(retain);
        }
    }

    public boolean checkComment(String commentId, String fid) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this, commentId, fid})).booleanValue();
        }
        // An empty or null id on either side starts no request. A true result only means the
        // request was started, not that the check succeeded.
        if (TextUtils.isEmpty(commentId) || TextUtils.isEmpty(fid)) {
            return false;
        }
        CheckFilmCommentRequest checkFilmCommentRequest = this.request;
        checkFilmCommentRequest.commentId = commentId;
        checkFilmCommentRequest.fid = fid;
        Dolores.ofBaseRequest(checkFilmCommentRequest).withViewModel(this.viewModel).executeAsync().doOnStart(new CheckCommentStartCallback(this)).doOnSuccess(new CheckCommentSuccessCallback(this)).doOnFail(new CheckCommentFailCallback(this));
        return true;
    }

    public void setViewModel(BaseViewModel baseViewModel) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, baseViewModel});
        } else {
            this.viewModel = baseViewModel;
        }
    }
}
