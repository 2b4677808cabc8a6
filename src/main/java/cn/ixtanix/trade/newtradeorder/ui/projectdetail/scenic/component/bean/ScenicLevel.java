/*
 * Serializable base with a name and an id, plus a flag telling whether the list has more items.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.bean;

import java.io.Serializable;

public class ScenicLevel implements Serializable {
    public String name;
    public String id;

    /**
     * 标识列表是否有更多数据item,用于判断FooterType类型是否显示
     */
    public boolean hasMoreData = false;
}
