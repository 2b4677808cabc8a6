/*
 * Holds the state shared by float layers: the Android context, a listener and a filter tracker,
 * with getters that fall back to defaults when nothing was set. Each accessor first asks the
 * hotfix hook whether it handles that method's key; if so, it dispatches there and skips the body,
 * so the stored fields are then neither read nor written.
 */
package cn.ixtanix.projectfiltercopy.floatview;

import android.content.Context;

import cn.ixtanix.projectfiltercopy.FloatListener;
import cn.ixtanix.projectfiltercopy.bean.FilterData;
import cn.ixtanix.projectfiltercopy.bean.Type;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.FilterTracker;

public abstract class BaseFloatLayer<T> implements FloatLayer<T> {

    // Hotfix dispatch hook
    private static transient ISurgeon $surgeonFlag;
    private FloatListener listener;
    private FilterTracker filterUt;
    protected Context context;

    public BaseFloatLayer(Context context) {
        this.context = context;
    }

    @Override
    public FilterTracker getFilterUt() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (FilterTracker) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // When no tracker was set, a new one named "default" is built on every call and not
        // stored, so setFilterUt must run first for tracker state to last across calls.
        if (filterUt == null) {
            return new FilterTracker("default");
        } else {
            return filterUt;
        }
    }

    @Override
    public FloatListener getListener() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (FloatListener) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        // A new listener is made on each call while none is set, so callers can invoke it without
        // a null check.
        if (listener == null) {
            // No-op listener when none was set
            return new FloatListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onFloatCall(Type type, FilterData result) {
                    // The anonymous listener has its own hook; unless that hook takes key "1", the
                    // callback does nothing.
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, type, result});
                    }
                }
            };
        } else {
            return listener;
        }
    }

    @Override
    public void setFilterUt(FilterTracker ut) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, ut});
            return;
        }
        this.filterUt = ut;
    }

    @Override
    public void setListener(FloatListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, listener});
            return;
        }
        this.listener = listener;
    }
}
