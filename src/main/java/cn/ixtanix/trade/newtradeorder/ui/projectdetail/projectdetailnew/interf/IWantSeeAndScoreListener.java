/*
 * Click callbacks for the want-see toggle with its new state, the score comment, the score tip
 * with its URL and id, a rating tag, and the rank list.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectRatingContentLabelBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IWantSeeAndScoreListener {

    void onWannaSeeActionClick(boolean wanted);

    void onScoreCommentClick(@Nullable String itemId);

    void onScoreTipClick(@NotNull String scoreUrl, @NotNull String repeatId);

    void onScoreTagClick(@NotNull ProjectRatingContentLabelBean labelBean);

    void onRankListClick(@Nullable String rankUrl);
}
