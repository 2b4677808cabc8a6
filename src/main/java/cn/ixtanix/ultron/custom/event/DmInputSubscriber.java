/*
 * Reads the values from c(0) and c(1) and acts only when the event's component is a DMComponent.
 * For a non-empty first value and a non-null second one, it builds a map whose "value" entry is
 * the second value's text, trimmed and stripped of spaces. That map goes to e with the component
 * and then to h. The component is then stored in the DMContext's map from c().
 */
package cn.ixtanix.ultron.custom.event;

import android.text.TextUtils;

import com.alibaba.android.ultron.trade.event.BaseSubscriber;
import com.alibaba.android.ultron.trade.event.base.TradeEvent;
import com.taobao.android.ultron.common.model.IDMComponent;
import com.taobao.android.ultron.datamodel.IDMContext;
import com.taobao.android.ultron.datamodel.imp.DMComponent;
import com.taobao.android.ultron.datamodel.imp.DMContext;

import java.util.HashMap;

import unnamed.MapFactory;

public class DmInputSubscriber extends BaseSubscriber {
    @Override
    protected void d(TradeEvent tradeEvent) {
        CharSequence key = (CharSequence) c(0);
        CharSequence itemId = (CharSequence) c(1);
        IDMComponent component = tradeEvent.a();
        if (component == null) return;
        DMComponent dmComponent = null;
        if (component instanceof DMComponent) {
            dmComponent = (DMComponent) component;
        }
        // Components of any other IDMComponent type are ignored.
        if (dmComponent == null) {
            return;
        }

        // An empty second value still passes; only null is rejected, so an empty "value" can be
        // sent.
        if (!TextUtils.isEmpty(key) && itemId != null) {
            // For example, " 12 34 " becomes "1234"; trim drops leading and trailing control
            // characters too, while replaceAll removes only ordinary spaces.
            HashMap uploadMap = MapFactory.of("value", itemId.toString().trim().replaceAll(" ", ""));

            e(dmComponent, uploadMap);
            h(uploadMap);
            IDMContext context = c.getDataContext();
            if (context instanceof DMContext) {
                // Keep the edited component in the context, keyed by tag and id
                ((DMContext) context).c().put(dmComponent.getTag() + "_" + dmComponent.getId(), dmComponent);
            }
        }
    }
}
