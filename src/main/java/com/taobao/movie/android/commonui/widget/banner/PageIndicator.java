/*
 * Contract for indicators bound to a ViewPager. It extends the pager's page-change listener, so an
 * implementation can register itself with the pager. PageIndicatorStyle names the dot and line
 * styles.
 */
package com.taobao.movie.android.commonui.widget.banner;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator
        extends ViewPager.OnPageChangeListener
{

    /**
     * 点的样式
     */
    public enum PageIndicatorStyle {
        /**
         * 圆点样式
         */
        CIRCLE(0),
        /**
         * 线段样式
         */
        LINE(1);
        /**
         * Numeric code of the style: 0 for CIRCLE and 1 for LINE.
         */
        public int styleValue;

        PageIndicatorStyle(int type) {
            styleValue = type;
        }
    }

    public abstract void notifyDataSetChanged();

    public abstract void setCurrentItem(int paramInt);

    public abstract void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    public abstract void setViewPager(ViewPager viewPager);
}
