/*
 * Variant of the film article list that differs in two places: its title uses the dynamic-article
 * string, and createPresenter pairs ShowPageConfig with the favor presenter. Lifecycle order, the
 * overlay layout, the tracked page name and the click report match the plain list. The base
 * onCreate still calls initParam on this.presenter with the fragment arguments.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.article.ArticleFavorPresenter;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import unnamed.CompositePresenter;
import unnamed.ShowPageConfig;
import unnamed.TrackLogger;

public class FilmDetailDynamicArticleListFragment extends FilmDetailArticleListBaseFragment {
    private static transient ISurgeon $surgeonFlag;
    protected MTitleBar titleBar;

    @Override
    public void doArticleUT(ArticleResult articleResult) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, articleResult});
        } else {
            // The page name and the click constant 7 match the plain list, so neither value tells
            // the two lists apart in tracking.
            TrackLogger.trackArticleItemClick(articleResult.id, articleResult.media, articleResult.favorCount, articleResult.commentCount, articleResult.type, 7);
        }
    }

    protected void initTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        this.titleBar.setTitle(getString(R.string.film_detail_dynamic_article_title));
        this.titleBar.setType(2);
        this.titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        // The back press goes to the host activity, so getActivity() must still be attached when
        // the click arrives.
        this.titleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                } else {
                    FilmDetailDynamicArticleListFragment.this.getActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view, bundle});
            return;
        }
        // super.initViewContent must run first so the overall view that holds R.id.title_bar
        // exists, and titleBar must be assigned before initTitleBar uses it.
        super.initViewContent(view, bundle);
        this.titleBar = getOverallView().findViewById(R.id.title_bar);
        this.titleBar.setOnDoubleClickListener(this);
        initTitleBar();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // Inflated with no parent and handed to the state manager obtained from getStateHelper.
        getStateHelper().getStateManager().setOverlayView((ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.overlay_common_layout, (ViewGroup) null));
        // Tracking is turned on here under the same page name as FilmDetailArticleListFragment,
        // not a name of its own.
        setUTPageEnable(true);
        setUTPageName("Page_MVFilmDetailArticleListView");
    }

    @Override
    public CompositePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            CompositePresenter compositePresenter = (CompositePresenter) surgeon.surgeon$dispatch("5", new Object[]{this});
            return compositePresenter;
        }
        // Overrides the base presenter: ShowPageConfig replaces FilmDetailArticleListPresenter, and the favor
        // presenter is kept.
        return new CompositePresenter<>(new ShowPageConfig(), new ArticleFavorPresenter<>());
    }
}
