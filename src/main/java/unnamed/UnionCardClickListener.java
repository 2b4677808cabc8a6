/*
 * Click handler that holds a union card item, its checked flag and an order event, and routes each
 * click to a static handler. Position 0 calls onCardClick; any other value calls
 * onCardQuestionClick. The same four values and the clicked view go to either handler.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.OrderingUnioncardUseItem;
import com.taobao.movie.android.integration.order.model.UnionCardItemVO;

public final class UnionCardClickListener implements View.OnClickListener {
    public final boolean checked;
    public final OrderEvent event;
    public final UnionCardItemVO item;
    public final int position;

    public UnionCardClickListener(boolean checked, OrderEvent event, UnionCardItemVO item, int position) {
        this.position = position;
        this.checked = checked;
        this.event = event;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Position only chooses the handler here, so any value other than 0 takes the question
        // branch.
        switch (this.position) {
            case 0:
                OrderingUnioncardUseItem.OrderingUnionUseHolder.onCardClick(this.checked, this.event, this.item, view);
                return;
            default:
                OrderingUnioncardUseItem.OrderingUnionUseHolder.onCardQuestionClick(this.checked, this.event, this.item, view);
                return;
        }
    }
}
