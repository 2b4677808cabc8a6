/*
 * Pushes a new comment count and like count and state into the first list row whose data is the
 * article or feed with the given id, so an open list shows changes made elsewhere. It scans the
 * adapter from the top and updates the model fields in place. It then hands the merged values to
 * the row through CommentUpdateInterface so the row can redraw its counts, and stops at the first
 * match.
 */
package com.taobao.movie.android.app.ui.article.helper;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.common.item.theme.CommentUpdateInterface;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

public class UpdateArticleCommentHelper {
    private static transient ISurgeon $surgeonFlag;

    /**
     * A negative count means leave that value unchanged: commentCount -1 with likeCount 5 updates
     * only the favor state and favorCount. If both counts are negative, the id is empty or the
     * adapter is null, nothing happens. likeState is applied only together with a non-negative
     * likeCount.
     */
    public static void updateCommentAndFavorCount(CustomRecyclerAdapter adapter, String showInnerId, int commentCount, int likeCount ,boolean likeState) {
        // When InstrumentAPI reports support for key "1", the whole call goes to $surgeonFlag and
        // the body below is skipped.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{adapter, showInnerId, Integer.valueOf(commentCount), Integer.valueOf(likeCount),Boolean.valueOf(likeState)});
        } else if (!TextUtils.isEmpty(showInnerId) && (commentCount >= 0 || likeCount >= 0) && adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerDataItem item = adapter.getItem(i);
                if (item.getData() instanceof ArticleResult) {
                    ArticleResult result = (ArticleResult)item.getData();
                    if (TextUtils.equals(result.id, showInnerId)) {
                        if (commentCount >= 0) {
                            result.commentCount = commentCount;
                        }
                        if (likeCount >= 0) {
                            result.updateFavorState(likeState);
                            result.favorCount = likeCount;
                        }
                        // Article rows get the redraw call only if they implement
                        // CommentUpdateInterface; either way the scan ends here because the id has
                        // been found.
                        if (item instanceof CommentUpdateInterface) {
                            ((CommentUpdateInterface)item).setFavorAndCommentCount(result.favorCount, result.getFavorState(), result.commentCount);
                            return;
                        }
                        return;
                    }
                } else if (item.getData() instanceof FeedInfoModel) {
                    FeedInfoModel feedInfo = (FeedInfoModel)item.getData();
                    if (TextUtils.equals(feedInfo.innerId, showInnerId)) {
                        if (commentCount >= 0) {
                            feedInfo.commentCount = commentCount;
                        }
                        if (likeCount >= 0) {
                            feedInfo.updateFavorState(likeState);
                            feedInfo.favorCount = likeCount;
                        }
                        ((CommentUpdateInterface)item).setFavorAndCommentCount(feedInfo.favorCount, feedInfo.getFavorState(), feedInfo.commentCount);
                        return;
                    }
                }
            }
        }
    }
}
