/*
 * A serializable holder of price display strings (range, original, custom, and a value with
 * prefix, suffix and tip), plus a factory that builds a filled sample instance.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class ProjectPrice implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String origin;
    public String priceCustom;
    public String range;
    public String sfpt;
    public String sfptPrefix;
    public String sfptSuffix;
    public String sfptTip;

    /**
     * When the hook supports key 1, the dispatched object is returned, called with an empty
     * argument array because the method is static. Otherwise each call builds a new ProjectPrice
     * with fixed sample strings, such as range "336-466" and sfpt "200". priceCustom is not set
     * and stays null.
     */
    public static ProjectPrice getMock() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (ProjectPrice) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        ProjectPrice projectPrice = new ProjectPrice();
        projectPrice.range = "336-466";
        projectPrice.origin = "136-466";
        projectPrice.sfpt = "200";
        projectPrice.sfptPrefix = "服务费:";
        projectPrice.sfptTip = "¥2";
        projectPrice.sfptSuffix = "/张";
        return projectPrice;
    }
}
