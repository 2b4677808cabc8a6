/*
 * Routes integer action codes from article and topic list items to an ArticleJumpInterface, which
 * does the navigation and the tracking events. dispatchArticleAction and dispatchArticleActionLite
 * map the same codes for an ArticleResult. The lite variant omits the onArticleClick call before
 * detail and image-url navigation, ignores code 20 and also handles code 161. dispatchTopicAction
 * handles topic and content-module codes and builds tracking keys and spm path strings from each
 * item's 1-based position in the supplied lists. One static timestamp, read and written through
 * isDoubleClick, throttles the share action for every caller in the process.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.app.ui.article.helper.ArticleJumpInterface;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.TopicConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;

import java.util.List;

public class ArticleJumpDispatcher {

    /**
     * Time in milliseconds of the last accepted click. It starts at 0, so the first click passes,
     * and both article dispatchers share it.
     */
    private static long lastClickTime;

    /**
     * Codes that match no branch do nothing. Codes 1, 3, 4, 5 and 20 read fields of articleResult,
     * so it must be non-null for them. object and mainShow are passed through to the interface
     * unchanged.
     */
    public static void dispatchArticleAction(int type, ArticleResult articleResult, Object object, ArticleJumpInterface articleJumpInterface, String mainShow) {
        // Code 0 records the click before opening the detail page. Codes 150, 151 and 152 repeat
        // exactly this pair of calls.
        if (type == 0) {
            articleJumpInterface.onArticleClick(articleResult);
            articleJumpInterface.navigateToDetail(articleResult, object);
        } else if (type == 2) {
            // Code 2 records the click, then opens the image URL view with mainShow passed along.
            articleJumpInterface.onArticleClick(articleResult);
            articleJumpInterface.navigateToImageUrl(articleResult, object, mainShow);
        } else if (type == 1) {
            // Code 1 does not call onArticleClick. It logs a big-image event keyed by content id,
            // then opens the image viewer.
            articleJumpInterface.onUTButtonClick("ShowBigImageClick", "contentId", articleResult.id);
            articleJumpInterface.navigateToImage(articleResult, object, mainShow);
        } else if (type == 3) {
            // Code 3 toggles a favor. Items whose type is exactly "COMMENT" use the magic-favor
            // callback and everything else uses the article favor. A null type is not equal under
            // TextUtils.equals, so it takes the article path.
            if (TextUtils.equals(articleResult.type, "COMMENT")) {
                articleJumpInterface.onClickArticleMagicFavor(articleResult, articleResult.id);
            } else {
                articleJumpInterface.onClickArticleFavor(articleResult, articleResult.id);
            }
        } else if (type == 4) {
            // Code 4 opens a comment's detail page, or the add-comment screen for any other item
            // type.
            if (TextUtils.equals(articleResult.type, "COMMENT")) {
                articleJumpInterface.navigateToCommentDetail(articleResult);
            } else {
                articleJumpInterface.navigateToAddComment(articleResult, object);
            }
        } else if (type == 5) {
            // Code 5 logs the refer click with its referType before opening the refer detail.
            articleJumpInterface.onUTButtonClick("ContentReferClick", "contentId", articleResult.id, "referType", articleResult.referType);
            articleJumpInterface.navigateToReferDetail(articleResult, object);
        } else if (type == 6) {
            //防止连续点击
            if (!isDoubleClick()) {
                // Reached only when at least 500 ms have passed since the last accepted click. A
                // tap inside that window is dropped.
                articleJumpInterface.navigateToShare(articleResult, object);
            }
        } else if (type == 20) {
            // Code 20 is an exposure event. It only logs ContentShow with id, title and the type
            // string the interface derives, and does not navigate.
            articleJumpInterface.onUTButtonClick("ContentShow", "contentId", articleResult.id, "contentTitle", articleResult.title, "contentType", articleJumpInterface.getArticleType(articleResult));
        } else if (type == 10) {
            // Unlike code 4, code 10 opens comment detail whatever the item type is.
            articleJumpInterface.navigateToCommentDetail(articleResult);
        } else if (type == 21) {
            articleJumpInterface.navigateToMagicCommentList(articleResult);
        } else if (type == 11) {
            articleJumpInterface.navigateToMoreMagicCommentPage();
        } else if (type == 109) {
            // Code 109 only logs a magic-comment exposure and does not navigate.
            articleJumpInterface.onUTMagicCommentShow(articleResult);
        } else if (type == 121) {
            articleJumpInterface.navigateToImmerseVideoList(articleResult, object);
        } else if (type == 162) {
            articleJumpInterface.navigateToVerticalVideoList(articleResult, object);
        } else if (type == 137) {
            // Code 137 opens the dialogue poster page and needs no article.
            articleJumpInterface.navigateToMoreDialogueposterPage();
        } else if (type == 150) {
            articleJumpInterface.onArticleClick(articleResult);
            articleJumpInterface.navigateToDetail(articleResult, object);
        } else if (type == 151) {
            articleJumpInterface.onArticleClick(articleResult);
            articleJumpInterface.navigateToDetail(articleResult, object);
        }else if (type == 152) {
            articleJumpInterface.onArticleClick(articleResult);
            articleJumpInterface.navigateToDetail(articleResult, object);
        }
    }

    /**
     * Uses the same code table as dispatchArticleAction, except that codes 0, 2 and 150-152
     * navigate without a preceding onArticleClick, code 20 is ignored and code 161 opens the media
     * page. The favor, comment, refer and share branches match the full dispatcher.
     */
    public static void dispatchArticleActionLite(int type, ArticleResult articleResult, Object object, ArticleJumpInterface articleJumpInterface, String mainShow) {
        if (type == 0) {
            // No onArticleClick call is made here, unlike in the full dispatcher.
            articleJumpInterface.navigateToDetail(articleResult, object);
        } else if (type == 2) {
            articleJumpInterface.navigateToImageUrl(articleResult, object, mainShow);
        } else if (type == 1) {
            // Code 1 still logs its big-image tracking event in this variant.
            articleJumpInterface.onUTButtonClick("ShowBigImageClick", "contentId", articleResult.id);
            articleJumpInterface.navigateToImage(articleResult, object, mainShow);
        } else if (type == 3) {
            if (TextUtils.equals(articleResult.type, "COMMENT")) {
                articleJumpInterface.onClickArticleMagicFavor(articleResult, articleResult.id);
            } else {
                articleJumpInterface.onClickArticleFavor(articleResult, articleResult.id);
            }
        } else if (type == 4) {
            if (TextUtils.equals(articleResult.type, "COMMENT")) {
                articleJumpInterface.navigateToCommentDetail(articleResult);
            } else {
                articleJumpInterface.navigateToAddComment(articleResult, object);
            }
        } else if (type == 5) {
            articleJumpInterface.onUTButtonClick("ContentReferClick", "contentId", articleResult.id, "referType", articleResult.referType);
            articleJumpInterface.navigateToReferDetail(articleResult, object);
        } else if (type == 6) {
            //防止连续点击
            if (!isDoubleClick()) {
                // Uses the same lastClickTime as the full dispatcher, so a share accepted through
                // either method throttles the other for 500 ms.
                articleJumpInterface.navigateToShare(articleResult, object);
            }
        } else if (type == 20) {
            //曝光不做处理
        } else if (type == 10) {
            articleJumpInterface.navigateToCommentDetail(articleResult);
        } else if (type == 21) {
            articleJumpInterface.navigateToMagicCommentList(articleResult);
        } else if (type == 11) {
            articleJumpInterface.navigateToMoreMagicCommentPage();
        } else if (type == 109) {
            articleJumpInterface.onUTMagicCommentShow(articleResult);
        } else if (type == 121) {
            articleJumpInterface.navigateToImmerseVideoList(articleResult, object);
        } else if (type == 162) {
            articleJumpInterface.navigateToVerticalVideoList(articleResult, object);
        } else if (type == 137) {
            articleJumpInterface.navigateToMoreDialogueposterPage();
        } else if (type == 150) {
            articleJumpInterface.navigateToDetail(articleResult, object);
        } else if (type == 151) {
            articleJumpInterface.navigateToDetail(articleResult, object);
        }else if (type == 152) {
            articleJumpInterface.navigateToDetail(articleResult, object);
        }else if (type == 161) {
            // Code 161 is handled only in this lite variant.
            articleJumpInterface.navigateToMediaPage(articleResult, object);
        }
    }

    /**
     * object is the tapped or shown item and mainShow is the module that holds it. Each code
     * expects them to be specific types. Positions sent to tracking are indexOf + 1, so an item
     * not found in its list reports 0.
     */
    public static void dispatchTopicAction(int type, Object object, Object mainShow,
                                           List<TopicConfigResult> topicConfigList,
                                           List<TopicContentConfigResult> topicContentConfigList,
                                           ArticleJumpInterface articleJumpInterface) {
        //点击更多
        if (type == 14) {
            // Code 14 navigates before any type check, so navigation happens even when object is
            // not a TopicConfigResult. Only the tracking events below depend on that type.
            articleJumpInterface.navigateToAllTopics();
            if (object instanceof TopicConfigResult) {
                // Example: the third entry of topicConfigList (index 2) gives the key
                // SuggestTopicMore3 and index "3". topicConfigList must be non-null here.
                String clickKey = "SuggestTopicMore" + (topicConfigList.indexOf(object) + 1);
                articleJumpInterface.onUTButtonClick(clickKey, "index", Integer.toString(topicConfigList.indexOf(object) + 1), "name", ((TopicConfigResult) object).moduleName,
                        "positon", Integer.toString(((TopicConfigResult) object).modulePosition));
                // This second event numbers the module by modulePosition + 1, not by its index in
                // topicConfigList.
                articleJumpInterface.onUTButtonClick("ArticleContentClick", "type", "9", "index",
                        "" + (((TopicConfigResult) object).modulePosition + 1), "moduleName", ((TopicConfigResult) object).moduleName);
            }
        } else if (type == 12) {
            if (mainShow instanceof TopicConfigResult) {
                // Code 12 only tracks a subscribe tap. object is cast to TopicResult without a
                // check, so it must be one whenever mainShow is a TopicConfigResult.
                articleJumpInterface.onUTButtonClick("SuggestTopicSubscribe", "groupPosition", Integer.toString(((TopicConfigResult) mainShow).modulePosition), "index",
                        Integer.toString(((TopicConfigResult) mainShow).topicList.indexOf(object) + 1), "topicId", ((TopicResult) object).id, "isFollowed", Boolean.toString(((TopicResult) object).isFollowed));
            }
        } else if (type == 13) {
            // Code 13 builds the spm path only when mainShow is a TopicConfigResult and otherwise
            // passes an empty string. Example: page name P, modulePosition 2 and a topic at index
            // 0 give tpp.P.SuggestTopic2.topic1. object is cast to TopicResult without a check.
            StringBuffer spmPath = new StringBuffer();
            if (mainShow instanceof TopicConfigResult) {
                spmPath.append("tpp.");
                spmPath.append(articleJumpInterface.getUTPageName());
                spmPath.append('.');
                spmPath.append("SuggestTopic");
                spmPath.append(((TopicConfigResult) mainShow).modulePosition);
                spmPath.append('.');
                spmPath.append("topic");
                spmPath.append(((TopicConfigResult) mainShow).topicList.indexOf(object) + 1);
            }
            articleJumpInterface.navigateToTopic((TopicResult) object, spmPath.toString());
        } else if (type == 8) {
            //点击榜单更多
            if (object instanceof TopicContentConfigResult) {
                //影品小贴士的更多
                if (!CollectionUtil.isEmpty(((TopicContentConfigResult) object).filmExpress)) {
                    // Code 8: a module with a non-empty filmExpress list opens its express list
                    // URL. Otherwise a TopicResult is built from the module's topicId, topicName
                    // and jumpUrl so the generic topic navigation can be reused.
                    articleJumpInterface.navigateToFilmExpressMore(((TopicContentConfigResult) object).expressListUrl);
                } else {
                    TopicResult topicResult = new TopicResult();
                    topicResult.id = Integer.toString(((TopicContentConfigResult) object).topicId);
                    topicResult.name = ((TopicContentConfigResult) object).topicName;
                    topicResult.jumpUrl = ((TopicContentConfigResult) object).jumpUrl;
                    // Example: a module at index 1 of topicContentConfigList with page name P
                    // gives tpp.P.SuggestContent2.more. The guard tests mainShow, but the index
                    // comes from object.
                    StringBuffer spmPath = new StringBuffer();
                    if (mainShow instanceof TopicConfigResult) {
                        spmPath.append("tpp.");
                        spmPath.append(articleJumpInterface.getUTPageName());
                        spmPath.append('.');
                        spmPath.append("SuggestContent");
                        spmPath.append(topicContentConfigList.indexOf(object) + 1);
                        spmPath.append('.');
                        spmPath.append("more");
                    }
                    String clickKey = "SuggestContentMore" + (topicContentConfigList.indexOf(object) + 1);
                    // The key suffix and the index parameter both use the same 1-based list index.
                    // For instance, index 0 gives SuggestContentMore1.
                    articleJumpInterface.onUTButtonClick(clickKey, "index", Integer.toString(topicContentConfigList.indexOf(object) + 1), "name", ((TopicContentConfigResult) object).topicName, "position", Integer.toString(((TopicContentConfigResult) object).topicPosition), "topicId", Integer.toString(((TopicContentConfigResult) object).topicId));
                    articleJumpInterface.navigateToTopic(topicResult, spmPath.toString());
                }
                // Logged after either branch, numbered by topicPosition + 1. Nothing runs at all
                // when object is not a TopicContentConfigResult.
                articleJumpInterface.onUTButtonClick("ArticleContentClick", "type", "8", "index",
                        "" + (((TopicContentConfigResult) object).topicPosition + 1), "topicName", ((TopicContentConfigResult) object).topicName);
            }
        } else if (type == 7) {
            //点击榜单item
            if (object instanceof TopicContentResult) {
                // Code 7 opens a content item's detail with a null second argument. Tracking needs
                // mainShow to be the item's TopicContentConfigResult so the item's index in
                // topicContentList can be found. Any other object is cast to ArticleResult for
                // film-express detail, and a non-ArticleResult there throws ClassCastException.
                TopicContentResult topicContentResult = (TopicContentResult) object;
                articleJumpInterface.navigateToContentDetail(topicContentResult, null);
                if (mainShow instanceof TopicContentConfigResult) {
                    articleJumpInterface.onUTButtonClick("SuggestContentClick", "groupPosition", Integer.toString(((TopicContentConfigResult) mainShow).topicPosition), "index",
                            Integer.toString(((TopicContentConfigResult) mainShow).topicContentList.indexOf(object) + 1), "contentId", topicContentResult.id
                            , "contentTitle", topicContentResult.title
                            , "contentType", topicContentResult.type);
                }
            } else {
                //影品小贴士的点击
                articleJumpInterface.navigateToFilmExpressDetail((ArticleResult) object, null);
            }
        } else if (type == 18) {
            //热门话题item曝光
            if (object instanceof TopicConfigResult && topicConfigList.contains(object)) {
                // Code 18: the contains check skips items that are absent from topicConfigList, so
                // the reported index here is never 0.
                String clickKey = "SuggestTopicsShow" + (topicConfigList.indexOf(object) + 1);
                articleJumpInterface.onUTButtonClick(clickKey, "index", "" + (topicConfigList.indexOf(object) + 1), "name", ((TopicConfigResult) object).moduleName,
                        "positon", ((TopicConfigResult) object).modulePosition + "");
            }
        } else if (type == 19) {
            //影品小贴士 榜单 item曝光
            if (object instanceof TopicContentConfigResult) {
                TopicContentConfigResult topicContentConfigResult = ((TopicContentConfigResult) object);
                // Code 19 logs only modules without filmExpress entries. This matches code 8,
                // where filmExpress modules take a separate path.
                if (CollectionUtil.isEmpty(topicContentConfigResult.filmExpress)) {
                    String shwkey = "SuggestContentShow" + (topicContentConfigList.indexOf(object) + 1);
                    articleJumpInterface.onUTButtonClick(shwkey, "index", "" + (topicContentConfigList.indexOf(object) + 1), "name", ((TopicContentConfigResult) object).topicName,
                            "positon", ((TopicContentConfigResult) object).topicPosition + "");
                }
            }
        } else if (type == 9) {
            // Code 9 casts object to TopicContentResult without a check and passes 9 as the second
            // argument.
            articleJumpInterface.navigateToMediaDetail(((TopicContentResult) object), 9);
        }
    }

    /**
     * 判断是否快速多次点击
     */
    public static synchronized boolean isDoubleClick() {
        // synchronized so that concurrent callers read and update lastClickTime together.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: after a click is accepted at t=1000, a call at 1400 gives 400 < 500 and returns
        // true. A call at 1500 gives 500 and is accepted.
        if (timeD < 500) {
            //点击不生效
            return true;
        }
        //点击生效
        lastClickTime = time;
        return false;
    }

}
