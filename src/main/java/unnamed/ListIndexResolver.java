/*
 * Reads a list element by parsing the property as an index, so "2" returns list.get(2); a
 * non-numeric or out-of-range property is logged as a warning and yields null.
 */
package unnamed;

import java.util.List;

/**
 * 列表项的值，采用索引取值
 */
class ListIndexResolver implements PropertyResolver {
    @Override
    public boolean canResolve(Object object, Class<?> clazz, String property) {
        return object instanceof List;
    }

    @Override
    public Object resolve(Object object, Class<?> clazz, String property) {
        List list = (List) object;
        try {
            return list.get(Integer.parseInt(property));
        } catch (Exception e) {
            MagicLogger.warn(e.getMessage());
            return null;
        }
    }
}
