package com.velnotor.onearch.adapter.component.footer;

import com.youku.arch.v3.IItem;
import com.youku.arch.v3.event.EventHandler;

/**
 * How a page draws and answers the footer of one of its component types (registered with the
 * ComponentFooterDelegateManager under the page).
 */
public interface ComponentFooterDelegate {

    void onBindView(GenericFooterView view, GenericFooterModel data);

    void onClick(IItem view, GenericFooterModel data, EventHandler eventHandler);
}
