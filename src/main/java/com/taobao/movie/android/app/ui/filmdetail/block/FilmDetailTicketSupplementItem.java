/*
 * Shows a ticket-supplement banner whose data is an image URL string. A changed, non-null URL is
 * downloaded through ImageHelper with the application context. The image is then scaled to the
 * device width by ImageUtil and placed in the holder's ivBanner, which is hidden when the download
 * fails. The callbacks look up the item's current view holder when they run, rather than using the
 * holder passed to the bind, and skip the update if there is none.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.graphics.Bitmap;
import android.view.View;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.app.home.MovieBaseApplication;
import com.taobao.movie.android.app.ui.filmdetail.block.common.BlockOrder;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.ImageHelper;
import com.taobao.movie.android.utils.ImageUtil;

public class FilmDetailTicketSupplementItem extends FilmDetailDataItem<FilmDetailTicketSupplementItem.ViewHolder, String> implements View.OnClickListener {
    private static transient IpChange $ipChange;

    public FilmDetailTicketSupplementItem(String str) {
        super(str);
    }

    @Override
    public int getLayoutId() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-2083352297") ? ((Number) ipChange.ipc$dispatch("-2083352297", new Object[]{this})).intValue() : R.layout.film_detail_ticket_supplement_banner_item;
    }

    @Override
    public int getOrder() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "511100966") ? ((Number) ipChange.ipc$dispatch("511100966", new Object[]{this})).intValue() : BlockOrder.ticketSupplementOrder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1459777798")) {
            ipChange.ipc$dispatch("1459777798", new Object[]{this, viewHolder});
        } else if (this.data != null && isDataChanged(this.data)) {
            super.onBindViewHolder(viewHolder);
            String bannerUrl = this.data;
            // A second dispatch check, with its own key, lets the load step be routed to ipChange
            // with the URL as argument; in that case no download starts here.
            IpChange loadChange = $ipChange;
            if (AndroidInstantRuntime.support(loadChange, "1226134582")) {
                loadChange.ipc$dispatch("1226134582", new Object[]{this, bannerUrl});
                return;
            }
            // Download the banner, scale it to the screen width and show it; hide it on failure
            ImageHelper.loadImage(MovieBaseApplication.getInstance(), bannerUrl, new ImageHelper.DownloadImgListener() {
                private static transient IpChange $ipChange;

                @Override
                public void onDownloaded(String str, Object obj) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-2075646990")) {
                        ipChange.ipc$dispatch("-2075646990", new Object[]{this, str, (Bitmap) obj});
                        return;
                    }
                    // The downloaded object is cast to Bitmap and resized to the device width; for
                    // example, a 750-pixel-wide download on a 1080-pixel-wide screen is resized to
                    // a width of 1080.
                    Bitmap scaleBitmapToWidth = ImageUtil.scaleBitmapToWidth((Bitmap) obj, DisplayUtil.getDeviceWidth());
                    // The banner is made visible only when scaling produced a bitmap and the item
                    // still has a holder with an ivBanner; otherwise the result is dropped.
                    if (scaleBitmapToWidth != null && FilmDetailTicketSupplementItem.this.getViewHolder() != null && ((ViewHolder) FilmDetailTicketSupplementItem.this.getViewHolder()).ivBanner != null) {
                        ((ViewHolder) FilmDetailTicketSupplementItem.this.getViewHolder()).ivBanner.setVisibility(0);
                        ((ViewHolder) FilmDetailTicketSupplementItem.this.getViewHolder()).ivBanner.setImageBitmap(scaleBitmapToWidth);
                    }
                }

                @Override
                public void onFail(int i, String str) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1355327982")) {
                        ipChange.ipc$dispatch("-1355327982", new Object[]{this, Integer.valueOf(i), str});
                    } else if (FilmDetailTicketSupplementItem.this.getViewHolder() != null && ((ViewHolder) FilmDetailTicketSupplementItem.this.getViewHolder()).ivBanner != null) {
                        ((ViewHolder) FilmDetailTicketSupplementItem.this.getViewHolder()).ivBanner.setVisibility(8);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        // Apart from the dispatch hook, this method has no body, so a click here has no local
        // effect.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1869363908")) {
            ipChange.ipc$dispatch("-1869363908", new Object[]{this, view});
        }
    }

    /**
     * Holds only ivBanner, looked up once at construction; the download callbacks null-check it
     * before use.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        SimpleDraweeView ivBanner;

        public ViewHolder(View view) {
            super(view);
            this.ivBanner = (SimpleDraweeView) view.findViewById(R.id.iv_banner);
        }
    }
}
