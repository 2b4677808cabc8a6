/*
 * RecyclerView holder that wraps a ComponentViewHolder and carries per-row state for its adapter:
 * the inner holder, a downgrade flag and a modification count. These are plain fields with getters
 * and setters, and the class reads none of them itself. It also owns one reusable map that hands a
 * component to a renderer under a fixed key.
 */
package com.alibaba.android.ultron.vfw.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.android.ultron.common.model.IDMComponent;

import java.util.HashMap;
import java.util.Map;

import unnamed.ComponentViewHolder;

/**
 * RecyclerView对应的ViewHolder
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private ComponentViewHolder mInnerHolder;

    private boolean mShouldDowngrade;

    /**
     * Starts at -1, so it differs from any count of zero or more until setModifiedCount is first
     * called.
     */
    private int mModifiedCount = -1;

    private Map<String, Object> dataMap = new HashMap<>();

    public RecyclerViewHolder(View itemView) {
        this(itemView, null);
    }

    /**
     * Reuses the same map on every call, so the returned map is only valid until the next call on
     * this holder.
     */
    public Map<String, Object> getComponentDataMap(IDMComponent component) {
        dataMap.clear();
        dataMap.put("DinamicXComponent", component);
        return dataMap;
    }

    public boolean getDowngradeState() {
        return mShouldDowngrade;
    }

    public ComponentViewHolder getInnerViewHolder() {
        return mInnerHolder;
    }

    public int getModifiedCount() {
        return mModifiedCount;
    }

    public void setDowngradeState(boolean shouldDowngrade) {
        mShouldDowngrade = shouldDowngrade;
    }

    public void setInnerHolder(ComponentViewHolder holder) {
        mInnerHolder = holder;
    }

    public void setModifiedCount(int modifiedCount) {
        mModifiedCount = modifiedCount;
    }

    public RecyclerViewHolder(View itemView, ComponentViewHolder holder) {
        super(itemView);
        mInnerHolder = holder;
    }
}
