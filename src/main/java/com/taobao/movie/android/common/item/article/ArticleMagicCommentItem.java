/*
 * Renders a daily comment card from an ArticleResult. The bind step picks one of three remote
 * cover images from the publish day and wraps the referenced title in 《》. It then fills the body,
 * author avatar and name, and the remark, and shows a flag when change equals 1. Taps on the
 * comment button or the count raise event 21, the detail button gets detailClickListener, and the
 * row raises event 10 through a debounced listener. Each bind also raises event 109, so that event
 * fires again whenever a recycled view is rebound.
 */
package com.taobao.movie.android.common.item.article;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;

import unnamed.TextViewAppender2;
import unnamed.StringBuilderUtil2;

public class ArticleMagicCommentItem extends ArticleBaseItem {
    public ArticleMagicCommentItem(ArticleResult data, OnItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_magic_comment_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh) {
        ArticleMagicCommentItem.ViewHolder holder = (ArticleMagicCommentItem.ViewHolder) vh;
        ArticleResult data = (ArticleResult) this.data;
        // Called before the card-specific views are set, so those settings override it on shared
        // views.
        onBindViewHolder(holder);

        // Day index (shifted by 8 hours) picks one of three cover images in rotation
        int magicCommentBgPosi = (int) ((data.getPubTime().getTime() + 8 * 3600 * 1000) / (24 * 3600 * 1000) % 3);

        // The cover follows a three-day cycle. With an 8-hour shift, a pubTime of 4 days minus 8
        // hours after the epoch gives day 4, and 4 % 3 = 1 selects the second image. Requires
        // data.getPubTime() to return a Date.
        if (magicCommentBgPosi == 0) {
            CommonImageProloadUtil.loadImageSrc(holder.magicCommentCover, "http://img.cdn.example/tfs/TB1vgDodAxz61VjSZFtXXaDSVXa-670-458.png");
        } else if (magicCommentBgPosi == 1) {
            CommonImageProloadUtil.loadImageSrc(holder.magicCommentCover, "http://img.cdn.example/tfs/TB1AnzAeRiE3KVjSZFMXXbQhVXa-670-458.png");
        } else {
            // Any remainder other than 0 or 1 lands here. This includes a day index of -1 or -2,
            // which leaves a negative remainder because Java's % keeps the sign of the dividend.
            CommonImageProloadUtil.loadImageSrc(holder.magicCommentCover, "http://img.cdn.example/tfs/TB1gQTndAxz61VjSZFrXXXeLFXa-670-458.png");
        }

        // An empty referName removes the show name with GONE. Otherwise a builder starting with 《,
        // the name and 》 are passed with the target view to TextViewAppender2.appendAndSetText.
        if (TextUtils.isEmpty(data.referName)) {
            holder.magicCommentShowName.setVisibility(View.GONE);
        } else {
            TextViewAppender2.appendAndSetText(StringBuilderUtil2.createBuilder("《"), data.referName, "》", holder.magicCommentShowName);
            holder.magicCommentShowName.setVisibility(View.VISIBLE);
        }

        holder.magicCommentContent.setText(data.body);
        holder.magicCommentAvatar.setUrl(data.mediaImage);
        holder.magicCommentNickname.setText(data.media);
        holder.magicCommentRemark.setText(data.remark);
        // The remark text is always set, but its title label turns INVISIBLE, keeping its space,
        // when the remark is empty.
        holder.magicCommentRemarkTitle.setVisibility(TextUtils.isEmpty(data.remark) ? View.INVISIBLE : View.VISIBLE);
        // The flag appears only when change is 1; any other value, including 0, removes it with
        // GONE.
        holder.magicCommentFlag.setVisibility(data.change == 1 ? View.VISIBLE : View.GONE);

        // The detail button is visible only when there is a referId; its click listener is
        // attached below either way.
        if (!TextUtils.isEmpty(data.referId)) {
            holder.referDetailBtn.setVisibility(View.VISIBLE);
        } else {
            holder.referDetailBtn.setVisibility(View.GONE);
        }

        // The add-comment button and the count text share one plain View.OnClickListener, so taps
        // on them are not debounced like the row tap.
        holder.addCommentBtn.setOnClickListener(commentClickListener2);
        holder.commentCountText.setOnClickListener(commentClickListener2);
        holder.referDetailBtn.setOnClickListener(detailClickListener);
        holder.itemView.setOnClickListener(clickListener);
        holder.shareMenu.setBackgroundResource(android.R.color.transparent);
        // Runs on every bind, after all views are set.
        onEvent(109);
    }

    DebounceClickListener clickListener = new DebounceClickListener() {
        @Override
        public void onClicked(View v) {
            onEvent(10);
        }
    };
    /**
     * Raises event code 21 on each tap.
     */
    View.OnClickListener commentClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEvent(21);
        }
    };

    public static class ViewHolder extends ArticleBaseItem.ViewHolder {
        public ImageView magicCommentCover;
        public TextView magicCommentShowName;
        public TextView magicCommentContent;
        public SimpleDraweeView magicCommentAvatar;
        public TextView magicCommentNickname;
        public TextView magicCommentRemark;
        public View magicCommentRemarkTitle;
        public TextView magicCommentFlag;

        /**
         * Binds each card view by id once per holder.
         */
        public ViewHolder(View v) {
            super(v);

            magicCommentCover = v.findViewById(R.id.iv_magic_comment_cover);
            magicCommentShowName = v.findViewById(R.id.tv_magic_comment_show_name);
            magicCommentContent = v.findViewById(R.id.tv_magic_comment_content);
            magicCommentAvatar = v.findViewById(R.id.article_magic_comment_header);
            magicCommentNickname = v.findViewById(R.id.tv_article_magic_comment_nickname);
            magicCommentRemark = v.findViewById(R.id.tv_article_magic_comment_remark);
            magicCommentRemarkTitle = v.findViewById(R.id.tv_article_magic_comment_remark_title);
            magicCommentFlag = v.findViewById(R.id.tv_magic_comment_shut_flag);
        }
    }
}
