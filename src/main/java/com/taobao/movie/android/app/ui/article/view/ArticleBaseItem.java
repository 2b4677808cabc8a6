/*
 * Binds the controls every article row shares in a RecyclerView: header, special image, favor and
 * comment counts with their icons, and share button. It also sizes the image to the screen. bind
 * casts the holder to ViewHolder and runs bindBaseViews, which sets visibility and the image URL,
 * calls bindCommentCount (which calls bindFavorCount first) and then attaches the shared click
 * listeners. Subclasses override bind, call bindBaseViews first, then bind their own views and
 * call resizeImage. resizeImage and the count binders act on the inherited holder field, not on
 * the holder passed to bind, so they change whichever ViewHolder that field refers to.
 */
package com.taobao.movie.android.app.ui.article.view;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import unnamed.BindableViewHolder;
import unnamed.BaseEventItem;
import unnamed.TextClickListener;
import unnamed.ImageClickListener;
import unnamed.FavorClickListener;
import unnamed.CommentClickListener;
import unnamed.ShareClickListener;
import unnamed.ReferClickListener;
import unnamed.DeviceInfo;

public class ArticleBaseItem<T extends ArticleBaseItem.ViewHolder> extends BaseEventItem {

    /**
     * Each item builds its own listener set, each handed this item. The favor and comment
     * listeners are later attached to two views apiece, so a tap on the icon or on its count
     * reaches the same listener.
     */
    View.OnClickListener textClickListener = new TextClickListener(this);
    View.OnClickListener imageClickListener = new ImageClickListener(this);
    View.OnClickListener favorClickListener = new FavorClickListener(this);
    View.OnClickListener commentClickListener = new CommentClickListener(this);
    View.OnClickListener shareClickListener = new ShareClickListener(this);
    View.OnClickListener referClickListener = new ReferClickListener(this);

    @Override
    public void bind(RecyclerView.ViewHolder holder) {
        bindBaseViews((ViewHolder) holder);
    }

    public ArticleBaseItem(ArticleResult data, EventListener callback) {
        super(data, callback);
    }

    public void bindBaseViews(ViewHolder holder) {
        // GONE collapses the header so it takes no layout space, unlike INVISIBLE, which would
        // leave a blank gap.
        holder.articleHeader.setVisibility(((ArticleResult) data).hideHeader ? View.GONE : View.VISIBLE);

        // A null or empty specialImage hides the image view, but the next line still passes that
        // value to setUrl.
        holder.articleImage.setVisibility(!TextUtils.isEmpty(((ArticleResult) data).specialImage)
                ? View.VISIBLE : View.GONE);
        holder.articleImage.setUrl(((ArticleResult) data).specialImage);
        // Favor and comment state are refreshed from the data on every bind, so a recycled holder
        // never shows another article's counts or heart.
        bindCommentCount(((ArticleResult) data).isFavored, ((ArticleResult) data).favorCount,
                ((ArticleResult) data).commentCount);

        // Listeners are reattached on each bind because the holder may be reused. The text and
        // refer listeners are attached by subclasses, not here.
        holder.articleImage.setOnClickListener(imageClickListener);
        holder.addFavorBtn.setOnClickListener(favorClickListener);
        holder.favorCountText.setOnClickListener(favorClickListener);
        holder.addCommentBtn.setOnClickListener(commentClickListener);
        holder.commentCountText.setOnClickListener(commentClickListener);
        holder.articleShareBtn.setOnClickListener(shareClickListener);

    }

    // Stretches the image to the screen width, with its height at the given ratio of that width.
    public void resizeImage(float ratio) {
        DisplayMetrics displaymetrics = DeviceInfo.getDisplayMetrics();
        ViewGroup.LayoutParams params = ((ViewHolder) holder).articleImage.getLayoutParams();
        // Example: on a 1080-pixel-wide screen with ratio 0.56 the height is 1080 * 0.56 = 604.8,
        // which the int cast truncates to 604.
        params.height = (int)(displaymetrics.widthPixels *ratio);
        params.width = displaymetrics.widthPixels;
        ((ViewHolder) holder).articleImage.setLayoutParams(params);
    }

    /**
     * Sets the favor state first, then colors the comment icon and count white when the type is
     * exactly "PICTURE" and gray otherwise. TextUtils.equals gives false for a null type, so a
     * null type gets gray. A count of zero or less hides the count view, though its text is still
     * set.
     */
    public void bindCommentCount(boolean isFavored, int favorCount, int commentCount) {
        bindFavorCount(isFavored, favorCount);
        if (TextUtils.equals(((ArticleResult) data).type, "PICTURE")) {
            ((ViewHolder) holder).addCommentBtn.setTextColor(0xffffffff);
            ((ViewHolder) holder).commentCountText.setTextColor(0xffffffff);
        } else {
            ((ViewHolder) holder).addCommentBtn.setTextColor(0xff8a869e);
            ((ViewHolder) holder).commentCountText.setTextColor(0xff8a869e);
        }
        ((ViewHolder) holder).commentCountText.setText(commentCount + "");
        ((ViewHolder) holder).commentCountText.setVisibility(commentCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Chooses the filled or outline heart glyph from isFavored. A favorCount of 3 shows "3", while
     * 0 sets the text "0" but leaves the view GONE.
     */
    public void bindFavorCount(boolean isFavored, int favorCount) {
        // A favored heart is always red, otherwise its color follows the article type. The count's
        // color always follows the article type, just as the comment controls do.
        if (isFavored) {
            ((ViewHolder) holder).addFavorBtn.setText(R.string.iconf_is_add_favor);
            ((ViewHolder) holder).addFavorBtn.setTextColor(0xFFFC3A3E);
            ((ViewHolder) holder).favorCountText.setTextColor(TextUtils.equals(((ArticleResult) data).type, "PICTURE")
                    ? 0xffffffff : 0xff8a869e);
        } else {
            ((ViewHolder) holder).addFavorBtn.setText(R.string.iconf_add_favor);
            if (TextUtils.equals(((ArticleResult) data).type, "PICTURE")) {
                ((ViewHolder) holder).addFavorBtn.setTextColor(0xffffffff);
                ((ViewHolder) holder).favorCountText.setTextColor(0xffffffff);
            } else {
                ((ViewHolder) holder).addFavorBtn.setTextColor(0xff8a869e);
                ((ViewHolder) holder).favorCountText.setTextColor(0xff8a869e);
            }
        }
        ((ViewHolder) holder).favorCountText.setVisibility(favorCount > 0 ? View.VISIBLE : View.GONE);
        ((ViewHolder) holder).favorCountText.setText(favorCount + "");
    }

    /**
     * Resolves the shared controls once per inflated row. findViewById yields null for an id the
     * layout lacks, and bindBaseViews calls methods on all seven fields, so each layout used with
     * these items needs every one of these ids.
     */
    public static class ViewHolder extends BindableViewHolder {
        public View articleHeader;
        public SimpleDraweeView articleImage;
        public TextView addFavorBtn;
        public TextView favorCountText;
        public TextView addCommentBtn;
        public TextView commentCountText;
        public TextView articleShareBtn;

        public ViewHolder(View view) {
            super(view);
            articleHeader = view.findViewById(R.id.article_head);
            articleImage = (SimpleDraweeView) view.findViewById(R.id.article_image);
            addFavorBtn = (TextView) view.findViewById(R.id.article_add_favor);
            favorCountText = (TextView) view.findViewById(R.id.article_favor_count);
            addCommentBtn = (TextView) view.findViewById(R.id.article_add_comment);
            commentCountText = (TextView) view.findViewById(R.id.article_comment_count);
            articleShareBtn = (TextView) view.findViewById(R.id.article_detail_share);
        }
    }
}
