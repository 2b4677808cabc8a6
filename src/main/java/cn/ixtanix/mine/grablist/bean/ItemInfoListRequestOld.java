/*
 * Builds the same kind of item-list request as ItemInfoListRequest but names a different API and
 * carries a list of item ids. The constructor fills the inherited API_NAME, VERSION, NEED_ECODE
 * and NEED_SESSION fields from four getters. Each getter returns a dispatched value when
 * InstrumentAPI supports its key, using "1" for the name, "2" for version, "3" for ecode and "4"
 * for session. Otherwise it returns its default: the API name, "1.0", false and false.
 */
package cn.ixtanix.mine.grablist.bean;

import com.alibaba.pictures.bricks.base.DamaiBaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class ItemInfoListRequestOld extends DamaiBaseRequest<ItemListBean>{
    private static transient ISurgeon $surgeonFlag;

    /**
     * Stays null until a caller assigns it, because no default list is created.
     */
    public List<String> itemIds;

    /**
     * The getters are called in the order name, version, ecode, session. Each one can be
     * dispatched on its own key.
     */
    public ItemInfoListRequestOld() {
        API_NAME = getApiName();
        VERSION = getVersion();
        NEED_ECODE = getNeedEcode();
        NEED_SESSION = getNeedSession();
    }

    
                public String getApiName() {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    }
                    return "mtop.damai.wireless.guide.base.project.get";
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
