/*
 * Marks a request class whose null returnValue gets a default value, such as false, an empty list
 * or a new instance, before it is delivered.
 */
package com.taobao.movie.android.net.mtop.rx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ReturnNonNull {
}
