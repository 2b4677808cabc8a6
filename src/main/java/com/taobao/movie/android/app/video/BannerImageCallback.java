/*
 * Handles the result of a banner image download. On success it casts the result to a Bitmap and
 * scales it to the banner width. It then shows the image in the holder's banner view, attaches a
 * click listener built from this callback, and commits an exposure event carrying the banner id.
 * The success path does its work only while the item's fragment is attached, and a failure does
 * nothing locally. Both callbacks first offer the call to the surgeon flag, and skip their own
 * body when it handles it.
 */
package com.taobao.movie.android.app.video;

import android.graphics.Bitmap;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.ShowVideoMo;
import com.taobao.movie.android.utils.ImageHelper;

import com.taobao.movie.android.utils.BitmapUtils;
import unnamed.UiUtils;
import unnamed.DensityUtil4;
import unnamed.UtTracker;
import unnamed.ExposeTracker;

public class BannerImageCallback implements ImageHelper.DownloadImgListener {
   private static transient ISurgeon $surgeonFlag;

   final ShowVideoMo showVideo;
   final YoukuBannerItem.ViewHolder holder;
   final YoukuBannerItem item;

   BannerImageCallback(YoukuBannerItem item, YoukuBannerItem.ViewHolder holder, ShowVideoMo showVideo) {
      this.item = item;
      this.holder = holder;
      this.showVideo = showVideo;
   }

   @Override
   public void onFail(int i, String s) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon.surgeon$dispatch("2", new Object[]{this, i, s});
      }

   }

   @Override
   public void onDownloaded(String url, Object result) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, url, result});
      } else {
         Bitmap bitmap = (Bitmap)result;
         // Once the item's fragment is no longer attached, the bitmap is dropped and no view is
         // touched.
         if (UiUtils.isFragmentAttached(YoukuBannerItem.getFragment(this.item))) {
            // banner spans the screen width minus 30dp of margins
            int width = (int)(DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(30.0F));
            bitmap = BitmapUtils.scaleToWidth(bitmap, width);
            // If scaling yields null, no image, click listener or exposure event is set up.
            if (bitmap != null) {
               this.holder.bannerImg.setImageBitmap(bitmap);
               this.holder.bannerImg.setOnClickListener(new YoukuBannerClickListener(this));
               ExposeTracker.bind(UtTracker.instance, this.holder.itemView, "BannerShow", "BannerShow.1").addParam("banner_id", this.showVideo.showVideoBanner.id).commit();
            }
         }

      }
   }
}
