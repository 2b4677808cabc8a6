/*
 * Pages through the user's own discussions with a cursor, lastId, and pages of 20. attachView has
 * to run first because it creates the request. refresh clears the cursor and loads with tag "0",
 * and loadMore loads with tag "5" only while hasMoreData is set. Each success updates hasMoreData
 * and the cursor before handing the list and the tag to the view.
 */
package com.taobao.movie.android.app.presenter.community;

import android.text.TextUtils;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.integration.community.biz.mtop.MineDiscussionRequest;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.utils.DataUtil;

import java.util.List;

import unnamed.CheckCommentStartCallback;
import unnamed.ListUtil;

public class MineDiscussionListPresenter extends LceeBricksDefaultPresenter {
    private boolean hasMoreData = true;
    private String lastId;
    private MineDiscussionRequest request;

    // Request callbacks invoked from the load chain
    public static void onLoadSuccess(MineDiscussionListPresenter presenter, String str, List list) {
        // An empty page calls showEmpty and leaves hasMoreData and lastId unchanged.
        if (DataUtil.isEmpty(list)) {
            ((IMineDiscussionListView) presenter.getView()).showEmpty();
        } else {
            // A full page of 20 keeps hasMoreData true; 19 items set it to false, which stops
            // loadMore.
            if (list.size() < 20) {
                presenter.hasMoreData = false;
            } else {
                presenter.hasMoreData = true;
            }
            // The next cursor is the add-favor id of the item ListUtil.get(list, 1)
            // returns.
            presenter.lastId = ((DiscussionMo) ListUtil.get(list, 1)).getAddFavorId();
            ((IMineDiscussionListView) presenter.getView()).onShowMineDiscussionList(list, 0, str);
        }
    }

    public static void onLoadStart(MineDiscussionListPresenter presenter, DoloresRequest request) {
        // The loading view is shown only while there is no cursor, that is, for a first-page load.
        if (TextUtils.isEmpty(presenter.lastId)) {
            ((IMineDiscussionListView) presenter.getView()).showLoadingView(false);
        }
    }

    /**
     * The response status fills both code arguments, and the tag str is passed back so the view
     * can tell a refresh from a load-more.
     */
    public static void onLoadFail(MineDiscussionListPresenter presenter, String str, DoloresResponse response) {
        ((IMineDiscussionListView) presenter.getView())
                .onShowMineDiscussionError(response.getStatus(), response.getStatus(), response.getMessage(), str);
    }

    @Override
    public void attachView(MvpView mvpView) {
        super.attachView((IMineDiscussionListView) mvpView);
        // The page size of 20 matches the threshold that onLoadSuccess uses to decide whether more
        // data exists.
        this.request = new MineDiscussionRequest();
        this.request.pageSize = 20;
    }

    public void refresh() {
        // Clearing the cursor makes the next request start from the beginning and lets onLoadStart
        // show the loading view again.
        this.hasMoreData = true;
        this.lastId = null;
        loadDiscussions("0");
    }

    public void loadMore() {
        if (this.hasMoreData) {
            loadDiscussions("5");
        }
    }

    public void loadDiscussions(String str) {
        // A null lastId is sent on a refresh.
        this.request.lastId = this.lastId;
        Dolores.ofBaseRequest(this.request).withViewModel(this.viewModel).executeAsync().doOnStart(new CheckCommentStartCallback(this)).doOnSuccess(data -> onLoadSuccess(this, str, (List) data)).doOnFail(response -> onLoadFail(this, str, response));
    }

    @Override
    public boolean hasMore() {
        return this.hasMoreData;
    }
}
