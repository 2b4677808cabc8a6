/*
 * Shows a tip line that embeds a nickname into the R.string.msg_tao_nickname_tips resource. The
 * layout is inflated and the tip view found once at construction. setMastNickName then joins the
 * name with double-quote strings through StringJoiner.join, formats it into that resource, and
 * parses the result as HTML.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;

import unnamed.StringJoiner;

public class TaoNicknameTipView extends RelativeLayout {
   /**
    * When InstrumentAPI.support accepts a method's index, the call goes to surgeon$dispatch and
    * the local body is skipped.
    */
   private static transient ISurgeon $surgeonFlag;
   private TextView tipView;
   private Context context;

   public TaoNicknameTipView(Context context) {
      super(context);
      initd(context);
   }

   public TaoNicknameTipView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initd(context);
   }

   public TaoNicknameTipView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      initd(context);
   }

   private void initd(Context context) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, context});
      } else {
         // Kept for the resource lookup in setMastNickName.
         this.context = context;
         LayoutInflater.from(context).inflate(R.layout.tao_nickname_tiplayout, this);
         tipView = findViewById(R.id.union_tip);
      }
   }

   public void setMastNickName(String mastNickName) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon.surgeon$dispatch("2", new Object[]{this, mastNickName});
      } else {
         // A null or empty name leaves whatever text the tip view already has.
         if (!TextUtils.isEmpty(mastNickName)) {
            tipView.setText(Html.fromHtml(context.getResources().getString(R.string.msg_tao_nickname_tips,
                    StringJoiner.join("\"", mastNickName, "\""))));
         }
      }
   }
}
