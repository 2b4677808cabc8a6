/*
 * Marks a class with one string value that is kept at run time so reflection can read it, and that
 * is empty unless given.
 */
package com.taobao.movie.android.sdk.infrastructure.usertrack;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface SPM_Page {
    String value() default "";
}
