/*
 * Shows up to four images in a layout inflated from layout_combined_image, binding its four child
 * image views in a fixed order so that positions in a URL list map onto slots one to four.
 */
package com.taobao.movie.android.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alibaba.pictures.moimage.MoImageView
import com.taobao.movie.android.bricks.R

/**
 * 组合图控件ImageView（处理1、2、3、4图）
 */
class CombinedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val imageViewList = ArrayList<MoImageView>()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_combined_image, this, true)
        // The !! makes construction fail if the layout lacks any of the four ids.
        imageViewList.add(findViewById<MoImageView>(R.id.iv_child_1)!!)
        imageViewList.add(findViewById<MoImageView>(R.id.iv_child_2)!!)
        imageViewList.add(findViewById<MoImageView>(R.id.iv_child_3)!!)
        imageViewList.add(findViewById<MoImageView>(R.id.iv_child_4)!!)
    }

    fun loadImageUrlList(imageUrlList: List<String>) {
        imageViewList.forEachIndexed { index, imageView ->
            if (index >= imageUrlList.size) {
                // Slots past the list's length get a null url, so a shorter list clears images
                // left from an earlier call, and URLs beyond the fourth are ignored.
                imageView.url = null
            } else {
                imageView.url = imageUrlList[index]
            }
        }
    }
}
