/*
 * Shows a deep-article list as a variant of the article list, with its own white title bar and
 * back button. onCreate turns on page tracking, sets an overlay view and passes the fragment
 * arguments to the presenter built by createPresenter. initViewContent lets the superclass build
 * the view first, then finds and sets up the title bar. setDataContentView turns each
 * FilmArticleListInfo page into adapter items: one count header at the top, then one
 * DeepArticleItem per article.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.article.ArticleFavorPresenter;
import com.taobao.movie.android.app.ui.filmcomment.view.DeepArticleCountItem;
import com.taobao.movie.android.common.item.article.DeepArticleItem;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmArticleListInfo;

import unnamed.CompositePresenter;
import unnamed.ShowIdPage;
import unnamed.TrackLogger;

public class DeepArticleFragment extends ArticleFragment {

    /**
     * Static handler checked at the start of each method; when InstrumentAPI.support accepts the
     * method's id, the call and its arguments go to the handler and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    protected MTitleBar titleBar;


    @Override
    public void doArticleUT(ArticleResult articleResult) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, articleResult});
            return;
        }
        // Reports the clicked article's id, media, favor count, comment count and type, with the
        // literal 11 as the last argument.
        TrackLogger.trackArticleItemClick(articleResult.id, articleResult.media, articleResult.favorCount, articleResult.commentCount, articleResult.type, 11);
    }

    /**
     * Needs titleBar to be set already, so it runs only from initViewContent after the
     * findViewById lookup.
     */
    protected void initTitleBar() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitle(getString(R.string.film_detail_deep_article_title));
        titleBar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonTextColor(getResources().getColor(R.color.color_tpp_primary_black));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
            	ISurgeon iSurgeon = $surgeonFlag;
            	if (InstrumentAPI.support(iSurgeon, "1")) {
            		iSurgeon.surgeon$dispatch("1", new Object[]{this, v});
            		return;
            	}
            	getActivity().onBackPressed();

            }
        });
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, view, bundle});
            return;
        }
        // The superclass builds the overall view first, and the title bar lookup below reads from
        // that view.
        super.initViewContent(view, bundle);
        titleBar = getOverallView().findViewById(R.id.title_bar);
        titleBar.setOnDoubleClickListener(this);
        initTitleBar();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        // super.onCreate runs first so that presenter exists before initParam is called below.
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        setUTPageName("Page_MVDeepArticleView");
        // The overlay is inflated with no parent and handed to the state manager, which owns where
        // it is attached.
        getStateHelper().getStateManager().setOverlayView((ViewGroup)LayoutInflater.from(getActivity()).inflate(R.layout.overlay_common_layout, null));
        presenter.initParam(getArguments());
    }

    @Override
    public void setDataContentView(boolean success, Object data) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            iSurgeon.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(success), data});
            return;
        }
        // Only FilmArticleListInfo data changes the list, and the success flag is not read here,
        // so any other data leaves the adapter as it was.
        if (data instanceof FilmArticleListInfo) {
            FilmArticleListInfo moduleInfo = (FilmArticleListInfo) data;
            // On a pull refresh, the old items are cleared once and the flag is reset, so later
            // pages append to the list instead of replacing it.
            if (isPullRefresh){
                isPullRefresh = false;
                adapter.clearItems();
            }
            // The count header is added only to an empty adapter. Example: after a refresh, the
            // first page gives header plus N items, and the next page finds N+1 items and adds
            // only its articles.
            if (adapter.getItemCount() == 0){
                DeepArticleCountItem countItem = new DeepArticleCountItem(moduleInfo.count, null);
                adapter.addItem(countItem);
            }
            for (int i=0; i<moduleInfo.returnValue.size(); i++) {
                DeepArticleItem item = new DeepArticleItem(moduleInfo.returnValue.get(i), onArticleItemEventListener);
                adapter.addItem(item);
            }
        }

    }

    @Override
    public CompositePresenter createPresenter() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (CompositePresenter) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return new CompositePresenter<>(new ShowIdPage(), new ArticleFavorPresenter<>());
    }

    @Override
    public boolean isMainArticleList() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        }
        // Returns false so the base class treats this list as not the main article list.
        return false;
    }
}
