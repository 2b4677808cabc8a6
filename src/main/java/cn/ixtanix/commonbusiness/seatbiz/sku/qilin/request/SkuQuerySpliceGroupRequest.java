/*
 * Request that lists splice orders and returns a SpliceTeamListBean. The constructor first stores
 * the app channel in dmChannel. It then fills API_NAME, VERSION, NEED_ECODE and NEED_SESSION from
 * the four getters. skuId and ruleId are left null for the caller to set before sending. Each
 * getter returns the instrumentation hook's result when the hook supports its key, and otherwise a
 * fixed default: version "1.0", with both ecode and session required.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.request;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceTeamListBean;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.appinfo.AppInfoProviderProxy;

public class SkuQuerySpliceGroupRequest extends BaseRequest<SpliceTeamListBean> {
    private static transient ISurgeon $surgeonFlag;

    public String skuId;
    public String ruleId;
    public String dmChannel;

    public SkuQuerySpliceGroupRequest() {
        // Read once at construction, so a later channel change does not reach this instance.
        dmChannel = AppInfoProviderProxy.getDMChannel();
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
        return "mtop.film.MtopSpliceOrderAPI.listSpliceOrder";
    }

    public String getVersion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return "1.0";
    }

    public boolean getNeedEcode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return true;
    }

    public boolean getNeedSession() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return true;
    }


}
