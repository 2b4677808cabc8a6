/*
 * Wraps an FpsApmHelper as a one-argument function reference, so invoking it with a MotionEvent
 * forwards that event to the helper's handleTouchEvent.
 */
package com.taobao.movie.android.commonui.utils

import android.view.MotionEvent

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * The arity 1 matches invoke's single MotionEvent parameter.
 */
class OnResumeCallbackProxy(receiver: FpsApmHelper) : FunctionReference(1, receiver), Function1<MotionEvent,Unit> {
    override val name: String
        get() = "invoke"

    override fun invoke(p1: MotionEvent) {
        (receiver as FpsApmHelper).handleTouchEvent(p1)
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(FpsApmHelper::class.java)
    }

    override fun getSignature(): String {
        // JVM descriptor: one MotionEvent argument, void return.
        return "invoke(Landroid/view/MotionEvent;)V"
    }
}
