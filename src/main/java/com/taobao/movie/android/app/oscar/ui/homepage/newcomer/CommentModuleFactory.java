package com.taobao.movie.android.app.oscar.ui.homepage.newcomer;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.arch.Module;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.integration.order.model.ShowCommentsVo;
import com.taobao.movie.android.net.mtop.rx.ApiException;

import java.util.ArrayList;

/**
 * Comment module of a newcomer pager page: when the page's view is created it loads the show's
 * comments through the page's CommentViewmodel, puts one line per non-empty comment into the
 * page's flipper and starts it; with no comments, or on failure, the comment area is hidden.
 */
final class CommentModuleFactory implements Module, NewcomerCommentModule, BaseFragment.ExtLifecycle,
        CommentViewmodel.GetCommentResultLinstener {
    private final NewcomerPagerFragment fragment;

    CommentModuleFactory(NewcomerPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewCreated() {
        if (fragment.model == null || fragment.commentViewmodel == null) {
            return;
        }
        BaseViewModel viewModel = new ViewModelProvider(fragment).get(BaseViewModel.class);
        fragment.commentViewmodel.loadComments(fragment.model.id, viewModel, this);
    }

    @Override
    public void onSuccess(ArrayList<ShowCommentsVo> comments) {
        if (fragment.vcComment == null || fragment.getContext() == null) {
            return;
        }
        fragment.vcComment.stopFlipping();
        fragment.vcComment.removeAllViews();
        if (comments != null) {
            for (ShowCommentsVo comment : comments) {
                if (comment != null && !TextUtils.isEmpty(comment.content)) {
                    TextView line = new TextView(fragment.getContext());
                    line.setSingleLine(true);
                    line.setEllipsize(TextUtils.TruncateAt.END);
                    line.setText(comment.content);
                    fragment.vcComment.addView(line);
                }
            }
        }
        boolean any = fragment.vcComment.getChildCount() > 0;
        if (fragment.layoutComment != null) {
            fragment.layoutComment.setVisibility(any ? View.VISIBLE : View.GONE);
        }
        if (any) {
            fragment.startAutoPlay();
        }
    }

    @Override
    public void onFail(ApiException apiException) {
        if (fragment.layoutComment != null) {
            fragment.layoutComment.setVisibility(View.GONE);
        }
    }
}
