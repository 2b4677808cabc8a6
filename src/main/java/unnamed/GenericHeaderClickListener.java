/*
 * Click listener for a GenericHeaderView that keeps a TextView and an Action alongside the header,
 * so one listener type can serve two click targets and hand all three to the chosen static
 * handler.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.velnotor.onearch.adapter.component.header.GenericHeaderView;
import com.velnotor.oneservice.nav.Action;

public final class GenericHeaderClickListener implements View.OnClickListener {
    public final int index;

    public final GenericHeaderView view;

    public final TextView textView;

    public final Action action;

    public GenericHeaderClickListener(GenericHeaderView genericHeaderView, TextView textView, Action action, int i) {
        this.index = i;
        this.view = genericHeaderView;
        this.textView = textView;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 selects the header click handler, and any other value selects the header action
        // click handler.
        switch (this.index) {
            case 0:
                GenericHeaderView.onHeaderClick(this.view, this.textView, this.action, view);
                return;
            default:
                GenericHeaderView.onHeaderActionClick(this.view, this.textView, this.action, view);
                return;
        }
    }
}
