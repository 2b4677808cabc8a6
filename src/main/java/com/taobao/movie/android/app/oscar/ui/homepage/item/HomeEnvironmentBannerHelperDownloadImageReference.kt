/*
 * Wraps HomeEnvironmentBannerHelper.handleImage as a one-argument Kotlin function, so a helper
 * instance can be passed where a (Bitmap?) -> Unit callback is expected. Its reflection metadata
 * names that method and its owner class.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.item

import android.graphics.Bitmap
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class HomeEnvironmentBannerHelperDownloadImageReference(function: HomeEnvironmentBannerHelper) : FunctionReference(1, function), Function1<Bitmap?, Unit> {

    override fun invoke(bitmap: Bitmap?) {
        (receiver as HomeEnvironmentBannerHelper).handleImage(bitmap)
    }

    override fun getOwner(): KDeclarationContainer  = Reflection.getOrCreateKotlinClass(HomeEnvironmentBannerHelper::class.java)

    override val name: String get() = "handleImage"

    /**
     * JVM descriptor for one Bitmap parameter and a void return; it must stay consistent with name
     * and owner.
     */
    override fun getSignature(): String = "handleImage(Landroid/graphics/Bitmap;)V"
}
