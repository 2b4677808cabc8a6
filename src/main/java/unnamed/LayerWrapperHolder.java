/*
 * Holder that inflates a fixed wrapper layout for a BaseLayer. bindLayer copies the layer's style
 * padding onto the root view and shows the item's "title" string in the title view, or hides that
 * view when there is no title. Each overridden method first hands the call to an ISurgeon patch
 * when one is registered for its key.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ixtanix.tetris.R;
import cn.ixtanix.tetris.core.BaseLayer;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 * 用于展示LayerWrapper
 *
 */
public class LayerWrapperHolder extends LayerContainer<BaseLayer> {

	public LayerWrapperHolder(ViewGroup parent, int layoutId) {
		super(parent, layoutId);
	}

	@Override
	public int resolveLayoutId(int layoutId) {
		// When a patch supports key "1", its dispatched result is returned and the default layout
		// is skipped.
		if (InstrumentAPI.support($surgeonFlag, "1")) {return (Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, layoutId});}
		// The layoutId argument is ignored, so every holder uses this one layout.
		return R.layout.tetris_core_defalut_layer_wrapper;
	}

	@Override
	public ViewGroup createRootView(int layoutId) {
		if (InstrumentAPI.support($surgeonFlag, "2")) {return (ViewGroup) $surgeonFlag.surgeon$dispatch("2", new Object[]{this, layoutId});}
		// Returning null means this holder builds no root view of its own here.
		return null;
	}

	@Override
	public void bindLayer(BaseLayer layer) {
		if (InstrumentAPI.support($surgeonFlag, "3")) {$surgeonFlag.surgeon$dispatch("3", new Object[]{this, layer});return;}
		// Padding is applied only when the layer has a style, with the same value on all four
		// sides.
		if (layer.getStyle() != null) {
			int padding = layer.getStyle().padding;
			getRootView().setPadding(padding, padding, padding, padding);
		}
		// If the layout has no title view, the title step is skipped.
		TextView title = getRootView().findViewById(R.id.tetris_layer_wrapper_title);
		if (title != null) {
			// The title is hidden both when the layer has no item and when its "title" is null or
			// empty.
			if (layer.getItem() != null) {
				String titleStr = layer.getItem().getString("title");
				if (titleStr != null && !titleStr.isEmpty()) {
					title.setVisibility(View.VISIBLE);
					title.setText(titleStr);
				} else {
					title.setVisibility(View.GONE);
				}
			} else {
				title.setVisibility(View.GONE);
			}
		}
	}

	private static transient ISurgeon $surgeonFlag;
}
