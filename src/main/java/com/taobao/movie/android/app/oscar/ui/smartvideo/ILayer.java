/*
 * Base for a layer whose view is tied to a parent ViewGroup at construction, either found inside
 * the parent by id or inflated and added to fill it; subclasses reach the context and view through
 * the getters. Each constructor step and each getter first checks the surgeon hook for its own key
 * and, when a handler is present, hands the work to it instead.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class ILayer {
    private static transient ISurgeon $surgeonFlag;
    protected Context context;
    protected int layoutId;
    protected View view;

    // Either reuses a view already inside the parent, or inflates the layout and adds it to the parent.
    public ILayer(Context context, ViewGroup parent, int layoutId, boolean useExistView) {
        this.layoutId = 0;
        this.context = context;
        this.layoutId = layoutId;
        // With layoutId 0 the local path leaves view null, so nothing is added to the parent
        // below.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, parent, Boolean.valueOf(useExistView)});
        } else this.view = this.layoutId != 0 ? useExistView ? parent.findViewById(layoutId) : LayoutInflater.from(this.context).inflate(this.layoutId, parent, false) : null;
        if (!useExistView && this.view != null) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, parent});
                return;
            }
            View view = this.view;
            if (view != null) {
                // The layout is inflated with attachToRoot false, so the view has to be added
                // here, sized MATCH_PARENT in both directions.
                parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public Context getContext() {
        return InstrumentAPI.support($surgeonFlag, "3") ? (Context) $surgeonFlag.surgeon$dispatch("3", new Object[]{this}) : this.context;
    }

    public View getView() {
        return InstrumentAPI.support($surgeonFlag, "4") ? (View) $surgeonFlag.surgeon$dispatch("4", new Object[]{this}) : this.view;
    }
}
