/*
 * Decides whether a refresh layout may refresh or load more. A non-null delegate answers both
 * questions on its own; otherwise ScrollBoundaryUtil decides from the content view, initialPoint
 * and, for load more, the flag below.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;

public class ScrollBoundaryDeciderProxy implements ScrollBoundaryDecider {

    /**
     * Read only when no delegate is set.
     */
    public boolean enableLoadMoreWhenNotFull = true;

    public ScrollBoundaryDecider delegate;
    public PointF initialPoint;

    @Override
    public boolean canLoadMore(View content) {
        if (delegate != null) {
            return delegate.canLoadMore(content);
        }
        return ScrollBoundaryUtil.canLoadMore(content, initialPoint, enableLoadMoreWhenNotFull);
    }

    @Override
    public boolean canRefresh(View content) {
        if (delegate != null) {
            return delegate.canRefresh(content);
        }
        return ScrollBoundaryUtil.canRefresh(content, initialPoint);
    }
}
