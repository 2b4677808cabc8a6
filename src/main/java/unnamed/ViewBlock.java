/*
 * A base UI block that inflates its layout once, binds data through onBind and relays events to an
 * optional listener. createView inflates getLayoutId() on the first call with a positive id and
 * runs setupView, and later calls return that same view. bindView stores the data so refresh can
 * run onBind again without new data. Each public method first asks the surgeon hook whether its
 * numbered entry is handled and, if so, returns the hook's result instead of running its own body.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.base.block.OnEventListener;
import com.taobao.movie.android.app.ui.base.block.TbmovieBlock;

public abstract class ViewBlock<T> implements TbmovieBlock<T> {

    // hot-patch hook; when a patch is installed, calls are dispatched to it
    private static transient ISurgeon $surgeonFlag;

    protected View view;

    protected Context context;

    protected T data;

    /**
     * Created lazily by findView with room for four ids.
     */
    private SparseArray<View> viewCache;

    protected OnEventListener eventListener;

    @Override
    public View createView(Context context, ViewGroup container) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (View) surgeon.surgeon$dispatch("1", new Object[]{this, context, container});
        }
        int layoutId = getLayoutId();
        // With a layout id of zero or less nothing is inflated and view stays null; a second call
        // returns the first view even if given another container, and context is set only when
        // inflation happens.
        if (layoutId > 0 && view == null) {
            // attachToRoot is false, so the container only supplies layout params and the caller
            // adds the view.
            view = LayoutInflater.from(context).inflate(layoutId, container, false);
            setupView(view);
            this.context = context;
        }
        return view;
    }

    @Override
    public void bindView(T data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, data});
            return;
        }
        this.data = data;
        // Passes the stored field, so onBind sees the same value that refresh reuses later.
        onBind(this.data);
    }

    protected abstract void onBind(T data);

    public View getView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (View) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return view;
    }

    protected abstract void setupView(View view);

    public <V extends View> V findView(int id) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (V) surgeon.surgeon$dispatch("9", new Object[]{this, id});
        }
        if (viewCache == null) {
            viewCache = new SparseArray<View>(4);
        }
        View view = viewCache.get(id);
        if (view == null) {
            // Requires createView to have inflated a view first, since this.view is dereferenced
            // here.
            view = this.view.findViewById(id);
            viewCache.put(id, view);
        }
        return (V) view;
    }

    public boolean dispatchEvent(int action, Object data, Object from) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            // The hook's result is unboxed, so it must return a non-null Boolean.
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this, action, data, from});
        }
        if (eventListener != null) {
            return eventListener.onEvent(action, data, from);
        }
        // With no listener set, the event is reported as unhandled.
        return false;
    }

    public void setEventListener(OnEventListener eventListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, eventListener});
            return;
        }
        this.eventListener = eventListener;
    }

    public void onEvent(int eventID) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, eventID});
            return;
        }
        if (eventListener != null) {
            // Sends the last bound data with a null source.
            eventListener.onEvent(eventID, data, null);
        }
    }
    @Override
    public void refresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Before the first bindView, or after binding null, refresh does nothing.
        if (data != null) {
            onBind(data);
        }
    }
}
