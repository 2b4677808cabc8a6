/*
 * Holds the integer codes and string keys for generic tab, header, footer and divider components,
 * grouped into nested objects. Callers reach each value by its path, such as
 * OneArchConstants.ComponentType.GENERIC_TAB.
 */
package com.velnotor.onearch.adapter.pom

object OneArchConstants {
    object ComponentType {
        /**
         * 首页的tab
         */
        const val GENERIC_TAB = 9998

        /**
         * 首页的leading header
         */
        const val GENERIC_HEADER = 9999

        /**
         * 首页 居中的block
         */
        const val GENERIC_FOOTER = 9995

        /**
         * 首页block中间的分割线
         */
        const val GENERIC_DIVIDER = 9993

        /**
         * 带小红点的tab
         */
        const val GENERIC_TAB_WITH_INDICATOR = 9991
    }

    /**
     * Repeats the first four ComponentType codes value for value, so 9998 means a tab under either
     * object; the indicator tab code 9991 has no ItemType entry.
     */
    object ItemType {
        /**
         * 首页的tab
         */
        const val GENERIC_TAB = 9998

        /**
         * 首页的leading header
         */
        const val GENERIC_HEADER = 9999

        /**
         * 首页 居中的block
         */
        const val GENERIC_FOOTER = 9995

        /**
         * 首页block中间的分割线
         */
        const val GENERIC_DIVIDER = 9993
    }

    /**
     * Each value is the literal key text, which can differ from the constant name, e.g. KEY_WORDS
     * holds "keywords".
     */
    object LayoutKey {
        const val KEY_WORDS = "keywords"
        const val TITLE_RIGHT_IMAGE = "titleRightImage"
        const val TITLE_RIGHT_IMAGE_TYPE = "titleRightImageType"
        const val HIDDEN_TITLE_RIGHT_BTN = "hiddenTitleRightBtn"

        /**
         * tab组件样式下面是否显示下面红点
         */
        const val SHOW_INDICATOR = "showIndicator"

        //  tab组件展示的文案
        const val TITLE = "title"
    }

    /**
     * The style strings carry their own type prefix, and the footer's "SectionTailType" prefix
     * differs from its object name.
     */
    object SectionHeaderType {
        const val NORMAL = "SectionNameType.Normal"
    }

    object SectionFooterType {
        const val NORMAL = "SectionTailType.Normal"
    }
}
