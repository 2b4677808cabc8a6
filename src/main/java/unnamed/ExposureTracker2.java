/*
 * Builds an ExposureDog for a view by chaining exposure(view), exposureName(str) and one
 * addParam(str2, str3) on the given DogCat.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;

public final class ExposureTracker2 {
    public static ExposureDog buildExposure(DogCat dogCat, View view, String str, String str2, String str3) {
        return dogCat.exposure(view).exposureName(str).addParam(str2, str3);
    }
}
