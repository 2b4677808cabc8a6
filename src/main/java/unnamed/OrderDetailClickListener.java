package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.coupon.order.OrderDetailFragment;
import com.alibaba.pictures.bricks.coupon.order.OrderDetailFragment$PrimaryClickHandler;
import com.alibaba.pictures.bricks.coupon.order.OrderDetailFragment$SecondaryClickHandler;

/**
 * One click listener serves two actions of an order detail fragment. Kind 0 runs the primary
 * handler; any other value runs the secondary one.
 */
public final class OrderDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final OrderDetailFragment fragment;

    public OrderDetailClickListener(OrderDetailFragment orderDetailFragment, int i) {
        this.kind = i;
        this.fragment = orderDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OrderDetailFragment$PrimaryClickHandler.handle(this.fragment, view);
                return;
            default:
                OrderDetailFragment$SecondaryClickHandler.handle(this.fragment, view);
                return;
        }
    }
}
