/*
 * Wraps one option group object and parses its "options" array into SelectOption objects; the
 * option list is built once, at construction.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项分组，包含标题、是否必选以及选项列表。同组内的选项互相冲突。
 */
public class SelectGroup {

    private JSONObject data;
    private List<SelectOption> options;

    public SelectGroup(JSONObject data) throws IllegalStateException {
        // A null group or a missing "options" array throws IllegalStateException, which
        // GroupSelectComponent.parseGroups lets propagate.
        if (data == null) {
            throw new IllegalStateException();
        }
        this.data = data;
        parseOptions(data.getJSONArray("options"));
    }

    private void parseOptions(JSONArray array) throws IllegalStateException {
        if (array == null) {
            throw new IllegalStateException();
        }

        options = new ArrayList<SelectOption>(array.size());
        for (Object obj : array) {
            // Each entry must be a JSON object; a null entry makes SelectOption throw.
            options.add(new SelectOption((JSONObject) obj));
        }
    }

    public String getTitle() {
        return data.getString("title");
    }

    public boolean isRequired() {
        // A missing "required" entry reads as false.
        return data.getBooleanValue("required");
    }

    public List<SelectOption> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return "[title=" + getTitle() + ", required=" + isRequired() + ", options=" + options + "]";
    }
}
