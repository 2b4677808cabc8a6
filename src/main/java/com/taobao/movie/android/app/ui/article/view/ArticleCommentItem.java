/*
 * List row for a single article comment, rendered with a CommonCommentView that is created in code
 * instead of inflated. Binding copies the comment's user, content, reply and favor fields into
 * that view. User actions are forwarded to the item listener as numeric event codes: 1 for
 * content, 5 for the comment button, 6 for the comment action and replies, and 12 after opening a
 * user's homepage. UI state is also written back into the ArticleComment, meaning the reply
 * collapse flag and the favor count and flag. A recycled row then shows the same state when it is
 * rebound.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.common.widget.UserNickView2;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.ExpandableReplyTextView;
import com.taobao.movie.android.integration.oscar.model.ArticleComment;

import unnamed.BaseListItem;
import unnamed.CommentTagHelper;
import unnamed.MainTabNavigator;
import unnamed.CommentActionManager;

public class ArticleCommentItem extends BaseListItem<ArticleComment, BaseListItem.ItemEventListener<ArticleComment>> implements UserNickView2.ExtraButtonListener, ExpandableReplyTextView.OnExpandStateChangeListener {

    /**
     * Each callback is a no-op when no listener is set; the extra-button click is ignored
     * entirely.
     */
    CommonCommentView.OnCommentEventListener commentEventListener = new CommonCommentView.OnCommentEventListener() {
        @Override
        public void onContentClick(View view) {
            if (listener != null) {
                listener.onEvent(1, data, null);
            }
        }

        @Override
        public void onExtraClick(View view) {
        }

        @Override
        public void onCommentClick(View view) {
            if (listener != null) {
                listener.onEvent(5, data, null);
            }
        }

        @Override
        public void onAvatarClick(View view) {
            // Navigates only when there is data, a view and a non-empty mixUserId, and event 12 is
            // sent after navigation, never without it.
            if (getData() != null && view != null) {
                String mixUserId = ((ArticleComment) getData()).getMixUserIdString();
                if (!TextUtils.isEmpty(mixUserId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mixUserId", mixUserId);

                    MainTabNavigator.navigateTo(view.getContext(),
                        "homepage",
                        bundle);

                    if (listener != null) {
                        listener.onEvent(12, data, null);
                    }
                }
            }
        }
    };

    public ArticleCommentItem(ArticleComment data, ItemEventListener<ArticleComment> listener) {
        super(data, listener);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder) {
        bindView((ArticleCommentItem.ViewHolder) viewHolder);
    }

    public void bindView(final ArticleCommentItem.ViewHolder view) {
        // An empty avatar string is passed as null, per getAvatarUrl.
        view.item.setUserNickInfo(getAvatarUrl(data), data.userLevel, data.nickName,
            null, CommentTagHelper.convertTags(data.tags));
        // Registers this item to receive the extra-button callbacks (onCommentAction, onReply,
        // onBlankClick) handled below.
        view.item.setExtraButton(new UserNickView2.ExtraButton(false), this);
        // The stored collapsed flag is passed back in, so a row that the user expanded stays
        // expanded after rebinding; the favor state also comes from data.
        view.item.setCommentInfoContent(data.content, data.replyToContent,
                data.collapsed, data.displayReplyToContent,
                TextUtils.isEmpty(data.replyToNickname), data.replyToNickname,
                data.commentTime, true,
                data.isFavor, data.favorCount, false, -1);

        view.item.setOnEventListener(commentEventListener);
        // The expand listener is attached only when the view exposes a reply text view.
        if (view.item.getReplyContentText() != null) {
            view.item.getReplyContentText().setOnExpandStateChangeListener(ArticleCommentItem.this);
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public CommonCommentView item;

        public ViewHolder(View itemView) {
            super(itemView);
            // The root view must be a CommonCommentView, which getLayoutView guarantees.
            item = (CommonCommentView)itemView;
        }
    }

    @Override
    public View getLayoutView(ViewGroup parent) {
        // A null parent yields no view, because the context comes from the parent.
        if (parent == null) {
            return null;
        }
        return new CommonCommentView(parent.getContext());
    }

    @Override
    public void onExpandStateChanged(TextView textView, boolean collapsed) {
        // The flag is saved before logging, so a failed analytics call cannot lose it; the logging
        // fails silently when the context is not a BaseActivity.
        data.collapsed = collapsed;
        try {
            ((BaseActivity) textView.getContext()).onUTButtonClick("Reply_Expand_Changed");
        }catch (Exception e){}
    }

    @Override
    public void onCommentAction() {
        if (listener != null) {
            listener.onEvent(6, data, null);
        }
    }

    @Override
    public void onReply(int itemId, String content) {
        if (listener != null) {
            // Same event code 6 as onCommentAction, but the chosen itemId is passed as the extra
            // argument.
            listener.onEvent(6, data, itemId);
        }
        // Recorded even when no listener is set, keyed by the comment id.
        CommentActionManager.getInstance().recordAction(data.id, itemId, content);
    }

    @Override
    public void onBlankClick() {
    }

    public void updateFavor(int favorCount, boolean isFavor) {
        // Data is updated first so a later bind shows the new state even if the row is not
        // currently bound.
        data.favorCount = favorCount;
        data.isFavor = isFavor;
        ViewHolder viewHolder = (ViewHolder)getViewHolder();
        if (viewHolder != null) {
            viewHolder.item.setFavorBtnContent(true, data.isFavor, data.favorCount);
        }
    }

    private String getAvatarUrl(ArticleComment comment) {
        // Converts an empty avatar string to null; a non-empty string is returned unchanged.
        String ret = !TextUtils.isEmpty(comment.avatar) ? comment.avatar : null;
        return ret;
    }
}
