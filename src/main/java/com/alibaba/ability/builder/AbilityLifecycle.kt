/*
 * Source-retained annotation whose companion constants app, namespace, instance and invoke hold
 * the lifecycle values 1 to 4.
 */
package com.alibaba.ability.builder

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.TYPE)
annotation class AbilityLifecycle {
    companion object {
        const val app = 1
        const val namespace = 2
        const val instance = 3
        const val invoke = 4
    }
}
