/*
 * Event subclass that takes string parameters one at a time and stores each as an ExprValue.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ParamCache extends BaseEvent {
    public ParamCache(long j) {
        super(j);
    }

    public void putParam(String str, String str2) {
        Map<String, ExprValue> params = getParams();
        // The map is created and attached on first use, so later calls add to the same map; a
        // repeated key replaces its value.
        if (params == null) {
            params = new HashMap<>();
            setParams(params);
        }
        params.put(str, ExprValue.fromString(str2));
    }
}
