/*
 * Shrinks the banner title's text until the tip name in the outer item's data fits on one line of
 * the title view, then applies that size and shows the name. The holder's stored size is the
 * start, and the width comes from the view when this Runnable runs.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.taobao.movie.android.integration.seat.model.BannerTipVO;

public class CityPassExperienceItem$1 implements Runnable {
    final CityPassExperienceItem this$0;
    final CityPassExperienceItem.ViewHolder val$viewHolder;

    CityPassExperienceItem$1(CityPassExperienceItem this$0, CityPassExperienceItem.ViewHolder viewHolder) {
        this.this$0 = this$0;
        this.val$viewHolder = viewHolder;
    }

    @Override
    public void run() {
        float size = this.val$viewHolder.titleTextSize;
        TextPaint textPaint = this.val$viewHolder.title.getPaint();
        // Starting from the holder's base size means each run measures from the same size, not one
        // shrunk by an earlier run.
        textPaint.setTextSize(size);
        // Width for text is the view width less both paddings, e.g. 300 with 10 each side gives
        // 280.
        int w = (this.val$viewHolder.title.getWidth() - this.val$viewHolder.title.getPaddingLeft()) - this.val$viewHolder.title.getPaddingRight();
        StaticLayout staticLayout = new StaticLayout(((BannerTipVO) this.this$0.data).name, textPaint, w, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        // The layout is rebuilt after each 1px step. The loop ends once the name fits on one line,
        // or at 1px.
        while (staticLayout.getLineCount() > 1 && size > 1) {
            size -= 1.0f;
            textPaint.setTextSize(size);
            staticLayout = new StaticLayout(((BannerTipVO) this.this$0.data).name, textPaint, w, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        }
        // Unit 0 is pixels, so the view gets the same size the paint was measured with.
        this.val$viewHolder.title.setTextSize(0, size);
        this.val$viewHolder.title.setText(((BannerTipVO) this.this$0.data).name);
    }
}
