/*
 * Handles an event by taking a type and a value from view parameters 0 and 1 and writing the value
 * as the "value" field into both the component and the current event. For type "dialog", it also
 * asks the data manager to respond to linkage when the event's fields set "request" to true.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.ultron.common.model.IDMEvent;

import java.util.HashMap;

public class DialogValueAction extends BaseSubscriber {

    @Override
    public void processEvent(UltronEventContext event) {
        CharSequence type = (CharSequence) getViewParam(0);
        CharSequence value = (CharSequence) getViewParam(1);
        // An empty type string stops here, but an empty value does not; only a null value does.
        if (TextUtils.isEmpty(type) || null == value) {
            return;
        }
        HashMap<String, Object> fields = new HashMap<String, Object>();
        fields.put("value", value.toString());
        // The rollback handler is set before any field is written.
        event.setRollbackHandler(new ActionEvent(component, presenter));
        writeFieldsToComponent(component, fields);
        writeFieldsToEvent(getCurrentEvent(),fields);
        if ("dialog".equalsIgnoreCase(type.toString())) {
            IDMEvent eventData = getCurrentEvent();
            JSONObject fieldObj = null;
            if (eventData != null) {
                fieldObj = eventData.getFields();
            }
            // With no current event, no fields, or no "request" key, this stays false and linkage
            // is skipped.
            boolean request = fieldObj  != null ? fieldObj.getBooleanValue("request") : false;
            if (request) {
                presenter.getDataManager().respondToLinkage(component, event);
            }
        }
    }
}
