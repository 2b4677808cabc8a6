/*
 * Binds an ArticleResult to an article card that shows a title, a summary, a media icon and name,
 * and favor and comment controls with their counts. Taps go out through onEvent codes: 0 for the
 * card, 3 for favor and 4 for comment. A favor tap changes favorCount and the favor state locally
 * only when onEvent(3) returns true, then redraws the counts on the holder bound at that moment.
 * setFavorAndCommentCount lets outside code push fresh counts, which are written into data first
 * so later rebinds show them.
 */
package com.taobao.movie.android.common.item.article;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.common.item.theme.CommentUpdateInterface;
import com.taobao.movie.android.commonui.widget.FavorLottieAnimationView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import unnamed.CountFormatter;

/**
 * 综合的一些内容item
 */
public class DeepArticleItem extends RecyclerExtDataItem<DeepArticleItem.ViewHolder, ArticleResult> implements
        CommentUpdateInterface {
    /**
     * Handles a tap on the whole card; the boolean onEvent returns is ignored here.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEvent(0);
        }
    };
    View.OnClickListener favorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Lets the favor button play its animation for a change the user started; the null
            // checks cover an item that is not bound to a holder.
            if (boundHolder != null && boundHolder.addFavorBtn != null) {
                boundHolder.addFavorBtn.setCanPlayLottie(true);
            }

            // The local toggle happens only when onEvent(3) returns true: favorCount 5 and not
            // favored becomes 6 and favored, and a second tap goes back to 5.
            if (onEvent(3)) {
                if (data.getFavorState()) {
                    data.favorCount--;
                    data.updateFavorState(false);
                } else {
                    data.favorCount++;
                    data.updateFavorState(true);
                }
                refreshCounts();
            }
        }
    };
    public View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEvent(4);
        }
    };
    public DeepArticleItem(ArticleResult data, OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    /**
     * Counts above zero go through CountFormatter; zero or a negative count shows the plain
     * comment label instead.
     */
    private void updateCommentCount(ViewHolder holder, int commentCount) {
        if (commentCount > 0) {
            holder.commentCountText.setText(CountFormatter.formatCount(commentCount));
        } else {
            holder.commentCountText.setText("评论");
        }
    }

    /**
     * Redraws both counts from data on whatever holder is bound now and does nothing when
     * getBoundHolder() returns null, since data already holds the values for the next bind.
     */
    private void refreshCounts() {
        ViewHolder viewHolder = (ViewHolder)getBoundHolder();
        if (viewHolder != null) {
            updateCommentCount(viewHolder, data.commentCount);
            updateFavorView(viewHolder, data.getFavorState(), data.favorCount);
        }
    }

    /**
     * Sets the button's favor state, then the count text: favorCount 0 shows the label 赞, and a
     * positive count goes through formatCompactAlt.
     */
    private void updateFavorView(ViewHolder holder, boolean isFavor, int favorCount) {
        holder.addFavorBtn.triggerFavorState(isFavor);

        if (favorCount > 0) {
            holder.favorCountText.setText(CountFormatter.formatCompactAlt(favorCount));
        } else {
            holder.favorCountText.setText("赞");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_further_comment_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder_) {
        final ViewHolder viewHolder = viewHolder_;
        updateFavorView(viewHolder, data.getFavorState(), data.favorCount);
        updateCommentCount(viewHolder, data.commentCount);

        // The button and its count text share one listener, so tapping either one toggles favor;
        // the comment pair below works the same way.
        viewHolder.addFavorBtn.setOnClickListener(favorClickListener);
        viewHolder.favorCountText.setOnClickListener(favorClickListener);

        viewHolder.addCommentBtn.setOnClickListener(commentClickListener);
        viewHolder.commentCountText.setOnClickListener(commentClickListener);

        // An empty title becomes INVISIBLE and keeps its space, while an empty summary becomes
        // GONE and collapses.
        viewHolder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.INVISIBLE : View.VISIBLE);
        viewHolder.title.setText(data.title);

        viewHolder.content.setVisibility(TextUtils.isEmpty(data.summary) ? View.GONE : View.VISIBLE);
        viewHolder.content.setText(data.summary);
        viewHolder.mediaIcon.setUrl(data.mediaImage);
        viewHolder.mediaName.setText(data.media);
        viewHolder.itemView.setOnClickListener(itemClickListener);
    }

    /**
     * The first argument is stored as favorCount; the favor state is set before refreshCounts so
     * the button and the text agree.
     */
    @Override
    public void setFavorAndCommentCount(int favorStateInt, boolean favorState, int commentCount) {
        data.updateFavorState(favorState);
        data.favorCount = favorStateInt;
        data.commentCount = commentCount;
        refreshCounts();
    }

    /**
     * Looks up every child view once, when the holder is created, so binding only has to set
     * values.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView title;
        public TextView content;
        public SimpleDraweeView mediaIcon;
        public TextView mediaName;
        public FavorLottieAnimationView addFavorBtn;
        public TextView favorCountText;
        public TextView addCommentBtn;
        public TextView commentCountText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.article_title);
            this.content = itemView.findViewById(R.id.article_content);
            this.mediaIcon = itemView.findViewById(R.id.media_image);
            this.mediaName = itemView.findViewById(R.id.media_name);
            this.addFavorBtn = itemView.findViewById(R.id.article_add_favor);
            this.favorCountText = itemView.findViewById(R.id.article_favor_count);
            this.addCommentBtn = itemView.findViewById(R.id.article_add_comment);
            this.commentCountText = itemView.findViewById(R.id.article_comment_count);
        }
    }

}
