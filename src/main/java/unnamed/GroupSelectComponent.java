/*
 * A multi-group selection component: "groups" holds option groups, "selectedIds" holds the chosen
 * option ids, and the price is the sum of the chosen options' values. Options in one group
 * conflict, so toggle builds a candidate list that drops other options of the toggled option's
 * group and does not empty a required group. selectIds rejects lists with conflicts or an unfilled
 * required group, and commitSelection writes an accepted list after checkPrice, recording an undo
 * for REQUEST linkage. update and validate re-read the same data, so the parsed groups and the
 * stored ids must stay in step.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageType;

import java.util.ArrayList;
import java.util.List;

public class GroupSelectComponent extends Component {

    /**
     * Field initializers run after super(...) returns, so this reads the inherited data; a missing
     * "groups" array throws IllegalStateException out of the constructor.
     */
    private List<SelectGroup> groups = parseGroups(data.getJSONArray("groups"));

    public GroupSelectComponent(JSONObject data, ComponentContext context) throws IllegalStateException {
        super(data, context);
    }

    public String getTitle() {
        return data.getString("title");
    }

    public List<SelectGroup> getGroups() {
        return groups;
    }

    /**
     * 获得已经选中的选项的id，但不保证id在groups中存在对应的选项。
     *
     * @return 选中项的id列表，如果selectedIds不存在返回null
     */
    public List<String> getSelectedIds() {
        List<String> ids = null;

        JSONArray array = data.getJSONArray("selectedIds");
        if (array != null) {
            ids = new ArrayList<String>(array.size());
            for (Object id : array) {
                // A non-string element fails here with ClassCastException.
                ids.add((String) id);
            }
        }
        return ids;
    }

    public SelectOption findOption(String optionId) {
        if (optionId == null || optionId.isEmpty()) {
            return null;
        }
        for (SelectGroup group : getGroups()) {
            for (SelectOption option : group.getOptions()) {
                // The first option with this id in group order wins.
                if (option.getOptionId().equals(optionId)) {
                    return option;
                }
            }
        }
        return null;
    }

    @Override
    public void update(JSONObject data) {
        super.update(data);

        // A failed parse, such as a missing "groups" array, keeps the previously parsed groups
        // instead of failing the update.
        try {
            groups = parseGroups(this.data.getJSONArray("groups"));
        } catch (Throwable ignored) {

        }

        List<String> selected = getSelectedIds();
        // With no stored selection the price becomes "0.00".
        String price = sumPrice(selected != null ? selected : new ArrayList<String>());
        setPriceText(price);
    }

    /**
     * 如果返回值为空串表示没有选中项或条目在groups中不存在。
     *
     * @return 返回选中的条目名，多个条目时用“，”分隔
     */
    public String getSelectedTitles() {
        String titles = "";
        JSONArray selectedIds = data.getJSONArray("selectedIds");
        if (selectedIds == null || selectedIds.isEmpty()) {
            return titles;
        }

        StringBuilder result = new StringBuilder();
        int size = selectedIds.size();
        for (int i = 0; i < size; i++) {
            SelectOption option = findOption((String) selectedIds.get(i));
            // Unknown ids are skipped without a separator: ids [a, x, b] with x unknown give
            // "A，B".
            if (option != null) {
                if (result.length() > 0) {
                    result.append("，");
                }
                result.append(option.getName());
            }
        }
        titles = result.toString();
        return titles;
    }

    /**
     * @param id  要切换的条目id
     * @param ids 当前的id列表，为null时使用已选中id的副本
     * @return 切换后的id列表；id为null时原样返回ids
     */
    public List<String> toggle(String id, List<String> ids) {
        List<String> results = null;

        List<String> selected = getSelectedIds();
        // Neither this default nor toggleOption edits a list in place, so the stored selection
        // only changes through selectIds.
        ids = ids == null ? (selected != null ? selected : new ArrayList<String>()) : ids;
        results = id != null ? toggleOption(id, ids) : ids;

        return results;
    }

    public void selectIds(List<String> ids) {
        if (ids == null) {
            return;
        }
        // 选中列表未改变时不处理
        if (isSameSelection(ids)) {
            return;
        }
        int size = ids.size();

        // 检查是否存在冲突的条目
        for (int i = 0; i < size; i++)
            for (int j = i + 1; j < size; j++) {
                // An id listed twice conflicts with itself when it belongs to a group, so
                // duplicate ids are rejected too.
                String id1 = ids.get(i), id2 = ids.get(j);
                if (conflicts(id1, id2)) {
                    return;
                }
            }

        // 检查必选的组是否有满足选中条件的选项
        for (SelectGroup group : getGroups()) {
            if (group.isRequired()) {
                boolean ok = false;
                for (SelectOption option : group.getOptions()) {
                    if (ids.contains(option.getOptionId())) {
                        ok = true;
                        break;
                    }
                }
                if (!ok) {
                    return;
                }
            }
        }

        // A copy is stored, so later changes to the caller's list do not reach data.
        commitSelection(new ArrayList<String>(ids));
    }

    @Override
    public ValidationResult validate() {
        ValidationResult re = new ValidationResult();

        // The second pass runs only when some group is required; otherwise the default result is
        // returned.
        boolean hasRequiredGroup = false;
        for (SelectGroup group : groups) {
            if (group.isRequired()) {
                hasRequiredGroup = true;
                break;
            }
        }
        if (hasRequiredGroup) {
            List<String> ids = getSelectedIds();
            if (ids == null) {
                ids = new ArrayList<String>();
            }
            boolean allSelected = true;
            for (SelectGroup group : groups) {
                if (group.isRequired()) {
                    boolean ok = false;
                    for (SelectOption option : group.getOptions()) {
                        if (ids.contains(option.getOptionId())) {
                            ok = true;
                            break;
                        }
                    }
                    if (!ok) {
                        allSelected = false;
                        break;
                    }
                }
            }
            if (!allSelected) {
                re.setValid(false);
                re.setMessage("请选择" + getTitle());
            }
        }

        return re;
    }

    private List<SelectGroup> parseGroups(JSONArray array) throws IllegalStateException {
        if (array == null) {
            throw new IllegalStateException();
        }

        // Each element must be a JSON object; SelectGroup throws IllegalStateException for a null
        // entry or a group without "options".
        List<SelectGroup> groups = new ArrayList<SelectGroup>(array.size());
        for (Object obj : array) {
            groups.add(new SelectGroup((JSONObject) obj));
        }
        return groups;
    }

    private void commitSelection(List<String> ids) {
        ComponentEngine engine = context.getEngine();
        String price = sumPrice(ids);
        if (checkPrice(this, price)) {
            if (getLinkageType() == LinkageType.REQUEST) {  // 支持撤销
                String pre = getPriceText();
                // The undo keeps the array currently stored; the put below replaces the entry
                // rather than editing that array, so the record still holds the old ids.
                JSONArray preSelected = data.getJSONArray("selectedIds");
                engine.addAction(new GroupUndo(this, pre, preSelected));
            }

            data.put("selectedIds", ids);

            setPriceText(price);
            context.onChanged(this);
            refreshState();
            refreshView();
        }
    }

    private String sumPrice(List<String> ids) {
        double price = 0.0;
        for (SelectGroup group : groups) {
            for (SelectOption option : group.getOptions()) {
                // Example: ids a and b priced "1.2" and "0.5" give "1.70". An id listed twice is
                // added twice, and a value that Double.valueOf cannot parse, including null, adds
                // nothing.
                for (String id : ids) {
                    if (option.getOptionId().equals(id)) {
                        try {
                            double value = Double.valueOf(option.getPrice());
                            price += value;
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        }
        return String.format("%.2f", price);
    }

    private List<String> toggleOption(String targetId, List<String> oldIds) {
        List<String> newIds = null;

        String id = targetId;
        if (id != null) {
            newIds = oldIds != null ? oldIds : new ArrayList<String>();

            // 检查id在集合中是否存在
            boolean exist = false;
            for (String old : newIds) {
                if (id.equals(old)) {
                    exist = true;
                }
            }

            // 如果条目已存在并且在“required”的组内不需要特殊处理，
            // 如果条目不存在或不在“required”的组内只需要处理id冲突的那些条目
            if (!exist || !isInRequiredGroup(id)) {
                // Example with group G = {a, b}: toggling b on [a] gives [b]. Toggling a on [a]
                // gives [] if G is optional, but returns [a] unchanged if G is required.
                ArrayList<String> newIds2 = new ArrayList<String>(newIds.size() + 1);
                for (String old : newIds) {  // 去掉与id同组的条目
                    // An old id equal to id is dropped here as well when it belongs to a group,
                    // since an option conflicts with itself; this is how an existing optional id
                    // is unselected.
                    if (!conflicts(old, id)) {
                        newIds2.add(old);
                    }
                }
                if (!exist) {   // id原先不在集合中时添加新id
                    newIds2.add(id);
                }
                newIds = newIds2;
            }

        }

        return newIds;
    }

    /**
     * 判断id是否属于必选组，用以保证必选组总有一项选中。
     */
    private boolean isInRequiredGroup(String id) {
        for (SelectGroup group : groups) {
            if (!group.isRequired()) {
                continue;
            }

            for (SelectOption option : group.getOptions()) {
                if (option.getOptionId().equals(id)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 判断id1，id2是否出现在同一选项组中
     */
    private boolean conflicts(String id1, String id2) {
        // Only groups containing id1 are scanned for id2, so an id found in no group conflicts
        // with nothing, and equal ids within a group conflict.
        for (SelectGroup group : groups) {
            for (SelectOption option : group.getOptions()) {
                if (option.getOptionId().equals(id1)) {
                    for (SelectOption option2 : group.getOptions()) {
                        if (option2.getOptionId().equals(id2)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断参数提供的选中列表是否和当前组件的选中列表相同（按hashCode比较）
     */
    private boolean isSameSelection(List<String> ids) {
        List<String> oldIds = getSelectedIds();
        // With no stored ids the lists never count as the same, so a first selection always goes
        // through the checks.
        return oldIds != null && oldIds.hashCode() == ids.hashCode();
    }
}
