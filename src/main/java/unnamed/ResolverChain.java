package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads one property by asking each resolver in order and using the first that accepts the object;
 * a null object or a null property returns null.
 */
class ResolverChain {

    private static List<PropertyResolver> resolvers = new ArrayList<>(4);

    static {
        // 支持列表和Map取值
        resolvers.add(new MapKeyResolver());
        resolvers.add(new ListIndexResolver());
        resolvers.add(new GenericResolver());
        // ReflectPropertyResolver accepts every object, so it must stay last, or any resolver
        // added after it is never asked.
        resolvers.add(new ReflectPropertyResolver());
    }

    public static Object resolve(Object object, String property) {
        if (object == null || property == null) {
            return null;
        }
        Class<?> clazz = object.getClass();
        for (PropertyResolver resolver : resolvers) {
            if (resolver.canResolve(object, clazz, property)) {
                return resolver.resolve(object, clazz, property);
            }
        }
        // 未找到处理器，则放弃取值
        return null;
    }
}
