/*
 * A ListView that records the last header and the first footer added to it, and uses that header
 * to decide touch interception. An event whose Y lies above the header's bottom is never
 * intercepted by the list, so it stays with the header's views. All other events, and all touch
 * handling, fall back to ListView.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class CinemaAmapListView extends ListView {
    private static transient ISurgeon $surgeonFlag;
    private Context context;
    private View footerView = null;
    private View headerView = null;

    public CinemaAmapListView(Context context2) {
        super(context2);
        this.context = context2;
    }

    @Override // android.widget.ListView
    public void addFooterView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, view});
            return;
        }
        super.addFooterView(view);
        // Only the first footer is kept; later footers are still added to the list but not
        // recorded.
        if (this.footerView == null) {
            this.footerView = view;
        }
    }

    @Override // android.widget.ListView
    public void addHeaderView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        super.addHeaderView(view);
        // Unlike the footer, each call overwrites this field, so interception is based on the most
        // recently added header.
        this.headerView = view;
    }

    @Override // android.widget.AbsListView, android.view.ViewGroup
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, motionEvent})).booleanValue();
        }
        // Touches above the header's bottom are left to the header
        View view = this.headerView;
        // For a header whose bottom is at 120px, a touch at y=80 returns false, while a touch at
        // y=150 goes on to ListView's own check.
        if (view != null && motionEvent.getY() < view.getBottom()) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.widget.AbsListView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, motionEvent})).booleanValue();
        }
        return super.onTouchEvent(motionEvent);
    }

    public CinemaAmapListView(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
        this.context = context2;
    }

    public CinemaAmapListView(Context context2, AttributeSet attributeSet, int i) {
        super(context2, attributeSet, i);
        this.context = context2;
    }
}
