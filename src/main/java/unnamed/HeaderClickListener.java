/*
 * Click listener that holds a GenericHeaderView, a TextView and an Action, and passes them with
 * the clicked view to the header's left or right icon handler, depending on type.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.velnotor.onearch.adapter.component.header.GenericHeaderView;
import com.velnotor.oneservice.nav.Action;

public final class HeaderClickListener implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // 0 routes to the left icon; every other value routes to the right icon.
        switch (this.type) {
            case 0:
                GenericHeaderView.onLeftIconClick(this.header, this.textView, this.action, view);
                break;
            default:
                GenericHeaderView.onRightIconClick(this.header, this.textView, this.action, view);
                break;
        }
    }
    
    public final int type;
    public final GenericHeaderView header;
    public final TextView textView;
    public final Action action;
    
    public HeaderClickListener(GenericHeaderView header, TextView textView, Action action, int type) {
        this.type = type;
        this.header = header;
        this.textView = textView;
        this.action = action;
    }
}
