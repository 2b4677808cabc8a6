/*
 * Shows a discussion's detail and then its comments, reusing BaseCommentPresenter2 with the
 * discuss-detail comment type. initParam reads the discussion id, the top comment id and the reply
 * cursor from the bundle. loadDiscussionDetail requests the detail with the current city code. On
 * success, onTopDiscussionLoaded shows it and calls loadTopComment, which points the inherited
 * comment loading at the discussion id, so comments load only after the detail is shown.
 */
package com.taobao.movie.android.app.presenter.community;

import android.os.Bundle;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.comment.BaseCommentPresenter2;
import com.taobao.movie.android.integration.oscar.model.DiscussionDetailMo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.video.request.QueryDiscussionDetailRequest;

import unnamed.OnFailCallback;

public class DiscussDetailPresenter extends BaseCommentPresenter2<IDiscussDetailView> {
    // Hot-patch hook: when a patch supports a method id, the call is dispatched to it instead.
    private static transient ISurgeon $surgeonFlag;
    public String discussId;
    private QueryDiscussionDetailRequest detailRequest;

    public DiscussDetailPresenter() {
        super(ShowComment.CommentType.DISCUSS_DETAIL);
        // The inherited hot-comment list is switched off for this screen.
        this.hotListEnabled = false;
        this.detailRequest = new QueryDiscussionDetailRequest();
    }

    public static void onTopDiscussionError(DiscussDetailPresenter discussDetailPresenter, DoloresResponse doloresResponse) {
        if (!discussDetailPresenter.isViewAttached()) {
        } else {
            // Detail failures are reported through the dedicated top-discussion error view, with
            // the status in both code positions.
            discussDetailPresenter.getView().showTopDiscussionError(false, doloresResponse.getStatus(), doloresResponse.getStatus(), doloresResponse.getMessage());
        }
    }

    // Shows the discussion itself, then loads its comments.
    public static void onTopDiscussionLoaded(DiscussDetailPresenter discussDetailPresenter, DiscussionDetailMo discussionDetailMo) {
        if (!discussDetailPresenter.isViewAttached()) {
        } else {
            discussDetailPresenter.getView().showTopDiscussion(discussionDetailMo);
            discussDetailPresenter.loadTopComment();
        }
    }

    public void loadDiscussionDetail() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        ISurgeon surgeon1 = $surgeonFlag;
        if (InstrumentAPI.support(surgeon1, "4")) {
            surgeon1.surgeon$dispatch("4", new Object[]{this});
        } else {
            // The city code is read at each call, so a region change is picked up on reload.
            this.detailRequest.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
            QueryDiscussionDetailRequest detailRequest = this.detailRequest;
            detailRequest.discussionId = this.discussId;
            Dolores.ofBaseRequest(detailRequest).withViewModel(viewModel).executeAsync().doOnSuccess(data -> onTopDiscussionLoaded(this, (DiscussionDetailMo) data)).doOnFail(new OnFailCallback(this));
        }
    }

    public void loadTopComment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        } else {
            // The discussion id is used as the target for the inherited comment list.
            switchTargetId(this.discussId);
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        // These bundle keys are all lowercase; a missing key leaves the field null.
        this.discussId = bundle.getString("discussid");
        this.subTargetId = bundle.getString("topcommentid");
        this.lastCursor = bundle.getString("bottomreplycommentid");
    }

    public void markTopCommentLoaded() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        } else {
            // Sets the inherited comment list state to report that more comments can be loaded.
            this.commentListCase.hasMore = true;
        }
    }
}
