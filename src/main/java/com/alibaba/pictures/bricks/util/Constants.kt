package com.alibaba.pictures.bricks.util

/**
 * Keys and values the channel pages share: the page type extra ("calendar" for the show calendar,
 * "merger" for the merged channel, whose tab list has its own bundled default and cache), the
 * tab to open, and the shows H5 site.
 */
object Constants {

    object Channel {
        fun pageTypeKey(): String = "channel_page_type"

        fun tabExtraKey(): String = "channel_tab_extra"

        fun mergePageType(): String = "merger"
    }

    /** The same keys, as the channel activity reads them from its intent. */
    object IntentKeys {
        fun pageTypeKey(): String = Channel.pageTypeKey()

        fun tabExtraKey(): String = Channel.tabExtraKey()
    }

    object Domain {
        /** The shows H5 site (production). */
        const val PROD = "https://m.shows.example/"
    }
}
