/*
 * Maps a price font style name to a display style and a font size level on a DMCommonPriceView,
 * and adds a text colour for the neutral names.
 */
package unnamed

import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.view.DMCommonPriceView
import com.alibaba.pictures.bricks.view.DMCommonPriceView.DMPriceViewStyle
import com.alibaba.pictures.bricks.view.DMCommonPriceView.FontSizeLevel

public object PriceTextStyler {
    /**
     * 按样式名设置价格控件的显示样式和字号；开启先锋样式时使用 STYLE_PIONEER，未知样式名不做处理。
     */
    @JvmStatic
    public fun applyFontStyle(view: DMCommonPriceView, style: String?) {
        // A null style also matches no branch; the sm names map to LEVEL_SO_SMALL and the md names
        // to LEVEL_SMALL.
        when (style) {
            "bui_price_font_sm_primary" -> {
                // isPioneerStyle is read on each call, so a changed setting takes effect the next
                // time a style is applied; the primary names use the overload that takes no
                // colour.
                if (PriceStyleConfig.isPioneerStyle()) {
                    view.setDisplayStyle(DMPriceViewStyle.STYLE_PIONEER, FontSizeLevel.LEVEL_SO_SMALL)
                } else {
                    view.setDisplayStyle(DMPriceViewStyle.STYLE_DEFAULT, FontSizeLevel.LEVEL_SO_SMALL)
                }
            }
            "bui_price_font_md_primary" -> {
                if (PriceStyleConfig.isPioneerStyle()) {
                    view.setDisplayStyle(DMPriceViewStyle.STYLE_PIONEER, FontSizeLevel.LEVEL_SMALL)
                } else {
                    view.setDisplayStyle(DMPriceViewStyle.STYLE_DEFAULT, FontSizeLevel.LEVEL_SMALL)
                }
            }
            "bui_price_font_sm_neutral" -> {
                if (PriceStyleConfig.isPioneerStyle()) {
                    // Neutral names pass a colour resolved through AppServices.resources():
                    // color_030B1A with the pioneer style and color_price_font otherwise.
                    view.setDisplayStyle(DMPriceViewStyle.STYLE_PIONEER, FontSizeLevel.LEVEL_SO_SMALL, AppServices.resources().getColor(R.color.color_030B1A))
                } else {
                    view.setDisplayStyle(DMPriceViewStyle.STYLE_DEFAULT, FontSizeLevel.LEVEL_SO_SMALL, AppServices.resources().getColor(R.color.color_price_font))
                }
            }
            "bui_price_font_md_neutral" -> {
                if (PriceStyleConfig.isPioneerStyle()) {
                    view.setDisplayStyle(DMPriceViewStyle.STYLE_PIONEER, FontSizeLevel.LEVEL_SMALL, AppServices.resources().getColor(R.color.color_030B1A))
                } else {
                    view.setDisplayStyle(DMPriceViewStyle.STYLE_DEFAULT, FontSizeLevel.LEVEL_SMALL, AppServices.resources().getColor(R.color.color_price_font))
                }
            }
        }
    }
}
