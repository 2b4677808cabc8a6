package com.alibaba.ariver.engine.api.bridge.extension.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a parameter of the jsapi call to this method parameter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BindingParam {

    /** The parameter names, the first present one is used. */
    String[] value() default {};

    String name() default "";

    String stringDefault() default "";

    int intDefault() default 0;

    boolean booleanDefault() default false;
}
