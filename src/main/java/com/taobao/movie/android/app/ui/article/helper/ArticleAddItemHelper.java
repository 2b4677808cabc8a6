/*
 * Fills a recycler adapter with list items for an article feed, picking an item class per article
 * and inserting day headers and configured film-express or topic modules between articles.
 * addTopicIndexItems drives the flow: it merges the response's module configs into the caller's
 * lists, adds before each article the modules positioned at its index, and then adds the modules
 * positioned at or beyond the end. addArticleItem compares each article with the static
 * lastPubTime, which persists across calls, so a TimeItem header appears only when the day
 * changes.
 */
package com.taobao.movie.android.app.ui.article.helper;

import android.text.TextUtils;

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
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleAddItemHelper {
    /**
     * Publication time of the article that last produced a day header; it is shared by all callers
     * of this class and decides both whether a new header is needed and whether a header gets the
     * today flag.
     */
    public static Date lastPubTime = null;

    /**
     * 添加普通文章类item
     *
     * @param needTime true:添加时间头
     */
    public static void addArticleItem(CustomRecyclerAdapter itemAdapter, ArticleResult article, RecyclerExtDataItem.OnItemEventListener listener, boolean needTime) {
        // Both flags are set on every call, so values left from an earlier pass are overwritten;
        // hideHeader becomes true only when a day header is placed directly above this article.
        article.hideBottomLine = true;
        article.hideHeader = false;
        if (needTime && article.getPubTime() != null) {
            // Example: with lastPubTime null and an article from today, a TimeItem with the today
            // flag is added; a later article on the same day adds nothing; one from the previous
            // day adds a TimeItem with the flag false, since lastPubTime is no longer null.
            if (lastPubTime == null || !DateUtil.isSameDay(lastPubTime.getTime(), article.getPubTime().getTime())) {
                itemAdapter.appendItem(new TimeItem(article.getPubTime(), lastPubTime == null && DateUtil.isToday(article.getPubTime().getTime())));
                lastPubTime = article.getPubTime();
                article.hideHeader = true;
            }
        }
        // A recommend value of 1 wins over type, so a recommended PICTURE still becomes an
        // ArticleRecommendItem; a type outside the listed strings adds no item, though a day
        // header may already have been appended above it.
        if (article.recommend != null && article.recommend == 1) {
            //把推荐的楼做成特殊样式
            itemAdapter.appendItem(new ArticleRecommendItem(article, listener));
        } else if (TextUtils.equals(article.type, "PICTURE")) {
            itemAdapter.appendItem(new ArticleImageItem(article, listener));
        } else if (TextUtils.equals(article.type, "MULTI_PICTURE")) {
            itemAdapter.addItem(new DailyCheckPosterItem(article, listener));
        } else if (TextUtils.equals(article.type, "TOPIC")) {
            itemAdapter.appendItem(new ArticleTopicItem(article, listener));
        } else if (TextUtils.equals(article.type, "COMMENT")) {
            if (needTime) {
                // In timed lists each COMMENT article is preceded by an
                // ArticleMagicCommentMoreItem built on an empty ArticleResult rather than on the
                // article itself.
                itemAdapter.addItem(new ArticleMagicCommentMoreItem(new ArticleResult(), listener));
            }
            itemAdapter.appendItem(new ArticleMagicCommentItem(article, listener));
        } else if (TextUtils.equals(article.type, "ARTICLE")) {
            itemAdapter.appendItem(new ArticleItem(article, listener));
        } else if (TextUtils.equals(article.type, "TINY_VIDEO")) {
            itemAdapter.appendItem(new ArticleImmerseVideoItem(article, listener));
        }

    }

    private static void addFilmExpressItems(CustomRecyclerAdapter itemAdapter, TopicContentConfigResult topicContentConfig, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        // Both branches add the same ArticleFilmExpressItem; a date header from the first entry's
        // publication time is added only when the list has entries and needDate is set, and this
        // header does not update lastPubTime.
        if (DataUtil.isEmpty(topicContentConfig.filmExpress)) {
            itemAdapter.addItem(new ArticleFilmExpressItem(topicContentConfig, onItemEventListener));
        } else {
            if (topicContentConfig.needDate) {
                Date date = topicContentConfig.filmExpress.get(0).getPubTime();
                itemAdapter.addItem(new TimeItem(date, DateUtil.isToday(date.getTime())));
            }
            itemAdapter.addItem(new ArticleFilmExpressItem(topicContentConfig, onItemEventListener));
        }
    }

    /**
     * Returns the configs, in input order, whose topicPosition equals position, or is at least
     * position when isGreat is true; an empty input gives an empty list. Example: positions 0, 2
     * and 5 with position 2 give [2] for equality and [2, 5] with isGreat.
     */
    private static List<TopicContentConfigResult> filterTopicContentConfigs(List<TopicContentConfigResult> topicContentConfigs, int position, boolean isGreat) {
        List<TopicContentConfigResult> res = new ArrayList<>();
        if (DataUtil.isEmpty(topicContentConfigs)) {
            return res;
        }
        for (int i = 0; i < topicContentConfigs.size(); i++) {
            if (isGreat) {
                if (topicContentConfigs.get(i).topicPosition >= position) {
                    res.add(topicContentConfigs.get(i));
                }
            } else {
                if (topicContentConfigs.get(i).topicPosition == position) {
                    res.add(topicContentConfigs.get(i));
                }
            }
        }
        return res;
    }

    /**
     * Same selection as filterTopicContentConfigs, keyed on the modulePosition of topic module
     * configs.
     */
    private static List<TopicConfigResult> filterTopicConfigs(List<TopicConfigResult> topicConfigs, int position, boolean isGreat) {
        List<TopicConfigResult> res = new ArrayList<>();
        if (DataUtil.isEmpty(topicConfigs)) {
            return res;
        }
        for (int i = 0; i < topicConfigs.size(); i++) {
            if (isGreat) {
                if (topicConfigs.get(i).modulePosition >= position) {
                    res.add(topicConfigs.get(i));
                }
            } else {
                if (topicConfigs.get(i).modulePosition == position) {
                    res.add(topicConfigs.get(i));
                }
            }
        }
        return res;
    }


    public static void addTopicIndexItems(CustomRecyclerAdapter itemAdapter, TopicIndexResult topicIndexResult, List<TopicConfigResult> topicConfigs, List<TopicContentConfigResult> topicContentConfigs, RecyclerExtDataItem.OnItemEventListener articleListener, RecyclerExtDataItem.OnItemEventListener fullScreenExpressListener, boolean needTime) {
        List<ArticleResult> articleList = topicIndexResult.articleList;
        // Item count before anything is added; it is the start of the single range notification at
        // the end.
        int oldSize = itemAdapter.getItemCount();

        //话题位置
        if (!DataUtil.isEmpty(topicIndexResult.topicConfigList)) {
            Map<Integer, TopicConfigResult> mapPos = new HashMap<>(2);
            for (TopicConfigResult item : topicIndexResult.topicConfigList) {
                mapPos.put(item.modulePosition, item);
                // Configs from this response are appended to the caller-owned lists, skipping any
                // already present by equals, so those lists accumulate across calls.
                if (!topicConfigs.contains(item)) {
                    topicConfigs.add(item);
                }
            }
        }
        //电影快讯位置
        if (!DataUtil.isEmpty(topicIndexResult.topicContentConfigList)) {
            Map<Integer, TopicContentConfigResult> mapPos = new HashMap<>(2);
            for (TopicContentConfigResult item : topicIndexResult.topicContentConfigList) {
                mapPos.put(item.topicPosition, item);
                if (!topicContentConfigs.contains(item)) {
                    topicContentConfigs.add(item);
                }
            }
        }
        for (int i = 0; i < articleList.size(); i++) {
            ArticleResult articleResult = articleList.get(i);
            articleResult.hideBottomLine = true;
            articleResult.hideHeader = false;
            // For article index i, film-express modules at i go first, then horizontal topic
            // modules at i, then the article, all taken from this response's lists; a module at
            // position 1 therefore sits between the first and second articles.
            List<TopicContentConfigResult> topicContentConfigResults = filterTopicContentConfigs(topicIndexResult.topicContentConfigList, i, false);
            for (TopicContentConfigResult itemTopicExpress : topicContentConfigResults) {
                addFilmExpressItems(itemAdapter, itemTopicExpress, articleListener);
            }
            List<TopicConfigResult> topicConfigResults = filterTopicConfigs(topicIndexResult.topicConfigList, i, false);
            for (TopicConfigResult itemTopicConfigResult : topicConfigResults) {
                itemAdapter.addItem(new HorizontalTopicsItem(itemTopicConfigResult, articleListener, true));
            }
            addArticleItem(itemAdapter, articleResult, fullScreenExpressListener, needTime);

        }
        // Modules positioned at or past the article count go after the last article; with 3
        // articles, a module at position 3 or 7 ends up here.
        List<TopicContentConfigResult> topicContentConfigResults = filterTopicContentConfigs(topicIndexResult.topicContentConfigList, articleList.size(), true);
        for (TopicContentConfigResult topicExpressItem : topicContentConfigResults) {
            addFilmExpressItems(itemAdapter, topicExpressItem, articleListener);
        }
        List<TopicConfigResult> topicConfigResults = filterTopicConfigs(topicIndexResult.topicConfigList, articleList.size(), true);
        for (TopicConfigResult itemTopicConfigResult : topicConfigResults) {
            itemAdapter.addItem(new HorizontalTopicsItem(itemTopicConfigResult, articleListener, true));
        }
        // One notification covers every item this call added; for example, 10 items before and 7
        // added notifies the range starting at 10 with count 7.
        itemAdapter.notifyItemRangeInserted(oldSize, itemAdapter.getItemCount() - oldSize);

    }

}
