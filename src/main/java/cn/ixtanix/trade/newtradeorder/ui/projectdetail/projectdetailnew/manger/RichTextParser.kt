/*
 * Turns rich-text HTML into a list of converted items, with an in-memory cache keyed by the
 * original HTML string. On a cache miss, parse cleans the HTML and hands it to HtmlParserManager.
 * The parsed items then go through filterValidItems and a wrapping listener that writes the
 * filtered list into the cache before calling the caller's listener. Link taps inside the parsed
 * content go to openUrl, which uses the stored context.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger

import android.content.Context
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager
import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy

/**
 * 图文混排带【本地缓存】的切分、解析。
 * 注意：【缓存】只是加速提升用户体验，不影响正常逻辑。
 */
class RichTextParser(
    private val context: Context, // 传给 HtmlParserManager，打开链接时也使用。
) {

    /**
     * 解析图文 html，优先使用内存缓存；解析结果写入缓存
     */
    fun parse(html: String?, listener: ParseListener) {
        //如果 html 为空直接返回 不支持图文了
        if ((null == html) || html.isEmpty()) {
            // Null or empty HTML finishes with null items and hasCache false, without touching the
            // cache.
            listener.parseFinish(null, false)
            return
        }

        // 1、拿缓存
        val cachePart: ArrayList<HtmlParserManager.ConvertedItem>? = RichTextMemoryCache.INSTANCE.getItems(html)

        // An empty cached list counts as a miss, so the HTML is parsed again.
        if (!cachePart.isNullOrEmpty()) {
            // 命中内存缓存
            listener.parseFinish(cachePart, true)
            return
        }

        //缓存没有命中、则使用原始方渲染（切片、解析）
        // 解析结果写入内存缓存后再回调
        val cachedParserListener: ParseListener = object : ParseListener {
            override fun parseFail(code: String, msg: String) {
                listener.parseFail(code, msg)
            }

            override fun parseFinish(items: ArrayList<HtmlParserManager.ConvertedItem>?, hasCache: Boolean) {
                // The cache key is the original html, not the cleaned copy, so a later call with
                // the same input hits; the result is stored even when items is null.
                RichTextMemoryCache.INSTANCE.putItems(html, items)
                listener.parseFinish(items, hasCache)
            }
        }

        try {
            // 解析前压缩 html 源
            // 删除 \n\r\t 回车换位 tab
            var tmp_html: String = html
            val remove_regex = Regex("[\r\t\n]")
            tmp_html = remove_regex.replace(tmp_html, "")//删除 \n\r\t 回车换位 tab
            // 删除行分隔符 \u2028 段落分隔符 \u2029
            val lineSplitInvisible = Regex("\u2028")
            tmp_html = lineSplitInvisible.replace(tmp_html, "")
            val stepSplitInvisible = Regex("\u2029")
            tmp_html = stepSplitInvisible.replace(tmp_html, "")
            // After \r, \t, \n, U+2028 and U+2029 are removed, the text is wrapped in one span
            // element, so "a\nb" becomes "<span>ab</span>".
            tmp_html = "<span>" + tmp_html + "</span>"

            // 切片、解析 html
            HtmlParserManager.create(
                800,
                1.4f,
                16,
                0,
                12,
                666666,
            )
                .parse(
                    context, tmp_html,
                    { i, s -> openUrl(this@RichTextParser, i, s) },
                    { items -> filterValidItems(cachedParserListener, items) },
                )
        } catch (e: Exception) {
            // Exceptions thrown while creating or starting the parse are reported to the caller's
            // listener as code "-1", bypassing the caching listener, so nothing is stored.
            e.printStackTrace()
            listener.parseFail("-1", "html parse fail:" + e.message)
        }
    }


    companion object {
        /**
         * 【过滤】List<ConvertedItem> 去掉无效值（item 为空、文本为空白），
         * 并为类型 1、2 的 item 分别编号；无有效 item 时回调 null
         */
        private fun filterValidItems(
            parserListener: ParseListener,
            items: List<HtmlParserManager.ConvertedItem?>?,
        ) {
            // Null or empty input, or input in which every item is null or has blank spanned text,
            // ends in parseFinish(null, false).
            if (items == null || items.isEmpty()) {
                parserListener.parseFinish(null, false)
                return
            }
            var richTextItems: ArrayList<HtmlParserManager.ConvertedItem>? = null

            for (item in items) {
                if (item == null) {// 空 item 跳过
                    continue
                }

                val spanstate = item.getSpanned()
                if ((spanstate == null) || spanstate.isBlank()) {
                    continue
                }

                if (richTextItems == null) {
                    richTextItems = ArrayList()
                }
                richTextItems.add(item)
            }

            if (richTextItems == null || richTextItems.size == 0) {
                parserListener.parseFinish(null, false)
                return
            }

            // 按类型 1、2 分别编号，并记录同类型 item 的集合
            val type2Items = ArrayList<HtmlParserManager.ConvertedItem>()
            val type1Items = ArrayList<HtmlParserManager.ConvertedItem>()
            var convertedItemType1 = -1// 类型 1 的编号
            var convertedItemType2 = -1// 类型 2 的编号
            // Types 1 and 2 are numbered separately in list order, and each item gets the shared
            // list of its type; for types [1, 2, 1, 3] the typeIndex values become 0, 0, 1, and
            // the type-3 item keeps its fields but stays in the result.
            run {
                var i = 0
                while (i < richTextItems.size) {
                    val it = richTextItems.get(i)
                    if (it.getType() == 1) {
                        convertedItemType1++
                        it.typeIndex = convertedItemType1
                        it.typeItems = type1Items
                        type1Items.add(it)
                    } else if (it.getType() == 2) {
                        convertedItemType2++
                        it.typeIndex = convertedItemType2
                        it.typeItems = type2Items
                        type2Items.add(it)
                    }
                    i++
                }
            }
            // 回调结果
            parserListener.parseFinish(richTextItems, false)
        }

        /**
         * The int argument is not used; only the URL string and the parser's context go to
         * NavigatorProxy.handleUrl.
         */
        private fun openUrl(richTextParser: RichTextParser, i: Int, s: String?) {
            NavigatorProxy.handleUrl(richTextParser.context, s)
        }
    }
}
