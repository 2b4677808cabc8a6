/*
 * Navigation helpers for the ordering-result flow: they open F-code, film festival, order detail,
 * unpaid-ticket and result pages through `PageRouter2` or intents, passing options in a `Bundle`.
 * Status checks compare model status strings against the status enums and treat null models or
 * statuses as false. `buildOrderingResult` copies a `TicketDetailMo` into an `OrderingResultMo`,
 * which `openOrderingResult` then serializes into the bundle for the result page. Several openers
 * close the calling activity through `finishDelay` after starting the new page.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.movie.android.app.home.simplified.FloatingPageName;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.activity.OrderingResultSuccessActivity;
import com.taobao.movie.android.common.appstore.AppStoreRemindHelper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.GoodsOrderStatus;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.utils.OscarUtilV2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

/**
 * 下单结果页统一跳转链接
 */
public class OrderJumpHelper {

    /**
     * 打开我的f码
     *
     * @param context
     */
    public static void openMyFcode(BaseActivity context) {
        // The flag set to false tells the F-code page not to return to ordering; the current
        // activity is then closed.
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_ORDER_BACK_TO_ORDERING", false);
        PageRouter2.openPage(context, "myfcode", bundle);
        context.finishDelay();
    }

    /**
     * 打开我的电影节
     *
     * @param context
     */
    public static void openFilmFestival(BaseActivity context, String bizcode) {
        Bundle bundle = new Bundle();
        // The bizcode extra is added only when it is non-empty.
        if (!TextUtils.isEmpty(bizcode)) {
            bundle.putString("bizcode", bizcode);
        }
        PageRouter2.openPage(context, "filmfestival", bundle);
    }

    /**
     * 打开订单详情
     *
     * @param context
     * @param orderId
     */
    public static void openOrderDetail(BaseActivity context, String orderId, boolean fromEndorse) {
        // Delegates with `fromSceneDialog` set to false.
        openOrderDetailPage(context, orderId, fromEndorse, false);
    }

    public static void openOrderDetailPage(BaseActivity context, String orderId, boolean fromEndorse, boolean fromSceneDialog) {
        Bundle bundle = BundleUtils.create("orderId", orderId);
        bundle.putString("biztype", BizOrdersMo.BizType.SEAT.type);
        bundle.putBoolean("KEY_ORDER_BACK_TO_ORDERING", fromEndorse);
        bundle.putBoolean("FROM_SCENE_DIALOG", fromSceneDialog);
        // In the DM client, the home portal is opened first and the current activity is kept.
        // Otherwise the current activity closes, unless the call comes from an endorse flow.
        if (OscarUtilV2.INSTANCE.isDmClient()) {
            PageRouter2.gotoHome(context, null, "portal");
        }
        PageRouter2.openPage(context, "orderdetail", bundle);
        if (!OscarUtilV2.INSTANCE.isDmClient() && !fromEndorse) {
            context.finishDelay();
        }
    }

    /**
     * 打开未付款订单
     *
     * @param context
     */
    public static void openUnpaidTicket(BaseActivity context) {
        Bundle bundle = new Bundle();
        // Both flags are set to true, marking that the unpaid page was reached from ordering and
        // should return there.
        bundle.putBoolean("KEY_ORDER_FROM_ORDERING", true);
        bundle.putBoolean("KEY_ORDER_BACK_TO_ORDERING", true);
        PageRouter2.openPage(context, "unpayticket", bundle);
    }


    public static boolean isUnpaidStatus(TicketDetailMo ticketDetailMo) {
        if (ticketDetailMo != null && ticketDetailMo.fullTicketStatus != null) {
            // A null model or a null status counts as not unpaid.
            if (ticketDetailMo.fullTicketStatus.equals(ProductFullStatus.UN_PAY.status)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPaidStatus(TicketDetailMo ticketDetailMo) {
        if (ticketDetailMo != null && ticketDetailMo.fullTicketStatus != null) {
            // Either trade-success or pay-success counts as paid.
            if (ticketDetailMo.fullTicketStatus.equals(ProductFullStatus.TRADE_SUCCESS.status)
                    || ticketDetailMo.fullTicketStatus.equals(ProductFullStatus.PAY_SUCCESS.status)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSaleBuying(SaleGoodsDetailMo goodsDetailMo) {
        if (goodsDetailMo != null && goodsDetailMo.saleStatus != null) {
            // `saleStatus` holds enum names, so it is compared with `name()`. Waiting for exchange
            // and buying both count as in progress.
            if (goodsDetailMo.saleStatus.equals(GoodsOrderStatus.ALL_WAIT_FOR_EXCHANGE.name()) || goodsDetailMo.saleStatus.equals(GoodsOrderStatus.ALL_BUYING.name())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAllBuyFailure(SaleGoodsDetailMo goodsDetailMo){
        if (goodsDetailMo != null && goodsDetailMo.saleStatus != null && goodsDetailMo.saleStatus.equals(GoodsOrderStatus.ALL_BUY_FAILURE.name())){
            return true;
        }

        return false;
    }


    /**
     * 生成 OrderingResultMo
     *
     * @param ticketDetailMo
     */
    public static OrderingResultMo buildOrderingResult(TicketDetailMo ticketDetailMo, boolean withPush) {
        // No show version or schedule is available here, so both end up null.
        OrderingResultMo orderingResultMo = new OrderingResultMo();
        initOrderingResultMo(orderingResultMo, ticketDetailMo, null, null);
        tryShowPositiveDialog(orderingResultMo, withPush);
        return orderingResultMo;
    }

    private static boolean tryShowPositiveDialog(OrderingResultMo orderingResultMo, boolean withPush) {
        // The tip shows only when no push was requested. `buildOrderingResult` ignores the
        // returned value.
        orderingResultMo.showAlwaysGoTip = !withPush;
        return orderingResultMo.showAlwaysGoTip;
    }

    /**
     * 初始化 mo data
     *
     * @param orderingResultMo
     * @param ticketDetailMo
     */
    private static void initOrderingResultMo(OrderingResultMo orderingResultMo, TicketDetailMo ticketDetailMo,
                                             String showVersionMo, ScheduleMo showScheduleMo) {
        // When the ticket is null, every ticket field is left at its default, but version and
        // schedule are still set below.
        if (ticketDetailMo != null) {
            orderingResultMo.tbOrderId = ticketDetailMo.tbOrderId;
            orderingResultMo.showName = ticketDetailMo.title;
            orderingResultMo.cinemaName = ticketDetailMo.cinemaName;
            // Show times arrive in seconds and are stored in milliseconds, e.g. 1,600,000,000 s
            // becomes 1,600,000,000,000 ms.
            orderingResultMo.playTime = ticketDetailMo.showTime * 1000L;
            orderingResultMo.hallName = ticketDetailMo.hallName;
            // End minus start in seconds, truncated to whole minutes and narrowed to `short`; for
            // example, a 7,290 s span gives 121 minutes.
            orderingResultMo.duration = (short) (TimeUnit.SECONDS.toMinutes(ticketDetailMo.showEndTime - ticketDetailMo.showTime));
            orderingResultMo.playEndTime = ticketDetailMo.showEndTime * 1000L;
            // There is a sale if the `saleGoods` string is non-empty or the online sale list has
            // at least one entry.
            orderingResultMo.hasSale = !TextUtils.isEmpty(ticketDetailMo.saleGoods) || (ticketDetailMo.onlineSaleBuys != null && ticketDetailMo.onlineSaleBuys.size() > 0);
            ArrayList<String> seats = new ArrayList<>();
            // Copies the seats into a new list, so `seatInfo` must be non-null when the ticket is
            // present.
            for (int i = 0; i < ticketDetailMo.seatInfo.size(); i++) {
                seats.add(ticketDetailMo.seatInfo.get(i));
            }
            orderingResultMo.seats = seats;
            orderingResultMo.status = ticketDetailMo.fullTicketStatus;
            orderingResultMo.showId = ticketDetailMo.showId;
            orderingResultMo.cinemaId = ticketDetailMo.cinemaId;

            orderingResultMo.noSmsTip = ticketDetailMo.noSmsTip;

            orderingResultMo.partnerCode = ticketDetailMo.partnerCode;

            orderingResultMo.endorse = ticketDetailMo.endorse;
            orderingResultMo.ticketDesc = ticketDetailMo.ticketDesc;

            // 设置M卡相关数据
            orderingResultMo.ticketDetailMCardOrderItem = ticketDetailMo.ticketDetailMCardOrderItem;

            orderingResultMo.showDescMap = ticketDetailMo.showDescMap;

            // 游客码(满赠)
            orderingResultMo.visitorCard = ticketDetailMo.visitorCard;
            // A null card item leaves the result's existing value in place instead of overwriting
            // it.
            if (ticketDetailMo.tppCardItem != null) {
                orderingResultMo.tppCardItem = ticketDetailMo.tppCardItem;
            }
        }
        orderingResultMo.showVersion = showVersionMo;
        orderingResultMo.scheduleMo = showScheduleMo;
    }

    public static void openOrderingResult(BaseActivity activity, OrderingResultMo orderingResultMo, boolean needShowDialog,
                                          boolean pureSaleCode, String endorseOrderId, String moviedateId, boolean moviedateLeader, boolean fromSceneDialog) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_ORDER_PURE_PRESALECODE", pureSaleCode);
        bundle.putString("endorseOrderId", endorseOrderId);
        bundle.putSerializable("KEY_ORDER_RESULT_MO", orderingResultMo);
        bundle.putString("moviedateid", moviedateId);

        // The leader flag is written only when there is a movie-date id.
        if (!TextUtils.isEmpty(moviedateId)) {
            bundle.putBoolean("moviedateleader", moviedateLeader);
        }

        // A static flag, set before navigation so the result page can read it.
        AppStoreRemindHelper.pendingRemind = needShowDialog;
        // From a scene dialog the result opens as a floating page inside
        // `SimplifiedBusinessActivity`. Any other activity type gets no navigation at all.
        // Otherwise a new result activity starts and the current one closes.
        if (fromSceneDialog) {
            bundle.putBoolean("FROM_SCENE_DIALOG", true);
            if (activity instanceof SimplifiedBusinessActivity) {
                SimplifiedBusinessActivity sba = (SimplifiedBusinessActivity) activity;
                sba.navigateTo(FloatingPageName.OrderingResultFragment, bundle);
            }
        } else {
            Intent intent = new Intent(activity, OrderingResultSuccessActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.finishDelay();
        }
    }
}
