/*
 * Filters and orders a list of view-data creators by a module order sent from the server.
 * sortByModuleOrder copies the source list into the destination. When an order is given, it drops
 * creators whose sortName is not in the order and sorts the rest by that name's position. The
 * source list is only read, while destList is refilled.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator;

import cn.ixtanix.common.util.JsonUtil;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.ToolP;

import cn.ixtanix.commonbusiness.util.SetUtil;
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class Sort {
    private static transient ISurgeon $surgeonFlag;

    public Sort() {
    }

    /**
     * 按服务端下发的 moduleOrder 过滤并排序卡片
     *
     * @param sourceList  原本数据集合
     * @param destList    目标集合
     * @param moduleOrder 服务端下发的模块顺序
     */
    public static void sortByModuleOrder(
            final ArrayList<ViewDataCreator> sourceList,
            ArrayList<ViewDataCreator> destList,
            final List<String> moduleOrder
    ) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{sourceList, destList, moduleOrder});
            return;
        }
        // Cleared first, so destList's old contents are lost and repeated calls never accumulate
        // creators.
        destList.clear();
        destList.addAll(sourceList);

        if (AppInfoProxy.INSTANCE.debugable()) {
            if (SetUtil.isNullOrEmpty(moduleOrder)) {
                ToolP.INSTANCE.logDebug("Sort 远程排序：服务端下发的moduleOrder 是空的，走客户端默认排序");
            } else {
                ToolP.INSTANCE.logDebug("Sort 远程排序：" + JsonUtil.toJson(moduleOrder));
            }
        }

        // A null or empty order keeps every creator in source order, which is the client's
        // default.
        if (SetUtil.isNullOrEmpty(moduleOrder)) {
            return;
        }

        // 移除服务端未下发的卡片
        Iterator<ViewDataCreator> iterator = destList.iterator();
        while (iterator.hasNext()) {
            ViewDataCreator viewDataCreator = iterator.next();
            String sortName = viewDataCreator.sortName();
            // Removal runs before sorting so that every remaining name has a non-negative index.
            // Otherwise indexOf would return -1 and push unlisted cards to the front.
            if (!moduleOrder.contains(sortName)) {
                iterator.remove();
                ToolP.INSTANCE.logDebug("Sort 卡片移除：" + sortName + ",由于服务端下发未包含这个模块，它被移除了！！");
            }
        }

        Collections.sort(destList, new Comparator<ViewDataCreator>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public int compare(ViewDataCreator viewDataImp, ViewDataCreator othreViewDataImp) {
                ISurgeon incrementalChange1 = $surgeonFlag;
                if (InstrumentAPI.support(incrementalChange1, "1")) {
                    return ((Integer) incrementalChange1.surgeon$dispatch("1", new Object[]{this, viewDataImp, othreViewDataImp})).intValue();
                }
                // Compares by difference of positions. For example, with order [a, b, c],
                // comparing c with a gives 2 - 0 = 2, so a sorts first. Collections.sort is
                // stable, so creators that share a sortName keep their source order.
                return moduleOrder.indexOf(viewDataImp.sortName()) - moduleOrder.indexOf(othreViewDataImp.sortName());
            }
        });
    }

}
