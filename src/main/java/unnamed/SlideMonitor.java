/*
 * Commits a count of 1.0 to AppMonitor's counter under "slide" with the two given names.
 */
package unnamed;

import com.alibaba.mtl.appmonitor.AppMonitor;

public class SlideMonitor {
    public static void commitSlide(String module, String monitorPoint) {
        AppMonitor.Counter.commit("slide", module, monitorPoint, 1.0);
    }
}
