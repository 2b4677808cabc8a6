/*
 * Shows a BannerMo's subtitle as a warning row in a recycler list. getView builds a padded
 * WarningTipsView in code, the ViewHolder casts the item view back to that type, and binding sets
 * the text together with a WarningItemClickListener that opens the banner's action URL.
 */
package com.taobao.movie.android.app.ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.WarningTipsView;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import unnamed.DensityUtil;

public class WarningItem extends RecyclerExtDataItem<WarningItem.ViewHolder, BannerMo> {


    public WarningItem(BannerMo mData) {
        super(mData);
    }

    @Override
    public View getView(View contentView, ViewGroup parent) {
        // The content view argument is ignored; each call builds a new view with 15dp horizontal
        // and 8dp vertical padding.
        LinearLayout warningTipsView = new WarningTipsView(parent.getContext());
        int padding = (int) DensityUtil.dpToPx(15);
        int paddingVertical = (int) DensityUtil.dpToPx(8);
        warningTipsView.setPadding(padding, paddingVertical, padding, paddingVertical);
        return warningTipsView;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // The holder's view is null when the cast in ViewHolder failed, and binding is then
        // skipped.
        if (holder.warningTipsView != null) {
            holder.warningTipsView.setText(data.subTitle, new WarningItemClickListener(this, holder));
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public WarningTipsView warningTipsView;

        public ViewHolder(View itemView) {
            super(itemView);
            // A ClassCastException from an item view of another type is swallowed, leaving
            // warningTipsView null.
            try {
                this.warningTipsView = (WarningTipsView) itemView;
            } catch (Exception e) {
            }
        }
    }
}
