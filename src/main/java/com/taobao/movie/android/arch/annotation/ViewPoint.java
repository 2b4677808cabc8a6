/*
 * Type-level annotation kept at runtime, carrying classes, names and an extra string.
 */
package com.taobao.movie.android.arch.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 类级别的埋点注解
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewPoint {
    // Defaults to a one-element array of Object.class, not empty.
    Class<?>[] value() default Object.class;
    String[] name() default {};
    String extra() default "";
}
