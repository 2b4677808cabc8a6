/*
 * Holds one schedule entry for a quick-pick list: ids, show and open times, the position of its
 * cinema in a surrounding list, hall details, price, sale flag, version and tags.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageTagViewMo;
import com.taobao.movie.android.integration.profile.model.TagVO;

import java.io.Serializable;

public class FastSelectScheduleVO implements Serializable{

    /**
     * The boxed Boolean, Long and Integer fields in this class can be null when absent, so check
     * before unboxing.
     */
    public Boolean hasDiffAreaPrice;//是否有不同区域价格
    public Long scheduleId;                                             //场次Id
    public String lotteryMixId;//    当前选中的演出场次的领票场次id

    public Long showTime;
    public String openTime;//开票时间
    /**
     * Primitive int, so an unset index reads as 0, the same as the first cinema.
     */
    public int cinemaIndex;                                            //影院的Index
    public TagVO specialScheduleTag;//    场次标签对象

    public String hallName;//影厅名称
    public Integer tradePrice;
    public String hallType;

    public SchedulePageTagViewMo scheduleTagVO;
    public Integer sellFlag;//是否可售
    public String showVersion;//场次版本号
    public Boolean zeroSchedule;//是否0折场次
}
