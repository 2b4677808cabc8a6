/*
 * Source-only marker for parameters, or Kotlin properties, that carries one token string. It is
 * dropped at compile time, so only source tools can read it.
 */
package com.alibaba.pictures.bricks.semantics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.PARAMETER)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER})
public @interface Token {
    // An unset token reads as the literal "none".
    String token() default "none";
}
