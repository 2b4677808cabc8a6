/*
 * List item that hosts an arbitrary View, the item data, inside the layout's FrameLayout
 * container. On each bind it empties the container and sets the view's height from the screen
 * width and heightRatio. It then detaches the view from any previous parent and adds it, so one
 * view instance can move between rebound holders.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.trade.R;

import unnamed.DensityUtil;

public class ViewContainerItem extends RecyclerExtDataItem {
    private int heightRatio;

    public ViewContainerItem(View data, int heightRatio) {
        super(data, null);
        this.heightRatio = heightRatio;
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Clearing first keeps only this view in the container when a recycled holder previously
        // showed another.
        viewHolder.container.removeAllViews();
        DisplayMetrics displayMetrics = DensityUtil.getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = ((View) data).getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Example: on a 1080-pixel-wide screen, a heightRatio of 375 gives 1080 * 375 / 750 = 540
        // pixels. A ratio of 1 or less collapses the view to zero height.
        if (heightRatio > 1) {
            // height is given in 1/750 parts of the screen width
            layoutParams.height = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics
                    .getwidthPixels(displayMetrics) * heightRatio / 750;
        } else {
            layoutParams.height = 0;
        }
        ((View) data).setLayoutParams(layoutParams);
        // A view can have only one parent, and addView throws for a child that still has one, so
        // the old parent lets go first.
        if (((View) data).getParent() instanceof ViewGroup) {
            ((ViewGroup) ((View) data).getParent()).removeView((View) data);
        }
        viewHolder.container.addView((View) data, layoutParams);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        protected FrameLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.webview_container);
        }
    }
}
