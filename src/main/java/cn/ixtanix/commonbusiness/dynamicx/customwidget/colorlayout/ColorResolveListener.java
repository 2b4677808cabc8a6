/*
 * Carries the color that DMRGBUtil extracts back to the layout that asked for it. It reuses the
 * alphas and radii stored on the ColorImageDownloadListener that created it, so it needs no state
 * of its own.
 */
package cn.ixtanix.commonbusiness.dynamicx.customwidget.colorlayout;

import cn.ixtanix.commonbusiness.util.DMRGBUtil;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ColorResolveListener implements DMRGBUtil.OnFetchColorListener {
    private static transient ISurgeon $surgeonFlag;

    final ColorImageDownloadListener imageListener;

    ColorResolveListener(ColorImageDownloadListener imageListener) {
        this.imageListener = imageListener;
    }

    @Override
    public void onFetchColor(int color) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, color});
            return;
        }
        // resolveColor takes radii before alphas, the reverse of the order the listener's
        // constructor takes them in.
        this.imageListener.layout.resolveColor(
                this.imageListener.radii,
                this.imageListener.alphas,
                color
        );
    }
}
