/*
 * Holds one composable lambda, created once in the companion, that draws the grey 10sp text "刷新"
 * within a RowScope; instances expose it through a getter.
 */
package com.taobao.movie.android.app.home.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

class ComposableStateManagerFragmentKt {

    /**
     * 返回默认刷新文字内容
     */
    fun getRefreshTextContent(): @Composable RowScope.()->Unit{
       // Returns the companion value itself, so every call yields the same lambda.
       return refreshTextContent;
    }

    companion object {
        val instance: ComposableStateManagerFragmentKt = ComposableStateManagerFragmentKt()
        /**
         * 默认刷新文字样式
         */
        val refreshTextContent:@Composable RowScope.()->Unit = {
            Text("刷新", color = Color(0xFF666666), fontSize = 10.sp)
        }
    }
}
