/*
 * Makes a merge-type component share its module's adapter, and copies the component's "ratio" and
 * "hasReasonAction" values into each item's JSON data before the item is built. The adapter goes
 * only to the first merge component in the module's list; any later one gets none from this
 * method. createItem copies the values first and then calls the parent's createItem, so the new
 * item is built from the updated data.
 */
package com.youku.arch.v2.core.component;

import com.alibaba.fastjson.JSONObject;
import com.youku.arch.v2.IComponent;
import com.youku.arch.v2.IItem;
import com.youku.arch.v2.adapter.VBaseAdapter;
import com.youku.arch.v2.core.Config;
import com.youku.arch.v2.core.IContext;
import com.youku.arch.v2.core.Node;

import java.util.List;

public class MergeComponent extends KaleidoscopeComponent {

    public MergeComponent(IContext context, com.youku.arch.v2.core.Node data) {
        super(context, data);
    }

    @Override
    public VBaseAdapter getAdapter() {
        // The adapter is looked up lazily; while mAdapter stays null, each call scans the module's
        // component list again.
        if(mAdapter == null){
            synchronized (this){
                List<IComponent> components = getModule().getComponents();
                if (components != null) {
                    int mineIndex = getIndex();
                    int mergeIndex = -1;

                    // Finds the position of the first MergeComponent, e.g. for [A, Merge, Merge]
                    // mergeIndex becomes 1, and only the component whose index is 1 takes the
                    // module adapter.
                    for (int index = 0; index < components.size(); index++) {
                        IComponent component = components.get(index);
                        if (component instanceof MergeComponent) {
                            mergeIndex = index;
                            break;
                        }
                    }
                    if (mergeIndex == mineIndex) {
                        //是module中的第一个合并component，直接使用module的Adapter
                        final VBaseAdapter baseAdapter = getModule().getAdapter();
                        if(baseAdapter != null){
                            mAdapter =  ((com.youku.arch.v2.IModule)getModule()).getAdapter();
                        }
                    }
                }
            }
        }
        return mAdapter;
    }

    @Override
    public IItem createItem(Config<com.youku.arch.v2.core.Node> data) throws Exception {
        // Copying needs both the item's node data and this component's data; otherwise the item is
        // built from its data unchanged.
        if (null != data.getData() && null != data.getData().getData() && null != mNode.getData()) {
            transferComponentData(mNode.getData(), data.getData().getData());
        }
        return super.createItem(data);
    }

    /**
     * 将component数据中的ratio和hasReasonAction属性传递给item的数据
     * @param from component的数据
     * @param to item的数据
     */
    private void transferComponentData(JSONObject from,JSONObject to){
        //ratio包含":"的数据是固定比例，保持原数值
        if( from != null && from.containsKey("ratio") && to != null
                && (!to.containsKey("ratio") || to.getString("ratio") == null || !to.getString("ratio").contains(":"))){
            // The item keeps its own ratio only when it is a fixed proportion containing ":" (e.g.
            // "16:9"); a missing, null or plain value such as "1.5" is replaced by the
            // component's.
            to.put("ratio", from.getString("ratio"));
        }
        if(from != null && from.containsKey("hasReasonAction")  && to != null && !to.containsKey("hasReasonAction")){
            // Set only when the item has no value of its own; getIntValue converts the component's
            // value to an int before it is stored.
            to.put("hasReasonAction", Integer.valueOf(from.getIntValue("hasReasonAction")));
        }
    }
}
