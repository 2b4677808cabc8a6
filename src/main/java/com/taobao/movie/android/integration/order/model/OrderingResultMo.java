/*
 * Serializable result of a placed ticket order: show, cinema, hall, times, seats, order id and
 * status, plus card, festival, reward and tip texts shown afterwards. Java serialization of an
 * instance succeeds only if every non-null referenced object, including ScheduleMo and the product
 * models, is itself Serializable.
 */
package com.taobao.movie.android.integration.order.model;

import com.taobao.movie.android.integration.product.model.FilmFestivalItem;
import com.taobao.movie.android.integration.product.model.TicketDetailCardMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMCardOrderItem;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.model.VisitorCardVO;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class OrderingResultMo implements Serializable {

    public boolean hasSale;
    public Map<String, String> showDescMap;
    public String showName;
    public String cinemaName;
    public String hallName;
    /**
     * playTime and playEndTime are primitive longs, so a missing value reads as 0 rather than
     * null.
     */
    public long playTime;
    public ArrayList<String> seats;
    public String cinemaId;
    public String showId;
    public boolean endorse;
    public ScheduleMo scheduleMo;
    public VisitorCardVO visitorCard;
    public String title;
    public String partnerCode; // 联名码
    public String status;
    public String tbOrderId;
    public long playEndTime;
    public String showVersion;
    public boolean showAlwaysGoTip;
    /**
     * duration is a short, so it can hold at most 32767.
     */
    public short duration;
    public String noSmsTip;//无短信提示

    public FilmFestivalItem filmFestivalItem;
    public TicketDetailMCardOrderItem ticketDetailMCardOrderItem;
    public String ticketNumber;

    public TicketDetailCardMo tppCardItem;
    public String happyCoinDesc;
    public TicketDetailMo.RewardDetail rewardDetail;//支付成功打款
    public String orderingRefundDesc;//下单支付文案描述
    public String ticketDesc;//影票展示
    public String souvenirBubbleHint;//预览查看气泡提示语
}
