/*
 * Pager adapter whose data is a list of ShowMo films, built on BasePagerAdapter with null handed
 * to its constructor. Both overridden methods first let $surgeonFlag take the call when
 * InstrumentAPI.support reports their key. destroyItem removes a page from the container only when
 * the page object is a View.
 */
package com.taobao.movie.android.app.oscar.ui.film.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BasePagerAdapter;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.List;

public class SoonShowGuidePagerAdapter extends BasePagerAdapter<List<ShowMo>> {
    private static transient ISurgeon $surgeonFlag;

    protected SoonShowGuidePagerAdapter() {
        super(null);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            return $surgeonFlag.surgeon$dispatch("3", new Object[]{this, container, new Integer(position)});
        }
        HorizontalScrollView view = (HorizontalScrollView) LayoutInflater.from(context).inflate(R.layout.oscar_film_frag_list_soon_show_guide_film_scroll, null);
        throw null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, container, new Integer(position), object});
            return;
        }
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

}
