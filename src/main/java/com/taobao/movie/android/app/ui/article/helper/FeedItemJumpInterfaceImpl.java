/*
 * Turns taps on article-feed items into page navigation and click tracking for the fragment that
 * hosts the feed. Each method first asks the static $ipChange hook whether it supports the
 * method's key; if it does, the whole call and its arguments go to that hook instead. Otherwise
 * the local body runs. Most bodies either build a Bundle for MovieNavigator.gotoAction, hand a URL
 * to MovieNavigator, or start an activity directly, and then report one or more events. Every
 * event goes through onUTButtonClick to the fragment, so the fragment is the shared state all
 * methods depend on.
 */
package com.taobao.movie.android.app.ui.article.helper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.app.oscar.ui.smartvideo.GotoVideoPage;
import com.taobao.movie.android.app.share.ShareKind;
import com.taobao.movie.android.app.share.ShareUtils;
import com.taobao.movie.android.app.ui.article.ArticleFurtherActivity;
import com.taobao.movie.android.app.ui.article.ArticleMagicCommentShareActivity;
import com.taobao.movie.android.app.ui.article.FilmExpressActivity;
import com.taobao.movie.android.common.item.article.ArticleBaseItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.integration.model.ArticleEntranceMo;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;

import unnamed.ArticleIndexHelper;
import unnamed.StringBuilderFactory;
import unnamed.StringConcat;

/**
 * Implements ArticleJumpInterface over one fragment and one adapter supplied at construction;
 * neither is replaced afterwards, and the fragment must stay attached because most methods read
 * its activity or context without checking.
 */
public class FeedItemJumpInterfaceImpl implements ArticleJumpInterface {
    /**
     * Static hook checked at the top of every method; while it is null or reports no support for a
     * key, the local bodies run.
     */
    private static transient IpChange $ipChange;
    /**
     * Supplies the Activity, BaseActivity or Context used to navigate, the page name, and the sink
     * for every tracking event.
     */
    BaseFragment fragment;
    /**
     * Read only when building the "index" tracking property through ArticleIndexHelper.appendIndex
     * together with the clicked item.
     */
    CustomRecyclerAdapter adapter;


    public FeedItemJumpInterfaceImpl(BaseFragment fragment, CustomRecyclerAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    /**
     * Category string sent as the "type" property by most tracking calls below; it comes from
     * ArticleBaseItem.getArticleCategory rather than from the raw result.type field.
     */
    @Override
    public String getArticleType(ArticleResult data) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1676637526")) {
            return (String) ipChange.ipc$dispatch("-1676637526", new Object[]{this, data});
        }
        return ArticleBaseItem.getArticleCategory(data);
    }

    /**
     * The page name is whatever the hosting fragment reports, so two hosts sharing this class
     * track under their own names.
     */
    @Override
    public String getUTPageName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "886199655")) {
            return (String) ipChange.ipc$dispatch("886199655", new Object[]{this});
        }
        return fragment.getUTPageName();
    }

    /**
     * Passes the whole ArticleResult as a Serializable along with its raw type to the
     * "articlecomment" action, then reports two events. The second event carries the category, the
     * index derived from the adapter, and the id rendered as a string.
     */
    @Override
    public void navigateToAddComment(ArticleResult result, Object argument) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-350302206")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("ArticleResult", result);
            bundle.putString("article_type", result.type);
            MovieNavigator.gotoAction(fragment.getActivity(), "articlecomment", bundle);
            onUTButtonClick("Page_Article_Button-comment_click", result.id);
            onUTButtonClick("ArticleContentCommentClick", "type", getArticleType(result), "index", ArticleIndexHelper.appendIndex(adapter, result, 1, StringBuilderFactory.create("")), "articleId", StringBuilderFactory.create("").append(result.id).toString());
            return;
        }
        ipChange.ipc$dispatch("-350302206", new Object[]{this, result, argument});
    }

    /**
     * Opens the "allsuggesttopics" action with an empty Bundle; no tracking is sent.
     */
    @Override
    public void navigateToAllTopics() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-911577233")) {
            Bundle bundle = new Bundle();
            MovieNavigator.gotoAction(fragment.getActivity(), "allsuggesttopics", bundle);
            return;
        }
        ipChange.ipc$dispatch("-911577233", new Object[]{this});
    }

    /**
     * The region id is handed to MovieNavigator.canHandleEither together with the URL; topicID is
     * not used by the local body.
     */
    @Override
    public void navigateToBannerUrl(String url, String utRegionId, Object topicID) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-339025055")) {
            MovieNavigator.canHandleEither(fragment.getBaseActivity(), url, utRegionId);
            return;
        }
        ipChange.ipc$dispatch("-339025055", new Object[]{this, url, utRegionId, topicID});
    }

    /**
     * Sends the event before navigating, then opens "showcommentdetail" with the comment id, the
     * id of the show it refers to, and a source marker. navigateToMagicCommentList opens the same
     * target but reports different events.
     */
    @Override
    public void navigateToCommentDetail(ArticleResult articleOuter) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1235350414")) {
            onUTButtonClick("WonderfulCommentClick", "commentId", articleOuter.id);
            Bundle bundle = new Bundle();
            bundle.putString("commentid", articleOuter.id);
            bundle.putString("showid", articleOuter.referId);
            bundle.putString("KEY_FROM", "ArticleMagicCommentDetail");
            MovieNavigator.gotoAction(fragment.getActivity(), "showcommentdetail", bundle);
            return;
        }
        ipChange.ipc$dispatch("-1235350414", new Object[]{this, articleOuter});
    }

    /**
     * Type "4" is routed to navigateToMediaDetail with topicID passed through as its argument; any
     * other type follows jumpUrl, and nothing happens when jumpUrl is empty.
     */
    @Override
    public void navigateToContentDetail(TopicContentResult result, Object topicID) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1123354566")) {
            if (TextUtils.equals(result.type, "4")) {
                navigateToMediaDetail(result, topicID);
            } else if (!TextUtils.isEmpty(result.jumpUrl)) {
                MovieNavigator.canHandleUrl(fragment.getActivity(), result.jumpUrl);
            }
        } else {
            ipChange.ipc$dispatch("-1123354566", new Object[]{this, result, topicID});
        }
    }

    /**
     * Navigates straight to the item's jumpUrl with no tracking and no empty check.
     */
    @Override
    public void navigateToDetail(ArticleResult item, Object topicID) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1213358223")) {
            MovieNavigator.canHandleUrl(fragment.getActivity(), item.jumpUrl);
            return;
        }
        ipChange.ipc$dispatch("1213358223", new Object[]{this, item, topicID});
    }

    /**
     * Reports a full item click first: when feedInfo is present its innerType is included,
     * otherwise -1 is sent in its place. It then navigates to item.url and reports a NewsFlash
     * event carrying the title and URL.
     */
    @Override
    public void navigateToFilmExpressDetail(ArticleResult item, Object utRegionId) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-59039423")) {
            if (AndroidInstantRuntime.support(ipChange, "371955852")) {
                ipChange.ipc$dispatch("371955852", new Object[]{this, item});
            } else if (item != null && item.feedInfo != null) {
                UTUtil.trackArticleItemClickFull(item.id, item.media, item.favorCount, item.commentCount, item.type, item.feedInfo.innerType, 1);
            } else if (item != null) {
                UTUtil.trackArticleItemClickFull(item.id, item.media, item.favorCount, item.commentCount, item.type, -1, 1);
            }
            MovieNavigator.canHandleUrl(fragment.getActivity(), item.url);
            onUTButtonClick("NewsFlash_Detail_Click", item.title, item.url);
            return;
        }
        ipChange.ipc$dispatch("-59039423", new Object[]{this, item, utRegionId});
    }

    /**
     * An empty or null topicInfo opens FilmExpressActivity with an explicit Intent. Any other
     * value is treated as a URL for MovieNavigator. The "more" event is reported on both paths.
     */
    @Override
    public void navigateToFilmExpressMore(String topicInfo) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-682672867")) {
            if (TextUtils.isEmpty(topicInfo)) {
                Intent intent = new Intent(fragment.getActivity(), FilmExpressActivity.class);
                fragment.getActivity().startActivity(intent);
            } else {
                MovieNavigator.canHandleUrl(fragment.getContext(), topicInfo);
            }
            onUTButtonClick("NewsFlash_MoreNews_Click");
            return;
        }
        ipChange.ipc$dispatch("-682672867", new Object[]{this, topicInfo});
    }

    @Override
    public void navigateToImage(ArticleResult item, Object topicID, String jumpUrl) {
        throw null;
    }

    /**
     * Follows item.jumpUrl only when it is non-empty and UserProfileWrapper reports a gray user;
     * in every other case it defers to navigateToImage with the same arguments.
     */
    @Override
    public void navigateToImageUrl(ArticleResult item, Object argument, String jumpUrl) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1718851274")) {
            if (TextUtils.isEmpty(item.jumpUrl) || !UserProfileWrapper.getInstance().isGrayUser()) {
                navigateToImage(item, argument, jumpUrl);
            } else {
                MovieNavigator.canHandleUrl(fragment.getActivity(), item.jumpUrl);
            }
        } else {
            ipChange.ipc$dispatch("-1718851274", new Object[]{this, item, argument, jumpUrl});
        }
    }

    /**
     * Does nothing unless both the item and its video are present; then it reports the video id
     * and opens the smart video page, passing feedInfo's showId or null when feedInfo is absent.
     */
    @Override
    public void navigateToImmerseVideoList(ArticleResult item, Object topicID) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1852621297")) {
            if (item != null && item.video != null) {
                onUTButtonClick("TinyVideoContentClick", "targetId", item.video.id);
                GotoVideoPage.openSmartVideoForShow(fragment.getActivity(), item.video, item.feedInfo != null ? item.feedInfo.showId : null);
            }
        } else {
            ipChange.ipc$dispatch("-1852621297", new Object[]{this, item, topicID});
        }
    }

    /**
     * The first event name is built by concatenation, so an entrance named "Hot" reports
     * "Page_Article_Button_Url_ClickHot". A second event carries the name and URL as properties.
     */
    @Override
    public void navigateToJumpUrl(ArticleEntranceMo.EntranceMo entrance, Object topicID) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "2078142537")) {
            MovieNavigator.canHandleUrl(fragment.getActivity(), entrance.url);
            onUTButtonClick("Page_Article_Button_Url_Click" + entrance.name, entrance.url);
            onUTButtonClick("articleEntrance", "entranceName", entrance.name, "url", entrance.url);
            return;
        }
        ipChange.ipc$dispatch("2078142537", new Object[]{this, entrance, topicID});
    }

    /**
     * Reports the tap twice, once as a magic-comment event and once as a generic comment event
     * with category, index and id, and then opens the same "showcommentdetail" target as
     * navigateToCommentDetail.
     */
    @Override
    public void navigateToMagicCommentList(ArticleResult result) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "495797876")) {
            onUTButtonClick("WonderfulCommentClickComment", "commentId", result.id);
            onUTButtonClick("ArticleContentCommentClick", "type", getArticleType(result), "index", ArticleIndexHelper.appendIndex(adapter, result, 1, StringBuilderFactory.create("")), "articleId", StringBuilderFactory.create("").append(result.id).toString());
            Bundle bundle = new Bundle();
            bundle.putString("commentid", result.id);
            bundle.putString("showid", result.referId);
            bundle.putString("KEY_FROM", "ArticleMagicCommentDetail");
            MovieNavigator.gotoAction(fragment.getActivity(), "showcommentdetail", bundle);
            return;
        }
        ipChange.ipc$dispatch("495797876", new Object[]{this, result});
    }

    /**
     * Takes the "videoPlay" action when argument is the Integer 9, or whenever the type is not
     * "4". For example, navigateToContentDetail only calls here for type "4", so with a topicID of
     * 9 it reaches "videoPlay", and with any other topicID it reaches openVideoFromVideoMo with
     * mode 7. Both paths pass selectVideo.
     */
    @Override
    public void navigateToMediaDetail(TopicContentResult result, Object argument) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1351193573")) {
            if ((argument instanceof Integer) && ((Integer) argument).intValue() == 9 || !TextUtils.equals(result.type, "4")) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("video", result.selectVideo);
                MovieNavigator.gotoAction(fragment.getActivity(), "videoPlay", bundle);
                return;
            }
            GotoVideoPage.openVideoFromVideoMo(fragment.getActivity(), result.selectVideo, 7);
            return;
        }
        ipChange.ipc$dispatch("1351193573", new Object[]{this, result, argument});
    }

    /**
     * Navigation and tracking are independent. The page opens only when mediaInfo has a non-empty
     * url. The event is sent whenever feedInfo exists: media_id is empty if feedInfo.media is
     * null, and tap_avatar is "1" or "0" for a Boolean isPress and "" for anything else, including
     * null.
     */
    @Override
    public void navigateToMediaPage(ArticleResult item, Object isPress) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "125206059")) {
            if (item != null && item.mediaInfo != null && !TextUtils.isEmpty(item.mediaInfo.url)) {
                MovieNavigator.canHandleUrl(fragment.getActivity(), item.mediaInfo.url);
            }
            if (item != null && item.feedInfo != null) {
                onUTButtonClick("feedMediaDetailClick", "media_id", item.feedInfo.media != null ? StringBuilderFactory.create("").append(item.feedInfo.media.id).toString() : "", "feedId", item.feedInfo.id, "innerId", item.feedInfo.innerId, "media_type", item.feedInfo.getMediaTypeForUt(), "tap_avatar", isPress instanceof Boolean ? ((Boolean) isPress).booleanValue() ? "1" : "0" : "");
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("125206059", new Object[]{this, item, isPress});
    }

    /**
     * Opens ArticleFurtherActivity in "PICTURE" mode, the same mode navigateToPoster uses, but
     * reports a different event.
     */
    @Override
    public void navigateToMoreDialogueposterPage() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "277176173")) {
            ArticleFurtherActivity.start(fragment.getContext(), "PICTURE");
            onUTButtonClick("DialoguePosterClickMore");
            return;
        }
        ipChange.ipc$dispatch("277176173", new Object[]{this});
    }

    /**
     * Opens ArticleFurtherActivity in "COMMENT" mode and reports the "more" click.
     */
    @Override
    public void navigateToMoreMagicCommentPage() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "831002368")) {
            ArticleFurtherActivity.start(fragment.getContext(), "COMMENT");
            onUTButtonClick("WonderfulCommentClickMore");
            return;
        }
        ipChange.ipc$dispatch("831002368", new Object[]{this});
    }

    /**
     * Opens the "PICTURE" listing regardless of the entrance's URL; entrance.url and entrance.name
     * only feed the two tracking events.
     */
    @Override
    public void navigateToPoster(ArticleEntranceMo.EntranceMo entrance, Object topicID) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1052245203")) {
            ArticleFurtherActivity.start(fragment.getContext(), "PICTURE");
            onUTButtonClick("Page_Article_Button_Poster_Click", entrance.url);
            onUTButtonClick("articleEntrance", "entranceName", entrance.name);
            return;
        }
        ipChange.ipc$dispatch("1052245203", new Object[]{this, entrance, topicID});
    }

    /**
     * Handles only the "SHOW" and "ARTISTE" refer types; any other referType returns without
     * navigating or tracking. The referType property sent is "3" for a COMMENT item that refers to
     * a show, "1" for any other item that refers to a show, and "2" for an artiste.
     */
    @Override
    public void navigateToReferDetail(ArticleResult item, Object topicID) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1182987469")) {
            if (TextUtils.equals(item.referType, "SHOW")) {
                if (TextUtils.equals(item.type, "COMMENT")) {
                    onUTButtonClick("ArticleContentLinkClick", "type", getArticleType(item), "index", ArticleIndexHelper.appendIndex(adapter, item, 1, StringBuilderFactory.create("")), "articleId", StringBuilderFactory.create("").append(item.id).toString(), "referType", "3");
                } else {
                    onUTButtonClick("ArticleContentLinkClick", "type", getArticleType(item), "index", ArticleIndexHelper.appendIndex(adapter, item, 1, StringBuilderFactory.create("")), "articleId", StringBuilderFactory.create("").append(item.id).toString(), "referType", "1");
                }
                // Stores a source marker on the hosting activity's Intent before opening the show.
                // For example, article id 12 referring to show 34 gives "article.12.show.34". This
                // uses getBaseActivity, so that activity must exist.
                fragment.getBaseActivity().getIntent().putExtra("sqm", StringBuilderFactory.create("article.").append(item.id).append(".show.").append(item.referId).toString());
                Bundle bundle = new Bundle();
                bundle.putString("showid", item.referId);
                MovieNavigator.gotoAction(fragment.getActivity(), "showdetail", bundle);
                onUTButtonClick("Page_Article_Button-filmrelated_click", "SHOW");
                return;
            }
            // Unlike the show branch, this branch navigates first and reports its link-click event
            // afterwards.
            if (TextUtils.equals(item.referType, "ARTISTE")) {
                Bundle bundle = new Bundle();
                bundle.putString("artisteid", item.referId);
                MovieNavigator.gotoAction(fragment.getActivity(), "cineastedetail", bundle);
                onUTButtonClick("Page_Article_Button-filmrelated_click", "ARTISTE");
                onUTButtonClick("ArticleContentLinkClick", "type", getArticleType(item), "index", ArticleIndexHelper.appendIndex(adapter, item, 1, StringBuilderFactory.create("")), "articleId", StringBuilderFactory.create("").append(item.id).toString(), "referType", "2");
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("1182987469", new Object[]{this, item, topicID});
    }

    /**
     * A null result only reports a "data null" event. Otherwise the share click is reported, and
     * COMMENT items open the dedicated magic-comment share screen. Other types need a live
     * activity; if it is null they stop silently after the tracking.
     */
    @Override
    public void navigateToShare(ArticleResult result, Object topicID) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1504813535")) {
            if (result == null) {
                onUTButtonClick("Page_Article_Button-share_data_null");
                return;
            }
            ShareUtils.reportShareClick(ShareKind.ARTICLE_ITEM.getKindName());
            onUTButtonClick("ArticleContentShareClick", "type", getArticleType(result), "index", ArticleIndexHelper.appendIndex(adapter, result, 1, StringBuilderFactory.create("")), "articleId", StringBuilderFactory.create("").append(result.id).toString());
            if (TextUtils.equals("COMMENT", result.type)) {
                onUTButtonClick("WonderfulCommentClickShare", "commentId", result.id);
                ArticleMagicCommentShareActivity.start(fragment.getActivity(), result);
                return;
            } else if (fragment.getActivity() == null) {
                return;
            } else {
                ShareUtils.showArticleShare(fragment.getActivity(), result);
                return;
            }
        } else {
            ipChange.ipc$dispatch("1504813535", new Object[]{this, result, topicID});
        }
    }

    /**
     * Opens ArticleFurtherActivity in "TOPIC" mode; the entrance only supplies tracking values.
     */
    @Override
    public void navigateToTopic(ArticleEntranceMo.EntranceMo entrance, Object topicID) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1604510423")) {
            ArticleFurtherActivity.start(fragment.getContext(), "TOPIC");
            onUTButtonClick("Page_Article_Button_Topic_Click", entrance.url);
            onUTButtonClick("articleEntrance", "entranceName", entrance.name);
            return;
        }
        ipChange.ipc$dispatch("1604510423", new Object[]{this, entrance, topicID});
    }

    /**
     * Same opening logic as navigateToImmerseVideoList, including the showId fallback, but without
     * the tracking event.
     */
    @Override
    public void navigateToVerticalVideoList(ArticleResult item, Object topicID) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "311645403")) {
            if (item != null && item.video != null) {
                GotoVideoPage.openSmartVideoForShow(fragment.getActivity(), item.video, item.feedInfo != null ? item.feedInfo.showId : null);
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("311645403", new Object[]{this, item, topicID});
    }

    /**
     * Tracking only, with no navigation. The recommend field is sent through its toString, or as
     * an empty string when it is null.
     */
    @Override
    public void onArticleClick(ArticleResult item) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "816273343")) {
            onUTButtonClick("ContentClick", "contentId", item.id, "contentTitle", item.title, "contentType", getArticleType(item), "recommend", item.recommend != null ? item.recommend.toString() : "");
            return;
        }
        ipChange.ipc$dispatch("816273343", new Object[]{this, item});
    }

    /**
     * idStr is sent as the first event's value, while the second event uses result.id; the two may
     * differ.
     */
    @Override
    public void onClickArticleFavor(ArticleResult result, String idStr) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1948182513")) {
            onUTButtonClick("Page_Article_Button-like_click", idStr);
            onUTButtonClick("ArticleContentFavorClick", "type", getArticleType(result), "index", ArticleIndexHelper.appendIndex(adapter, result, 1, StringBuilderFactory.create("")), "articleId", StringBuilderFactory.create("").append(result.id).toString());
            return;
        }
        ipChange.ipc$dispatch("-1948182513", new Object[]{this, result, idStr});
    }

    @Override
    public void onClickArticleMagicFavor(ArticleResult result, String idStr) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1747962140")) {
            onUTButtonClick("WonderfulCommentClickFav", "commentId", idStr);
            onUTButtonClick("ArticleContentFavorClick", "type", getArticleType(result), "index", ArticleIndexHelper.appendIndex(adapter, result, 1, StringBuilderFactory.create("")), "articleId", StringBuilderFactory.create("").append(result.id).toString());
            return;
        }
        ipChange.ipc$dispatch("1747962140", new Object[]{this, result, idStr});
    }

    /**
     * Single exit point for every event in this class; the name and varargs reach the fragment
     * unchanged, whether callers pass a lone value or alternating keys and values.
     */
    @Override
    public void onUTButtonClick(String name, String... properties) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-634145115")) {
            fragment.onUTButtonClick(name, properties);
        } else {
            ipChange.ipc$dispatch("-634145115", new Object[]{this, name, properties});
        }
    }

    /**
     * Reports only an exposure event with the comment id; it never navigates.
     */
    @Override
    public void onUTMagicCommentShow(ArticleResult result) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "814879555")) {
            onUTButtonClick("WonderfulCommentShow", "commentId", result.id);
        } else {
            ipChange.ipc$dispatch("814879555", new Object[]{this, result});
        }
    }

    /**
     * Overload that takes a TopicResult. It builds the URL from jumpUrl, and an empty or null
     * utRegionId leaves jumpUrl unchanged.
     */
    @Override
    public void navigateToTopic(TopicResult result, String utRegionId) {
        String url;
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-531231708")) {
            url = result.jumpUrl;
            // append the spm parameter, choosing the separator by whether a query already exists
            if (!TextUtils.isEmpty(utRegionId)) {
                if (url.contains("?")) {
                    // With jumpUrl "a?x=1" and region "r", this yields "a?x=1&spm=r"; without a
                    // "?", the else branch gives "a?spm=r".
                    url = StringConcat.concat(url, "&spm=", utRegionId);
                } else {
                    url = StringConcat.concat(url, "?spm=", utRegionId);
                }
            }
            // Navigation uses the fragment's context here rather than its activity; no tracking
            // event is sent.
            MovieNavigator.canHandleUrl(fragment.getContext(), url);
        } else {
            ipChange.ipc$dispatch("-531231708", new Object[]{this, result, utRegionId});
        }
    }


}
