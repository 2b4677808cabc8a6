/*
 * Adds a bind step for a RecyclerView view holder of type T to view creation, as BaseItem
 * implements it.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public interface ViewHolderBinder<T extends RecyclerView.ViewHolder> extends ViewCreator2 {
    void bind(T viewHolder);

    @Override
    View createView(View contentView, ViewGroup parent);
}
