/*
 * Declares a way to build a RecyclerViewHolder for a ComponentModel under a given parent view,
 * plus a string key for a downgrade state.
 */
package com.alibaba.android.ultron.vfw.downgrade;

import android.view.ViewGroup;

import com.alibaba.android.ultron.vfw.viewholder.RecyclerViewHolder;

import unnamed.ComponentModel;

public interface IDowngradeSupport {

    public static final String KEY_DOWNGRADE_STATE = "downgrade_state";

    RecyclerViewHolder downgradeViewHolder(ViewGroup parent, ComponentModel component);
}
