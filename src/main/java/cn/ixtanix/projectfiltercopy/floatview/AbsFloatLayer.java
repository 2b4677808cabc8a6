/*
 * Base for float layers that hands out a tracking helper and a listener. When neither was set, it
 * supplies fallbacks so callers never get null.
 */
package cn.ixtanix.projectfiltercopy.floatview;

import android.content.Context;

import cn.ixtanix.projectfiltercopy.FloatListener;
import cn.ixtanix.projectfiltercopy.bean.FilterData;
import cn.ixtanix.projectfiltercopy.bean.Type;
import cn.ixtanix.projectfiltercopy.util.FilterUt;

public abstract class AbsFloatLayer<T> implements FloatLayer<T> {

    protected Context context;

    //埋点用
    private FilterUt filterUt;
    private FloatListener listener;

    public AbsFloatLayer(Context context) {
        this.context = context;
    }
    @Override
    public FilterUt getFilterUt() {
        if (filterUt == null) {
            // The fallback is built anew on each call while no helper is set, so it holds no state
            // between calls.
            return new FilterUt("default");
        }
        return filterUt;
    }

    @Override
    public FloatListener getListener() {
        if (listener == null) {
            // The no-op listener lets layers report results before any listener is attached.
            return new FloatListener() {
                @Override
                public void onFloatCall(Type type, FilterData data) {

                }
            };
        }
        return listener;
    }

    @Override
    public void setFilterUt(FilterUt filterUt) {
        this.filterUt = filterUt;
    }

    @Override
    public void setListener(FloatListener listener) {
        this.listener = listener;
    }
}
