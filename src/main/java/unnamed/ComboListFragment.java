/*
 * List presenter that shows its items in a combo scroll view wrapped in a swipe-to-refresh layout.
 * The adapter it creates is a ListAdapter2, which initView casts back when it hands the adapter to
 * the scroll view, so createAdapter and initView must agree on that type. A pull gesture calls
 * refresh(), and once data arrives for a refresh action the spinner is stopped.
 */
package unnamed;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.taobao.movie.combolist.R;
import com.taobao.movie.combolist.scrollview.ComboScrollView;

public class ComboListFragment extends ListPresenter implements SwipeRefreshLayout.OnRefreshListener {

    private ComboScrollView comboScrollView;
    private SwipeRefreshLayout refreshLayout;

    @Override
    public MultiTypeAdapter createAdapter() {
        return createAdapter2();
    }

    public ComboListFragment(Context context, PullCallback callback) {
        super(context, callback);
    }

    @Override
    public void initView(View view) {
        comboScrollView = (ComboScrollView) view.findViewById(R.id.combolist);
        // The cast depends on createAdapter returning the ListAdapter2 built by createAdapter2; an
        // override that returns another adapter type would throw here.
        comboScrollView.setAdapter((ListAdapter2) adapter);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(0xFFFF4444);
        refreshLayout.setOnRefreshListener(this);
    }

    public ListAdapter2 createAdapter2() {
        return new ListAdapter2(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pull_scrollview_fragment;
    }

    public ComboScrollView getScrollView() {
        return comboScrollView;
    }

    /**
     * Only installs the given listener on the scroll view; no items are changed.
     */
    public void updateEmptyItem(ComboScrollView.ScrollListener scrollListener) {
        comboScrollView.setScrollListener(scrollListener);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onAfterDataRecive(boolean dataRefreshed) {
        super.onAfterDataRecive(dataRefreshed);
        // Only a refresh action turns off the spinner; data received for any other action leaves
        // the indicator as it is.
        if (isRefreshAction()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
