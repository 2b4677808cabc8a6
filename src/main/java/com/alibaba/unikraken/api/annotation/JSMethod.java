package com.alibaba.unikraken.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public module method so it can be invoked via its java identifier or its alias.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JSMethod {

    /**
     * Sentinel meaning no alias was given, so the method's java identifier is used instead.
     */
    public final static String NOT_SET = "_";
    /**
     * @return alias name of the method, by default, method's java identifier is used to reference the method.
     */
    String alias() default NOT_SET;

    /**
     * run method on UI thread
     */
    boolean uiThread() default true;
}
