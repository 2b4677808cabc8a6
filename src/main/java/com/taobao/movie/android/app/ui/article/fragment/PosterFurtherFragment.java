/*
 * Shows a two-column staggered grid of articles as a secondary article list, using the
 * ArticleFavorPresenter together with PosterFurtherPresenter. The ArticleFragment base builds the
 * list. This subclass then swaps in a staggered grid layout manager, wires a title bar with a back
 * button, and rewrites every loaded article's type to "MULTI_PICTURE" before handing the data back
 * to the base for rendering. Item clicks are logged with source code 2. The nested decoration
 * spaces the two columns and the rows.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.taobao.movie.android.app.presenter.article.ArticleFavorPresenter;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import java.util.List;

import unnamed.CompositePresenter;
import unnamed.DensityUtil;
import com.taobao.movie.android.app.presenter.article.PosterFurtherPresenter;
import unnamed.TrackLogger;

public class PosterFurtherFragment extends ArticleFragment {

    protected MTitleBar titleBar;

    @Override
    public CompositePresenter createPresenter() {
        // One CompositePresenter carries both the list presenter and the favor presenter, so the
        // fragment drives loading and favoriting through a single object.
        return new CompositePresenter(new PosterFurtherPresenter(), new ArticleFavorPresenter());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUTPageEnable(true);
        setUTPageName("Page_Movielines_List");
        // Inflated with a null parent, so the overlay stays detached until the state manager
        // places it; the cast assumes the layout's root is a ViewGroup.
        View overlayView = LayoutInflater.from(getActivity()).inflate(R.layout.overlay_common_layout, null);
        getStateHelper().getStateManager().setOverlayView((ViewGroup) overlayView);
    }

    @Override
    public void doArticleUT(ArticleResult articleResult) {
        // The trailing 2 marks clicks from this list; the topic list in TopicFurtherFragment
        // passes 3 instead.
        TrackLogger.trackArticleItemClick(articleResult.id, articleResult.media, articleResult.favorCount, articleResult.commentCount, articleResult.type, 2);
    }

    @Override
    public void initViewContent(View rootView, Bundle savedInstanceState) {
        super.initViewContent(rootView, savedInstanceState);

        // Runs after super.initViewContent, so it replaces whatever layout manager the base
        // installed on recyclerView.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager does not move items between spans to close gaps, so
        // items keep the column they were first laid out in.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(manager);

        // The title bar is looked up in the overall view, not in rootView; the fragment itself is
        // the double-click listener.
        titleBar = getOverallView().findViewById(R.id.title_bar);
        titleBar.setOnDoubleClickListener(this);

        // Must come after titleBar is assigned, because initTitleBar dereferences it immediately.
        initTitleBar();
    }

    protected void initTitleBar(){
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setTitle("票票日签");

        titleBar.setLeftButtonText(getResources().getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonTextColor(getResources().getColor(
                R.color.color_tpp_primary_black));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    public void setDataContentView(boolean hasData, Object data) {
        // The items are mutated in place before super so the base sees the forced type when it
        // builds rows; non-List data and empty lists pass through untouched.
        if (data instanceof List) {
            List<ArticleResult> list = (List<ArticleResult>) data;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).type = "MULTI_PICTURE";
            }
        }
        super.setDataContentView(hasData, data);
    }

    @Override
    public boolean isMainArticleList() {
        return false;
    }

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        // Sizes are converted from dp to pixels once, when the decoration is created: a 15dp edge
        // and a 12dp gutter.
        return new DailyCheckListDecoration(
                DensityUtil.dpToPx(15.0F),
                DensityUtil.dpToPx(12.0F));
    }

    public static class DailyCheckListDecoration extends RecyclerView.ItemDecoration {
        public int edgeSpacing;

        public int gutterSpacing;

        public DailyCheckListDecoration(int edgeSpacing, int gutterSpacing) {
            this.edgeSpacing = edgeSpacing;
            this.gutterSpacing = gutterSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Views without staggered layout params keep whatever offsets super set and get no
            // grid spacing.
            if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
                return;
            }

            // Items in span 0 go in the left column. Outer edges get edgeSpacing and the column gap
            // is split in half. For example, with 45px edge and 36px gutter: left item gets 45/18,
            // right item gets 18/45, so the columns are 36px apart.
            int position = parent.getChildAdapterPosition(view);
            // 第0列放左边
            if (((StaggeredGridLayoutManager.LayoutParams) layoutParams).getSpanIndex() == 0) {
                outRect.left = edgeSpacing;
                outRect.right = gutterSpacing / 2;
            } else {
                outRect.left = gutterSpacing / 2;
                outRect.right = edgeSpacing;
            }

            // 前2个作为头部
            if (position < 2) {
                // The top offset plus every item's half-edge bottom offset keeps the rows apart.
                // With a 45px edge, the first row sits 45px from the top, and later rows are 22 +
                // 22 = 44px apart because of integer division.
                outRect.top = edgeSpacing;
            } else {
                outRect.top = edgeSpacing / 2;
            }

            outRect.bottom = edgeSpacing / 2;
        }
    }
}
