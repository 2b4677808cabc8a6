/*
 * Favor presenter for articles: changeFavorStatus sends a change request for the item's current
 * favor state once a session is valid, and sendFavorBroadcast announces a favor change to local
 * receivers. Each method can be routed to the $surgeonFlag dispatcher instead of its body.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.integration.oscar.model.FavorAndCommentMo;
import com.taobao.movie.appinfo.MovieAppInfo;

public class ArticleFavorPresenter<T extends IAddFavorView, D extends FavorAndCommentMo> extends AddFavorBasePresenter<T, D> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Static so that code holding only the presenter reference can call it; the presenter argument
     * is used only when the call is dispatched.
     */
    static void sendFavorBroadcast(ArticleFavorPresenter presenter, FavorAndCommentMo mo, boolean favored, int favorCount) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{presenter, mo, favored, favorCount});
        } else {
            Intent intent = new Intent("NATIVE_articleFavorNotification");
            intent.putExtra("ArticleId", mo.getAddFavorId());
            // Count and flag go into the intent as strings; for example 12 and true become "12"
            // and "true".
            intent.putExtra("FavorCount", "" + favorCount);
            intent.putExtra("isFavored", "" + favored);
            LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getContext()).sendBroadcast(intent);
        }
    }

    /**
     * Returns true only when a change request was sent. If the session is invalid, it opens the
     * login dialog and returns false.
     */
    public boolean changeFavorStatus(D mo) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, mo});
        }
        boolean changed = false;
        // A second dispatch id can replace the whole session check and request step and supply the
        // result.
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            changed = (Boolean) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, mo, 0});
        } else if (!this.isSessionValid()) {
            this.loginWithDialog();
        } else {
            // The current state is mapped to 1 when favored and to 0 otherwise. The result goes to
            // an ArticleFavorChangeListener that holds this presenter and the item.
            this.oscarService.changeArticleFavorStatus(this.hashCode(), mo.getAddFavorId(), mo.getFavorState() ? 1 : 0, new ArticleFavorChangeListener(this, mo));
            changed = true;
        }
        return changed;
    }
}
