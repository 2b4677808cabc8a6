/*
 * Serves a fixed list of prebuilt views to a ViewPager, one view per page. instantiateItem
 * attaches the view at the requested position to the container and returns that same view as the
 * page key. isViewFromObject matches keys by identity, and destroyItem detaches the view again, so
 * a page's view can be attached later only because it was removed first.
 */
package com.taobao.movie.damai.tetris.component.tpp.mvp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {
    private static transient IpChange $ipChange;
    /**
     * Held by reference, not copied; the page count and each page's content come straight from
     * this list.
     */
    private List<View> views;

    public CustomPagerAdapter(Context context, List<View> views2) {
        this.views = views2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-326373417")) {
            ipChange.ipc$dispatch("-326373417", new Object[]{this, container, Integer.valueOf(position), object});
            return;
        }
        // The object is the view returned by instantiateItem, so removing it frees that view to be
        // attached again when its page comes back.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "1690048814") ? ((Integer) ipChange.ipc$dispatch("1690048814", new Object[]{this})).intValue() : this.views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-550717354")) {
            return ((Boolean) ipChange.ipc$dispatch("-550717354", new Object[]{this, view, object})).booleanValue();
        } else if (view == object) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "767135335")) {
            return ipChange.ipc$dispatch("767135335", new Object[]{this, container, Integer.valueOf(position)});
        }
        View child = this.views.get(position);
        container.addView(child);
        return child;
    }
}
