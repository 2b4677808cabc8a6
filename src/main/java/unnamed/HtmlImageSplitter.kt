/*
 * Rewrites a parsed HTML block list so that each large image block becomes a series of
 * cropped-slice blocks, one per 500 of height, while other blocks pass through unchanged and in
 * order. Each slice block gets the index of its source block as position, so all slices of one
 * image share it.
 */
package unnamed

import android.text.SpannableString
import android.text.SpannableStringBuilder
import com.alibaba.pictures.bricks.util.DMImageStrategyConfig
import com.alibaba.pictures.bricks.util.ImageSizeUtil
import com.alibaba.pictures.bricks.util.htmlparser.HtmlParserManager
import com.alibaba.pictures.bricks.util.htmlparser.HtmlParserManager.HtmlBlock

object HtmlImageSplitter {

    fun splitTallImages(localItemList: List<HtmlBlock>?): List<HtmlBlock> {

        val localItemListNew = ArrayList<HtmlBlock>()
        // 将超长的本地切片图拆分为多个 content
        var position = 0
        // The list must be non-null; a null argument throws NullPointerException.
        for (htmlBlock in localItemList!!) {
            // 图片类型
            if (htmlBlock.type == 2) {
                val tmpItems = ArrayList<HtmlBlock>()
                val width = htmlBlock.width
                val height = htmlBlock.height
                // Splitting needs positive width and height, an area over 640000 and a URL
                // ImageSizeUtil accepts; e.g. 800 x 900 = 720000 qualifies, 800 x 700 = 560000
                // does not.
                if (width > 0 && height > 0 && height * width > 640000L && ImageSizeUtil.isSupportedUrl(htmlBlock.url.toString())) {
                    // 图片面积大于最大值，按长度截取图片
                    var maxSize = htmlBlock.height / 500
                    // Rounds the slice count up: a height of 1200 gives 1200 / 500 = 2 with
                    // remainder 200, so 3 slices.
                    if (htmlBlock.height % 500 > 0) {
                        maxSize++
                    }
                    for (i in 0 until maxSize) {
                        val url = htmlBlock.url.toString()
                        val imageConfig: DMImageStrategyConfig? = ImageSizeUtil.createConfig(url, -1, -1)
                        if (imageConfig != null) {
                            imageConfig.enableResize = false
                            imageConfig.enableQuality = true
                            imageConfig.cropType = DMImageStrategyConfig.DMImageCropType.cy500
                            // Each slice gets its own config carrying the loop index i as
                            // sizeLimit.
                            imageConfig.sizeLimit = i
                        }
                        val splitUrl = ImageSizeUtil.getImageUrl(url, imageConfig)
                        // 切片地址与原图地址相同时跳过
                        if (splitUrl != htmlBlock.url.toString()) {
                            val content = HtmlParserManager.HtmlBlock()
                            content.type = htmlBlock.type
                            content.position = position
                            content.spannable = SpannableStringBuilder().append(SpannableString(splitUrl))
                            tmpItems.add(content)
                        }
                    }
                } else {
                    tmpItems.add(htmlBlock)
                }
                localItemListNew.addAll(tmpItems)
            } else {
                localItemListNew.add(htmlBlock)
            }
            // position advances once per input block, not once per output block.
            position++
        }
        return localItemListNew
    }
}
