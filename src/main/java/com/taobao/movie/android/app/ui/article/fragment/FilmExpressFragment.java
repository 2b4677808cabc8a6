/*
 * Shows a scrolling list of articles supplied by FilmExpressPresenter and opens an article's link
 * when it is tapped. initViewContent asks the presenter for the first page, and onLoadMore asks it
 * for later pages. The presenter hands each batch back through setDataContentView, which turns
 * each ArticleResult into a list item chosen by its type string. The needRemoveAllItem flag
 * connects onRefresh to the next delivered result: that result, or an error, first clears the
 * existing rows, so a refresh replaces the list instead of extending it. Every item shares one
 * click listener.
 */
package com.taobao.movie.android.app.ui.article.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.presenter.article.FilmExpressPresenter;
import com.taobao.movie.android.app.vinterface.article.IFilmExpressView;
import com.taobao.movie.android.common.item.article.ArticleImageItem;
import com.taobao.movie.android.common.item.article.ArticleItem;
import com.taobao.movie.android.common.item.article.ArticleTopicItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeLoadingListFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.StateInfo;

public class FilmExpressFragment extends LceeLoadingListFragment<FilmExpressPresenter> implements IFilmExpressView {

    private static final String TAG = "FilmDetailProfileFragment";

    /**
     * Set only by onRefresh and reset only by setDataContentView when it clears the adapter.
     * Load-more and the first request from initViewContent leave it false, so their results are
     * appended. showError reads it but never resets it.
     */
    private boolean needRemoveAllItem = false;
    private MTitleBar titleBar;

    /**
     * Shared by every item built in setDataContentView. Only event code 0 with a non-empty jumpUrl
     * does anything, and the method returns true for every event, whether it acted or not.
     */
    private RecyclerExtDataItem.OnItemEventListener<ArticleResult> mOnItemEventListener = new RecyclerExtDataItem.OnItemEventListener<ArticleResult>() {
        @Override
        public boolean onEvent(int what, ArticleResult data, Object extra) {
            if (what == 0 && data != null && !TextUtils.isEmpty(data.jumpUrl)) {
                // The click is tracked first and navigation follows.
                onUTButtonClick("Detail_Click");
                MovieNavigator.navigateByUrl(getActivity(), data.jumpUrl);
            }
            return true;
        }
    };

    /**
     * Uses layoutView for its Context, so it may only be called once that view exists, as it is in
     * initViewContent. The gap is 10dp, drawn over the items with no left inset.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(layoutView.getContext());
        itemDecoration.setHeight((int) DensityUtil.dp2px(10f));
        itemDecoration.setDrawOver(true);
        itemDecoration.setColor(layoutView.getContext().getResources().getColor(R.color.color_tpp_primary_divider_light));
        itemDecoration.setLinePaddingLeft(0);
        return itemDecoration;
    }

    @Override
    public MTitleBar getMTitleBar() {
        // Built on the first call and cached in titleBar, so later calls return the same bar. Its
        // back button finishes the host activity.
        if (titleBar == null) {
            BaseActivity activity = getBaseActivity();
            titleBar = new MTitleBar(activity);
            titleBar.setTitle(getResources().getString(R.string.oscar_article_film_express_title));
            titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            titleBar.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getBaseActivity().finish();
                }
            });
        }
        return titleBar;
    }

    @Override
    public void initViewContent(View v, Bundle bundle) {
        super.initViewContent(v, bundle);
        Resources resources = v.getContext().getResources();

        recyclerView.addItemDecoration(createItemDecoration());
        // The background uses the same color resource as the divider, so the 10dp gaps and the
        // empty area look the same.
        recyclerView.setBackgroundDrawable(resources.getDrawable(R.color.color_tpp_primary_divider_light));
        // needRemoveAllItem is not set for this first load, so its result is appended to whatever
        // the adapter already holds.
        presenter.refreshFilmExpress();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public boolean onLoadMore() {
        // needRemoveAllItem stays untouched here, so the next page is appended after the current
        // items.
        presenter.loadMore();
        return true;
    }

    @Override
    public boolean onRefresh(boolean isPull) {
        // The flag must be raised before the request so the response that answers it clears the
        // old rows.
        needRemoveAllItem = true;
        presenter.refreshFilmExpress();
        return true;
    }

    @Override
    public void onRefreshClick() {
        // A retry tap is handled as a pull refresh, so it also clears the list when the result
        // arrives.
        onRefresh(true);
    }

    @Override
    public void setArguments(Bundle arguments) {
        super.setArguments(arguments);
    }

    @Override
    public void setDataContentView(boolean isPull, Object resource) {
        // With no adapter nothing happens, and a pending needRemoveAllItem stays true for the next
        // delivery.
        if (adapter != null) {
            // Clearing happens even when the list is null or empty, so a refresh that returns
            // nothing leaves an empty list.
            if (needRemoveAllItem) {
                needRemoveAllItem = false;
                adapter.clearItems();
            }
            // Unchecked cast: a non-List resource throws ClassCastException here.
            List<ArticleResult> list = (List<ArticleResult>) resource;
            if (list != null && list.size() > 0) {
                if (list.size() > 0) {
                    for (ArticleResult articleResult : list) {
                        // Mapping example: types [PICTURE, TOPIC, VIDEO] give an ArticleImageItem,
                        // an ArticleTopicItem and then an ArticleItem. Any type other than the
                        // first two, including null, takes the last branch.
                        if (TextUtils.equals(articleResult.type, "PICTURE")) {
                            ArticleImageItem showPictureComboItem = new ArticleImageItem(articleResult, mOnItemEventListener);
                            adapter.appendItems(showPictureComboItem);
                        } else if (TextUtils.equals(articleResult.type, "TOPIC")) {
                            ArticleTopicItem articleTopicItem = new ArticleTopicItem(articleResult, mOnItemEventListener);
                            adapter.appendItems(articleTopicItem);
                        } else {
                            // These flags are written on the shared ArticleResult object itself
                            // before it is wrapped.
                            articleResult.hideBottomLine = true;
                            articleResult.hideHeader = true;
                            ArticleItem articleItem = new ArticleItem(articleResult, mOnItemEventListener);
                            adapter.appendItems(articleItem);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                // The adapter is still notified so that a clear done above becomes visible.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showEmpty() {
        // getString needs an attached fragment and throws otherwise, so a detached fragment
        // returns early.
        if (!isAdded()) {
            return;
        }

        super.showEmpty();
        // Stops load-more so the empty state does not trigger further page requests.
        setCanLoadMore(false);
        StateInfo stateInfo = new StateInfo("EmptyState");
        stateInfo.iconResId = R.drawable.done_empty_img;
        stateInfo.message = getString(R.string.page_empty_text);
        stateInfo.enabled = true;
        getStateHelper().showState(stateInfo);
    }

    @Override
    public void showError(boolean isPull, int errType, int errCode, String msgInfo) {
        super.showError(isPull, errType, errCode, msgInfo);
        // Runs after the base error handling. When a refresh is pending and exceptionItem is in
        // the adapter, items of that class are removed. needRemoveAllItem stays true, so the next
        // successful result still clears the list.
        if (needRemoveAllItem && adapter.indexOfRecycleItem(exceptionItem) != -1) {
            adapter.removeItem(exceptionItem.getClass());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadingView(boolean isPull) {
        // isPull is ignored, and the same loading state is shown for pull and non-pull loads.
        getStateHelper().showState("LoadingState");
    }

    @Override
    public FilmExpressPresenter createPresenter() {
        return new FilmExpressPresenter();
    }

    @Override
    public boolean setDataErrorView(boolean isPull, int errType, int errCode, String msgInfo) {
        // Returns false for every error. No error view is prepared here.
        return false;
    }

}
