/*
 * Supplies the banner view with its picture data. getContent normally returns the PicInfoBean held
 * by the AbsModel base through getValue. When the static ISurgeon hook supports method id "1", the
 * hook's result is returned instead.
 */
package com.alibaba.pictures.bricks.component.coupon.banner;

import com.alibaba.pictures.bricks.bean.PicInfoBean;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

import org.jetbrains.annotations.NotNull;

public final class CouponBannerModel extends AbsModel<GenericItem<ItemValue>, PicInfoBean>
        implements CouponBannerContract.Model {
    private static transient ISurgeon $surgeonFlag;

    @NotNull
    @Override
    public PicInfoBean getContent() {
        ISurgeon surgeon = $surgeonFlag;
        // The hook is read into a local once, so the support check and the dispatch use the same
        // instance; the dispatched Object is cast to PicInfoBean.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (PicInfoBean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return getValue();
    }

}
