/*
 * Inflates a home tag layout into this frame and styles its single text label from a PioneerType.
 * Each setTagString call applies the type's background drawable and text color, then an optional
 * size and the text. On Huawei or Honor fold devices the size is then forced to 9.5 with small
 * padding, so a caller's size never takes effect there.
 */
package cn.ixtanix.pioneer.component.popular

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.alibaba.pictures.R
import com.alibaba.pictures.bricks.util.isHWFoldDevice
import com.alibaba.pictures.bricks.util.isHonorFoldDevice
import unnamed.DisplayHelper

class PioneerTagView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    var mContent: TextView? = null

    init {
        initView(mContext)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.pioneer_tags_layout_home, this)
        // Stays null if the layout lacks this id; every later access uses safe calls, so styling
        // is then skipped silently.
        mContent = findViewById(R.id.pioneer_tag)
    }

    /**
     * A [size] of -1 keeps the layout's text size.
     */
    @JvmOverloads
    fun setTagString(type: PioneerType, content: String, size: Float = -1f) {
        mContent?.background =
            ResourcesCompat.getDrawable(resources, type.bgRes, null)
        mContent?.setTextColor(type.textColor)
        if (size != -1f) {
            mContent?.textSize = size
        }
        mContent?.text = content

        if (isHWFoldDevice() || isHonorFoldDevice()) {
            mContent?.textSize = 9.5f
            val displayHelper = DisplayHelper
            mContent?.setPadding(displayHelper.dpToPx(2F).toInt(), 0,
                displayHelper.dpToPx(2F).toInt(), displayHelper.dpToPx(1F).toInt())
        }
    }
}
