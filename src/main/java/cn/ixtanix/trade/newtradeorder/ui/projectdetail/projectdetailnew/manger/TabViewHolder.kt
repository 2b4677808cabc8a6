/*
 * Binds one TopTab bean to the custom view of a TabLayout tab. It sets the title, shows or hides a
 * tag bubble styled for isPionner mode, and reports the tab for UT tracking. bind stores the
 * holder in the tab's tag and fromTab reads it back, so fromTab finds a holder only after bind has
 * run for that tab.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger

import android.graphics.Color
import android.view.View
import android.widget.TextView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.KeyParam
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.TopTab
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.ut.ProjectUtHelperNew
import cn.ixtanix.uikit.util.ScreenInfo
import com.alibaba.pictures.bricks.util.isPionner
import com.alibaba.pictures.tradecore.R
import com.google.android.material.tabs.TabLayout

class TabViewHolder(
    // Tab 的自定义视图
    private val childView: View,
    // 用于 UT 埋点
    private val keyParam: KeyParam,
) {
    companion object {
        // 从 Tab 的 tag 中取出绑定的 TabViewHolder
        fun fromTab(tab: TabLayout.Tab?): TabViewHolder? {
            // Returns null when the tab is null or its tag holds anything other than a
            // TabViewHolder.
            return tab?.tag as? TabViewHolder
        }
    }

    // 当前Tab对应的数据模型（每次 bind 时更新）
    var topTab: TopTab? = null
        private set

    /**
     * The views are looked up once at construction, so childView must contain these ids.
     */
    val titleView: TextView = childView.findViewById(R.id.id_new_tab_text)
    private val tagView: TextView = childView.findViewById(R.id.id_new_tab_tag)
    val tagLayout: View = childView.findViewById(R.id.id_new_tab_tag_layout)

    fun bind(bean: TopTab, tab: TabLayout.Tab) {
        topTab = bean

        titleView.text = bean.title
        // An empty tag is treated like null, so both hide the bubble layout.
        val tag = bean.tag?.ifEmpty { null }
        if (tag != null) {
            tagView.text = tag
            tagLayout.visibility = View.VISIBLE
            val paddingLR = ScreenInfo.dp2px(tagView.context, 4f)
            // The branch sets the colour and background and yields the top padding: 2dp in
            // isPionner mode, 1dp otherwise, with 4dp on each side and 0 at the bottom.
            val paddingTop = if (isPionner()) {
                tagView.setTextColor(Color.parseColor("#181818"))
                tagView.setBackgroundResource(R.drawable.film_detail_anchor_bubble_pionner)
                ScreenInfo.dp2px(tagView.context, 2f)
            } else {
                tagView.setTextColor(Color.parseColor("#ffffff"))
                tagView.setBackgroundResource(R.drawable.film_detail_anchor_bubble)
                ScreenInfo.dp2px(tagView.context, 1f)
            }
            tagView.setPadding(paddingLR, paddingTop, paddingLR, 0)
        } else {
            tagLayout.visibility = View.GONE
        }
        // Tracking runs on every bind, so rebinding the same tab reports it again.
        tab.tag = this

        // UT 埋点
        ProjectUtHelperNew.trackTopTab(
            childView,
            bean,
            keyParam.projectIdStr(),
        )
    }
}
