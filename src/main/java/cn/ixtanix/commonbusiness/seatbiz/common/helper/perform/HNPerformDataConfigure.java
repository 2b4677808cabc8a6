/*
 * Holds state for one performance: a SkuPerform that is set, read and cleared, plus a list of
 * SkuPerformBase entries. Its constructor is package-private, so instances come from this package,
 * as PerformDataManager.getConfigure does.
 */
package cn.ixtanix.commonbusiness.seatbiz.common.helper.perform;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.elapsed.bean.SkuPerform;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.elapsed.bean.SkuPerformBase;

import java.util.List;

@Deprecated
public class HNPerformDataConfigure {

    private List<SkuPerformBase> performBases;

    private SkuPerform perform;

    /**
     * Package-private, so code outside this package reaches instances through PerformDataManager
     * rather than creating them.
     */
    HNPerformDataConfigure() {
    }

    public void clearPerform() {
        // After this, getPerform returns null until setPerform is called again.
        perform = null;
    }

    public SkuPerform getPerform() {
        return perform;
    }

    // 保存传入的场次
    public void setPerform(SkuPerform perform) {
        this.perform = perform;
    }

    public void setPerformBases(List<SkuPerformBase> performBases) {
        this.performBases = performBases;
    }

    // 空实现
    public void notifyPerformId(long performRdcId) {
    }

    // 空实现
    public void notifyPerformBase(SkuPerformBase performBase) {
    }
}
