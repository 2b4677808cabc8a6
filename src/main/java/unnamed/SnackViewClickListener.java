package unnamed;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.ui.product.item.MySnackItem;

/**
 * Clicks of a snack order row: kind 0 is the cinema name (opens the cinema), kind 1 the "more"
 * button (shows the delete menu at it).
 */
public final class SnackViewClickListener implements View.OnClickListener {
    private final MySnackItem item;
    private final TextView textView;
    private final int kind;

    public SnackViewClickListener(MySnackItem item, TextView textView, int kind) {
        this.item = item;
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            MySnackItem.onCinemaNameClick(item, textView, view);
        } else {
            MySnackItem.showDeleteMenu(item, textView, view);
        }
    }
}
