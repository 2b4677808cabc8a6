package unnamed;

import com.taobao.tao.purchase.inject.InjectEngine;
import com.taobao.tao.purchase.inject.Lazy;

/**
 * A purchase page's injected part, made on first get(): the implementation registered with InjectEngine, else the
 * type itself when it can be made with no arguments. created tells whether get() has run.
 */
public class ExternalProvider<T> implements Lazy<T> {
    private final Class<T> type;
    private T value;
    public boolean created;

    public ExternalProvider(Class<T> type) {
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (!created) {
            created = true;
            value = (T) InjectEngine.instance(type);
            if (value == null && type != null) {
                try {
                    value = type.newInstance();
                } catch (Exception e) {
                    value = null;
                }
            }
        }
        return value;
    }
}
