/*
 * Reads one option's "optionId", "name" and "value" entries from its JSON object on each call, so
 * later changes to that object show through.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * 该类封装选项列表中每一个选项的信息，主要包含一个唯一的标识id，一个显示名称以及value
 */
public class SelectOption {

    protected JSONObject data;

    public SelectOption(JSONObject data) throws IllegalStateException {
        if (data == null) {
            throw new IllegalStateException();
        }
        this.data = data;
    }

    public String getOptionId() {
        return data.getString("optionId");
    }

    public String getName() {
        return data.getString("name");
    }

    public String getValue() {
        return data.getString("value");
    }

    /**
     * Price and value read the same "value" entry as a string; callers parse it.
     */
    public String getPrice() {
        return data.getString("value");
    }

    @Override
    public String toString() {
        return "[id=" + getOptionId() + ", name=" + getName() + ", value=" + getValue() + "]";
    }
}
