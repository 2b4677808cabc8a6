/*
 * Reports taps on one piece of link text to a SpanClickListener and draws that text in a fixed
 * colour with no underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.pictures.richtext.sdk.htmlparser.callback.SpanClickListener;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 自定义 ClickableSpan
 */
public class LinkSpan extends ClickableSpan {
    private static transient ISurgeon $surgeonFlag;

    /**
     * May be null; onClick then does nothing.
     */
    private final SpanClickListener clickListener;

    private final String linkText;

    public LinkSpan(String linkText, SpanClickListener clickListener) {
        this.linkText = linkText;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View widget) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, widget});
            return;
        }
        // A tap is dropped when the listener is missing or the text is null or empty; otherwise
        // the listener gets code 14 and the stored text, not the tapped widget.
        if (clickListener != null && linkText != null && !linkText.isEmpty()) {
            clickListener.onSpanClick(14, linkText);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, ds});
            return;
        }
        // super is not called, so ClickableSpan's default link colour and underline are replaced
        // entirely by these two settings.
        ds.setColor(-12552000);
        ds.setUnderlineText(false); // 不显示下划线
    }
}
