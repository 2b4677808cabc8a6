/*
 * Contract for building a ComponentViewHolder from a DMComponentPresenter.
 */
package com.alibaba.android.ultron.vfw.viewholder;

import unnamed.DMComponentPresenter;
import unnamed.ComponentViewHolder;

/**
 * 用来产生 Viewholder
 */
public interface IViewHolderCreator {
    ComponentViewHolder create(DMComponentPresenter presenter);
}
