/*
 * Turns a page of feed articles plus positioned topic modules into recycler items.
 * addTopicIndexItems walks the articles in order, and before article i it inserts the film-express
 * contents and then the horizontal topic rows whose position is i. It then adds the article
 * through addArticleItem and finally appends modules positioned at or past the end of the page.
 * The static lastPubDate is shared across every call and page, so a day header is added only when
 * an article's publish day differs from the last header added. Each method first checks the
 * surgeon hook and, when it claims the method, forwards the arguments and skips the body.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.ui.article.view.TimeItem;
import com.taobao.movie.android.common.item.article.ArticleFilmExpressItem;
import com.taobao.movie.android.common.item.article.ArticleImageItem;
import com.taobao.movie.android.common.item.article.ArticleImmerseVideoItem;
import com.taobao.movie.android.common.item.article.ArticleItem;
import com.taobao.movie.android.common.item.article.ArticleMagicCommentItem;
import com.taobao.movie.android.common.item.article.ArticleMagicCommentMoreItem;
import com.taobao.movie.android.common.item.article.ArticleRecommendItem;
import com.taobao.movie.android.common.item.article.ArticleTopicItem;
import com.taobao.movie.android.common.item.article.DailyCheckPosterItem;
import com.taobao.movie.android.common.item.article.HorizontalTopicsItem;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.TopicConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicContentConfigResult;
import com.taobao.movie.android.integration.oscar.model.TopicIndexResult;
import com.taobao.movie.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleListBuilder {
    /**
     * Hook read at the top of each method; when InstrumentAPI.support accepts the method's index,
     * the arguments are passed to surgeon$dispatch and the local body does not run.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Publish time of the last article that got a TimeItem header; null means no header has been
     * added yet, and it is never reset here, so it carries over between pages.
     */
    public static Date lastPubDate;

    public static void addArticleItem(CustomRecyclerAdapter customRecyclerAdapter, ArticleResult article,
                                      RecyclerExtDataItem.OnItemEventListener onItemEventListener,
                                      boolean showPubDateTime) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{customRecyclerAdapter, article, onItemEventListener,
                    showPubDateTime});
            return;
        }
        // Both flags are reset on every call, so reused article objects start clean; the header
        // check below may then set hideHeader to true when a TimeItem is placed directly above.
        article.hideBottomLine = true;
        article.hideHeader = false;
        // For articles at 10:00 and 08:00 on the same day, only the first gets a header, and the
        // second keeps hideHeader false. A header counts as today only when no earlier header
        // exists.
        if (showPubDateTime && article.getPubTime() != null
                && (lastPubDate == null || !DateUtils.isSameDay(
                lastPubDate.getTime(), article.getPubTime().getTime()))) {
            customRecyclerAdapter.appendItems(
                    new TimeItem(article.getPubTime(), lastPubDate == null
                            && DateUtils.isToday(article.getPubTime().getTime())));
            lastPubDate = article.getPubTime();
            article.hideHeader = true;
        }

        // A recommend value of 1 wins over any type. A type matched by none of the branches adds
        // no item, although a TimeItem may already have been appended for it.
        if (article.recommend != null && article.recommend.intValue() == 1) {
            customRecyclerAdapter.appendItems(
                    new ArticleRecommendItem(article, onItemEventListener));
        } else if (TextUtils.equals(article.type, "PICTURE")) {
            customRecyclerAdapter.appendItems(new ArticleImageItem(article, onItemEventListener));
        } else if (TextUtils.equals(article.type, "MULTI_PICTURE")) {
            customRecyclerAdapter.addItem(new DailyCheckPosterItem(article, onItemEventListener));
        } else if (TextUtils.equals(article.type, "TOPIC")) {
            customRecyclerAdapter.appendItems(new ArticleTopicItem(article, onItemEventListener));
        } else if (TextUtils.equals(article.type, "COMMENT")) {
            // With dates shown, every comment article is preceded by a more-comments item built on
            // an empty ArticleResult.
            if (showPubDateTime) {
                customRecyclerAdapter.addItem(new ArticleMagicCommentMoreItem(
                        new ArticleResult(), onItemEventListener));
            }
            customRecyclerAdapter.appendItems(
                    new ArticleMagicCommentItem(article, onItemEventListener));
        } else if (TextUtils.equals(article.type, "ARTICLE")) {
            customRecyclerAdapter.appendItems(
                    new ArticleItem(article, onItemEventListener));
        } else if (TextUtils.equals(article.type, "TINY_VIDEO")) {
            customRecyclerAdapter.appendItems(
                    new ArticleImmerseVideoItem(article, onItemEventListener));
        }
    }

    /**
     * Returns a new list, never the input. With isEnd false it keeps configs whose modulePosition
     * equals position; with isEnd true it keeps those at or beyond it. For positions [0, 3, 7] and
     * position 5, isEnd keeps [7] and the exact match keeps nothing.
     */
    private static List<TopicConfigResult> filterTopicConfigs(
            List<TopicConfigResult> topicConfigs, int position, boolean isEnd) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (List) surgeon.surgeon$dispatch("2", new Object[]{topicConfigs, position, isEnd});
        }
        List<TopicConfigResult> filteredTopicConfigs = new ArrayList<>();
        // A null or empty input gives an empty list rather than null, so callers can iterate the
        // result directly.
        if (CollectionUtil.isEmpty(topicConfigs)) {
            return filteredTopicConfigs;
        }

        for (int i = 0; i < topicConfigs.size(); i++) {
            if (isEnd) {
                if (topicConfigs.get(i).modulePosition >= position) {
                    filteredTopicConfigs.add(topicConfigs.get(i));
                }
            } else if (topicConfigs.get(i).modulePosition == position) {
                filteredTopicConfigs.add(topicConfigs.get(i));
            }
        }

        return filteredTopicConfigs;
    }

    /**
     * Same rule as filterTopicConfigs, applied to topicPosition. For example, for positions [2, 2,
     * 6] and position 2 without isEnd, both entries at 2 are kept in input order.
     */
    private static List<TopicContentConfigResult> filterTopicContents(
            List<TopicContentConfigResult> topicContents, int position, boolean isEnd) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (List) surgeon.surgeon$dispatch("3", new Object[]{topicContents, position, isEnd});
        }
        List<TopicContentConfigResult> filteredTopicContents = new ArrayList<>();
        if (CollectionUtil.isEmpty(topicContents)) {
            return filteredTopicContents;
        }

        for (int i = 0; i < topicContents.size(); i++) {
            if (isEnd) {
                if (topicContents.get(i).topicPosition >= position) {
                    filteredTopicContents.add(topicContents.get(i));
                }
            } else if (topicContents.get(i).topicPosition == position) {
                filteredTopicContents.add(topicContents.get(i));
            }
        }

        return filteredTopicContents;
    }

    /**
     * Appends one page to the adapter and grows the caller's topicConfigs and topicContents with
     * this page's entries. The page's articleList must be non-null because its size is read
     * directly. Module positions are indices within this page, not within the whole adapter.
     */
    public static void addTopicIndexItems(CustomRecyclerAdapter customRecyclerAdapter,
                                          TopicIndexResult topicIndexResult,
                                          List<TopicConfigResult> topicConfigs,
                                          List<TopicContentConfigResult> topicContents,
                                          RecyclerExtDataItem.OnItemEventListener onHeaderEventListener,
                                          RecyclerExtDataItem.OnItemEventListener onItemEventListener,
                                          boolean showPubDateTime) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{customRecyclerAdapter, topicIndexResult, topicConfigs,
                    topicContents, onHeaderEventListener, onItemEventListener, showPubDateTime});
            return;
        }
        List<ArticleResult> articleLists = topicIndexResult.articleList;
        // The count is taken before anything is added, so the single notify at the end covers
        // exactly the rows this call appended.
        int start = customRecyclerAdapter.getItemCount();
        if (!CollectionUtil.isEmpty(topicIndexResult.topicConfigList)) {
            Map<Integer, TopicConfigResult> newPositionTopicConfigMap = new HashMap<>(2);
            for (TopicConfigResult result : topicIndexResult.topicConfigList) {
                newPositionTopicConfigMap.put(result.modulePosition, result);
                // contains relies on equals, so an entry already collected from an earlier page is
                // not added again to the caller's list.
                if (!topicConfigs.contains(result)) {
                    topicConfigs.add(result);
                }
            }
        }
        if (!CollectionUtil.isEmpty(topicIndexResult.topicContentConfigList)) {
            Map<Integer, TopicContentConfigResult> newPositionTopicContentConfigMap = new HashMap<>(2);
            for (TopicContentConfigResult result : topicIndexResult.topicContentConfigList) {
                newPositionTopicContentConfigMap.put(result.topicPosition, result);
                if (!topicContents.contains(result)) {
                    topicContents.add(result);
                }
            }
        }

        for (int i = 0; i < articleLists.size(); i++) {
            ArticleResult article = articleLists.get(i);

            article.hideBottomLine = true;
            article.hideHeader = false;

            // Contents come first, then topic rows, then the article. So a module at position 2
            // lands between the second and third article of this page.
            List<TopicContentConfigResult> tempPositionTopicContentConfigResultList = filterTopicContents(
                    topicIndexResult.topicContentConfigList, i, false);
            for (TopicContentConfigResult result : tempPositionTopicContentConfigResultList) {
                addFilmExpressItem(customRecyclerAdapter, result, onHeaderEventListener);
            }

            List<TopicConfigResult> tempPositionTopicConfigResults = filterTopicConfigs(
                    topicIndexResult.topicConfigList, i, false);
            for (TopicConfigResult result : tempPositionTopicConfigResults) {
                customRecyclerAdapter.addItem(new HorizontalTopicsItem(result, onHeaderEventListener, true));
            }

            addArticleItem(customRecyclerAdapter, article, onItemEventListener, showPubDateTime);
        }

        // Modules at or past the article count go after the last article. With 5 articles, entries
        // at 5 and 9 both land at the end, in list order, with contents before topic rows.
        List<TopicContentConfigResult> tempPositionTopicContentConfigResultList = filterTopicContents(
                topicIndexResult.topicContentConfigList, articleLists.size(), true);
        for (TopicContentConfigResult result : tempPositionTopicContentConfigResultList) {
            addFilmExpressItem(customRecyclerAdapter, result, onHeaderEventListener);
        }

        List<TopicConfigResult> tempPositionTopicConfigResults = filterTopicConfigs(
                topicIndexResult.topicConfigList, articleLists.size(), true);
        for (TopicConfigResult result : tempPositionTopicConfigResults) {
            customRecyclerAdapter.addItem(new HorizontalTopicsItem(result, onHeaderEventListener, true));
        }
        // One range notification covers the whole page. For example, if there were 10 rows before
        // and 7 were added, rows 10 to 16 are reported.
        customRecyclerAdapter.notifyItemRangeInserted(start, customRecyclerAdapter.getItemCount() - start);
    }

    /**
     * Always adds one ArticleFilmExpressItem for the config. A TimeItem is added above it only
     * when filmExpress is non-empty and needDate is set. The header does not read or update
     * lastPubDate.
     */
    private static void addFilmExpressItem(CustomRecyclerAdapter customRecyclerAdapter,
                                           TopicContentConfigResult result,
                                           RecyclerExtDataItem.OnItemEventListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{customRecyclerAdapter, result, listener});
            return;
        }
        if (!CollectionUtil.isEmpty(result.filmExpress)) {
            if (result.needDate) {
                // The header date comes from the first express entry only, and that entry's
                // publish time must be non-null.
                Date tempPubDate = result.filmExpress.get(0).getPubTime();
                customRecyclerAdapter.addItem(new TimeItem(tempPubDate, DateUtils.isToday(tempPubDate.getTime())));
            }
            customRecyclerAdapter.addItem(new ArticleFilmExpressItem(result, listener));
        } else {
            customRecyclerAdapter.addItem(new ArticleFilmExpressItem(result, listener));
        }
    }
}
