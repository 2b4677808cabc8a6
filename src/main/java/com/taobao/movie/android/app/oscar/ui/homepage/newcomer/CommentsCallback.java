package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import androidx.annotation.NonNull;

import com.taobao.movie.android.integration.order.model.ShowCommentsVo;
import com.taobao.movie.android.net.mtop.rx.ApiException;
import com.taobao.movie.android.net.mtop.rx.ShawShankApiObserver;

import java.util.ArrayList;

/**
 * Hands the comment request's outcome to CommentViewmodel's listener.
 */
final class CommentsCallback extends ShawShankApiObserver.ApiConsumer<ArrayList<ShowCommentsVo>> {
    private final CommentViewmodel.GetCommentResultLinstener listener;

    CommentsCallback(CommentViewmodel.GetCommentResultLinstener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(ArrayList<ShowCommentsVo> comments) {
        if (listener != null) {
            listener.onSuccess(comments);
        }
    }

    @Override
    public ApiException onError(@NonNull Throwable e) {
        return new ApiException(e.getMessage());
    }

    @Override
    public void onFail(@NonNull ApiException e) {
        if (listener != null) {
            listener.onFail(e);
        }
    }
}
