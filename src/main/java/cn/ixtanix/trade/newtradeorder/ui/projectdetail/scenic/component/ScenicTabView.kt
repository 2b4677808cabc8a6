/*
 * Renders one tab of the scenic vertical tab list from a layout it inflates into itself, and keeps
 * references to the tab container, the title, a text tag and a second tag view. A caller passes a
 * ScenicTabV2 to updateTabStyle whenever the tab data or selection changes. The method first sets
 * the title font and the visibility of the two tags from the tab's first-level settings. It then
 * sets the title text, its colour and the container background from the select flag.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean.ScenicTabV2

import com.alibaba.pictures.bricks.util.setTextBold
import com.alibaba.pictures.bricks.view.PuHuiTiTextView
import com.alibaba.pictures.cornerstone.util.ResHelper
import com.alibaba.pictures.kit.utils.isPioneer
import com.alibaba.pictures.tradecore.R

class ScenicTabView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle), IScenicTabView {

    /**
     * Computed once at construction, so a later change in what isPioneer returns does not change
     * which selected background is used.
     */
    private val isInPioneer = if (isPioneer()) true else false

    private val tabView: View
    private val titleView: PuHuiTiTextView
    private val tagView: TextView
    private val tagJView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.bricks_component_vertical_tab, this, true)
        tabView = findViewById(R.id.id_bricks_scenic_one_tab_layout)
        titleView = findViewById(R.id.id_bricks_scenic_one_tab_title)
        tagView = findViewById(R.id.id_bricks_scenic_one_tab_right_tag)
        tagJView = findViewById(R.id.id_bricks_scenic_one_tab_right_jing)
    }

    override fun updateTabStyle(tab: ScenicTabV2) {
        val firstLevel = tab.firstLevel
        // With a null firstLevel, the font and both tag views keep whatever state a previous call
        // left, because only the title text, colour and background are set after this block.
        if (firstLevel != null) {
            if (firstLevel.top) {
                titleView.enablePuHui()
                tagJView.visibility = View.VISIBLE
                tagView.visibility = View.GONE
            } else {
                tagJView.visibility = View.GONE
                titleView.disablePuHui()
                titleView.setTextBold(true)
                // A null or empty labelTag hides the text tag rather than showing an empty one.
                if (!TextUtils.isEmpty(firstLevel.labelTag)) {
                    tagView.text = firstLevel.labelTag
                    tagView.visibility = View.VISIBLE
                } else {
                    tagView.visibility = View.GONE
                }
            }
        }

        titleView.text = tab.tabName
        val select = tab.select
        titleView.setTextColor(
            if (select) 0xFFFFFFFF.toInt() else ResHelper.getColor(R.color.color_030B1A)
        )

        // A selected tab gets white text on one of two backgrounds; an unselected tab has its
        // background cleared.
        if (select) {
            tabView.setBackgroundResource(
                if (isInPioneer) R.drawable.bg_component_scenic_tab_pioneer_v2
                else R.drawable.bg_component_scenic_tab_v2
            )
        } else {
            tabView.background = null
        }
    }

    override fun view(): View {
        return this
    }
}
