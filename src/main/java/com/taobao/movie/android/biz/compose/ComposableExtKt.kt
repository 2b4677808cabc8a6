/*
 * Provides three Compose building blocks: an image view that loads a bitmap from a URL and shows a
 * rounded placeholder otherwise, a text drawn in the app's icon font, and a box painted with a
 * horizontal gradient. In the image view, two remembered states keyed on the URL, an error flag
 * and the loaded bitmap, are written by a launched effect. On recomposition they decide whether
 * the image or the placeholder is drawn.
 */
package com.taobao.movie.android.biz.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.taobao.movie.android.commonutil.kotlin.loadBitmap
import com.taobao.movie.android.trade.R
import unnamed.AppEntry
import unnamed.ResourceUtils

/**
 * Loads the image at [imgUrl] and shows it; until it is loaded, or if loading fails,
 * a rounded placeholder is drawn instead.
 */
@Composable
fun ComposableMoImageView(
    modifier: Modifier,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    contentDescription: String?,
    context: Context?,
    imgUrl: String,
    imgWidth: Int = 0,
    imgHeight: Int = 0,
) {
    // Keyed on imgUrl, so a new URL resets the flag to false.
    var error by remember(imgUrl) {
        mutableStateOf(false)
    }

    // An empty URL sets the flag during composition, so the effect below returns early and the
    // placeholder is shown.
    if (imgUrl.isEmpty()) {
        error = true
    }

    // Also keyed on imgUrl, so a previous URL's bitmap is dropped and this stays null until the
    // new load finishes.
    val imageBitmap: MutableState<ImageBitmap?> = remember(imgUrl) {
        mutableStateOf(null)
    }
    // Keyed on imgUrl and context, so a change to either reloads the image.
    LaunchedEffect(key1 = imgUrl, key2 = context) {
        if (error)return@LaunchedEffect
        if (context == null) return@LaunchedEffect
        try {
            // If loadBitmap returns null, the bitmap stays null while error remains false, so the
            // placeholder shows without an error being recorded. Width and height are passed as
            // given, 0 by default.
            imageBitmap.value = loadBitmap(context, imgUrl, imgWidth, imgHeight)?.asImageBitmap()
        } catch (e: Exception) {
            e.printStackTrace()
            // After a failed load, error stays true and the placeholder is kept until imgUrl
            // changes.
            error = true
        }
    }

    // Both conditions must hold; the null check here is what the !! below relies on.
    if (!error && imageBitmap.value != null) {
        Image(
            bitmap = imageBitmap.value!!,
            contentDescription = contentDescription,
            modifier = modifier,
            alignment = alignment,
            contentScale = scale,
            alpha = alpha,
            colorFilter = colorFilter
        )
    } else {
        // The placeholder reuses the caller's modifier, so it takes the same size the image would.
        Spacer(modifier = modifier.background(color = Color(ResourceUtils.getColor(R.color.color_tpp_primary_bg)), shape = RoundedCornerShape(6.dp)))
    }
}

@Composable
fun IconFontText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null
) {
    // The font is looked up on every recomposition, and the !! throws if getFont returns null.
    var typeface = ResourcesCompat.getFont(AppEntry.application, R.font.icon_font)
    var fontFamily = FontFamily(typeface!!)
    Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, maxLines = maxLines
    )
}

@Composable
fun RoundedRectangleWithGradient(
    modifier: Modifier = Modifier,
    startColor: Color,
    endColor: Color,
    cornerRadius: Dp = 9.dp,
    content: @Composable BoxScope.() -> Unit
) {

    // The gradient runs left to right from startColor to endColor and is drawn inside the rounded
    // shape; content is laid out in the Box's scope.
    Box(modifier = modifier.background(Brush.horizontalGradient(listOf(startColor, endColor)), shape = RoundedCornerShape(cornerRadius)), content = content)
}
