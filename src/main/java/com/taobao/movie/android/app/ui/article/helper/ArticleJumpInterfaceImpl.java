/*
 * Routes clicks on article feed items to the matching screen or URL and reports each click to user
 * tracking. The host BaseFragment supplies the activity or context that MovieNavigator,
 * ArticleFurtherActivity and the other launchers need, and most tracking events go to it through
 * onUTButtonClick. The CustomRecyclerAdapter is used only to build an item's "index" string with
 * ItemIndexHelper.buildIndex. Ad items, marked by feedInfo.Local_Is_Ad, take a separate path that
 * opens feedInfo's own jump URL and logs ad fields instead of article fields. Each method except
 * the constructor first checks $ipChange; when AndroidInstantRuntime.support accepts it for that
 * method's key, the call and its arguments go to ipc$dispatch and the body is skipped.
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
import com.taobao.movie.android.app.ui.article.ArticleImageActivity;
import com.taobao.movie.android.app.ui.article.ArticleMagicCommentShareActivity;
import com.taobao.movie.android.app.ui.article.FilmExpressActivity;
import com.taobao.movie.android.common.item.article.ArticleBaseItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.integration.model.ArticleEntranceMo;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;

import unnamed.HighlightTextFormatter;
import unnamed.ItemIndexHelper;
import unnamed.StringBuilderFactory;

public class ArticleJumpInterfaceImpl implements ArticleJumpInterface {
    /**
     * Static hook read at the start of every method; when it is null or does not support a
     * method's key, that method runs its own body.
     */
    private static transient IpChange $ipChange;
    /**
     * Source of the activity, context, UT page name and the main tracking sink; every navigate
     * method dereferences it, so it must be set before any click arrives.
     */
    BaseFragment fragment;
    /**
     * Read only by ItemIndexHelper.buildIndex to turn an item's position into the "index" field of
     * tracking events.
     */
    CustomRecyclerAdapter adapter;

    /**
     * Stores both references as given; nothing here checks them for null.
     */
    public ArticleJumpInterfaceImpl(BaseFragment baseFragment, CustomRecyclerAdapter customRecyclerAdapter) {
        this.fragment = baseFragment;
        this.adapter = customRecyclerAdapter;
    }

    /**
     * Reports an article click through UTUtil. It passes feedInfo.innerType when feedInfo is
     * present and -1 when it is absent. A null article reports nothing.
     */
    public void trackArticle(ArticleResult articleResult) {
        FeedInfoModel feedInfoModel;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1751563441")) {
            ipChange.ipc$dispatch("-1751563441", new Object[]{this, articleResult});
        } else if (articleResult != null && (feedInfoModel = articleResult.feedInfo) != null) {
            UTUtil.reportArticleClick(articleResult.id, articleResult.media, articleResult.favorCount, articleResult.commentCount, articleResult.type, feedInfoModel.innerType, 1);
        } else if (articleResult != null) {
            UTUtil.reportArticleClick(articleResult.id, articleResult.media, articleResult.favorCount, articleResult.commentCount, articleResult.type, -1, 1);
        }
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public String getArticleType(ArticleResult articleResult) {
        IpChange ipChange = $ipChange;
        // The category string returned here is sent as the "type" field of most content-click
        // events below.
        return AndroidInstantRuntime.support(ipChange, "1351103981") ? (String) ipChange.ipc$dispatch("1351103981", new Object[]{this, articleResult}) : ArticleBaseItem.getArticleCategory(articleResult);
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public String getUTPageName() {
        IpChange ipChange = $ipChange;
        // The page name comes from the host fragment, so it follows whichever page hosts the list.
        return AndroidInstantRuntime.support(ipChange, "379067844") ? (String) ipChange.ipc$dispatch("379067844", new Object[]{this}) : this.fragment.getUTPageName();
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToAddComment(ArticleResult articleResult, Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "732922719")) {
            ipChange.ipc$dispatch("732922719", new Object[]{this, articleResult, obj});
            return;
        }
        // The comment screen receives the whole ArticleResult serialized under "ArticleResult",
        // with its type repeated under "article_type", and is opened through the "articlecomment"
        // action.
        Bundle bundle = new Bundle();
        bundle.putSerializable("ArticleResult", articleResult);
        bundle.putString("article_type", articleResult.type);
        MovieNavigator.gotoAction(this.fragment.getActivity(), "articlecomment", bundle);
        // Both events are logged after navigation starts. The second also carries the category,
        // the list index built from the adapter with base argument 1, and the article id converted
        // to a string.
        onUTButtonClick("Page_Article_Button-comment_click", articleResult.id);
        onUTButtonClick("ArticleContentCommentClick", "type", getArticleType(articleResult), "index", ItemIndexHelper.buildIndex(this.adapter, articleResult, 1, StringBuilderFactory.newBuilder("")), "articleId", StringBuilderFactory.newBuilder("").append(articleResult.id).toString());
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToAllTopics() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2098085682")) {
            ipChange.ipc$dispatch("2098085682", new Object[]{this});
        } else {
            MovieNavigator.gotoAction(this.fragment.getActivity(), "allsuggesttopics", new Bundle());
        }
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToBannerUrl(String str, String str2, Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "52060900")) {
            ipChange.ipc$dispatch("52060900", new Object[]{this, str, str2, obj});
        } else {
            // Both URL candidates go to canHandleEither on the base activity; the extra object
            // argument is not used.
            MovieNavigator.canHandleEither(this.fragment.getBaseActivity(), str, str2);
        }
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToCommentDetail(ArticleResult articleResult) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "745188021")) {
            ipChange.ipc$dispatch("745188021", new Object[]{this, articleResult});
            return;
        }
        // Logs first and navigates afterwards. The bundle reuses the article id as "commentid" and
        // referId as "showid", the same keys navigateToMagicCommentList sends, so both open the
        // same comment-detail screen.
        onUTButtonClick("WonderfulCommentClick", "commentId", articleResult.id);
        onUTButtonClick("ArticleContentClick", "type", getArticleType(articleResult), "index", ItemIndexHelper.buildIndex(this.adapter, articleResult, 1, StringBuilderFactory.newBuilder("")), "articleId", StringBuilderFactory.newBuilder("").append(articleResult.id).toString());
        Bundle bundle = new Bundle();
        bundle.putString("commentid", articleResult.id);
        bundle.putString("showid", articleResult.referId);
        bundle.putString("KEY_FROM", "ArticleMagicCommentDetail");
        MovieNavigator.gotoAction(this.fragment.getActivity(), "showcommentdetail", bundle);
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToContentDetail(TopicContentResult topicContentResult, Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "605355671")) {
            ipChange.ipc$dispatch("605355671", new Object[]{this, topicContentResult, obj});
        } else if (TextUtils.equals(topicContentResult.type, "4")) {
            navigateToMediaDetail(topicContentResult, obj);
        } else if (!TextUtils.isEmpty(topicContentResult.jumpUrl)) {
            MovieNavigator.canHandleUrl(this.fragment.getActivity(), topicContentResult.jumpUrl);
        }
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToDetail(ArticleResult articleResult, Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2052409964")) {
            ipChange.ipc$dispatch("2052409964", new Object[]{this, articleResult, obj});
            return;
        }
        // A null feedInfo counts as a normal article, so only items whose feedInfo has Local_Is_Ad
        // set reach the ad branch below.
        FeedInfoModel feedInfoModel = articleResult.feedInfo;
        if (feedInfoModel == null || !feedInfoModel.Local_Is_Ad) {
            // The normal path records the article click in UTUtil before navigating to jumpUrl,
            // then logs two button events.
            trackArticle(articleResult);
            MovieNavigator.canHandleUrl(this.fragment.getActivity(), articleResult.jumpUrl);
            onUTButtonClick("article_click", articleResult.title, articleResult.jumpUrl);
            onUTButtonClick("ArticleContentClick", "type", getArticleType(articleResult), "index", ItemIndexHelper.buildIndex(this.adapter, articleResult, 1, StringBuilderFactory.newBuilder("")), "articleId", StringBuilderFactory.newBuilder("").append(articleResult.id).toString());
            return;
        }
        // The ad path skips trackArticle and opens feedInfo.getJumpUrl() rather than the article's
        // jumpUrl. The "article_click" event still carries the article's own jumpUrl.
        MovieNavigator.canHandleUrl(this.fragment.getActivity(), articleResult.feedInfo.getJumpUrl());
        onUTButtonClick("article_click", articleResult.title, articleResult.jumpUrl);
        int i = articleResult.feedInfo.layout;
        // For ads, "media_type" is "2" when the layout is 4 and "1" for any other layout. The id
        // is "AD" followed by extId, so extId 123 gives "AD123".
        onUTButtonClick("ArticleContentClick", "index", ItemIndexHelper.buildIndex(this.adapter, articleResult, 1, StringBuilderFactory.newBuilder("")), "media_type", i == 4 ? "2" : "1", "use_on_page_name", "1", "layout", String.valueOf(i), "id", StringBuilderFactory.newBuilder("AD").append(articleResult.feedInfo.extId).toString());
        // The same ad fields are sent a second time through UTFacade.trackCustom under
        // "ArticleItemClick", bypassing the fragment.
        UTFacade.trackCustom("ArticleItemClick", "index", ItemIndexHelper.buildIndex(this.adapter, articleResult, 1, StringBuilderFactory.newBuilder("")), "media_type", i == 4 ? "2" : "1", "use_on_page_name", "1", "layout", String.valueOf(i), "id", StringBuilderFactory.newBuilder("AD").append(articleResult.feedInfo.extId).toString());
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToFilmExpressDetail(ArticleResult articleResult, Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "689462084")) {
            ipChange.ipc$dispatch("689462084", new Object[]{this, articleResult, obj});
            return;
        }
        trackArticle(articleResult);
        // News-flash items open articleResult.url, not jumpUrl, and the same url is logged with
        // the title.
        MovieNavigator.canHandleUrl(this.fragment.getActivity(), articleResult.url);
        onUTButtonClick("NewsFlash_Detail_Click", articleResult.title, articleResult.url);
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToFilmExpressMore(String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "281064416")) {
            ipChange.ipc$dispatch("281064416", new Object[]{this, str});
            return;
        } else if (TextUtils.isEmpty(str)) {
            Intent intent = new Intent(this.fragment.getActivity(), FilmExpressActivity.class);
            this.fragment.getActivity().startActivity(intent);
        } else {
            MovieNavigator.canHandleUrl(this.fragment.getContext(), str);
        }
        onUTButtonClick("NewsFlash_MoreNews_Click");
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToImage(ArticleResult articleResult, Object obj, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "841429168")) {
            ipChange.ipc$dispatch("841429168", new Object[]{this, articleResult, obj, str});
            return;
        }
        // Opens the image viewer with the whole article and the mode string "linesposter", passing
        // str through unchanged.
        ArticleImageActivity.startActivity(this.fragment.getContext(), articleResult, "linesposter", str);
        onUTButtonClick("ArticleContentClick", "type", getArticleType(articleResult), "index", ItemIndexHelper.buildIndex(this.adapter, articleResult, 1, StringBuilderFactory.newBuilder("")), "articleId", StringBuilderFactory.newBuilder("").append(articleResult.id).toString());
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToImageUrl(ArticleResult articleResult, Object obj, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-838024557")) {
            ipChange.ipc$dispatch("-838024557", new Object[]{this, articleResult, obj, str});
        } else if (TextUtils.isEmpty(articleResult.jumpUrl) || !UserProfileWrapper.getInstance().isGrayUser()) {
            navigateToImage(articleResult, obj, str);
        } else {
            MovieNavigator.canHandleUrl(this.fragment.getActivity(), articleResult.jumpUrl);
            onUTButtonClick("ArticleContentClick", "type", getArticleType(articleResult), "index", ItemIndexHelper.buildIndex(this.adapter, articleResult, 1, StringBuilderFactory.newBuilder("")), "articleId", StringBuilderFactory.newBuilder("").append(articleResult.id).toString());
        }
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToImmerseVideoList(ArticleResult articleResult, Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1496659884")) {
            ipChange.ipc$dispatch("1496659884", new Object[]{this, articleResult, obj});
        } else if (articleResult != null && articleResult.video != null) {
            FeedInfoModel feedInfoModel = articleResult.feedInfo;
            // Non-ad videos log two events and open the "smartrelatedvideo" action with the
            // serialized video model.
            if (feedInfoModel == null || !feedInfoModel.Local_Is_Ad) {
                onUTButtonClick("ArticleContentClick", "type", getArticleType(articleResult), "index", ItemIndexHelper.buildIndex(this.adapter, articleResult, 1, StringBuilderFactory.newBuilder("")), "articleId", StringBuilderFactory.newBuilder("").append(articleResult.id).toString());
                onUTButtonClick("TinyVideoContentClick", "targetId", articleResult.video.id);
                Bundle bundle = new Bundle();
                bundle.putSerializable("videomodel", articleResult.video);
                // Only the String "1" adds the autoplay flag; any other obj, including the Integer
                // 1, leaves it out.
                if ((obj instanceof String) && "1".equals((String) obj)) {
                    bundle.putString("key_auto_play_4g_first", "1");
                }
                MovieNavigator.gotoAction(this.fragment.getActivity(), "smartrelatedvideo", bundle);
                return;
            }
            // Ad videos open feedInfo's jump URL, log the same ad fields as navigateToDetail, and
            // use feedInfo.videoId as the video target.
            MovieNavigator.canHandleUrl(this.fragment.getActivity(), articleResult.feedInfo.getJumpUrl());
            int i = articleResult.feedInfo.layout;
            onUTButtonClick("ArticleContentClick", "index", ItemIndexHelper.buildIndex(this.adapter, articleResult, 1, StringBuilderFactory.newBuilder("")), "media_type", i == 4 ? "2" : "1", "use_on_page_name", "1", "layout", String.valueOf(i), "id", StringBuilderFactory.newBuilder("AD").append(articleResult.feedInfo.extId).toString());
            onUTButtonClick("TinyVideoContentClick", "targetId", articleResult.feedInfo.videoId);
        }
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToJumpUrl(ArticleEntranceMo.EntranceMo entranceMo, Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1132456422")) {
            ipChange.ipc$dispatch("1132456422", new Object[]{this, entranceMo, obj});
            return;
        }
        MovieNavigator.canHandleUrl(this.fragment.getActivity(), entranceMo.url);
        // The entrance name is appended to the event name, so an entrance named "X" logs
        // "Page_Article_Button_Url_ClickX".
        onUTButtonClick("Page_Article_Button_Url_Click" + entranceMo.name, entranceMo.url);
        onUTButtonClick("articleEntrance", "entranceName", entranceMo.name, "url", entranceMo.url);
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToMagicCommentList(ArticleResult articleResult) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1544397487")) {
            ipChange.ipc$dispatch("-1544397487", new Object[]{this, articleResult});
            return;
        }
        onUTButtonClick("WonderfulCommentClickComment", "commentId", articleResult.id);
        onUTButtonClick("ArticleContentCommentClick", "type", getArticleType(articleResult), "index", ItemIndexHelper.buildIndex(this.adapter, articleResult, 1, StringBuilderFactory.newBuilder("")), "articleId", StringBuilderFactory.newBuilder("").append(articleResult.id).toString());
        Bundle bundle = new Bundle();
        bundle.putString("commentid", articleResult.id);
        bundle.putString("showid", articleResult.referId);
        bundle.putString("KEY_FROM", "ArticleMagicCommentDetail");
        MovieNavigator.gotoAction(this.fragment.getActivity(), "showcommentdetail", bundle);
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToMediaDetail(TopicContentResult topicContentResult, Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "405507458")) {
            ipChange.ipc$dispatch("405507458", new Object[]{this, topicContentResult, obj});
        } else if (((obj instanceof Integer) && ((Integer) obj).intValue() == 9) || !TextUtils.equals(topicContentResult.type, "4")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("video", topicContentResult.selectVideo);
            MovieNavigator.gotoAction(this.fragment.getActivity(), "videoPlay", bundle);
        } else {
            GotoVideoPage.openVideoFromVideoMo(this.fragment.getActivity(), topicContentResult.selectVideo, 7);
        }
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToMediaPage(ArticleResult articleResult, Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-394040530")) {
            ipChange.ipc$dispatch("-394040530", new Object[]{this, articleResult, obj});
        }
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToMoreDialogueposterPage() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1745189750")) {
            ipChange.ipc$dispatch("-1745189750", new Object[]{this});
            return;
        }
        // Opens the same "PICTURE" page that navigateToPoster opens; only the logged event
        // differs.
        ArticleFurtherActivity.start(this.fragment.getContext(), "PICTURE");
        onUTButtonClick("DialoguePosterClickMore");
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToMoreMagicCommentPage() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "323870557")) {
            ipChange.ipc$dispatch("323870557", new Object[]{this});
            return;
        }
        // ArticleFurtherActivity is started in "COMMENT" mode, the list that the magic-comment
        // items link to.
        ArticleFurtherActivity.start(this.fragment.getContext(), "COMMENT");
        onUTButtonClick("WonderfulCommentClickMore");
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToPoster(ArticleEntranceMo.EntranceMo entranceMo, Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-363734122")) {
            ipChange.ipc$dispatch("-363734122", new Object[]{this, entranceMo, obj});
            return;
        }
        // Opens the "PICTURE" page whatever entrance was clicked; the entrance url is only logged,
        // not opened.
        ArticleFurtherActivity.start(this.fragment.getContext(), "PICTURE");
        onUTButtonClick("Page_Article_Button_Poster_Click", entranceMo.url);
        onUTButtonClick("articleEntrance", "entranceName", entranceMo.name);
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToReferDetail(ArticleResult articleResult, Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "403221776")) {
            ipChange.ipc$dispatch("403221776", new Object[]{this, articleResult, obj});
        } else if (TextUtils.equals(articleResult.referType, "SHOW")) {
            if (TextUtils.equals(articleResult.type, "COMMENT")) {
                onUTButtonClick("ArticleContentLinkClick", "type", getArticleType(articleResult), "index", ItemIndexHelper.buildIndex(this.adapter, articleResult, 1, StringBuilderFactory.newBuilder("")), "articleId", StringBuilderFactory.newBuilder("").append(articleResult.id).toString(), "referType", "3");
            } else {
                onUTButtonClick("ArticleContentLinkClick", "type", getArticleType(articleResult), "index", ItemIndexHelper.buildIndex(this.adapter, articleResult, 1, StringBuilderFactory.newBuilder("")), "articleId", StringBuilderFactory.newBuilder("").append(articleResult.id).toString(), "referType", "1");
            }
            // Writes an "sqm" extra onto the host activity's own intent before navigating, so
            // later reads of that intent see it. Article id 5 with referId 9 gives
            // "article.5.show.9".
            this.fragment.getBaseActivity().getIntent().putExtra("sqm", StringBuilderFactory.newBuilder("article.").append(articleResult.id).append(".show.").append(articleResult.referId).toString());
            Bundle bundle = new Bundle();
            // The show detail screen receives only referId, under "showid".
            bundle.putString("showid", articleResult.referId);
            MovieNavigator.gotoAction(this.fragment.getActivity(), "showdetail", bundle);
            onUTButtonClick("Page_Article_Button-filmrelated_click", "SHOW");
        } else if (TextUtils.equals(articleResult.referType, "ARTISTE")) {
            Bundle bundle2 = new Bundle();
            // Artiste detail is opened with referId as "artisteid"; here the events are logged
            // after navigation.
            bundle2.putString("artisteid", articleResult.referId);
            MovieNavigator.gotoAction(this.fragment.getActivity(), "cineastedetail", bundle2);
            onUTButtonClick("Page_Article_Button-filmrelated_click", "ARTISTE");
            onUTButtonClick("ArticleContentLinkClick", "type", getArticleType(articleResult), "index", ItemIndexHelper.buildIndex(this.adapter, articleResult, 1, StringBuilderFactory.newBuilder("")), "articleId", StringBuilderFactory.newBuilder("").append(articleResult.id).toString(), "referType", "2");
        }
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToShare(ArticleResult articleResult, Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-823424926")) {
            ipChange.ipc$dispatch("-823424926", new Object[]{this, articleResult, obj});
        } else if (articleResult == null) {
            onUTButtonClick("Page_Article_Button-share_data_null");
        } else {
            // The share click is reported to ShareUtils under the ARTICLE_ITEM kind name before
            // any branching, so it is counted for comment shares too.
            ShareUtils.reportShareClick(ShareKind.ARTICLE_ITEM.getKindName());
            onUTButtonClick("ArticleContentShareClick", "type", getArticleType(articleResult), "index", ItemIndexHelper.buildIndex(this.adapter, articleResult, 1, StringBuilderFactory.newBuilder("")), "articleId", StringBuilderFactory.newBuilder("").append(articleResult.id).toString());
            // COMMENT articles open the magic-comment share screen and return early, which skips
            // the "share_click" event and the generic share panel.
            if (TextUtils.equals("COMMENT", articleResult.type)) {
                onUTButtonClick("WonderfulCommentClickShare", "commentId", articleResult.id);
                ArticleMagicCommentShareActivity.start(this.fragment.getActivity(), articleResult);
                return;
            }
            onUTButtonClick("Page_Article_Button-share_click", articleResult.id, articleResult.jumpUrl);
            // The share panel is shown only while the fragment still has an activity.
            if (this.fragment.getActivity() != null) {
                ShareUtils.showArticleShare(this.fragment.getActivity(), articleResult);
            }
        }
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToTopic(ArticleEntranceMo.EntranceMo entranceMo, Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1212112972")) {
            ipChange.ipc$dispatch("-1212112972", new Object[]{this, entranceMo, obj});
            return;
        }
        // Opens ArticleFurtherActivity in "TOPIC" mode; the entrance url is logged but not opened.
        ArticleFurtherActivity.start(this.fragment.getContext(), "TOPIC");
        onUTButtonClick("Page_Article_Button_Topic_Click", entranceMo.url);
        onUTButtonClick("articleEntrance", "entranceName", entranceMo.name);
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToTopic(TopicResult topicResult, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1798457497")) {
            ipChange.ipc$dispatch("-1798457497", new Object[]{this, topicResult, str});
            return;
        }
        // An spm value is appended only when str is non-empty, using "&spm=" when the URL already
        // contains "?" and "?spm=" otherwise. With jumpUrl "a?x=1" and str "s", appendParam
        // receives "a?x=1", "&spm=" and "s".
        String str2 = topicResult.jumpUrl;
        if (!TextUtils.isEmpty(str)) {
            if (str2.contains("?")) {
                str2 = HighlightTextFormatter.appendParam(str2, "&spm=", str);
            } else {
                str2 = HighlightTextFormatter.appendParam(str2, "?spm=", str);
            }
        }
        // The possibly extended URL is resolved with the fragment's context.
        MovieNavigator.canHandleUrl(this.fragment.getContext(), str2);
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void navigateToVerticalVideoList(ArticleResult articleResult, Object obj) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1060146910")) {
            ipChange.ipc$dispatch("1060146910", new Object[]{this, articleResult, obj});
        }
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void onArticleClick(ArticleResult articleResult) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-373681636")) {
            ipChange.ipc$dispatch("-373681636", new Object[]{this, articleResult});
            return;
        }
        // A null recommend value is sent as an empty string rather than omitted.
        Integer num = articleResult.recommend;
        onUTButtonClick("ContentClick", "contentId", articleResult.id, "contentTitle", articleResult.title, "contentType", getArticleType(articleResult), "recommend", num != null ? num.toString() : "");
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void onClickArticleFavor(ArticleResult articleResult, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1827538194")) {
            ipChange.ipc$dispatch("1827538194", new Object[]{this, articleResult, str});
            return;
        }
        // The like event carries str as passed; the second event carries the article's category,
        // index and id.
        onUTButtonClick("Page_Article_Button-like_click", str);
        onUTButtonClick("ArticleContentFavorClick", "type", getArticleType(articleResult), "index", ItemIndexHelper.buildIndex(this.adapter, articleResult, 1, StringBuilderFactory.newBuilder("")), "articleId", StringBuilderFactory.newBuilder("").append(articleResult.id).toString());
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void onClickArticleMagicFavor(ArticleResult articleResult, String str) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1068661255")) {
            ipChange.ipc$dispatch("-1068661255", new Object[]{this, articleResult, str});
            return;
        }
        // Unlike the other magic-comment events, commentId here is the str argument rather than
        // articleResult.id.
        onUTButtonClick("WonderfulCommentClickFav", "commentId", str);
        onUTButtonClick("ArticleContentFavorClick", "type", getArticleType(articleResult), "index", ItemIndexHelper.buildIndex(this.adapter, articleResult, 1, StringBuilderFactory.newBuilder("")), "articleId", StringBuilderFactory.newBuilder("").append(articleResult.id).toString());
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void onUTButtonClick(String str, String... strArr) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1644680382")) {
            ipChange.ipc$dispatch("-1644680382", new Object[]{this, str, strArr});
        } else {
            // Most events in this class end up here and are forwarded to the fragment.
            // trackArticle's UTUtil report and the UTFacade ad event are the exceptions.
            this.fragment.onUTButtonClick(str, strArr);
        }
    }

    @Override // com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface
    public void onUTMagicCommentShow(ArticleResult articleResult) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-757804064")) {
            ipChange.ipc$dispatch("-757804064", new Object[]{this, articleResult});
        } else {
            // The comment's article id is reported as "commentId" when a magic comment is shown.
            onUTButtonClick("WonderfulCommentShow", "commentId", articleResult.id);
        }
    }
}
