/*
 * Chooses styling for one of two themes, deciding on each call from isPioneerOpen(). It styles
 * filter buttons and image placeholders, rewrites component margin parameters, and returns colors,
 * icon text, an image URL, pixel sizes and new TextView instances. Every public method first asks
 * InstrumentAPI.support with its own index string, and no two methods here share one. If that
 * passes, the arguments go to surgeon$dispatch and its result is cast to the return type;
 * otherwise the theme branch runs. The dispatcher field is the only state, so nothing is cached
 * and results follow the theme at the moment of the call.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.DigitTextView
import com.alibaba.pictures.bricks.view.PuHuiTiNumTextView
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.moimage.MoImageView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI
import com.youku.arch.v3.core.ConfigManager
import com.youku.arch.v3.view.config.ComponentConfigBean
import com.youku.arch.v3.view.config.ComponentConfigManager

/**
 * 主题样式工具类
 * 统一处理 Pioneer 主题与默认主题的样式适配
 */
object ThemeStyler {

    // Set by the hotfix framework through reflection
    @Transient
    private var `$surgeonFlag`: ISurgeon? = null

    /**
     * 应用筛选浮层底部按钮样式
     */
    fun applyButtonStyles(resetTextView: View?, confirmTextView: View?) {
        // Null views are skipped through safe calls. A view that is not a TextView still gets its
        // background, but only TextViews receive typeface, color and size. The Pioneer branch uses
        // the PuHuiTi typeface and 15sp text; the default branch uses Typeface.DEFAULT and 16sp.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon?.`surgeon$dispatch`("5", arrayOf<Any?>(this, resetTextView, confirmTextView))
            return
        }
        val isPioneer = isPioneerOpen()
        if (isPioneer) {
            // Pioneer 主题
            resetTextView?.setBackgroundResource(R.drawable.filter_floatlayer_bottom_reset_bg_pioneer)
            (resetTextView as? TextView)?.let { textView ->
                textView.typeface = PuHuiTiTextView.getPuHuiTiTypeface()
                val colorResetText = ColorResolver.getColor(R.color.color_pioneer_primary_black)
                textView.setTextColor(colorResetText)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
            confirmTextView?.setBackgroundResource(R.drawable.filter_floatlayer_bottom_confirm_bg_pioneer)
            (confirmTextView as? TextView)?.let { textView ->
                textView.typeface = PuHuiTiTextView.getPuHuiTiTypeface()
                // The confirm text color resource is the same as in the default branch; only the
                // backgrounds, reset text color, typeface and size differ.
                val colorConfirmText = ColorResolver.getColor(R.color.color_bricks_primary_white)
                textView.setTextColor(colorConfirmText)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
        } else {
            // 默认主题
            resetTextView?.setBackgroundResource(R.drawable.copy_shape_rect_corners_24_stroke_b2b2b2_solid_white)
            (resetTextView as? TextView)?.let { textView ->
                textView.typeface = Typeface.DEFAULT
                val colorResetText = ColorResolver.getColor(R.color.color_bricks_primary_black)
                textView.setTextColor(colorResetText)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            confirmTextView?.setBackgroundResource(R.drawable.copy_shape_rect_corners_24_)
            (confirmTextView as? TextView)?.let { textView ->
                textView.typeface = Typeface.DEFAULT
                val colorConfirmText = ColorResolver.getColor(R.color.color_bricks_primary_white)
                textView.setTextColor(colorConfirmText)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
        }
    }

    /**
     * 应用图片背景样式
     */
    fun applyImageBackground(imageView: MoImageView?) {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon?.`surgeon$dispatch`("4", arrayOf<Any?>(this, imageView))
            return
        }
        val isPioneer = isPioneerOpen()
        // The same drawable serves as placeholder and error image, so a failed load shows the same
        // image as the loading state. A null imageView makes the call a no-op after the theme
        // check.
        val placeholderRes = if (isPioneer) R.drawable.bricks_image_bg_pioneer_r9 else R.drawable.bricks_default_image_bg_gradient
        imageView?.apply {
            setPlaceholderResId(placeholderRes)
            setErrorResId(placeholderRes)
        }
    }

    /**
     * 应用组件边距样式
     */
    fun applyComponentMargins(configManager: ConfigManager?, context: Context?) {
        // Returns without changes in four cases: configManager is null, it has no path config
        // under component_config_file, context is null, or ComponentConfigManager finds no configs
        // for that file. The dispatcher check runs before all of these.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon?.`surgeon$dispatch`("6", arrayOf<Any?>(this, configManager, context))
            return
        }
        if (configManager == null) return
        
        val configFile = configManager.getPathConfig("component_config_file") ?: return
        val ctx = context ?: return
        
        val componentConfigs = ComponentConfigManager.getInstance().getComponentConfigs(ctx, configFile) ?: return
        val count = componentConfigs.size()
        // Walks every entry by index. Each bean whose layout params map is non-null has its margin
        // values rewritten in place, so the beans in the returned collection carry the new values
        // afterwards.
        for (i in 0 until count) {
            componentConfigs.keyAt(i)
            val bean: ComponentConfigBean.ComponentBean = componentConfigs.valueAt(i)
            val params = bean.layout.params
            if (params != null) {
                // The theme is queried once per component rather than once before the loop.
                if (isPioneerOpen()) {
                    // Pioneer 主题使用 size_12 边距
                    if (params.get("marginLeft") != null) {
                        params["marginLeft"] = "resource_size_12"
                    }
                    if (params.get("marginRight") != null) {
                        params["marginRight"] = "resource_size_12"
                    }
                    if (params.get("listMarginLeft") != null) {
                        params["listMarginLeft"] = "resource_size_12"
                    }
                    if (params.get("listMarginRight") != null) {
                        params["listMarginRight"] = "resource_size_12"
                    }
                    if (params.get("pagerMargin") != null) {
                        params["pagerMargin"] = "resource_size_12"
                    }
                }else {
                    // 默认主题使用 size_9 边距
                    if (params["marginLeft"] != null) {
                        params["marginLeft"] = "resource_size_9"
                    }
                    if (params["marginRight"] != null) {
                        params["marginRight"] = "resource_size_9"
                    }
                    if (params["listMarginLeft"] != null) {
                        params["listMarginLeft"] = "resource_size_9"
                    }
                    if (params["listMarginRight"] != null) {
                        params["listMarginRight"] = "resource_size_9"
                    }
                    if (params["pagerMargin"] != null) {
                        params["pagerMargin"] = "resource_size_9"
                    }
                }
            }
        }
    }

    /**
     * 获取主题相关的颜色
     */
    fun getHintColor(): Int {
        // Colors are parsed from hex strings through ColorResolver.parseColor on every call rather
        // than read from resources.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "10")) {
            return surgeon?.`surgeon$dispatch`("10", arrayOf<Any?>(this)) as Int
        }
        return if (isPioneerOpen()) {
            ColorResolver.parseColor("#181818")
        } else {
            ColorResolver.parseColor("#5f6672")
        }
    }

    /**
     * 获取加号图标字体
     */
    fun getPlusIconText(): String? {
        // Returns one of two iconfont string resources via ColorResolver.getString; the return
        // type allows null.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "11")) {
            return surgeon?.`surgeon$dispatch`("11", arrayOf<Any?>(this)) as String?
        }
        return if (isPioneerOpen()) {
            ColorResolver.getString(R.string.iconfont_xf_jiahaobig)
        } else {
            ColorResolver.getString(R.string.iconfont_jiahao24)
        }
    }

    /**
     * 获取加号图标颜色
     */
    fun getPlusIconColor(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "12")) {
            return surgeon?.`surgeon$dispatch`("12", arrayOf<Any?>(this)) as Int
        }
        // The Pioneer branch parses the same string as the Pioneer branch of getHintColor.
        return if (isPioneerOpen()) {
            ColorResolver.parseColor("#181818")
        } else {
            ColorResolver.parseColor("#FF4886")
        }
    }

    /**
     * 获取描述文字颜色
     */
    fun getDescriptionColor(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "13")) {
            return surgeon?.`surgeon$dispatch`("13", arrayOf<Any?>(this)) as Int
        }
        // The Pioneer branch parses the same string as getTitleColor.
        return if (isPioneerOpen()) {
            ColorResolver.parseColor("#171717")
        } else {
            ColorResolver.parseColor("#2E333E")
        }
    }

    /**
     * 获取标题颜色
     */
    fun getTitleColor(): Int {
        // Both branches parse the same string, so the theme does not change this result; only the
        // dispatcher path can return something else.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "14")) {
            return surgeon?.`surgeon$dispatch`("14", arrayOf<Any?>(this)) as Int
        }
        return if (isPioneerOpen()) {
            ColorResolver.parseColor("#171717")
        } else {
            ColorResolver.parseColor("#171717")
        }
    }

    /**
     * 获取副标题颜色
     */
    fun getSubtitleColor(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "15")) {
            return surgeon?.`surgeon$dispatch`("15", arrayOf<Any?>(this)) as Int
        }
        return if (isPioneerOpen()) {
            ColorResolver.parseColor("#5F6672")
        } else {
            ColorResolver.parseColor("#8896B1")
        }
    }

    /**
     * 获取 Banner 图片 URL
     */
    fun getBannerImageUrl(): String {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "7")) {
            return surgeon?.`surgeon$dispatch`("7", arrayOf<Any?>(this)) as String
        }
        // Picks one of two fixed image URLs by theme; the dispatcher result is cast to a non-null
        // String.
        return if (isPioneerOpen()) {
            "https://cdn.example/images/banner-pioneer.jpg"
        } else {
            "https://cdn.example/images/banner-default.jpg"
        }
    }

    /**
     * 获取 Item 宽度
     * Pioneer: 屏幕宽度 - 48dp
     * 默认: 屏幕宽度 - 36dp
     */
    fun getItemWidth(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "1")) {
            return surgeon?.`surgeon$dispatch`("1", arrayOf<Any?>(this)) as Int
        }
        // Subtracts a theme-dependent dp amount, converted to whole pixels by DisplayHelper, from
        // DisplayHelper.screenWidth(). Example: if screenWidth() is 1080 and dpToPxInt(48F) gives
        // 144, the Pioneer width is 936; if dpToPxInt(36F) gives 108, the default width is 972.
        return if (isPioneerOpen()) {
            // Pioneer 主题：屏幕宽度 - 48dp
            DisplayHelper.screenWidth() - DisplayHelper.dpToPxInt(48F)
        } else {
            // 默认主题：屏幕宽度 - 36dp
            DisplayHelper.screenWidth() - DisplayHelper.dpToPxInt(36F)
        }
    }

    /**
     * 获取列表左右边距
     * Pioneer: 12dp
     * 默认: 9dp
     */
    fun getListMargin(): Int {
        // Returns the same values as getSmallMargin (12dp for Pioneer, 9dp by default, as pixels),
        // but each method has its own dispatch index.
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "2")) {
            return surgeon?.`surgeon$dispatch`("2", arrayOf<Any?>(this)) as Int
        }
        return if (isPioneerOpen()) {
            DisplayHelper.dpToPxInt(12F)
        } else {
            DisplayHelper.dpToPxInt(9F)
        }
    }

    /**
     * 获取小间距
     * Pioneer: 12dp
     * 默认: 9dp
     */
    fun getSmallMargin(): Int {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "3")) {
            return surgeon?.`surgeon$dispatch`("3", arrayOf<Any?>(this)) as Int
        }
        return if (isPioneerOpen()) {
            DisplayHelper.dpToPxInt(12F)
        } else {
            DisplayHelper.dpToPxInt(9F)
        }
    }

    /**
     * 创建数字 TextView (DigitTextView / PuHuiTiNumTextView)
     */
    fun createNumberTextView(context: Context): TextView {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "8")) {
            return surgeon?.`surgeon$dispatch`("8", arrayOf<Any?>(this, context)) as TextView
        }
        // Builds a new view on each call, and the caller must add it to a layout. The declared
        // type is TextView, so callers see only TextView members whichever subclass is built.
        return if (isPioneerOpen()) {
            PuHuiTiNumTextView(context)
        } else {
            DigitTextView(context)
        }
    }

    /**
     * 创建文本 TextView (TextView / PuHuiTiTextView)
     */
    fun createTextView(context: Context): TextView {
        val surgeon = `$surgeonFlag`
        if (InstrumentAPI.support(surgeon, "9")) {
            return surgeon?.`surgeon$dispatch`("9", arrayOf<Any?>(this, context)) as TextView
        }
        // Like createNumberTextView, this returns a fresh instance per call: PuHuiTiTextView for
        // Pioneer, a plain TextView otherwise.
        return if (isPioneerOpen()) {
            PuHuiTiTextView(context)
        } else {
            TextView(context)
        }
    }
}
