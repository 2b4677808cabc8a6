/*
 * Receives a color fetched through DMRGBUtil and stores it as the theme color of the host
 * fragment's SKU data, then paints the fragment's header image with it. When the fragment's
 * pioneer flag is set, a fixed color resource replaces the fetched value. If the fragment has no
 * SKU data yet, the fetched color is dropped and nothing is painted.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui;

import com.alibaba.pictures.bricks.util.DMRGBUtil;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.ColorResolver;

public class SkuColorListener implements DMRGBUtil.OnFetchColorListener {
    private static transient ISurgeon $surgeonFlag;
    final NcovSkuFragment.SkuFragmentHolder host;

    SkuColorListener(NcovSkuFragment.SkuFragmentHolder skuFragmentHolder) {
        this.host = skuFragmentHolder;
    }

    @Override
    public void onFetchColor(int i) {
        ISurgeon surgeon = $surgeonFlag;
        // When the installed ISurgeon supports id "1", the call is handed to it with the receiver
        // and argument, and the body below is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        if (this.host.fragment.mNewSkuData != null) {
            if (this.host.fragment.mIsPioneer) {
                this.host.fragment.mNewSkuData.themeColor = ColorResolver.INSTANCE.getColor(R.color.color_FF7600);
            } else {
                this.host.fragment.mNewSkuData.themeColor = i;
            }
            this.host.fragment.mHeaderImg.setBackgroundColor(this.host.fragment.mNewSkuData.themeColor);
        }
    }
}
