/*
 * Loop banner view that runs the standard LoopBannerView setup and then sets the banner's round
 * corners to DisplayUtils.dp2px(9).
 */
package com.alibaba.pictures.bricks.artist.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.component.banner.loop.LoopBannerView;
import com.youku.arch.v3.util.DisplayUtils;

import java.util.Map;

public class CustomLoopBannerView extends LoopBannerView {
    private static transient ISurgeon $surgeonFlag;

    public CustomLoopBannerView(@NonNull View view) {
        super(view);
    }

    @Override
    public void initBannerSetting(@Nullable Map<String, ?> map) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            // When the hook supports key "1", neither the parent setup nor the corner setting
            // runs.
            surgeon.surgeon$dispatch("1", new Object[]{this, map});
            return;
        }
        super.initBannerSetting(map);
        this.getBanner().setRoundCorners(DisplayUtils.dp2px(9));
    }
}
