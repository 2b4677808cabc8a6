/*
 * Builds the footer row under a root comment's replies that either expands more replies or
 * collapses them back. The row keeps a CommentReplyManager and a three-value ActionState that
 * onBindViewHolder and onClick both read. Binding sets the label, arrow and colors for the current
 * state. Clicking sends code 14 for expand, with a cursor or the last reply id, or code 15 for
 * collapse to the OnReplyItemClickListener. The row's data is a CommentWrapper around the root
 * ArticleComment2, and the casts in bind and in the fold count depend on that.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.oscar.model.ArticleComment2;
import com.taobao.movie.android.integration.oscar.model.CommentItemVO;

import unnamed.CollectionUtils;
import unnamed.ReplyCommentPresenter;

public class ReplyMoreItem extends RecyclerDataItem implements View.OnClickListener {
    /**
     * Saved on each bind so setLoading can switch the views later. It stays null until the first
     * bind.
     */
    private ViewHolder holder;
    public CommentReplyManager replyDataSource;
    /**
     * New rows start in the state whose label shows how many replies are still folded.
     */
    private ActionState actionState = ActionState.EXPAND_MORE_ORIGIN;
    public OnReplyItemClickListener clickListener;

    public enum ActionState {
        EXPAND_MORE_ORIGIN, EXPAND_MORE, COLLASPE_TO_ORIGIN
    }

    public static interface OnReplyItemClickListener {
        void onReplyItemClick(int action, Object... params);

        void onReplyItemExpose(int action, Object param);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private TextView moreTxt;
        private View bottomLine;
        private MIconfontTextView arrowIconfont;
        private ProgressBar loadingView;
        private LinearLayout replyMoreRootLay;

        public ViewHolder(View v) {
            super(v);
            moreTxt = v.findViewById(R.id.more_text);
            bottomLine = v.findViewById(R.id.bottom_line);
            arrowIconfont = v.findViewById(R.id.arrow_iconfont);
            loadingView = v.findViewById(R.id.loading_view);
            replyMoreRootLay = v.findViewById(R.id.reply_more_layout);
        }
    }

    public ReplyMoreItem(ArticleComment2 data, CommentReplyManager dataSource) {
        super(new CommentWrapper(data));
        replyDataSource = dataSource;
    }

    @Override
    public int getLayoutId() {
        return R.layout.reply_more_item;
    }

    public ActionState getActionState() {
        return actionState;
    }

    public void setClickListener(OnReplyItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Before the first bind there is no holder, so this does nothing. INVISIBLE keeps the row's
     * space while the spinner is shown, so the list does not jump.
     */
    public void setLoading(boolean loading) {
        if (holder != null) {
            holder.replyMoreRootLay.setVisibility(loading ? View.INVISIBLE : View
                    .VISIBLE);
            holder.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        final ViewHolder vh = (ViewHolder) holder;
        this.holder = vh;
        // Only the two expand states send the expose callback with code 20. The collapse state
        // shows an up arrow and reports nothing.
        switch (actionState) {
            case EXPAND_MORE_ORIGIN:
                vh.moreTxt.setText("展开" + getCurrentFoldReplyCount() + "条回复");
                vh.arrowIconfont.setText(vh.itemView.getContext().getString(R.string.iconf_down_arrow));
                if (clickListener != null) {
                    clickListener.onReplyItemExpose(20, vh.itemView);
                }
                break;
            case EXPAND_MORE:
                vh.moreTxt.setText("展开更多回复");
                vh.arrowIconfont.setText(vh.itemView.getContext().getString(R.string.iconf_down_arrow));
                if (clickListener != null) {
                    clickListener.onReplyItemExpose(20, vh.itemView);
                }
                break;
            case COLLASPE_TO_ORIGIN:
                vh.moreTxt.setText("收起所有回复");
                vh.arrowIconfont.setText(vh.itemView.getContext().getString(R.string.iconf_up_arrow));
                break;
        }
        //reset
        setLoading(false);
        // The row itself is the click handler, so onClick follows whatever actionState holds at
        // click time.
        vh.itemView.setOnClickListener(this);

        // For vertical video, the line and text take the title and white colors; otherwise they
        // use the common palette colors.
        vh.bottomLine.setBackgroundColor(((CommentWrapper) data).comment.isVerticalVideo ? vh.bottomLine.getContext().getResources().getColor(R.color.color_tpp_primary_main_title) : vh.bottomLine.getContext().getResources().getColor(R.color.common_color_1011));
        vh.moreTxt.setTextColor(((CommentWrapper) data).comment.isVerticalVideo ? vh.bottomLine.getContext().getResources().getColor(R.color.white) : vh.bottomLine.getContext().getResources().getColor(R.color.common_color_1008));
        vh.arrowIconfont.setTextColor(((CommentWrapper) data).comment.isVerticalVideo ? vh.bottomLine.getContext().getResources().getColor(R.color.white) : vh.bottomLine.getContext().getResources().getColor(R.color.common_color_1008));

    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            switch (actionState) {
                case EXPAND_MORE_ORIGIN:
                case EXPAND_MORE:
                    // When more replies can be fetched, paging continues from the data source's
                    // cursor. Otherwise the id of the last reply is sent as the position instead.
                    if (replyDataSource.hasMore()) {
                        clickListener.onReplyItemClick(14, replyDataSource.rootComment, replyDataSource.getCursorId());
                    } else {
                        clickListener.onReplyItemClick(14, replyDataSource.rootComment, getLastCommentId());
                    }
                    break;
                case COLLASPE_TO_ORIGIN:
                    clickListener.onReplyItemClick(15, replyDataSource.rootComment);
                    break;
            }
        }
    }

    /**
     * Returns the number of folded replies as text for the expand label. When more pages remain,
     * it compares the replies shown in the list (loaded plus new) with the root item's sub-reply
     * count. If the root row is not an ArticleCommentItem2, it instead returns shown minus the
     * default page size, or "" when fewer are shown. Otherwise it returns replyCount minus the
     * replies on screen, with a floor of 0. For example, replyCount 10, replyList 2, newComments 1
     * and bottomReplies 1 gives 10 − 4 = "6". A negative replyCount gives "".
     */
    private String getCurrentFoldReplyCount(){
        ArticleComment2 comment = ((CommentWrapper) getData()).comment;
        if (comment == null) {
            return "";
        }
        if(replyDataSource.hasMore() && replyDataSource.loadedComments != null){
            int adapterShownSubReply = replyDataSource.loadedComments.size() + (CollectionUtils.isEmpty(replyDataSource.newComments) ? 0 : replyDataSource.newComments.size());
            // Looks up the root comment's own row by its raw ArticleComment2, which is not the
            // wrapper this row holds.
            int rootIndex = adapter.indexOfData(comment);
            RecyclerDataItem rootItem = adapter.getItem(rootIndex);
            if(rootItem instanceof ArticleCommentItem2){
                int systemGeneratedChildCount = ((ArticleCommentItem2) rootItem).getAllSubReplyCount();
                int clientInsertChildCount = adapterShownSubReply;
                return "" + (clientInsertChildCount - systemGeneratedChildCount);
            }
            return adapterShownSubReply < ReplyCommentPresenter.defaultReplyPageSize ? "" : "" + (adapterShownSubReply - ReplyCommentPresenter.defaultReplyPageSize);
        }
        else if(comment.replyCount >= 0){
            int newCommentCount = CollectionUtils.isEmpty(replyDataSource.newComments) ? 0 : replyDataSource.newComments.size();
            int bottomCommentCount = replyDataSource.bottomReplies.size();
            int systemGeneratedChildCount = comment.replyCount;
            int clientInsertChildCount = comment.replyList.size() + newCommentCount + bottomCommentCount;
            return ((systemGeneratedChildCount - clientInsertChildCount) <= 0 ? 0 : (systemGeneratedChildCount-clientInsertChildCount)) + "";
        }
        return "";
    }

    /**
     * Returns an empty string when the data source has no last comment.
     */
    private String getLastCommentId() {
        CommentItemVO commentItemVO = replyDataSource.getLastComment();
        if (commentItemVO != null) {
            return commentItemVO.commentId + "";
        } else {
            return "";
        }
    }

    public static class CommentWrapper {
        public ArticleComment2 comment;

        public CommentWrapper(ArticleComment2 comment) {
            this.comment = comment;
        }
    }

    /**
     * Stores the new state before calling remove(); bind and click read this state.
     */
    public void setActionState(ActionState actionState) {
        this.actionState = actionState;
        remove();
    }
}
