/*
 * Serializable response for the cinema sales list: sale items, limits, counts, total price,
 * notices, tip messages and activity banners.
 */
package com.taobao.movie.android.integration.order.model;

import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.seat.model.TipMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CinemaSalesListVO implements Serializable {
    public ArrayList<Sale69Mo> saleList;
    public int maxSaleLimit;
    public Integer saleCount;
    /**
     * updateWithMo copies this value into CinemaSalesRequestMo.
     */
    public String saleInfos;
    public Integer totalPrice;
    public String maxSaleLimitDesc;
    public String offlineNotice;
    public String subTitle;
    public List<TipMessage> messageList;
    public List<SchedulePageNotifyBannerViewMo> activityVos;

}
