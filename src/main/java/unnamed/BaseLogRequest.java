/*
 * Base for log requests that report log protocol 1, body type 0 and no file path, and collect
 * key/value parameters in a map that subclasses can read.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseLogRequest extends BaseLogProtocol {
    protected HashMap<String, Object> params = new HashMap<>();

    public BaseLogRequest(String type) {
        super(type);
    }

    public void putParam(String key, Object value) {
        params.put(key, value);
    }

    /**
     * Entries copied in replace any existing values stored under the same keys.
     */
    public void putAllParams(Map<String, Object> params) {
        this.params.putAll(params);
    }

    @Override
    public String getFilePath() {
        return null;
    }

    @Override
    public int getBodyType() {
        return 0;
    }

    @Override
    public byte getLogProtocol() {
        return 1;
    }
}
