/*
 * Standalone film article list with its own title bar. onCreate sets an overlay layout on the
 * state manager and turns on page tracking under a fixed page name. initViewContent lets the
 * parent build the views, then finds the title bar and sets it up. doArticleUT reports each
 * article click, while loading and presenters come from the base class.
 */
package com.taobao.movie.android.app.ui.filmdetail.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import unnamed.TrackLogger;

public class FilmDetailArticleListFragment extends FilmDetailArticleListBaseFragment {
    private static transient ISurgeon $surgeonFlag;
    protected MTitleBar titleBar;

    @Override
    public void doArticleUT(ArticleResult articleResult) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, articleResult});
        } else {
            // Sends the clicked article's id, media, favor count, comment count and type, plus the
            // constant 7, which the dynamic list passes too.
            TrackLogger.trackArticleItemClick(articleResult.id, articleResult.media, articleResult.favorCount, articleResult.commentCount, articleResult.type, 7);
        }
    }

    protected void initTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        this.titleBar.setTitle(getString(R.string.film_detail_article_list_title));
        this.titleBar.setType(2);
        this.titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        // The back button calls the host activity's onBackPressed, so it behaves like the system
        // back key.
        this.titleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                } else {
                    FilmDetailArticleListFragment.this.getActivity().onBackPressed();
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
        // The title bar is looked up in the overall view, so the parent must build it first;
        // initTitleBar then needs titleBar assigned, so these steps cannot be reordered.
        super.initViewContent(view, bundle);
        this.titleBar = (MTitleBar) getOverallView().findViewById(R.id.title_bar);
        // Registers the fragment itself as the double-click listener, so the fragment must
        // implement that listener interface through its parents.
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
        // The overlay layout is inflated with no parent and handed to the state manager, which
        // then holds it.
        getStateHelper().getStateManager().setOverlayView((ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.overlay_common_layout, (ViewGroup) null));
        setUTPageEnable(true);
        setUTPageName("Page_MVFilmDetailArticleListView");
    }
}
