/*
 * Shows up to four images in a fixed inflated layout: the constructor collects the four child
 * image views in slot order, and loadImageUrlList hands each slot the URL at the same position.
 */
package com.alibaba.pictures.bricks.component.home.moviecard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alibaba.pictures.R
import com.alibaba.pictures.moimage.MoImageView

class CombinedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the four child views in slot order; this order decides which URL each slot receives.
     */
    private val imageViewList = mutableListOf<MoImageView>()

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.picturesbiz_layout_combined_image, this, true)

        imageViewList.add(findViewById<MoImageView>(R.id.iv_child_1))
        imageViewList.add(findViewById<MoImageView>(R.id.iv_child_2))
        imageViewList.add(findViewById<MoImageView>(R.id.iv_child_3))
        imageViewList.add(findViewById<MoImageView>(R.id.iv_child_4))
    }

    /**
     * Slots past the end of the list get a null URL, so two URLs fill slots one and two and clear
     * three and four; URLs after the fourth are ignored.
     */
    fun loadImageUrlList(imageUrlList: List<String>) {
        imageViewList.forEachIndexed { index, moImageView ->
            if (index >= imageUrlList.size) {
                moImageView.setUrl(null)
            } else {
                moImageView.setUrl(imageUrlList[index])
            }
        }
    }
}
