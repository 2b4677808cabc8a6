/*
 * Binds a tip row with a text message and an optional icon from a TipMessageItemVo; a null vo
 * leaves the row unchanged.
 */
package com.taobao.movie.android.app.order.ui.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.trade.R;

import unnamed.DisplayUtil;
import unnamed.MoImageFitHelper;

public class OrderingGlassHolder extends CustomRecyclerViewHolder {
   private static transient ISurgeon $surgeonFlag;
   private MoImageView icon;
   private TextView glassDescView;

   public OrderingGlassHolder(View view) {
      super(view);
      this.glassDescView = view.findViewById(R.id.glass_message);
      this.icon = view.findViewById(R.id.icon_glass);
   }

   public void renderData(TipMessageItemVo vo, OrderEvent event) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, vo, event});
      } else if (vo != null) {
         // An empty message clears the text and hides the view with GONE, so it takes no space.
         if (!TextUtils.isEmpty(vo.message)) {
            this.glassDescView.setText(vo.message);
            this.glassDescView.setVisibility(View.VISIBLE);
         } else {
            this.glassDescView.setText("");
            this.glassDescView.setVisibility(View.GONE);
         }

         // With an icon url, the image loads at original quality and is sized by MoImageFitHelper
         // from 15dp converted to pixels. Without a url, the icon gets an empty url.
         if (TextUtils.isEmpty(vo.icon)) {
            this.icon.setUrl("");
         } else {
            this.icon.setLoadOriginImage(true);
            this.icon.setLoadOriginImage(true);
            MoImageFitHelper.loadFitWidthView(this.icon, DisplayUtil.dp2px(15.0F), vo.icon);
         }

      }
   }
}
