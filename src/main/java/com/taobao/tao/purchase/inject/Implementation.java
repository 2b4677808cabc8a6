package com.taobao.tao.purchase.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a host class that implements a Definition; a singleton is created once. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Implementation {
    Class<?>[] target() default {};

    InjectType injectType() default InjectType.DYNAMIC;

    boolean singleton() default false;
}
