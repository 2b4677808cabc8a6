/*
 * Opens a banner link when the banner is tapped. If the banner in the callback's show video has a
 * non-empty link, event 24 is dispatched with that link through the owning item, and the click is
 * logged with the banner id. An empty link makes the tap do nothing.
 */
package com.taobao.movie.android.app.video;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class YoukuBannerClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final BannerImageCallback callback;

    YoukuBannerClickListener(BannerImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
            return;
        }
        if (!TextUtils.isEmpty(callback.showVideo.showVideoBanner.link)) {
            callback.item.dispatchEvent(24, callback.showVideo.showVideoBanner.link);
            YoukuBannerItem.getFragment(callback.item).onUTButtonClick("BannerClick", "banner_id", this.callback.showVideo.showVideoBanner.id);
        }
    }
}
