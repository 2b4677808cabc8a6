package cn.ixtanix.common.app.xflush;

import com.alibaba.yymidservice.appmonitor.base.BaseTppAppMonitorPoint;

import java.util.HashMap;
import java.util.Map;

/**
 * Monitor point of the damai pages: its point name is set by the caller (setMPointName), and the
 * extra arguments go with the report.
 */
public class DMXflushMonitorPoint extends BaseTppAppMonitorPoint {

    private String mPointName = "DMXflush";
    private Map<String, String> extral;

    public void setMPointName(String pointName) {
        this.mPointName = pointName;
    }

    public void setExtral(Map<String, String> extral) {
        this.extral = extral;
    }

    @Override
    public String getPointName() {
        return mPointName;
    }

    @Override
    public void fillExtraData(HashMap<String, String> hashMap) {
        if (extral != null && hashMap != null) {
            hashMap.putAll(extral);
        }
        super.fillExtraData(hashMap);
    }
}
