package com.taobao.movie.android.integration.common.mtop.rx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/*
 * 用于说明Request不会返回null：返回值为空时会自动初始化List/Map或对象实例作为返回值.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ReturnNonNull {

}
