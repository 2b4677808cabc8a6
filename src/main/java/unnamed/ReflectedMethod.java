package unnamed;

/**
 * 方法反射类
 * 封装Java方法的反射信息，包括方法参数和访问标志
 */
public final class ReflectedMethod extends ExecutableMember {

    // 方法参数数组
    private Object[] parameters;
    
    // 方法访问标志
    private int accessFlags;
    
    // 方法指针
    private long artMethod;
    
    // 声明方法的类
    private ClassMirror declaringClass;
    
    // 重写方法的声明类
    private ClassMirror declaringClassOfOverriddenMethod;
}
