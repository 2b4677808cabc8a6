/*
 * Routes one click to a static CashBackDialog handler, chosen by the type fixed at construction.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.order.ui.widget.CashBackDialog;

public final class CashBackClickListener implements View.OnClickListener {
   public final int type;
   public final CashBackDialog dialog;

   public CashBackClickListener(CashBackDialog dialog, int type) {
      this.type = type;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // Type 0 goes to the detail handler; every other value, negative ones included, closes the
      // dialog.
      switch (type) {
         case 0:
            CashBackDialog.onGotoDetailClick(dialog, view);
            break;
         default:
            CashBackDialog.onCloseClick(dialog, view);
            break;
      }
   }
}
