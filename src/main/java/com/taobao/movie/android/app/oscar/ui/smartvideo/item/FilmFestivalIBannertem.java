/*
 * Shows a full-width film festival banner image, sized from the screen and the banner's own aspect
 * ratio, and forwards taps on it to the item event listener. onBindViewHolder recomputes
 * bannerWidth and bannerHeight through initHeightWidth, hands the banner model and listener to the
 * holder, sizes and loads the image, then dispatches event 136 for this item. The holder's click
 * listener reads the model and listener stored by setData, so setData must run before a tap can be
 * reported. Each method first offers its call to the surgeon hook under its key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.videos.model.VodHeaderBannerVO;
import com.taobao.movie.android.utils.CDNHelper;

import unnamed.DensityUtil;
import unnamed.ImageLoader2;

public class FilmFestivalIBannertem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Pixel size set by initHeightWidth and applied to the banner view on each bind; both values
     * stay 0 until it first runs.
     */
    private int bannerHeight;
    private int bannerWidth;

    public FilmFestivalIBannertem(VodHeaderBannerVO vodHeaderBannerVO, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(vodHeaderBannerVO, onItemEventListener);
    }

    private void initHeightWidth() {
        int i;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The width is the shorter screen side. The height defaults to 16:9 of that width; for
        // example, 1080 gives 607 after integer division.
        int i2 = DensityUtil.getScreenWidth();
        int h = DensityUtil.getScreenHeight();
        if (i2 >= h) {
            i = h;
        } else {
            i = i2;
        }
        this.bannerWidth = i;
        this.bannerHeight = (i * 9) / 16;
        if (this.data != null) {
            VodHeaderBannerVO vodHeaderBannerVO = (VodHeaderBannerVO) this.data;
            // Positive banner dimensions replace the default with the banner's own ratio. For
            // example, a 750 by 300 banner at width 1080 gets 300 * 1080 / 750 = 432. A zero or
            // negative dimension keeps 16:9 and avoids dividing by zero.
            if (vodHeaderBannerVO.height > 0 && vodHeaderBannerVO.width > 0) {
                this.bannerHeight = (vodHeaderBannerVO.height * i) / vodHeaderBannerVO.width;
            }
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "4") ? ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue() : R.layout.oscar_film_festival_banner_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, viewHolder2});
            return;
        }
        // A zero screen width skips the recalculation and leaves the previous size in place.
        if (DensityUtil.getScreenWidth() != 0) {
            initHeightWidth();
        }
        viewHolder2.setData((VodHeaderBannerVO) this.data, this.eventListener);
        ViewGroup.LayoutParams layoutParams = viewHolder2.mBannerView.getLayoutParams();
        layoutParams.height = this.bannerHeight;
        layoutParams.width = this.bannerWidth;
        viewHolder2.mBannerView.setLayoutParams(layoutParams);
        // CDNHelper adjusts the image URL for the banner view, and the image is then loaded
        // center-cropped with a default placeholder.
        ImageLoader2.with(viewHolder2.mBannerView.getContext()).load(CDNHelper.getInstance().getImageUrlForView(viewHolder2.mBannerView, ((VodHeaderBannerVO) this.data).imageUrl)).centerCrop().placeholder(R.drawable.oscar_default_image).into(viewHolder2.mBannerView);
        // Event 136 is dispatched with this item after every bind.
        dispatchEvent(136, this);
    }

    @Override
    public void remove() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private static transient ISurgeon $surgeonFlag;
        public VodHeaderBannerVO mBannerMo;
        public ImageView mBannerView;
        public OnItemEventListener mOnItemEventListener;

        public ViewHolder(View view) {
            super(view);
            this.mBannerView = view.findViewById(R.id.film_festival_banner_img);
            // Taps report event 168 with the stored banner model as both arguments, and are
            // dropped while no listener has been set.
            this.mBannerView.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view2) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, view2});
                        return;
                    }
                    ViewHolder viewHolder = ViewHolder.this;
                    OnItemEventListener onItemEventListener = viewHolder.mOnItemEventListener;
                    if (onItemEventListener != null) {
                        VodHeaderBannerVO vodHeaderBannerVO = viewHolder.mBannerMo;
                        onItemEventListener.onEvent(168, vodHeaderBannerVO, vodHeaderBannerVO);
                    }
                }
            });
        }

        /**
         * Stores the model and listener that the click handler reads. Both are replaced on every
         * bind, so a recycled holder reports its latest banner.
         */
        public void setData(VodHeaderBannerVO vodHeaderBannerVO, OnItemEventListener onItemEventListener) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, vodHeaderBannerVO, onItemEventListener});
                return;
            }
            this.mBannerMo = vodHeaderBannerVO;
            this.mOnItemEventListener = onItemEventListener;
        }
    }
}
