package com.alibaba.pictures.bricks.component.home.notice

/**
 * The notice bar of the home list (its layout id is bricks_home_notice). Only what the home page
 * calls is here: the bar itself, its bean and its click handling are not in the tree.
 */
class HomeNoticeView {

    companion object {
        /**
         * Called when a home list page is created, so that the notice bar starts afresh for it.
         * WHAT IT CLEARED IS UNKNOWN: the bar's own state is not in the tree, so there is nothing
         * to clear here.
         */
        @JvmStatic
        fun reset() {
        }
    }
}
