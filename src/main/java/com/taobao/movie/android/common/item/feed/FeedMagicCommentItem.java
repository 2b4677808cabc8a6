/*
 * Fills a daily single-comment feed card from a FeedInfoModel. It shows one of three fixed cover
 * images chosen by day, the show name in title marks, the comment text, the author's avatar and
 * nickname, a score, a changed-content flag and a detail button. bindMagicCommentHolder runs the
 * base binding first and then reads the inherited data field. On every bind, three listener fields
 * set by the owner, plus the inherited detailClickListener, are attached to the title zone, the
 * comment controls, the detail button and the whole card, and each bind ends with onEvent(109).
 */
package com.taobao.movie.android.common.item.feed;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.ItemClickListener;

@Deprecated
public class FeedMagicCommentItem extends FeedBaseItem<FeedMagicCommentItem.ViewHolder, FeedInfoModel> {
    public ItemClickListener itemClickListener;
    /**
     * Shared by the add-comment button and the comment count text, so both run the same action.
     */
    public View.OnClickListener commentClickListener;
    //标题点击事件
    public View.OnClickListener titleClickListener;

    protected FeedMagicCommentItem() {
        super(null, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_magic_comment_item;
    }

    @Override
    public void onBindViewHolder(FeedMagicCommentItem.ViewHolder holder) {
        bindMagicCommentHolder((ViewHolder) holder);
    }

    public void bindMagicCommentHolder(ViewHolder holder) {
        super.onBindViewHolder(holder);
        // pick one of three covers by the day of the feed time (UTC+8)
        int covrod = (int) ((data.time + 8 * 3600 * 1000) / (3600 * 24 * 1000) % 3);
        // Example: time 115,200,000 gives (115,200,000 + 28,800,000) / 86,400,000 = 1, so the
        // second cover is used. Both constants fit in int. A time more than a day before minus the
        // offset gives a negative remainder and falls through to the last cover.
        if (covrod == 0) {
            CommonImageProloadUtil.loadImageSrc(holder.magicCommentCover, "http://img.alicdn.com/tfs/TB1vgDodAxz61VjSZFtXXaDSVXa-670-458.png");
        } else if (covrod == 1) {
            CommonImageProloadUtil.loadImageSrc(holder.magicCommentCover, "http://img.alicdn.com/tfs/TB1AnzAeRiE3KVjSZFMXXbQhVXa-670-458.png");
        } else {
            CommonImageProloadUtil.loadImageSrc(holder.magicCommentCover, "http://img.alicdn.com/tfs/TB1gQTndAxz61VjSZFrXXXeLFXa-670-458.png");
        }
        // An empty showName removes the label from the layout; otherwise the name is wrapped in 《》
        // and shown.
        if (TextUtils.isEmpty(data.showName)) {
            holder.magicCommentShowName.setVisibility(View.GONE);
        } else {
            holder.magicCommentShowName.setText("《" + data.showName + "》");
            holder.magicCommentShowName.setVisibility(View.VISIBLE);
        }
        holder.magicCommentContent.setText(data.content);
        holder.magicCommentAvatar.setUrl(data.userAvatar);
        holder.magicCommentNickname.setText(data.userNick);
        // Double.toString prints a decimal part for whole numbers, so a remark of 8 shows as 8.0.
        // A negative remark hides its title with INVISIBLE, which keeps the title's space in the
        // layout.
        holder.magicCommentRemark.setText(Double.toString(data.remark));
        holder.magicCommentRemarkTitle.setVisibility(data.remark >= 0 ? View.VISIBLE : View.INVISIBLE);
        // contentChanged is checked for null before unboxing, since unboxing a null Boolean
        // throws; null and false both hide the flag.
        holder.magicCommentFlag.setVisibility(data.contentChanged == null ? View.GONE : (data.contentChanged ? View.VISIBLE : View.GONE));
        // The detail button appears only when showId is non-empty.
        if (!TextUtils.isEmpty(data.showId)) {
            holder.referDetailBtn.setVisibility(View.VISIBLE);
        } else {
            holder.referDetailBtn.setVisibility(View.GONE);
        }

        //标题
        holder.tv_title.setText("一日 · 壹评");
        holder.titleZone.setOnClickListener(titleClickListener);

        holder.addCommentBtn.setOnClickListener(commentClickListener);
        holder.commentCountText.setOnClickListener(commentClickListener);
        // detailClickListener is inherited from FeedBaseItem and is not set in this class.
        holder.referDetailBtn.setOnClickListener(detailClickListener);
        holder.itemView.setOnClickListener(itemClickListener);
        holder.shareMenu.setBackgroundResource(android.R.color.transparent);
        // Sent on every bind, so a card that is bound again, e.g. after scrolling back, sends the
        // event again.
        onEvent(109);
    }

    /**
     * Holds the card's own views, looked up once by id; referDetailBtn, addCommentBtn,
     * commentCountText and shareMenu come from the base holder. The remark title is kept as a
     * plain View because only its visibility changes.
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {

        public ImageView magicCommentCover;
        public TextView magicCommentShowName;
        public TextView magicCommentContent;
        public SimpleDraweeView magicCommentAvatar;
        public TextView magicCommentNickname;
        public TextView magicCommentRemark;
        public View magicCommentRemarkTitle;
        public TextView magicCommentFlag;
        public TextView tv_title;
        public View titleZone;

        public ViewHolder(View itemView) {
            super(itemView);
            magicCommentCover = (ImageView) itemView.findViewById(R.id.iv_magic_comment_cover);
            magicCommentShowName = (TextView) itemView.findViewById(R.id.tv_magic_comment_show_name);
            magicCommentContent = (TextView) itemView.findViewById(R.id.tv_magic_comment_content);
            magicCommentAvatar = (SimpleDraweeView) itemView.findViewById(R.id.article_magic_comment_header);
            magicCommentNickname = (TextView) itemView.findViewById(R.id.tv_article_magic_comment_nickname);
            magicCommentRemark = (TextView) itemView.findViewById(R.id.tv_article_magic_comment_remark);
            magicCommentRemarkTitle = itemView.findViewById(R.id.tv_article_magic_comment_remark_title);
            magicCommentFlag = (TextView) itemView.findViewById(R.id.tv_magic_comment_shut_flag);
            tv_title = (TextView) itemView.findViewById(R.id.tv_article_more_magic_tip);
            titleZone = itemView.findViewById(R.id.title_zone);
        }
    }
}
