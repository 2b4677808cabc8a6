/*
 * Strategy for reading one named property; callers check canResolve before calling resolve.
 */
package unnamed;

interface PropertyResolver {

    /**
     * 判断是否可以处理该属性
     */
    boolean canResolve(Object object, Class<?> clazz, String property);

    /**
     * 处理该属性，并返回属性的值
     */
    Object resolve(Object object, Class<?> clazz, String property);
}
