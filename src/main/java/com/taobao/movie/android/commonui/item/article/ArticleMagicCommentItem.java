/*
 * Binds one short comment card in an article list: a cover whose colour depends on the publish
 * day, the referred name in 《》 brackets, the body, the author avatar and name, a remark, a flag,
 * and the share buttons from the base item. Taps on the whole card, on the comment controls and on
 * the detail button go to the item's listener as separate event codes. Event 109 is also sent on
 * every bind.
 */
package com.taobao.movie.android.commonui.item.article;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

import unnamed.ClickListener;

public class ArticleMagicCommentItem extends ArticleBaseItem {

    public ArticleMagicCommentItem(ArticleResult data, ItemEventListener listener){
        super(data,  listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast needs the adapter to have built this holder as
        // ArticleMagicCommentItem.ViewHolder for getLayoutId's layout. Any other holder type
        // throws ClassCastException.
        ViewHolder vh = (ViewHolder)holder;
        bindMagicComment(vh);
    }

    /**
     * A tap anywhere on the card reports event 10. The comment button and the comment count share
     * actionClickListener below, which reports 21.
     */
    ClickListener itemClickListener = new ClickListener() {
        @Override
        public void onClicked(View v) {
            onEvent(10);
        }
    };

    View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEvent(21);
        }
    };

    public void bindMagicComment(ViewHolder vh) {
        // The base share buttons are bound first. The shareMenu background is then overridden at
        // the end of this method.
        super.bindShareButtons(vh);

        // cover colour cycles through three variants by publish day (UTC+8)
        long pubTime = ((ArticleResult)data).getPubTime().getTime() + 1000 * 60 * 60 * 8;
        // Adding 8 hours before dividing by the 86,400,000 ms day puts the day boundary at
        // midnight in UTC+8. Example: getTime() 0 becomes 28,800,000, which is day 0, and 0 % 3 is
        // 0, so the cover is gray. One day later is day 1, blue; day 2 is red; then the cycle
        // repeats. A time before the epoch gives a negative remainder and falls into the red
        // branch.
        int type = (int)(pubTime / (1000*60*60*24) % 3);
        if(type == 0) {
            vh.magicCommentCover.setImageResource(R.drawable.magic_comment_cover_gray);
        } else if(type == 1) {
            vh.magicCommentCover.setImageResource(R.drawable.magic_comment_cover_bule);
        } else {
            vh.magicCommentCover.setImageResource(R.drawable.magic_comment_cover_red);
        }

        // A null or empty referName hides the row with GONE, so it takes no space.
        if(TextUtils.isEmpty(((ArticleResult)data).referName)){
            vh.magicCommentShowName.setVisibility(View.GONE);
        } else {
            vh.magicCommentShowName.setText("《" + ((ArticleResult)data).referName + "》");
            vh.magicCommentShowName.setVisibility(View.VISIBLE);
        }

        vh.magicCommentContent.setText(((ArticleResult)data).body);
        vh.magicCommentAvatar.setUrl(((ArticleResult)data).mediaImage);
        vh.magicCommentNickname.setText(((ArticleResult)data).media);
        vh.magicCommentRemark.setText(((ArticleResult)data).remark);
        // When there is no remark, the remark title uses INVISIBLE rather than GONE, so its space
        // in the layout is kept.
        vh.magicCommentRemarkTitle.setVisibility(TextUtils.isEmpty(((ArticleResult)data).remark)?View.INVISIBLE:View.VISIBLE);

        // The flag shows only when change is exactly 1. Any other value hides it.
        vh.magicCommentFlag.setVisibility(((ArticleResult)data).change == 1? View.VISIBLE:View.GONE);

        // The detail button appears only when there is a non-empty referId.
        if(!TextUtils.isEmpty(((ArticleResult)data).referId)){
            vh.referDetailBtn.setVisibility(View.VISIBLE);
        } else {
            vh.referDetailBtn.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind, so a holder recycled from another item reports
        // this item's events.
        vh.addCommentBtn.setOnClickListener(actionClickListener);
        vh.commentCountText.setOnClickListener(actionClickListener);
        vh.referDetailBtn.setOnClickListener(detailClickListener);
        vh.itemView.setOnClickListener(itemClickListener);
        vh.shareMenu.setBackgroundResource(android.R.color.transparent);
        // Event 109 is sent each time the card is bound, so scrolling the card back into view
        // sends it again.
        onEvent(109);

    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_magic_comment_item;
    }

    public static class ViewHolder extends ArticleBaseItem.ViewHolder{

        public ImageView magicCommentCover;
        public TextView magicCommentShowName;
        public TextView magicCommentContent;
        public SimpleDraweeView magicCommentAvatar;
        public TextView magicCommentNickname;
        public TextView magicCommentRemark;
        public View magicCommentRemarkTitle;
        public TextView magicCommentFlag;


        public ViewHolder(View view) {
            super(view);

            magicCommentCover = (ImageView) view.findViewById(R.id.iv_magic_comment_cover);
            magicCommentShowName = (TextView) view.findViewById(R.id.tv_magic_comment_show_name);
            magicCommentContent =  (TextView) view.findViewById(R.id.tv_magic_comment_content);
            magicCommentAvatar = (SimpleDraweeView)view.findViewById(R.id.article_magic_comment_header);
            magicCommentNickname =(TextView)view.findViewById(R.id.tv_article_magic_comment_nickname);
            magicCommentRemark = (TextView)view.findViewById(R.id.tv_article_magic_comment_remark);
            magicCommentRemarkTitle = view.findViewById(R.id.tv_article_magic_comment_remark_title);
            magicCommentFlag = (TextView)view.findViewById(R.id.tv_magic_comment_shut_flag);
        }
    }

}
