/*
 * Reads a map entry using the property string as the key; an absent key yields null.
 */
package unnamed;

import java.util.Map;

/**
 * Map的值，采用key取值
 */
class MapKeyResolver implements PropertyResolver {
    @Override
    public boolean canResolve(Object object, Class<?> clazz, String property) {
        return object instanceof Map;
    }

    @Override
    public Object resolve(Object object, Class<?> clazz, String property) {
        Map map = (Map) object;
        return map.get(property);
    }
}
