/*
 * Presents the comment list for one article, filling its article fields and paging cursors from a
 * Bundle of arguments. readArguments sets the target id, title, url, type and cursor fields used
 * by BaseCommentPresenter2. attachView binds the view and the user profile, and markNeedReload
 * sets the list's hasMore flag. Each method first offers the call to the class's patch hook.
 */
package com.taobao.movie.android.app.presenter.article;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.comment.BaseCommentPresenter2;
import com.taobao.movie.android.app.vinterface.article.IArticleCommentView;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.model.comment.ShowComment;

public class ArticleCommentUnitPresenter extends BaseCommentPresenter2<IArticleCommentView> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * These initial values last only until readArguments replaces them; after that, a missing key
     * leaves an empty string.
     */
    public String articleTitle = "测试，测试~~~";
    public String articleUrl = "测试，测试~~~";
    public String articleId;
    public String articleType = "测试，测试~~~";
    protected boolean fromMessageList = false;


    public ArticleCommentUnitPresenter(ShowComment.CommentType commentType) {
        super(commentType);
        // This is set after super(commentType), so it overrides any value the base constructor
        // assigned.
        hotListEnabled = false;
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
    }

    public boolean hasArticleTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return ((Boolean) surgeon.surgeon$dispatch("7", new Object[]{this}));
        }
        // Returns false for null or empty. After readArguments runs with no ArticleTitle key, the
        // title is an empty string, so this returns false.
        return !TextUtils.isEmpty(articleTitle);
    }

    @Override
    public void attachView(IArticleCommentView movieCommentView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, movieCommentView});
            return;
        }
        // super.attachView runs first, so the view is bound before userProfile is taken from
        // UserProfileWrapper.getInstance().
        super.attachView(movieCommentView);
        this.userProfile = UserProfileWrapper.getInstance();
    }

    public boolean isFromMessageList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{this}));
        }
        return fromMessageList;
    }

    /**
     * arguments must be non-null, because getString is called on it directly. targetId and
     * articleId receive the same id. subTargetId and lastCursor have no default, so they stay null
     * when their keys are absent.
     */
    public void readArguments(Bundle arguments) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, arguments});
            return;
        }
        targetId = arguments.getString("articleid", "");
        articleId = targetId;
        articleTitle = arguments.getString("ArticleTitle", "");
        articleUrl = arguments.getString("ArticleUrl", "");
        articleType = arguments.getString("article_type", "");
        // Calling equals on the literal means a missing KEY_FROM gives false instead of throwing.
        fromMessageList = "MessageListFragment".equals(arguments.getString("KEY_FROM"));
        arguments.getString("commentnickname", "");
        arguments.getString("commentid", "");
        arguments.getString("commentid", "");
        subTargetId = arguments.getString("topcommentid");
        lastCursor = arguments.getString("bottomreplycommentid");
        arguments.getString("commentmixuserid", "");
    }

    public void markNeedReload() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Only hasMore on the inherited commentListCase changes here; nothing is cleared or loaded
        // by this call.
        commentListCase.hasMore = true;
    }
}
