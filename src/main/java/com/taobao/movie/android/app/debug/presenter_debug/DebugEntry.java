package com.taobao.movie.android.app.debug.presenter_debug;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表示 测试入口 的特殊method
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DebugEntry {
    /**
     * 分组名称
     */
    String group() default "默认";

    /**
     * 测试入口描述
     */
    String desc() default "测试入口";

}
