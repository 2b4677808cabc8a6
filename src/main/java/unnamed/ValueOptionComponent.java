/*
 * Fills OptionComponent with SelectOption items: ids come from getOptionId and prices from each
 * option's "value". createItem and getOptionId are the two points subclasses can override.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;

/**
 * 指由SelectOption组成的OptionComponent，其中每一个SelectOption表示一个可选项。
 * example:
 * "options": [{
 * "optionId": "option0001",
 * "name": "固定通话消费字段",
 * "value": "1.2"
 * },{
 * "optionId": "option0002",
 * "name": "友情铃声",
 * "value": "0"
 * }]
 */
public class ValueOptionComponent extends OptionComponent<SelectOption> {

    public ValueOptionComponent(JSONObject data, ComponentContext context) {
        super(data, context);
    }

    @Override
    protected SelectOption parseItem(JSONObject data) throws Exception {
        return createItem(data);
    }

    /**
     * 子类方便定制SelectOption使用的类型。
     */
    protected SelectOption createItem(JSONObject data) {
        return new SelectOption(data);
    }

    @Override
    protected String getItemId(SelectOption o) {
        return getOptionId(o);
    }

    /**
     * @return 返回选项对应的值，0.00表示没有价格。
     */
    @Override
    protected String getItemPrice(String id) {
        // findItem goes through getItemId, so an overridden getOptionId changes which id matches
        // here.
        SelectOption option = findItem(id);
        String price = null;
        // Example: an unknown or null id, or an option whose value is missing or empty, gives
        // "0.00"; value "1.2" is returned as is.
        if (option == null) {
            price = "0.00";
        } else {
            price = option.getPrice();
            if (price == null || price.isEmpty()) {
                price = "0.00";
            }
        }
        return price;
    }

    /**
     * 子类需要对id进行包装时可重写该方法。
     */
    protected String getOptionId(SelectOption option) {
        return option.getOptionId();
    }
}
