/*
 * Binds a top tab bean into a tab's custom view: it sets the title, shows or hides the tag bubble
 * with styling that depends on the pioneer switch, stores itself on the tab and reports the tab to
 * the tracker. fromTab reads that stored holder back, so bind must run before fromTab can return
 * it.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.TextView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.KeyParam
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TopTab
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.tradecore.R
import com.google.android.material.tabs.TabLayout

class TopTabViewHolder(
    private val childView: View,
    private val keyParam: KeyParam
) {

    var topTab: TopTab? = null
        private set

    val titleView: TextView = childView.findViewById(R.id.id_new_tab_text)
    private val tagView: TextView = childView.findViewById(R.id.id_new_tab_tag)
    val tagLayout: View = childView.findViewById(R.id.id_new_tab_tag_layout)

    fun bind(bean: TopTab, tab: TabLayout.Tab) {
        this.topTab = bean
        titleView.text = bean.title
        // A null or empty tag both take the hidden branch.
        val tag = bean.tag?.takeIf {
            it.isNotEmpty()
        }
        if (tag != null) {
            tagView.text = tag
            tagLayout.visibility = View.VISIBLE
            // Padding is 4dp left and right and 0 at the bottom; the top is 2dp when pioneer is
            // open and 1dp otherwise.
            var padding = DisplayUtils.dpToPx(tagView.context, 4f)
            var top = DisplayUtils.dpToPx(tagView.context, 2f)
            val bottom = 0

            if (isPioneerOpen()) {
                tagView.setTextColor(Color.parseColor("#181818"))
                tagView.setBackgroundResource(R.drawable.film_detail_anchor_bubble_pionner)
            } else {
                tagView.setTextColor(Color.parseColor("#ffffff"))
                tagView.setBackgroundResource(R.drawable.film_detail_anchor_bubble)
                top = DisplayUtils.dpToPx(tagView.context, 1f)
            }
            tagView.setPadding(padding, top, padding, bottom)

        } else {
            tagLayout.visibility = View.GONE
        }
        tab.tag = this
        val projectIdStr = keyParam.projectIdStr()
        ProductDetailTracker.instance.trackAnchorTab(
            childView,
            bean,
            projectIdStr
        )
    }

    companion object {

        /**
         * Returns null for a null tab or for a tab whose tag is not a holder.
         */
        fun fromTab(tab: TabLayout.Tab?): TopTabViewHolder? {
            val tag = tab?.tag
            return tag as? TopTabViewHolder
        }
    }
}
