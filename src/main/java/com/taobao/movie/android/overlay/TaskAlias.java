/*
 * Runtime-visible class annotation whose code() OverlayTaskQueue compares to decide that two tasks
 * are duplicates.
 */
package com.taobao.movie.android.overlay;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 解决任务重复问题
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TaskAlias {

    String alias() default "";

    /**
     * Two annotated classes that both keep the default 0 count as duplicates.
     */
    int code() default 0;
}
