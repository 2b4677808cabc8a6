package cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.callback;

/** A tap on a clickable span of parsed HTML: the span's kind and its source (a url). */
public interface SpanClickListener {

    void onSpanClick(int type, String source);
}
