/*
 * Follow-relation update request preset to group "SKU_GROUP" and operate type 1. The parent
 * constructor calls getVersion virtually, so VERSION becomes "1.2" instead of "1.1" unless the
 * hook answers key "1".
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.request;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.FollowRelationBean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DengjiRequest extends FollowRelationRequest<FollowRelationBean> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * These hide the parent's same-named fields, so reads through a FollowRelationRequest
     * reference still see null and 0.
     */
    public String group = "SKU_GROUP";
    public int operateType = 1;

    @Override
    public String getVersion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return "1.2";
    }
}
