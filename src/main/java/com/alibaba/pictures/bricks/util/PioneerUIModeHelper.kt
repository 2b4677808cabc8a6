/*
 * Picks sizes, colors, icon text, image placeholders, text view classes and component margin
 * values according to whether isPioneerUiMode reports the pioneer skin. Each method calls that
 * check again and keeps nothing, so a result matches the mode at the moment of the call. Size
 * getters return pixels converted through DisplayHepler.dp2px, and color getters return ints
 * parsed from hex literals. The apply and adjust methods write the chosen values straight into the
 * views or config maps they are given.
 */
package com.alibaba.pictures.bricks.util

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.cornerstone.util.DisplayHepler
import com.alibaba.pictures.cornerstone.util.ResHelper
import com.alibaba.pictures.moimage.MoImageView
import com.youku.arch.v3.core.ConfigManager
import com.youku.arch.v3.view.config.ComponentConfigManager

/**
 * 皮肤包切换处理工具类
 * 提供皮肤包相关的通用方法
 */
object PioneerUIModeHelper {

    /**
     * 获取内容宽度（考虑皮肤类型）
     */
    fun getContentWidth(): Int {
        // This is the screen width minus 48dp (pioneer) or 36dp (default). Example: on a
        // 1080px-wide screen where dp2px scales by 3, pioneer gives 1080 - 144 = 936px and default
        // gives 1080 - 108 = 972px.
        return if (isPioneerUiMode()) {
            DisplayHepler.getScreenWidth() - DisplayHepler.dp2px(48f)
        } else {
            DisplayHepler.getScreenWidth() - DisplayHepler.dp2px(36f)
        }
    }

    /**
     * 获取边距（考虑皮肤类型）
     */
    fun getMarginDp(): Int {
        // Uses the same 12dp/9dp pair as getRadiusDp, so margins and corner radius change together
        // when the mode switches. The value returned is already in pixels, not dp.
        return if (isPioneerUiMode()) DisplayHepler.dp2px(12f) else DisplayHepler.dp2px(9f)
    }

    /**
     * 获取圆角半径（考虑皮肤类型）
     */
    fun getRadiusDp(): Int {
        return if (isPioneerUiMode()) DisplayHepler.dp2px(12f) else DisplayHepler.dp2px(9f)
    }

    /**
     * 应用图片背景（考虑皮肤类型）
     */
    fun applyImageBackground(imageView: MoImageView?) {
        val bgRes = if (isPioneerUiMode()) {
            R.drawable.bricks_image_bg_pioneer_r9
        } else {
            R.drawable.bricks_default_image_bg_gradient
        }
        // One drawable serves as both placeholder and error image, so a failed load looks the same
        // as the loading state. A null view, or a null viewState, is skipped.
        imageView?.viewState?.setPlaceholderResId(bgRes)
        imageView?.viewState?.setErrorResId(bgRes)
    }

    /**
     * 应用按钮样式（考虑皮肤类型）
     */
    fun applyButtonStyle(resetBtn: View?, confirmBtn: View?) {
        // Backgrounds are set on any View. Typeface, color and text size are applied only when the
        // cast to TextView succeeds. Each branch sets all three text properties, so switching
        // modes overwrites the styling left by the other mode.
        if (isPioneerUiMode()) {
            // 皮肤按钮样式
            resetBtn?.setBackgroundResource(R.drawable.filter_floatlayer_bottom_reset_bg_pioneer)
            (resetBtn as? TextView)?.apply {
                typeface = PuHuiTiTextView.getPuHuiTiTypeface()
                setTextColor(ResHelper.getColor(R.color.color_pioneer_primary_black))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            }
            confirmBtn?.setBackgroundResource(R.drawable.filter_floatlayer_bottom_confirm_bg_pioneer)
            (confirmBtn as? TextView)?.apply {
                typeface = PuHuiTiTextView.getPuHuiTiTypeface()
                setTextColor(ResHelper.getColor(R.color.color_bricks_primary_white))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            }
        } else {
            // 默认按钮样式
            resetBtn?.setBackgroundResource(R.drawable.copy_shape_rect_corners_24_stroke_b2b2b2_solid_white)
            (resetBtn as? TextView)?.apply {
                typeface = Typeface.DEFAULT
                setTextColor(ResHelper.getColor(R.color.color_bricks_primary_black))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }
            confirmBtn?.setBackgroundResource(R.drawable.copy_shape_rect_corners_24_)
            (confirmBtn as? TextView)?.apply {
                typeface = Typeface.DEFAULT
                setTextColor(ResHelper.getColor(R.color.color_bricks_primary_white))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            }
        }
    }

    /**
     * 获取添加图标文字（考虑皮肤类型）
     */
    fun getAddIconText(): String? {
        return if (isPioneerUiMode()) {
            ResHelper.getString(R.string.iconfont_xf_jiahaobig)
        } else {
            ResHelper.getString(R.string.iconfont_jiahao24)
        }
    }

    /**
     * 获取添加图标颜色（考虑皮肤类型）
     */
    fun getAddIconColor(): Int {
        // Colors are parsed from literals on every call rather than read from color resources, so
        // they do not follow resource qualifiers such as night mode.
        return if (isPioneerUiMode()) {
            ResHelper.parseColor("#181818")
        } else {
            ResHelper.parseColor("#FF4886")
        }
    }

    /**
     * 获取标题文字颜色（考虑皮肤类型）
     */
    fun getTitleColor(): Int {
        return if (isPioneerUiMode()) {
            ResHelper.parseColor("#171717")
        } else {
            ResHelper.parseColor("#171717")
        }
    }

    /**
     * 获取副标题文字颜色（考虑皮肤类型）
     */
    fun getSubtitleColor(): Int {
        return if (isPioneerUiMode()) {
            ResHelper.parseColor("#5F6672")
        } else {
            ResHelper.parseColor("#8896B1")
        }
    }

    /**
     * 获取正文文字颜色（考虑皮肤类型）
     */
    fun getBodyTextColor(): Int {
        return if (isPioneerUiMode()) {
            ResHelper.parseColor("#171717")
        } else {
            ResHelper.parseColor("#2E333E")
        }
    }

    /**
     * 获取提示文字颜色（考虑皮肤类型）
     */
    fun getHintTextColor(): Int {
        return if (isPioneerUiMode()) {
            ResHelper.parseColor("#181818")
        } else {
            ResHelper.parseColor("#5f6672")
        }
    }

    /**
     * 获取banner图地址（考虑皮肤类型）
     */
    fun getBannerImageUrl(): String {
        // Only returns a fixed remote address for each mode. Nothing is loaded here.
        return if (isPioneerUiMode()) {

            "https://img.example/imgextra/pioneer_banner.jpg"
        } else {
            "https://img.example/imgextra/default_banner.jpg"
        }
    }



    /**
     * 创建数字文本视图（考虑皮肤类型）
     */
    fun createNumTextView(context: Context): TextView {
        // Both view classes are returned as plain TextView, so callers that need members specific
        // to either class must cast the result.
        return if (isPioneerUiMode()) {
            com.alibaba.pictures.bricks.view.PuHuiTiNumTextView(context)
        } else {
            com.alibaba.pictures.bricks.view.DigitTextView(context)
        }
    }

    /**
     * 创建普通文本视图（考虑皮肤类型）
     */
    fun createTextView(context: Context): TextView {
        return if (isPioneerUiMode()) {
            com.alibaba.pictures.bricks.view.PuHuiTiTextView(context)
        } else {
            TextView(context)
        }
    }

    /**
     * 调整组件边距（考虑皮肤类型）
     */
    fun adjustComponentMargins(configManager: ConfigManager?, context: Context?) {
        // Rewrites margin entries in place in the component configs loaded from the path stored
        // under component_config_file. If the config manager, that path, the context or the loaded
        // configs is null, nothing changes.
        configManager?.getPathConfig("component_config_file")?.let { introduceConfigFilePath ->
            context?.let {
                val componentConfigs = ComponentConfigManager.getInstance().getComponentConfigs(it, introduceConfigFilePath)
                // The maps are edited in place. The new values reach later layout building only if
                // it reads these same map instances.
                componentConfigs?.let { configs ->
                    for (i in 0 until configs.size()) {
                        val componentType = configs.keyAt(i)
                        val componentTypeConfig = configs.valueAt(i)

                        componentTypeConfig.layout.params?.let { paramsMap ->
                            // 调整边距配置
                            val isPioneer = isPioneerUiMode()

                            // Only keys already present are overwritten, so a component without
                            // marginLeft does not gain one. Values are resource-name strings:
                            // resource_size_12 for pioneer and resource_size_9 otherwise, matching
                            // the 12dp/9dp used by getMarginDp.
                            if (paramsMap["marginLeft"] != null) {
                                paramsMap["marginLeft"] = if (isPioneer) "resource_size_12" else "resource_size_9"
                            }
                            if (paramsMap["marginRight"] != null) {
                                paramsMap["marginRight"] = if (isPioneer) "resource_size_12" else "resource_size_9"
                            }
                            if (paramsMap["listMarginLeft"] != null) {
                                paramsMap["listMarginLeft"] = if (isPioneer) "resource_size_12" else "resource_size_9"
                            }
                            if (paramsMap["listMarginRight"] != null) {
                                paramsMap["listMarginRight"] = if (isPioneer) "resource_size_12" else "resource_size_9"
                            }
                            if (paramsMap["pagerMargin"] != null) {
                                paramsMap["pagerMargin"] = if (isPioneer) "resource_size_12" else "resource_size_9"
                            }
                        }
                    }
                }
            }
        }
    }


}
