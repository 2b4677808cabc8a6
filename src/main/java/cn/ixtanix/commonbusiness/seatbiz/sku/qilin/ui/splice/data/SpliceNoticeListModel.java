/*
 * Serializable response body for the splice notice request: a nullable list of SpliceNoticeModel
 * entries, each holding one notice's text and a user avatar.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.data;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class SpliceNoticeListModel implements Serializable {

    /**
     * Null until set, so readers must handle both a null list and an empty one.
     */
    @Nullable
    private List<SpliceNoticeModel> finishUserList;

    @Nullable
    public final List<SpliceNoticeModel> getFinishUserList() {
        return finishUserList;
    }

    public final void setFinishUserList(@Nullable List<SpliceNoticeModel> finishUserList) {
        this.finishUserList = finishUserList;
    }
}
