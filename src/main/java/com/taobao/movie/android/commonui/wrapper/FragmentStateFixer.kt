/*
 * On Android 9 and 10 only, gives a Bundle and each Bundle stored directly under the androidx
 * saved-state registry key the context's class loader, limited to device models listed in a remote
 * setting, where "all" matches every model.
 */
package com.taobao.movie.android.commonui.wrapper

import android.content.Context
import android.os.Build
import android.os.Bundle
import unnamed.AppEntry
import unnamed.BooleanUtil

/**
 * @Description: 修复androidX fragment 中bundlesavedstateregistry.key 没有设置classloader导致的问题
 */
object FragmentStateFixer {

  /**
   * The setting is read once per process; later changes take effect only after a restart.
   */
  private val modelListStr: String? by lazy {
    AppEntry.getNotifyGroups().getString("fragment_state_models", "all" )
  }

  fun fixSavedStateClassLoader(context: Context, bundle: Bundle?) {
    // Models are split on commas and matched exactly, so the setting "A, B" yields " B", which
    // never equals the model "B".
    if (bundle != null && (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || Build.VERSION.SDK_INT == Build.VERSION_CODES.P) &&
      if (modelListStr == "all") true else BooleanUtil.isTrue(modelListStr?.split(",")?.contains(Build.MODEL))
    ) {
      bundle.classLoader = context.javaClass.classLoader
      val savedStateRegistry = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
      // Only Bundles one level down are updated; deeper Bundles and other values keep their
      // loader.
      savedStateRegistry?.keySet()?.forEach { key ->
        when (val item = savedStateRegistry.get(key)) {
          is Bundle -> item.classLoader = context.javaClass.classLoader
          else -> {
          }
        }
      }
    }
  }
}
