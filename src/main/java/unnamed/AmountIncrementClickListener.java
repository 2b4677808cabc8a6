/*
 * Click handler that raises a SelectAmountView's count by one, then redraws the view and reports
 * the new count to the view's change listener when one is set.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.order.ui.widget.SelectAmountView;

import pnf.this_.object.does.not.Exist;

public class AmountIncrementClickListener implements View.OnClickListener {
    final SelectAmountView view;

    public AmountIncrementClickListener(SelectAmountView selectAmountView) {
        view = selectAmountView;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // 99 is the ceiling: at amount 99 a click changes nothing and fires no callback, while at
        // 98 it rises to 99 and reports 99.
        if (view.amount < 99) {
            view.amount++;
            view.updateDisplay();
            if (view.amountChangeListener != null) {
                view.amountChangeListener.onAmountChanged(view.amount);
            }
        }
    }
}
