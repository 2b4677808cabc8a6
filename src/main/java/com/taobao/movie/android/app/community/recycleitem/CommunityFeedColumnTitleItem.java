/*
 * Renders a plain-text column heading in the community feed, where the item's data is just the
 * title string.
 */
package com.taobao.movie.android.app.community.recycleitem;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.community.R;

import unnamed.AppEnvironment;

public class CommunityFeedColumnTitleItem extends RecyclerExtDataItem<CommunityFeedColumnTitleItem.ViewHolder,String> {


    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView titleTxt;
        public ViewHolder(View itemView) {
            super(itemView);
            titleTxt = itemView.findViewById(R.id.tv_column_title);

            // Bold is decided once per holder: the paint fakes bold only when the config provider
            // exists and reports the pioneer switch open, and a null provider counts as off and
            // falls back to Typeface.DEFAULT.
            if (AppEnvironment.INSTANCE.getAppConfigProvider() != null ? AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen() : false) {
                titleTxt.getPaint().setFakeBoldText(true);
            } else {
                titleTxt.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    public CommunityFeedColumnTitleItem(String title){
        super(title);
    }


    @Override
    public int getLayoutId() {
        return R.layout.community_column_title_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        // A null or empty title clears nothing, so a recycled view keeps its previous text.
        if (!TextUtils.isEmpty(data)) {
            holder.titleTxt.setText(data);
        }

    }
}
