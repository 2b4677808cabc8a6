/*
 * Defines the colors, drawables and sizes for coupon views as a sealed class with two singletons:
 * NormalCouponStyle keeps every base value and VipCouponStyle replaces them with member-specific
 * ones. Each value is read from ResourceUtils or ColorTheme once, when its object is first
 * accessed, and stays fixed after that. Callers pick one of the two objects and read its
 * properties.
 */
package com.taobao.movie.android.app.ui.coupon

import com.taobao.movie.android.trade.R
import unnamed.ColorTheme
import unnamed.ResourceUtils

/**
 * 优惠券样式配置
 * 统一管理不同类型优惠券的样式
 */
sealed class CouponStyle {

    /**
     * Base initializers run inside the superclass constructor for both objects, so VipCouponStyle
     * also performs these lookups, even for the properties it overrides.
     */
    open val mainTitleColor = ResourceUtils.getColor(R.color.color_tpp_primary_main_title)

    // 次要文字颜色
    open val assistColor = ResourceUtils.getColor(R.color.color_tpp_primary_assist)

    /**
     * This and the other ColorTheme.getPrimaryColor() values are read once per object, so a later
     * theme change does not update them.
     */
    open val assistPadding = ColorTheme.getPrimaryColor()

    // 次要文字颜色
    open val assistTextColor = ResourceUtils.getColor(R.color.color_tpp_primary_assist)

    open val titleSpacing = ColorTheme.getPrimaryColor()

    open val iconSpacing = ColorTheme.getPrimaryColor()

    open val padding = ColorTheme.getPrimaryColor()

    open val assistIconColor = ResourceUtils.getColor(R.color.color_tpp_primary_assist)

    // 优惠券背景
    open val backgroundRes = R.drawable.common_coupon_bg_normal

    open val invalidColor = ResourceUtils.getColor(R.color.color_tpp_primary_invalid)

    open val grayColor = ResourceUtils.getColor(R.color.tpp_gray_5)

    open val marginSize = ColorTheme.getPrimaryColor()

    // 禁用状态颜色
    open val disabledColor = ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8)

    // 禁用状态颜色带透明度
    open val disabledAlphaColor = ResourceUtils.getColorWithAlpha(R.color.color_tpp_primary_gray_c8, 0.5f)

    // 渐变色起始色
    open val gradientStartColor: Int get() = 0

    // 渐变色结束色
    open val gradientEndColor: Int get() = 0

    // 圆角半径
    open val cornerRadius: Float get() = 0f

    // 金币图标
    open val coinIconRes = R.drawable.ic_member_coin_v2

    // 会员标题等主色
    open val memberTitleColor = ResourceUtils.getColor(R.color.member_main_title)

    /**
     * 普通优惠券样式
     */
    object NormalCouponStyle : CouponStyle()

    /**
     * 会员优惠券样式
     */
    object VipCouponStyle : CouponStyle() {

        // These private values must stay above the overrides that read them, because properties
        // initialize in declaration order.
        private val vipPrimaryColor = ResourceUtils.getColor(R.color.color_vip_7)
        private val vipAssistColor = ResourceUtils.getColor(R.color.color_vip_2)
        private val vipAssistPaddingColor = ResourceUtils.getColor(R.color.color_vip_2)
        private val vipAssistTextColor = ResourceUtils.getColor(R.color.color_vip_2)
        private val vipTitleColor = ResourceUtils.getColor(R.color.white)
        private val vipPaddingColor = ResourceUtils.getColor(R.color.color_vip_7)
        private val vipAssistIconColor = ResourceUtils.getColor(R.color.color_vip_2)
        private val vipBackgroundRes = R.drawable.common_coupon_bg_member
        private val vipInvalidColor = ResourceUtils.getColor(R.color.color_vip_7)
        private val vipGrayColor = ResourceUtils.getColor(R.color.color_vip_1)
        private val vipMarginSize = ColorTheme.getPrimaryColor()
        // This is a fixed literal rather than a resource id, so this color does not come from the
        // resource table.
        private val vipDisabledColor = ResourceUtils.parseColor("#BFC4CF")
        // Applies 0.3 alpha to the member color, where the base style applies 0.5 alpha to the
        // gray resource.
        private val vipDisabledAlphaColor = ResourceUtils.getColorWithAlpha(R.color.color_vip_7, 0.3f)
        private val vipGradientStartColor = ResourceUtils.getColor(R.color.color_vip_gradient_button_start)
        private val vipGradientEndColor = ResourceUtils.getColor(R.color.color_vip_gradient_button_end)
        // Dark mode is checked once at object initialization, giving 6 when it is on and 15 when
        // it is off. Because cornerRadius stores this value, a later mode switch leaves the radius
        // unchanged.
        private val vipCornerRadius = if (ColorTheme.isDarkMode()) 6f else 15f
        private val vipCoinIconRes = R.drawable.ic_member_coin_v2
        private val vipMemberTitleColor = ResourceUtils.getColor(R.color.color_vip_6)

        override val mainTitleColor = vipPrimaryColor

        override val assistColor = vipAssistColor

        override val assistPadding = vipAssistPaddingColor

        override val assistTextColor = vipAssistTextColor

        override val titleSpacing = vipTitleColor

        // The base style uses the theme primary color here, while the member style uses a fixed
        // zero.
        override val iconSpacing = 0

        override val padding = vipPaddingColor

        override val assistIconColor = vipAssistIconColor

        // 优惠券背景
        override val backgroundRes = vipBackgroundRes

        override val invalidColor = vipInvalidColor

        override val grayColor = vipGrayColor

        override val marginSize = vipMarginSize

        // 禁用状态颜色
        override val disabledColor = vipDisabledColor

        // 禁用状态颜色带透明度
        override val disabledAlphaColor = vipDisabledAlphaColor

        // Unlike the base getters, which return 0, these getters return colors that were stored at
        // initialization.
        override val gradientStartColor get() = vipGradientStartColor

        override val gradientEndColor get() = vipGradientEndColor

        override val cornerRadius = vipCornerRadius

        override val coinIconRes = vipCoinIconRes

        override val memberTitleColor = vipMemberTitleColor
    }
}
