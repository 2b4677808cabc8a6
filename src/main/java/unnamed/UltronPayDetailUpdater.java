/*
 * An event subscriber that finds the component for its presenter and reads the payDetail JSON
 * string from its fields. It sets the parsed bean's status to "false" and writes the bean back
 * under the same key. It then asks the data manager to respond to linkage on that component. Both
 * the event and the found component can be routed to $surgeonFlag first.
 */
package unnamed;

import android.text.TextUtils;

import cn.ixtanix.ultron.view.activity.DMUltronPayDetailBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.android.ultron.common.model.IDMComponent;

import java.util.HashMap;

public class UltronPayDetailUpdater extends BaseSubscriber {
    private static transient ISurgeon $surgeonFlag;

    @Override // unnamed.BaseSubscriber
    protected void processEvent(UltronEventContext ultronEventContext) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, ultronEventContext});
            return;
        }
        IDMComponent component = ComponentRegistry.findComponent(this.presenter);
        ISurgeon iSurgeon2 = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon2, "2")) {
            iSurgeon2.surgeon$dispatch("2", new Object[]{this, component});
            return;
        }
        // A missing component, missing fields or an empty payDetail ends the method with no
        // change.
        JSONObject fields = component != null ? component.getFields() : null;
        if (fields != null) {
            String string = fields.getString("payDetail");
            if (!TextUtils.isEmpty(string)) {
                DMUltronPayDetailBean dMUltronPayDetailBean = JSON.parseObject(string, DMUltronPayDetailBean.class);
                dMUltronPayDetailBean.status = "false";
                HashMap hashMap = new HashMap();
                hashMap.put("payDetail", JSON.toJSON(dMUltronPayDetailBean));
                // Only payDetail is put in the map, written back as a JSON object built from the
                // updated bean.
                writeFieldsToComponent(component, hashMap);
                // Linkage runs after the write, so it sees the updated fields.
                this.presenter.getDataManager().respondToLinkage(component);
            }
        }
    }
}
