/*
 * Lets logic code expose the tab list and the current tab value that TabsLayout reads and writes.
 * checkValidTabType scans getTabItems for an item whose type equals the given value.
 */
package com.taobao.movie.android.commonui.widget.tablayout;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @desc 在逻辑层实现该接口，以提供tabs的必要信息
 */
public interface ITabsControl {

    int getCurrentTabIndex();

    void setCurrentTabIndex(int index);

    /**
     * 当前列表的所有tab title(string) 与 对应的int type
     */
    @NotNull
    List<TabItem> getTabItems();

    // 方法可变为接口的默认实现，无需下放逻辑到每个ITabsControl实现类中

    /**
     * 检查跳转给予的tabType是否有效(index跳转)
     */
    default boolean checkValidTabType(int tabType) {
        // An empty tab list returns false, and the scan stops at the first matching type.
        boolean isTypeValid = false;
        for (TabItem item : getTabItems()) {
            if (item.getType() == tabType) {
                isTypeValid = true;
                break;
            }
        }
        return isTypeValid;
    }
}
