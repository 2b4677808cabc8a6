/*
 * Marks a type with an array of classes through target(). Both the Java and Kotlin retention are
 * SOURCE, so the mark never reaches compiled classes or reflection.
 */
package com.alibaba.pictures.bricks.semantics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.PROPERTY, AnnotationTarget.CLASS})
public @interface TargetClass {

    // There is no default, so each use must list its classes.
    Class<?>[] target();

}
