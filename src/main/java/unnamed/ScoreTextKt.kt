/*
 * Adds a TextView extension that renders score text as HTML with custom "dmtag" tags, and only for
 * the token "bui_score_font_sm"; any other token leaves the view unchanged. Bold text containing
 * <b> is wrapped by wrapWithDmTags. All other text has the durations found by DurationFormatter
 * highlighted. Surgeon key "1" replaces the whole call, while key "2" replaces only the rendering
 * branch.
 */
package unnamed

import android.text.Html
import android.widget.TextView
import com.alibaba.surgeon.bridge.ISurgeon
import com.alibaba.surgeon.instrument.InstrumentAPI

@Transient private var `$surgeonFlag`: ISurgeon? = null

fun TextView.setScoreText(token: String, text: String, isBold: Boolean)
{
    if(InstrumentAPI.support(`$surgeonFlag`, "1")) {
        `$surgeonFlag`!!.`surgeon$dispatch`("1", arrayOf(this, token, text, isBold))
        return
    }
    if(InstrumentAPI.support(`$surgeonFlag`, "2")) {
        `$surgeonFlag`!!.`surgeon$dispatch`("2", arrayOf(this, token, text, isBold))
    }
    else
    {
        if (token == "bui_score_font_sm") {
            val key = "dmtag"
            val tagHandler = DmTagHandler(key, context)
            val html =  if(isBold && text.contains("<b>")) {
                wrapWithDmTags(text, "<b>", "</b>", "12", "9", null, null, "dmpuhui", "default", 48)
            }
            else {
                DurationFormatter.instance.formatDuration(text).let {
                    highlightWithDmTags(text, it, "12", "9", null, null, "dmpuhui", "default", 24)
                }
            }
            // Html.fromHtml hands any tag it does not know to tagHandler, which here is built with
            // the "dmtag" key.
            setText(Html.fromHtml(html, null, tagHandler))
        }
    }
}
