/*
 * Decides whether a smart video qualifies for prefetch: the device must be online, the video id
 * must be non-empty and not already in the given set, and the two positions i and i2 must fall in
 * the required window of the duration scaled by 1000.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.util.HashSet;

public class PlayCheckHelper {

    private static transient ISurgeon $surgeonFlag;

    public static boolean canPrefetch(SmartVideoMo smartVideoMo, HashSet<String> set, int i, int i2) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{smartVideoMo, set, i, i2});
        }
        // Being offline, an empty id, or an id already in the set each yields false. A null set
        // skips only the duplicate check.
        if (!NetWorkHelper.isOnline()) {
            return false;
        }
        if (TextUtils.isEmpty(smartVideoMo.id)) {
            return false;
        } else if (set != null && set.contains(smartVideoMo.id)) {
            return false;
        } else {
            // past half of the video and more than two seconds left
            int i3 = 1000 * smartVideoMo.duration;
            // With duration 30, i3 is 30000, so i must exceed 15000 and i2 must be below 28000 for
            // the result to be true.
            if (((float) i) > ((float) i3) / 2.0f && i3 - i2 > 2000) {
                return true;
            }
        }
        return false;
    }

}
