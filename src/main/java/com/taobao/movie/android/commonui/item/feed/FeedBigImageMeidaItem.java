/*
 * Renders a feed row like FeedBigImageItem, with the same fixed-aspect image, title, tag label,
 * comment count, time and read-state title color. The difference is that the media name line and
 * the feedback close button are always hidden. Instead, when the model carries a media object, a
 * media block shows its avatar, author, an optional description and an optional more-info link.
 * Clicks on the block or on the avatar send event 161 with false or true. onBindViewHolder casts
 * to this class's ViewHolder so its bindShareButtons overload runs, and that overload calls the
 * base binding first.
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
import unnamed.ActivityUtils;
import unnamed.ClickListener;
import unnamed.DateUtil;
import com.taobao.movie.android.utils.DensityUtils;
import unnamed.NumberUtils;

/**
 * Extends the raw FeedBaseItem, so bindShareButtons below is an overload taking this class's
 * ViewHolder rather than an override.
 */
public class FeedBigImageMeidaItem extends FeedBaseItem {


    /**
     * Holds the same views as the big-image row plus the media block views. Several views found
     * here, such as stickLabel and the three article images, are never set by this item.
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

        /**
         * The media block views are looked up from the feed_media ids and filled only when the
         * model has media.
         */
        public View recommendMediaContainer;
        public SimpleDraweeView recommendMediaIcon;
        public TextView recommendMediaName;
        public TextView recommendMediaDesc;
        public TextView recommendMediaMoreInfo;
        public TextView recommendMediaMoreInfoArrow;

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

            recommendMediaContainer = vg.findViewById(R.id.feed_media_container);
            recommendMediaIcon = vg.findViewById(R.id.feed_media_icon);
            recommendMediaName = vg.findViewById(R.id.feed_media_name);
            recommendMediaDesc = vg.findViewById(R.id.feed_media_desc);
            recommendMediaMoreInfo = vg.findViewById(R.id.feed_media_more_info);
            recommendMediaMoreInfoArrow = vg.findViewById(R.id.feed_media_more_info_arrow);
        }
    }

    public FeedBigImageMeidaItem(FeedInfoModel data, BaseListItem.ItemEventListener itemEventListener) {
        super(data, itemEventListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast selects this class's bindShareButtons overload, which holds all the binding for
        // this row.
        bindShareButtons((ViewHolder) viewHolder);
    }

    /**
     * imageWidth must stay declared before imageHeight because initializers run in order. The
     * width is the screen width minus 30dp, and the height is width*388/690 truncated, so 690
     * gives 388 and 1000 gives 562.
     */
    private int imageWidth = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(30.0F);
    private int imageHeight = imageWidth * 388 / 690;

    public void bindShareButtons(final ViewHolder holder) {
        super.bindShareButtons(holder);

        // Applies the fixed size to the big-image container and hides the three-image container,
        // so a recycled holder shows only the single-image layout.
        ViewGroup.LayoutParams params = holder.bigImageContainer.getLayoutParams();
        params.height = imageHeight;
        params.width = imageWidth;
        holder.bigImageContainer.setLayoutParams(params);
        ActivityUtils.setVisibility(holder.bigImageContainer, View.VISIBLE);
        ActivityUtils.setVisibility(holder.threeImageContainer, View.GONE);


        holder.articleImage.setUrl(((FeedInfoModel) data).fetchFirstTitleImage());
        holder.title.setVisibility(TextUtils.isEmpty(((FeedInfoModel) data).title) ? View.GONE : View.VISIBLE);
        holder.title.setText(((FeedInfoModel) data).title);
        // Sets the unread color as a default. refreshTitleColor below switches it to the read
        // color when the item has been read and a holder is attached.
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));

        holder.articleShareBtn.setVisibility(View.GONE);
        holder.referDetailBtn.setVisibility(View.GONE);

        holder.fillView.setVisibility(View.GONE);

        // The close button is always hidden here, even though it still gets a click listener and a
        // larger touch area below.
        ActivityUtils.setViewsVisibility(View.GONE, holder.feedbackClose);
        // Only the tag's text and visibility are set; unlike the big-image row, its text color is
        // never changed for ad items.
        if (!TextUtils.isEmpty(((FeedInfoModel) data).tag)) {
            holder.stickLabel2.setText(((FeedInfoModel) data).tag);
            ActivityUtils.setViewsVisibility(View.VISIBLE, holder.stickLabel2);
        } else {
            ActivityUtils.setViewsVisibility(View.GONE, holder.stickLabel2);
        }

        // The media name line is always hidden, and media details appear in the media block
        // instead.
        ActivityUtils.setVisibility(holder.mediaName, View.GONE);

        // A zero count clears and hides the view; any other value is formatted and given a fixed
        // suffix.
        if (((FeedInfoModel) data).commentCount == 0) {
            holder.commentCount.setText("");
            ActivityUtils.setVisibility(holder.commentCount, View.GONE);
        } else {
            ActivityUtils.setVisibility(holder.commentCount, View.VISIBLE);
            holder.commentCount.setText(NumberUtils.formatCount(((FeedInfoModel) data).commentCount) + "评");
        }

        // Integer division by 1000 truncates the time before formatting, so 12345 becomes 12.
        holder.time.setText(DateUtil.formatTime((((FeedInfoModel) data).time / 1000L)));

        holder.videoIndicate.setVisibility(View.INVISIBLE);
        // The background follows the indicator, so both stay INVISIBLE and keep their space.
        holder.videoIndicateBg.setVisibility(holder.videoIndicate.getVisibility());

        holder.shareMenu.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(clickListener);
        holder.feedbackClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends event 144 together with the clicked close view.
                FeedBigImageMeidaItem.this.onEvent(144, v);
            }
        });
        // Widens the close button's hit area inside the row by twice touchExpand.
        expandTouchArea(holder.itemView, holder.feedbackClose, touchExpand * 2.0F, touchExpand * 2.0F);
        refreshTitleColor();

        // The media block is filled only when media is present. A null media hides the block.
        if (((FeedInfoModel) data).media != null) {
            // Avatar and author are set directly from media without empty checks; only the
            // description and the more-info link are hidden when empty.
            ActivityUtils.setVisibility(holder.recommendMediaContainer, View.VISIBLE);
            holder.recommendMediaIcon.setUrl(((FeedInfoModel) data).media.avatar);
            holder.recommendMediaName.setText(((FeedInfoModel) data).media.author);
            if (TextUtils.isEmpty(((FeedInfoModel) data).media.desc)) {
                ActivityUtils.setVisibility(holder.recommendMediaDesc, View.GONE);
            } else {
                ActivityUtils.setVisibility(holder.recommendMediaDesc, View.VISIBLE);
                holder.recommendMediaDesc.setText(((FeedInfoModel) data).media.desc);
            }
            if (TextUtils.isEmpty(((FeedInfoModel) data).media.url)) {
                ActivityUtils.setVisibility(holder.recommendMediaMoreInfo, View.GONE);
                ActivityUtils.setVisibility(holder.recommendMediaMoreInfoArrow, View.GONE);
            } else {
                // The more-info label uses fixed text and is shown with its arrow only when
                // media.url is non-empty. The url itself is not read further in this method.
                holder.recommendMediaMoreInfo.setText("往期回顾");
                ActivityUtils.setVisibility(holder.recommendMediaMoreInfo, View.VISIBLE);
                ActivityUtils.setVisibility(holder.recommendMediaMoreInfoArrow, View.VISIBLE);
            }

            holder.recommendMediaContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Container clicks send event 161 with false and avatar clicks send it with
                    // true, so the listener can tell the two apart.
                    FeedBigImageMeidaItem.this.onEvent(161, false);
                }
            });

            holder.recommendMediaIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FeedBigImageMeidaItem.this.onEvent(161, true);
                }
            });

        } else {
            // Without media, the whole block is hidden. Listeners set on an earlier bind stay
            // attached, but the block is not visible.
            ActivityUtils.setVisibility(holder.recommendMediaContainer, View.GONE);
        }

    }

    /**
     * Takes the holder from getViewHolder so the click listener can call it without a holder
     * argument, and does nothing when that returns null.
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
     * Every click sends event 0 first. Only the first click on an unread item marks it read, saves
     * the flag and greys the title.
     */
    ClickListener clickListener = new ClickListener() {
        @Override
        public void onClicked(View v) {
            FeedBigImageMeidaItem.this.onEvent(0);
            if (!((FeedInfoModel) data).Local_Has_Read) {
                ((FeedInfoModel) data).Local_Has_Read = true;
                FeedBigImageMeidaItem.this.saveReadState(((FeedInfoModel) data).Local_Has_Read);
                FeedBigImageMeidaItem.this.refreshTitleColor();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_recomment_media_item;
    }
}
