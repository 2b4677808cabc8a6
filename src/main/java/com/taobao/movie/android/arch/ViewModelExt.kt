@file:JvmName("ViewModelExt")

package com.taobao.movie.android.arch

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Scoped to the activity: same class returns the same instance while its ViewModelStore lives.
 */
fun <T : ViewModel> FragmentActivity.obtainViewModel(viewModelClass: Class<T>): T =
    ViewModelProvider(
        this
    ).get(viewModelClass)

/**
 * Scoped to this fragment, not its activity.
 */
fun <T : ViewModel> Fragment.obtainViewModel(viewModelClass: Class<T>): T =
    ViewModelProvider(
        this
    ).get(viewModelClass)
