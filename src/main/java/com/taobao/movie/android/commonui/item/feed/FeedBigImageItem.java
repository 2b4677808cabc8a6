/*
 * Renders a feed row with one large image sized to the screen width at a fixed 690:388 aspect,
 * along with title, labels, media name, comment count and time. onBindViewHolder casts to this
 * class's ViewHolder so that its bindShareButtons overload runs. That method first calls the base
 * binding, then fills the row, wires the row click and the feedback close button, recolors the
 * title by read state and reports exposure for ad items. A row click fires event 0, and only on
 * the first click marks the model read, saves that through saveReadState and greys the title.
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

import unnamed.BaseListItem;
import unnamed.AdManager;
import unnamed.ActivityUtils;
import unnamed.ClickListener;
import unnamed.DateUtil;
import com.taobao.movie.android.utils.DensityUtils;
import unnamed.NumberUtils;
import unnamed.MediaUtils;

/**
 * Extends the raw FeedBaseItem, so inherited signatures are erased. As a result, bindShareButtons
 * below takes this class's ViewHolder and is an overload of the base method, not an override.
 */
public class FeedBigImageItem extends FeedBaseItem {


    /**
     * Holds every view the row layout may contain, including the three-image container and images
     * that this item never fills.
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {

        public LinearLayout container;
        public TextView title;
        public TextView mediaName;
        public TextView commentCount;
        public TextView time;
        public TextView stickLabel;
        public TextView stickLabel2;
        public View bigImageContainer;
        public View threeImageContainer;


        public View fillView;

        public View videoIndicate;
        public View videoIndicateBg;
        public SimpleDraweeView oneArticleImage;
        public SimpleDraweeView twoArticleImage;
        public SimpleDraweeView threeArticleImage;
        public View feedbackClose;

        public ViewHolder(View vg) {
            super(vg);
            container = (LinearLayout) vg.findViewById(R.id.article_container);
            title = (TextView) vg.findViewById(R.id.article_title);
            mediaName = (TextView) vg.findViewById(R.id.media_name);
            commentCount = (TextView) vg.findViewById(R.id.comment_count);
            time = (TextView) vg.findViewById(R.id.time);

            stickLabel = (TextView) vg.findViewById(R.id.stick_label);
            stickLabel2 = (TextView) vg.findViewById(R.id.stick_label2);

            time = (TextView) vg.findViewById(R.id.time);

            bigImageContainer = vg.findViewById(R.id.big_image_container);
            threeImageContainer = vg.findViewById(R.id.three_image_container);

            fillView = vg.findViewById(R.id.article_menu_fill_view);

            videoIndicate = vg.findViewById(R.id.article_video_indicate);
            videoIndicateBg = vg.findViewById(R.id.article_video_indicate_bg);

            oneArticleImage = vg.findViewById(R.id.article_image_one);
            twoArticleImage = vg.findViewById(R.id.article_image_two);
            threeArticleImage = vg.findViewById(R.id.article_image_three);
            feedbackClose = vg.findViewById(R.id.feedback_close);
        }
    }

    public FeedBigImageItem(FeedInfoModel data, BaseListItem.ItemEventListener itemEventListener) {
        super(data, itemEventListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // Casting to this class's ViewHolder selects the overload below; the inherited method
        // alone would skip all of the big-image binding.
        bindShareButtons((ViewHolder) viewHolder);
    }

    /**
     * Field initializers run in order at construction, so imageWidth is set before imageHeight
     * reads it, and both use the screen width at that moment. The height keeps a 690:388 ratio
     * with integer division, so a width of 990 gives 990*388/690 = 556.
     */
    private int imageWidth = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(30.0F);
    private int imageHeight = imageWidth * 388 / 690;

    public void bindShareButtons(final ViewHolder holder) {
        super.bindShareButtons(holder);

        // The big-image container gets the fixed size and is shown while the three-image container
        // is hidden, so a recycled holder never shows both.
        ViewGroup.LayoutParams params = holder.bigImageContainer.getLayoutParams();
        params.height = imageHeight;
        params.width = imageWidth;
        holder.bigImageContainer.setLayoutParams(params);
        ActivityUtils.setVisibility(holder.bigImageContainer, View.VISIBLE);
        ActivityUtils.setVisibility(holder.threeImageContainer, View.GONE);


        holder.articleImage.setUrl(((FeedInfoModel) data).fetchFirstTitleImage());
        holder.title.setVisibility(TextUtils.isEmpty(((FeedInfoModel) data).title) ? View.GONE : View.VISIBLE);
        holder.title.setText(((FeedInfoModel) data).title);
        // Sets the unread color as a default. refreshTitleColor below replaces it with the read
        // color when needed, and this default stays when getViewHolder returns null.
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));

        holder.articleShareBtn.setVisibility(View.GONE);
        holder.referDetailBtn.setVisibility(View.GONE);

        holder.fillView.setVisibility(View.GONE);

        // A top item with a non-empty topTag shows the stick label and hides the feedback close
        // button. Otherwise the close button shows whenever negativeFeedbackItemList is non-null,
        // even if that list is empty.
        if (!TextUtils.isEmpty(((FeedInfoModel) data).topTag) && ((FeedInfoModel) data).Local_Is_Top_Data) {
            holder.stickLabel.setText(((FeedInfoModel) data).topTag);
            ActivityUtils.setViewsVisibility(View.VISIBLE, holder.stickLabel);
            ActivityUtils.setViewsVisibility(View.GONE, holder.feedbackClose);
        } else {
            ActivityUtils.setViewsVisibility(View.GONE, holder.stickLabel);
            if (((FeedInfoModel) data).negativeFeedbackItemList == null) {
                ActivityUtils.setViewsVisibility(View.GONE, holder.feedbackClose);
            } else {
                ActivityUtils.setViewsVisibility(View.VISIBLE, holder.feedbackClose);
            }
        }
        if (!TextUtils.isEmpty(((FeedInfoModel) data).tag)) {
            holder.stickLabel2.setText(((FeedInfoModel) data).tag);
            ActivityUtils.setViewsVisibility(View.VISIBLE, holder.stickLabel2);
            // Ad items show the tag in the red color; other items use the secondary text color.
            holder.stickLabel2.setTextColor(((FeedInfoModel) data).Local_Is_Ad ? holder.itemView.getResources().getColor(R.color.common_red_color) : holder.itemView.getResources().getColor(R.color.common_text_color37));
        } else {
            ActivityUtils.setViewsVisibility(View.GONE, holder.stickLabel2);
        }

        if (!TextUtils.isEmpty(((FeedInfoModel) data).mediaName)) {
            MediaUtils.setMediaName(holder.mediaName, ((FeedInfoModel) data).mediaName, ((FeedInfoModel) data).media);
            ActivityUtils.setVisibility(holder.mediaName, View.VISIBLE);
        } else {
            ActivityUtils.setVisibility(holder.mediaName, View.GONE);
        }

        // A zero count clears the text and hides the view, so a recycled row shows no stale count.
        // Any other value, including a negative one, goes through NumberUtils.formatCount and gets
        // a fixed suffix.
        if (((FeedInfoModel) data).commentCount == 0) {
            holder.commentCount.setText("");
            ActivityUtils.setVisibility(holder.commentCount, View.GONE);
        } else {
            ActivityUtils.setVisibility(holder.commentCount, View.VISIBLE);
            holder.commentCount.setText(NumberUtils.formatCount(((FeedInfoModel) data).commentCount) + "评");
        }

        // The time is divided by 1000 with integer division before formatting, so 12345 becomes
        // 12.
        holder.time.setText(DateUtil.formatTime((((FeedInfoModel) data).time / 1000L)));
        //feed的视频右下角不显示
        holder.videoIndicate.setVisibility(View.INVISIBLE);
        // The background copies the indicator's visibility, so both are INVISIBLE and, unlike
        // GONE, keep their layout space.
        holder.videoIndicateBg.setVisibility(holder.videoIndicate.getVisibility());

        holder.shareMenu.setVisibility(View.GONE);

        // The row click goes through clickListener, which is created once per item when the item
        // is constructed.
        holder.itemView.setOnClickListener(clickListener);
        holder.feedbackClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports event code 144 together with the close view and leaves the handling to
                // the item's event listener.
                FeedBigImageItem.this.onEvent(144, v);
            }
        });
        // Enlarges the close button's hit area inside the row by twice touchExpand for each
        // expansion value passed.
        expandTouchArea(holder.itemView, holder.feedbackClose, touchExpand * 2.0F, touchExpand * 2.0F);
        refreshTitleColor();

        // Exposure is reported on every bind of an ad item, so rebinding the same item reports
        // again.
        if (((FeedInfoModel) data).Local_Is_Ad){
            AdManager.getInstance().trackExpose(data);
        }

    }

    /**
     * Reads the holder through getViewHolder instead of taking a parameter, so the click listener
     * can call it. It does nothing when no holder is returned.
     */
    public void refreshTitleColor() {
        ViewHolder holder = (ViewHolder) getViewHolder();
        if (holder != null) {
            if (((FeedInfoModel) data).Local_Has_Read) {
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_text_color37));
            } else {
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));
            }
        }
    }

    /**
     * Fires event 0 on every click. Only the first click on an unread item sets Local_Has_Read,
     * saves it and recolors the title, so later clicks just send the event.
     */
    ClickListener clickListener = new ClickListener() {
        @Override
        public void onClicked(View v) {
            FeedBigImageItem.this.onEvent(0);
            if (!((FeedInfoModel) data).Local_Has_Read) {
                ((FeedInfoModel) data).Local_Has_Read = true;
                FeedBigImageItem.this.saveReadState(((FeedInfoModel) data).Local_Has_Read);
                FeedBigImageItem.this.refreshTitleColor();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_recomment_item;
    }
}
