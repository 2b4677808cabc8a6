/*
 * Section header view that looks up one TextView in the item layout at construction and writes the
 * title into it. getContentView exposes that same TextView. Both methods defer to the static
 * ISurgeon hook when it supports their key.
 */
package com.taobao.movie.android.onearch.component.header;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsView;
import com.taobao.movie.android.bricks.R;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public class SectionHeaderView extends AbsView<GenericItem<ItemValue>, SectionHeaderModel, SectionHeaderPresent> implements SectionHeaderContract.View {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Final and resolved once in the constructor. If the layout has no R.id.header_content,
     * findViewById returns null and renderTitle would throw NullPointerException.
     */
    private final TextView content;

    public SectionHeaderView(View view) {
        super(view);
        this.content = (TextView) view.findViewById(R.id.header_content);
    }

    @Override // com.taobao.movie.android.onearch.component.header.SectionHeaderContract.View
    public TextView getContentView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (TextView) iSurgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return this.content;
    }

    @Override // com.taobao.movie.android.onearch.component.header.SectionHeaderContract.View
    public void renderTitle(String title) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, title});
            return;
        }
        // setText replaces the whole text; the presenter calls this only with a non-empty title.
        this.content.setText(title);
    }
}
