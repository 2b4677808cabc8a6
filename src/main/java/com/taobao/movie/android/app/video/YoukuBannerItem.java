/*
 * A list row that shows a single banner image for a show video. Binding does not set the image
 * itself; it asks ImageHelper to load the cover bitmap with a BannerImageCallback that holds this
 * item, the holder and the data. The same callback later backs the banner click listener, which
 * reads its item and show video. The fragment supplies the load context and, through the static
 * getFragment accessor, the click logging.
 */
package com.taobao.movie.android.app.video;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowVideoMo;
import com.taobao.movie.android.utils.ImageHelper;

public class YoukuBannerItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;
    private BaseFragment fragment;
    public YoukuBannerItem(ShowVideoMo item,BaseFragment fragment,OnItemEventListener onItemEventListener) {
        super(item, onItemEventListener);
        dirty = true;
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.youku_vip_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast happens before the hook check, so the holder passed in must be this class's
        // ViewHolder.
        ViewHolder holder1 = (ViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder1});
            return;
        }
        ShowVideoMo mo = (ShowVideoMo) getData();
        // No load starts when the data, the banner or its cover URL is missing, and the image view
        // is left untouched.
        if (mo != null && mo.showVideoBanner != null && !TextUtils.isEmpty(mo.showVideoBanner.coverUrl)) {
            ImageHelper.loadBitmap(fragment.getContext(), mo.showVideoBanner.coverUrl, new BannerImageCallback(this, holder1, mo));
        }
    }

    /**
     * Static accessor through which the click listener in the same package reaches the private
     * fragment to log banner clicks.
     */
    static BaseFragment getFragment(YoukuBannerItem item) {
        return item.fragment;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        ImageView bannerImg;

        public ViewHolder(View itemView) {
            super(itemView);
            bannerImg = itemView.findViewById(R.id.banner_img);
        }
    }
}
