/*
 * Routes click and exposure events from article and topic list items to an ArticleJumpInterface,
 * choosing by an integer event id which navigation and tracking callbacks to run. The two article
 * handlers share most branches; handleArticleEvent also reports an article click before detail and
 * URL jumps and tracks exposure for id 20, while handleArticleEventWithoutHeader skips both and
 * adds id 161. handleTopicEvent derives 1-based indexes and dotted tracking paths from where the
 * item sits in the passed lists or in its anchor. Share events go through isDoubleClick, whose
 * last-accepted time is one static value shared by every caller of the class.
 */
package com.taobao.movie.android.app.ui.article.helper;

import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.TopicConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.utils.DataUtil;

import java.util.List;

import unnamed.StringBuilderFactory;
import unnamed.TextFormatter;

public class ArticleEventHandleHelper {

    /**
     * Time in milliseconds of the last click isDoubleClick accepted; starts at 0, so the first
     * check compares against the epoch and is accepted.
     */
    private static long lastClickTime = 0L;
    /**
     * Hook checked at the start of each method; when AndroidInstantRuntime.support reports a
     * handler for that method's key, the arguments go to ipc$dispatch and the method's own
     * branches do not run.
     */
    private static transient IpChange $ipChange;

    /**
     * Unknown ids fall through every branch and do nothing; articleResult is dereferenced directly
     * in the ids 1, 3, 4, 5 and 20 branches, so those need a non-null article.
     */
    public static void handleArticleEvent(int id, ArticleResult articleResult, Object anchor, ArticleJumpInterface jumpInterface, String source) {
        IpChange ipChange = $ipChange;
        // Each method uses its own fixed key, so a handler answers only for the method whose key
        // it was registered under.
        if (AndroidInstantRuntime.support(ipChange, "1972243572")) {
            ipChange.ipc$dispatch("1972243572", new Object[]{id, articleResult, anchor, jumpInterface, source});
            return;
        }

        if (id == 0) // article detail
        {
            // The click callback runs before navigation, so it sees the article before the detail
            // page is opened.
            jumpInterface.onArticleClick(articleResult);
            jumpInterface.navigateToDetail(articleResult, anchor);
        } else if (id == 2) // jump url
        {
            jumpInterface.onArticleClick(articleResult);
            jumpInterface.navigateToImageUrl(articleResult, anchor, source);
        } else if (id == 1) // show image
        {
            jumpInterface.onUTButtonClick("ShowBigImageClick", "contentId", articleResult.id);
            jumpInterface.navigateToImage(articleResult, anchor, source);
        } else if (id == 3) // like
        {
            // TextUtils.equals accepts null, so an article with no type takes the else branch and
            // uses the plain favor callback.
            if (TextUtils.equals(articleResult.type, "COMMENT")) {
                jumpInterface.onClickArticleMagicFavor(articleResult, articleResult.id);
            } else {
                jumpInterface.onClickArticleFavor(articleResult, articleResult.id);
            }
        } else if (id == 4) // show comment
        {
            if (TextUtils.equals(articleResult.type, "COMMENT")) {
                jumpInterface.navigateToCommentDetail(articleResult);
            } else {
                jumpInterface.navigateToAddComment(articleResult, anchor);
            }
        } else if (id == 5) // show refer
        {
            jumpInterface.onUTButtonClick("ContentReferClick", "contentId", articleResult.id, "referType", articleResult.referType);
            jumpInterface.navigateToReferDetail(articleResult, anchor);
        } else if (id == 6) // share
        {
            // Only share is throttled: a second share within 500 ms of the last accepted one is
            // dropped silently.
            if (!isDoubleClick()) {
                jumpInterface.navigateToShare(articleResult, anchor);
            }
        } else if (id == 20) {
            // Exposure event for id 20; the content type comes from the jump interface, not from a
            // field of the article.
            jumpInterface.onUTButtonClick("ContentShow", "contentId", articleResult.id, "contentTitle", articleResult.title, "contentType", jumpInterface.getArticleType(articleResult));
        } else if (id == 10) {//点击魔评
            jumpInterface.navigateToCommentDetail(articleResult);
        } else if (id == 21) {
            jumpInterface.navigateToMagicCommentList(articleResult);
        } else if (id == 11) {
            jumpInterface.navigateToMoreMagicCommentPage();
        } else if (id == 109) {
            jumpInterface.onUTMagicCommentShow(articleResult);
        } else if (id == 121) {
            jumpInterface.navigateToImmerseVideoList(articleResult, anchor);
        } else if (id == 162) {
            jumpInterface.navigateToVerticalVideoList(articleResult, anchor);
        } else if (id == 137) {
            jumpInterface.navigateToMoreDialogueposterPage();
        } else if (id == 150)
        {
            // Ids 150, 151 and 152 repeat the id 0 behaviour exactly: click callback, then detail
            // navigation.
            jumpInterface.onArticleClick(articleResult);
            jumpInterface.navigateToDetail(articleResult, anchor);
        } else if (id == 151)
        {
            jumpInterface.onArticleClick(articleResult);
            jumpInterface.navigateToDetail(articleResult, anchor);
        } else if (id == 152)
        {
            jumpInterface.onArticleClick(articleResult);
            jumpInterface.navigateToDetail(articleResult, anchor);
        }
    }

    /**
     * Same id table as handleArticleEvent, but detail and URL jumps (ids 0, 2, 150 to 152) skip
     * onArticleClick, id 20 records nothing, and id 161 opens the media page.
     */
    public static void handleArticleEventWithoutHeader(int id, ArticleResult articleResult, Object anchor, ArticleJumpInterface jumpInterface, String source) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1137473697")) {
            ipChange.ipc$dispatch("1137473697", new Object[]{id, articleResult, anchor, jumpInterface, source});
            return;
        }

        if (id == 0) // article detail
        {
            jumpInterface.navigateToDetail(articleResult, anchor);
        } else if (id == 2) // jump url
        {
            jumpInterface.navigateToImageUrl(articleResult, anchor, source);
        } else if (id == 1) // show image
        {
            jumpInterface.onUTButtonClick("ShowBigImageClick", "contentId", articleResult.id);
            jumpInterface.navigateToImage(articleResult, anchor, source);
        } else if (id == 3) // like
        {
            if (TextUtils.equals(articleResult.type, "COMMENT")) {
                jumpInterface.onClickArticleMagicFavor(articleResult, articleResult.id);
            } else {
                jumpInterface.onClickArticleFavor(articleResult, articleResult.id);
            }
        } else if (id == 4) // show comment
        {
            if (TextUtils.equals(articleResult.type, "COMMENT")) {
                jumpInterface.navigateToCommentDetail(articleResult);
            } else {
                jumpInterface.navigateToAddComment(articleResult, anchor);
            }
        } else if (id == 5) // show refer
        {
            jumpInterface.onUTButtonClick("ContentReferClick", "contentId", articleResult.id, "referType", articleResult.referType);
            jumpInterface.navigateToReferDetail(articleResult, anchor);
        } else if (id == 6) // share
        {
            if (!isDoubleClick()) {
                jumpInterface.navigateToShare(articleResult, anchor);
            }
        } else if (id == 20) {
            // exposure is not tracked here
        } else if (id == 10) {//点击魔评
            jumpInterface.navigateToCommentDetail(articleResult);
        } else if (id == 21) {
            jumpInterface.navigateToMagicCommentList(articleResult);
        } else if (id == 11) {
            jumpInterface.navigateToMoreMagicCommentPage();
        } else if (id == 109) {
            jumpInterface.onUTMagicCommentShow(articleResult);
        } else if (id == 121) {
            jumpInterface.navigateToImmerseVideoList(articleResult, anchor);
        } else if (id == 162) {
            jumpInterface.navigateToVerticalVideoList(articleResult, anchor);
        } else if (id == 137) {
            jumpInterface.navigateToMoreDialogueposterPage();
        } else if (id == 150)
        {
            jumpInterface.navigateToDetail(articleResult, anchor);
        } else if (id == 151)
        {
            jumpInterface.navigateToDetail(articleResult, anchor);
        } else if (id == 152)
        {
            jumpInterface.navigateToDetail(articleResult, anchor);
        } else if (id == 161)
        {
            jumpInterface.navigateToMediaPage(articleResult, anchor);
        }
    }

    public static void handleTopicEvent(int id, Object item, Object anchor, List<TopicConfigResult> topicConfigResultList, List<TopicContentConfigResult> topicContentConfigList, ArticleJumpInterface jumpInterface) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-589324493")) {
            ipChange.ipc$dispatch("-589324493", new Object[]{id, item, anchor, topicConfigResultList, topicContentConfigList, jumpInterface});
            return;
        }

        // Ids 14, 12, 18 expect TopicConfigResult items or anchors; ids 8, 19 expect
        // TopicContentConfigResult items; ids 13, 9 and 7 work on individual topics or contents.
        if (id == 14) // click more
        {
            // Navigation happens for any item; the two tracking calls below run only when item is
            // a TopicConfigResult.
            jumpInterface.navigateToAllTopics();
            if (item instanceof TopicConfigResult) {
                //UT统计 点击“查看更多主题”
                jumpInterface.onUTButtonClick(StringBuilderFactory.create("SuggestTopicMore").append((topicConfigResultList.indexOf(item) + 1)).toString()
                        , "index", Integer.toString(topicConfigResultList.indexOf(item) + 1), "name", ((TopicConfigResult) item).moduleName, "positon", Integer.toString(((TopicConfigResult) item).modulePosition));

                // Here the index is modulePosition plus 1, whereas the event above reports
                // modulePosition unchanged, e.g. modulePosition 2 gives positon "2" and index "3".
                jumpInterface.onUTButtonClick("ArticleContentClick"
                        , "type", "9", "index", StringBuilderFactory.create("").append(((TopicConfigResult) item).modulePosition + 1).toString(), "moduleName", ((TopicConfigResult) item).moduleName);
            }
        } else if (id == 12) {
            // The index is the topic's 1-based place in the anchor's own topicList, and isFollowed
            // is reported as "true" or "false".
            if (anchor instanceof TopicConfigResult) {
                jumpInterface.onUTButtonClick("SuggestTopicSubscribe"
                        , "groupPosition", Integer.toString(((TopicConfigResult) anchor).modulePosition), "index"
                        , Integer.toString(((TopicConfigResult) anchor).topicList.indexOf(item) + 1), "topicId"
                        , ((TopicResult) item).id, "isFollowed"
                        , Boolean.toString(((TopicResult) item).isFollowed));
            }
        } else if (id == 13) {

            // The path is built only when anchor is a TopicConfigResult; otherwise navigateToTopic
            // receives an empty string.
            StringBuffer sb = new StringBuffer();
            if (anchor instanceof TopicConfigResult) {
                // E.g. modulePosition 2 and the third topic in topicList give "tpp." plus the UT
                // page name plus ".SuggestTopic2.topic3".
                sb.append("tpp.").append(jumpInterface.getUTPageName()).append('.').append("SuggestTopic")
                        .append(((TopicConfigResult) anchor).modulePosition).append('.').append("topic")
                        .append(((TopicConfigResult) anchor).topicList.indexOf(item) + 1);
            }

            jumpInterface.navigateToTopic((TopicResult) item, sb.toString());
        } else if (id == 8) {
            if (item instanceof TopicContentConfigResult) {

                // A config carrying film express entries opens the express list URL instead of a
                // topic, and skips the SuggestContentMore event.
                if (!DataUtil.isListEmpty(((TopicContentConfigResult) item).filmExpress)) {
                    jumpInterface.navigateToFilmExpressMore(((TopicContentConfigResult) item).expressListUrl);
                } else {
                    // A TopicResult is assembled from the config's id, name and jump URL, because
                    // navigateToTopic takes a TopicResult, not a config.
                    TopicResult topic = new TopicResult();
                    topic.id = Integer.toString(((TopicContentConfigResult) item).topicId);
                    topic.name = ((TopicContentConfigResult) item).topicName;
                    topic.jumpUrl = ((TopicContentConfigResult) item).jumpUrl;
                    StringBuffer sb = new StringBuffer();
                    if (anchor instanceof TopicConfigResult) {
                        // The number here is the config's 1-based index in topicContentConfigList,
                        // e.g. the second config gives "tpp." plus page name plus
                        // ".SuggestContent2.more".
                        sb.append("tpp.").append(jumpInterface.getUTPageName()).append('.').append("SuggestContent")
                                .append((topicContentConfigList.indexOf(item) + 1)).append('.').append("more");
                    }

                    //UT统计 查看更多微议题
                    jumpInterface.onUTButtonClick(StringBuilderFactory.create("SuggestContentMore").append((topicContentConfigList.indexOf(item) + 1)).toString()
                            , "index", Integer.toString(topicContentConfigList.indexOf(item) + 1)
                            , "name", ((TopicContentConfigResult) item).topicName
                            , "position", Integer.toString(((TopicContentConfigResult) item).topicPosition)
                            , "topicId", Integer.toString(((TopicContentConfigResult) item).topicId));
                    // Navigation follows the tracking call, so the event is sent before the topic
                    // page opens.
                    jumpInterface.navigateToTopic(topic, sb.toString());
                }
                // Sent on both the film express and the topic branch, with index topicPosition
                // plus 1.
                jumpInterface.onUTButtonClick("ArticleContentClick"
                        , "type", "8"
                        , "index", StringBuilderFactory.create("").append(((TopicContentConfigResult) item).topicPosition + 1).toString()
                        , "topicName", ((TopicContentConfigResult) item).topicName);
            }
        } else if (id == 9) {
            jumpInterface.navigateToMediaDetail((TopicContentResult) item, 9);
        } else if (id == 7) {
            // Content items open the content detail and, when the anchor is a content config, log
            // their 1-based place in that config's topicContentList; any other item is cast to
            // ArticleResult and opens film express detail.
            if (item instanceof TopicContentResult) {
                TopicContentResult resultItem = (TopicContentResult) item;
                jumpInterface.navigateToContentDetail(resultItem, null);
                if (anchor instanceof TopicContentConfigResult) {

                    jumpInterface.onUTButtonClick("SuggestContentClick"
                            , "groupPosition", Integer.toString(((TopicContentConfigResult) anchor).topicPosition)
                            , "index", Integer.toString(((TopicContentConfigResult) anchor).topicContentList.indexOf(item) + 1)
                            , "contentId", resultItem.id
                            , "contentTitle", resultItem.title
                            , "contentType", resultItem.type);
                }
            } else {
                jumpInterface.navigateToFilmExpressDetail((ArticleResult) item, null);
            }
        } else if (id == 18) {
            // The contains check means the show event is logged only for configs in the list, so
            // the index is always 1 or more here.
            if (item instanceof TopicConfigResult) {
                if (topicConfigResultList.contains(item)) {
                    jumpInterface.onUTButtonClick(StringBuilderFactory.create("SuggestTopicsShow").append((topicConfigResultList.indexOf(item) + 1)).toString()
                            , "index", "" + (topicConfigResultList.indexOf(item) + 1), "name", ((TopicConfigResult) item).moduleName, "positon", TextFormatter.appendToString(new StringBuilder(), (((TopicConfigResult) item).modulePosition), ""));
                }
            }
        } else if (id == 19) {
            if (item instanceof TopicContentConfigResult) {
                // Configs holding film express entries log no show event; the early return ends
                // the method.
                if (!DataUtil.isListEmpty(((TopicContentConfigResult) item).filmExpress)) {
                    return;
                }
                // Index and event suffix are both the 1-based list position, e.g. the first config
                // gives "SuggestContentShow1" and index "1".
                jumpInterface.onUTButtonClick(StringBuilderFactory.create("SuggestContentShow").append((topicContentConfigList.indexOf(item) + 1)).toString()
                        , "index", "" + (topicContentConfigList.indexOf(item) + 1), "name", ((TopicContentConfigResult) item).topicName, "positon", TextFormatter.appendToString(new StringBuilder(), ((TopicContentConfigResult) item).topicPosition, ""));
            }
        }
    }


    /**
     * synchronized on the class, so concurrent callers read and update lastClickTime one at a
     * time.
     */
    public static synchronized boolean isDoubleClick() {
        IpChange ipChange = $ipChange;
        if(AndroidInstantRuntime.support(ipChange,"1146271784")){
            return ((Boolean)ipChange.ipc$dispatch("1146271784",new Object[]{})).booleanValue();
        }
        long clickTime = System.currentTimeMillis();
        // Rejected clicks leave lastClickTime unchanged, so the 500 ms window runs from the last
        // accepted click, e.g. last accepted at 1000, calls at 1300 and 1499 return true, a call
        // at 1600 returns false and moves the mark to 1600.
        if ((clickTime - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = clickTime;
        return false;
    }
}
