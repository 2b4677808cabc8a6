/*
 * Binds a large single-image card for gallery or topic entries, told apart by innerType 11 or 10.
 * The card size is fixed per instance from the screen width. bindShareButtons runs the base
 * binding and resizes the image container. It shows the big-image layout, hides the three-image
 * layout and the share, detail, video and feedback controls, then fills in labels and counts. The
 * holder is stored as the card's tag so the click listener can reach it. The first tap marks the
 * model read, saves that and switches the title to the read color, and updateTitleColor applies
 * the same color rule on every bind.
 */
package com.taobao.movie.android.commonui.item.feed;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.ActivityUtils;
import unnamed.BaseListItem;
import unnamed.ClickListener;
import unnamed.DateUtil;
import com.taobao.movie.android.utils.DensityUtils;
import unnamed.NumberFormatUtil;

public class FeedImageSetBigImageItem extends FeedBaseItem {

    /**
     * The width is the screen width less 30dp. The height keeps a 388:690 ratio in integer math,
     * multiplying before dividing so precision is not lost. For example, on a 1080px screen where
     * dpToPx(30f) gives 90, the width is 990 and the height is 990*388/690 = 556 after truncation.
     */
    private int itemWidth = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(30f);
    private int itemHeight = itemWidth * 388 / 690;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindShareButtons((ViewHolder) holder);
    }

    public FeedImageSetBigImageItem(FeedInfoModel data, BaseListItem.ItemEventListener listener) {
        super(data, listener);
    }

    ClickListener itemClick = new ClickListener() {
        @Override
        protected void onClicked(View v) {
            // innerType 11 sends event 151 and 10 sends 152; any other value sends no event but
            // still marks the card read.
            if(data.innerType == 11){
                onEvent(151);
            }else if(data.innerType == 10){
                onEvent(152);
            }
            if(!data.Local_Has_Read) {
                data.Local_Has_Read = true;
                saveReadState(data.Local_Has_Read);
                // The tag is the holder stored at bind time, which lets the title recolor at once
                // without a rebind.
                if (v.getTag() != null && v.getTag() instanceof ViewHolder) {
                    updateTitleColor((ViewHolder) v.getTag());
                }
            }
        }
    };

    public void bindShareButtons(ViewHolder holder) {
        super.bindShareButtons(holder);

        // The container's existing LayoutParams are edited and set back so the new size takes
        // effect; the container must already have params from its parent layout.
        ViewGroup.LayoutParams layoutParams = holder.bigImageContainer.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        holder.bigImageContainer.setLayoutParams(layoutParams);

        // The layout holds both a big-image and a three-image area; this card shows only the big
        // one.
        ActivityUtils.setViewVisibility(holder.bigImageContainer, View.VISIBLE);
        ActivityUtils.setViewVisibility(holder.threeImageContainer, View.GONE);

        holder.articleImage.setUrl(data.fetchFirstTitleImage());
        holder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE: View.VISIBLE);
        holder.title.setText(data.title);
        // The title starts in the unread color, and updateTitleColor at the end of binding decides
        // its final color.
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));
        holder.articleShareBtn.setVisibility(View.GONE);
        holder.referDetailBtn.setVisibility(View.GONE);
        holder.fillView.setVisibility(View.GONE);
        holder.videoIndicate.setVisibility(View.INVISIBLE);
        holder.shareMenu.setVisibility(View.GONE);

        ActivityUtils.setViewVisibility(holder.videoIndicate, View.GONE);
        ActivityUtils.setViewVisibility(holder.feedbackClose, View.GONE);

        // With zero comments the count label is cleared and hidden; otherwise it shows the
        // formatted count with a comment suffix.
        if (data.commentCount == 0){
            holder.commentCount.setText("");
            ActivityUtils.setViewVisibility(holder.commentCount, View.GONE);
        }else{
            ActivityUtils.setViewVisibility(holder.commentCount, View.VISIBLE);
            holder.commentCount.setText(NumberFormatUtil.format(data.commentCount)+"评");
        }
        // The top tag label is visible only when topTag is non-empty.
        if (!TextUtils.isEmpty(data.topTag)){
            holder.stickLabel.setText(data.topTag);
            ActivityUtils.setViewVisibility(holder.stickLabel, View.VISIBLE);
        }else{
            ActivityUtils.setViewVisibility(holder.stickLabel, View.GONE);
        }
        // innerType 11 gives the gallery label and shows the picture count from imageCount. 10
        // gives the topic label and hides the count layout. For any other value neither the label
        // nor the count layout is touched, so both keep the state the holder already had.
        if (data.innerType == 11){
            holder.stickLabel2.setText("图集");
            //显示图集相关数据
            ActivityUtils.setViewVisibility(holder.layoutMorePic, View.VISIBLE);
            holder.txtSumPic.setText(data.imageCount + "");
            ActivityUtils.setViewVisibility(holder.stickLabel2, View.VISIBLE);
        }else if (data.innerType == 10) {
            ActivityUtils.setViewVisibility(holder.layoutMorePic, View.GONE);
            holder.stickLabel2.setText("专题");
            ActivityUtils.setViewVisibility(holder.stickLabel2, View.VISIBLE);
        }

        holder.time.setText(DateUtil.formatDate(data.time / 1000));
        holder.itemView.setOnClickListener(itemClick);
        // itemClick uses this tag to recover the holder from the clicked view.
        holder.itemView.setTag(holder);
        // This runs last so the final title color follows the saved read state.
        updateTitleColor(holder);
    }

    /**
     * Read items use common_text_color37 and unread items common_color_1000; a null holder is
     * ignored.
     */
    public void updateTitleColor(ViewHolder holder){
        if(holder!=null){
            if (data.Local_Has_Read){
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_text_color37));
            }else{
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));
            }
        }
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_recomment_item;
    }

    public static class ViewHolder extends FeedBaseItem.ViewHolder {

        public LinearLayout container;
        public SimpleDraweeView oneArticleImage;
        public View bigImageContainer;
        public SimpleDraweeView twoArticleImage;
        public View threeImageContainer;
        public SimpleDraweeView threeArticleImage;
        public TextView title;
        public TextView mediaName;
        public TextView commentCount;
        public TextView stickLabel;
        public TextView stickLabel2;
        public TextView time;
        //图集数量
        public TextView txtSumPic;
        //图集
        public View layoutMorePic;
        public View fillView;
        public View videoIndicate;
        public View videoIndicateBg;
        public View feedbackClose;

        public ViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.article_container);
            title = (TextView) itemView.findViewById(R.id.article_title);
            mediaName = (TextView) itemView.findViewById(R.id.media_name);
            commentCount = (TextView) itemView.findViewById(R.id.comment_count);
            time = (TextView) itemView.findViewById(R.id.time);
            stickLabel = (TextView) itemView.findViewById(R.id.stick_label);
            stickLabel2 = (TextView) itemView.findViewById(R.id.stick_label2);
            time = (TextView) itemView.findViewById(R.id.time);

            bigImageContainer = itemView.findViewById(R.id.big_image_container);
            threeImageContainer = itemView.findViewById(R.id.three_image_container);
            fillView = itemView.findViewById(R.id.article_menu_fill_view);
            videoIndicate = itemView.findViewById(R.id.article_video_indicate);
            videoIndicateBg = itemView.findViewById(R.id.article_video_indicate_bg);

            oneArticleImage = (SimpleDraweeView) itemView.findViewById(R.id.article_image_one);
            twoArticleImage = (SimpleDraweeView) itemView.findViewById(R.id.article_image_two);
            threeArticleImage = (SimpleDraweeView) itemView.findViewById(R.id.article_image_three);
            feedbackClose = itemView.findViewById(R.id.feedback_close);
            layoutMorePic = itemView.findViewById(R.id.layoutMorePic);
            txtSumPic = (TextView) itemView.findViewById(R.id.txtSumPic);
        }
    }
}
