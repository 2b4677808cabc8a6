/*
 * Splits a long title across two text views once the first one has been laid out. It reads where
 * the first view's last line is ellipsized and cuts the full styled text at that point. The head
 * stays in the first view and the tail goes to the second. If the first view does not overflow, it
 * hides the second view. It then hands over to EllipsisVisibilityListener to judge the second
 * view.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.view;

import android.text.SpannableStringBuilder;
import android.view.ViewTreeObserver;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public final class EllipsisSplitListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private static transient ISurgeon $surgeonFlag;
    final SpannableStringBuilder builder;
    final ConcertInfoPanel panel;

    /**
     * Keeps the panel and the full, uncut text, so both pieces come from the original rather than
     * from what the view shows.
     */
    EllipsisSplitListener(ConcertInfoPanel this$0, SpannableStringBuilder spannableStringBuilder) {
        this.panel = this$0;
        this.builder = spannableStringBuilder;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon,"1")) {
            surgeon.surgeon$dispatch("1",new Object[]{this});
            return;
        }

        // Unregisters first, so that setting text below does not re-enter this callback on the
        // next layout pass.
        ConcertInfoPanel.getTitleText1(this.panel).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Splitting is needed only when the view is attached, has a layout, spans more than one
        // line and its last line is ellipsized; otherwise the second title is set to GONE (8).
        if (!ConcertInfoPanel.getTitleText1(this.panel).isAttachedToWindow() || ConcertInfoPanel.getTitleText1(this.panel).getLayout() == null || ConcertInfoPanel.getTitleText1(this.panel).getLineCount() <= 1 || ConcertInfoPanel.getTitleText1(this.panel).getLayout().getEllipsisCount(ConcertInfoPanel.getTitleText1(this.panel).getLineCount() - 1) <= 0) {
            ConcertInfoPanel.getTitleText2(this.panel).setVisibility(8);
            return;
        }
        // 省略号在全文中的位置：末行起点 + 末行内省略起点
        int ellipsisStart = ConcertInfoPanel.getTitleText1(this.panel).getLayout().getEllipsisStart(ConcertInfoPanel.getTitleText1(this.panel).getLineCount() - 1) + ConcertInfoPanel.getTitleText1(this.panel).getLayout().getLineStart(ConcertInfoPanel.getTitleText1(this.panel).getLineCount() - 1);
        // For example, if the last line starts at offset 20 and its ellipsis starts 5 characters
        // in, the cut is at 25: characters 0–24 stay here and 25 onward go to the second view.
        ConcertInfoPanel.getTitleText1(this.panel).setText(this.builder.subSequence(0, ellipsisStart));
        // The listener is added before the text is set, so it fires on the layout that the new
        // text produces.
        ConcertInfoPanel.getTitleText2(this.panel).getViewTreeObserver().addOnGlobalLayoutListener(new EllipsisVisibilityListener(this.panel));
        ConcertInfoPanel.getTitleText2(this.panel).setText(this.builder.subSequence(ellipsisStart, this.builder.length()));
    }
}
