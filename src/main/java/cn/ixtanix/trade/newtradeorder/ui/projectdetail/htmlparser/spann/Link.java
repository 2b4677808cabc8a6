/*
 * Makes a stretch of text clickable and colors it blue without an underline. A click passes the
 * stored url to the listener together with the code 14.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.spann;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.callback.SpanClickListener;

/**
 * O selectie de tip Span pentru text
 */
public class Link extends ClickableSpan {
    
    private final String url;
    private final SpanClickListener listener;
    
    public Link(String url, SpanClickListener listener) {
        this.url = url;
        this.listener = listener;
    }
    
    @Override
    public void onClick(View widget) {
        
        // The click is ignored unless there is a listener and the url is neither null nor empty.
        if (listener != null && url != null && !url.isEmpty()) {
            //实现跳转页面的逻辑
            listener.onSpanClick(14, url);
        }
    }
    
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(0xff4078c0);
        ds.setUnderlineText(false);
    }
    
}
