/*
 * Clickable span that holds a URL and a listener, reports clicks to the listener, and draws its
 * text in a link colour without an underline.
 */
package com.alibaba.pictures.richtext.sdk.htmlparser.spann;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.pictures.richtext.sdk.htmlparser.callback.SpanClickListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class Link extends ClickableSpan {
    private static transient ISurgeon $surgeonFlag;
    private final String url;
    private final SpanClickListener listener;

    public Link(String url, SpanClickListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        // A click is reported only when a listener exists and the URL is non-null and non-empty;
        // otherwise it does nothing.
        if (this.listener != null && this.url != null && !this.url.isEmpty()) {
            // The 14 is passed through unchanged as the first argument of onSpanClick.
            this.listener.onSpanClick(14, this.url);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, ds});
            return;
        }
        // Does not call super, so the colour set here replaces the framework's link styling and
        // underline is explicitly off.
        ds.setColor(0xff4078c0);
        ds.setUnderlineText(false);
    }
}
