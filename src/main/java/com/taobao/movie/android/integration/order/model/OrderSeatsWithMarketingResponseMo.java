/*
 * Serializable response holder bundling a seat map, schedule, locked seats, unpaid orders,
 * marketing solution and refund and endorse details, with three separate code-and-message pairs
 * for check, marketing and seat map. It has no methods, so consumers read the public fields
 * directly. Any reference field left unset stays null, while the primitive ints default to zero.
 */
package com.taobao.movie.android.integration.order.model;

import com.taobao.movie.android.integration.mcard.model.UserCinemaMcardStatusMo;
import com.taobao.movie.android.integration.order.model.pay.MarketingToolSolution;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;
import com.taobao.movie.android.integration.product.model.EndorseDetailMo;
import com.taobao.movie.android.integration.product.model.RefundDetailMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;
import com.taobao.movie.android.integration.seat.model.SeatMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderSeatsWithMarketingResponseMo implements Serializable {
    /**
     * Allowed and current counts for locking seats and paying orders are plain ints, so a missing
     * value reads as zero.
     */
    public int allowedLockingSeatSize;
    public int allowedPayingOrderSize;
    public String certMessage;
    public int checkReturnCode;
    public String checkReturnMessage;
    public int currentLockingSeatSize;
    public int currentPayingOrderSize;
    public EndorseDetailMo endorseDetail;
    /**
     * Boxed Integer, unlike the other counts, so null can mark an absent limit distinct from zero.
     */
    public Integer limitSeatCount;
    public String limitSeatMsg;
    public int marketingReturnCode;
    public String marketingReturnMessage;
    public MarketingToolSolution marketingToolSolution;
    public String mcardTips;
    public SeatMap mtopSeatMap;
    public String noSmsTip;
    public RefundDetailMo refundDetail;
    public ScheduleMo schedule;
    public int seatMapReturnCode;
    public String seatMapReturnMessage;
    public List<SeatLockedMo> seatsLocked;
    public String tipMessage;
    public ArrayList<TipMessageItemVo> tipMessageItemList;
    public List<UnpayOrderMo> unPayOrders;
    public ArrayList<UserCinemaMcardStatusMo> userCinemaMCardStatusList;
    public String zeroScheduleDesc;
}
