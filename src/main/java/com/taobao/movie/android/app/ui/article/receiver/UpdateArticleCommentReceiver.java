/*
 * Handles article favor and comment broadcasts that arrive under either a NEBULANOTIFY_ or a
 * NATIVE_ action prefix. Each one becomes a call to the subclass's updateArticleCounts, followed
 * by a rebroadcast under the unprefixed action through the application's LocalBroadcastManager.
 * Any other action is ignored.
 */
package com.taobao.movie.android.app.ui.article.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.MovieAppInfo;

public abstract class UpdateArticleCommentReceiver extends BroadcastReceiver {

    private static transient ISurgeon $surgeonFlag;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, context, intent});
            return;
        }
        String action = intent.getAction();
        if ("NEBULANOTIFY_articleFavorNotification".equals(action) || "NATIVE_articleFavorNotification".equals(action)) {
            // Stays -1 when FavorCount is missing or not a number, since parseInt then throws
            // NumberFormatException. A missing isFavored parses to false.
            int favorCount = -1;
            String articleId = intent.getStringExtra("ArticleId");
            String favorCountText = intent.getStringExtra("FavorCount");
            String favoredText = intent.getStringExtra("isFavored");
            boolean favored = Boolean.parseBoolean(favoredText);
            try {
                favorCount = Integer.parseInt(favorCountText);
            } catch (NumberFormatException e) {
            }
            // -1 fills the comment count slot, because this action does not carry a comment count.
            updateArticleCounts(articleId, -1, favorCount, favored);
            Intent favorIntent = new Intent("articleFavorNotification");
            favorIntent.putExtra("ArticleId", articleId);
            // The raw strings are forwarded rather than the parsed values, so an unparsable count
            // reaches listeners unchanged.
            favorIntent.putExtra("FavorCount", favorCountText);
            favorIntent.putExtra("isFavored", favoredText);
            LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getApplication()).sendBroadcast(favorIntent);
            return;
        }
        if ("NEBULANOTIFY_articleCommentNotification".equals(action) || "NATIVE_articleCommentNotification".equals(action)) {
            String commentCountText = intent.getStringExtra("ArticleCommentCount");
            String articleId = intent.getStringExtra("ArticleId");
            int commentCount = -1;
            try {
                commentCount = Integer.parseInt(commentCountText);
            } catch (NumberFormatException e) {
            }
            // Mirrors the favor branch: -1 for the favor count and false for favored. commentCount
            // is -1 when ArticleCommentCount is absent or not numeric.
            updateArticleCounts(articleId, commentCount, -1, false);
            Intent commentIntent = new Intent("articleCommentNotification");
            commentIntent.putExtra("ArticleId", articleId);
            commentIntent.putExtra("ArticleCommentCount", commentCountText);
            LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getApplication()).sendBroadcast(commentIntent);
        }
    }

    /**
     * Implemented by subclasses. Either count may be -1, meaning it was not supplied or could not
     * be parsed.
     */
    public abstract void updateArticleCounts(String articleId, int commentCount, int favorCount, boolean favored);
}
