/*
 * Sends tracking events for DerivationMo entries, and only for those whose advertiseType is
 * negative. The show and click paths both use the same two-entry parameter map. Each method hands
 * off to the $surgeonFlag handler when InstrumentAPI reports one for its key.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.DerivationMo;

import java.util.HashMap;
import java.util.Map;

public class DerivationTrack {
   private static transient ISurgeon $surgeonFlag;

   public static Map<String, String> buildTrackParams(DerivationMo derivationMo) {
      if (InstrumentAPI.support($surgeonFlag, "3")) {
         return (Map)$surgeonFlag.surgeon$dispatch("3", new Object[]{derivationMo});
      } else {
         HashMap<String, String> params = new HashMap<String, String>(5);
         params.put("coupon_type", derivationMo.category);
         // An advertiseType of -4 gives "1", and any other value, such as -1, gives "0"; category
         // is stored as it is, even when null.
         params.put("c_newyear", derivationMo.advertiseType == -4 ? "1" : "0");
         return params;
      }
   }

   public static void trackShow(String page, String cat, DerivationMo derivationMo) {
      if (InstrumentAPI.support($surgeonFlag, "2")) {
         $surgeonFlag.surgeon$dispatch("2", new Object[]{page, cat, derivationMo});
      } else if (derivationMo != null && derivationMo.advertiseType < 0) {
         UtClickHelper.buildClickCat(UtTracker.INSTANCE, page, cat).withParams(buildTrackParams(derivationMo)).setFlag(true).send();
      }

   }

   public static void trackClick(View exTrackedView, String page, String cat, DerivationMo derivationMo) {
      if (InstrumentAPI.support($surgeonFlag, "1")) {
         $surgeonFlag.surgeon$dispatch("1", new Object[]{exTrackedView, page, cat, derivationMo});
      } else if (derivationMo.advertiseType < 0) {
         DogCat.INSTANCE.view(exTrackedView).eventName(page).spm(cat).withParams(buildTrackParams(derivationMo)).commit();
      }

   }
}
