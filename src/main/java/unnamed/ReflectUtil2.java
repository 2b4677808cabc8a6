package unnamed;

import java.lang.reflect.Field;

/**
 * 通过反射机制方式获取对象，兼容不同Android平台
 */
public class ReflectUtil2 {

    /**
     *
     * @param cls       类
     * @param obj       对应类的实例
     * @param fieldName 类的属性名称
     * @param isPublic  属性类型，是public还是private
     */
    public static Object getFieldValue(Class cls, Object obj, String fieldName, boolean isPublic) throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        // getField finds public fields, including inherited ones. getDeclaredField finds any field
        // of cls itself, but not its superclasses.
        Field field = null;
        if (isPublic) {
            field = cls.getField(fieldName);
        } else {
            field = cls.getDeclaredField(fieldName);
            field.setAccessible(true);
        }
        if (field != null) {
            // setAccessible is called for declared fields so non-public ones can be read. Pass null as obj for a
            // static field.
            return field.get(obj);
        }
        return null;
    }
}
