/*
 * Shows a code full screen from intent extras: type 0 is a QR code, type 1 a one-dimensional
 * barcode. The QR view loads a given URL or else renders the code at five-sixths of the screen
 * height with the passed logo and colour. The barcode is drawn across the screen width less the
 * navigation bar, 125dp tall, with the formatted number under it. When neither a URL nor a code is
 * present the activity closes. A tap anywhere closes it, and window brightness is raised to full
 * while it is shown.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.trade.R;

import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.QrCodeProxy;

public class QrCodeFullScreenActivity extends BaseActivity {
   private static transient ISurgeon $surgeonFlag;

   /**
    * Affects only this window's brightness; any failure while changing it is ignored and the
    * screen stays at its current level.
    */
   private void openBrightness() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon.surgeon$dispatch("2", new Object[]{this});
      } else {
         try {
            WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            attributes.screenBrightness = 1.0F;
            this.getWindow().setAttributes(attributes);
         } catch (Throwable ignored) {
         }

      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
      } else {
         super.onCreate(savedInstanceState);
         this.setContentView(R.layout.fullscreen_qr_code);
         this.setUTPageName("Page_QrCodeFullScreen");
         Intent intent = this.getIntent();
         // A missing type extra means 0, the QR path.
         int codeType = intent.getIntExtra("KEY_FULLSCRENN_QR_CODE", 0);
         String url = "";
         int logo;
         int color;
         String code;
         if (codeType == 0) {
            // The default colour -16777216 is 0xFF000000, opaque black.
            color = intent.getIntExtra("KEY_FULLSCRENN_QR_CODE_COLOR", -16777216);
            logo = intent.getIntExtra("KEY_FULLSCRENN_QR_CODE_LOGO", 0);
            url = intent.getStringExtra("KEY_FULLSCRENN_QR_CODE_URL");
            code = intent.getStringExtra("KEY_FULLSCRENN_QR_CODE");
         } else {
            // Type 1 reads only the barcode extra; colour and logo fall back to 0 and the URL
            // stays "". Any other type gets an empty code and an empty URL, so it closes below.
            if (codeType == 1) {
               code = intent.getStringExtra("KEY_FULLSCRENN_ONED_CODE");
            } else {
               code = "";
            }

            color = 0;
            logo = 0;
         }

         // getStringExtra may return null; TextUtils.isEmpty treats null and "" alike.
         if (TextUtils.isEmpty(url) && TextUtils.isEmpty(code)) {
            this.finish();
         } else {
            SimpleDraweeView qrCodeView = this.findViewById(R.id.qr_code);
            View barCodeContent = this.findViewById(R.id.bar_code_content);
            ImageView barCodeView = this.findViewById(R.id.bar_code);
            TextView barCodeNum = this.findViewById(R.id.bar_code_num);
            if (codeType == 0) {
               if (!TextUtils.isEmpty(url)) {
                  qrCodeView.setUrl(url);
               } else if (!TextUtils.isEmpty(code)) {
                  // The size is worked out in float: a 1920 px screen gives 1920 * 5 / 6.0F =
                  // 1600. The colour goes in twice, with -1 (opaque white) between the two.
                  int screenHeight = DensityUtil4.getScreenHeight();

                  try {
                     qrCodeView.setImageBitmap(QrCodeProxy.INSTANCE.createQrCodeBitmap(code, (int)(screenHeight * 5 / 6.0F), logo, color, -1, color));
                  } catch (Exception e) {
                     // A generation failure shows the icon_map drawable rather than leaving the
                     // view blank.
                     qrCodeView.setImageResource(R.drawable.icon_map);
                  }
               }

               qrCodeView.setVisibility(View.VISIBLE);
               barCodeContent.setVisibility(View.GONE);
            } else if (codeType == 1) {
               ViewGroup.LayoutParams layoutParams = barCodeContent.getLayoutParams();
               // Example: a 1080 px wide screen with a 126 px navigation bar gives 954 px. The
               // height takes the whole screen height.
               layoutParams.width = DensityUtil4.getScreenWidth() - DensityUtil4.getNavigationBarHeight();
               layoutParams.height = DensityUtil4.getScreenHeight();
               barCodeContent.setLayoutParams(layoutParams);
               int width = layoutParams.width;
               // 125dp becomes pixels for this display: at density 3.0 that is 375 px.
               int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 125.0F, this.getResources().getDisplayMetrics());

               try {
                  // If drawing fails, the image is left empty but the number below is still set.
                  barCodeView.setImageBitmap(QrCodeProxy.INSTANCE.createBarCodeBitmap(code, width, height, -16777216, -1));
               } catch (Exception ignored) {
               }

               barCodeNum.setText(CollectionUtils6.formatCode(code));
               qrCodeView.setVisibility(View.GONE);
               barCodeContent.setVisibility(View.VISIBLE);
            }

            // Listens on the window's content root, so a tap anywhere closes the screen.
            this.findViewById(android.R.id.content).setOnClickListener(new View.OnClickListener() {
               private static transient ISurgeon $surgeonFlag;

               @Override
               public void onClick(View view) {
                  ISurgeon surgeon = $surgeonFlag;
                  if (InstrumentAPI.support(surgeon, "1")) {
                     surgeon.surgeon$dispatch("1", new Object[]{this, view});
                  } else {
                     QrCodeFullScreenActivity.this.finish();
                  }
               }
            });
            // Reached only when something was set up to show, since the empty case finished
            // earlier.
            this.openBrightness();
         }
      }
   }
}
