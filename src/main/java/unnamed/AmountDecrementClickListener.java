/*
 * Click handler that lowers a SelectAmountView's count by one, then redraws the view and reports
 * the new count to the view's change listener when one is set.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.order.ui.widget.SelectAmountView;

import pnf.this_.object.does.not.Exist;

public class AmountDecrementClickListener implements View.OnClickListener {
    final SelectAmountView view;

    public AmountDecrementClickListener(SelectAmountView selectAmountView) {
        view = selectAmountView;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // Zero is the floor: at amount 0 a click changes nothing and fires no callback, while at 1
        // it drops to 0 and reports 0.
        if (view.amount > 0) {
            view.amount--;
            view.updateDisplay();
            if (view.amountChangeListener != null) {
                view.amountChangeListener.onAmountChanged(view.amount);
            }
        }
    }
}
