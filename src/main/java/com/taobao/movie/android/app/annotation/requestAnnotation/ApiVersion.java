/*
 * Declares a method annotation, kept at runtime, that holds one string value which reflection can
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
public @interface ApiVersion {
    // A bare @ApiVersion reads as an empty string, so readers cannot tell it from an explicit
    // empty value.
    String value() default "";
}
