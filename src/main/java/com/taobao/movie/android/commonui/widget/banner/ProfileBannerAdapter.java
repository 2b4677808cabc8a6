/*
 * Banner adapter that records a tracking event for each item it binds. Image and tag binding are
 * then left to SimpleAdapter, using the corner radius given at construction.
 */
package com.taobao.movie.android.commonui.widget.banner;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.UtTracker;

public class ProfileBannerAdapter extends SimpleAdapter {
    private static transient ISurgeon $surgeonFlag;

    public ProfileBannerAdapter(float cornerRadius) {
        super(cornerRadius);
    }

    @Override
    protected void onBind(View itemView, int position, int itemCount, BannerView.BannerInfo info) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, itemView, new Integer(position), new Integer(itemCount), info});
            return;
        }
        // The spm suffix carries the item position, so position 2 gives marketingarea.dbanner_2.
        // The banner and dispatch ids are read from info, which must not be null here.
        UtTracker.instance.track(itemView)
                .setControlName("banner")
                .setSpm("marketingarea.dbanner_" + position)
                .setArgs(
                        "banner_id", info.utBannerId,
                        "dispatch_id", info.dispatchId,
                        "dispatch_system", info.comboDispatchSystem
                )
                .commit();
        // Tracking is set up before the superclass binds the image and the tag.
        super.onBind(itemView, position, itemCount, info);
    }
}
