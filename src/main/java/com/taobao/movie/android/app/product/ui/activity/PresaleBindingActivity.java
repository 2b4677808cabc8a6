/*
 * A screen for typing or receiving a code and binding it to the signed-in account. onCreate wires
 * a text field, an action icon and a confirm button. Each text change goes through
 * switchEditState, which keeps isTextEmpty, the button's enabled state and the icon glyph in step.
 * The confirm button, and an "fcode" extra arriving through onCreate or onNewIntent, both end in
 * bindFcode, which asks for login before sending the bind request. Every method, including those
 * of the anonymous listeners, first asks InstrumentAPI.support about its own $surgeonFlag and key;
 * when supported, the arguments go to surgeon$dispatch and the local body is skipped.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.biz.service.impl.ProductExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.orange.ConfigUtil;

import unnamed.CouponBindListener;

public class PresaleBindingActivity extends BaseActivity {
   /**
    * Checked at the top of each method of this class with that method's key ("1" to "6"). Each
    * anonymous listener holds its own flag, so their keys do not clash with these.
    */
   private static transient ISurgeon $surgeonFlag;
   private MIconfontTextView actionIcon;
   private Button btnConfirm;
   private EditText editText;
   private TextView exchangeHelp;
   private static final String TAG = "PresaleBindingActivity";
   /**
    * Starts true, matching an empty field. switchEditState compares against it so repeated calls
    * with the same value do nothing, and the action icon's click handler reads it to choose
    * between scanning and clearing.
    */
   boolean isTextEmpty = true;

   /**
    * No bind request is sent directly: it goes out only from the login callback, so the code is
    * bound under whatever account the login step yields. The request is tagged with this class's
    * hashCode and reports through a CouponBindListener built from this activity and false.
    */
   private void bindFcode(final String fcode) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "4")) {
         surgeon.surgeon$dispatch("4", new Object[]{this, fcode});
      } else {
         // Login support is initialised before requestLogin is called on it.
         LoginHelper.ensureInit();
         LoginHelper.requestLogin(this, new LoginExtService.OnLoginResultInterface() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void OnResultStatus(int status) {
               // Binds only when the callback reports status 0 and the activity is not finishing,
               // so a screen that is closing does not start a request. Any other status drops the
               // code silently.
               ISurgeon surgeon = $surgeonFlag;
               if (InstrumentAPI.support(surgeon, "1")) {
                  surgeon.surgeon$dispatch("1", new Object[]{this, status});
               } else if (!PresaleBindingActivity.this.isFinishing() && status == 0) {
                  (new ProductExtServiceImpl()).bindCode(PresaleBindingActivity.class.hashCode(), fcode, null, new CouponBindListener(PresaleBindingActivity.this, false));
               }
            }
         });
      }
   }

   /**
    * Does nothing when the intent has no extras or no "fcode" string. Otherwise the field is
    * filled first. Because the text watcher is already registered by then, this also updates the
    * button and icon before the code is bound straight away without a confirm tap.
    */
   private void checkInputFcode(Intent intent) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "3")) {
         surgeon.surgeon$dispatch("3", new Object[]{this, intent});
      } else {
         Bundle extras = intent.getExtras();
         if (extras != null) {
            String fcode = extras.getString("fcode");
            if (fcode != null) {
               this.editText.setText(fcode);
               this.bindFcode(fcode);
            }
         }
      }
   }

   /**
    * Acts only on a change of state. Typing "A" into an empty field passes false while the flag is
    * true, so the button is enabled and the icon becomes the clear glyph. Typing "AB" passes false
    * again and is skipped. Deleting back to "" restores the scan glyph and disables the button.
    */
   private void switchEditState(boolean isTextEmpty) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "5")) {
         surgeon.surgeon$dispatch("5", new Object[]{this, isTextEmpty});
      } else if (this.isTextEmpty != isTextEmpty) {
         this.isTextEmpty = isTextEmpty;
         if (isTextEmpty) {
            this.btnConfirm.setEnabled(false);
            this.actionIcon.setText(this.getString(R.string.iconf_scan));
         } else {
            this.btnConfirm.setEnabled(true);
            this.actionIcon.setText(this.getString(R.string.iconf_error));
         }
      }
   }

   /**
    * The left button shows the back glyph and routes taps through onBackPressed, so any back
    * handling in the base class also applies. The value 0 passed to setLeftButtonVisable is the
    * value of View.VISIBLE.
    */
   @Override
   public void initTitleBar(MTitleBar bar) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "6")) {
         surgeon.surgeon$dispatch("6", new Object[]{this, bar});
      } else {
         bar.setLeftButtonText(this.getString(R.string.icon_font_titlebar_back));
         bar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
               ISurgeon surgeon = $surgeonFlag;
               if (InstrumentAPI.support(surgeon, "1")) {
                  surgeon.surgeon$dispatch("1", new Object[]{this, view});
               } else {
                  PresaleBindingActivity.this.onBackPressed();
               }
            }
         });
         bar.setLeftButtonVisable(0);
         bar.setTitle(this.getString(R.string.presale_exchange_title));
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
      } else {
         super.onCreate(savedInstanceState);
         this.setContentView(R.layout.activity_presale_binding);
         this.setUTPageName("Page_MVBindFcodeView");
         this.exchangeHelp = this.findViewById(R.id.exchange_help);
         // The help text is replaced only when the config centre returns a non-empty string;
         // otherwise the layout's own text stays.
         String helpText = ConfigUtil.getConfigCenterString("presaleExchangeHelp");
         if (!TextUtils.isEmpty(helpText)) {
            this.exchangeHelp.setText(ConfigUtil.formatConfigCenterHelpInfo(helpText));
         }

         this.editText = this.findViewById(R.id.presale_item_code);
         // Only onTextChanged carries logic; the other two callbacks do nothing unless dispatched.
         this.editText.addTextChangedListener(new TextWatcher() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void afterTextChanged(Editable editable) {
               ISurgeon surgeon = $surgeonFlag;
               if (InstrumentAPI.support(surgeon, "3")) {
                  surgeon.surgeon$dispatch("3", new Object[]{this, editable});
               }

            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
               ISurgeon surgeon = $surgeonFlag;
               if (InstrumentAPI.support(surgeon, "1")) {
                  surgeon.surgeon$dispatch("1", new Object[]{this, text, start, count, after});
               }

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
               ISurgeon surgeon = $surgeonFlag;
               if (InstrumentAPI.support(surgeon, "2")) {
                  surgeon.surgeon$dispatch("2", new Object[]{this, text, start, before, count});
               } else {
                  boolean empty;
                  // A null or zero-length text counts as empty. Whitespace alone counts as
                  // non-empty and enables the button.
                  if (text == null || TextUtils.isEmpty(text.toString())) {
                     empty = true;
                  } else {
                     empty = false;
                  }

                  PresaleBindingActivity.this.switchEditState(empty);
               }
            }
         });
         this.editText.requestFocus();
         this.actionIcon = this.findViewById(R.id.action_icon);
         // With an empty field the icon opens the "scan" action. Otherwise it clears the field,
         // and that clear comes back through the text watcher to the empty state.
         this.actionIcon.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
               ISurgeon surgeon = $surgeonFlag;
               if (InstrumentAPI.support(surgeon, "1")) {
                  surgeon.surgeon$dispatch("1", new Object[]{this, view});
               } else if (PresaleBindingActivity.this.isTextEmpty) {
                  MovieNavigator.gotoActionAuto(PresaleBindingActivity.this, "scan", null);
               } else {
                  PresaleBindingActivity.this.editText.setText("");
               }

            }
         });
         this.btnConfirm = this.findViewById(R.id.confirm);
         this.btnConfirm.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
               ISurgeon surgeon = $surgeonFlag;
               if (InstrumentAPI.support(surgeon, "1")) {
                  surgeon.surgeon$dispatch("1", new Object[]{this, view});
               } else {
                  // The field's text is sent as typed, without trimming.
                  String code = PresaleBindingActivity.this.editText.getText().toString();
                  PresaleBindingActivity.this.bindFcode(code);
               }

            }
         });
         // Runs last so that every view the prefill touches has already been found and wired.
         this.checkInputFcode(this.getIntent());
      }
   }

   /**
    * A reused instance gets later codes here and handles them the same way as the starting intent.
    */
   @Override
   protected void onNewIntent(Intent intent) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon.surgeon$dispatch("2", new Object[]{this, intent});
      } else {
         super.onNewIntent(intent);
         this.checkInputFcode(intent);
      }
   }
}
