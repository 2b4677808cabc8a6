/*
 * A text view that sets its font from a TMFontTypeface choice, given either by the tmFontFamily
 * XML attribute or by method calls. The companion loads each font asset lazily and shares it
 * across all instances. The constructor passes the attribute string to loadTypeface, which tries
 * tmTypefaceDecoder, then matches enum values by string, then falls back to configDefaultTypeface.
 * Every path ends in loadTMFontTypeface, which stores the choice in mCusFontTypeface and applies
 * it, or applies Default while configTypefaceEnable is false.
 */
package com.alibaba.pictures.kit.ui

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.pictures.kit.R
import unnamed.AppEntry

open class TMTextView : AppCompatTextView {

    companion object TypefaceCache {

        @JvmStatic
        val tmPuHuiTypeface: Typeface? by lazy {
            Typeface.createFromAsset(
                AppEntry.appProvider.application.applicationContext.assets,
                TMFontTypeface.PuHui.assetPath
            )
        }

        @JvmStatic
        val tmPuHuiNumTypeface: Typeface? by lazy {
            Typeface.createFromAsset(
                AppEntry.appProvider.application.applicationContext.assets,
                TMFontTypeface.PuHuiNum.assetPath
            )
        }

        @JvmStatic
        val tmPuDmDigitTypeface: Typeface? by lazy {
            Typeface.createFromAsset(
                AppEntry.appProvider.application.applicationContext.assets,
                TMFontTypeface.DmDigit.assetPath
            )
        }

        @JvmStatic
        val tmDINBoldTypeface: Typeface? by lazy {
            Typeface.createFromAsset(
                AppEntry.appProvider.application.applicationContext.assets,
                TMFontTypeface.DINBold.assetPath
            )
        }

        private var tmTypefaceDecoder: ConfigTypefaceDecoder? = null

        /**
         * The context is only null-checked: null yields DEFAULT without touching the caches.
         * FakeBold and DecodeConfig also map to DEFAULT here, with no bold flag.
         */
        fun getTypefaceFor(context: Context?, tmTypeFace: TMFontTypeface): Typeface? {
            return if (context == null) {
                Typeface.DEFAULT
            } else when (tmTypeFace) {
                TMFontTypeface.PuHui -> tmPuHuiTypeface
                TMFontTypeface.PuHuiNum -> tmPuHuiNumTypeface
                TMFontTypeface.DmDigit -> tmPuDmDigitTypeface
                TMFontTypeface.DINBold -> tmDINBoldTypeface
                else -> Typeface.DEFAULT
            }
        }
    }

    /**
     * Initialized during construction, so an override of configDefaultTypeface runs before the
     * subclass's own fields are initialized and must not depend on them.
     */
    protected var mCusFontTypeface: TMFontTypeface = configDefaultTypeface()

    protected var configTypefaceEnable = true

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Without attributes the configured default typeface is applied.
        if (attrs != null) {
            // The finally block recycles the typed array even when loadTypeface throws.
            val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.TMTextView)
            try {
                val fontFamily = obtainStyledAttributes.getString(R.styleable.TMTextView_tmFontFamily)
                loadTypeface(fontFamily)
            } catch (e: Exception) {
                AppEntry.logger.d(e.toString())
            } finally {
                obtainStyledAttributes.recycle()//释放内存
            }
        } else {
            loadTMFontTypeface(null)
        }
    }

    /**
     * Returns the first constant whose value equals the string, or null when none matches or the
     * input is null.
     */
    private fun resolveTMFontTypeface(typefaceValue: String?): TMFontTypeface? {
        for (obj in TMFontTypeface.values()) {
            if (obj.value == typefaceValue) {
                return obj
            }
        }
        return null
    }

    open fun configDefaultTypeface(): TMFontTypeface {
        return TMFontTypeface.Default
    }

    fun disableConfigTypeface() {
        configTypefaceEnable = false
        loadTMFontTypeface(mCusFontTypeface)
    }

    fun enableConfigTypeface() {
        configTypefaceEnable = true
        loadTMFontTypeface(mCusFontTypeface)
    }

    /**
     * Null falls back to configDefaultTypeface(); with config disabled Default is applied while the
     * stored choice is kept.
     */
    fun loadTMFontTypeface(mCusFontTypeface: TMFontTypeface?, typeface: Typeface? = null) {
        if (mCusFontTypeface == null) {

            this.mCusFontTypeface = configDefaultTypeface()
        }else {
            this.mCusFontTypeface = mCusFontTypeface;
        }

        // Disabling applies Default but keeps the stored choice. For example, with PuHui stored,
        // disable applies Default and enable applies PuHui again.
        val appliedTypeface = if (configTypefaceEnable) this.mCusFontTypeface else TMFontTypeface.Default

        // Clears synthetic bold left over from an earlier FakeBold, so that switching to any other
        // choice drops it.
        if (appliedTypeface != TMFontTypeface.FakeBold) {
            paintFlags = paintFlags and Paint.FAKE_BOLD_TEXT_FLAG.inv()
        }

        var typefaceLoaded: Typeface? = null
        // A font-loading exception leaves typefaceLoaded null, so the view keeps its current
        // typeface.
        try {
            when (appliedTypeface) {
                TMFontTypeface.PuHui -> typefaceLoaded = tmPuHuiTypeface
                TMFontTypeface.PuHuiNum -> typefaceLoaded = tmPuHuiNumTypeface
                TMFontTypeface.DmDigit -> typefaceLoaded = tmPuDmDigitTypeface
                TMFontTypeface.DINBold -> typefaceLoaded = tmDINBoldTypeface
                TMFontTypeface.FakeBold -> {
                    typefaceLoaded = Typeface.DEFAULT
                    paintFlags = paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
                }

                TMFontTypeface.DecodeConfig -> {
                    // The typeface argument is read only for DecodeConfig; without it this falls
                    // back to DEFAULT.
                    typefaceLoaded = typeface ?: Typeface.DEFAULT
                }

                else -> typefaceLoaded = Typeface.DEFAULT
            }
        } catch (e: Exception) {
            AppEntry.logger.d(e.toString())
        }
        typefaceLoaded?.let {
            this.setTypeface(it)
        }
    }

    fun loadTypeface(cusFontStyle: String?) {
        // A null or empty name applies the configured default.
        if (cusFontStyle.isNullOrEmpty()) {
            loadTMFontTypeface(null)
        } else {
            val decodeTypeface = tmTypefaceDecoder?.decodeTypeface(cusFontStyle)
            if (decodeTypeface != null) {
                // 解码成功
                loadTMFontTypeface(TMFontTypeface.DecodeConfig, decodeTypeface)
            } else {
                // An unmatched name leaves this null, which loadTMFontTypeface turns into
                // configDefaultTypeface().
                var resolverTM: TMFontTypeface? = null
                try {
                    TMFontTypeface.values()
                    resolverTM = resolveTMFontTypeface(cusFontStyle)
                } catch (e: Exception) {
                    AppEntry.logger.d(e.toString())
                }
                loadTMFontTypeface(resolverTM)
            }
        }
    }

    fun setTypefaceStyle(typeface: TMFontTypeface) {
        loadTMFontTypeface(typeface)
    }

    /**
     * This sets either state from a flag and reapplies the stored choice, like
     * enableConfigTypeface and disableConfigTypeface.
     */
    fun setupConfigTypefaceEnable(enable: Boolean) {
        configTypefaceEnable = enable
        loadTMFontTypeface(mCusFontTypeface)
    }
}
