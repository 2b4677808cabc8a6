/*
 * Turns taps on article feed items into page navigation plus click tracking for a hosting
 * fragment. The taps cover details, comments, shares, videos, images, entrances and topics. Each
 * handler builds a Bundle or URL, hands it to the navigator or starts an activity, and logs one or
 * more tracking events, usually after navigating but in some handlers before. Every tracking call
 * goes through onUTButtonClick, which forwards to the fragment, and the adapter is read only to
 * compute the "index" value attached to events. Ad feed items, flagged by feedInfo.Local_Is_Ad,
 * take a separate path that opens the feed's own jump URL and tags events with an "AD"-prefixed
 * id.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.protocol.INavigator;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.share.ShareKind;
import com.taobao.movie.android.app.share.ShareUtils;
import com.taobao.movie.android.app.ui.article.ArticleFurtherActivity;
import com.taobao.movie.android.app.ui.article.ArticleImageActivity;
import com.taobao.movie.android.app.ui.article.ArticleMagicCommentShareActivity;
import com.taobao.movie.android.app.ui.article.FilmExpressActivity;
import com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface;
import com.taobao.movie.android.common.item.article.ArticleBaseItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.integration.model.ArticleEntranceMo;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;

/**
 * Holds the fragment and adapter given at construction, and no method in this class reassigns
 * them. The fragment must be non-null, since every handler calls into it without a check.
 */
public class ArticleJumpHandler implements ArticleJumpInterface {
    /**
     * Passed only to ResultTextBuilder, to derive the "index" field of tracking events.
     */
    CustomRecyclerAdapter adapter;
    /**
     * Supplies the activity, context, page name and tracking sink used across all handlers.
     */
    BaseFragment fragment;

    public ArticleJumpHandler(BaseFragment fragment, CustomRecyclerAdapter adapter) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    /**
     * Logs detail click stats. The inner type comes from feedInfo when present and falls back to
     * -1 when feedInfo is null, and a null result logs nothing. The trailing argument is always 1
     * here.
     */
    public void reportArticleStats(ArticleResult resultSpmTracker) {
        if (resultSpmTracker != null && resultSpmTracker.feedInfo != null) {
            TrackLogger.trackArticleItemClickDetail(resultSpmTracker.id, resultSpmTracker.media, resultSpmTracker.favorCount, resultSpmTracker.commentCount, resultSpmTracker.type, resultSpmTracker.feedInfo.innerType, 1);
        } else if (resultSpmTracker != null) {
            TrackLogger.trackArticleItemClickDetail(resultSpmTracker.id, resultSpmTracker.media, resultSpmTracker.favorCount, resultSpmTracker.commentCount, resultSpmTracker.type, -1, 1);
        }
    }

    @Override
    public String getArticleType(ArticleResult result) {
        return ArticleBaseItem.getArticleTypeCode(result);
    }

    @Override
    public String getUTPageName() {
        return fragment.getUTPageName();
    }

    /**
     * Opens the comment composer with the whole result serialized under "ArticleResult" and its
     * type under "article_type". It then logs the comment click twice: once with the article id as
     * the only extra value and once with type, index and articleId. The result must be non-null,
     * since its fields are read without a check.
     */
    @Override
    public void navigateToAddComment(ArticleResult resultSpmTracker, Object data) {
        Bundle arg = new Bundle();
        arg.putSerializable("ArticleResult", resultSpmTracker);
        arg.putString("article_type", resultSpmTracker.type);
        MovieNavigator.gotoActionAuto(fragment.getActivity(), "articlecomment", arg);

        onUTButtonClick(
                "Page_Article_Button-comment_click", resultSpmTracker.id
        );

        // articleId is the id appended to an empty builder, so the event value is a string.
        onUTButtonClick("ArticleContentCommentClick",
                "type", getArticleType(resultSpmTracker),
                "index", ResultTextBuilder.buildResultText(adapter, resultSpmTracker, 1, StringBuilderUtil.createBuilder("")),
                "articleId", StringBuilderUtil.createBuilder("").append(resultSpmTracker.id).toString());
    }

    @Override
    public void navigateToAllTopics() {
        // The topic list page takes no arguments, so an empty Bundle is passed.
        Bundle arg = new Bundle();
        MovieNavigator.gotoActionAuto(fragment.getActivity(), "allsuggesttopics", arg);
    }

    @Override
    public void navigateToBannerUrl(String url, String title, Object data) {
        // The title and URL go straight to canOpenAny with the base activity, and the data
        // argument is ignored.
        MovieNavigator.canOpenAny(fragment.getBaseActivity(), url, title);
    }

    @Override
    public void navigateToCommentDetail(ArticleResult resultSpmTracker) {
        // Logs before navigating: first the comment id, then a general content click. Navigation
        // uses the same bundle as navigateToMagicCommentList (commentid, showid from referId, and
        // the KEY_FROM marker). The two differ only in the second event name: ArticleContentClick
        // here versus ArticleContentCommentClick there.
        onUTButtonClick("WonderfulCommentClick",
                "commentId", resultSpmTracker.id);


        onUTButtonClick("ArticleContentClick", "type", getArticleType(resultSpmTracker),
                "index", ResultTextBuilder.buildResultText(adapter, resultSpmTracker, 1, StringBuilderUtil.createBuilder("")),
                "articleId", StringBuilderUtil.createBuilder("").append(resultSpmTracker.id).toString()
        );

        Bundle arg = new Bundle();
        arg.putString("commentid", resultSpmTracker.id);
        arg.putString("showid", resultSpmTracker.referId);
        arg.putString("KEY_FROM", "ArticleMagicCommentDetail");
        MovieNavigator.gotoActionAuto(fragment.getActivity(), "showcommentdetail", arg);
    }

    @Override
    public void navigateToContentDetail(TopicContentResult contentIndex, Object index) {
        // Type "4" is routed to navigateToMediaDetail with index as its data. Because type is
        // already "4" there, the choice of video opener depends only on whether index equals
        // Integer 9. Other types open jumpUrl, and a null or empty jumpUrl does nothing.
        if (TextUtils.equals(contentIndex.type, "4")) {
            navigateToMediaDetail(contentIndex, index);
        } else {
            if (!TextUtils.isEmpty(contentIndex.jumpUrl)) {
                MovieNavigator.canOpenUrl(fragment.getActivity(), contentIndex.jumpUrl);
            }
        }
    }

    @Override
    public void navigateToDetail(ArticleResult resultSpmTracker, Object data) {
        // Ad items open feedInfo.getJumpUrl(), while the article_click event still records the
        // item's own title and jumpUrl.
        if (resultSpmTracker.feedInfo != null && resultSpmTracker.feedInfo.Local_Is_Ad) {
            MovieNavigator.canOpenUrl(fragment.getActivity(), resultSpmTracker.feedInfo.getJumpUrl());
            onUTButtonClick(
                    "article_click", resultSpmTracker.title, resultSpmTracker.jumpUrl);

            onUTButtonClick("ArticleContentClick",
                    "index", ResultTextBuilder.buildResultText(adapter, resultSpmTracker, 1, StringBuilderUtil.createBuilder("")),
                    "media_type", resultSpmTracker.feedInfo.layout == 4 ? "2" : "1",
                    "use_on_page_name", "1",
                    "layout", String.valueOf(resultSpmTracker.feedInfo.layout),
                    "id", StringBuilderUtil.createBuilder("AD").append(resultSpmTracker.feedInfo.extId).toString()
            );

            // Unlike non-ad items, the ad click is also sent directly as a custom ArticleItemClick
            // event with the same fields, bypassing the fragment.
            UtTracker.trackCustomEvent("ArticleItemClick",
                    "index", ResultTextBuilder.buildResultText(adapter, resultSpmTracker, 1, StringBuilderUtil.createBuilder("")),
                    "media_type", resultSpmTracker.feedInfo.layout == 4 ? "2" : "1",
                    "use_on_page_name", "1",
                    "layout", String.valueOf(resultSpmTracker.feedInfo.layout),
                    "id", StringBuilderUtil.createBuilder("AD").append(resultSpmTracker.feedInfo.extId).toString()
            );
        } else {
            // Stats are reported before navigation, and only on the non-ad path.
            reportArticleStats(resultSpmTracker);

            MovieNavigator.canOpenUrl(fragment.getActivity(), resultSpmTracker.jumpUrl);

            onUTButtonClick(
                    "article_click", resultSpmTracker.title, resultSpmTracker.jumpUrl);

            onUTButtonClick("ArticleContentClick",
                    "type", getArticleType(resultSpmTracker),
                    "index", ResultTextBuilder.buildResultText(adapter, resultSpmTracker, 1, StringBuilderUtil.createBuilder("")),
                    "articleId", StringBuilderUtil.createBuilder("").append(resultSpmTracker.id).toString()
            );
        }
    }

    @Override
    public void navigateToFilmExpressDetail(ArticleResult tracker, Object data) {
        reportArticleStats(tracker);

        // Flash items open tracker.url rather than jumpUrl, and the event records that same url.
        MovieNavigator.canOpenUrl(fragment.getActivity(), tracker.url);

        onUTButtonClick("NewsFlash_Detail_Click", tracker.title, tracker.url);
    }

    @Override
    public void navigateToFilmExpressMore(String url) {
        // With no url, the local FilmExpressActivity is started by an explicit Intent; otherwise
        // the navigator resolves the url. The click is logged on both paths.
        if (TextUtils.isEmpty(url)) {
            Intent i = new Intent(fragment.getActivity(), FilmExpressActivity.class);
            fragment.getActivity().startActivity(i);
        } else {
            MovieNavigator.canOpenUrl(fragment.getContext(), url);
        }

        onUTButtonClick("NewsFlash_MoreNews_Click");
    }

    @Override
    public void navigateToImage(ArticleResult tracker, Object data, String type) {


        // "linesposter" is passed as a fixed source tag alongside the caller's type.
        ArticleImageActivity.startActivity(fragment.getContext(), tracker, "linesposter", type);
        onUTButtonClick("ArticleContentClick", "type", getArticleType(tracker),
                "index", ResultTextBuilder.buildResultText(adapter, tracker, 1, StringBuilderUtil.createBuilder("")),
                "articleId", StringBuilderUtil.createBuilder("").append(tracker.id).toString()
        );
    }

    @Override
    public void navigateToImageUrl(ArticleResult tracker, Object data, String type) {
        // Only gray users with a non-empty jumpUrl open the URL. Everyone else falls back to
        // navigateToImage, which logs the same ArticleContentClick, so exactly one such event is
        // logged on either path.
        if(!TextUtils.isEmpty(tracker.jumpUrl) && UserProfileWrapper.getInstance().isGrayUser()){
            MovieNavigator.canOpenUrl(fragment.getActivity(), tracker.jumpUrl);
            onUTButtonClick("ArticleContentClick", "type", getArticleType(tracker),
                    "index", ResultTextBuilder.buildResultText(adapter, tracker, 1, StringBuilderUtil.createBuilder("")),
                    "articleId", StringBuilderUtil.createBuilder("").append(tracker.id).toString()
            );
        }else{
            navigateToImage(tracker, data, type);
        }

    }

    @Override
    public void navigateToImmerseVideoList(ArticleResult tracker, Object data) {
        // Does nothing when the item or its video is null.
        if (tracker != null && tracker.video != null) {
            // 广告模块计算
            if (tracker.feedInfo != null && tracker.feedInfo.Local_Is_Ad) {
                // Ad videos open the feed's jump URL instead of the related-video page. Their
                // video click targets feedInfo.videoId rather than video.id.
                MovieNavigator.canOpenUrl(fragment.getActivity(), tracker.feedInfo.getJumpUrl());
                onUTButtonClick("ArticleContentClick",
                        "index", ResultTextBuilder.buildResultText(adapter, tracker, 1, StringBuilderUtil.createBuilder("")),
                        "media_type", tracker.feedInfo.layout == 4 ? "2" : "1",
                        "use_on_page_name", "1",
                        "layout", String.valueOf(tracker.feedInfo.layout),
                        "id", StringBuilderUtil.createBuilder("AD").append(tracker.feedInfo.extId).toString()
                );
                onUTButtonClick("TinyVideoContentClick",
                        "targetId", tracker.feedInfo.videoId);
            } else {

                onUTButtonClick("ArticleContentClick",
                        "type", getArticleType(tracker),
                        "index", ResultTextBuilder.buildResultText(adapter, tracker, 1, StringBuilderUtil.createBuilder("")),
                        "articleId", StringBuilderUtil.createBuilder("").append(tracker.id).toString()
                );

                onUTButtonClick("TinyVideoContentClick",
                        "targetId", tracker.video.id);


                Bundle args = new Bundle();
                args.putSerializable("videomodel", tracker.video);
                // The 4G autoplay flag is set only when data is the String "1"; an Integer 1 or
                // any other value leaves it unset.
                if (data instanceof String && "1".equals(data)) {
                    args.putString("key_auto_play_4g_first", "1");
                }
                // Navigation happens only after both events have been logged.
                MovieNavigator.gotoActionAuto(fragment.getActivity(), "smartrelatedvideo", args);
            }
        }

    }

    @Override
    public void navigateToJumpUrl(ArticleEntranceMo.EntranceMo entrance, Object data) {
        MovieNavigator.canOpenUrl(fragment.getActivity(), entrance.url);

        // The entrance name is appended to the control name, so name "Hot" gives
        // "Page_Article_Button_Url_ClickHot". A null name is appended as "null" by string
        // concatenation.
        onUTButtonClick(
                "Page_Article_Button_Url_Click" + entrance.name, entrance.url
        );
        onUTButtonClick(
                "articleEntrance", "entranceName", entrance.name, "url", entrance.url
        );
    }

    @Override
    public void navigateToMagicCommentList(ArticleResult resultSpmTracker) {
        // Performs the same navigation as navigateToCommentDetail, preceded by the comment-list
        // click events.
        onUTButtonClick("WonderfulCommentClickComment",
                "commentId", resultSpmTracker.id);

        onUTButtonClick("ArticleContentCommentClick",
                "type", getArticleType(resultSpmTracker),
                "index", ResultTextBuilder.buildResultText(adapter, resultSpmTracker, 1, StringBuilderUtil.createBuilder("")),
                "articleId", StringBuilderUtil.createBuilder("").append(resultSpmTracker.id).toString()
        );

        Bundle arg = new Bundle();
        arg.putString("commentid", resultSpmTracker.id);
        arg.putString("showid", resultSpmTracker.referId);
        arg.putString("KEY_FROM", "ArticleMagicCommentDetail");
        MovieNavigator.gotoActionAuto(fragment.getActivity(), "showcommentdetail", arg);
    }

    @Override
    public void navigateToMediaDetail(TopicContentResult topicContentResult, Object data) {
        // Integer.valueOf(9).equals matches only an Integer 9, not a Long 9 or the String "9".
        // Type "4" with any other data opens the video through VideoNavigator with source 7. Data
        // 9, or any type other than "4", goes to the videoPlay action with selectVideo serialized
        // under "video".
        if(!Integer.valueOf(9).equals(data) && "4".equals(topicContentResult.type)){
            VideoNavigator.openVideoMo(fragment.getActivity(),topicContentResult.selectVideo, 7);
        }else{
            Bundle arg = new Bundle();
            arg.putSerializable("video", topicContentResult.selectVideo);
            MovieNavigator.gotoActionAuto(fragment.getActivity(), "videoPlay", arg);
        }
    }

    @Override
    public void navigateToMoreDialogueposterPage() {
        // Opens the further-content page in its PICTURE mode.
        ArticleFurtherActivity.start(fragment.getContext(), "PICTURE");
        onUTButtonClick("DialoguePosterClickMore");
    }

    @Override
    public void navigateToMoreMagicCommentPage() {
        // Opens the same further-content page in COMMENT mode.
        ArticleFurtherActivity.start(fragment.getContext(), "COMMENT");
        onUTButtonClick(
                "WonderfulCommentClickMore"
        );
    }

    @Override
    public void navigateToPoster(ArticleEntranceMo.EntranceMo entrance, Object data) {
        // The entrance url and name are only logged; the PICTURE page opens without them.
        ArticleFurtherActivity.start(fragment.getContext(), "PICTURE");
        onUTButtonClick(
                "Page_Article_Button_Poster_Click", entrance.url
        );
        onUTButtonClick(
                "articleEntrance", "entranceName", entrance.name
        );
    }

    @Override
    public void navigateToReferDetail(ArticleResult resultSpmTracker, Object data) {
        // Only the SHOW and ARTISTE refer types are handled; any other referType does nothing and
        // logs nothing.
        if (TextUtils.equals(resultSpmTracker.referType, "SHOW")) {
            // The event's referType is "3" for COMMENT items and "1" for other items linked to a
            // show.
            if (TextUtils.equals(resultSpmTracker.type, "COMMENT")) {
                onUTButtonClick("ArticleContentLinkClick",
                        "type", getArticleType(resultSpmTracker),
                        "index", ResultTextBuilder.buildResultText(adapter, resultSpmTracker, 1, StringBuilderUtil.createBuilder("")),
                        "articleId", StringBuilderUtil.createBuilder("").append(resultSpmTracker.id).toString(),
                        "referType", "3"
                );
            } else {
                onUTButtonClick("ArticleContentLinkClick",
                        "type", getArticleType(resultSpmTracker),
                        "index", ResultTextBuilder.buildResultText(adapter, resultSpmTracker, 1, StringBuilderUtil.createBuilder("")),
                        "articleId", StringBuilderUtil.createBuilder("").append(resultSpmTracker.id).toString(),
                        "referType", "1"
                );
            }
            // The sqm trace is written onto the current activity's intent before leaving it; id 42
            // and referId 7 give "article.42.show.7".
            fragment.getBaseActivity().getIntent().putExtra("sqm", StringBuilderUtil.createBuilder("article.").append(resultSpmTracker.id).append(".show.").append(resultSpmTracker.referId).toString());
            Bundle b = new Bundle();
            b.putString("showid", resultSpmTracker.referId);
            MovieNavigator.gotoActionAuto(fragment.getActivity(), "showdetail", b);
            onUTButtonClick(
                    "Page_Article_Button-filmrelated_click", "SHOW"
            );
        } else if (TextUtils.equals(resultSpmTracker.referType, "ARTISTE")) {
            Bundle b = new Bundle();
            b.putString("filmArtisteId", resultSpmTracker.referId);
            // The artiste page opens through the session navigator with the TPP biz type and the
            // referId under filmArtisteId.
            AppEntry.getSession().from(fragment.getContext())
                    .withAction("cineastedetail", INavigator.ActionBizType.TPP)
                    .withParams(b)
                    .toPage(0);
            onUTButtonClick(
                    "Page_Article_Button-filmrelated_click", "ARTISTE"
            );

            // Artiste links log referType "2", after both the navigation and the filmrelated
            // click.
            onUTButtonClick("ArticleContentLinkClick",
                    "type", getArticleType(resultSpmTracker),
                    "index", ResultTextBuilder.buildResultText(adapter, resultSpmTracker, 1, StringBuilderUtil.createBuilder("")),
                    "articleId", StringBuilderUtil.createBuilder("").append(resultSpmTracker.id).toString(),
                    "referType", "2"
            );

        }
    }

    @Override
    public void navigateToShare(ArticleResult resultSpmTracker, Object data) {
        // A null item logs a dedicated event and returns before the share monitor is recorded.
        if (resultSpmTracker == null) {
            onUTButtonClick(
                    "Page_Article_Button-share_data_null"
            );
            return;
        }
        // The share click monitor is recorded for every non-null item, before branching on type.
        ShareUtils.recordClickMonitor(ShareKind.ARTICLE_ITEM.getKindName());

        onUTButtonClick(
                "ArticleContentShareClick", "type", getArticleType(resultSpmTracker),
                "index", ResultTextBuilder.buildResultText(adapter, resultSpmTracker, 1, StringBuilderUtil.createBuilder("")),
                "articleId", StringBuilderUtil.createBuilder("").append(resultSpmTracker.id).toString()
        );

        // COMMENT items use the magic-comment share activity; all other types use the generic
        // article share.
        if (TextUtils.equals("COMMENT", resultSpmTracker.type)) {
            onUTButtonClick(
                    "WonderfulCommentClickShare",
                    "commentId", resultSpmTracker.id
            );
            ArticleMagicCommentShareActivity.start(fragment.getActivity(), resultSpmTracker);
        } else {
            onUTButtonClick(
                    "Page_Article_Button-share_click",
                    resultSpmTracker.id, resultSpmTracker.jumpUrl
            );

            // The generic share is skipped when the fragment has no activity, by which point the
            // click has already been logged.
            if(fragment.getActivity() == null)
                return;
            ShareUtils.showArticleShare(fragment.getActivity(), resultSpmTracker);
        }
    }

    @Override
    public void navigateToTopic(ArticleEntranceMo.EntranceMo entrance, Object data) {
        // Works like navigateToPoster but opens the TOPIC mode.
        ArticleFurtherActivity.start(fragment.getContext(), "TOPIC");
        onUTButtonClick(
                "Page_Article_Button_Topic_Click", entrance.url
        );
        onUTButtonClick(
                "articleEntrance", "entranceName", entrance.name
        );
    }

    @Override
    public void onArticleClick(ArticleResult tracker) {
        // A null recommend is logged as the empty string.
        onUTButtonClick("ContentClick", "contentId", tracker.id, "contentTitle", tracker.title, "contentType", getArticleType(tracker), "recommend", tracker.recommend != null ? tracker.recommend.toString() : "");
    }

    @Override
    public void onClickArticleFavor(ArticleResult result, String favorCount) {
        // favorCount is passed as the only extra value of the like event.
        onUTButtonClick(
                "Page_Article_Button-like_click", favorCount
        );

        onUTButtonClick("ArticleContentFavorClick",
                "type", getArticleType(result),
                "index", ResultTextBuilder.buildResultText(adapter, result, 1, StringBuilderUtil.createBuilder("")),
                "articleId", StringBuilderUtil.createBuilder("").append(result.id).toString()
        );
    }

    @Override
    public void onClickArticleMagicFavor(ArticleResult result, String articleId) {
        // The commentId comes from the articleId parameter, while the second event's articleId
        // comes from result.id.
        onUTButtonClick("WonderfulCommentClickFav",
                "commentId", articleId);

        onUTButtonClick("ArticleContentFavorClick",
                "type", getArticleType(result),
                "index", ResultTextBuilder.buildResultText(adapter, result, 1, StringBuilderUtil.createBuilder("")),
                "articleId", StringBuilderUtil.createBuilder("").append(result.id).toString()
        );
    }

    @Override
    public void onUTButtonClick(String controlName, String... kvs) {
        // Acts as the single sink for all tracking in this class, so events are attributed to
        // whatever page the fragment reports.
        fragment.onUTButtonClick(controlName, kvs);
    }

    @Override
    public void onUTMagicCommentShow(ArticleResult result) {
        onUTButtonClick("WonderfulCommentShow", "commentId", result.id);
    }

    @Override
    public void navigateToTopic(TopicResult topicResult, String spm) {
        String url = topicResult.jumpUrl;
        // spm is appended as a query parameter only when it is non-empty. "&" is used when the URL
        // already has a query, so "a?x=1" with spm "s" becomes "a?x=1&spm=s", while "a" becomes
        // "a?spm=s". The result opens with the fragment's context.
        if (!TextUtils.isEmpty(spm)) {
            if (url.contains("?")) {
                url = StringJoiner.join(url, "&spm=", spm);
            } else {
                url = StringJoiner.join(url, "?spm=", spm);
            }

        }
        MovieNavigator.canOpenUrl(fragment.getContext(), url);
    }

    @Override
    public void navigateToMediaPage(ArticleResult resultSpmTracker, Object data) {

    }

    @Override
    public void navigateToVerticalVideoList(ArticleResult tracker, Object data) {
    }
}
