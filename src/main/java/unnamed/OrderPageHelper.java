/*
 * Static helpers for the seat-ordering flow: pricing from the marketing tools returned with an
 * order, member-card eligibility, show-time text, seat collection and counting, pay-tool id
 * strings, and bundles for navigating to other pages. formatTotalPrice and openOrdering both call
 * isMemberCardApplicable, so a change to the eligibility rules affects both the displayed price
 * and the ordering page. Prices are integers in fen until formatPrice turns them into yuan text.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.OrderSeatsWithMarketingResponseMo;
import com.taobao.movie.android.integration.order.model.OrderingState;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 下单模块运用的一些静态方法
 */
public class OrderPageHelper {
    /**
     * 判断排期 flag 是否包含标志位 2
     *
     */
    public static boolean hasSpecialFlag(ScheduleMo scheduleMo) {
        // Tests the bit with value 2 in the schedule flag; for example, flag 3 or 6 gives true and
        // flag 4 gives false.
        return (scheduleMo.flag & 2) == 2 ;
    }

    /**
     * 计算选座的总金额
     *
     * @param selectSeatsCount 选座数目
     */
    public static String formatTotalPrice(OrderSeatsWithMarketingResponseMo orderResponse, int selectSeatsCount) {
        //需要根据选座数目来计算每个通道的数目
        int finalPrice = 0;
        // seatsCount holds the seats not yet priced. Marketing tools consume seats in list order,
        // and any seats left over are charged the regular price. For example, with no member card,
        // 4 seats, tools [seatCount 2, promotionPrice 3000] and [seatCount 1, promotionPrice
        // 3500], and oriSettlePrice 4000: 6000 + 3500 + 4000 = 13500, shown as ￥135.
        int seatsCount = selectSeatsCount;

        //计算支持会员卡的状态
        boolean supportMCard = isMemberCardApplicable(orderResponse);

        //活动价计算
        if(orderResponse != null && orderResponse.marketingToolSolution != null && orderResponse.marketingToolSolution.tools != null){
            for (MarketingPayTool rule : orderResponse.marketingToolSolution.tools) {
                if(rule.seatCount <= seatsCount){
                    seatsCount -= rule.seatCount;
                    // A tool's member price is used only when the card applies and that price is
                    // not negative; otherwise the tool's promotion price is used.
                    if (supportMCard && rule.memberPrice >= 0) {
                        finalPrice += rule.memberPrice * rule.seatCount;
                    } else {
                        finalPrice += rule.promotionPrice * rule.seatCount;
                    }
                }else if(seatsCount > 0){
                    if (supportMCard && rule.memberPrice >= 0) {
                        finalPrice += rule.memberPrice * seatsCount;
                    } else {
                        finalPrice += rule.promotionPrice * seatsCount;
                    }
                    seatsCount = 0;
                }
            }
        }

        //普通价计算
        if (seatsCount > 0) {
            // Leftover seats use the first partner's member price when the card applies and that
            // price is not negative; otherwise they use the marketing solution's original settle
            // price.
            if (supportMCard && orderResponse.schedule.partners[0].memberPrice >= 0) {
                //普通价会员
                finalPrice += orderResponse.schedule.partners[0].memberPrice * seatsCount;
            } else {
                //普通价
                finalPrice += orderResponse.marketingToolSolution.oriSettlePrice * seatsCount;
            }
        }

        return "￥" + formatPrice(finalPrice);
    }

    /**
     * 判断是否使用会员卡, 是否可以使用会员卡
     */
    public static boolean isMemberCardApplicable(OrderSeatsWithMarketingResponseMo orderResponse) {
        // The card is allowed only when the first card-status entry exists with status 3, the
        // first partner's member price is not negative, and no marketing tool reports an invalid
        // member price. When there is no tool list, passing the first two checks is enough.
        boolean supportMcard;

        //没有建卡状态
        if (orderResponse.userCinemaMCardStatusList == null || orderResponse.userCinemaMCardStatusList.size() <= 0 || orderResponse.userCinemaMCardStatusList.get(0) == null || orderResponse.userCinemaMCardStatusList.get(0).status != 3) {
            supportMcard = false;
        } else if (orderResponse.schedule != null && orderResponse.schedule.partners[0] != null && orderResponse.schedule.partners[0].memberPrice < 0) {
            //会员价小于0
            supportMcard = false;
        } else if (orderResponse.marketingToolSolution != null && orderResponse.marketingToolSolution.tools != null) {
            // Both marketingToolSolution and its tools are checked above.
            for (MarketingPayTool tool : orderResponse.marketingToolSolution.tools) {
                // A single tool with an invalid member price disables the card for the whole
                // order; null tools are skipped.
                if (tool != null && tool.hasInvalidMemberPrice()) {
                    supportMcard = false;
                    return supportMcard;
                }
            }
            supportMcard = true;

        } else {
            supportMcard = true;
        }
        return supportMcard;
    }

    /**
     * 下单电影时间
     *
     */
    public static String formatShowTime(ScheduleMo scheduleMo) {
        // A null schedule gives an empty label.
        if (scheduleMo == null) {
            return "";
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            // The time of day is always shown in GMT+8, whatever the device time zone is.
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            StringBuilder sb = new StringBuilder();

            sb.append(DateUtils.formatFriendlyDate(scheduleMo.getShowTime().getTime(),false));
            sb.append("  ").append(dateFormat.format(scheduleMo.getShowTime()));
            if (!TextUtils.isEmpty(scheduleMo.showVersion)) {
                // The result reads friendly date, two spaces, HH:mm, two spaces, then the version
                // in parentheses with its spaces removed; for example, "IMAX 3D" becomes (IMAX3D).
                sb.append("  (").append(scheduleMo.showVersion.replace(" ", "")).append(")");
            }
            return sb.toString();
        }
    }

    /**
     * 跳转至编辑手机号码的页面
     *
     * @param activity    上下文
     * @param phone       号码
     * @param requestCode code
     */
    public static void startEditUserPhone(BaseActivity activity, String phone, int requestCode) {
        Bundle bundle = new Bundle();
        // A null or empty phone is left out of the bundle; a non-empty one is stored in encoded
        // form.
        if (!TextUtils.isEmpty(phone)) {
            bundle.putString("KEY_USER_PHONE", PhoneEncoder.encode(phone));
        }
        bundle.putInt("KEY_REQ_CODE", requestCode);
        // The request code is put in the bundle and is also used as the request code for the
        // result.
        MovieNavigator.gotoActionForResult(activity, "edituserphone", bundle, requestCode);
    }

    /**
     * 跳转至订单页
     */
    public static void openOrdering(BaseActivity activity, SeatLockedMo seatLocked, ScheduleMo schedule, OrderSeatsWithMarketingResponseMo orderResponse, String presaleCode, String coupon, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_ORDER_SEAT_LOCKED", seatLocked);
        bundle.putString("KEY_PRESALE_CODE", presaleCode);
        bundle.putString("KEY_COUPON", coupon);
        bundle.putSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO", schedule);
        bundle.putString("KEY_SHOWVERSION", schedule.showVersion);
        // Set to true when the first partner's activity list is not empty.
        bundle.putBoolean("KEY_ORDER_HAS_ACTIVITY", !StringUtils4.isListEmpty(schedule.partners[0].activities));
        bundle.putBoolean("KEY_ORDER_USE_MCARD", (isMemberCardApplicable(orderResponse)));
        // The original price comes from the marketing solution's settle price, and falls back to
        // the first partner's price when there is no marketing solution.
        bundle.putInt("KEY_ORDER_ORI_PRICE",(orderResponse.marketingToolSolution!=null) ? orderResponse.marketingToolSolution.oriSettlePrice : schedule.partners[0].price);
        bundle.putInt("KEY_REQ_CODE", requestCode);
        bundle.putString("NO_SMS_TIP", orderResponse.noSmsTip);
        bundle.putSerializable("refund_detail",orderResponse.refundDetail);
        MovieNavigator.gotoActionForResult(activity, "ordering", bundle, requestCode);
    }

    /**
     * Opens the ordering page from a saved ordering state; the bundle carries only the state, the
     * schedule, the request code and the SMS tip.
     */
    public static void openOrderingWithState(BaseActivity activity, OrderingState orderingState, ScheduleMo schedule, int requestCode,String noSmsTip) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SELECT_SEAT_ORDERING_STATE",orderingState);
        bundle.putSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO", schedule);
        bundle.putInt("KEY_REQ_CODE", requestCode);
        bundle.putString("NO_SMS_TIP",noSmsTip);
        MovieNavigator.gotoActionForResult(activity, "ordering", bundle, requestCode);
    }

    /**
     * 打开待支付订单页
     */
    public static void openUnpaidTickets(Fragment fragment) {
        Bundle bundle = new Bundle();
        // openOrderDetail sets the same pair of flags, marking the navigation as coming from the
        // ordering flow.
        bundle.putBoolean("KEY_ORDER_FROM_ORDERING",true);
        bundle.putBoolean("KEY_ORDER_BACK_TO_ORDERING",true);
        MovieNavigator.gotoActionFromFragment(fragment, "unpayticket", bundle);
    }

    public static void openOrderDetail(Fragment fragment, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("biztype", BizOrdersMo.BizType.SEAT.type);
        bundle.putBoolean("KEY_ORDER_FROM_ORDERING",true);
        bundle.putBoolean("KEY_ORDER_BACK_TO_ORDERING",true);
        MovieNavigator.gotoActionFromFragment(fragment, "orderdetail", bundle);
    }

    /**
     * 格式化金额，String.format
     * 例如： 100 会输出 1
     *       110 会输出 1.1
     *       113 会输出 1.13
     *
     *
     * @param finalPrice 金额，单位：分
     */
    public static String formatPrice(int finalPrice) {
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        String price;
        //金额为整数不显示小数点
        if (finalPrice % 100 == 0)
            price = String.format("%d", finalPrice / 100);
            //金额小数点后第二位为0,则只显示一位
        else if (finalPrice % 10 == 0)
            price = String.format("%.1f", finalPrice / 100.0f);
        else
            price = String.format("%.2f", finalPrice / 100.0f);
        return price;
    }

    /**
     * Flattens the selected seats into OrderingSeat entries. When a seat has a non-null partner,
     * the partner's entry is added right after the seat's own entry.
     */
    public static ArrayList<OrderingSeat> collectSeats(List<Seat> seatList) {
        ArrayList<OrderingSeat> orderingSeatArrayList = new ArrayList<>();
        for (Seat seat : seatList) {
            orderingSeatArrayList.add(seat.orderingSeat);
            if (seat.hasPartner() && seat.getPartner() != null){
                orderingSeatArrayList.add(seat.getPartner().orderingSeat);
            }
        }
        return orderingSeatArrayList;
    }

    /**
     * Adds up each seat's own getSeatCount instead of using the list size; a null or empty list
     * gives 0.
     */
    public static int countSeats(List<Seat> seatList) {
        if(seatList == null || seatList.size() == 0){
            return 0;
        }
        int count = 0;
        for(int i = 0; i< seatList.size(); i++){
            count += seatList.get(i).getSeatCount();
        }
        return count;
    }

    /**
     * Builds the pay-tool ids that cover the selected seats. The seat total is reduced by one when
     * a coupon is chosen. Tools are then taken in order; each appends its id and uses up to its
     * seatCount seats, until no seats remain. For example, 3 seats, no coupon, and tools A and B
     * each with seatCount 2: A leaves 1 seat, then a separator, then B, giving A|B.
     */
    public static String  buildPayToolIds(List<OrderingSeat> selectedSeatsList, String selectedCouponId,OrderSeatsWithMarketingResponseMo orderResponse) {
        String payToolIds;
        int index = selectedSeatsList.size();
        if (!TextUtils.isEmpty(selectedCouponId)) {
            index--;
        }
        StringBuffer seatPayToolIdSb = new StringBuffer();
        List<MarketingPayTool> rules = null;
        if(orderResponse != null && orderResponse.marketingToolSolution != null){
            rules = orderResponse.marketingToolSolution.tools;
        }
        if(rules != null) {
            for (MarketingPayTool rule : rules) {
                if (index > 0) {
                    seatPayToolIdSb.append(rule.payToolId);
                    if (rule.seatCount <= index) {
                        index -= rule.seatCount;
                    } else {
                        index = 0;
                    }
                }
                // A separator is written only while seats remain and the tool is not the last one
                // in the list, so the string never ends with a separator.
                if(index > 0 && rules.indexOf(rule) != rules.size()-1){
                    seatPayToolIdSb.append("|");
                }
            }
        }
        payToolIds = seatPayToolIdSb.toString();
        return payToolIds;
    }

    /**
     * 获取订单号
     */
    public static String  getOrderId(OrderingState orderingState){
        // Returns null unless every link from the ordering state to the order response is present.
        String orderId = null;
        if(orderingState != null && orderingState.orderingResultAndPayment != null && orderingState.orderingResultAndPayment.orderResponseMo != null){
            orderId = orderingState.orderingResultAndPayment.orderResponseMo.tbOrderId;
        }
        return orderId;
    }

}
