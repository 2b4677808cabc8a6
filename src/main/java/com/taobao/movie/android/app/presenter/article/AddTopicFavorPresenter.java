/*
 * Toggles favor on a topic entry and picks the backend call from the entry's type field. After the
 * same dispatch and session checks as the article presenter, type "4" goes to
 * changePreviewFavorStatus and "5" to changeThemeTopicStatus. Any other type goes to
 * changeArticleFavorStatus, with extId converted to a string. Every branch gets a
 * TopicFavorCallback that carries the favor state and count from before the request.
 */
package com.taobao.movie.android.app.presenter.article;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

public class AddTopicFavorPresenter<T extends IAddFavorView> extends AddFavorBasePresenter<T, TopicContentResult> {
    private static transient ISurgeon $surgeonFlag;

    public boolean addFavor(TopicContentResult data) {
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
            // Captured before the request so the callback receives the state and count as they
            // were when the toggle started.
            boolean favorState = data.getFavorState();
            int i = data.favorCount;
            // TextUtils.equals is null-safe, so an entry with no type falls through to the article
            // branch instead of throwing.
            if (TextUtils.equals(data.type, "4")) {
                oscarService.changePreviewFavorStatus(hashCode(), data.extId, data.getFavorState() ? 1 : 0, new TopicFavorCallback(this, data, favorState, i));
            } else if (TextUtils.equals(data.type, "5")) {
                oscarService.changeThemeTopicStatus(hashCode(), data.extId, data.getFavorState() ? 1 : 0, new TopicFavorCallback(this, data, favorState, i));
            } else {
                oscarService.changeArticleFavorStatus(hashCode(), String.valueOf(data.extId), data.getFavorState() ? 1 : 0, new TopicFavorCallback(this, data, favorState, i));
            }
            return true;
        }
    }
}
