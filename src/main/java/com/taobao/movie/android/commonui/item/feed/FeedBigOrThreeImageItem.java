/*
 * Binds one feed entry to a row showing either a three-image strip or one large image, then fills
 * in the title, pinned and regular tags, source name, comment count and time. Share, detail,
 * filler, video badge and share menu are hidden on every bind. The whole row uses one click
 * listener built with this item. View lookups happen once in ViewHolder, while bindViewHolder sets
 * visibility in both branches of each check, because recycled rows keep whatever the previous
 * entry left.
 */
package com.taobao.movie.android.commonui.item.feed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.BaseClickListener;
import unnamed.CollectionUtil;
import unnamed.DateUtil;
import unnamed.FeedBigOrThreeImageClickListener;
import unnamed.NumberUtil;
import unnamed.RecyclerItem;
import unnamed.ViewUtil;

/**
 * 大图或三图模式
 * layout == 3 时显示三图，否则显示大图
 */
public class FeedBigOrThreeImageItem extends FeedBaseItem<FeedBigOrThreeImageItem.ViewHolder, FeedInfoModel> {

    public FeedBigOrThreeImageItem(FeedInfoModel data, RecyclerItem.ItemActionListener itemActionListener) {
        super(data, itemActionListener);
    }

    @Override
    public void bindViewHolder(final ViewHolder holder) {
        // Runs first, so anything set below wins over the base bind for the same views.
        super.bindViewHolder(holder);

        // Layout 3 shows three images. If fewer than three URLs exist, the three image views are
        // cleared.
        if (data.layout == 3) {
            ViewUtil.setVisibility(holder.bigImageContainer, View.GONE);
            ViewUtil.setVisibility(holder.threeImageContainer, View.VISIBLE);
            // Only the first three URLs are used, so a longer list is truncated;
            // fetchTitleImageList is called again for every access.
            if (!CollectionUtil.isEmpty(data.fetchTitleImageList()) && data.fetchTitleImageList().size() >= 3) {
                holder.oneArticleImage.setUrl(data.fetchTitleImageList().get(0));
                holder.twoArticleImage.setUrl(data.fetchTitleImageList().get(1));
                holder.threeArticleImage.setUrl(data.fetchTitleImageList().get(2));
            } else {
                // Passing null clears an image left over from a previously bound entry.
                holder.oneArticleImage.setUrl(null);
                holder.twoArticleImage.setUrl(null);
                holder.threeArticleImage.setUrl(null);
            }
        } else {
            ViewUtil.setVisibility(holder.bigImageContainer, View.VISIBLE);
            ViewUtil.setVisibility(holder.threeImageContainer, View.GONE);
            // Only the first title image is shown in this branch.
            holder.articleImage.setUrl(data.fetchFirstTitleImage());
        }

        // The text is set even when the view is hidden, so a null or empty title leaves an empty,
        // hidden view.
        holder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
        holder.title.setText(data.title);
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));

        ////去掉分享和详情
        holder.articleShareBtn.setVisibility(View.GONE);
        holder.referDetailBtn.setVisibility(View.GONE);
        holder.fillView.setVisibility(View.GONE);

        // The pinned label needs both a non-empty topTag and the Local_Is_Top_Data flag; a topTag
        // without the flag stays hidden.
        if (!TextUtils.isEmpty(data.topTag) && data.Local_Is_Top_Data) {
            holder.stickLabel.setText(data.topTag);
            ViewUtil.setVisibility(View.VISIBLE, new View[]{holder.stickLabel});
        } else {
            ViewUtil.setVisibility(View.GONE, new View[]{holder.stickLabel});
        }
        if (!TextUtils.isEmpty(data.tag)) {
            holder.stickLabel2.setText(data.tag);
            ViewUtil.setVisibility(View.VISIBLE, new View[]{holder.stickLabel2});
        } else {
            ViewUtil.setVisibility(View.GONE, new View[]{holder.stickLabel2});
        }

        // Hidden when null or empty; text from an earlier entry stays in the hidden view.
        if (!TextUtils.isEmpty(data.mediaName)) {
            holder.mediaName.setText(data.mediaName);
            ViewUtil.setVisibility(holder.mediaName, View.VISIBLE);
        } else {
            ViewUtil.setVisibility(holder.mediaName, View.GONE);
        }
        if (!TextUtils.isEmpty(data.mediaName)) {
            holder.mediaName.setText(data.mediaName);
        }

        // Zero hides the count and clears stale text; any other value, negative included, is
        // formatted by NumberUtil and gets the comment suffix appended.
        if (data.commentCount == 0) {
            holder.commentCount.setText("");
            ViewUtil.setVisibility(holder.commentCount, View.GONE);
        } else {
            ViewUtil.setVisibility(holder.commentCount, View.VISIBLE);
            holder.commentCount.setText(NumberUtil.formatCount(data.commentCount) + "评");
        }
        // data.time is divided by 1000 before formatting, e.g. 1500000 becomes 1500.
        holder.time.setText(DateUtil.formatTime(data.time / 1000));

        ////去掉视频
        holder.videoIndicate.setVisibility(View.INVISIBLE);
        // Copies INVISIBLE rather than GONE, so the badge and its background keep their layout
        // space while hidden.
        holder.videoIndicateBg.setVisibility(holder.videoIndicate.getVisibility());
        holder.shareMenu.setVisibility(View.GONE);

        // The same listener object is attached on every bind of this item.
        holder.itemView.setOnClickListener(clickListener);
    }


    /**
     * Field initializers run after the super constructor returns, so one listener is created per
     * item instance, bound to this item.
     */
    BaseClickListener clickListener = new FeedBigOrThreeImageClickListener(this);


    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_recomment_item;
    }

    /**
     * articleImage, articleShareBtn, referDetailBtn and shareMenu, used in bind, come from
     * FeedBaseItem.ViewHolder. The ids looked up here must exist in oscar_feed_recomment_item, or
     * the fields stay null.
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

        public ViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.article_container);
            title = (TextView) view.findViewById(R.id.article_title);
            mediaName = (TextView) view.findViewById(R.id.media_name);
            commentCount = (TextView) view.findViewById(R.id.comment_count);
            time = (TextView) view.findViewById(R.id.time);
            stickLabel = (TextView) view.findViewById(R.id.stick_label);
            stickLabel2 = (TextView) view.findViewById(R.id.stick_label2);
            time = (TextView) view.findViewById(R.id.time);
            bigImageContainer = view.findViewById(R.id.big_image_container);
            threeImageContainer = view.findViewById(R.id.three_image_container);
            fillView = view.findViewById(R.id.article_menu_fill_view);
            videoIndicate = view.findViewById(R.id.article_video_indicate);
            videoIndicateBg = view.findViewById(R.id.article_video_indicate_bg);

            oneArticleImage = (SimpleDraweeView) view.findViewById(R.id.article_image_one);
            twoArticleImage = (SimpleDraweeView) view.findViewById(R.id.article_image_two);
            threeArticleImage = (SimpleDraweeView) view.findViewById(R.id.article_image_three);
        }
    }
}
