/*
 * Builds a click event on the DogCat: control name cmd, one property arg1 set to arg2, then params
 * applied through setProperties.
 */
package unnamed;

import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;

import java.util.HashMap;

public final class ClickTrackUtil {
    public static ClickCat buildClick(DogCat dogCat, String cmd, String arg1, String arg2, HashMap params) {
        return dogCat.newClick().setControlName(cmd).addProperty(arg1, arg2).setProperties(params);
    }
}
