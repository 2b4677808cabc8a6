/*
 * Binds one feed entry to a row with a single small image, or with no image when layout is 0, plus
 * title, pinned and regular tags, source name, comment count and time. Share, detail, filler,
 * video badge and share menu are always hidden, and the row's click goes to one listener built
 * with this item.
 */
package com.taobao.movie.android.commonui.item.feed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;

import unnamed.BaseClickListener;
import unnamed.DateUtil;
import unnamed.FeedOneOrNoImageClickListener;
import unnamed.NumberUtil;
import unnamed.RecyclerItem;
import unnamed.ViewUtil;

/**
 * 小图或无图模式
 * layout == 0 时不显示图片
 */
public class FeedOneOrNoImageItem extends FeedBaseItem<FeedOneOrNoImageItem.ViewHolder, FeedInfoModel> {

    public FeedOneOrNoImageItem(FeedInfoModel data, RecyclerItem.ItemActionListener itemActionListener) {
        super(data, itemActionListener);
    }

    @Override
    public void bindViewHolder(final ViewHolder holder) {
        super.bindViewHolder(holder);
        // The URL is set even for layout 0, where the container holding the image is hidden
        // further down.
        holder.articleImage.setUrl(data.fetchFirstTitleImage());
        // Any layout other than 0, including 3, counts as the image case, so the title gets three
        // lines; without the image it gets two.
        if (data.layout == 0) {
            holder.title.setMaxLines(2);
        } else {
            holder.title.setMaxLines(3);
        }

        holder.title.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
        holder.title.setText(data.title);
        holder.title.setTextColor(holder.title.getResources().getColor(R.color.common_color_1000));

        // Hides the whole container, not only the image, whenever layout is 0.
        ViewUtil.setVisibility(holder.articleImageContainer, data.layout == 0 ? View.GONE : View.VISIBLE);

        ////去掉分享和详情
        holder.articleShareBtn.setVisibility(View.GONE);
        holder.referDetailBtn.setVisibility(View.GONE);
        holder.fillView.setVisibility(View.GONE);

        // Shown only when topTag is non-empty and Local_Is_Top_Data is set; otherwise it is hidden
        // even if topTag has text.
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

        // Hidden when null or empty; text from an earlier entry remains in the hidden view.
        if (!TextUtils.isEmpty(data.mediaName)) {
            holder.mediaName.setText(data.mediaName);
            ViewUtil.setVisibility(View.VISIBLE, new View[]{holder.mediaName});
        } else {
            ViewUtil.setVisibility(View.GONE, new View[]{holder.mediaName});
        }

        // Zero hides the count and clears stale text; any other value, negative included, is
        // formatted by NumberUtil with the comment suffix.
        if (data.commentCount == 0) {
            holder.commentCount.setText("");
            ViewUtil.setVisibility(holder.commentCount, View.GONE);
        } else {
            ViewUtil.setVisibility(holder.commentCount, View.VISIBLE);
            holder.commentCount.setText(NumberUtil.formatCount(data.commentCount) + "评");
        }
        // data.time is divided by 1000 before DateUtil formats it, e.g. 1500000 becomes 1500.
        holder.time.setText(DateUtil.formatTime(data.time / 1000));

        ////去掉视频
        holder.videoIndicate.setVisibility(View.INVISIBLE);
        // Copies INVISIBLE, so the badge background keeps its space in the layout like the badge
        // does.
        holder.videoIndicateBg.setVisibility(holder.videoIndicate.getVisibility());
        holder.shareMenu.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(clickListener);
    }


    /**
     * Created once per item after the super constructor, then attached to the row on each bind.
     */
    BaseClickListener clickListener = new FeedOneOrNoImageClickListener(this);


    @Override
    public int getLayoutId() {
        return R.layout.oscar_feed_item;
    }

    /**
     * Views such as articleImage and shareMenu, used in bind, come from FeedBaseItem.ViewHolder.
     * The ids here must exist in oscar_feed_item, or the fields stay null.
     */
    public static class ViewHolder extends FeedBaseItem.ViewHolder {
        public LinearLayout container;
        public TextView title;
        public TextView mediaName;
        public TextView commentCount;
        public TextView time;
        public TextView stickLabel;
        public TextView stickLabel2;
        public View articleImageContainer;
        public View fillView;
        public View videoIndicate;
        public View videoIndicateBg;

        public ViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.article_container);
            title = (TextView) view.findViewById(R.id.article_title);
            mediaName = (TextView) view.findViewById(R.id.media_name);
            commentCount = (TextView) view.findViewById(R.id.comment_count);
            time = (TextView) view.findViewById(R.id.time);
            stickLabel = (TextView) view.findViewById(R.id.stick_label);
            stickLabel2 = (TextView) view.findViewById(R.id.stick_label2);
            articleImageContainer = view.findViewById(R.id.article_image_container);
            fillView = view.findViewById(R.id.article_menu_fill_view);
            videoIndicate = view.findViewById(R.id.article_video_indicate);
            videoIndicateBg = view.findViewById(R.id.article_video_indicate_bg);
        }
    }
}
