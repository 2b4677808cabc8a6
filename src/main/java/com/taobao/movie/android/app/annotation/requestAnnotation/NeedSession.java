/*
 * Declares a method annotation, kept at runtime, that holds one boolean flag which reflection can
 * read.
 */
package com.taobao.movie.android.app.annotation.requestAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface NeedSession {
    // A bare @NeedSession reads as false, so only @NeedSession(true) turns the flag on.
    boolean value() default false;
}
