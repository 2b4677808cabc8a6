package com.alipay.mobile.framework;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class with the jar, level, bundle and product it was built into.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface MpaasClassInfo {
    String ExportJarName() default "";

    String Level() default "";

    String BundleName() default "";

    String Product() default "";
}
