/*
 * Holds the footer's single text view, found once when the holder is built, and sets its text for
 * the presenter.
 */
package com.velnotor.onearch.adapter.component.footer;

import android.view.View;
import android.widget.TextView;

import com.velnotor.onearch.adapter.R;
import com.velnotor.onearch.adapter.view.AbsView;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

/**
 * The footer row: one text (R.id.content).
 */
public class GenericFooterView extends AbsView<GenericItem<ItemValue>, GenericFooterModel, GenericFooterPresent> {

    private final TextView contentView;

    public GenericFooterView(View view) {
        super(view);
        contentView = view.findViewById(R.id.content);
    }

    public TextView getContentView() {
        return contentView;
    }

    public void renderContent(String content) {
        // A layout without R.id.content leaves contentView null, and renderContent then does
        // nothing.
        if (contentView != null) {
            contentView.setText(content);
        }
    }
}
