package com.alibaba.pictures.richtext.sdk.htmlparser.callback;

/** A tap on a clickable span of parsed html: the span's kind and its source (a url). */
public interface SpanClickListener {
    void onSpanClick(int type, String source);
}
