/*
 * Supplies the default layer wrapper. By default getLayoutId returns the fixed wrapper layout, so
 * the base constructor inflates it and does not use createView, which returns null. bindLayer
 * applies the layer style's padding equally to all four sides, then shows or hides the wrapper
 * title from the layer item.
 */
package cn.ixtanix.tetris.core.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixtanix.tetris.R;
import cn.ixtanix.tetris.core.BaseLayer;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 默认的layerview
 */

public class DefaultLayerView extends AbsLayerView<BaseLayer> {
    private static transient ISurgeon $surgeonFlag;

    public DefaultLayerView(ViewGroup parent, int viewType) {
        super(parent, viewType);
    }

    @Override
    public int getLayoutId(int viewType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this, viewType});
        }
        return R.layout.tetris_core_defalut_layer_wrapper;
    }

    @Override
    public void bindLayer(BaseLayer layer) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, layer});
            return;
        }

        {
            // Style is optional; without it, whatever padding the inflated layout already has
            // stays.
            if (layer.getStyle() != null) {
                int padding = layer.getStyle().padding;
                getLayerView().setPadding(padding, padding, padding, padding);
            }
            // The title view may be missing from the layer view, and then binding leaves the title
            // untouched.
            TextView view = getLayerView().findViewById(R.id.tetris_layer_wrapper_title);
            if (view != null) {
                if (layer.getItem() != null) {
                    String title = layer.getItem().getString("title");
                    // Only a non-null, non-empty title is shown. A missing or empty title, or a
                    // layer with no item, sets the view to GONE so it takes no space.
                    if (title != null && !title.isEmpty()) {
                        view.setVisibility(View.VISIBLE);
                        view.setText(title);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                } else {
                    view.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public ViewGroup createView(int viewType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (ViewGroup) surgeon.surgeon$dispatch("2", new Object[]{this, viewType});
        }
        return null;
    }
}
