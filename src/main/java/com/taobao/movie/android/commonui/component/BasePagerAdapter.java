/*
 * PagerAdapter whose pages come from the items list: getCount is its size, and getItem reads it
 * with bounds checks. isViewFromObject matches only when the page object is the view itself.
 * addItem and getItems change the list without calling notifyDataSetChanged, so callers must call
 * it after changing the items.
 */
package com.taobao.movie.android.commonui.component;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;

public abstract class BasePagerAdapter<T> extends PagerAdapter {
    private static transient ISurgeon $surgeonFlag;
    protected Context context;
    /**
     * Mutable list shared with callers through getItems.
     */
    protected ArrayList<T> items = new ArrayList<>();

    public BasePagerAdapter(Context context) {
        this.context = context;
    }

    public void addItem(T t) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "3")) {
            this.items.add(t);
        } else {
            surgeon.surgeon$dispatch("3", new Object[]{this, t});
        }
    }

    public T getItem(int i) {
        ISurgeon surgeon = $surgeonFlag;
        // Out-of-range indexes give null rather than an exception: with 3 items, getItem(3) and
        // getItem(-1) both return null.
        return !InstrumentAPI.support(surgeon, "7") ? (i < 0 || i >= this.items.size()) ? null : this.items.get(i) : (T) surgeon.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(i)});
    }

    public ArrayList<T> getItems() {
        ISurgeon surgeon = $surgeonFlag;
        // Returns the live list, so changes made through it show up in getCount.
        return !InstrumentAPI.support(surgeon, "8") ? this.items : (ArrayList) surgeon.surgeon$dispatch("8", new Object[]{this});
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        ISurgeon surgeon = $surgeonFlag;
        return !InstrumentAPI.support(surgeon, "1") ? this.items.size() : ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            // Identity check: the page object and the page view must be the same instance.
            return view == obj;
        }
        return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, view, obj})).booleanValue();
    }
}
