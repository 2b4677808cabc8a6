/*
 * Topic-list screens within film detail share this abstract base, built on the article topic
 * fragment. It pairs a ShowParamFragment with an ArticleFavorPresenter in one composite presenter
 * and seeds it from the fragment arguments. Each result arrives wrapped in FilmArticleListInfo and
 * is unwrapped before the base list handling.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.os.Bundle;

import com.taobao.movie.android.app.presenter.article.ArticleFavorPresenter;
import com.taobao.movie.android.app.ui.article.fragment.TopicFurtherFragment;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmArticleListInfo;

import unnamed.CompositePresenter;
import unnamed.ShowParamFragment;

public abstract class FilmDetailTopicListBaseFragment extends TopicFurtherFragment
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Hands the whole argument bundle to the presenter after base creation, so parameters are
        // in place before any load.
        presenter.initParam(getArguments());
    }

    @Override
    public CompositePresenter createPresenter()
    {
        return new CompositePresenter<>(new ShowParamFragment(), new ArticleFavorPresenter<>());
    }

    @Override
    public boolean isMainArticleList()
    {
        // Marks this as a secondary list rather than the main article list, which the parent
        // fragment checks.
        return false;
    }

    @Override
    public void setDataContentView(boolean refresh, Object data)
    {
        // Unwraps returnValue so the parent receives the bare article data it expects.
        FilmArticleListInfo filmArticleListInfo = (FilmArticleListInfo) data;
        super.setDataContentView(refresh, filmArticleListInfo.returnValue);
    }
}
