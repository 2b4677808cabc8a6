/*
 * Binds one selected album picture as a square thumbnail in a three-column grid. Taps on the image
 * or on its close button are reported to the item through EVENT_PHOTO_CLICK and EVENT_CLOSE, using
 * PhotoItemClickListener and PhotoItemTrackClickListener.
 */
package com.taobao.movie.android.app.community.adddiscuss;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.community.R;
import com.taobao.movie.android.integration.community.model.AlbumPic;

import unnamed.DensityUtil4;
import unnamed.ImageLoader2;

public class PhotoItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;
    public static final int EVENT_CLOSE;
    public static final int EVENT_PHOTO_CLICK;

    static {
        // Both ids come from this class's identity hash, so they differ from each other by one but
        // can change between runs; listeners must compare against these fields, not stored
        // numbers.
        int hashCode = PhotoItem.class.hashCode();
        EVENT_CLOSE = hashCode;
        EVENT_PHOTO_CLICK = hashCode + 1;
    }

    public PhotoItem(AlbumPic albumPic, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(albumPic, onItemEventListener);
    }

    @Override
    public int getLayoutId() {
        if (!InstrumentAPI.support($surgeonFlag, "2")) {
            return R.layout.community_add_discuss_photo_item;
        }
        return ((Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this})).intValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast happens before any check, so the holder must be this item's ViewHolder or
        // binding throws ClassCastException.
        ViewHolder viewHolder = (ViewHolder) holder;
        if (!InstrumentAPI.support($surgeonFlag, "1")) {
            // 每行三张等宽的正方形图片
            int width = (DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(19 * 2)) / 3;
            viewHolder.photoView.setLayoutParams(new FrameLayout.LayoutParams(width, width));
            // data is the AlbumPic given to the constructor; the default image shows while loading
            // and on failure.
            ImageLoader2.with(viewHolder.itemView.getContext())
                    .load(((AlbumPic) data).getThumbnailUri())
                    .build()
                    .placeholder(R.drawable.oscar_default_image)
                    .error(R.drawable.oscar_default_image)
                    .into(viewHolder.photoView);
            // New listeners are attached at each bind, so a recycled view reports to the item now
            // bound to it.
            viewHolder.photoView.setOnClickListener(new PhotoItemClickListener(this));
            viewHolder.closeBtn.setOnClickListener(new PhotoItemTrackClickListener(this));
            viewHolder.uploadInfo.setVisibility(View.GONE);
            return;
        }
        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, viewHolder});
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private View closeBtn;
        private SimpleDraweeView photoView;
        private TextView uploadInfo;

        public ViewHolder(View view) {
            super(view);
            this.photoView = view.findViewById(R.id.photo);
            this.closeBtn = view.findViewById(R.id.close_btn);
            this.uploadInfo = view.findViewById(R.id.upload_info);
        }
    }
}
