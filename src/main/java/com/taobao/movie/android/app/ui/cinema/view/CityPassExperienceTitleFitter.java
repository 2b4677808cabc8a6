/*
 * Shrinks a cinema banner title so that its text fits on one line. It lays out the BannerTipVO
 * name from the item's data with the title view's own paint, across the view's width minus its
 * left and right padding. It lowers the font by one pixel and lays the text out again until there
 * is a single line. Then it writes the final size and the text back to the view.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.seat.model.BannerTipVO;

public class CityPassExperienceTitleFitter implements Runnable {
    /**
     * When InstrumentAPI.support accepts this hook for key "1", the hook handles run with this as
     * its argument and the body below is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    final CityPassExperienceItem experienceItem;
    final CityPassExperienceItem.ViewHolder viewHolder;

    CityPassExperienceTitleFitter(CityPassExperienceItem experienceItem,
                                  CityPassExperienceItem.ViewHolder viewHolder) {
        this.experienceItem = experienceItem;
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        float fontSize = viewHolder.title.getTextSize();
        TextPaint textPaint = viewHolder.title.getPaint();
        StaticLayout layout = new StaticLayout(((BannerTipVO) experienceItem.data).name, textPaint,
                viewHolder.title.getWidth() - viewHolder.title.getPaddingLeft() - viewHolder.title.getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        // shrink the font until the title fits on one line
        while (layout.getLineCount() > 1) {
            fontSize = fontSize - 1;
            // The paint is the view's own, so this changes it in place; each StaticLayout is
            // measured when built, so a new one is needed for every size.
            textPaint.setTextSize(fontSize);
            layout = new StaticLayout(((BannerTipVO) experienceItem.data).name, textPaint,
                    viewHolder.title.getWidth() - viewHolder.title.getPaddingLeft() - viewHolder.title.getPaddingRight(),
                    Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
        }
        viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        viewHolder.title.setText(((BannerTipVO) experienceItem.data).name);
    }
}
