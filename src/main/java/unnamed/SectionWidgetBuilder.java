/*
 * Expands data-source entries into template widget nodes through section layouts: for each entry
 * the section nodes are tried in order, and a matching DXSectionLayout turns each of its template
 * children into a node bound to that entry. buildSectionChildren does the expansion and fills
 * addedItems and both index maps as it goes, so the size of addedItems is the expanded position
 * the next node takes. Entries that no section expands get a hidden DXEmptyNodeWidget placeholder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.analysis.v3.FalcoSpan;
import com.taobao.android.dinamicx.widget.DXAbsContainerBaseLayout;
import com.taobao.android.dinamicx.widget.DXSectionLayout;
import com.taobao.android.dinamicx.widget.DXTemplateWidgetNode;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.recycler.manager.datasource.DXDataSourceLruManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 因为混入了section，不能预先解析居然动态插入节点，因此index有两个概念，
// 一个是section layout最终展开后item所在的真是位置。
// 还有一个是数据源中数据的位置

public class SectionWidgetBuilder extends SectionNodeBuilderBase {
    /**
     * Data source from the most recent buildWidgetNodesInRange call.
     */
    List<Object> items;
    /**
     * One entry per expanded position handed out; only its size is read here, as the next
     * position.
     */
    List addedItems = new JSONArray();
    /**
     * Expanded item position mapped to the index of the data-source entry that produced it.
     */
    Map<Integer, Integer> parentIndexMap = new HashMap<>();
    // 数据源中某条数据所展开的item的位置集合
    Map<Integer, List<Integer>> childIndexMap = new HashMap<>();

    public SectionWidgetBuilder(DXDataSourceLruManager dataSourceLruManager) {
        super(dataSourceLruManager);
    }

    @Override
    public List<DXWidgetNode> buildWidgetNodes(DXAbsContainerBaseLayout container,
                                               @NonNull final JSONObject dataJson,
                                               List<Object> dataSource,
                                               List<DXWidgetNode> childrenNodes,
                                               int parentIndex, int childIndex,
                                               final FalcoSpan perfSpan) {
        List<DXTemplateWidgetNode> children = null;
        // Returns the children of the first section yielding a non-empty list; later sections are
        // not tried.
        for (int i = 0; i < childrenNodes.size(); i++) {
            DXWidgetNode node = childrenNodes.get(i);
            children = buildSectionChildren(container, node, dataJson, dataSource, parentIndex, childIndex, perfSpan);
            if (children != null && children.size() > 0) {
                ArrayList<DXWidgetNode> results = new ArrayList<>();
                results.addAll(children);
                return results;
            }
        }
        // children holds only the last section's result here, so the placeholder is made when that
        // was null, while an empty list from it returns null.
        if (children == null) {
            // 没有任何选中的展示到，就展示一个空的空view，方便计算index
            DXWidgetNode node = new DXEmptyNodeWidget();
            node.setDXRuntimeContext(container.getDXRuntimeContext().cloneWithWidgetNode(node));
            node.setVisibility(2);
            ArrayList<DXWidgetNode> result = new ArrayList<>();
            result.add(node);
            return result;
        }
        return null;
    }

    @Override
    public ArrayList<DXWidgetNode> buildWidgetNodesInRange(DXAbsContainerBaseLayout container, List<Object> dataSource, List<DXWidgetNode> childrenNodes, int startIndex, int endIndex, FalcoSpan perfSpan) {
        items = dataSource;
        ArrayList<DXWidgetNode> results = new ArrayList<>();
        // Null or empty templates or data give an empty list, not null, and leave addedItems
        // unchanged.
        if (childrenNodes == null || childrenNodes.isEmpty() || dataSource == null || dataSource.isEmpty()) {
            return results;
        }
        // endIndex is exclusive and must not exceed dataSource.size(), since get(i) runs for every
        // index.
        for (int i = startIndex; i < endIndex; i++) {
            Object item = dataSource.get(i);
            int size = addedItems.size();
            List<DXTemplateWidgetNode> children = null;
            for (int j = 0; j < childrenNodes.size(); j++) {
                DXWidgetNode sectionNode = childrenNodes.get(j);
                children = buildSectionChildren(container, sectionNode, item, dataSource, i, size, perfSpan);
                // Unlike buildWidgetNodes, an empty but non-null list also ends the search, and
                // the entry then takes the placeholder branch.
                if (children != null) {
                    break;
                }
            }
            // With addedItems empty, entry 0 expanding to two nodes takes positions 0 and 1, and
            // an unmatched entry 1 puts its placeholder at position 2.
            if (children == null || children.size() == 0) {
                DXWidgetNode node = new DXEmptyNodeWidget();
                node.setDXRuntimeContext(container.getDXRuntimeContext().cloneWithWidgetNode(node));
                node.setVisibility(2);
                results.add(node);
                // One entry is appended so the count advances past the placeholder's position;
                // neither index map is updated for it.
                addedItems.add(dataSource);
            } else {
                results.addAll(children);
            }
        }
        return results;
    }

    /**
     * 生成section对应的子item
     */
    protected List<DXTemplateWidgetNode> buildSectionChildren(DXAbsContainerBaseLayout root,
                                                              DXWidgetNode sectionNode,
                                                              Object dataJson,
                                                              List<Object> dataSource,
                                                              int parentIndex,
                                                              int childIndex,
                                                              FalcoSpan perfSpan) {
        // Returns null when the node is not a section, does not match, or has no children; returns
        // an empty list when it matched but no template child produced a node.
        if (!(sectionNode instanceof DXSectionLayout)) {
            return null;
        }
        if (!SectionLayoutUtil.isSectionMatched(sectionNode, sectionNode.getDXRuntimeContext())) {
            return null;
        }
        List<DXWidgetNode> children = sectionNode.getChildren();
        int childCount = sectionNode.getChildrenCount();
        if (childCount <= 0) {
            return null;
        }
        ArrayList<DXTemplateWidgetNode> results = new ArrayList<>();
        for (DXWidgetNode child : children) {
            if (child instanceof DXTemplateWidgetNode) {
                // Each node is created at the current childIndex, which advances only when a node
                // is made, so siblings get consecutive positions.
                DXTemplateWidgetNode layout = createTemplateNode(root, child, dataJson, dataSource, childIndex, perfSpan, true);
                if (layout != null) {
                    addedItems.add(dataJson);
                    // 记录数据源位置与展开后item位置的对应关系
                    List<Integer> indexes = childIndexMap.get(parentIndex);
                    if (indexes == null) {
                        indexes = new ArrayList<>();
                        childIndexMap.put(parentIndex, indexes);
                    }
                    // The indexOf check keeps a position from being listed twice for the same
                    // entry.
                    if (indexes.indexOf(childIndex) == -1) {
                        indexes.add(childIndex);
                    }
                    // Entry 3 starting at position 5 with two template children gives
                    // childIndexMap {3: [5, 6]} and parentIndexMap {5: 3, 6: 3}.
                    parentIndexMap.put(childIndex, parentIndex);
                    childIndex++;
                    results.add(layout);
                }
            }
        }
        return results;
    }
}
