/*
 * Fits an item's text beside a promotion tag once a layout pass has measured both views. On the
 * first global layout callback it reads the text's line count, the container width and the tag
 * width. It then either widens and pads text that wraps or caps the width of single-line text, and
 * finally unregisters itself from the tag view's observer.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.view.PromotionTagView;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PromotionTagLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Instrumentation hook; when it reports support for this method's id, the call is forwarded to
     * it and the local layout work is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    final PerformSelectPanel owner;
    final View container;
    final PromotionTagView tagView;

    PromotionTagLayoutListener(PerformSelectPanel owner, View view, PromotionTagView tagView) {
        this.owner = owner;
        this.container = view;
        this.tagView = tagView;
    }

    @Override
    public void onGlobalLayout() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        TextView textView = (TextView) this.container.findViewById(R.id.item_text);
        DisplayMetrics displayMetrics = PerformSelectPanel.getContext(this.owner).getResources().getDisplayMetrics();
        // Read before any change in this pass, so the single-line cap is based on the container's
        // measured width.
        int width = this.container.getWidth();
        if (textView.getLineCount() > 1) {
            // Wrapped text: stretch the item to the screen width and leave room for the tag on the right
            int widthPixels = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(displayMetrics);
            // Minimum width is the screen width in pixels less 33dp and one more pixel.
            int i = widthPixels - DensityUtil.INSTANCE.dpToPxInt(PerformSelectPanel.getContext(this.owner), 33) - 1;
            this.container.setMinimumWidth(i);
            int paddingLeft = textView.getPaddingLeft();
            int paddingTop = textView.getPaddingTop();
            int dpToPxInt = DensityUtil.INSTANCE.dpToPxInt(PerformSelectPanel.getContext(this.owner), 16);
            // Right padding equals the tag's current width plus 16dp, so wrapped lines stop short
            // of the tag.
            textView.setPadding(paddingLeft, paddingTop, this.tagView.getCurrentView().getWidth() + dpToPxInt,
                    textView.getPaddingBottom());
        } else {
            // Single-line case caps the text at container width minus 16dp minus tag width, e.g. a
            // 600px container, 48px for 16dp and a 120px tag give a 432px maximum.
            textView.setMaxWidth(width - DensityUtil.INSTANCE.dpToPxInt(PerformSelectPanel.getContext(this.owner), 16)
                    - this.tagView.getCurrentView().getWidth());
        }
        // Taken off the tag view's observer after one run, so this only has effect if the listener
        // was added to that same observer.
        this.tagView.getCurrentView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
