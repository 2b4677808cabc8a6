/*
 * Binds a gallery or topic card that shows up to three thumbnails with a title, type label,
 * comment count, top tag and time, on top of the FeedBaseItem binding. The holder is stored as the
 * card's tag so the click listener can reach it and recolor the title. The first tap marks the
 * model read, saves that and recolors the title, and updateTitleColor repeats the same color rule
 * at the end of every bind.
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

public class FeedImageSetItem extends FeedBaseItem {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindShareButtons((ViewHolder) holder);
    }

    public FeedImageSetItem(FeedInfoModel data, BaseListItem.ItemEventListener listener) {
        super(data, listener);
    }

    ClickListener itemClick =new ClickListener() {
        @Override
        public void onClicked(View v) {
            // innerType 10 sends event 152 and 11 sends 151, the same codes the big-image card
            // uses; other values send no event.
            if(data.innerType==10){
                onEvent(152);
            }else if(data.innerType==11){
                onEvent(151);
            }
            // Only the first tap persists the read state and recolors; later taps just send the
            // event.
            if (!data.Local_Has_Read){
                data.Local_Has_Read = true;
                saveReadState(data.Local_Has_Read);
                if(v.getTag()!=null&&v.getTag() instanceof ViewHolder){
                    updateTitleColor((ViewHolder)v.getTag());
                }
            }
        }
    };
    
    public void bindShareButtons(ViewHolder holder) {
        super.bindShareButtons(holder);
        holder.txtTitle.setText(data.title);

        // The first thumbnail comes from fetchFirstTitleImage rather than from the list; when it
        // is empty, the URL is cleared and the view hidden.
        if(!TextUtils.isEmpty(data.fetchFirstTitleImage())){
            holder.sdvFirst.setUrl(data.fetchFirstTitleImage());
            ActivityUtils.setViewVisibility(holder.sdvFirst, View.VISIBLE);
        }else{
            holder.sdvFirst.setUrl(null);
            ActivityUtils.setViewVisibility(holder.sdvFirst, View.GONE);
        }
        // The second and third thumbnails each need a non-null list longer than their index and a
        // non-empty entry. For example, a list of two URLs shows the first two slots and hides the
        // third.
        if(data.fetchTitleImageList()!=null&&data.fetchTitleImageList().size()>1&&!TextUtils.isEmpty(data.fetchTitleImageList().get(1))){
            holder.sdvSecond.setUrl(data.fetchTitleImageList().get(1));
            ActivityUtils.setViewVisibility(holder.sdvSecond, View.VISIBLE);
        }else{
            holder.sdvSecond.setUrl(null);
            ActivityUtils.setViewVisibility(holder.sdvSecond, View.GONE);
        }
        if(data.fetchTitleImageList()!=null&&data.fetchTitleImageList().size()>2&&!TextUtils.isEmpty(data.fetchTitleImageList().get(2))){
            holder.sdvThird.setUrl(data.fetchTitleImageList().get(2));
            ActivityUtils.setViewVisibility(holder.sdvThird, View.VISIBLE);
        }else{
            holder.sdvThird.setUrl(null);
            ActivityUtils.setViewVisibility(holder.sdvThird, View.GONE);
        }

        // data.time is divided by 1000 before DateUtil formats it.
        holder.txtTime.setText(DateUtil.formatDate(data.time/1000));

        // With zero comments the count label is cleared and hidden; otherwise it shows the
        // formatted count with a comment suffix.
        if (data.commentCount == 0){
            holder.txtCommentSum.setText("");
            ActivityUtils.setViewVisibility(holder.txtCommentSum, View.GONE);
        }else{
            ActivityUtils.setViewVisibility(holder.txtCommentSum, View.VISIBLE);
            holder.txtCommentSum.setText(NumberFormatUtil.format(data.commentCount)+"评");
        }
        if (!TextUtils.isEmpty(data.topTag)){
            holder.txtUpper.setText(data.topTag);
            ActivityUtils.setViewVisibility(holder.txtUpper, View.VISIBLE);
        }else{
            ActivityUtils.setViewVisibility(holder.txtUpper, View.GONE);
        }
        // itemClick reads this tag to get the holder back and recolor the title.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(itemClick);

        // innerType 10 sets the topic label and hides the count layout and mask. 11 sets the
        // gallery label and picture count and shows both. Any other value leaves the type label,
        // mask and count layout as the holder had them.
        if(data.innerType==10){
            holder.txtType.setText("专题");
            ActivityUtils.setViewVisibility(holder.layoutMorePic, View.GONE);
            ActivityUtils.setViewVisibility(holder.viewMask, View.GONE);
        }else if(data.innerType == 11){
            holder.txtType.setText("图集");
            //显示图集相关数据
            holder.txtSumPic.setText(data.imageCount + "");
            ActivityUtils.setViewVisibility(holder.viewMask, View.VISIBLE);
            ActivityUtils.setViewVisibility(holder.layoutMorePic, View.VISIBLE);

        }
        // This runs last so the title color reflects the saved read state.
        updateTitleColor(holder);
    }

    /**
     * Read items use common_text_color37 and unread items common_color_1000; a null holder does
     * nothing.
     */
    public void updateTitleColor(ViewHolder holder){
        if(holder!=null){
            if (data.Local_Has_Read){
                holder.txtTitle.setTextColor(holder.txtTitle.getResources().getColor(R.color.common_text_color37));
            }else{
                holder.txtTitle.setTextColor(holder.txtTitle.getResources().getColor(R.color.common_color_1000));
            }
        }
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_image_set_item;
    }

    public static class ViewHolder extends FeedBaseItem.ViewHolder {

        SimpleDraweeView sdvFirst;
        SimpleDraweeView sdvSecond;
        SimpleDraweeView sdvThird;
        TextView txtTitle;
        TextView txtUpper;
        TextView txtType;
        TextView txtCommentSum;
        TextView txtTime;
        //图集数量
        TextView txtSumPic;
        //图集
        View layoutMorePic;
        View viewMask;

        public ViewHolder(View itemView) {
            super(itemView);
            sdvFirst = (SimpleDraweeView) itemView.findViewById(R.id.sdvFirst);
            sdvSecond = (SimpleDraweeView) itemView.findViewById(R.id.sdvSecond);
            sdvThird = (SimpleDraweeView) itemView.findViewById(R.id.sdvThird);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtUpper = (TextView) itemView.findViewById(R.id.txtUpper);
            txtType = (TextView) itemView.findViewById(R.id.txtType);
            txtCommentSum = (TextView) itemView.findViewById(R.id.txtCommentSum);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
            layoutMorePic = itemView.findViewById(R.id.layoutMorePic);
            txtSumPic = (TextView) itemView.findViewById(R.id.txtSumPic);
            viewMask = itemView.findViewById(R.id.viewMask);
        }
    }
}
