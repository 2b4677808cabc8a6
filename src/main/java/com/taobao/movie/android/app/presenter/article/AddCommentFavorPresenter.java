/*
 * Toggles whether the user has favored an article, then shows the result in the attached view and
 * broadcasts it to the rest of the app. updateFavor first checks the session. It then sends the
 * current state to oscarService.changeFavorStatus with a listener that takes a snapshot of the
 * state and count. On success the listener flips the state and adjusts the count. On failure, or
 * on a null or false result, it restores the snapshot. In every outcome it updates the view and
 * calls notifyFavorChanged, but only while a view is attached.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.appinfo.MovieAppInfo;

public class AddCommentFavorPresenter<T extends IAddFavorView> extends AddFavorBasePresenter<T, ArticleResult> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Sends the local broadcast "NATIVE_articleFavorNotification" with the article id, count and
     * favored flag as string extras. For example, count 5 and true become "5" and "true". The
     * broadcast runs unless patch id "3" is supported.
     */
    static void notifyFavorChanged(AddCommentFavorPresenter addCommentFavorPresenter, ArticleResult articleResult, boolean z, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            Intent intent = new Intent("NATIVE_articleFavorNotification");
            intent.putExtra("ArticleId", articleResult.id);
            intent.putExtra("FavorCount", i + "");
            intent.putExtra("isFavored", z + "");
            // The broadcast uses the application context from MovieAppInfo, so it does not depend
            // on any view.
            LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getContext()).sendBroadcast(intent);
            return;
        }
        surgeon.surgeon$dispatch("3", new Object[]{addCommentFavorPresenter, articleResult, z, i});
    }

    /**
     * Returns true when the request is sent, whatever the outcome. It returns false only if
     * isSessionValid() fails. Patch ids "1" and "2" replace the method when supported.
     */
    public boolean updateFavor(ArticleResult articleResult) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, articleResult})).booleanValue();
        }
        if (InstrumentAPI.support(surgeon, "2")) {
            // Patch id "2" receives an extra trailing 0 argument.
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, articleResult, 0})).booleanValue();
        } else if (!isSessionValid()) {
            loginWithDialog();
            return false;
        } else {
            // The request sends the current state (1 when favored, 0 when not), not the target
            // state.
            this.oscarService.changeFavorStatus(hashCode(), articleResult.id, articleResult.getFavorState() ? 1 : 0, new MtopResultListener<Boolean>() {
                private transient ISurgeon $surgeonFlag;
                // These values are captured when the listener is created and act as the baseline
                // for every callback.
                boolean isFavored = articleResult.getFavorState();
                int favorCount = articleResult.favorCount;

                public void onPreExecute() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                    }
                }

                // On failure the view is reset to the snapshot, listeners are sent that same
                // state, and then the error is shown.
                public void onFail(int i, int i2, String str) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, i, i2, str});
                    } else if (AddCommentFavorPresenter.this.isViewAttached()) {
                        ((IAddFavorView) AddCommentFavorPresenter.this.getView()).updateFavorStatus(false, articleResult, this.isFavored, this.favorCount);
                        AddCommentFavorPresenter.notifyFavorChanged(AddCommentFavorPresenter.this, articleResult, this.isFavored, this.favorCount);
                        ((IAddFavorView) AddCommentFavorPresenter.this.getView()).showAddFavorError(true, i, i2, str);
                    }
                }

                public void onSuccess(Boolean bool) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        surgeon.surgeon$dispatch("3", new Object[]{this, bool});
                    } else if (AddCommentFavorPresenter.this.isViewAttached()) {
                        // A null or false result is rolled back like a failure, but no error is
                        // shown.
                        if (bool == null || !bool.booleanValue()) {
                            ((IAddFavorView) AddCommentFavorPresenter.this.getView()).updateFavorStatus(false, articleResult, this.isFavored, this.favorCount);
                            AddCommentFavorPresenter.notifyFavorChanged(AddCommentFavorPresenter.this, articleResult, this.isFavored, this.favorCount);
                            return;
                        }
                        // Unfavoring lowers the count and clamps it at 0, so 0 stays 0. Favoring
                        // raises it, so 4 becomes 5.
                        if (this.isFavored) {
                            this.favorCount--;
                            if (this.favorCount < 0) {
                                this.favorCount = 0;
                            }
                        } else {
                            this.favorCount++;
                        }
                        ((IAddFavorView) AddCommentFavorPresenter.this.getView()).updateFavorStatus(true, articleResult, !this.isFavored, this.favorCount);
                        AddCommentFavorPresenter.notifyFavorChanged(AddCommentFavorPresenter.this, articleResult, !this.isFavored, this.favorCount);
                    }
                }

                @Override
                public void hitCache(boolean z, Boolean bool) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, z, bool});
                    }
                }
            });
            return true;
        }
    }
}
