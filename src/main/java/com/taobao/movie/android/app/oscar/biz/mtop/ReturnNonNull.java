/*
 * Marker annotation with no members, applicable to type declarations only and kept at runtime so
 * reflection can read it from a class.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ReturnNonNull {
}
