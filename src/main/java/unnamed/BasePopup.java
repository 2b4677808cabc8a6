package unnamed;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Wraps one PopupWindow. setContentView must be called before prepareLayout, or prepareLayout
 * throws.
 */
public class BasePopup {
   protected Context context;
   protected View contentView;
   protected PopupWindow popupWindow;
   protected WindowManager windowManager;

   public BasePopup(Context context) {
      this.context = context;
      this.popupWindow = new PopupWindow(context);
      this.windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
   }

   protected void onDismiss() {
   }

   protected void prepareLayout() {
      if (this.contentView == null) {
         throw new IllegalStateException("setContentView was not called with a view to display.");
      } else {
         // -2 is WRAP_CONTENT for both width and height.
         this.popupWindow.setWidth(-2);
         this.popupWindow.setHeight(-2);
         this.popupWindow.setBackgroundDrawable(null);
         this.popupWindow.setContentView(this.contentView);
      }
   }

   public void setContentView(View view) {
      this.contentView = view;
      this.popupWindow.setContentView(this.contentView);
   }

   public void hidePopup() {
      // dismiss only runs while showing, so repeated calls are harmless.
      if (this.popupWindow.isShowing()) {
         this.popupWindow.dismiss();
      }

   }
}
