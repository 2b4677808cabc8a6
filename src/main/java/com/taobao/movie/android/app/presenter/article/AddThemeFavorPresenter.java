/*
 * Sends a favor change for a topic content item to one of three remote service calls, chosen by
 * the item's type, and rolls the view back if the change is refused or fails. submitFavor checks
 * the login session, snapshots the item's favor state and count, and fires an asynchronous
 * request. Each anonymous listener then reports a refusal or failure to the attached view with
 * that snapshot. The view and oscarService come from AddFavorBasePresenter, and each method first
 * offers the call to its own class's patch hook.
 */
package com.taobao.movie.android.app.presenter.article;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.net.listener.MtopResultListener;

public class AddThemeFavorPresenter<T extends IAddFavorView> extends AddFavorBasePresenter<T, TopicContentResult> {
    /**
     * Patch hook for this class. When InstrumentAPI.support reports that it handles a method's
     * index, that method passes its arguments to surgeon$dispatch and returns that result instead
     * of running its own body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Returns true once a request has been sent, not once it has succeeded; the outcome reaches
     * the view later, through the listener. Returns false without sending anything when the
     * session is invalid, after starting the login dialog. showOptionResult must be non-null,
     * because its fields are read before any branch.
     */
    public boolean submitFavor(TopicContentResult showOptionResult) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, showOptionResult}));
        }
        // second patch point, dispatched with an extra 0 argument
        ISurgeon secondSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(secondSurgeon, "2")) {
            return ((Boolean) secondSurgeon.surgeon$dispatch("2", new Object[]{this, showOptionResult, 0}));
        }
        if (!isSessionValid()) {
            loginWithDialog();
            return false;
        }
        // The snapshot is taken before the request, so the listener can give the view the state
        // and count as they were at submit time. They are final because the anonymous listeners
        // capture them.
        final boolean oldState = showOptionResult.getFavorState();
        final int oldFavorCounter = showOptionResult.favorCount;
        // The type string picks the service call: exactly "4" goes to the preview call, exactly
        // "5" to the theme topic call, and anything else, including null, to the article call.
        // TextUtils.equals does not throw on null, so a null type falls through to the last
        // branch.
        if(TextUtils.equals(showOptionResult.type,"4")){
            // The current favor state is sent as 1 for true and 0 for false, together with the
            // presenter's hash code and the item's extId.
            oscarService.changePreviewFavorStatus(hashCode(), showOptionResult.extId, showOptionResult.getFavorState() ? 1 : 0, new MtopResultListener<Boolean>() {
                // Each anonymous listener has its own patch hook, so its indices 1 to 4 are
                // separate from the outer class's.
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute(){
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                }

                @Override
                public void hitCache(boolean hit, Boolean model) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, hit, model});
                        return;
                    }
                }

                @Override
                public void onSuccess(Boolean result) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, result});
                        return;
                    }
                    // Only a result other than Boolean.TRUE, meaning false or null, triggers the
                    // rollback, and no error message is shown in that case. The view check is
                    // needed because the reply can arrive after the view has been detached.
                    if (!Boolean.TRUE.equals(result) && isViewAttached()) {
                        getView().updateFavorStatus(false, showOptionResult, oldState, oldFavorCounter);
                    }
                }

                @Override
                public void onFail(int errCode, int failResultcode, String msg) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, errCode, failResultcode, msg});
                        return;
                    }
                    // A failure rolls the view back with the snapshot and also shows an error
                    // carrying the codes and message exactly as received.
                    if (isViewAttached()) {
                        getView().updateFavorStatus(false, showOptionResult, oldState, oldFavorCounter);
                        getView().showAddFavorError(true, errCode, failResultcode, msg);
                    }
                }
            });
        }else if (TextUtils.equals(showOptionResult.type,"5")){
            oscarService.changeThemeTopicStatus(hashCode(), showOptionResult.extId, showOptionResult.getFavorState() ? 1 : 0, new MtopResultListener<Boolean>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute(){
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                }

                @Override
                public void hitCache(boolean hit, Boolean model) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, hit, model});
                        return;
                    }
                }

                @Override
                public void onSuccess(Boolean result) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, result});
                        return;
                    }
                    if (!Boolean.TRUE.equals(result) && isViewAttached()) {
                        getView().updateFavorStatus(false, showOptionResult, oldState, oldFavorCounter);
                    }
                }

                @Override
                public void onFail(int errCode, int failResultcode, String msg) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, errCode, failResultcode, msg});
                        return;
                    }
                    if (isViewAttached()) {
                        getView().updateFavorStatus(false, showOptionResult, oldState, oldFavorCounter);
                        getView().showAddFavorError(true, errCode, failResultcode, msg);
                    }
                }
            });
        }else {
            // Unlike the other two branches, extId is converted with String.valueOf before it is
            // passed.
            oscarService.changeArticleFavorStatus(hashCode(), String.valueOf(showOptionResult.extId), showOptionResult.getFavorState() ? 1 : 0, new MtopResultListener<Boolean>() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute(){
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                }

                @Override
                public void hitCache(boolean hit, Boolean model) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, hit, model});
                        return;
                    }
                }

                @Override
                public void onSuccess(Boolean result) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, result});
                        return;
                    }
                    if (!Boolean.TRUE.equals(result) && isViewAttached()) {
                        getView().updateFavorStatus(false, showOptionResult, oldState, oldFavorCounter);
                    }
                }

                @Override
                public void onFail(int errCode, int failResultcode, String msg) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, errCode, failResultcode, msg});
                        return;
                    }
                    if (isViewAttached()) {
                        getView().updateFavorStatus(false, showOptionResult, oldState, oldFavorCounter);
                        getView().showAddFavorError(true, errCode, failResultcode, msg);
                    }
                }
            });
        }

        return true;
    }
}
