package com.youku.arch.v3.token

import android.content.Context
import com.youku.arch.v3.util.ResUtil

/**
 * Resolves design tokens ("$name", or "name") to the app's color and dimension resources of the
 * same name; null when there is no such resource.
 */
class TokenManager {

    companion object {
        val instance: TokenManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { TokenManager() }
    }

    fun getColorToken(context: Context, token: String): Int? {
        val id = ResUtil.getIdentifier(context, token.removePrefix("$"), "color")
        return if (id == 0) null else context.resources.getColor(id)
    }

    fun getDimenToken(context: Context, token: String): Int? {
        val id = ResUtil.getIdentifier(context, token.removePrefix("$"), "dimen")
        return if (id == 0) null else context.resources.getDimensionPixelSize(id)
    }
}
