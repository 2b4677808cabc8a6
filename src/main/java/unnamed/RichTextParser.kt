/*
 * Parses HTML text into content items and caches the results per input string. parseHtml answers
 * from ParsedNodeCache when it can, with isCache true. Otherwise it strips line breaks, wraps the
 * text in a span and hands it to HtmlParserManager, routing results through SpanParseCallback so
 * they are cached under the original string before the caller sees them. parseSpans keeps only
 * items with non-blank spans and numbers them within their type group. openUrl sends a link name
 * to NavigatorProxy using the parser's context.
 */
package unnamed

import android.content.Context
import android.text.Spanned
import com.alibaba.pictures.richtext.sdk.htmlparser.HtmlParserManager
import com.alibaba.pictures.richtext.sdk.htmlparser.HtmlParserManager.ContentItem
import com.alibaba.pictures.richtext.sdk.imgsplit.ParseListener
import unnamed.RichTextLoader.ParseCallback

class RichTextParser(private val context: Context)
{

    companion object{
        @JvmStatic
        fun parseSpans(listener: SpanParseCallback,
                       detailList: List<ContentItem?>?) {
            // A null or empty input reports a finish with a null list and isCache false.
            if (detailList == null || detailList.isEmpty()) {
                listener.parseFinish(null, false)
                return
            }
            var list: ArrayList<ContentItem> = ArrayList()
            for (detail in detailList) {
                if (detail != null) {
                    // Null items and items whose spans are null or blank are dropped; if none
                    // remain, the same null result is reported.
                    val spanned: Spanned? = detail.spanned.takeIf { !it.isNullOrBlank() }
                    if (spanned != null) {
                        list.add(detail)
                    }
                }
            }
            if (list.isEmpty()) {
                listener.parseFinish(null, false)
                return
            }

            // 按类型分组，并记录每项在组内的序号
            val listA: ArrayList<ContentItem> = ArrayList()
            val listB: ArrayList<ContentItem> = ArrayList()
            var counterA = 0
            var counterB = 0
            // Type 1 and type 2 items each get a running index and a reference to their shared
            // group list, so types [1, 2, 1] get indices 0, 0, 1; other types stay in the list
            // without being indexed.
            for (detail in list) {
                if (detail.type == 1) {
                    detail.index = counterA++
                    detail.group = listA
                    listA.add(detail)
                } else if (detail.type == 2) {
                    detail.index = counterB++
                    detail.group = listB
                    listB.add(detail)
                }
            }
            // The listener gets the filtered list in its original order, not the grouped lists.
            listener.parseFinish(list, false)
            return
        }

        @JvmStatic
        fun openUrl(parser: RichTextParser, index: Int, name: String ) {
            NavigatorProxy.instance.handleUrl(parser.context, name)
            return
        }
    }


    /**
     * 解析html文本
     */
    fun parseHtml(s: String?, callback: ParseListener) {
        // Every callback path casts the listener to ParseCallback, so the listener passed in must
        // be one.
        if (s.isNullOrEmpty()) {
            (callback as ParseCallback).parseFinish(null, false)
            return
        }
        // A cached empty list counts as a miss and is parsed again.
        val list = ParsedNodeCache.instance.get(s)
        if (list != null && list.isNotEmpty()) {
            (callback as ParseCallback).parseFinish(list, true)
            return
        }

        // The cache key is the original string, before stripping, so it matches the lookup above.
        val listener = SpanParseCallback(s, callback)
        try {
            // Carriage returns, tabs, newlines and U+2028/U+2029 are removed before wrapping, so
            // "a\nb" becomes "<span>ab</span>".
            val regex = Regex("[\r\t\n]")
            var s = regex.replace(s, "")
            s = Regex("\u2028").replace(s, "")
            s = Regex("\u2029").replace(s, "")
            s = "<span>$s</span>"
            HtmlParserManager.create(800, 1.4f, 16, 0, 12, 666666).parse(
                context, s,
                CallbackAdapter3(this),
                CallbackAdapter3(listener)
            )
        } catch (e: Exception) {
            (callback as ParseCallback).parseFail("-1", ThrowableFormatter2.format(e, ErrorLogUtils.buildErrorMessage(e, "html parse fail:")))
            return
        }
    }

    class SpanParseCallback(private val text: String, private val listener: ParseListener):ParseListener {
        override fun parseFinish(list: ArrayList<ContentItem>?, isCache: Boolean) {
            // Results are cached before forwarding, and a null list is stored too.
            ParsedNodeCache.instance.put(text, list)
            listener.parseFinish(list, isCache )
        }
        override fun parseFail( id: String, msg: String ) {
            listener.parseFail(id, msg )
        }
    }
}
