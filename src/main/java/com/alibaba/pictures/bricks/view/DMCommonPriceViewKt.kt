/*
 * Turns a priceStyle token into one setDisplayStyle call on the price view. The "sm" tokens use
 * LEVEL_SO_SMALL and the "md" tokens use LEVEL_SMALL. The pioneer or default style is chosen by
 * isPioneerStyle() each time the function runs. Null or unknown tokens change nothing.
 */
@file:JvmName("DMCommonPriceViewKt")

package com.alibaba.pictures.bricks.view

import com.alibaba.pictures.R
import com.alibaba.pictures.cornerstone.Cornerstone
import com.alibaba.pictures.kit.utils.isPioneerStyle

fun DMCommonPriceView.applyPriceStyle(priceStyle: String?) {
    when(priceStyle) {
        "bui_price_font_sm_neutral" -> {
            // isPioneerStyle() is read on every call, so the style follows its value at that
            // moment and is not cached by this function.
            if (isPioneerStyle()) {
                // Neutral tokens pass an explicit color: color_030B1A in pioneer style,
                // color_price_font otherwise.
                setDisplayStyle(
                    DMCommonPriceView.DMPriceViewStyle.STYLE_PIONEER,
                    DMCommonPriceView.FontSizeLevel.LEVEL_SO_SMALL,
                    Cornerstone.resHelper.getColor(R.color.color_030B1A)
                )
            } else {
                setDisplayStyle(
                    DMCommonPriceView.DMPriceViewStyle.STYLE_DEFAULT,
                    DMCommonPriceView.FontSizeLevel.LEVEL_SO_SMALL,
                    Cornerstone.resHelper.getColor(R.color.color_price_font)
                )
            }
        }
        "bui_price_font_md_neutral" -> {
            if (isPioneerStyle()) {
                setDisplayStyle(
                    DMCommonPriceView.DMPriceViewStyle.STYLE_PIONEER,
                    DMCommonPriceView.FontSizeLevel.LEVEL_SMALL,
                    Cornerstone.resHelper.getColor(R.color.color_030B1A)
                )
            } else {
                setDisplayStyle(
                    DMCommonPriceView.DMPriceViewStyle.STYLE_DEFAULT,
                    DMCommonPriceView.FontSizeLevel.LEVEL_SMALL,
                    Cornerstone.resHelper.getColor(R.color.color_price_font)
                )
            }
        }
        "bui_price_font_sm_primary" -> {
            // Primary tokens pass no color argument, so whatever color setDisplayStyle uses
            // without one applies here.
            if (isPioneerStyle()) {
                setDisplayStyle(
                    DMCommonPriceView.DMPriceViewStyle.STYLE_PIONEER,
                    DMCommonPriceView.FontSizeLevel.LEVEL_SO_SMALL,
                )
            } else {
                setDisplayStyle(
                    DMCommonPriceView.DMPriceViewStyle.STYLE_DEFAULT,
                    DMCommonPriceView.FontSizeLevel.LEVEL_SO_SMALL,
                )
            }
        }
        "bui_price_font_md_primary" -> {
            if (isPioneerStyle()) {
                setDisplayStyle(
                    DMCommonPriceView.DMPriceViewStyle.STYLE_PIONEER,
                    DMCommonPriceView.FontSizeLevel.LEVEL_SMALL,
                )
            } else {
                setDisplayStyle(
                    DMCommonPriceView.DMPriceViewStyle.STYLE_DEFAULT,
                    DMCommonPriceView.FontSizeLevel.LEVEL_SMALL,
                )
            }
        }
        else -> {}
    }
}
