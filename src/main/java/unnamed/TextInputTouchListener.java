/*
 * Opens a text-input dialog when a non-focusable input view gets a touch release. When the dialog
 * is confirmed, it dispatches the event named by "onFinish" in eventParams, passing the source and
 * the text. The binding data and context captured at construction go to EventDispatcher unchanged.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.ultron.trade.dinamicX.widget.TradeTextInputDialog;

import java.util.ArrayList;
import java.util.Map;

class TextInputTouchListener implements View.OnTouchListener {
   final TextInputViewConstructor.EventHandler owner;
   final View editText;
   final Map eventParams;
   final EvalContext bindingData;
   final DataContext bindingContext;

   TextInputTouchListener(TextInputViewConstructor.EventHandler owner, View editText, Map eventParams, EvalContext bindingData, DataContext bindingContext) {
      this.owner = owner;
      this.editText = editText;
      this.eventParams = eventParams;
      this.bindingData = bindingData;
      this.bindingContext = bindingContext;
   }

   @Override
   public boolean onTouch(View v, MotionEvent event) {
      // Action 1 is MotionEvent.ACTION_UP. A focusable view returns false, so normal touch
      // handling and the keyboard proceed; returning true consumes the release.
      if (event.getActionMasked() == 1 && !v.isFocusable()) {
         TradeTextInputDialog textInputDialog = new TradeTextInputDialog(v.getContext());
         // The dialog is bound to the same view cast to EditText; a view of another type would
         // throw ClassCastException here.
         textInputDialog.e((EditText)this.editText);
         textInputDialog.f(new TradeTextInputDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, CharSequence text) {
               // With no "onFinish" entry, or an empty one, confirming dispatches nothing. The
               // text is read from the EditText at click time, not from the dialog's text
               // parameter.
               String action = (String)TextInputTouchListener.this.eventParams.get("onFinish");
               View target = TextInputTouchListener.this.editText;
               if (!TextUtils.isEmpty(action)) {
                  // 事件参数：来源 + 输入内容
                  ArrayList args = new ArrayList<>(5);
                  args.add("dialog");
                  args.add(((EditText)target).getText());
                  target.setTag(ViewTags.EVENT_ARGS, args);
                  EventDispatcher.dispatch(target, TextInputTouchListener.this.bindingData, TextInputTouchListener.this.bindingContext, action);
               }
            }
         });
         textInputDialog.show();
         return true;
      } else {
         return false;
      }
   }
}
