/*
 * Hosts a ticket detail view, choosing TicketDetailFragment or PresaleDetailFragment from the
 * "biztype" extra and passing all extras to it as arguments. Results returned to this activity set
 * hasChanged, and a RESULT_OK answer to REQUEST_REFUND also sets hasRefunded. On back, goBack may
 * open the "myticket" action and sets a force_refresh result for the caller before the base class
 * closes the screen.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.fragment.PresaleDetailFragment;
import com.taobao.movie.android.app.ui.product.TicketDetailFragment;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.BizTicketMo;

import unnamed.BundleUtils;
import unnamed.Logger4;

public class ProductDetailActivity extends BaseActivity {
   private static transient ISurgeon $surgeonFlag;
   /**
    * Request codes for screens opened from here; onActivityResult tests only REQUEST_REFUND.
    */
   public static final int REQUEST_PAY = 0;
   public static final int REQUEST_REFUND = 1;
   private static final int REQUEST_BASE = 0;
   private static final String TAG = "DetailActivity";
   private boolean backToOrdering;
   private boolean hasChanged = false;
   private boolean hasRefunded = false;

   /**
    * The extra must match an enum constant name exactly, since valueOf is case-sensitive. "SEAT"
    * gives the ticket fragment, "PRESALE" the presale fragment, and a missing, misspelled or other
    * constant closes the activity. The fragment is added into R.id.content of the common_activity
    * layout.
    */
   private void addFragByParams(Bundle params) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "2")) {
         surgeon.surgeon$dispatch("2", new Object[]{this, params});
      } else {
         String bizType = params.getString("biztype");
         if (TextUtils.isEmpty(bizType)) {
            this.finish();
         } else {
            BizTicketMo.BizType type;
            try {
               type = BizTicketMo.BizType.valueOf(bizType);
            } catch (IllegalArgumentException e) {
               this.finish();
               return;
            }
            Fragment fragment;
            if (BizTicketMo.BizType.SEAT == type) {
               fragment = new TicketDetailFragment();
            } else {
               if (BizTicketMo.BizType.PRESALE != type) {
                  this.finish();
                  return;
               }

               fragment = new PresaleDetailFragment();
            }

            fragment.setArguments(params);
            this.getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
         }
      }
   }

   /**
    * When backToOrdering is false this opens "myticket" with the flag copied in, which is always
    * false at that point, plus force_refresh when a refund came back. Independently, any returned
    * result makes the caller get RESULT_OK (-1) with force_refresh "true".
    */
   private void goBack() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "4")) {
         surgeon.surgeon$dispatch("4", new Object[]{this});
      } else {
         if (!this.backToOrdering) {
            Bundle bundle = BundleUtils.newBundle("action", "myticket");
            bundle.putBoolean("KEY_ORDER_BACK_TO_ORDERING", this.backToOrdering);
            if (this.hasRefunded) {
               bundle.putString("force_refresh", "true");
            }

            MovieNavigator.gotoActionAuto(this, "myticket", bundle);
         }

         if (this.hasChanged || this.hasRefunded) {
            Intent result = new Intent();
            result.putExtra("force_refresh", "true");
            this.setResult(-1, result);
         }

      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "5")) {
         surgeon.surgeon$dispatch("5", new Object[]{this, requestCode, resultCode, data});
      } else {
         // Set for every result, whatever its request or result code.
         this.hasChanged = true;
         super.onActivityResult(requestCode, resultCode, data);
         // Request 1 is REQUEST_REFUND and -1 is Activity.RESULT_OK.
         if (1 == requestCode && -1 == resultCode) {
            this.hasRefunded = true;
         }

      }
   }

   @Override
   public void onBackPressed() {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "3")) {
         surgeon.surgeon$dispatch("3", new Object[]{this});
      } else {
         // goBack runs before super.onBackPressed so its setResult call happens before the
         // activity finishes.
         this.goBack();
         super.onBackPressed();
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
      } else {
         super.onCreate(savedInstanceState);
         this.setContentView(R.layout.common_activity);
         if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            // Defaults to true when the extra is absent, so the jump to "myticket" happens only
            // when a caller passes false.
            this.backToOrdering = this.getIntent().getExtras().getBoolean("KEY_ORDER_BACK_TO_ORDERING", true);
            this.addFragByParams(this.getIntent().getExtras());
            this.setUTPageEnable(false);
         } else {
            Logger4.warn("DetailActivity", "启动详情参数为空");
            this.finish();
         }
      }
   }

   // Does not call super, so no instance state is saved.
   @Override
   protected void onSaveInstanceState(Bundle outState) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "6")) {
         surgeon.surgeon$dispatch("6", new Object[]{this, outState});
      }
   }
}
