// Stand-in for the on-device data-lab SDK (no package registry serves it): no remote config or on-device model runs here, nothing is reported.
package unnamed;

import com.alibaba.emas.datalab.DatalabBizType;

public class DatalabReporter {

    private static final DatalabReporter INSTANCE = new DatalabReporter();

    public static DatalabReporter getInstance() {
        return INSTANCE;
    }

    public void refresh() {
    }

    public void report(String event, DatalabBizType bizType, String code, String data) {
    }
}
