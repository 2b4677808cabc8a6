/*
 * Builds the outermost ViewGroup for one layer, once, in the constructor. A positive id from
 * getLayoutId is inflated against the parent without attaching to it; otherwise createView
 * supplies the view. Subclasses then render a layer into that view through bindLayer. getLayerView
 * and getViewType return the values the constructor stored.
 */
package cn.ixtanix.tetris.core.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.ixtanix.tetris.core.BaseLayer;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * layer 对应的view model
 */

public abstract class AbsLayerView<L extends BaseLayer> {
    private static transient ISurgeon $surgeonFlag;
    private ViewGroup parent;

    private int viewType;
    //每个layer，会用一个layouview包裹起来，作为整个层级的最外层
    private ViewGroup layerView;

    public AbsLayerView(ViewGroup parent, int viewType) {
        this.parent = parent;
        this.viewType = viewType;
        // getLayoutId and createView run inside this constructor, before any subclass field
        // initialisers, so overrides must not depend on subclass fields. A layout id of zero or
        // below falls back to createView.
        if (getLayoutId(viewType) > 0) {
            layerView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        } else {
            layerView = createView(viewType);
        }
    }

    public int getViewType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return viewType;
    }

    /**
     * 获得layerView的布局文件
     */
    public abstract int getLayoutId(int viewType);

    public ViewGroup getLayerView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (ViewGroup) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return layerView;
    }

    /**
     * 创建完整的view，如果getLayoutId>0，则优先使用getLayoutId返回，如果getLayoutId<=0，则使用这个方法返回
     */
    public abstract ViewGroup createView(int viewType);

    /**
     * 渲染layer的layerView
     */
    public abstract void bindLayer(L layer);
}
