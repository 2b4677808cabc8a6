/*
 * Chains the view, exposure name and spm onto the exposure builder from the given DogCat, and
 * returns the ExposureDog that the chain produces.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;

public final class ExposureTrackUtil {
   public static ExposureDog createExposure(DogCat cat, View view, String name, String spm) {
      return cat.exposure(view).exposureName(name).exposeSpm(spm);
   }
}
