/*
 * Binds an ArticleComment reply into a CommonCommentView row of a RecyclerView list and relays
 * user actions from it. The item's inherited data is cast to ArticleComment throughout, so data of
 * any other type fails at bind time. Binding wires the row's event listener and registers this
 * item for expand changes of the reply text. That state is written back into the comment, so a
 * later bind passes it to the view again. Share and report forward through the inherited listener.
 */
package com.taobao.movie.android.app.ui.creatorcomment.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.ExtraPopupWindow;
import com.taobao.movie.android.app.ui.common.CommentBinder;
import com.taobao.movie.android.app.ui.filmcomment.CommentConstants;
import com.taobao.movie.android.app.ui.filmcomment.widget.CommonCommentView;
import com.taobao.movie.android.app.ui.widget.ExpandableReplyTextView;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.model.ArticleComment;
import com.taobao.movie.android.report.ArticleReporter;

public class CreatorCommentReplyItem extends RecyclerExtDataItem implements ExtraPopupWindow.ExtraButtonListener, CommentConstants,
        ExpandableReplyTextView.OnExpandStateChangeListener {

    CommonCommentView.OnCommentEventListener commentEventListener;


    protected CreatorCommentReplyItem() {
        super(null);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindContent((ViewHolder) holder);
    }

    public void bindContent(ViewHolder holder) {
        // A missing userVO gives member level 0. An empty avatar is passed as null, and an empty
        // replyToNickname sets the boolean passed just before the nickname.
        holder.item.setUserNickInfo(getAvatarUrl((ArticleComment) data), ((ArticleComment) data).userVO != null ? ((ArticleComment) data).userVO.unionMemberLevel : 0,
                ((ArticleComment) data).nickName, ((ArticleComment) data).userTag, CommentBinder.formatTags(((ArticleComment) data).tags));
        holder.item.setExtraButton(new ExtraPopupWindow.ExtraButtonItem(false), this);
        holder.item.setCommentInfoContent(((ArticleComment) data).content, ((ArticleComment) data).replyToContent, ((ArticleComment) data).collapsed,
                ((ArticleComment) data).displayReplyToContent
                , (TextUtils.isEmpty(((ArticleComment) data).replyToNickname)), ((ArticleComment) data).replyToNickname, ((ArticleComment) data).commentTime,
                true, ((ArticleComment) data).isFavor, ((ArticleComment) data).favorCount, false, -1);


        holder.item.setOnEventListener(commentEventListener);
        // The reply text view may be absent, so the expand callback is registered only when it
        // exists.
        if (holder.item.getReplyContentText() != null) {
            holder.item.getReplyContentText().setOnExpandStateChangeListener(this);
        }

    }

    @Override
    public View getLayoutView(ViewGroup parent) {
        if (null == parent) {
            return null;
        }
        // A null parent yields no view because the context comes from it. ViewHolder relies on
        // this view being a CommonCommentView, since it casts the item view to that type.
        return new CommonCommentView(parent.getContext());
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public CommonCommentView item;

        public ViewHolder(View itemView) {
            super(itemView);
            this.item = (CommonCommentView) itemView;
        }
    }

    @Override
    public void onExpandStateChanged(TextView textView, boolean isExpanded) {
        ((ArticleComment) data).collapsed = isExpanded;

        // The context is cast to BaseActivity for click tracking. A context of another type
        // throws, the exception is ignored, and the collapsed value already stored still stands.
        try {
            ((BaseActivity) textView.getContext()).onUTButtonClick("Reply_Expand_Changed");
        } catch (Exception e) {
        }
    }


    @Override
    public void share() {
        if (null != this.listener) {
            // Event 6 is also sent by report, which passes the chosen id where share passes null.
            listener.onEvent(6, data, null);
        }
    }

    @Override
    public void report(int id, String name) {
        if (null != this.listener) {
            listener.onEvent(6, data, id);
        }

        // The report reaches ArticleReporter even when no listener is set.
        ArticleReporter.getInstance().report(((ArticleComment) data).id, id, name);
    }

    @Override
    public void delete() {
    }

    private String getAvatarUrl(ArticleComment item) {
        if (!TextUtils.isEmpty(item.avatar)) {
            return item.avatar;
        }
        return null;
    }
}
