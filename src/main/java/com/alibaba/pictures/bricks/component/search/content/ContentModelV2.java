/*
 * Parses a list item into a NoteBean and sets its height-to-width ratio from a cache keyed by
 * content id, which every instance shares through static state.
 */
package com.alibaba.pictures.bricks.component.search.content;

import com.alibaba.pictures.bricks.bean.NoteBean;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;

import java.util.HashMap;

public class ContentModelV2 extends AbsModel<IItem<ItemValue>, NoteBean> 
    implements ContentContract.Model<IItem<ItemValue>> {

    public static final int PIC_RATIO_GROUP = 5;
    public static final float HW_RATIO_4_3 = 4 / 3f;
    public static final float HW_RATIO_1_1 = 1f;
    private static HashMap<String, Float> sContentId2Ratio = new HashMap<>();
    private static int index = 0;

    /**
     * Returns the ratio cached for id. On first sight of an id it stores and returns 1, so later
     * parses of the same id reuse that value. A null id is a valid HashMap key.
     */
    private float getHwRatio(String id) {
        Float ratio = sContentId2Ratio.get(id);
        if (ratio != null) {
            return ratio;
        }
        index++;
        ratio = HW_RATIO_1_1;
        sContentId2Ratio.put(id, ratio);
        return ratio;
    }

    @Override
    protected void parseModelImpl(IItem<ItemValue> data) {
        super.parseModelImpl(data);
        getValue().setHwRatio(getHwRatio(getValue().id));
    }

}
