package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.taobao.movie.android.app.trade.MoviePageRouter;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;

/** Opens the order pages of a seat order. */
public final class OrderNavigator {

    private OrderNavigator() {
    }

    /**
     * Opens the seat order's detail page. Coming from the ordering flow, the page is told so and
     * goes back to ordering.
     */
    public static void openOrderDetail(Context context, String orderId, boolean fromOrdering) {
        Bundle extras = new Bundle();
        extras.putString("orderId", orderId);
        extras.putString("biztype", BizOrdersMo.BizType.SEAT.type);
        if (fromOrdering) {
            extras.putBoolean("KEY_ORDER_FROM_ORDERING", true);
            extras.putBoolean("KEY_ORDER_BACK_TO_ORDERING", true);
        }
        MoviePageRouter.gotoPage(context, "orderdetail", extras);
    }

    /** Opens the unpaid ticket list from the ordering flow. */
    public static void openUnpaidTicket(Context context) {
        Bundle extras = new Bundle();
        extras.putBoolean("KEY_ORDER_FROM_ORDERING", true);
        extras.putBoolean("KEY_ORDER_BACK_TO_ORDERING", true);
        MoviePageRouter.gotoPage(context, "unpayticket", extras);
    }
}
