/*
 * Marker annotation for fields with no members, kept at runtime so it can be read through
 * reflection.
 */
package com.taobao.movie.android.sdk.infrastructure.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface NotNull {

}
