/*
 * An activity with no screen of its own that turns its intent extras into arguments for
 * PresaleHintHelper.bindAndNavigate and then closes at once. Comma-separated "showid" and
 * "cinemaid" extras become string lists, and the presale code is read under either of two key
 * spellings. An intent without extras just closes the activity.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;

import java.util.ArrayList;

import unnamed.PresaleHintHelper;

public class PresaleExchangeStub extends BaseActivity {
   private static transient ISurgeon $surgeonFlag;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      ISurgeon surgeon = $surgeonFlag;
      if (InstrumentAPI.support(surgeon, "1")) {
         surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
      } else {
         super.onCreate(savedInstanceState);
         ArrayList<String> showIds = new ArrayList<>();
         this.setUTPageEnable(false);
         Bundle extras = this.getIntent().getExtras();
         if (extras == null) {
            this.finish();
         } else {
            String showIdText = extras.getString("showid");
            if (!TextUtils.isEmpty(showIdText)) {
               // Split on commas: "101,102" gives ["101","102"] and "101,,102" keeps an empty
               // middle entry. A missing or empty extra leaves the list empty rather than null.
               String[] parts = showIdText.split(",");

               for(int index = 0; index < parts.length; ++index) {
                  showIds.add(parts[index]);
               }
            }

            ArrayList<String> cinemaIds = new ArrayList<>();
            String cinemaIdText = extras.getString("cinemaid");
            if (!TextUtils.isEmpty(cinemaIdText)) {
               String[] parts = cinemaIdText.split(",");

               for(int index = 0; index < parts.length; ++index) {
                  cinemaIds.add(parts[index]);
               }
            }

            // The camel-case key wins; the all-lowercase key is read only when the first one is
            // missing or empty.
            String presaleCode = extras.getString("presaleCode");
            if (TextUtils.isEmpty(presaleCode)) {
               presaleCode = extras.getString("presalecode");
            }

            PresaleHintHelper helper = new PresaleHintHelper(this);
            helper.bindAndNavigate(showIds, cinemaIds, extras.getString("activityid"), presaleCode);
            // Finishes right after the hand-off, so nothing here waits for the helper's outcome.
            this.finish();
         }
      }
   }
}
