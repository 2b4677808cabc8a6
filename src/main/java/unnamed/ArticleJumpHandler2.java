/*
 * Routes clicks from an article feed list to other screens and records tracking events for them,
 * implementing ArticleJumpInterface for a host BaseFragment. Each method reads fields from an
 * ArticleResult, TopicContentResult, TopicResult or entrance model, then opens a page through
 * MovieNavigator, VideoNavigator, a direct activity start or an AppEntry session. It reports what
 * happened through onUTButtonClick, which forwards to the fragment. The fragment supplies the
 * activity, context and page name, and the adapter is only passed to ResultTextBuilder to build
 * the index value logged with article events. Besides the two constructor fields, no state is kept
 * between calls.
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
import com.taobao.movie.android.app.ui.article.ArticleMagicCommentShareActivity;
import com.taobao.movie.android.app.ui.article.FilmExpressActivity;
import com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface;
import com.taobao.movie.android.common.item.article.ArticleBaseItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.integration.model.ArticleEntranceMo;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;

public class ArticleJumpHandler2 implements ArticleJumpInterface {

    /**
     * Source of the activity, context, base activity, page name and tracking calls; every method
     * dereferences it, so it must be non-null.
     */
    BaseFragment fragment;
    /**
     * Used only as input to ResultTextBuilder when computing the index value logged for an
     * article.
     */
    CustomRecyclerAdapter adapter;

    public ArticleJumpHandler2(BaseFragment fragment, CustomRecyclerAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void navigateToDetail(ArticleResult articleResult, Object extra) {
		// Opens the article's jumpUrl through MovieNavigator with no tracking; extra is ignored.
		MovieNavigator.canOpenUrl(fragment.getActivity(), articleResult.jumpUrl);
    }

	@Override
	public void navigateToImage(ArticleResult item, Object extra, String utPageName) {
		throw null;
	}

	@Override
	public void navigateToImageUrl(ArticleResult item, Object extra, String utPageName) {
		// The direct jump happens only when jumpUrl is non-empty and the current user is a gray
		// user; if either condition fails, the call goes to navigateToImage with the same
		// arguments.
		if (!TextUtils.isEmpty(item.jumpUrl) && UserProfileWrapper.getInstance().isGrayUser()) {
			MovieNavigator.canOpenUrl(fragment.getActivity(), item.jumpUrl);
		} else {
			navigateToImage(item, extra, utPageName);
		}
	}

	@Override
	public void navigateToShare(ArticleResult articleResult, Object extra) {
		// A null article logs a dedicated data-null event and returns before the share monitor or
		// any share screen is touched.
		if (articleResult == null) {
			onUTButtonClick("Page_Article_Button-share_data_null");
			return;
		}
		ShareUtils.recordClickMonitor(ShareKind.ARTICLE_ITEM.getKindName());
		// The values alternate key and value: the type code, the index from ResultTextBuilder, and
		// the article id turned into a string by appending it to an empty builder.
		onUTButtonClick("ArticleContentShareClick", "type", getArticleType(articleResult), "index",
		                ResultTextBuilder.buildResultText(adapter, articleResult, 1, StringBuilderUtil.createBuilder("")), "articleId", StringBuilderUtil.createBuilder("").append(articleResult.id).toString());
		// Comment-type articles get an extra comment-share event and open the magic comment share
		// screen; every other type uses the generic article share, which is skipped when the
		// fragment has no activity.
		if (TextUtils.equals("COMMENT", articleResult.type)) {
			onUTButtonClick("WonderfulCommentClickShare", "commentId", articleResult.id);
			ArticleMagicCommentShareActivity.start(fragment.getActivity(), articleResult);
		} else {
			if (fragment.getActivity() == null) {
				return;
			}
			ShareUtils.showArticleShare(fragment.getActivity(), articleResult);
		}
	}

    @Override
    public void onClickArticleFavor(ArticleResult articleResult, String spmd) {
        // Each favor click logs two events: first a button event carrying spmd, then the content
        // event with type, index and article id.
        onUTButtonClick("Page_Article_Button-like_click", spmd);
        onUTButtonClick("ArticleContentFavorClick", "type", getArticleType(articleResult), "index",
                        ResultTextBuilder.buildResultText(adapter, articleResult, 1, StringBuilderUtil.createBuilder("")), "articleId", StringBuilderUtil.createBuilder("").append(articleResult.id).toString());
    }

	@Override
	public void navigateToImmerseVideoList(ArticleResult item, Object extra) {
		// A missing item or a missing video ends the call silently, without logging the click.
		if (item == null) {
			return;
		}

		SmartVideoMo path = item.video;
		if (path == null) {
			return;
		}
		onUTButtonClick("TinyVideoContentClick", "targetId", path.id);
		// showId comes from feedInfo when it is present and is passed as null otherwise.
		VideoNavigator.openVideoInShow(fragment.getActivity(), item.video, item.feedInfo != null ? item.feedInfo.showId : null);
	}

    @Override
    public void navigateToFilmExpressDetail(ArticleResult data, Object otherExtra) {
        // Logs the detail click before navigating to data.url, then logs the flash-news event with
        // the title and url as its values.
        trackArticleItemClickDetail(data);
        MovieNavigator.canOpenUrl(fragment.getActivity(), data.url);
        onUTButtonClick("NewsFlash_Detail_Click", data.title, data.url);
    }

    // 快讯点击埋点，无 feedInfo 时 innerType 记为 -1
    private void trackArticleItemClickDetail(ArticleResult data) {
        FeedInfoModel feedInfo;
        // The assignment inside the condition caches feedInfo; when data is null neither branch
        // runs, so nothing is logged.
        if (data != null && (feedInfo = data.feedInfo) != null) {
            TrackLogger.trackArticleItemClickDetail(data.id, data.media, data.favorCount, data.commentCount, data.type,
                    feedInfo.innerType, 1);
        } else if (data != null) {
            TrackLogger.trackArticleItemClickDetail(data.id, data.media, data.favorCount, data.commentCount, data.type, -1, 1);
        }
    }

    @Override
    public void navigateToFilmExpressMore(String jumpUrl) {
        // An empty or null jumpUrl starts FilmExpressActivity directly, and any other value is
        // routed through MovieNavigator; the more-news event is logged in both cases.
        if (TextUtils.isEmpty(jumpUrl)) {
            Intent intent = new Intent(fragment.getActivity(), FilmExpressActivity.class);
            fragment.getActivity().startActivity(intent);
        } else {
            MovieNavigator.canOpenUrl(fragment.getContext(), jumpUrl);
        }
        onUTButtonClick("NewsFlash_MoreNews_Click");
    }

    @Override
    public void navigateToMagicCommentList(ArticleResult item) {
        // Logs the comment click twice, as a magic-comment event and as a generic content comment
        // event, before opening the comment detail.
        onUTButtonClick("WonderfulCommentClickComment", "commentId", item.id);
        onUTButtonClick("ArticleContentCommentClick", "type", getArticleType(item), "index",
                        ResultTextBuilder.buildResultText(adapter, item, 1, StringBuilderUtil.createBuilder("")), "articleId", StringBuilderUtil.createBuilder("").append(item.id).toString());
        Bundle bundle = new Bundle();
        // commentid is the article id and showid is its referId; KEY_FROM marks the detail page as
        // opened from this list. navigateToCommentDetail builds the same bundle.
        bundle.putString("commentid", item.id);
        bundle.putString("showid", item.referId);
        bundle.putString("KEY_FROM", "ArticleMagicCommentDetail");
        MovieNavigator.gotoActionAuto(fragment.getActivity(), "showcommentdetail", bundle);
    }

    @Override
    public void onArticleClick(ArticleResult data) {
        // recommend is logged through toString, or as an empty string when it is absent.
        onUTButtonClick("ContentClick", "contentId", data.id, "contentTitle",
                data.title, "contentType",
                getArticleType(data), "recommend",
                data.recommend != null ? data.recommend.toString() : "");
    }

    @Override
    public void navigateToAllTopics() {
		Bundle bundle = new Bundle();
		// The route takes no parameters, so the bundle stays empty.
		MovieNavigator.gotoActionAuto(fragment.getActivity(), "allsuggesttopics", bundle);
    }

    /**
     * 评论列表点击
     */
    @Override
    public void navigateToCommentDetail(ArticleResult item) {
        // Opens the same comment detail as navigateToMagicCommentList but logs only this single
        // click event.
        onUTButtonClick("WonderfulCommentClick", "commentId", item.id);
        Bundle bundle = new Bundle();
        bundle.putString("commentid", item.id);
        bundle.putString("showid", item.referId);
        bundle.putString("KEY_FROM", "ArticleMagicCommentDetail");
        MovieNavigator.gotoActionAuto(fragment.getActivity(), "showcommentdetail", bundle);
    }

    @Override
    public void navigateToVerticalVideoList(ArticleResult item, Object extra) {
        // Opens the video the same way as navigateToImmerseVideoList, but without the click event.
        if (item != null && item.video != null) {
			VideoNavigator.openVideoInShow(fragment.getActivity(), item.video, item.feedInfo != null ? item.feedInfo.showId : null);
        }
    }

    @Override
    public void navigateToReferDetail(ArticleResult data, Object extra) {
        // Only the SHOW and ARTISTE refer types do anything; any other referType, including null,
        // leaves the method without logging or navigating.
        if (TextUtils.equals(data.referType, "SHOW")) {
            // The logged referType code is 3 for comment articles that point at a show and 1 for
            // other articles that point at a show; artiste links below log 2.
            if (TextUtils.equals(data.type, "COMMENT")) {
                onUTButtonClick("ArticleContentLinkClick", "type", getArticleType(data), "index",
                                ResultTextBuilder.buildResultText(adapter, data, 1, StringBuilderUtil.createBuilder("")), "articleId", StringBuilderUtil.createBuilder("").append(data.id).toString(),
                                "referType", "3");
            } else {
                onUTButtonClick("ArticleContentLinkClick", "type", getArticleType(data), "index",
                                ResultTextBuilder.buildResultText(adapter, data, 1, StringBuilderUtil.createBuilder("")), "articleId", StringBuilderUtil.createBuilder("").append(data.id).toString(),
                                "referType", "1");
            }
			// Stores an sqm value on the host activity's intent before navigating; for example,
			// article id 12 with referId 34 gives article.12.show.34.
			fragment.getBaseActivity().getIntent().putExtra("sqm", StringBuilderUtil.createBuilder("article.").append(data.id).append(".show.").append(data.referId).toString());
            Bundle bundle = new Bundle();
            bundle.putString("showid", data.referId);
            MovieNavigator.gotoActionAuto(fragment.getActivity(), "showdetail", bundle);
            onUTButtonClick("Page_Article_Button-filmrelated_click", "SHOW");
        } else if (TextUtils.equals(data.referType, "ARTISTE")) {
            Bundle bundle = new Bundle();
            bundle.putString("filmArtisteId", data.referId);
			// Artiste detail is opened through an AppEntry session rather than MovieNavigator,
			// with filmArtisteId as its only parameter.
			AppEntry.getSession().from(fragment.getContext())
					.withAction("cineastedetail", INavigator.ActionBizType.TPP)
					.withParams(bundle)
					.toPage(0);
            onUTButtonClick("Page_Article_Button-filmrelated_click", "ARTISTE");
            onUTButtonClick("ArticleContentLinkClick", "type", getArticleType(data), "index",
                            ResultTextBuilder.buildResultText(adapter, data, 1, StringBuilderUtil.createBuilder("")), "articleId", StringBuilderUtil.createBuilder("").append(data.id).toString(),
                            "referType", "2");
        }
    }

    @Override
    public void navigateToBannerUrl(String actionUrl, String topic, Object extra) {
        // Passes the topic along with the URL to canOpenAny; extra is unused.
        MovieNavigator.canOpenAny(fragment.getBaseActivity(), actionUrl, topic);
    }

    @Override
    public void navigateToJumpUrl(ArticleEntranceMo.EntranceMo entranceMo, Object extra) {
        MovieNavigator.canOpenUrl(fragment.getActivity(), entranceMo.url);
        // The event name is the prefix with the entrance name appended, so an entrance named Hot
        // logs Page_Article_Button_Url_ClickHot.
        onUTButtonClick("Page_Article_Button_Url_Click" + entranceMo.name, entranceMo.url);
        onUTButtonClick("articleEntrance", "entranceName", entranceMo.name, "url", entranceMo.url);
    }

    @Override
    public void navigateToTopic(ArticleEntranceMo.EntranceMo entranceMo, Object extra) {
        // Opens ArticleFurtherActivity with the TOPIC key; navigateToPoster and
        // navigateToMoreDialogueposterPage both use PICTURE, and navigateToMoreMagicCommentPage
        // uses COMMENT.
        ArticleFurtherActivity.start(fragment.getContext(), "TOPIC");
        onUTButtonClick("Page_Article_Button_Topic_Click", entranceMo.url);
        onUTButtonClick("articleEntrance", "entranceName", entranceMo.name);
    }

    @Override
    public void navigateToPoster(ArticleEntranceMo.EntranceMo entranceMo, Object extra) {
        ArticleFurtherActivity.start(fragment.getContext(), "PICTURE");
        onUTButtonClick("Page_Article_Button_Poster_Click", entranceMo.url);
        onUTButtonClick("articleEntrance", "entranceName", entranceMo.name);
    }

    @Override
    public void navigateToMoreMagicCommentPage() {
        ArticleFurtherActivity.start(fragment.getContext(), "COMMENT");
        onUTButtonClick("WonderfulCommentClickMore");
    }

    @Override
    public void navigateToMoreDialogueposterPage() {
        ArticleFurtherActivity.start(fragment.getContext(), "PICTURE");
        onUTButtonClick("DialoguePosterClickMore");
    }

    @Override
    public void navigateToAddComment(ArticleResult data, Object extra) {
        Bundle bundle = new Bundle();
        // The whole article is passed as a Serializable, with its type also under article_type.
        bundle.putSerializable("ArticleResult", data);
        bundle.putString("article_type", data.type);
        MovieNavigator.gotoActionAuto(fragment.getActivity(), "articlecomment", bundle);
        onUTButtonClick("Page_Article_Button-comment_click", data.id);
        onUTButtonClick("ArticleContentCommentClick", "type", getArticleType(data), "index",
                        ResultTextBuilder.buildResultText(adapter, data, 1, StringBuilderUtil.createBuilder("")), "articleId", StringBuilderUtil.createBuilder("").append(data.id).toString());
    }

    @Override
    public String getArticleType(ArticleResult data) {
        // Every type value logged by this class comes from here.
        return ArticleBaseItem.getArticleTypeCode(data);
    }

    @Override
    public void navigateToMediaDetail(TopicContentResult selectContent, Object extra) {
        // An Integer extra of 9 always opens the videoPlay route, even for type 4. Otherwise type
        // 4 uses VideoNavigator.openVideoMo with 7, and any other type also uses videoPlay.
        if (extra instanceof Integer && ((Integer) extra) == 9) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("video", selectContent.selectVideo);
            MovieNavigator.gotoActionAuto(fragment.getActivity(), "videoPlay", bundle);
        } else {
            if (!TextUtils.equals(selectContent.type, "4")) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("video", selectContent.selectVideo);
                MovieNavigator.gotoActionAuto(fragment.getActivity(), "videoPlay", bundle);
            } else {
				VideoNavigator.openVideoMo(fragment.getActivity(), selectContent.selectVideo, 7);
            }
        }
    }

    @Override
    public void navigateToMediaPage(ArticleResult data, Object hasClickAvatar) {
        // Navigation needs a non-empty mediaInfo url, while the tracking below needs only
        // feedInfo, so either can happen without the other.
        if (data != null && data.mediaInfo != null && !TextUtils.isEmpty(data.mediaInfo.url)) {
            MovieNavigator.canOpenUrl(fragment.getActivity(), data.mediaInfo.url);
        }
        if (data != null && data.feedInfo != null) {
            FeedInfoModel feedInfo = data.feedInfo;
            // media_id is empty when there is no media; tap_avatar is 1 for Boolean true, 0 for
            // false, and empty for null or any non-Boolean value.
            onUTButtonClick("feedMediaDetailClick", "media_id",
                    feedInfo.media != null ? StringBuilderUtil.createBuilder("").append(feedInfo.media.id).toString() : "",
                    "feedId", feedInfo.id,
                    "innerId", feedInfo.innerId,
                    "media_type", feedInfo.getMediaTypeForUt(),
                    "tap_avatar", hasClickAvatar instanceof Boolean ? ((Boolean) hasClickAvatar) ? "1" : "0" : "");
        }
    }

    @Override
    public void onClickArticleMagicFavor(ArticleResult item, String spmd) {
        // The commentId logged here is the spmd argument; the generic favor event for the item
        // follows.
        onUTButtonClick("WonderfulCommentClickFav", "commentId", spmd);
        onUTButtonClick("ArticleContentFavorClick", "type", getArticleType(item), "index",
                        ResultTextBuilder.buildResultText(adapter, item, 1, StringBuilderUtil.createBuilder("")), "articleId", StringBuilderUtil.createBuilder("").append(item.id).toString());
    }

    @Override
    public void onUTMagicCommentShow(ArticleResult item) {
        onUTButtonClick("WonderfulCommentShow", "commentId", item.id);
    }

    @Override
    public void navigateToTopic(TopicResult item, String commonSpmd) {
        String jumpUrl = item.jumpUrl;
        // With a non-empty commonSpmd, spm is added as a query parameter: a URL that already
        // contains ? gets &spm=, and any other URL gets ?spm=. An empty commonSpmd opens jumpUrl
        // unchanged.
        if (!TextUtils.isEmpty(commonSpmd)) {
            if (jumpUrl.contains("?")) {
                jumpUrl = StringJoiner.join(jumpUrl, "&spm=", commonSpmd);
            } else {
                jumpUrl = StringJoiner.join(jumpUrl, "?spm=", commonSpmd);
            }
        }
        MovieNavigator.canOpenUrl(fragment.getContext(), jumpUrl);
    }

    @Override
    public String getUTPageName() {
        return fragment.getUTPageName();
    }

    @Override
    public void onUTButtonClick(String spmB, String... paramValues) {
        // All tracking in this class goes through here to the fragment.
        fragment.onUTButtonClick(spmB, paramValues);
    }

    @Override
    public void navigateToContentDetail(TopicContentResult selectContent, Object extra) {
        // Type 4 content is handed to navigateToMediaDetail, where extra still chooses between
        // videoPlay and openVideoMo; other types open jumpUrl only when it is non-empty.
        if (TextUtils.equals(selectContent.type, "4")) {
            navigateToMediaDetail(selectContent, extra);
        } else {
            if (!TextUtils.isEmpty(selectContent.jumpUrl)) {
                MovieNavigator.canOpenUrl(fragment.getActivity(), selectContent.jumpUrl);
            }
        }
    }
}
