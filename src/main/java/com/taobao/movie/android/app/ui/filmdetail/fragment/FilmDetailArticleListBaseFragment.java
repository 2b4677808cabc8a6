/*
 * Base class for film detail article lists. It builds a presenter that pairs the list loader with
 * the favor handler, passes the fragment arguments to it at creation, and unwraps each loaded
 * FilmArticleListInfo so the parent ArticleFragment sees only its returnValue. isMainArticleList
 * returns false for any subclass that keeps this method.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.article.ArticleFavorPresenter;
import com.taobao.movie.android.app.ui.article.fragment.ArticleFragment;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmArticleListInfo;

import com.taobao.movie.android.app.presenter.filmdetail.FilmDetailArticleListPresenter;
import unnamed.CompositePresenter;

public abstract class FilmDetailArticleListBaseFragment extends ArticleFragment {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // Runs after super.onCreate and relies on this.presenter being set by then; the arguments
        // bundle is null if the fragment was given none.
        this.presenter.initParam(getArguments());
    }

    @Override
    public void setDataContentView(boolean z, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), obj});
            return;
        }
        // obj must be a FilmArticleListInfo: any other type throws ClassCastException, and null
        // throws NullPointerException before the parent sees the data.
        super.setDataContentView(z, ((FilmArticleListInfo) obj).returnValue);
    }

    @Override
    public CompositePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            CompositePresenter compositePresenter = (CompositePresenter) surgeon.surgeon$dispatch("3", new Object[]{this});
            return compositePresenter;
        }
        return new CompositePresenter<>(new FilmDetailArticleListPresenter(), new ArticleFavorPresenter<>());
    }

    @Override
    public boolean isMainArticleList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            boolean booleanValue = ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
            return booleanValue;
        }
        return false;
    }
}
