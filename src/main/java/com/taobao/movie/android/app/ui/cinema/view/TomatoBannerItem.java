/*
 * Turns the list of BannerMo records given to the constructor into BannerView pages, and opens a
 * record's action URL when its page is tapped. Each bind rebuilds every page info from that list.
 * The view holder sets up the banner's adapter and display options once, when it is created.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.banner.BannerView;
import com.taobao.movie.android.commonui.widget.banner.ProfileBannerAdapter;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.BannerMo;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListItem;
import unnamed.MainTabNavigator;

public class TomatoBannerItem extends BaseListItem {


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindBanners((ViewHolder)holder);
    }

    public TomatoBannerItem(List<BannerMo> entity) {
        super(entity);
    }

    public void bindBanners(final ViewHolder holder) {
        int size = ((List<BannerMo>) data).size();
        List<BannerView.BannerInfo> images = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            BannerView.BannerInfo bi = new BannerView.BannerInfo();
            // smallPicUrl2 is preferred, with a fallback to smallPicUrl when it is empty. The
            // subtitle becomes the page tag, and the whole record is attached to the page info.
            String urlT = ((List<BannerMo>) data).get(i).smallPicUrl2;
            if (TextUtils.isEmpty(urlT)) {
                urlT = ((List<BannerMo>) data).get(i).smallPicUrl;
            }
            bi.url = urlT;
            bi.tag = ((List<BannerMo>) data).get(i).subTitle;
            bi.hasBannerTag = ((List<BannerMo>) data).get(i).hasBannerTag;
            bi.appendBannerMoForUT(((List<BannerMo>) data).get(i));
            images.add(bi);
        }
        holder.banner.setBannerInfo(images, new BannerView.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
                // The clicked position indexes the same data list, so page order has to match the
                // list order built above.
                MainTabNavigator.openUrl(holder.itemView.getContext(), ((List<BannerMo>) data).get(position).actionUrl);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_profile_banner_item_layout;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        BannerView banner;
        ProfileBannerAdapter profileBannerAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.bannerview);
            // The adapter and banner options are set once per holder, not on each bind.
            profileBannerAdapter = new ProfileBannerAdapter(0);
            banner.setAdapter(profileBannerAdapter);
            banner.setTransparent(true);
            banner.setRatio(0.2133f);
        }
    }

}
