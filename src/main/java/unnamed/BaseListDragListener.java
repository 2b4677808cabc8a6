package unnamed;

import com.taobao.taolive.ui.component.BaseListFragment;
import com.taobao.uikit.feature.features.DragToRefreshFeature;

/** Pulling a live list down reloads it; pulling past its end loads the next page. */
public class BaseListDragListener implements DragToRefreshFeature.OnDragToRefreshListener {
    private final BaseListFragment fragment;

    public BaseListDragListener(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDragPositive() {
        fragment.onReload();
    }

    @Override
    public void onDragNegative() {
        fragment.onLoadMore();
    }
}
