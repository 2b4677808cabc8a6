/*
 * Holds the BannerView of a cinema list row, sizing it from the fixed 0.3125 ratio plus the cinema
 * list horizontal spacing dimension and attaching a SimpleAdapter once when the holder is built.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.commonui.widget.banner.SimpleAdapter;
import com.taobao.movie.android.home.R;

import unnamed.ResourceUtils;

public class CinemaBannerViewHolder extends RecyclerView.ViewHolder{

    private static final float INDEX_BANNER_HEIGHT_WIDTH_RATIO = 0.3125f;
    public BannerView banner;

    public CinemaBannerViewHolder(View root) {
        super(root);
        banner = root.findViewById(R.id.bannerview);
        // Ratio and spacing are applied before the adapter is attached, both during construction.
        banner.setRatio(INDEX_BANNER_HEIGHT_WIDTH_RATIO, ResourceUtils
                .getDimension2(R.dimen.cinema_list_page_hor_spacing));
        banner.setAdapter(new SimpleAdapter());
    }
}
