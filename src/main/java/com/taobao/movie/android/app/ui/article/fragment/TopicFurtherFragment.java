/*
 * Shows topics through the ArticleFragment list, pairing TopicFurtherPresenter with
 * ArticleFavorPresenter and keeping the base's layout manager. onCreate sets up page tracking and
 * the overlay. initViewContent wires the title bar once the base has built the view. Item clicks
 * are logged with source code 3.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.movie.android.app.presenter.article.ArticleFavorPresenter;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import unnamed.CompositePresenter;
import com.taobao.movie.android.app.presenter.article.TopicFurtherPresenter;
import unnamed.TrackLogger;

public class TopicFurtherFragment extends ArticleFragment {

    protected MTitleBar titleBar;

    @Override
    public CompositePresenter createPresenter() {
        // Both presenters sit in one CompositePresenter, so topic loading and favoriting share the
        // same fragment.
        return new CompositePresenter(new TopicFurtherPresenter(), new ArticleFavorPresenter());
    }

    @Override
    public void doArticleUT(ArticleResult articleResult) {
        // The trailing 3 separates topic-list clicks from the poster list, which passes 2.
        TrackLogger.trackArticleItemClick(articleResult.id, articleResult.media, articleResult.favorCount, articleResult.commentCount, articleResult.type, 3);
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        super.initViewContent(rootView, savedInstanceState);

        // Must follow super.initViewContent, since the overall view has to exist before the title
        // bar can be found in it.
        titleBar = getOverallView().findViewById(R.id.title_bar);
        titleBar.setOnDoubleClickListener(this);

        initTitleBar();
    }

    protected void initTitleBar() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitle("话题");

        titleBar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonTextColor(getResources().getColor(
                R.color.color_tpp_primary_black));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button defers to the activity's own back handling instead of closing
                // the fragment directly.
                getActivity().onBackPressed();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        setUTPageName("Page_Topic_List");
        // Inflated with a null parent; the state manager takes ownership of this view as the
        // overlay.
        View overlayView = LayoutInflater.from(getActivity()).inflate(R.layout.overlay_common_layout, null);
        getStateHelper().getStateManager().setOverlayView((ViewGroup) overlayView);
    }

    @Override
    public boolean isMainArticleList() {
        return false;
    }

}
