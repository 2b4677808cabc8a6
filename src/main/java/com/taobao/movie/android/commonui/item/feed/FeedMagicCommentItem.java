/*
 * Binds a magic-comment card from the FeedInfoModel in data. The RecyclerView callback casts the
 * holder and hands it to bindView. bindView lets the base class wire the share buttons, then fills
 * the cover, show name, content, author, score and flag. Taps on the row, title zone, add-comment
 * button, comment count and detail button go through instance listeners, and each listener
 * forwards one event code to onEvent. Every bind also fires event 109.
 */
package com.taobao.movie.android.commonui.item.feed;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.BaseListItem;
import unnamed.ClickListener;

public class FeedMagicCommentItem extends FeedBaseItem<FeedInfoModel> {
    public FeedMagicCommentItem(FeedInfoModel feedInfoModel, BaseListItem.ItemEventListener listener) {
        super(feedInfoModel, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_magic_comment_item;
    }

    public void bindView(ViewHolder holder) {
        super.bindShareButtons(holder);

        long date = data.time;
        // cover colour rotates daily, days counted from UTC+8 midnight
        int days = (int) (((date + 28800000) / (1000 * 60 * 60 * 24)) % 3);
        // The day count modulo 3 picks one of three cover drawables. For example, time 0 gives (0
        // + 28800000) / 86400000 = 0, so the cover is gray. Time 86400000 gives 115200000 /
        // 86400000 = 1, so it is blue. Any remainder other than 0 or 1 falls through to red.
        if (days == 0) {
            //灰
            holder.magicCommentCover.setImageResource(R.drawable.magic_comment_cover_gray);
        } else if (days == 1) {
            //蓝
            holder.magicCommentCover.setImageResource(R.drawable.magic_comment_cover_bule);
        } else {
            //红
            holder.magicCommentCover.setImageResource(R.drawable.magic_comment_cover_red);
        }

        // An empty or null show name hides the label with GONE, so it takes no space. Any other
        // name is wrapped in 《》 title marks.
        if (TextUtils.isEmpty(data.showName)) {
            holder.magicCommentShowName.setVisibility(View.GONE);
        } else {
            holder.magicCommentShowName.setText("《" + data.showName + "》");
            holder.magicCommentShowName.setVisibility(View.VISIBLE);
        }

        holder.magicCommentContent.setText(data.content);
        holder.magicCommentAvatar.setUrl(data.userAvatar);
        holder.magicCommentNickname.setText(data.userNick);
        // Double.toString prints the score, so 8.5 shows as "8.5". The caption stays VISIBLE for
        // scores of zero and above. For negative scores it turns INVISIBLE, which keeps its space
        // in the layout.
        holder.magicCommentRemark.setText(Double.toString(data.remark));
        holder.magicCommentRemarkTitle.setVisibility(data.remark >= 0 ? View.VISIBLE : View.INVISIBLE);

        // contentChanged is a nullable Boolean, and null counts as false here, so the flag is
        // hidden.
        holder.magicCommentFlag.setVisibility(data.contentChanged != null && data.contentChanged ? View.VISIBLE : View.GONE);

        // The detail button appears only when showId is non-empty.
        if (!TextUtils.isEmpty(data.showId)) {
            holder.referDetailBtn.setVisibility(View.VISIBLE);
        } else {
            holder.referDetailBtn.setVisibility(View.GONE);
        }

        holder.tv_title.setText("一日 · 壹评");
        // The add-comment button and the comment count text share one listener, so both fire event
        // 21.
        holder.titleZone.setOnClickListener(titleZoneClickListener);
        holder.addCommentBtn.setOnClickListener(addCommentClickListener);
        holder.commentCountText.setOnClickListener(addCommentClickListener);
        holder.referDetailBtn.setOnClickListener(referDetailClickListener);
        holder.itemView.setOnClickListener(itemClickListener);
        holder.shareMenu.setBackgroundResource(android.R.color.transparent);
        onEvent(109);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindView((ViewHolder) holder);
    }

    /**
     * The listener is created once with the item and reused on every rebind.
     */
    ClickListener itemClickListener = new ClickListener() {
        @Override
        public void onClicked(View view) {
            onEvent(10);
        }
    };

    View.OnClickListener addCommentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEvent(21);
        }
    };

    View.OnClickListener titleZoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onEvent(11);
        }
    };

    /**
     * Adds the magic-comment views to the base holder. Each view is looked up once in the
     * constructor, so binding only assigns values.
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        //魔评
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
            magicCommentCover = itemView.findViewById(R.id.iv_magic_comment_cover);
            magicCommentShowName = itemView.findViewById(R.id.tv_magic_comment_show_name);
            magicCommentContent = itemView.findViewById(R.id.tv_magic_comment_content);
            magicCommentAvatar = itemView.findViewById(R.id.article_magic_comment_header);
            magicCommentNickname = itemView.findViewById(R.id.tv_article_magic_comment_nickname);
            magicCommentRemark = itemView.findViewById(R.id.tv_article_magic_comment_remark);
            magicCommentRemarkTitle = itemView.findViewById(R.id.tv_article_magic_comment_remark_title);
            magicCommentFlag = itemView.findViewById(R.id.tv_magic_comment_shut_flag);
            tv_title = itemView.findViewById(R.id.tv_article_more_magic_tip);
            titleZone = itemView.findViewById(R.id.title_zone);
        }
    }
}
