/*
 * Response model for the online cinema page: the show, a trace id, the server's filter state in
 * cinemaFilter, which CinemasPageParams copies and compares, the cinema list, banner data and
 * member-related flags.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;

import java.io.Serializable;
import java.util.List;

/**
 * 线上影院页面返回模型
 */
public class CinemasPageResult implements Serializable {
    public ShowMo show;
    public String traceId;
    //过滤器
    public CinemasPageFilter cinemaFilter;
    public List<PageCinameMo> cinemas;
    public List<FlashRedPacketMo> activityBanners;//广告位
    //ICE RealBlueToothDetailV7ResponseData 独有
    public String memberVersion;
    public String noLoginTip;
    //CinemasPageNewResult 独有
    public List<Long> preScheduleDates;//可预约日期
    public int memberPriceActivated;//标识用户是否购买会员特权产品，值：0否，1是；
    public List<SchedulePageNotifyBannerViewMo> mCardBanners;//B端会员卡抬头文本样式数据
    public int memberFlag;//是否是会员开卡用户
}
