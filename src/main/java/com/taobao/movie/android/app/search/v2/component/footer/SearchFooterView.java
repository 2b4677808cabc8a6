/*
 * Shows the footer label in the TextView footer_content and sends clicks on the whole root view to
 * the presenter's dispatchAction. renderContent only sets the text, unless the call is dispatched.
 */
package com.taobao.movie.android.app.search.v2.component.footer;

import android.view.View;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.AbsView;
import com.taobao.movie.android.trade.R;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public class SearchFooterView extends AbsView<GenericItem<ItemValue>,
        SearchFooterContract.Model<GenericItem<ItemValue>>,
        SearchFooterContract.Presenter<GenericItem<ItemValue>, SearchFooterContract.Model<GenericItem<ItemValue>>>>
        implements SearchFooterContract.View {

    private static transient ISurgeon $surgeonFlag;

    protected final TextView content;

    public SearchFooterView(View view) {
        super(view);
        content = (TextView) view.findViewById(R.id.footer_content);
        // The listener sits on the root view rather than on the TextView, so a tap anywhere on the
        // footer triggers the action.
        view.setOnClickListener(v -> handleClick(v));
    }

    @Override
    public void renderContent(String text) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, text});
            return;
        }
        content.setText(text);
    }

    private void handleClick(View view) {
        // Relies on the presenter field being set before the first click; otherwise this call
        // throws NullPointerException.
        presenter.dispatchAction();
    }

}
