package unnamed

import android.content.Context

/** The resource id this theme attribute points to in the context's theme (0 when unset). */
fun Int.resolveThemeAttr(context: Context?): Int = ThemeAttrResolver.resolveResourceId(this, context)
