package cn.ixtanix.commonbusiness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the project page's picture and video banner. Touch handling ignores the
 * "pointerIndex out of range" error that ViewPager throws on some multi-touch sequences, so such a
 * gesture is dropped instead of crashing the page.
 */
public class DmViewPager extends ViewPager {

    public DmViewPager(Context context) {
        super(context);
    }

    public DmViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
