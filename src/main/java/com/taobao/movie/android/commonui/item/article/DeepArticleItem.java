/*
 * Renders one article row from an ArticleResult: title, summary, media icon and name, and favor
 * and comment counters. Taps on the row, on the favor pair and on the comment pair go to the
 * item's event listener. Favor taps change the shared ArticleResult in place and redraw only the
 * two counters through refreshCounts, which updateArticleState also uses when new values arrive.
 * The playFavorAnim flag is set just before that redraw and cleared right after, so the favor
 * animation runs only for a tap that turns favor on, never on a later bind.
 */
package com.taobao.movie.android.commonui.item.article;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import unnamed.ArticleStateUpdatable;
import unnamed.BaseListItem;
import unnamed.CountFormatUtil;
import unnamed.FavorAnimUtil;

public class DeepArticleItem extends BaseListItem implements ArticleStateUpdatable {
    /**
     * Read by setFavorInfo. It is true only during the refreshCounts call made by a favor tap that
     * adds a favor, so a rebind from the adapter never replays the animation.
     */
    private boolean playFavorAnim;
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEvent(0);
        }
    };
    View.OnClickListener favorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Local state changes only when onEvent reports true for event 3; otherwise the
            // counters stay as they were. Example: favored with count 5 becomes unfavored with 4,
            // and unfavored with count 0 becomes favored with 1, with the animation flagged.
            if (onEvent(3)) {
                if (((ArticleResult) data).getFavorState()) {
                    ((ArticleResult) data).favorCount--;
                    ((ArticleResult) data).updateFavorState(false);
                } else {
                    ((ArticleResult) data).favorCount++;
                    ((ArticleResult) data).updateFavorState(true);
                    playFavorAnim = true;
                }
                // refreshCounts must run before the flag is cleared, because setFavorInfo reads
                // playFavorAnim during this same call.
                refreshCounts();
                playFavorAnim = false;
            }
        }
    };
    public View.OnClickListener commentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEvent(4);
        }
    };

    public DeepArticleItem(ArticleResult data, ItemEventListener listener) {
        super(data, listener);
    }

    /**
     * Overwrites favor state and both counts with the given values, then redraws only the
     * counters; title, summary and media fields are not touched.
     */
    @Override
    public void updateArticleState(int favorCount, boolean isFavored, int commentCount) {
        ((ArticleResult) data).updateFavorState(isFavored);
        ((ArticleResult) data).favorCount = favorCount;
        ((ArticleResult) data).commentCount = commentCount;
        refreshCounts();
    }

    private void refreshCounts() {
        // getViewHolder can be null when the item has no bound view. The data is then updated but
        // nothing is drawn until the next bind.
        ViewHolder holder = (ViewHolder) getViewHolder();
        if (holder != null) {
            setCommentCount(holder, ((ArticleResult) data).commentCount);
            setFavorInfo(holder, ((ArticleResult) data).getFavorState(), ((ArticleResult) data).favorCount);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindViewHolder((ViewHolder) holder);
    }

    public void bindViewHolder(ViewHolder holder) {
        setFavorInfo(holder, ((ArticleResult) data).getFavorState(), ((ArticleResult) data).favorCount);
        setCommentCount(holder, ((ArticleResult) data).commentCount);
        // The button and its count text share one listener, so a tap on either toggles the favor;
        // the comment pair below works the same way.
        holder.addFavorBtn.setOnClickListener(favorClickListener);
        holder.favorCountText.setOnClickListener(favorClickListener);
        holder.addCommentBtn.setOnClickListener(commentClickListener);
        holder.commentCountText.setOnClickListener(commentClickListener);
        // An empty or null title is hidden with INVISIBLE rather than GONE, so it still keeps its
        // space in the layout.
        holder.title.setVisibility(TextUtils.isEmpty(((ArticleResult) data).title) ? View.INVISIBLE : View.VISIBLE);
        holder.title.setText(((ArticleResult) data).title);
        holder.content.setText(((ArticleResult) data).summary);
        holder.mediaIcon.setUrl(((ArticleResult) data).mediaImage);
        holder.mediaName.setText(((ArticleResult) data).media);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    private void setCommentCount(ViewHolder holder, int commentCount) {
        // A count of zero or less shows a fixed text label instead of a number.
        if (commentCount > 0) {
            holder.commentCountText.setText(CountFormatUtil.formatCommentCount(commentCount));
        } else {
            holder.commentCountText.setText("\u8bc4\u8bba");
        }
    }

    private void setFavorInfo(ViewHolder holder, boolean isAlreadyFavored, int favorCount) {
        if (isAlreadyFavored) {
            // The favored state uses the filled icon string and a fixed color literal; the
            // animation plays only while playFavorAnim is set.
            holder.addFavorBtn.setText(R.string.iconf_is_add_favor);
            holder.addFavorBtn.setTextColor(0xFFFC3A3E);
            if (playFavorAnim) {
                FavorAnimUtil.play(holder.addFavorBtn);
            }
        } else {
            holder.addFavorBtn.setText(R.string.iconf_add_favor);
            holder.addFavorBtn.setTextColor(holder.addFavorBtn.getResources().getColor(R.color.common_text_color39));
        }

        // Same rule as the comment counter: a count of zero or less shows a fixed label.
        if (favorCount > 0) {
            holder.favorCountText.setText(CountFormatUtil.formatFavorCount(favorCount));
        } else {
            holder.favorCountText.setText("\u8d5e");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_further_comment_item;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView title;
        public TextView content;
        public SimpleDraweeView mediaIcon;
        public TextView mediaName;
        public TextView addFavorBtn;
        public TextView favorCountText;
        public TextView addCommentBtn;
        public TextView commentCountText;

        /**
         * Each child view is looked up once by id in the layout from getLayoutId; an id absent
         * from that layout leaves its field null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.article_title);
            content = (TextView) itemView.findViewById(R.id.article_content);
            mediaIcon = (SimpleDraweeView) itemView.findViewById(R.id.media_image);
            mediaName = (TextView) itemView.findViewById(R.id.media_name);
            addFavorBtn = (TextView) itemView.findViewById(R.id.article_add_favor);
            favorCountText = (TextView) itemView.findViewById(R.id.article_favor_count);
            addCommentBtn = (TextView) itemView.findViewById(R.id.article_add_comment);
            commentCountText = (TextView) itemView.findViewById(R.id.article_comment_count);
        }
    }
}
