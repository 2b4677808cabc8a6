/*
 * Empty RecyclerView holder that only wraps the given item view, with no binding or listeners.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 占位符view holder
 */
public class PlaceholderViewHolder extends RecyclerView.ViewHolder{

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }
}
