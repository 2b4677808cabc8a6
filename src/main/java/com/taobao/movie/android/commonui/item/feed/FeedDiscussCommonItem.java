/*
 * Binds a discussion-topic card in the feed: background image, question text, source name,
 * participant count, top tag and time, all after the shared FeedBaseItem binding. Tapping the card
 * reports event 150. Only the first tap marks the model read and stores that through
 * saveReadState. Unlike the image-set items, this card recolors nothing on a tap.
 */
package com.taobao.movie.android.commonui.item.feed;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.ActivityUtils;
import unnamed.BaseListItem;
import unnamed.ClickListener;
import unnamed.DateUtil;
import unnamed.NumberFormatUtil;

public class FeedDiscussCommonItem extends FeedBaseItem {

    public FeedDiscussCommonItem(FeedInfoModel data, BaseListItem.ItemEventListener listener) {
        super(data, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // Requires a holder created as this class's ViewHolder; another holder type fails the
        // cast.
        bindShareButtons((ViewHolder) holder);
    }

    ClickListener discussClick = new ClickListener() {
        @Override
        public void onClicked(View v) {
            onEvent(150);
            // The flag guards the save, so every tap fires the event but the read state is
            // persisted only once.
            if (!data.Local_Has_Read){
                data.Local_Has_Read = true;
                saveReadState(data.Local_Has_Read);
            }
        }
    };
    
    public void bindShareButtons(ViewHolder holder) {
        super.bindShareButtons(holder);
        // The background URL is set only when it is non-empty; otherwise the view keeps whatever
        // URL it already had, which matters when the holder is reused from another card.
        if(!TextUtils.isEmpty(data.fetchFirstTitleImage())){
            holder.sdvBack.setUrl(data.fetchFirstTitleImage());
        }

        // This participant label is the default text; the zero-count branch below replaces it.
        holder.txtDiscusSum.setText(data.commentCount+"人参与讨论");


        // With zero comments the count label switches to a new-topic text, and the comment-count
        // view is cleared and hidden. For example, commentCount 12 keeps the participant label and
        // shows the formatted count with a comment suffix.
        if (data.commentCount == 0){
            holder.txtDiscusSum.setText("新话题");
            holder.txtDissComment.setText("");
            ActivityUtils.setViewVisibility(holder.txtDissComment, View.GONE);
        }else{
            ActivityUtils.setViewVisibility(holder.txtDissComment, View.VISIBLE);
            holder.txtDissComment.setText(NumberFormatUtil.format(data.commentCount)+"评");
        }
        // The top tag label is shown only when topTag is non-empty, so a reused holder never keeps
        // a stale tag visible.
        if (!TextUtils.isEmpty(data.topTag)){
            holder.txtUpper.setText(data.topTag);
            ActivityUtils.setViewVisibility(holder.txtUpper, View.VISIBLE);
        }else{
            ActivityUtils.setViewVisibility(holder.txtUpper, View.GONE);
        }

        holder.txtQuestion.setText(data.title);

        holder.txtTitle.setText("来自 "+data.showName);

        // data.time is divided by 1000 before DateUtil formats it, so the formatter receives a
        // value one thousand times coarser than the stored field.
        holder.txtTime.setText(DateUtil.formatDate(data.time / 1000));

        holder.itemView.setOnClickListener(discussClick);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_discuss_zone_item;
    }

    public static class ViewHolder extends FeedBaseItem.ViewHolder {

        SimpleDraweeView sdvBack;
        TextView txtTitle;
        TextView txtQuestion;
        TextView txtDiscusSum;
        TextView txtUpper;
        TextView txtDissZone;
        TextView txtDissComment;
        TextView txtTime;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvBack = (SimpleDraweeView) itemView.findViewById(R.id.sdvBack);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtQuestion = (TextView) itemView.findViewById(R.id.txtQuestion);
            txtDiscusSum = (TextView) itemView.findViewById(R.id.txtDiscusSum);
            txtUpper = (TextView) itemView.findViewById(R.id.txtUpper);
            txtDissZone = (TextView) itemView.findViewById(R.id.txtDissZone);
            txtDissComment = (TextView) itemView.findViewById(R.id.txtDissComment);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
        }
    }
}
