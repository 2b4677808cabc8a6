/*
 * A shared, stateless load-more callback whose click handler ignores the list and does nothing;
 * the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

import com.alibaba.pictures.bricks.search.v2.viewholder.SearchTipViewHolder;

import java.util.List;

/**
 *  load more nothing actually happen!
 * {@link SearchTipViewHolder.OnLoadMoreClick}
 */
public final class NoOpLoadMoreClick implements SearchTipViewHolder.OnLoadMoreClick {
    public static final NoOpLoadMoreClick INSTANCE = new NoOpLoadMoreClick();

    private NoOpLoadMoreClick() {
    }

    @Override
    public final void onLoadMoreBtnClick(List list) {

    }
}
