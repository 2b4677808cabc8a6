/*
 * Contract for a list row: its layout id, binding into a holder, and a view-created callback.
 */
package unnamed;

import android.support.annotation.LayoutRes;
import android.view.View;

public interface ListItem<T extends ViewHolder> {
    @LayoutRes
    int getLayoutId();

    void bindViewHolder(T holder);

    void onViewCreated(View itemView);
}
