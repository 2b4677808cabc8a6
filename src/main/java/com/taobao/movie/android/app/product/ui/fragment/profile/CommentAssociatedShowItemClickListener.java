/*
 * Opens a performance's project-detail page through MovieNavigator when the associated-show view
 * is clicked, using the view's context.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.integration.oscar.model.Perform;

/**
 * 观演
 *
 */
public final class CommentAssociatedShowItemClickListener implements TimeLineCommentAssociatedShowView.CommentAssociatedShowClickListener {
    final TimeLineCommentAssociatedShowView view;
    final Perform perform;

    CommentAssociatedShowItemClickListener(TimeLineCommentAssociatedShowView view, Perform perform) {
        this.view = view;
        this.perform = perform;
    }

    @Override
    public void onShowItemClick() {
        // perform must be non-null; its id is appended as the ProjectID query value.
        MovieNavigator.canOpenUrl(view.getContext(), "damai://projectdetail?ProjectID=" + perform.id);
    }
}
