/*
 * Fades pages during a ViewPager swipe. The page moving off to the left loses alpha as its
 * position nears -1. The page coming in from the right is shifted by half its offset and fades
 * toward zero as its position nears 1. BasePageTransformer picks which of the three callbacks runs
 * from the position, and the local other body leaves pages at or beyond a full width unchanged.
 */
package com.velnotor.onearch.adapter.component.tab.viewpager;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PageTransformerScrollFadeIn extends BasePageTransformer {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Alpha floor used by touch2Left once the offset reaches it; setMaxAlpha ignores values
     * outside 0 to 1 and keeps the previous one.
     */
    private float maxAlpha = 1.0f;

    public PageTransformerScrollFadeIn() {
    }

    public PageTransformerScrollFadeIn(float maxAlpha) {
        setMaxAlpha(maxAlpha);
    }

    /**
     *
     * @param maxAlpha       0~1
     */
    public void setMaxAlpha(float maxAlpha) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, maxAlpha});
            return;
        }
        if (maxAlpha >= 0 && maxAlpha <= 1) {
            this.maxAlpha = maxAlpha;
        }
    }

    @Override
    public void touch2Left(View page, float position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, page, position});
            return;
        }
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getWidth() * 0.5f);
        // With maxAlpha 0.5, position -0.3 gives alpha 0.7, while position -0.6 fails the check
        // and gets 0.5.
        if (Math.abs(position) < maxAlpha) {
            page.setAlpha(1 - Math.abs(position));
        } else {
            page.setAlpha(maxAlpha);
        }
    }

    @Override
    public void touch2Right(View page, float position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, page, position});
            return;
        }
        page.setTranslationX(page.getWidth() * 0.5f * position);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getWidth() * 0.5f);
        page.setAlpha(1 - position);
    }

    @Override
    public void other(View page, float position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, page, position});
        }
    }
}
