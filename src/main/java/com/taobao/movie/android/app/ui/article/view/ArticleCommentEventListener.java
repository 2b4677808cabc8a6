/*
 * Relays comment-view events for one article comment item. Favor and tap events go to the item's
 * listener with codes 1 and 5 and the item's data. Tapping the user icon opens the "homepage"
 * action with the data's mixUserId. Add-comment events are ignored.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.CommonCommentView;

class ArticleCommentEventListener implements CommonCommentView.OnCommentEventListener {

    final ArticleCommentItem item;

    ArticleCommentEventListener(ArticleCommentItem item) {
        this.item = item;
    }

    @Override
    public void onAddFavorEvent(View v) {
        if (item.listener != null) {
            item.listener.onEvent(1, item.data, null);
        }
    }

    @Override
    public void onAddCommentEvent(View v) {
    }

    @Override
    public void onCommentTapEvent(View v) {
        if (item.listener != null) {
            item.listener.onEvent(5, item.data, null);
        }
    }

    @Override
    public void onUserIconClickEvent(View v) {
        // Returns early without data or a view, because the view supplies the Context for
        // navigation.
        if (item.getData() == null || v == null) return;
        String mixUserId = item.getData().getMixUserIdString();
        // Nothing happens when the id is null or empty.
        if (!TextUtils.isEmpty(mixUserId)) {
            Bundle b = new Bundle();
            b.putString("mixUserId", mixUserId);
            MovieNavigator.gotoActionNoFlags(v.getContext(), "homepage", b);
        }
    }
}
