/*
 * A checkbox component that keeps its checked flag in the "checked" entry of its data and shows
 * the "value" entry as its price when checked, "0.00" otherwise. update re-derives the price and
 * enabled state from fresh data and mirrors them into the context. setChecked handles user
 * toggles: it checks the new price, records an undo for REQUEST linkage, then writes data,
 * notifies the context and refreshes.
 */
package unnamed;

import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageType;

/**
 * 可勾选组件，勾选状态保存在checked中，勾选时价格取value，未勾选时为0.00。
 */
public class CheckboxComponent2 extends Component implements Checkable {

    public CheckboxComponent2(JSONObject data, ComponentContext context) {
        super(data, context);
    }

    @Override
    public void update(JSONObject data) {
        super.update(data);

        // The price follows the stored flag, so a data refresh that unchecks the box also resets
        // the price to 0.00.
        String price = getPriceFor(readChecked());
        setPriceText(price);

        if (getStatus() == ComponentStatus.NORMAL) {
            this.setEnabled(true);
            context.activate(getKey());
            context.setChecked(readChecked(), getKey());
        } else {
            // setEnabled(false) also clears the checked entry unless the status is HIDDEN, and the
            // context is told unchecked before the key is deactivated.
            this.setEnabled(false);
            context.setChecked(false, getKey());
            context.deactivate(getKey());
        }
    }

    /**
     * 将name和url交给engine处理后，从data中移除这两个字段再导出。
     */
    @Override
    public JSONObject toJson() {
        ComponentEngine engine = context.getEngine();
        engine.putField(data, "name", getName());
        engine.putField(data, "url", getUrl());
        // Removing the fields changes data itself, so after an export getName and getUrl return
        // null until new data arrives.
        data.remove("name");
        data.remove("url");

        return super.toJson();
    }

    @Override
    public boolean isEnabled() {
        return getStatus() == ComponentStatus.NORMAL;
    }

    @Override
    public boolean isChecked() {
        return readChecked();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // HIDDEN components keep both their status and their checked flag.
        if (getStatus() != ComponentStatus.HIDDEN) {
            if (enabled) {
                setStatus(ComponentStatus.NORMAL);
            } else {
                setStatus(ComponentStatus.DISABLE);
                data.put("checked", false);
            }
        }
    }

    public void setChecked(Boolean checked) {
        ComponentEngine engine = context.getEngine();
        // Captured so the shown price can be restored when checkPrice rejects the new one.
        String pre = getPriceText();

        String value = getPriceFor(checked);
        if (checkPrice(this, value)) {
            if (getLinkageType() == LinkageType.REQUEST) {  // 支持撤销
                String oldPrice = getPriceText();
                engine.addAction(new CheckboxUndo(this, oldPrice, checked));
            }

            data.put("checked", checked);

            setPriceText(value);
            context.onChanged(this);
            // 仅在REFRESH联动或取消勾选时同步到context
            if (getLinkageType() == LinkageType.REFRESH || !checked) {
                context.setChecked(checked, getKey());
            }
            refreshState();
            refreshView();
        } else {
            setPriceText(pre);
        }
    }

    private String getPriceFor(Boolean checked) {
        // Example: value "12.50" gives "12.50" when checked and "0.00" when unchecked; a missing
        // or empty value also gives "0.00".
        if (!checked) {
            return "0.00";
        }
        String value = data.getString("value");
        return value == null || value.isEmpty() ? "0.00" : value;
    }

    public String getName() {
        return data.getString("name");
    }

    public String getUrl() {
        return data.getString("url");
    }

    public boolean readChecked() {
        return data.getBooleanValue("checked");
    }

}
