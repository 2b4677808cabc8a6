/*
 * Keeps one shared composable lambda that draws a black Material back-arrow icon, described as
 * 后退按钮 for accessibility and wrapped in a clickable modifier.
 */
package com.taobao.movie.android.app.home.compose

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * As an object property, the lambda is built once and the same instance is shared by every caller.
 */
object ComposeScaffoldViewLambdas {
    // 后退按钮
    val backButtonLambda: @Composable () -> Unit = {
        // 使用 Material Icons 作为回退图标

        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "后退按钮",
            tint = Color.Black,
            modifier = Modifier.clickable() { // 添加点击事件

            }
        )
    }
}
