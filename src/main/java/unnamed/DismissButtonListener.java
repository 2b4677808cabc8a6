/*
 * Click listener that dismisses the given PaymentToolPopupWindow whenever the view it is attached
 * to is tapped.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class DismissButtonListener implements View.OnClickListener {
    final PaymentToolPopupWindow popup;

    @Override
    public void onClick(View view)
    {
        Exist.b(Exist.a() ? 1 : 0);
        popup.dismiss();
    }

    DismissButtonListener(PaymentToolPopupWindow popupWindow)
    {
        popup = popupWindow;
    }
}
