/*
 * Reconciles an old widget-node tree with a new one so existing Android views are reused. Children
 * are matched by auto id, the views of old children that vanish or change node class are removed,
 * and each matched new child takes over the old child's view reference and is diffed recursively.
 * Each reused view's TAG_WIDGET_NODE tag is then pointed at the new node so the view refers back
 * to the current tree.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.dinamicx.widget.DXWidgetNode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WidgetNodeDiffer extends NodeDiffer {

    @Override
    public void diffChildren(DXWidgetNode newParentNode, DXWidgetNode oldParentNode) {

        // When both arguments are the same node or there is no old parent, there are no old views
        // to reconcile.
        if (newParentNode == oldParentNode) {
            return;
        }
        if (oldParentNode == null) {
            return;
        }
        int oldChildrenCount = oldParentNode.getChildrenCount();
        int newChildrenCount = newParentNode.getChildrenCount();
        if (oldChildrenCount == 0 && newChildrenCount == 0) {

            /**
             * 无需针对子节点的处理.
             */
            return;
        } else if (oldChildrenCount == 0 && newChildrenCount > 0) {
            // The old parent had no children, so there are no views to reuse or remove, and the
            // method returns without creating any.
            return;
        } else if (oldChildrenCount > 0 && newChildrenCount == 0) {
            // When the new parent has no children, all child views of the old parent's view are
            // cleared at once, provided the view is still alive and is a ViewGroup.
            WeakReference<View> viewReference = oldParentNode.getWRView();
            if (viewReference != null) {
                View view = viewReference.get();
                if (view instanceof ViewGroup) {
                    ((ViewGroup) view).removeAllViews();
                }
            }
            return;
        }
        /**
         * 记录newParentNode中每个childNode的autoID和index的对应关系.
         */
        Map<Integer, Integer> newChildIDAndIndexMapping = new HashMap<Integer, Integer>(newChildrenCount);
        int count = newParentNode.getChildrenCount();
        for (int i = 0; i < count; i++) {
            // If two new children share an auto id, the later index overwrites the earlier one in
            // this map.
            newChildIDAndIndexMapping.put(newParentNode.getChildAt(i).getAutoId(), i);
        }

        /**
         * ArrayList<Integer>,存放newParentNode中元素在oldParentNode中的位置
         */

        ArrayList<Integer> newChildIndexRef = new ArrayList<Integer>(newChildrenCount);
        for (int i = 0; i < count; i++) {
            // -1 marks new children with no old counterpart, and the final loop skips them.
            newChildIndexRef.add(-1);
        }

        int oldCount = oldParentNode.getChildrenCount();
        for (int i = 0; i < oldCount; i++) {
            DXWidgetNode oldNode = oldParentNode.getChildAt(i);
            int oldAutoID = oldNode.getAutoId();
            if (!newChildIDAndIndexMapping.containsKey(oldAutoID)) {
                /**
                 * remove
                 */
                WeakReference<View> viewWeakReference = oldNode.getWRView();
                removeView(viewWeakReference);
            } else {
                int newIndex = newChildIDAndIndexMapping.get(oldAutoID);
                // E.g. old ids [5,7] and new ids [7,9]: the view of 5 is removed, and slot 0
                // records old index 1 while slot 1 stays -1.
                newChildIndexRef.set(newIndex, i);
            }
        }

        count = newChildrenCount;
        for (int i = 0; i < count; i++) {
            int refIndex = newChildIndexRef.get(i);


            DXWidgetNode newNode = newParentNode.getChildAt(i);
            if (refIndex != -1) {
                DXWidgetNode oldNode = oldParentNode.getChildAt(refIndex);
                if (newNode != null) {
                    newNode.getDXRuntimeContext();
                    int checkMode = DiffConfig.checkMode;
                    /**
                     * 检测出type变化时
                     */
                    if (oldNode.getClass() != newNode.getClass()) {
                        /**
                         * remove view.
                         */
                        removeView(oldNode.getWRView());
                        continue;
                    }
                }
                // Only the WeakReference is handed over, so the new node now refers to the same
                // view object as its old counterpart.
                newNode.setWRView(oldNode.getWRView());
                /**
                 * 刷新反向引用.
                 */
                if (newNode.getWRView() != null && newNode.getWRView().get() != null) {
                    newNode.getWRView().get().setTag(DXWidgetNode.TAG_WIDGET_NODE, newNode);
                }

                /**
                 * update 子item
                 */
                if (newNode.getChildrenCount() > 0 || oldNode.getChildrenCount() > 0) {
                    // Recursion happens only when either side has children, and each level repeats
                    // the same matching with that pair as parents.
                    diffChildren(newNode, oldNode);
                }
            }
        }
    }
}
