package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import com.taobao.movie.android.app.oscar.biz.mtop.IndexShowCommentsRequest;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.common.Region.RegionHolder;
import com.taobao.movie.android.integration.order.model.ShowCommentsVo;
import com.taobao.movie.android.net.mtop.rx.ShawShankApiObserver;

import java.util.ArrayList;

/**
 * Loads the comments shown on a newcomer pager page: the index comments of one show in the
 * chosen city, tied to the given view model's lifetime.
 */
final class CommentRepository {
    private static final CommentRepository INSTANCE = new CommentRepository();

    private CommentRepository() {
    }

    static CommentRepository getInstance() {
        return INSTANCE;
    }

    void requestComments(String showId, BaseViewModel viewModel,
                         ShawShankApiObserver.ApiConsumer<ArrayList<ShowCommentsVo>> callback) {
        IndexShowCommentsRequest request = new IndexShowCommentsRequest();
        request.showId = showId;
        request.city = RegionHolder.a().cityCode;
        request.subscribe(viewModel, callback);
    }
}
