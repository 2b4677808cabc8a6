/*
 * Handles the outcome of the title-bar poster request for one ProjectTitleBarPanel by switching
 * between its posterView and placeholderView. On failure the poster is hidden, the placeholder is
 * shown and fallbackView is tracked. On success the poster is sized to 25dp high at the image's
 * aspect ratio, shown, and tracked instead. Each callback first offers itself to the surgeon flag
 * under its own key.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.AppEntry;
import unnamed.DensityUtils;
import unnamed.TrackHelper;

public class TitleBarPosterRequestListener implements MoImageView.SimpleRequestListener {
   private static transient ISurgeon $surgeonFlag;
   final ProjectTitleBarPanel titleBarPanel;

   TitleBarPosterRequestListener(ProjectTitleBarPanel titleBarPanel) {
      this.titleBarPanel = titleBarPanel;
   }

   @Override
   public boolean onLoadFailed(@Nullable Exception e, @Nullable String s) {
      ISurgeon $surgeonFlag = TitleBarPosterRequestListener.$surgeonFlag;
      if (InstrumentAPI.support($surgeonFlag, "1")) {
         return ((Boolean)$surgeonFlag.surgeon$dispatch("1", new Object[]{this, e, s})).booleanValue();
      } else {
         this.titleBarPanel.posterView.setVisibility(8);
         this.titleBarPanel.placeholderView.setVisibility(0);
         TrackHelper.INSTANCE.trackTitleBarImage(this.titleBarPanel.fallbackView, String.valueOf(this.titleBarPanel.projectId));
         return false;
      }
   }

   @Override
   public boolean onResourceReady(@Nullable Object o, @Nullable String s, int w, int h) {
      ISurgeon $surgeonFlag = TitleBarPosterRequestListener.$surgeonFlag;
      if (InstrumentAPI.support($surgeonFlag, "2")) {
         return ((Boolean)$surgeonFlag.surgeon$dispatch("2", new Object[]{this, o, s, Integer.valueOf(w), Integer.valueOf(h)})).booleanValue();
      } else {
         // Sizing is skipped unless both dimensions are positive, which also keeps h out of a
         // division by zero; the old layout size then stays.
         if (w > 0 && h > 0) {
            int sourceHeightInPixel = DensityUtils.dpToPx(AppEntry.getDispatcher().getApplication(), 25.0F);
            // Example: 25dp at density 2 is 50 px, so a 300 x 100 image gives 300 * 50 / 100 = 150
            // px wide. The cast to int drops any fraction.
            int sourceWidthInPixel = (int)((float)(w * sourceHeightInPixel) / h);
            ViewGroup.LayoutParams layoutParams = this.titleBarPanel.posterView.getLayoutParams();
            // The layout params are changed in place rather than replaced.
            if (layoutParams != null) {
               layoutParams.height = sourceHeightInPixel;
               layoutParams.width = sourceWidthInPixel;
            }
         }

         this.titleBarPanel.placeholderView.setVisibility(8);
         this.titleBarPanel.posterView.setVisibility(0);
         TrackHelper.INSTANCE.trackTitleBarImage(this.titleBarPanel.posterView, String.valueOf(this.titleBarPanel.projectId));
         return false;
      }
   }
}
