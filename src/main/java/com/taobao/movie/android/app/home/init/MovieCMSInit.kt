/*
 * Initializes the CMS ComponentManager, then registers three combo components, each tying a
 * component name to a layout and a view holder.
 */
package com.taobao.movie.android.app.home.init

import com.taobao.movie.android.cms.ComponentManager
import com.taobao.movie.android.cms.registerCMS
import com.taobao.movie.android.home.R
import kotlin.jvm.JvmStatic

object MovieCMSInit {

    @JvmStatic
    fun init() {
        ComponentManager.init()
        registerCMS {
            component("component_kuaikan_combo_videos") {
                layoutId = R.layout.item_video_combo
                // The view holder is named by a class-name string, so renaming or moving that
                // class is not caught at compile time.
                vhClass = "com.taobao.movie.android.app.video.combo.VideoComboViewHolder"
            }
            component("component_kuaikan_combo_banner") {
                layoutId = R.layout.item_video_combo_header
                vhClass = "com.taobao.movie.android.app.video.combo.VideoComboHeaderViewHolder"
            }
            component("component_kuaikan_combo_footer_local") {
                layoutId = R.layout.item_video_combo_footer
                vhClass = "com.taobao.movie.android.app.video.combo.VideoComboFooterViewHolder"
            }
        }
    }
}
