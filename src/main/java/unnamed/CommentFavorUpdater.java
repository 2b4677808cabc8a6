/*
 * Pushes new comment and favor counts into the first adapter item whose data carries the given id,
 * then refreshes that item's display. ArticleResult data is matched by id and FeedInfoModel data
 * by innerId. A negative count means that field is left untouched. When the surgeon hook supports
 * key "1", the whole call is dispatched to it and the local body is skipped.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.common.item.theme.CommentUpdateInterface;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

public class CommentFavorUpdater {

    /**
     * The hook is checked through InstrumentAPI.support before the method body runs; a supported
     * key diverts the call to it.
     */
    private static transient ISurgeon $surgeonFlag;

    public static void updateCommentAndFavor(CustomRecyclerAdapter adapter, String id, int commentCount, int favorCount, boolean isFavor) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{adapter, id, Integer.valueOf(commentCount), Integer.valueOf(favorCount), Boolean.valueOf(isFavor)});
        } else if (!TextUtils.isEmpty(id) && ((commentCount >= 0 || favorCount >= 0) && adapter != null)) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerDataItem item = adapter.getItem(i);
                if (item.getData() instanceof ArticleResult) {
                    ArticleResult articleResult = (ArticleResult) item.getData();
                    if (TextUtils.equals(articleResult.id, id)) {
                        if (commentCount >= 0) {
                            articleResult.commentCount = commentCount;
                        }
                        // Favor state and favor count change only when favorCount >= 0. So a call
                        // with favorCount -1 updates only the comments, and isFavor is ignored.
                        if (favorCount >= 0) {
                            articleResult.updateFavorState(isFavor);
                            articleResult.favorCount = favorCount;
                        }
                        // Both paths return after the first match, so later items with the same id
                        // are not updated. The item's display is refreshed only when it implements
                        // CommentUpdateInterface.
                        if (item instanceof CommentUpdateInterface) {
                            ((CommentUpdateInterface) item).setFavorAndCommentCount(articleResult.favorCount, articleResult.getFavorState(), articleResult.commentCount);
                            return;
                        }
                        return;
                    }
                } else if (item.getData() instanceof FeedInfoModel) {
                    FeedInfoModel feedInfoModel = (FeedInfoModel) item.getData();
                    if (TextUtils.equals(feedInfoModel.innerId, id)) {
                        if (commentCount >= 0) {
                            feedInfoModel.commentCount = commentCount;
                        }
                        if (favorCount >= 0) {
                            feedInfoModel.updateFavorState(isFavor);
                            feedInfoModel.favorCount = favorCount;
                        }
                        ((CommentUpdateInterface) item).setFavorAndCommentCount(feedInfoModel.favorCount, feedInfoModel.getFavorState(), feedInfoModel.commentCount);
                        return;
                    }
                }
            }
        }
    }
}
