/*
 * Presenter for the creator comment detail screen, built on ReplyCommentPresenter with the
 * SHOW_CREATOR comment type. parseArguments reads the group and bottom reply ids from the Bundle.
 * Each setArticleId call stores the id and at once starts a creator-detail query, whose
 * CreatorDetailResultListener fills creatorDetail. submitComment relies on that field: with no
 * reply target, it posts a top-level reply only once the detail has arrived. requestLogin opens
 * login and, on success, tells the view through onLoginSuccess2. Each method first offers itself
 * to the surgeon dispatch hook.
 */
package com.taobao.movie.android.app.presenter.creatorcomment;

import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.taobao.movie.android.app.vinterface.creatorcomment.ICreatorCommentDetailView;
import com.taobao.movie.android.integration.oscar.model.ShowCreatorDetailMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.model.comment.ShowComment;

import unnamed.LoginBindListener;
import unnamed.LoginManagerProxy;
import unnamed.Logger4;
import unnamed.ReplyCommentPresenter;
import unnamed.ShawshankOscarExtService;

public class CreatorCommentDetailPresenter extends ReplyCommentPresenter<ICreatorCommentDetailView> {
    private static transient ISurgeon $surgeonFlag;
    public ShowCreatorDetailMo creatorDetail;
    protected OscarExtService oscarExtService;

    public CreatorCommentDetailPresenter() {
        super(ShowComment.CommentType.SHOW_CREATOR);
        this.showHotFirst = false;
        oscarExtService = new ShawshankOscarExtService();
    }

    @Override
    public void requestLogin() {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        } else {
            // Only onLoginSuccess is overridden here, so the login result reaches the presenter
            // only on success.
            LoginManagerProxy.instance.doLogin(true, new LoginBindListener() {
                private transient static ISurgeon $surgeonFlag;

                @Override
                public void onLoginSuccess() {
                    if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    } else {
                        onLoginSuccess2();
                    }
                }
            });
        }
    }

    /**
     * Login finishes asynchronously, so the view is checked before it is told.
     */
    public void onLoginSuccess2() {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        } else if (isViewAttached()) {
            getView().userLoginSuccess();
        }
    }


    /**
     * Returns true unless dispatched. bd must be non-null, and a missing key leaves the matching
     * field null.
     */
    public boolean parseArguments(Bundle bd) {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "1")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, bd});
        }
        this.groupId = bd.getString("topcommentid");
        this.bottomReplyCommentId = bd.getString("bottomreplycommentid");
        return true;
    }

    public void markRefreshNeeded() {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        } else {
            listLoader.valid = true;
        }
    }

    @Override
    public void submitIfLoggedIn() {
        // Two dispatch ids are checked in turn, and either one ends the call before any request is
        // made.
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this});
            return;
        }
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        // A null or non-numeric articleId such as "abc" throws, and the method returns with no
        // request and no view update. "12345" becomes 12345L.
        long aid;
        try {
            aid = Long.parseLong(this.articleId);
        } catch (Exception e) {
            return;
        }
        // The presenter's hashCode is passed with the request, and the listener gets this
        // presenter so it can store the result and reach the view.
        oscarExtService.queryCreatorDetailById(this.hashCode(), aid, new CreatorDetailResultListener(this));
    }

    @Override
    public void setArticleId(String articleId) {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, articleId});
            return;
        }
        // The query runs on every call, even if the same id is set again.
        this.articleId = articleId;
        submitIfLoggedIn();
    }

    @Override
    public boolean isLoggedIn() {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "3")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
        }
        return LoginManagerProxy.instance.isLogin();
    }

    @Override
    public void attachView(ICreatorCommentDetailView view) {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, view});
            return;
        }
        super.attachView(view);
    }

    public void submitComment(String content) {
        if (com.alibaba.surgeon.instrument.InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, content});
            return;
        }
        // A chosen reply target takes priority. Otherwise the comment goes to the creator detail
        // itself.
        if (replyTarget != null) {
            replyToTarget(content, 0);
        } else {
            // While creatorDetail is still null, because the query has not succeeded yet, the
            // content is dropped without feedback.
            if (creatorDetail != null) {
                try {
                    // Target id "-1" marks a top-level reply. Any exception is logged under
                    // "creator_comment" and swallowed, so the caller never sees it.
                    sendReplyWithTarget((-1) + "", null, null, content, null, 0);
                } catch (Exception e) {
                    Logger4.log("creator_comment", e + "");
                }
            }
        }
    }


}
