/*
 * Toggles an article's favor status for a logged-in user and broadcasts favor changes to listeners
 * inside the app. addFavor checks the session and shows a login dialog when it is invalid.
 * Otherwise it hands the article id and current favor state to the inherited oscarService, with an
 * ArticleFavorCallback bound to this presenter and article. sendFavorNotification is a static
 * helper that packs the id, count and flag into a local broadcast. Each entry first asks
 * InstrumentAPI whether a handler is registered under its key and, if so, returns that handler's
 * result instead of running its own body.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.appinfo.MovieAppInfo;

public class AddArticleFavorPresenter<T extends IAddFavorView> extends AddFavorBasePresenter<T, ArticleResult> {
    private static transient ISurgeon $surgeonFlag;

    public boolean addFavor(ArticleResult data) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            return ((Boolean) incrementalChange.surgeon$dispatch("1", new Object[]{this, data})).booleanValue();
        }
        // second patch point, dispatched with an extra 0 argument
        ISurgeon incrementalChange2 = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange2, "2")) {
            return ((Boolean) incrementalChange2.surgeon$dispatch("2", new Object[]{this, data, 0})).booleanValue();
        } else if (!isSessionValid()) {
            loginWithDialog();
            return false;
        } else {
            // The current state goes out as 1 when favored and 0 otherwise, and hashCode() tags
            // the request with this presenter; returning true means only that the request was
            // sent, not that it succeeded.
            oscarService.changeFavorStatus(hashCode(), data.id, data.getFavorState() ? 1 : 0, new ArticleFavorCallback(this, data));
            return true;
        }
    }

    static void sendFavorNotification(AddArticleFavorPresenter addArticleFavorPresenter, ArticleResult articleResult, boolean z, int i) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            incrementalChange.surgeon$dispatch("3", new Object[]{addArticleFavorPresenter, articleResult, Boolean.valueOf(z), Integer.valueOf(i)});
            return;
        }
        Intent intent = new Intent("NATIVE_articleFavorNotification");
        intent.putExtra("ArticleId", articleResult.id);
        // Count and flag travel as strings (a count of 12 becomes "12", true becomes "true"), so
        // receivers must parse them rather than read int or boolean extras.
        intent.putExtra("FavorCount", i + "");
        intent.putExtra("isFavored", z + "");
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getApplication()).sendBroadcast(intent);
    }
}
