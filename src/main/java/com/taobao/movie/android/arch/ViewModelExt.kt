/*
 * Helpers that fetch a ViewModel through ViewModelProvider scoped to an activity or a fragment, so
 * repeated calls with the same owner and class return the same instance. The object exposes both
 * as static methods over the extension functions.
 */
package com.taobao.movie.android.arch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Activity scope, so fragments asking with their activity share this instance.
 */
fun <T : ViewModel> FragmentActivity.obtainViewModel(viewModelClass: Class<T>): T =
    ViewModelProvider(
        this
    ).get(viewModelClass)

fun <T : ViewModel> Fragment.obtainViewModel(viewModelClass: Class<T>): T =
    ViewModelProvider(
        this
    ).get(viewModelClass)

/** The same two calls for callers that name the helper (ViewModelExt.obtainViewModel(owner, class)). */
object ViewModelExt {
    @JvmStatic
    fun <T : ViewModel> obtainViewModel(activity: FragmentActivity, viewModelClass: Class<T>): T =
        activity.obtainViewModel(viewModelClass)

    @JvmStatic
    fun <T : ViewModel> obtainViewModel(fragment: Fragment, viewModelClass: Class<T>): T =
        fragment.obtainViewModel(viewModelClass)
}
