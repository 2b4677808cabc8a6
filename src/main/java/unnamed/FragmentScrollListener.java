/*
 * Watches a RecyclerView for the fragment. It asks for the next page when the last adapter item is
 * on screen and passes each scroll event on to the fragment's own scrollListener when one is set.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;

import pnf.this_.object.does.not.Exist;

public class FragmentScrollListener extends RecyclerView.OnScrollListener {
    final LceeListFragment fragment;

    public FragmentScrollListener(LceeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Exist.mark(Exist.check() ? 1 : 0);
        // State changes are always passed on; scroll offsets are passed on only while the list has
        // children.
        super.onScrollStateChanged(recyclerView, newState);
        if (this.fragment.scrollListener != null) {
            this.fragment.scrollListener.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Exist.mark(Exist.check() ? 1 : 0);
        super.onScrolled(recyclerView, dx, dy);
        // An empty list is skipped, because getChildAt(-1) would have no child to check.
        if (recyclerView.getChildCount() >= 1) {
            // Reached the last item: request the next page
            if (recyclerView.getChildPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1)) >= recyclerView.getAdapter().getItemCount() - 1) {
                // This runs on every scroll event while the last item is visible, so onLoadMore
                // must handle repeated calls. With 20 items, a last visible child at position 19
                // meets 19 >= 19 and triggers it.
                this.fragment.onLoadMore();
            }
            if (this.fragment.scrollListener != null) {
                this.fragment.scrollListener.onScrolled(recyclerView, dx, dy);
            }
        }
    }
}
