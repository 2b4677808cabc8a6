/*
 * Collects bracketed tags into one buffer, and report sends them with the device info string,
 * whose commas become underscores; adding tags "a" and "b" sends "[a][b]".
 */
package unnamed;

import com.alipay.mobile.common.utils.StringUtils;
import com.taobao.movie.android.common.push.mtop.DeviceInfoMo;

public class DebugInfoCollector {
    StringBuffer buffer = new StringBuffer();

    public void addTag(String tag) {
        if (!StringUtils.isEmpty(tag)) {
            this.buffer.append("[" + tag + "]");
        }
    }

    public void report() {
        String deviceInfo = DeviceInfoMo.getJSONInfo();
        if (StringUtils.isEmpty(deviceInfo)) {
            deviceInfo = "";
        }
        // The buffer is never cleared, so each report sends every tag added so far; a null or
        // empty device string is sent as empty.
        EventTracker.trackFrgTacker(deviceInfo.replace(',', '_'), "" + this.buffer.toString());
    }
}
