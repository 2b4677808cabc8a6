/*
 * Request that creates a splice order for an item and SKU and returns a SpliceStartBean. The
 * constructor records the app channel and fills the inherited API name, version, ecode and session
 * flags from the four getters. Only after that does it store itemId and skuId, so the getters see
 * those fields as null during construction. Each getter defers to the instrumentation hook when
 * the hook supports its key, and otherwise returns a fixed default; by default both ecode and
 * session are required.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.request;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceStartBean;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.oneservice.appinfo.AppInfoProviderProxy;

public class SkuStartNewSpliceRequest extends DamaiBaseRequest<SpliceStartBean> {
    private static transient ISurgeon $surgeonFlag;

    public String itemId;
    public String skuId;
    public String dmChannel;

    public SkuStartNewSpliceRequest(String itemId, String skuId) {
        dmChannel = AppInfoProviderProxy.getDMChannel();
        API_NAME = getApiName();
        VERSION = getVersion();
        NEED_ECODE = getNeedEcode();
        NEED_SESSION = getNeedSession();
        // Arguments are stored as given, with no check for null or empty values.
        this.itemId = itemId;
        this.skuId = skuId;
    }


    public String getApiName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return "mtop.damai.spliceorder.create";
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
