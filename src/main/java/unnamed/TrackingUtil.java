/*
 * Sends a click event on the given DogCat, tagged with the control name and spm.
 */
package unnamed;

import com.alibaba.pictures.ut.DogCat;

public final class TrackingUtil {
   public static void track(DogCat cat, String controlName, String spm) {
      cat.click().controlName(controlName).spm(spm).send();
   }
}
