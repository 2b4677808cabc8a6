/*
 * Marks an interface method with an operation name and an optional description, kept at runtime so
 * reflection can read it.
 */
package com.ali.user.mobile.rpc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 打在rpc接口上的标签,区分这个接口是做一个什么样的操作，比如拦截器的拦截处理
 * @ClassName: OperationType 
 */
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface OperationType{
	String value();
	String desc() default "";
}
