/*
 * Builds an article list split into dated sections. Today's articles come first under a "今日更新"
 * marker. A "往期回顾" marker appears before the first older article, and a date header appears
 * whenever the publish day changes. lastArticleDate carries the previous article's date from one
 * batch to the next, so pages that arrive later continue the same sections without repeating
 * headers. A pull refresh that returns data clears the list and resets that date.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.app.presenter.article.AddArticleFavorPresenter;
import com.taobao.movie.android.app.presenter.article.ArticleFavorPresenter;
import com.taobao.movie.android.common.item.article.ArticleMagicDatetem;
import com.taobao.movie.android.common.item.article.ArticleMagicMarktem;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.utils.DateUtils;

import java.util.Date;
import java.util.List;

import unnamed.ArticleListBuilder;
import com.taobao.movie.android.app.presenter.article.MagicCommentListPresenter;
import unnamed.CompositePresenter;
import unnamed.TrackLogger;

public class MagicCommentListFragment extends ArticleFragment {

    protected MTitleBar titleBar;
    /**
     * pubTime of the last article appended. It is null before the first batch and after a
     * non-empty pull refresh.
     */
    public Date lastArticleDate;

    @Override
    public void doArticleUT(ArticleResult articleResult) {
        TrackLogger.trackArticleItemClick(articleResult.id, articleResult.media, articleResult.favorCount,
                articleResult.commentCount, articleResult.type, 7);
    }

    /**
     * Requires titleBar to be assigned first, as initViewContent does. Back goes through the
     * activity's onBackPressed instead of finishing it directly.
     */
    protected void initTitleBar() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitle("一日 · 壹评");
        titleBar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonTextColor(getResources().getColor(R.color.color_tpp_primary_black));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void initViewContent(View v, Bundle bundle) {
        super.initViewContent(v, bundle);
        titleBar = getOverallView().findViewById(R.id.title_bar);
        titleBar.setOnDoubleClickListener(this);
        // Must follow the findViewById assignment because initTitleBar dereferences titleBar.
        initTitleBar();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setUTPageEnable(true);
        setUTPageName("Page_WonderfulCommentList");

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with no parent and handed to the state manager as its overlay layout.
        ViewGroup commonLayout = (ViewGroup) inflater.inflate(R.layout.overlay_common_layout, null);
        getStateHelper().getStateManager().setOverlayLayout(commonLayout);
    }

    @Override
    public void setDataContentView(boolean isPull, Object resource) {
        if (resource == null) {
            return;
        }
        if (resource instanceof List) {
            List<ArticleResult> articleResults = (List<ArticleResult>) resource;
            // Only a non-empty result clears the list. An empty refresh keeps the old rows and
            // leaves isPullRefresh true, so the next non-empty batch clears them instead.
            if (isPullRefresh && articleResults.size() > 0) {
                isPullRefresh = false;
                lastArticleDate = null;
                adapter.clearItems();
            }
            for (int i = 0; i < articleResults.size(); i++) {
                ArticleResult articleResult = articleResults.get(i);
                // Worked trace with an empty adapter and batch [today A, today B, yesterday C,
                // yesterday D, older E]: marker "今日更新", A, B. For C the last date is today, so
                // "往期回顾", date(false) and C follow. D is the same day, so only D. E is a new day,
                // so date(true) and E.
                if (i == 0 && adapter.getItemCount() == 0 && DateUtils.isToday(articleResult.getPubTime().getTime())) {
                    ArticleMagicMarktem itemTop = new ArticleMagicMarktem("今日更新");
                    adapter.addItem(itemTop);
                }
                if (DateUtils.isToday(articleResult.getPubTime().getTime())) {
                    ArticleListBuilder.addArticleItem(adapter, articleResult, onArticleItemEventListener, isMainArticleList());
                } else {
                    // A first article that is not from today, with no earlier article, also opens
                    // the "往期回顾" section.
                    if (lastArticleDate == null) {
                        ArticleMagicMarktem itemTop = new ArticleMagicMarktem("往期回顾");
                        adapter.addItem(itemTop);
                        ArticleMagicDatetem itemDate = new ArticleMagicDatetem(articleResult.getPubTime(), false);
                        adapter.addItem(itemDate);
                    } else if (DateUtils.isToday(lastArticleDate.getTime())) {
                        ArticleMagicMarktem itemTop = new ArticleMagicMarktem("往期回顾");
                        adapter.addItem(itemTop);
                        ArticleMagicDatetem itemDate = new ArticleMagicDatetem(articleResult.getPubTime(), false);
                        adapter.addItem(itemDate);
                    } else if (!DateUtils.isSameDay(lastArticleDate.getTime(), articleResult.getPubTime().getTime())) {
                        ArticleMagicDatetem itemDate = new ArticleMagicDatetem(articleResult.getPubTime(), true);
                        adapter.addItem(itemDate);
                    }
                    ArticleListBuilder.addArticleItem(adapter, articleResult, onArticleItemEventListener, isMainArticleList());
                }
                // Updated after every article, including today's, so the first older article sees
                // a date from today and opens the past section.
                lastArticleDate = articleResult.getPubTime();
            }
        }
    }

    @Override
    public CompositePresenter createPresenter() {
        // Combines the list presenter with the two favor presenters.
        return new CompositePresenter<>(new MagicCommentListPresenter(), new ArticleFavorPresenter<>(), new AddArticleFavorPresenter<>());
    }

    @Override
    public boolean isMainArticleList() {
        // Passed to ArticleListBuilder.addArticleItem for every article this fragment adds.
        return false;
    }
}
