/*
 * One card of the long-video carousel. Each bind sizes the card to the screen width less 12dp on
 * both sides, at a 690:582 width-to-height ratio. It then fills the cover, reason text, name and
 * tag, and shows either the remark or the want count, never both. Each bind also reports an
 * exposure tagged with the card's 1-based position, and a click sends event 128 with that same
 * position.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.LongVideoKanKanVo;

import unnamed.DensityUtil;
import unnamed.StringBuilderUtil;
import unnamed.UtTracker;

public class LongVideoExpressItem extends RecyclerExtDataItem<LongVideoExpressItem.ViewHolder, LongVideoKanKanVo>
    implements View.OnClickListener{

    private int itemWidth;
    private int itemHeight;
    public LongVideoExpressItem(LongVideoKanKanVo LongVideoKanKanVO, OnItemEventListener eventListener) {
        super(LongVideoKanKanVO, eventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_adapter_video_express_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // Example: a 1080px screen at density 3 gives dip2px(12) = 36, so width = 1080 - 72 = 1008
        // and height = 1008 * 582 / 690 = 850 after integer division.
        int itemWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(12) * 2;
        // The size is cached and recomputed only when the screen width changes.
        if (itemWidth != this.itemWidth){
            this.itemWidth = itemWidth;
            this.itemHeight = this.itemWidth * 582 / 690;
        }
        // Overwrites both dimensions on the existing layout params, so the card size does not come
        // from the inflated layout.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;
        holder.itemView.setLayoutParams(layoutParams);

        // GONE removes the tag's space when there is no tag text.
        if (!TextUtils.isEmpty(data.tag)) {
            holder.filmTag.setVisibility(View.VISIBLE);
            holder.filmTag.setText(data.tag);
        } else {
            holder.filmTag.setVisibility(View.GONE);
        }


        holder.articleImage.setUrl(data.coverURL);
        holder.articleTitle.setText(data.recommendReason);
        holder.filmName.setText(data.showName);
        // A non-empty remark wins; otherwise a positive want count is shown; otherwise all four
        // views are hidden, for example remark empty and wantCount 0.
        if (!TextUtils.isEmpty(data.remark)) {
            holder.remark.setText(data.remark);
            holder.remark.setVisibility(View.VISIBLE);
            holder.remarkTitle.setVisibility(View.VISIBLE);
            holder.wantCount.setVisibility(View.GONE);
            holder.wantCountTitle.setVisibility(View.GONE);
        } else if (data.wantCount > 0) {
            // The count is turned into a String because TextView.setText(int) would read the
            // number as a resource id.
            holder.wantCount.setText(StringBuilderUtil.obtain("").append(data.wantCount).toString());
            holder.remark.setVisibility(View.GONE);
            holder.remarkTitle.setVisibility(View.GONE);
            holder.wantCount.setVisibility(View.VISIBLE);
            holder.wantCountTitle.setVisibility(View.VISIBLE);
        } else {
            holder.remark.setVisibility(View.GONE);
            holder.remarkTitle.setVisibility(View.GONE);
            holder.wantCount.setVisibility(View.GONE);
            holder.wantCountTitle.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(this);


        // The spm suffix is the adapter index plus 1, so the first card is reported as Preview.1.
        UtTracker.instance.withView(holder.itemView).setControlName("Preview").setSpm(StringBuilderUtil.obtain("Preview.").append(adapter.indexOf(this) + 1).toString()).addProperty("videoId", data.videoId).expose();
    }
    @Override
    public void onClick(View v) {
        //get Index
        this.dispatchEvent(128, adapter.indexOf(this) + 1);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView articleTitle;
        public TextView filmTag;
        public SimpleDraweeView articleImage;
        public TextView filmName;

        //tips tv
        public TextView remark;
        public TextView remarkTitle;
        public TextView wantCount;
        public TextView wantCountTitle;

        public ViewHolder(View view) {
            super(view);
            articleTitle = view.findViewById(R.id.oscar_film_express_item_title);
            filmTag = view.findViewById(R.id.oscar_film_express_item_tag);
            articleImage = view.findViewById(R.id.oscar_film_express_item_image);
            // Sets a fixed background image on the cover view once, when the holder is created.
            CommonImageProloadUtil.loadBackground(articleImage, "http://images.example/cover-1334-750.png");
            filmName = view.findViewById(R.id.oscar_film_express_item_film_name);

            remarkTitle = view.findViewById(R.id.tv_homepage_show_remark_title);
            remark = view.findViewById(R.id.tv_homepage_show_remark);
            wantCount = view.findViewById(R.id.tv_homepage_show_want_count);
            wantCountTitle = view.findViewById(R.id.tv_homepage_show_want_count_title);
        }
    }


}
