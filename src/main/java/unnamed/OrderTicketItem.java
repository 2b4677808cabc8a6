/*
 * List item that renders a movie ticket order row and opens its order detail screen when tapped.
 * onViewCreated caches a ShowInfoHolder in the view tag, and onItemBind later reads it to fill in
 * the show details. onItemBind also sets the ticket badge, the refunded icon and the total price,
 * and onClick starts the order detail activity for result with code 101.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.integration.product.model.BizOrdersMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;

public class OrderTicketItem extends BaseItem2<BizOrdersMo> implements View.OnClickListener {
    private final Fragment fragment;

    public OrderTicketItem(Fragment fragment, BizOrdersMo data) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    public void onViewCreated(View view) {
        // The holder is created only once per view and reused from the tag afterwards. onItemBind
        // reads the tag without a null check, so this must have run for the view first.
        ShowInfoHolder showInfo = (ShowInfoHolder) view.getTag();
        if (showInfo == null) {
            showInfo = new ShowInfoHolder(view);
            view.setTag(showInfo);
        }
    }

    @Override
    protected void onItemBind(ViewHolder holder) {
        holder.itemView.setOnClickListener(this);

        ShowInfoHolder showInfo = (ShowInfoHolder) holder.itemView.getTag();
        TextView price = (TextView) holder.findView(R.id.order_item_price);
        MIconfontTextView rightIcon = (MIconfontTextView) holder.findView(R.id.item_right_icon);

        TextView left = (TextView) holder.findView(R.id.item_left_icon);
        // Ticket rows always use badge type 0.
        TicketUtils.setTypeBadge(left, 0, false);

        showInfo.bindShowInfo(
                data.title,
                data.cinemaName,
                data.hallName,
                data.showTime,
                data.version,
                data.saleGoods,
                data.hasOnlineSales,
                data.seatInfo,
                data.count
        );
        String status = data.fullTicketStatus;

        if (ProductFullStatus.FAILED.status.equals(status)) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setText(holder.getContext().getString(R.string.iconf_refunded));
        } else {
            rightIcon.setVisibility(View.GONE);
        }

        int p = data.amount;
        // Online sale goods add to the shown price only when flagged and positive. For example,
        // amount 4500 with onlineSalePrice 1200 shows 5700, while a flagged price of 0 leaves
        // 4500.
        if (data.hasOnlineSales && data.onlineSalePrice > 0) {
            p += data.onlineSalePrice;
        }
        price.setText(PaymentToolUtils.formatCount(p));
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ticket_item_disallow;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The package is pinned to the app itself, and if starting fails the exception is only
        // logged.
        intent.setPackage(MovieSdk.getInstance().getApplication().getPackageName());
        intent.setAction("orderdetail");
        Bundle bundle = new Bundle();
        bundle.putString("action", "orderdetail");
        bundle.putString("orderId", data.tbOrderId);
        bundle.putString("biztype", data.bizType);
        intent.putExtras(bundle);
        try {
            fragment.startActivityForResult(intent, 101);
        } catch (Exception e) {
            LogUtils.logWarn("OrderTicketItemDisallow", e.getMessage());
        }
    }
}
