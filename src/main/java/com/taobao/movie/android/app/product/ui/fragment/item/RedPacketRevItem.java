/*
 * Binds one received-reward record (UserRewardDTO) into a list row showing avatar, nickname, time,
 * amount and an optional tag block. The ViewHolder looks up the row's views once from the layout
 * that getLayoutId names, and onBindViewHolder fills them from the item's data on each bind. Most
 * fields with a missing value get an explicit reset (placeholder image, empty text or GONE), so a
 * recycled row does not keep the previous record's content.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageLoader;
import com.alibaba.pictures.moimage.MoImageViewState;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.common.message.model.UserRewardDTO;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;

import java.util.Date;

public class RedPacketRevItem extends RecyclerExtDataItem<RedPacketRevItem.ViewHolder, UserRewardDTO> {
   /**
    * When AndroidInstantRuntime.support accepts this holder for a method's id string, that method
    * passes its arguments to ipc$dispatch and skips its own body.
    */
   private static transient IpChange $ipChange;

   /**
    * Views are looked up once, at construction; an id missing from product_redpacketrev_list_item
    * leaves its field null, and binding then throws on that field.
    */
   public static class ViewHolder extends CustomRecyclerViewHolder {
      public SimpleDraweeView igvAvator;
      public View layoutReword;
      public TextView txtMoney;
      public TextView txtNick;
      public TextView txtReword;
      public TextView txtTime;

      public ViewHolder(View itemView) {
         super(itemView);
         this.igvAvator = itemView.findViewById(R.id.imgAvatar);
         this.txtNick = itemView.findViewById(R.id.txtNick);
         this.txtTime = itemView.findViewById(R.id.txtTime);
         this.txtMoney = itemView.findViewById(R.id.txtMoney);
         this.layoutReword = itemView.findViewById(R.id.layoutReword);
         this.txtReword = itemView.findViewById(R.id.txtReword);
      }
   }

   public RedPacketRevItem(UserRewardDTO data) {
      super(data);
   }

   @Override
   public int getLayoutId() {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "-66375048")) {
         return (Integer)change.ipc$dispatch("-66375048", new Object[]{this});
      } else {
         return R.layout.product_redpacketrev_list_item;
      }
   }

   @Override
   public void onBindViewHolder(ViewHolder viewHolder) {
      IpChange change = $ipChange;
      if (AndroidInstantRuntime.support(change, "252802532")) {
         change.ipc$dispatch("252802532", new Object[]{this, viewHolder});
      } else {
         String userAvatar = ((UserRewardDTO)this.data).userAvatar;
         // A non-empty avatar path gets the CDN prefix and is loaded with -1 for both size
         // arguments. The same placeholder drawable is used while loading and on error, so a
         // failed load looks the same as having no avatar.
         if (!TextUtils.isEmpty(userAvatar)) {
            MoImageLoader loader = MoImageLoader.Companion.create(viewHolder.itemView.getContext());
            loader.setUrlWithSize(CDNHelper.getInstance().prependCdnAddress(userAvatar), -1, -1);
            loader.enableProgressive();
            int res = R.drawable.header_place_holder;
            MoImageViewState state = new MoImageViewState();
            state.setPlaceholderRes(res);
            loader.setViewState(state);
            loader.setErrorResource(res);
            loader.into(viewHolder.igvAvator);
         } else {
            // With no avatar, the placeholder is set directly so that a recycled row drops the old
            // image.
            viewHolder.igvAvator.setImageResource(R.drawable.header_place_holder);
         }

         String userNick = ((UserRewardDTO)this.data).userNick;
         if (!TextUtils.isEmpty(userNick)) {
            viewHolder.txtNick.setText(userNick);
         } else {
            viewHolder.txtNick.setText("");
         }

         Date gmtCreate = ((UserRewardDTO)this.data).gmtCreate;
         // If formatSmartDateTime returns an empty string for a present date, txtTime is left
         // unchanged.
         if (gmtCreate != null) {
            String dateText = DateUtil.formatSmartDateTime(gmtCreate.getTime());
            if (!TextUtils.isEmpty(dateText)) {
               viewHolder.txtTime.setText(dateText);
            }
         } else {
            viewHolder.txtTime.setText("");
         }

         Integer costPrice = ((UserRewardDTO)this.data).costPrice;
         if (costPrice != null) {
            // The shown amount is formatFenAsYuan's output for costPrice with the common_yuan
            // string appended; a null costPrice clears the text.
            String amountText = DataUtil.formatFenAsYuan(costPrice.intValue());
            String yuanText = viewHolder.itemView.getResources().getString(R.string.common_yuan);
            viewHolder.txtMoney.setText(amountText + yuanText);
         } else {
            viewHolder.txtMoney.setText("");
         }

         String userTag = ((UserRewardDTO)this.data).userTag;
         // The tag block is shown whenever userTag is non-null, even when it is empty (then with
         // blank text); only a null tag hides it.
         if (userTag != null) {
            if (!TextUtils.isEmpty(userTag)) {
               viewHolder.txtReword.setText(((UserRewardDTO)this.data).userTag);
            } else {
               viewHolder.txtReword.setText("");
            }

            viewHolder.layoutReword.setVisibility(View.VISIBLE);
         } else {
            viewHolder.layoutReword.setVisibility(View.GONE);
         }
      }

   }
}
