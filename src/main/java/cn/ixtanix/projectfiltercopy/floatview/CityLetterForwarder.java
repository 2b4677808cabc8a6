/*
 * Turns letter-bar touches into scroll positions on a CityFloatLayer's city list. Both callbacks
 * shift the letter position by one and cap it at the last index of cityItems before asking the
 * layer to scroll; dragging also pins non-positive positions to the top. Exceptions from sizing or
 * scrolling are caught and printed, so a touch never throws.
 */
package cn.ixtanix.projectfiltercopy.floatview;

import cn.ixtanix.commonbusiness.citycopy.view.LetterSortBar;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.CollectionUtils;

public class CityLetterForwarder implements LetterSortBar.OnTouchingLetterChangedListener {

    private static transient ISurgeon $surgeonFlag;
    final CityFloatLayer layer;

    CityLetterForwarder(CityFloatLayer layer) {
        this.layer = layer;
    }

    @Override
    public void onClickLetterChanged(String str, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str, position});
            return;
        }
        // Example with 10 items: position 3 gives 4, under 9, so scroll to 4; position 8 gives 9,
        // not under 9, so the else branch scrolls to 9, the same index.
        int p = position + 1;
        try {
            // Clamp the target to the last item
            if (p < CollectionUtils.getCollectionSize(layer.cityItems) - 1) {
                CityFloatLayer.scrollToPosition(layer, p);
            } else {
                CityFloatLayer.scrollToPosition(layer, CollectionUtils.getCollectionSize(layer.cityItems) - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDraggingLetterChanged(String str, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, str, position});
            return;
        }
        try {
            // Unlike a click, where position 0 scrolls to index 1, a drag at position 0 scrolls to
            // index 0.
            if (position <= 0) {
                CityFloatLayer.scrollToPosition(layer, 0);
            } else {
                int p = position + 1;
                if (p < CollectionUtils.getCollectionSize(layer.cityItems) - 1) {
                    CityFloatLayer.scrollToPosition(layer, p);
                } else {
                    CityFloatLayer.scrollToPosition(layer, CollectionUtils.getCollectionSize(layer.cityItems) - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
