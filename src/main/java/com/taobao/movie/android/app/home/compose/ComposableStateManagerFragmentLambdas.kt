/*
 * Keeps one shared composable lambda, run inside a RowScope, that draws the fixed label 刷新 as 10sp
 * grey text and holds no state.
 */
package com.taobao.movie.android.app.home.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

object ComposableStateManagerFragmentLambdas {
    // 刷新按钮逻辑
    val refreshButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "刷新",
            fontSize = 10.sp,
            color = Color(0xFF666666),
        )
    }
}
