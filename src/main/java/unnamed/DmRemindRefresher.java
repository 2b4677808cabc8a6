/*
 * Handles an event by finding the presenter's component, parsing its dmRemindList JSON field into
 * beans, clearing each bean's tip, writing the list back into the component's fields and asking
 * the data manager to respond to linkage for that component. Nothing happens when the component,
 * its fields or the dmRemindList string is missing or empty.
 */
package unnamed;

import android.text.TextUtils;

import cn.ixtanix.ultron.view.bean.DmRemindBean;

import com.alibaba.fastjson.JSON;
import com.taobao.android.ultron.common.model.IDMComponent;

import java.util.HashMap;
import java.util.List;

public class DmRemindRefresher extends BaseSubscriber {
    @Override
    protected void processEvent(UltronEventContext context) {
        IDMComponent component = ComponentRegistry.findComponent(presenter);

        HashMap<String, Object> fields = new HashMap<>();

        if (component != null && component.getFields() != null) {
            String dmRemindListStr = component.getFields().getString("dmRemindList");
            if (!TextUtils.isEmpty(dmRemindListStr)) {
                List<DmRemindBean> dmRemindBeanList = JSON.parseArray(dmRemindListStr, DmRemindBean.class);
                for (int i = 0; i < CollectionUtils.size(dmRemindBeanList); i++) {
                    DmRemindBean dmRemindBean = dmRemindBeanList.get(i);
                    dmRemindBean.tip = "";
                }
                fields.put("dmRemindList", JSON.toJSON(dmRemindBeanList));

                writeFieldsToComponent(component, fields);
                presenter.getDataManager().respondToLinkage(component);
            }
        }
    }
}
