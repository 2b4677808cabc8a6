/*
 * Reacts to a quantity change from one sale row's SelectAmountView by updating the shared
 * id-to-amount map, or by refusing an increase with a toast when the mcard limit blocks it, and
 * then calls the refresh listener.
 */
package unnamed;

import com.taobao.movie.android.app.order.ui.widget.SelectAmountView;

import java.util.HashMap;

class SaleAmountListener implements SelectAmountView.AmountChangeListener {

    final HashMap amounts;
    final int id;
    final int mcard;
    final SalePopupWindow.RefreshListener refreshListener;
    final SaleItemUtils.SaleItemViewHolder holder;

    SaleAmountListener(SaleItemUtils.SaleItemViewHolder holder, HashMap amounts, int id, int mcard, SalePopupWindow.RefreshListener refreshListener) {
        this.holder = holder;
        this.amounts = amounts;
        this.id = id;
        this.mcard = mcard;
        this.refreshListener = refreshListener;
    }

    @Override
    public void onAmountChanged(int amount) {
        // An increase is refused when mcard is 0 or the summed amounts already reach it; e.g.
        // mcard 3 with amounts {1:2, 2:1}: raising id 1 to 3 shows the warning and stores nothing.
        if (amount > SaleItemUtils.getAmount(this.amounts, this.id) && !SaleItemUtils.isMcardInsufficient(this.mcard, this.amounts)) {
            SaleItemUtils.showBalanceWarning(this.holder.itemView.getContext(), this.mcard, this.amounts);
        } else if (amount != 0) {
            this.amounts.put(this.id, amount);
        } else {
            // A zero amount removes the key rather than storing 0, so the item reads as
            // unselected.
            this.amounts.remove(Integer.valueOf(this.id));
        }
        // Runs after every branch, including a refused increase.
        if (this.refreshListener != null) {
            this.refreshListener.onRefresh();
        }
    }
}
