/*
 * Holds one composable lambda, created once in the companion, that draws a black back-arrow icon;
 * instances return it through a getter, so callers can slot the same content wherever a
 * no-argument composable is expected.
 */
package com.taobao.movie.android.app.home.compose

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ComposeScaffoldViewKt {

    /**
     * 返回默认后退按钮内容
     */
    fun getBackIconContent(): @Composable () -> Unit {
        return backIconContent;
    }

    companion object {
        /**
         * A shared instance, letting callers reach the getter without constructing their own.
         */
        val instance: ComposeScaffoldViewKt = ComposeScaffoldViewKt()

        /**
         * 默认后退按钮样式
         */
        val backIconContent: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = "后退按钮",
                modifier = Modifier.clickable() { },
                tint = Color.Black
            )

        }
    }
}
