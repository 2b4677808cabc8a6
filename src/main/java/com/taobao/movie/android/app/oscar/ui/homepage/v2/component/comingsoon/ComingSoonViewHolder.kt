/*
 * Binds a home-page coming-soon movie card on top of the base movie card binding, adding a
 * show-mark label, pre-schedule and reopen markers, and a flipper of discount tags. bindData first
 * stores an isShowing flag from the page's view-type config in value.localIsShowing, then calls
 * the base binding, toggles the markers, sizes the item from that flag and rebuilds the tags.
 * onCreate gives the show mark its rounded default background, and subclasses can recolor it
 * through drawShowMarkBackColor.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.v2.component.comingsoon

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewFlipper
import com.taobao.movie.android.app.oscar.ui.homepage.v2.component.movie.MovieViewHolder
import com.taobao.movie.android.home.R
import com.taobao.movie.android.integration.oscar.model.ShowMo
import com.taobao.movie.android.utils.DataUtil
import com.taobao.movie.android.utils.DisplayUtil
import com.taobao.movie.android.utils.ResHelper
import com.taobao.movie.android.utils.ShapeBuilder
import com.youku.arch.v3.IItem
import com.youku.arch.v3.core.ItemValue

open class ComingSoonViewHolder(itemView: View) : MovieViewHolder(itemView) {

    private val tvShowMark: TextView = itemView.findViewById(R.id.tv_homepage_show_mark)

    private val tvPreScheduleMark: TextView = itemView.findViewById(R.id.tv_preschedule_mark)

    private val tvReOpenMark: View = itemView.findViewById(R.id.tv_reopen_mark)

    private val tagFlipper: ViewFlipper = itemView.findViewById(R.id.flipper_tag_zone)

    private fun bindTags(mo: ShowMo) {
        // Stopping and clearing first keeps tags from a recycled item from lingering; a null or
        // empty tag list then hides the flipper.
        tagFlipper.stopFlipping()
        tagFlipper.removeAllViews()
        val size = mo.discountTags?.size
        if (size == null || size == 0) {
            tagFlipper.visibility = View.GONE
            return
        }
        tagFlipper.visibility = View.VISIBLE
        // A null entry still adds a view with empty text and the default red background, so the
        // child count always equals size.
        mo.discountTags?.forEach {
            val textView = createTagView(it?.title)
            if (it != null) {
                if (it.type == 4) {
                    //节日样式
                    textView.setBackgroundResource(R.drawable.common_festival_round_radius_small_btn)
                }
                if (it.type == 9) {
                    //按标签自带颜色绘制背景，颜色无效时用默认红色
                    textView.setPadding(DisplayUtil.dpToPxInt(3f), 0, DisplayUtil.dpToPxInt(3f), 0)
                    try{
                        // If parsing the tag color throws IllegalArgumentException, the default
                        // red rounded drawable is used instead.
                        ShapeBuilder.create().solidColor(ResHelper.parseColor(it.color)).cornerRadius(DisplayUtil.dpToPx(3f)).applyTo(textView)
                    }catch (e: IllegalArgumentException){
                        textView.setBackgroundResource(R.drawable.common_red_round_radius_small_btn)
                    }
                 }
            }
            // Each tag is 12dp high and as wide as its text.
            tagFlipper.addView(textView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dpToPxInt(12f)))
        }
        // A single tag stays still; two or more auto-start and cycle, so 3 tags rotate through
        // three children.
        if (size == 1) {
            tagFlipper.isAutoStart = false
            tagFlipper.stopFlipping()
        } else {
            tagFlipper.isAutoStart = true
            tagFlipper.startFlipping()
        }
    }

    /**
     * Builds a white, bold, 8dp, single-line tag that is ellipsized at the end on the red rounded
     * background; a null title shows as empty text.
     */
    private fun createTagView(title: String?): TextView {
        val textView = TextView(context)
        textView.setTextColor(Color.WHITE)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
        textView.paint.isFakeBoldText = true
        textView.gravity = Gravity.CENTER
        textView.background = ResHelper.getDrawable(R.drawable.common_red_round_radius_small_btn)
        textView.text = title ?: ""
        textView.includeFontPadding = false
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        return textView
    }

    override fun bindData(item: IItem<ItemValue>) {
        // A missing config, a missing param or a non-Boolean value all yield false.
        value.localIsShowing =
            pageContext.viewTypeSupport?.getViewTypeConfig(item.type)?.params?.get("isShowing") as? Boolean
                ?: false
        super.bindData(item)
        if (value.showMark.isNullOrEmpty()) {
            tvShowMark.visibility = View.GONE
        } else {
            tvShowMark.visibility = View.VISIBLE
            tvShowMark.text = value.showMark
        }

        tvPreScheduleMark.visibility = if (DataUtil.isListEmpty(value.preScheduleDates)) View.GONE else View.VISIBLE
        tvReOpenMark.visibility = if (value.isReopen) View.VISIBLE else View.GONE
        // Showing items wrap their content; other items match the parent's height.
        itemView.layoutParams.height =
            if (value.localIsShowing) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        bindTags(value)
    }

    protected fun drawShowMarkBackColor(color: Int) {
        ShapeBuilder.create().solidColor(color)
            .cornerRadius(DisplayUtil.dpToPx(3f))
            .applyTo(tvShowMark)
    }

    override fun onCreate()  {
        super.onCreate()
        drawShowMarkBackColor(ResHelper.getColor(R.color.cg_0))
    }
}
