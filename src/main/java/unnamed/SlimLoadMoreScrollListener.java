/*
 * Load-more trigger for SlimListPresenter. When paging is allowed and the last attached child sits
 * at the adapter's last position, it calls loadMore; it also passes events on to the presenter's
 * scrollListener.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

class SlimLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final SlimListPresenter owner;

    SlimLoadMoreScrollListener(SlimListPresenter listFragmentPresenter) {
        owner = listFragmentPresenter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerview, int newState) {
        super.onScrollStateChanged(recyclerview, newState);
        if (owner.scrollListener != null) {
            owner.scrollListener.onScrollStateChanged(recyclerview, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerview, int dx, int dy) {
        super.onScrolled(recyclerview, dx, dy);
        if (recyclerview.getChildCount() >= 1) {
            // getChildPosition gives the adapter position of the last child in layout order.
            // Presenter fields are read directly because both classes share a package.
            int lastlocation = recyclerview.getChildPosition(recyclerview.getChildAt(recyclerview.getChildCount() - 1));
            if (owner.loadMoreEnabled && !owner.refreshing && lastlocation >= recyclerview.getAdapter().getItemCount() - 1) {
                owner.loadMore();
            }

            if (owner.scrollListener != null) {
                owner.scrollListener.onScrolled(recyclerview, dx, dy);
            }
        }
    }
}
