/*
 * Item click listener: any click on a popup item hides the TrackPopupWindow that owns it.
 */
package unnamed;

import android.view.View;

class PopupItemClickListener implements View.OnClickListener {
   final TrackPopupWindow popup;

   PopupItemClickListener(TrackPopupWindow popup) {
      this.popup = popup;
   }

   @Override
   public void onClick(View view) {
      this.popup.hidePopup();
   }
}
