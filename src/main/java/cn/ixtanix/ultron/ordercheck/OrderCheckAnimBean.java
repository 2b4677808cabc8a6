/*
 * Holds the data for an order-check animation: a title, detail lines and a refund description.
 * valid() accepts the bean only when the title is non-empty. convertToNew folds an extra tip text
 * and the refund description into the detail list.
 */
package cn.ixtanix.ultron.ordercheck;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CollectionUtils;

public final class OrderCheckAnimBean implements Serializable {

    @Nullable
    private String title;

    @Nullable
    private List<String> detailList;

    @Nullable
    private String refundDesc;

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public final List<String> getDetailList() {
        return this.detailList;
    }

    public final void setDetailList(@Nullable List<String> detailList) {
        this.detailList = detailList;
    }

    @Nullable
    public final String getRefundDesc() {
        return this.refundDesc;
    }

    public final void setRefundDesc(@Nullable String refundDesc) {
        this.refundDesc = refundDesc;
    }

    /**
     * An empty or null title makes the bean invalid, even if it has details.
     */
    public final boolean valid() {
        return !TextUtils.isEmpty(this.title);
    }

    /**
     * 兼容升级
     */
    @NotNull
    public final OrderCheckAnimBean convertToNew(@Nullable String detailTextTips) {
        // Changes this instance and returns it. A list that CollectionUtils reports empty is
        // replaced by a new ArrayList. For example, a null list with tips "a" and refundDesc "b"
        // becomes ["a","b"]. A second call appends them again.
        if(CollectionUtils.isCollectionEmpty(detailList)){
            detailList = new ArrayList<>();
        }
        if(!TextUtils.isEmpty(detailTextTips) && detailList != null){
            detailList.add(detailTextTips);
        }
        if(!TextUtils.isEmpty(refundDesc) && detailList != null){
            detailList.add(refundDesc);
        }
        return this;
    }
}
