/*
 * Request for the detail subpage API at version "2.0", returning an OrderPrice. The constructor
 * sets the inherited API name, version, ecode and session flags by calling the four getters. Each
 * getter returns the instrumentation hook's result when the hook supports its key, and a fixed
 * default otherwise; ecode and session both default to required. Callers add entries to itemsJson,
 * which starts as an empty list.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.request;

import cn.ixtanix.commonbusiness.seatbiz.common.bean.OrderPrice;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页2.0接口
 */
public class SuanjiaDoloresRequest extends DamaiBaseRequest<OrderPrice> {
    private static transient ISurgeon $surgeonFlag;

    public SuanjiaDoloresRequest() {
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
        return "mtop.alibaba.detail.subpage.getdetail";
    }

    public String getVersion() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return "2.0";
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

    /**
     * Initialized after the super constructor returns and before the constructor body, so it is
     * non-null once construction ends.
     */
    public List<SuanjiaItem> itemsJson = new ArrayList<SuanjiaItem>();

}
