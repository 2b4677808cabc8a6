/*
 * Draws two Compose toolbars: a white TopAppBar with an icon-font glyph before the title, and a
 * custom bar with a clickable back glyph, a centred title and a divider underneath. Both compute
 * the same optional top padding from the status bar height. Glyphs are string resources drawn with
 * the icon_font font; when context is null the font family is null and Text uses its default font.
 */
package com.taobao.movie.android.app.home.compose

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import com.taobao.movie.android.home.R
import unnamed.DensityUtil
import unnamed.ResourceUtils

// type 1 pushes the bar below the status bar; any other type adds no top padding
@Composable
internal fun ToolBarWithTitle(context: Context?, title: String, type: Int) {
    // The status bar height goes through px2dip and is then used as a dp count via .dp; types 0
    // and 2 both give 0f.
    val statusBarHeight =
        if (type == 0) 0f else if (type == 1) DensityUtil.px2dip(DensityUtil.getStatusBarHeight())
            .toFloat() else 0f

    // The padding comes before the app bar's own background, so the padded strip above the bar
    // stays uncoloured rather than white.
    TopAppBar(
        modifier = Modifier.padding(top = statusBarHeight.dp),
        title = {
            val fontFamily =
                context?.let { ResourcesCompat.getFont(it, R.font.icon_font) }?.let { it1 ->
                    FontFamily(
                        it1
                    )
                }
            var iconText = ResourceUtils.getString(R.string.icon_font_add)
            Text(text = iconText, fontFamily = fontFamily)
            Text(title, modifier = Modifier.wrapContentSize(), color = Color.Black)
        },
        navigationIcon = {},
        backgroundColor = Color.White
    )
}

@Composable
internal fun ToolBarWithBackButton(title: String, type: Int, context:Context?, onBackClick:()->Unit) {
    val statusBarHeight =
        if (type == 0) 0f else if (type == 1) DensityUtil.px2dip(DensityUtil.getStatusBarHeight())
            .toFloat() else 0f

    // The Column stacks the bar row above the divider so the divider always sits directly under
    // the bar.
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier.padding(top = statusBarHeight.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Padding comes before clickable, so only the glyph itself reacts to taps, not the 15
            // dp margin around it.
            Row(
                modifier = Modifier
                    .padding(15.dp)
                    .clickable {
                        onBackClick.invoke()
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                val backText = ResourceUtils.getString(R.string.icon_font_left_small)
                val fontFamily =
                    context?.let { ResourcesCompat.getFont(it, R.font.icon_font) }?.let { it1 ->
                        FontFamily(
                            it1
                        )
                    }
                Text(text = backText, fontFamily = fontFamily, fontSize = 24.sp)
            }
            // weight(1f) gives the title all width left after the back button; the 42 dp end
            // padding shrinks that area on the right, moving the centred title 21 dp to the left.
            Row(
                modifier = Modifier
                    .padding(vertical = 15.dp)
                    .padding(end = 42.dp)
                    .weight(1f, fill = true),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = title, fontSize = 18.sp)
            }
        }

        // The divider is a 0.5 dp hairline whose colour is read from resources on each
        // composition.
        Divider(
            color = Color(ResourceUtils.getColor(R.color.common_divider_color)),
            thickness = 0.5.dp
        )
    }
}
