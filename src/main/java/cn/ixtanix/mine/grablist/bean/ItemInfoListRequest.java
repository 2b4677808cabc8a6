/*
 * Describes one item-list request and is built around ItemListBean. The constructor copies the
 * results of four getters into the inherited API_NAME, VERSION, NEED_ECODE and NEED_SESSION
 * fields. Each getter first asks InstrumentAPI whether its own key ("1" to "4") is supported, and
 * if so returns the dispatched value. Otherwise it falls back to its fixed default.
 */
package cn.ixtanix.mine.grablist.bean;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ItemInfoListRequest extends DamaiBaseRequest<ItemListBean> {

    private static transient ISurgeon $surgeonFlag;

    /**
     * Public and preset to 100 on every new request.
     */
    public int limit = 100;

    public ItemInfoListRequest() {
        // The getters run inside the constructor, so a subclass override runs before that
        // subclass's own fields are set.
        API_NAME = getApiName();
        VERSION = getVersion();
        NEED_ECODE = getNeedEcode();
        NEED_SESSION = getNeedSession();
    }

    
                public String getApiName() {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    }
                    return "mtop.damai.wireless.follow.booking.list";
                }

    
                public boolean getNeedEcode() {
                    if (InstrumentAPI.support($surgeonFlag, "3")) {
                        return ((Boolean) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).booleanValue();
                    }
                    return false;
                }

    
                public boolean getNeedSession() {
                    if (InstrumentAPI.support($surgeonFlag, "4")) {
                        return ((Boolean) $surgeonFlag.surgeon$dispatch("4", new Object[]{this})).booleanValue();
                    }
                    return false;
                }

    
                public String getVersion() {
                    if (InstrumentAPI.support($surgeonFlag, "2")) {
                        return (String) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
                    }
                    return "1.0";
                }

}
