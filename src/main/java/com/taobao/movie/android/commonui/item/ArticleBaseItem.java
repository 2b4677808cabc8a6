/*
 * Binds an ArticleResult to a list row with a header, a cover image, favor and comment counters, a
 * share button, an optional share menu and a bottom divider, and gives ArticleItem and
 * ArticleTopicItem the shared binding they extend. Each item builds its click listeners once,
 * passing in itself, and bindViewHolder attaches them to the row's buttons. Favor and comment
 * updates write through the inherited viewHolder field, and updateCounts and updateImageLayout
 * only touch views while a holder is attached. Subclasses supply the layout and their own
 * ViewHolder subclass, call super.bindViewHolder first, and then fill their extra views.
 */
package com.taobao.movie.android.commonui.item;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import unnamed.ArticleCommentClickListener;
import unnamed.ArticleDetailClickListener;
import unnamed.ArticleFavorClickListener;
import unnamed.ArticleImageClickListener;
import unnamed.ArticleShareClickListener;
import unnamed.DeviceUtils;
import unnamed.EventItem;
import unnamed.ItemViewHolder;

public class ArticleBaseItem <T extends ArticleBaseItem.ViewHolder>
        extends EventItem<T, ArticleResult> {

    /**
     * Each listener is built once per item with this item, and the same instances are attached
     * again on every bind.
     */
    View.OnClickListener itemClickListener = new ArticleDetailClickListener(this);
    public View.OnClickListener headClickListener = new ArticleImageClickListener(this);
    View.OnClickListener favorClickListener = new ArticleFavorClickListener(this);
    View.OnClickListener commentClickListener = new ArticleCommentClickListener(this);
    View.OnClickListener shareClickListener = new ArticleShareClickListener(this);
    public View.OnClickListener referClickListener = new ArticleCommentClickListener(this);

    public ArticleBaseItem(ArticleResult data, EventListener eventListener) {
        super(data, eventListener);
    }

    /**
     * Refreshes the favor and comment widgets without a full rebind, and does nothing when no row
     * is bound. The holder is fetched only for that null test. data is left unchanged, so a later
     * bind shows the counts stored in data again.
     */
    public void updateCounts(int favorCount, boolean isFavored, int commentCount) {
        ArticleBaseItem.ViewHolder viewHolder = (ArticleBaseItem.ViewHolder) getViewHolder();
        if (viewHolder != null) {
            updateFavorState(isFavored, favorCount);
            updateCommentCount(commentCount);
        }
    }

    @Override
    public void bindViewHolder(T holder) {
        // hideHeader collapses the header with GONE, which frees its space. An empty or null
        // specialImage hides the image in the same way.
        holder.articleHeader.setVisibility(data.hideHeader? View.GONE: View.VISIBLE);
        holder.articleImage.setVisibility(TextUtils.isEmpty(data.specialImage)? View.GONE: View.VISIBLE);
        holder.articleImage.setUrl(data.specialImage);
        updateFavorState(data.isFavored, data.favorCount);
        updateCommentCount(data.commentCount);
        // Each icon button and its count text share one listener, so tapping either one has the
        // same effect, for favors and for comments alike.
        holder.addFavorBtn.setOnClickListener(favorClickListener);
        holder.favorCountText.setOnClickListener(favorClickListener);
        holder.addCommentBtn.setOnClickListener(commentClickListener);
        holder.commentCountText.setOnClickListener(commentClickListener);
        holder.articleShareBtn.setOnClickListener(shareClickListener);
        // Goes through setBottomLineVisible, which also writes back to data.hideBottomLine the
        // value it already holds.
        setBottomLineVisible(!data.hideBottomLine);
        // shareMenu is null when the inflated layout has no article_share_menu view. INVISIBLE
        // keeps the menu's space reserved.
        if(holder.shareMenu != null){
            holder.shareMenu.setVisibility(data.hideShareMenu?View.INVISIBLE:View.VISIBLE);
        }
    }

    /**
     * Does nothing when no holder is attached, because createImageLayoutParams reads articleImage
     * from that holder.
     */
    public void updateImageLayout(float argRate) {
        if (viewHolder != null) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.articleImage.setLayoutParams(createImageLayoutParams(argRate));
        }
    }

    /**
     * Sets the width to the screen width minus 30 dp and the height to that width times argRate,
     * both truncated to int. Example: a 1080 px wide screen where dpToPx(30) returns 90 gives
     * width 990, and argRate 0.5 then gives height 495. It changes and returns articleImage's
     * current LayoutParams, so that view must already have params.
     */
    protected ViewGroup.LayoutParams createImageLayoutParams(float argRate) {
        DisplayMetrics metrics = DeviceUtils.getDisplayMetrics2();
        ViewGroup.LayoutParams layoutParams = ((ViewHolder) viewHolder).articleImage.getLayoutParams();
        layoutParams.height = (int) ((metrics.widthPixels - DeviceUtils.dpToPx(30.0f)) * argRate);
        layoutParams.width = (int) (metrics.widthPixels - DeviceUtils.dpToPx(30.0f));
        return layoutParams;
    }

    /**
     * Writes through the inherited viewHolder field, not through a holder argument. The text is
     * always set, and a count of zero or below hides it.
     */
    private void updateCommentCount(int commentCount) {
        ((ArticleBaseItem.ViewHolder) viewHolder).commentCountText.setText("" + commentCount);
        ((ArticleBaseItem.ViewHolder) viewHolder).commentCountText.setVisibility(commentCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Changes the icon glyph and its color according to the favored state. A favorCount of zero or
     * less hides the count text.
     */
    private void updateFavorState(boolean isFavored, int favorCount) {
        if (isFavored) {
            ((ArticleBaseItem.ViewHolder) viewHolder).addFavorBtn.setText(R.string.iconf_is_add_favor);
            ((ArticleBaseItem.ViewHolder) viewHolder).addFavorBtn.setTextColor(0xFFFC3A3E);
        } else {
            ((ArticleBaseItem.ViewHolder) viewHolder).addFavorBtn.setText(R.string.iconf_add_favor);
            ((ArticleBaseItem.ViewHolder) viewHolder).addFavorBtn.setTextColor(0xFF8A869E);
        }
        ((ArticleBaseItem.ViewHolder) viewHolder).favorCountText.setVisibility(favorCount > 0 ? View.VISIBLE : View.GONE);
        ((ArticleBaseItem.ViewHolder) viewHolder).favorCountText.setText("" + favorCount);
    }

    /**
     * Saves the choice in data so the next bindViewHolder applies it again, then updates the view
     * if a row is bound. INVISIBLE keeps the line's space, so the row height does not change.
     */
    public void setBottomLineVisible(boolean bottomLineVisible){
        data.hideBottomLine = !bottomLineVisible;
        ViewHolder viewHolder = (ViewHolder) getViewHolder();
        if(viewHolder != null){
            viewHolder.bottomLine.setVisibility(bottomLineVisible ? View.VISIBLE : View.INVISIBLE);
        }

    }

    /**
     * Looks up the shared article views once per inflated row. findViewById returns null for ids
     * the layout lacks, and bindViewHolder null-checks only shareMenu, so a layout used with this
     * item needs every other view it touches.
     */
    static public class ViewHolder extends ItemViewHolder {


        public TextView addFavorBtn;
        public TextView favorCountText;
        public TextView addCommentBtn;
        public TextView commentCountText;
        public View item;
        public View articleHeader;
        public SimpleDraweeView articleImage;
        public TextView articleShareBtn;
        public TextView referDetailBtn;
        public View shareMenu;
        public View bottomLine;


        public ViewHolder(View view) {
            super(view);
            item = view;
            articleHeader = view.findViewById(R.id.article_head);
            articleImage = (SimpleDraweeView) view.findViewById(R.id.article_image);
            addFavorBtn = (TextView) view.findViewById(R.id.article_add_favor);
            favorCountText = (TextView) view.findViewById(R.id.article_favor_count);
            addCommentBtn = (TextView) view.findViewById(R.id.article_add_comment);
            commentCountText = (TextView) view.findViewById(R.id.article_comment_count);
            referDetailBtn = (TextView) view.findViewById(R.id.article_jump_film_detail);
            articleShareBtn = (TextView) view.findViewById(R.id.article_detail_share);
            shareMenu =  view.findViewById(R.id.article_share_menu);
            bottomLine = view.findViewById(R.id.item_bottom_line);
        }

    }
}
