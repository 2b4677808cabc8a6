/*
 * Wraps either a list or a map. The private constructors leave the two static factories as the
 * only way to create one.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;

public class JsonHolder {
    private Object value;

    private JsonHolder(List<Object> list) {
        value = list;
    }
    private JsonHolder(Map<String, Object> map) {
        value = map;
    }
    public Object getValue() {
        return value;
    }

    public static JsonHolder ofMap(Map<String, Object> map) {
        return new JsonHolder(map);
    }
    public static JsonHolder ofList(List<Object> list) {
        return new JsonHolder(list);
    }

    @Override
    public String toString() {
        try {
            // Appends the fastjson text of the wrapped value to Object's class-name@hash string.
            // If serialization throws, only that identity string is returned.
            return super.toString() + JSON.toJSONString(value);
        } catch (Exception e) {
            return super.toString();
        }

    }
}
