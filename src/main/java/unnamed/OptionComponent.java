/*
 * A single-choice component base: subclasses parse entries of the "options" array into items and
 * supply each item's id and price, while this class keeps the chosen id in "selectedId". select
 * checks the new price with checkPrice, records an undo for REQUEST linkage, then writes the id,
 * updates the price text, notifies the context and refreshes. update re-parses the items and
 * re-derives the price from the stored id.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageType;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选组件的基类，选项由子类解析，当前选中项的id保存在selectedId中。
 */
public abstract class OptionComponent<T> extends Component {

    /**
     * Runs after super(...) returns but before subclass constructor bodies and field initializers,
     * so parseItem must not rely on subclass fields; a missing "options" array throws
     * IllegalStateException.
     */
    protected List<T> items = parseItems(data.getJSONArray("options"));

    public OptionComponent(JSONObject data, ComponentContext context) {
        super(data, context);
    }

    @Override
    public void update(JSONObject data) {
        super.update(data);

        try {
            // A failed parse keeps the previous items.
            items = parseItems(this.data.getJSONArray("options"));
        } catch (Throwable ignored) {

        }

        String price = getItemPrice(getSelectedId());
        setPriceText(price);
    }

    @Override
    protected String getLabel() {
        // The label is the raw selected id, or an empty string when none is set.
        String label = "";

        String id = getSelectedId();
        if (id != null) {
            label = id;
        }
        return label;
    }

    private List<T> parseItems(JSONArray array) {
        if (array == null) {
            throw new IllegalStateException();
        }

        List<T> items = new ArrayList<T>(array.size());
        for (Object obj : array) {
            T item = null;
            try {
                // Entries that throw while parsing or parse to null are dropped, so items can be
                // shorter than the array.
                item = parseItem((JSONObject) obj);
            } catch (Throwable ignored) {
            }
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * 选中给定id的选项；id为null或与当前选中项相同时不处理。
     * @param id 选项id
     */
    public void select(String id) {
        // Reselecting the current id does nothing, so it produces no undo and no change
        // notification.
        if (id == null || id.equals(getSelectedId())) {
            return;
        }

        ComponentEngine engine = context.getEngine();
        String price = getItemPrice(id);
        if (checkPrice(this, price)) {
            if (getLinkageType() == LinkageType.REQUEST) {  // 支持撤销
                String pre = getPriceText();
                String preSelected = getSelectedId();
                engine.addAction(new OptionUndo(this, pre, preSelected));
            }

            data.put("selectedId", id);

            setPriceText(price);
            context.onChanged(this);
            refreshState();
            refreshView();
        }
    }

    /**
     * @return 当id为空或在选项列表中不存在时返回null
     */
    public T findItem(String id) {
        T re = null;
        if (!TextUtils.isEmpty(id)) {
            for (T item : items) {
                if (id.equals(getItemId(item))) {
                    re = item;
                    break;
                }
            }
        }
        return re;
    }

    public T getSelected() {
        return findItem(getSelectedId());
    }

    /**
     * 返回当前选中项的id，未设置时返回null。
     */
    public String getSelectedId() {
        return data.getString("selectedId");
    }

    public String getTitle() {
        return data.getString("title");
    }

    public List<T> getItems() {
        return items;
    }

    protected abstract T parseItem(JSONObject data) throws Exception;

    protected abstract String getItemId(T o);

    protected abstract String getItemPrice(String id);

}
