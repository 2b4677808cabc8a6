/*
 * Abstract holder that builds its root view once, in the constructor, and binds layers into it.
 * resolveLayoutId lets subclasses choose the source: a positive result is inflated against parent
 * without attaching, and any other value makes createRootView build the view from the original id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.ixtanix.tetris.core.BaseLayer;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public abstract class LayerContainer<L extends BaseLayer> {

    private static transient ISurgeon $surgeonFlag;

    private ViewGroup rootView, parent;
    private int layoutId;

    public LayerContainer(ViewGroup parent, int layoutId) {
        this.parent = parent;
        this.layoutId = layoutId;
        // resolveLayoutId is abstract and runs inside this constructor, before subclass fields are
        // initialized. It is called twice, so it should return the same value both times.
        if (resolveLayoutId(layoutId) > 0) {
            rootView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate
                    (resolveLayoutId(layoutId), parent, false);
        } else {
            rootView = createRootView(layoutId);
        }
    }

    public abstract int resolveLayoutId(int defaultLayoutId);

    public abstract ViewGroup createRootView(int layoutId);

    /**
     * Returns the id given to the constructor, not the resolved one.
     */
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return ((Number) iSurgeon.surgeon$dispatch("5", new Object[]{this})).intValue();
        }
        return layoutId;
    }

    public ViewGroup getRootView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (ViewGroup) iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return rootView;
    }

    public abstract void bindLayer(L layer);

}
