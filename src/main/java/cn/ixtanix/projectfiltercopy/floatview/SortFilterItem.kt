/*
 * Shows one sort option as a horizontal row in the floating filter view: bindData sets the label
 * and tints the check icon, and bindCheck shows or hides the check and colors the label to match.
 */
package cn.ixtanix.projectfiltercopy.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.ixtanix.projectfiltercopy.bean.SortBean
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isPioneerOpen
import com.alibaba.pictures.bricks.view.BricksIconFontTextView
import unnamed.FilterColors

class SortFilterItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Chosen in init before any bind call reads it; changing it later only affects later bindData
     * or bindCheck calls.
     */
    var selectHighlightColor: Int = FilterColors.SELECT_HIGHLIGHT

    var mSortFilterItem: TextView

    var mSortFilterCheck: BricksIconFontTextView



    init {
        orientation = HORIZONTAL
        // Inflating with attach set to true puts the row inside this layout, so the findViewById
        // calls below must come after this line.
        LayoutInflater.from(context).inflate(R.layout.copy_item_filter_sort_float_item, this, true)
        mSortFilterItem = findViewById(R.id.sort_filter_item)
        mSortFilterCheck = findViewById(R.id.sort_filter_check)
        gravity = Gravity.CENTER_VERTICAL
        selectHighlightColor = FilterColors.SELECT_HIGHLIGHT
        // pioneer mode uses its own highlight color
        if (isPioneerOpen()) selectHighlightColor = FilterColors.PIONEER_HIGHLIGHT
    }

    fun bindData(sortBean: SortBean) {
        mSortFilterItem.text = sortBean.name
        // The check icon's color stays the same whether or not the row is selected; bindCheck only
        // changes its visibility.
        mSortFilterCheck.setTextColor(selectHighlightColor)
    }

    fun bindCheck(check: Boolean) {
        // GONE takes the icon out of the layout entirely instead of just hiding it.
        mSortFilterCheck.visibility = if (check) View.VISIBLE else View.GONE
        mSortFilterItem.setTextColor(if (check) selectHighlightColor else FilterColors.NORMAL_TEXT)
    }
}
