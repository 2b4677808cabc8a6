package com.alibaba.unikraken.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * A annotation for declare a method as a property setter for a kraken component
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface KrakenComponentProp {
    /**
     * @return the property method access from dart
     */
    String name();
}
