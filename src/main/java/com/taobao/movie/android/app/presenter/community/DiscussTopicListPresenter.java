/*
 * Loads the first page of discussion topics and drives the view through loading, list and error
 * states. The static callbacks take the presenter explicitly and do nothing once the view is
 * detached. loadDiscussTopics wires the start and fail steps to helper callback objects built with
 * this presenter, and routes success to onLoadSuccess.
 */
package com.taobao.movie.android.app.presenter.community;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.video.request.DiscussTopicRequest;

import java.util.List;

import unnamed.CheckCommentStartCallback;
import unnamed.OnFailCallback;

public class DiscussTopicListPresenter extends LceeBricksDefaultPresenter<IDiscussTopicListView> {
    /**
     * One request object is reused for every load.
     */
    private DiscussTopicRequest request = new DiscussTopicRequest();

    // Request callbacks invoked from the load chain
    public static void onLoadFail(DiscussTopicListPresenter presenter, DoloresResponse response) {
        if (presenter.isViewAttached()) {
            // The response status is passed for both of the view's code arguments.
            presenter.getView().showError(false, response.getStatus(), response.getStatus(), response.getMessage());
        }
    }

    public static void onLoadStart(DiscussTopicListPresenter presenter, DoloresRequest request) {
        if (presenter.isViewAttached()) {
            presenter.getView().showLoadingView(false);
        }
    }

    public static void onLoadSuccess(DiscussTopicListPresenter presenter, List list) {
        if (presenter.isViewAttached()) {
            presenter.getView().showDiscussList(list, true);
        }
    }

    public void loadDiscussTopics() {
        // The page index is reset to "1" on each call, so every load fetches the first page.
        this.request.pageIndex = "1";
        // The success data is cast to a raw List before it is handed to onLoadSuccess.
        Dolores.ofBaseRequest(this.request).withViewModel(this.viewModel).executeAsync().doOnStart(new CheckCommentStartCallback(this)).doOnSuccess(data -> onLoadSuccess(this, (List) data)).doOnFail(new OnFailCallback(this));
    }
}
