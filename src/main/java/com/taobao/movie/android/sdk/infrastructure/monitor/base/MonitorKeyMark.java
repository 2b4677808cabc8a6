/*
 * Declares a member-less marker annotation, allowed only on fields and kept at runtime.
 */
package com.taobao.movie.android.sdk.infrastructure.monitor.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention lets reflection find the mark on a field; putting it elsewhere fails to
 * compile.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MonitorKeyMark {
}
