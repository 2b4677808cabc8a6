/*
 * Request for the follow-relation update API, with the target, group, operation type, page and
 * extras as public fields. The constructor fills the inherited API_NAME, VERSION, NEED_ECODE and
 * NEED_SESSION by calling the four getters. Each getter returns the instrumentation hook's result
 * when the hook supports its key, and a fixed default otherwise. Subclasses change a setting by
 * overriding its getter.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.request;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.FollowRelationBean;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class FollowRelationRequest<F> extends DamaiBaseRequest<FollowRelationBean> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Sent as the string "0" unless a caller replaces it.
     */
    public String isPriceId = "0";
    public String group;
    public int operateType;
    public String pageName;
    public String targetId;
    public String targetType;
    public String extras;

    /**
     * Runs before any subclass field initializers, so an overriding getter must not read subclass
     * instance fields here.
     */
    public FollowRelationRequest() {
        API_NAME = getApiName();
        VERSION = getVersion();
        NEED_ECODE = getNeedEcode();
        NEED_SESSION = getNeedSession();
    }

    public String getApiName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return "mtop.damai.wireless.follow.relation.update.v2";
    }

    public String getVersion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return "1.1";
    }

    public boolean getNeedEcode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return false;
    }

    public boolean getNeedSession() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return true;
    }
}
