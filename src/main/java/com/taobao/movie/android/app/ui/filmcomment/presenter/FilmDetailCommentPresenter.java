/*
 * Presenter for a film's comment page. It loads one top comment first, then the comment list under
 * it. initFromBundle() pulls the ids out of the page arguments. attachView() builds the
 * top-comment use case, and refreshTopComment() runs it. A successful top-comment load fills in
 * any show fields the bundle left empty, hands the comment to the view and then calls
 * loadComments(). loadWantShowIndex() is a separate request that stores its result in
 * wantShowIndex for later reads. Methods forward to $surgeonFlag when InstrumentAPI.support
 * accepts their index.
 */
package com.taobao.movie.android.app.ui.filmcomment.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.filmcomment.IFilmNewCommentView;
import com.taobao.movie.android.common.Region.RegionBiz;
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.net.listener.MtopResultListener;

import unnamed.LoginManagerProxy;
import unnamed.ReplyCommentPresenter;
import unnamed.ShawshankOscarExtService;

/**
 * 影片评论页面presenter
 */
public class FilmDetailCommentPresenter<V extends IFilmNewCommentView> extends ReplyCommentPresenter<V> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Taken from the bundle first; the top comment fills them only when they are still empty.
     */
    public String showName, showNameEn;
    public ShowComment topComment;
    /**
     * Key for the top-comment query; an empty value makes realRequestData send nothing.
     */
    public String commentId;
    /**
     * Set asynchronously by loadWantShowIndex and left as it was when that request fails.
     */
    public WantShowIndexMo wantShowIndex;
    /**
     * Passed to the top-comment query; set by initFromBundle.
     */
    protected boolean hotFirst = false;
    private OscarExtService oscarService;
    /**
     * Null until attachView runs; a new use case is made on every attach.
     */
    protected LceeSimpleMtopUseCase topCommentUseCase;

    /**
     * Fixes the comment type to SHOW and turns off showHotFirst in the parent before any bundle is
     * read.
     */
    public FilmDetailCommentPresenter(String articleId, String requestTag) {
        super(ShowComment.CommentType.SHOW);
        this.articleId = articleId;
        this.requestTag = requestTag;
        showHotFirst = false;
        oscarService = new ShawshankOscarExtService();
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
    }

    @Override
    public void attachView(V view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view});
            return;
        }
        super.attachView(view);

        (topCommentUseCase = new LceeSimpleMtopUseCase<ShowComment>(view.getActivity()) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            protected void realRequestData() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // Uses this use case as its own result listener, so replies come back into
                // showContent, showEmpty or showError below.
                if (!TextUtils.isEmpty(commentId))
                    oscarService.queryCommentTopicById(hashCode(), commentId, "0", sceneId, hotFirst, true, RegionBiz.getUserRegion().cityCode, topCommentUseCase);
            }

            @Override
            protected void showError(boolean cache, int errCode, int retryCount, String errMsg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, cache, errCode, retryCount, errMsg});
                    return;
                }
                // Drops errors that arrive after the view has been detached.
                if (FilmDetailCommentPresenter.this.isViewAttached())
                    view.showFilmTopCommentError(cache, errCode, retryCount, errMsg);
            }

            @Override
            protected void showContent(boolean cache, ShowComment topComment) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, cache, topComment});
                    return;
                }
                if (FilmDetailCommentPresenter.this.isViewAttached()) {
                    FilmDetailCommentPresenter.this.topComment = topComment;
                    // Fills only what the bundle did not supply. For example, an empty sceneId
                    // becomes the comment's showId, and a null requestTag then takes that same
                    // sceneId.
                    if(TextUtils.isEmpty(sceneId)){
                        sceneId = FilmDetailCommentPresenter.this.topComment.showId;
                    }
                    if(requestTag == null){
                        requestTag = sceneId;
                    }
                    if(TextUtils.isEmpty(showName)){
                        showName = FilmDetailCommentPresenter.this.topComment.showName;
                    }
                    if(TextUtils.isEmpty(showNameEn)){
                        showNameEn = FilmDetailCommentPresenter.this.topComment.showNameEn;
                    }
                    view.showFilmTopComment(topComment);
                    // The comment list loads only after the top comment is in, so the ids filled
                    // in above are already set when loadComments runs.
                    loadComments();
                }
            }

            @Override
            protected void showEmpty(Boolean emptyResult, ShowComment topComment) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, emptyResult, topComment});
                    return;
                }
                // An empty reply is shown as error code 1 with retry count -1 and a fixed message.
                showError(false, 1, -1, "小二很忙，系统很累，稍后再试吧");
            }
        }).setNotUseCache(true);
    }

    /**
     * Requires attachView to have run first, since topCommentUseCase is created there.
     */
    public void refreshTopComment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        topCommentUseCase.doRefresh();
    }

    /**
     * Skips the request when sceneId is empty or the user is not logged in; the parameter shadows
     * the inherited sceneId field.
     */
    public void loadWantShowIndex(String sceneId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, sceneId});
            return;
        }
        if (!TextUtils.isEmpty(sceneId) && LoginManagerProxy.instance.isLogin()) {
            oscarService.queryWantShowIndex(this.hashCode(), sceneId, new MtopResultListener<WantShowIndexMo>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                }

                @Override
                public void onSuccess(@Nullable WantShowIndexMo mo) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, mo});
                        return;
                    }
                    // Only onSuccess stores anything; cache hits and failures leave wantShowIndex
                    // unchanged.
                    wantShowIndex = mo;
                }

                @Override
                public void hitCache(boolean b, @Nullable WantShowIndexMo mo) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, b, mo});
                        return;
                    }
                }

                @Override
                public void onFail(int i, int i1, String errMsg) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, i, i1, errMsg});
                        return;
                    }
                }
            });
        }
    }

    /**
     * 去加载评论列表
     */
    public void loadComments() {
        // Re-applies the current articleId through the inherited setArticleId.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        setArticleId(articleId);
    }

    /**
     * 从bundle中解析所有可能用到的ids
     */
    public boolean initFromBundle(Bundle bundle, boolean isReportingOpen, boolean hotFirst) {
        // The bundle must be non-null. Returns whether a commentId could be found, so false means
        // the top comment cannot be queried.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this, bundle, isReportingOpen, hotFirst});
        }
        // Each of these ids has a fallback key: "topid" stands in for "topcommentid", and
        // "bottomreplyidstr" for "bottomreplycommentid".
        groupId = bundle.getString("topcommentid");
        if(TextUtils.isEmpty(groupId)){
            groupId = bundle.getString("topid");
        }
        commentId = bundle.getString("commentid");
        sortType = bundle.getString("bottomreplycommentid");
        if(TextUtils.isEmpty(sortType)){
            sortType = bundle.getString("bottomreplyidstr");
        }
        favorKey = bundle.getString("relatecommentid");

        sceneId = bundle.getString("showid");
        showName = bundle.getString("showname");
        showNameEn = bundle.getString("shownameen");

        this.hotFirst = hotFirst;

        // A serialized comment passed in the bundle supplies commentId when "commentid" is absent.
        // For example, with no "commentid" and a comment whose id is "123", commentId becomes
        // "123" and the method returns true.
        topComment = (ShowComment) bundle.getSerializable("KEY_COMMENT_MO");
        if (topComment != null) {
            if (TextUtils.isEmpty(commentId))
                commentId = topComment.id;
        }
        if (TextUtils.isEmpty(commentId))
            return false;
        else
            return true;
    }

    public void markReload() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Sets the inherited listLoader's valid flag to true.
        listLoader.valid = true;
    }

    @Override
    public void onViewContentInited() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.onViewContentInited();
    }
}
