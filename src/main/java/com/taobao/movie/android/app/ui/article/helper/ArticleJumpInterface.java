/*
 * Declares the callbacks a host supplies for article and topic content. They cover navigation to
 * detail, comment, share, image, video, topic, poster and URL targets, plus favor and click
 * handling and tracking. Most methods take the model being acted on plus an untyped Object for a
 * source view or extras. Only getArticleType and getUTPageName return values.
 */
package com.taobao.movie.android.app.ui.article.helper;

import com.taobao.movie.android.integration.model.ArticleEntranceMo;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;

public interface ArticleJumpInterface {

    void navigateToDetail(ArticleResult articleResult, Object sourceView);

    void navigateToAddComment(ArticleResult articleResult, Object v);

    void navigateToCommentDetail(ArticleResult articleResult);

    void navigateToReferDetail(ArticleResult articleResult, Object sourceView);

    void navigateToShare(ArticleResult articleResult, Object sourceView);

    void navigateToMagicCommentList(ArticleResult articleResult);

    void navigateToMoreMagicCommentPage();

    void navigateToMoreDialogueposterPage();
    void navigateToAllTopics();
    void navigateToFilmExpressDetail(ArticleResult articleResult, Object sourceView);

    void navigateToFilmExpressMore(String filmExpressUrl);

    /**
     * Has the same parameter list as navigateToImage below, so the two differ only by name and
     * callers choose the target by which one they call.
     */
    void navigateToImageUrl(ArticleResult articleResult, Object sourceView, String imageUrl);

    void navigateToImage(ArticleResult articleResult, Object sourceView, String imageUrl);

    void navigateToContentDetail(TopicContentResult topicContentResult, Object object);

    void navigateToMediaDetail(TopicContentResult topicContentResult, Object object);

    void navigateToMediaPage(ArticleResult articleResult, Object sourceView);

    /**
     * Takes an ArticleResult even though the parameter is named topicResult. The same holds for
     * navigateToVerticalVideoList.
     */
    void navigateToImmerseVideoList(ArticleResult topicResult, Object sourceView);

    void navigateToPoster(ArticleEntranceMo.EntranceMo entrance, Object extras);

    void navigateToJumpUrl(ArticleEntranceMo.EntranceMo entrance, Object object);

    /**
     * Overloaded with the TopicResult version below, which takes a page name string instead of an
     * Object. The static type of the first argument picks the overload.
     */
    void navigateToTopic(ArticleEntranceMo.EntranceMo entrance, Object object);

    void navigateToTopic(TopicResult topicResult, String fromPageName);

    void navigateToBannerUrl(String url, String activityType, Object object);

    void navigateToVerticalVideoList(ArticleResult topicResult, Object sourceView);

    void onClickArticleFavor(ArticleResult articleResult, String pageName);

    void onArticleClick(ArticleResult articleResult);

    String getArticleType(ArticleResult articleResult);

    void onUTMagicCommentShow(ArticleResult articleResult);

    void onClickArticleMagicFavor(ArticleResult articleResult, String pageName);

    void onUTButtonClick(String controlId, String... keyAndValues);

    String getUTPageName();
}
