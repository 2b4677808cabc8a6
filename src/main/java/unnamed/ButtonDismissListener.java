/*
 * Click listener that closes the popup window enclosing the given blank item, so a tap on that
 * item dismisses the whole popup.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class ButtonDismissListener implements View.OnClickListener {
    final PaymentToolPopupWindow.BlankItem blankItem;

    @Override
    public void onClick(View view)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // Dismisses the popup window that owns the blank item
        blankItem.this$0.dismiss();
    }

    ButtonDismissListener(PaymentToolPopupWindow.BlankItem item)
    {
        blankItem = item;
    }
}
