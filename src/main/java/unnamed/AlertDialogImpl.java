/*
 * Builds and shows an alert dialog with its own layout and up to two buttons. Builder collects
 * settings into one AlertParams object, which the dialog keeps by reference, so both see the same
 * state. create() turns each button's text and listener into a handler Message through
 * configureButton. onCreate then shows or hides the title, message, custom view and buttons from
 * those params. A click goes through ButtonClickListener, which sends the button's Message to
 * ButtonHandler on the main looper to call the listener, then queues a second message that
 * dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.movie.android.R;

import java.lang.ref.WeakReference;

public class AlertDialogImpl extends AlertDialog implements DialogInterface {
   private TextView titleView;
   private TextView messageView;
   private View dividerView;
   private Button leftButton;
   private Button rightButton;
   private View splitView;
   private FrameLayout contentContainer;
   private View buttonGroup;
   /**
    * Shared with the Builder that created this dialog rather than copied; read when onCreate sets
    * up the views.
    */
   private AlertDialogImpl.AlertParams params;
   /**
    * Always this dialog; passed to ButtonHandler and used as the object of dismiss messages.
    */
   DialogInterface dialogInterface;
   Handler buttonHandler;
   /**
    * True from API 11 on, which puts the positive button on the right and the negative on the
    * left; below that the two sides swap.
    */
   private boolean reverseButtons = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? true : false;
   private View.OnClickListener buttonClickListener = new ButtonClickListener(this);

   /**
    * params must already hold a context. The handler keeps only a weak reference to this dialog.
    */
   public AlertDialogImpl(AlertDialogImpl.AlertParams params) {
      super(params.context, R.style.alert_dialog_theme);
      this.params = params;
      this.dialogInterface = this;
      this.buttonHandler = new ButtonHandler(this.dialogInterface);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.customer_alert_layout);
      this.leftButton = this.findViewById(R.id.left_button);
      this.rightButton = this.findViewById(R.id.right_button);
      this.splitView = this.findViewById(R.id.dialog_split_v);
      this.titleView = this.findViewById(R.id.dialog_title);
      this.messageView = this.findViewById(R.id.dialog_message);
      this.dividerView = this.findViewById(R.id.dialog_divider);
      this.contentContainer = this.findViewById(R.id.dialog_content_view);
      this.buttonGroup = this.findViewById(R.id.dialog_button_group);
      this.setupTitle();
      this.setupMessage();
      this.setupCustomView();
      this.setupButtons();
   }

   /**
    * A null or empty title hides both the title and the divider. The icon is drawn to the left of
    * the title text and is ignored when there is no title.
    */
   private void setupTitle() {
      if(TextUtils.isEmpty(this.params.title)) {
         this.titleView.setVisibility(View.GONE);
         this.dividerView.setVisibility(View.GONE);
      } else {
         this.titleView.setVisibility(View.VISIBLE);
         this.dividerView.setVisibility(View.VISIBLE);
         if(this.params.icon != null) {
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(this.params.icon, (Drawable)null, (Drawable)null, (Drawable)null);
         }

         this.titleView.setText(this.params.title);
      }

   }

   private void setupMessage() {
      boolean showMessage;
      // A custom view replaces the message: the message shows only when it is non-empty and no
      // view was set.
      if(!TextUtils.isEmpty(this.params.message) && this.params.view == null) {
         showMessage = true;
      } else {
         showMessage = false;
      }

      if(showMessage) {
         this.messageView.setVisibility(View.VISIBLE);
         this.messageView.setText(this.params.message);
      } else {
         this.messageView.setVisibility(View.GONE);
      }

   }

   private void setupCustomView() {
      if(this.params.view != null) {
         // The view must not already have a parent, or addView throws IllegalStateException.
         this.contentContainer.removeAllViews();
         this.contentContainer.addView(this.params.view);
      }

   }

   /**
    * Each shown button carries its Message as its view tag, which ButtonClickListener reads on
    * click; a null tag means the click only dismisses. Example: with only positive text the count
    * is 1, so the split line is hidden and the group stays visible; with neither text the whole
    * group is hidden.
    */
   private boolean setupButtons() {
      int buttonCount;
      Button positiveButton;
      if(this.reverseButtons) {
         positiveButton = this.rightButton;
      } else {
         positiveButton = this.leftButton;
      }

      Button negativeButton;
      if(this.reverseButtons) {
         negativeButton = this.leftButton;
      } else {
         negativeButton = this.rightButton;
      }

      if(TextUtils.isEmpty(this.params.positiveButtonText)) {
         positiveButton.setVisibility(View.GONE);
         buttonCount = 0;
      } else {
         positiveButton.setVisibility(View.VISIBLE);
         positiveButton.setText(this.params.positiveButtonText);
         positiveButton.setOnClickListener(this.buttonClickListener);
         positiveButton.setTag(this.params.positiveButtonMessage);
         buttonCount = 1;
      }

      if(TextUtils.isEmpty(this.params.negativeButtonText)) {
         negativeButton.setVisibility(View.GONE);
      } else {
         negativeButton.setVisibility(View.VISIBLE);
         negativeButton.setText(this.params.negativeButtonText);
         negativeButton.setOnClickListener(this.buttonClickListener);
         negativeButton.setTag(this.params.negativeButtonMessage);
         buttonCount++;
      }

      // The split line is only needed between two buttons.
      this.splitView.setVisibility(buttonCount > 1 ? View.VISIBLE : View.GONE);
      this.buttonGroup.setVisibility(buttonCount != 0 ? View.VISIBLE : View.GONE);

      return buttonCount != 0;
   }

   /**
    * -1 and -2 match DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; any other value throws.
    * An explicit message wins; otherwise a listener becomes a message with what = whichButton and
    * obj = listener. With neither, the stored message is null. The result only lands in params, so
    * this must run before onCreate.
    */
   public void configureButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message message) {
      if(message == null && listener != null) {
         message = this.buttonHandler.obtainMessage(whichButton, listener);
      }

      switch(whichButton) {
      case -2:
         this.params.negativeButtonText = text;
         this.params.negativeButtonMessage = message;
         break;
      case -1:
         this.params.positiveButtonText = text;
         this.params.positiveButtonMessage = message;
         break;
      default:
         throw new IllegalArgumentException("Button does not exist");
      }

   }

   /**
    * Runs button callbacks on the main thread. Because the dialog is held weakly, a listener may
    * receive null once the dialog has been collected.
    */
   static final class ButtonHandler extends Handler {
      private WeakReference<DialogInterface> dialogRef;

      public ButtonHandler(DialogInterface dialog) {
         super(Looper.getMainLooper());
         this.dialogRef = new WeakReference<>(dialog);
      }

      @Override
      public void handleMessage(Message msg) {
         // what -3, -2 or -1 is a button id whose obj is the OnClickListener. what 1 is the
         // dismiss request that ButtonClickListener sends with the dialog as obj. Other values are
         // ignored.
         switch(msg.what) {
         case -3:
         case -2:
         case -1:
            ((DialogInterface.OnClickListener)msg.obj).onClick(this.dialogRef.get(), msg.what);
            break;
         case 1:
            ((DialogInterface)msg.obj).dismiss();
         }

      }
   }

   static class AlertParams {
      Context context;
      CharSequence title;
      CharSequence message;
      CharSequence positiveButtonText;
      CharSequence negativeButtonText;
      boolean cancelable = false;
      DialogInterface.OnCancelListener onCancelListener;
      Drawable icon;
      View view;
      Message positiveButtonMessage;
      Message negativeButtonMessage;
      DialogInterface.OnClickListener positiveButtonListener;
      DialogInterface.OnClickListener negativeButtonListener;
      DialogInterface.OnKeyListener onKeyListener;
      boolean canceledOnTouchOutside = false;

      private AlertParams() {
      }
   }

   /**
    * Every setter writes into the same AlertParams instance, which each dialog created later
    * shares.
    */
   public static class Builder {
      private final AlertDialogImpl.AlertParams params = new AlertDialogImpl.AlertParams();

      public Builder(Context context) {
         this.params.context = context;
      }

      public AlertDialogImpl.Builder setMessage(CharSequence message) {
         this.params.message = message;
         return this;
      }

      public AlertDialogImpl.Builder setTitle(CharSequence title) {
         this.params.title = title;
         return this;
      }

      public AlertDialogImpl.Builder setCustomView(View view) {
         this.params.view = view;
         return this;
      }

      public AlertDialogImpl.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
         this.params.positiveButtonText = text;
         this.params.positiveButtonListener = listener;
         return this;
      }

      public AlertDialogImpl.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
         this.params.negativeButtonText = text;
         this.params.negativeButtonListener = listener;
         return this;
      }

      /**
       * Any non-null text configures its button, even an empty one; setupButtons then hides that
       * button.
       */
      public void apply(AlertDialogImpl dialog) {
         if(this.params.positiveButtonText != null) {
            dialog.configureButton(-1, this.params.positiveButtonText, this.params.positiveButtonListener, (Message)null);
         }

         if(this.params.negativeButtonText != null) {
            dialog.configureButton(-2, this.params.negativeButtonText, this.params.negativeButtonListener, (Message)null);
         }

      }

      public AlertDialogImpl.Builder setCancelable(boolean cancelable) {
         this.params.cancelable = cancelable;
         return this;
      }

      public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
         this.params.canceledOnTouchOutside = canceledOnTouchOutside;
      }

      /**
       * The dialog gets these params by reference, so a title, message or text set after create()
       * still shows if it is set before the first show builds the views.
       */
      public AlertDialogImpl create() {
         AlertDialogImpl dialog = new AlertDialogImpl(this.params);
         this.apply(dialog);
         // Outside-touch cancelling follows the Builder setting, which starts out false.
         dialog.setCanceledOnTouchOutside(this.params.canceledOnTouchOutside);
         dialog.setCancelable(this.params.cancelable);
         dialog.setOnCancelListener(this.params.onCancelListener);
         if(this.params.onKeyListener != null) {
            dialog.setOnKeyListener(this.params.onKeyListener);
         }

         return dialog;
      }

      /**
       * Dialog.show runs onCreate and the view setup on the first show, and the window is then
       * available for the soft input mode.
       */
      public AlertDialogImpl show() {
         AlertDialogImpl dialog = this.create();
         dialog.show();
         // Asks for the keyboard when the dialog window gets focus.
         dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
         return dialog;
      }
   }
}
