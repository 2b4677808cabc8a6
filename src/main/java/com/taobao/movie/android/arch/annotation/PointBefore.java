/*
 * Runtime-retained method annotation carrying classes, names and an extra string for reflection.
 */
package com.taobao.movie.android.arch.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 前注解，埋在原有的方法之前
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface PointBefore {
    // Defaults to a one-element array holding Object.class, unlike name's empty default.
    Class<?>[] value() default Object.class;
    String[] name() default {};
    String extra() default "";
}
