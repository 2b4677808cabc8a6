/*
 * Turns an HTML string into a list of converted items for display. parse returns early on empty
 * input and serves the memory cache when it holds a list for the same raw HTML. Otherwise it
 * strips line and paragraph breaks, wraps the markup and hands it to HtmlParserManager with a link
 * handler and a completion handler. The completion goes through indexItems, which filters and
 * groups items and then reports through a proxy listener that stores the list in the cache before
 * forwarding it.
 */
package com.alibaba.pictures.richtext.sdk.imgsplit

import android.content.Context
import com.alibaba.pictures.cornerstone.proxy.NavigatorProxy
import com.alibaba.pictures.richtext.sdk.cache.RichTextMemoryCache
import com.alibaba.pictures.richtext.sdk.htmlparser.HtmlParserManager
import com.alibaba.pictures.richtext.sdk.htmlparser.HtmlParserManager.ConvertedItem

class RichTextParser(private val context: Context) {
    companion object {

        private fun openUrl(parser: RichTextParser, i: Int, url: String?) {
            NavigatorProxy.handleUrl(parser.context, url)
        }

        /**
         * Keeps non-null items with non-blank spanned text in their original order, then gives
         * each type 1 or 2 item its position within its own group. For example, [img, null, blank,
         * buy, img] becomes [img, buy, img], with index values 0, 0 and 1. Null input, empty input
         * or no surviving items reports null.
         */
        private fun indexItems(proxy: ParseListener, list: List<ConvertedItem?>?) {
            if (list.isNullOrEmpty()) {
                proxy.parseFinish(null, false)
                return
            }

            val result = ArrayList<ConvertedItem>()
            for (item in list) {
                item?.let { im ->
                    im.spanned?.let { if (it.isBlank()) null else it }?.apply {
                        result.add(im)
                    }
                }
            }

            if (result.size == 0) {
                proxy.parseFinish(null, false)
                return
            }

            val buyList = ArrayList<ConvertedItem>()
            val imgList = ArrayList<ConvertedItem>()

            // Items whose type is neither 1 nor 2 stay in the result but get no index or group.
            result.forEachIndexed { index, item ->
                when (item.type) {
                    1 -> {
                        item.index = imgList.size // 该项在同类列表中的索引
                        item.group = imgList // 该项所属的同类列表
                        imgList.add(item)
                    }
                    2 -> {
                        item.index = buyList.size
                        item.group = buyList
                        buyList.add(item)
                    }
                }
            }

            // The whole filtered list is delivered, not the per-type groups. fromCache is false
            // because the list comes from a fresh parse.
            proxy.parseFinish(result, false)
        }
    }

    fun parse(html: String?, listener: ParseListener) {
        if (html.isNullOrEmpty()) {
            listener.parseFinish(null, false)
            return
        }

        // The cache key is the raw HTML before cleanup.
        val cache = RichTextMemoryCache.get(html)
        if (!cache.isNullOrEmpty()) {
            listener.parseFinish(cache, true)
            return
        }

        // Every fresh result, null included, is passed to RichTextMemoryCache.put before it
        // reaches the caller. Failures are forwarded unchanged.
        val proxy = object : ParseListener {
            override fun parseFail(code: String, msg: String) {
                listener.parseFail(code, msg)
            }

            override fun parseFinish(list: ArrayList<ConvertedItem>?, fromCache: Boolean) {
                RichTextMemoryCache.put(html, list)
                listener.parseFinish(list, fromCache)
            }
        }

        try {
            // 去除换行、制表符及行/段分隔符，再包裹在 span 中
            val str = html.replace("[\r\t\n]".toRegex(), "")
                    .replace("\u2028".toRegex(), "")
                    .replace("\u2029".toRegex(), "")
            val str2 = "<span>$str</span>"

            HtmlParserManager.create(800, 1.4f, 16, 0, 12, 666666)
                    .parse(context, str2, { i, url -> openUrl(this, i, url) }, { list -> indexItems(proxy, list) })
        } catch (e: Exception) {
            // Any exception from the cleanup or the parser call is reported as code "-1" with the
            // exception message.
            e.printStackTrace()
            listener.parseFail("-1", "html parse fail:" + e.message)
        }
    }
}
