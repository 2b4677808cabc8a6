package com.velnotor.onearch.adapter.component.tab.viewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * Routes each ViewPager page position to one of three hooks: pages at or beyond one page width go
 * to other, pages between -1 and 0 go to touch2Left, and pages from 0 up to 1 go to touch2Right.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void transformPage(@NonNull View page, float position) {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook supports entry "1", it receives this object and the arguments, and the
        // body below is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, page, position});
            return;
        }
        // A position of exactly -1 goes to other, so a page resting one width to the left is
        // handled like one resting one width to the right.
        if (position <= -1 || position >= 1) {
            other(page, position);
        } else if (position < 1) {
            if (position > -1 && position < 0) {
                touch2Left(page, position);            //< 0
            } else if (position >= 0) {
                touch2Right(page, position);           //>= 0
            }
        }
    }

    /**
     * 左移动时的动效写在该函数中
     *
     * @param page     item当前滑动view
     * @param position item的位置
     */
    public abstract void touch2Left(View page, float position);

    /**
     * 右移动时的动效写在该函数中
     *
     * @param page     item当前滑动view
     * @param position item的位置
     */
    public abstract void touch2Right(View page, float position);

    /**
     * 远处view的动效写在该函数中
     *
     * @param page     item当前滑动view
     * @param position item的位置
     */
    public abstract void other(View page, float position);
}
