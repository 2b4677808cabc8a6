/*
 * Serializable sale block for the schedule page, holding the sale list, price figures, activities,
 * sale module and promotion data, plus one helper that decides from two string fields whether the
 * more entry applies.
 */
package com.taobao.movie.android.integration.oscar.viewmodel.response;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.model.SalePromotionModel;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduleSaleItem implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String subTitle;
    public String hasMore;  // "1" 表示有更多
    public String saleCount;
    public ArrayList<Sale69Mo> saleList;
    /**
     * Boxed Integers, so missing price figures stay null instead of reading as zero.
     */
    public Integer minSalePrice;
    public Integer maxCouponDiscount;
    public List<SchedulePageNotifyBannerViewMo> activityVos;
    public SaleModule saleModule;
    public SalePromotionModel salePromotion;

    // hasMore 为 "1" 且 saleCount 不为空时展示更多
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI.support accepts the static $surgeonFlag for key "1", surgeon$dispatch
        // supplies the result and the local check below is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // TextUtils.equals and isEmpty both accept null, so a null hasMore or saleCount yields
        // false without throwing; for example hasMore "1" with saleCount "12" yields true.
        return TextUtils.equals("1", hasMore) && !TextUtils.isEmpty(saleCount);
    }

}
