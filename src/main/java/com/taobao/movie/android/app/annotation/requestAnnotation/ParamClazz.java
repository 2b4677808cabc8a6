/*
 * Marker annotation with no members, kept at runtime and allowed only on method parameters, so
 * reflection can find it on a parameter.
 */
package com.taobao.movie.android.app.annotation.requestAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface ParamClazz {
}
