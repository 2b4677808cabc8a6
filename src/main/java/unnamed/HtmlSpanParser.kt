/*
 * Turns an HTML fragment into a list of HtmlItem spans and reports it to a ParseListener, reusing
 * ResultCache hits keyed by the raw html string. On a miss, the text is stripped of carriage
 * returns, tabs, newlines and line and paragraph separators, wrapped in a span and handed to
 * HtmlParserManager, whose link clicks go to NavDelegate. Items with blank text are dropped, and
 * the rest are numbered per type into shared group lists. CachingParseListener stores whatever
 * result arrives before passing it on, while a caught exception reaches the listener directly as a
 * "-1" failure.
 */
package unnamed

import android.content.Context
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ParseListener

class HtmlSpanParser(private val context: Context) {

    fun parseHtml(html: String?, listener: ParseListener) {
        // Null or empty input finishes at once with no list and fromCache false, and nothing is
        // cached.
        if (html.isNullOrEmpty()) {
            listener.parseFinish(null, false)
            return
        }
        val cachedList = ResultCache.instance.getCachedList(html)
        // A null or empty cached list is treated as a miss, so the html is parsed again.
        if (null != cachedList && cachedList.isNotEmpty()) {
            // 从缓存中解析出的直接返回
            listener.parseFinish(cachedList, true)
            return
        }
        // Parser results go through this proxy, so they are cached under the original html and not
        // the cleaned template.
        val proxy = CachingParseListener(html, listener)
        try {
            val tempHtml = html.replace("[\r\t\n]".toRegex(), "")
                .replace("\u2028".toRegex(), "")
                .replace("\u2029".toRegex(), "")
            val htmlTemplate = "<span>$tempHtml</span>"

            val htmlParserManager = HtmlParserManager.newInstance(
                800, 1.4f,
                16, 0, 12, 666666
            )
            htmlParserManager.parse(
                context, htmlTemplate,
                { _, url ->
                    NavDelegate.instance.handleUrl(context, url)
                },
                {
                    if (it.isNullOrEmpty()) {
                        proxy.parseFinish(null, false)
                    } else {
                        val validList = ArrayList<HtmlParserManager.HtmlItem>()
                        for (item in it) {
                            val spanned = item?.spanned
                            // Null items and items whose spanned text is blank are dropped; if
                            // none remain, the listener gets null.
                            if (item != null && spanned != null && spanned.isNotBlank()) {
                                validList.add(item)
                            }
                        }
                        if (validList.size == 0) {
                            proxy.parseFinish(null, false)
                        } else {
                            val type2List = ArrayList<HtmlParserManager.HtmlItem>()
                            val type1List = ArrayList<HtmlParserManager.HtmlItem>()
                            var type1Index = -1
                            var type2Index = -1
                            // 按类型分别编号，并记录所属分组
                            for (index in 0 until validList.size) {
                                val item = validList[index]
                                // Example: items of types 1, 2, 1 get groupIndex 0, 0, 1, and both
                                // type-1 items share one groupList of size 2. Items of any other
                                // type stay in validList but get no group.
                                if (item.type == 1) {
                                    type1Index++
                                    item.groupIndex = type1Index
                                    item.groupList = type1List
                                    type1List.add(item)
                                } else if (item.type == 2) {
                                    type2Index++
                                    item.groupIndex = type2Index
                                    item.groupList = type2List
                                    type2List.add(item)
                                }
                            }
                            // The whole validList is reported in input order, not just the grouped
                            // items.
                            proxy.parseFinish(validList, false)
                        }
                    }
                }
            )
        } catch (e: java.lang.Exception) {
            // Failures caught here bypass the proxy, so nothing is cached for this html.
            listener.parseFail(
                "-1",
                ErrorLogUtils.buildErrorMessage(e, "html parse fail:").append(e.message)
                    .toString()
            )
        }

    }

    /**
     * 拦截解析完成，缓存返回结果。
     */
    class CachingParseListener(
        private val html: String,
        private val listener: ParseListener
    ) :
        ParseListener {
        override fun parseFinish(list: ArrayList<HtmlParserManager.HtmlItem>?, fromCache: Boolean) {
            // The result is stored even when list is null.
            ResultCache.instance.putCachedList(html, list)
            listener.parseFinish(list, fromCache)
        }

        override fun parseFail(code: String, msg: String) {
            listener.parseFail(code, msg)
        }
    }
}
