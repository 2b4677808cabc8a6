/*
 * On a button click, a view without a Message tag only dismisses the dialog. Otherwise a copy of
 * the tag is sent, so the stored Message stays reusable, and then a what-1 dismiss message is
 * queued.
 */
package unnamed;

import android.os.Message;
import android.view.View;

class ButtonClickListener implements View.OnClickListener {
   final AlertDialogImpl dialog;

   ButtonClickListener(AlertDialogImpl dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      Message tag = (Message)view.getTag();
      if(tag == null) {
         this.dialog.dismiss();
      } else {
         Message message = Message.obtain(tag);
         if(message != null) {
            message.sendToTarget();
         }

         this.dialog.buttonHandler.obtainMessage(1, this.dialog.dialogInterface).sendToTarget();
      }

   }
}
