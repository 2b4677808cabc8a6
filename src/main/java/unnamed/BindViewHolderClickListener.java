/*
 * Forwards a view click to one of two static handlers on RecyclerAdapter.BindViewHolder, passing
 * the stored holder and the clicked view; the int type fixed at construction picks which handler
 * runs.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.arch.RecyclerAdapter;

public final class BindViewHolderClickListener implements View.OnClickListener {
    public final RecyclerAdapter.BindViewHolder holder;
    public final int type;

    public BindViewHolderClickListener(RecyclerAdapter.BindViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RecyclerAdapter.BindViewHolder.fireOnClick(this.holder, view);
                return;
            // Any type other than 0, negatives included, goes to firePostClick.
            default:
                RecyclerAdapter.BindViewHolder.firePostClick(this.holder, view);
                return;
        }
    }
}
