/*
 * Holder that wraps a row view with no bound data or extra fields.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class PlainViewHolder extends RecyclerView.ViewHolder {
    public PlainViewHolder(View view) {
        super(view);
    }
}
