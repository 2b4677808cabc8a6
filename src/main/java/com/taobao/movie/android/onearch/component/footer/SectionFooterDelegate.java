/*
 * Callback contract that a footer presenter looks up by component id: one method binds the footer
 * view, the other handles a click on it.
 */
package com.taobao.movie.android.onearch.component.footer;

import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.event.EventHandler;

public interface SectionFooterDelegate {

    void onBindView(SectionFooterView sectionFooterView, SectionFooterModel sectionFooterModel);

    void onClick(IItem<ItemValue> itemValueIItem, SectionFooterModel sectionFooterModel, EventHandler eventHandler);
}
