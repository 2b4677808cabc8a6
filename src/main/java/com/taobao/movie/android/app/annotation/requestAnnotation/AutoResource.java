/*
 * Marks a method parameter with an annotation that has no members and is kept at runtime, so
 * reflection can detect only whether it is present.
 */
package com.taobao.movie.android.app.annotation.requestAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface AutoResource {
}
