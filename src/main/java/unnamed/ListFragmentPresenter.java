/*
 * Presenter for a vertical RecyclerView inside a SwipeRefreshLayout. A swipe calls refresh,
 * scrolling to the last row calls loadMore through ListFragmentScrollListener, and a finished
 * refresh stops the spinner. initView must run before data arrives, because onAfterDataRecive uses
 * refreshLayout without a null check.
 */
package unnamed;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.movie.combolist.R;

public class ListFragmentPresenter extends ListPresenter implements SwipeRefreshLayout.OnRefreshListener {

    protected SwipeRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected RecyclerView.OnScrollListener scrollListener;

    @Override
    public MultiTypeAdapter createAdapter() {
        // This runs from the base constructor. Subclasses change the adapter class by overriding
        // createItemAdapter, which can rely on context but not on their own fields.
        return createItemAdapter();
    }

    public ListFragmentPresenter(Context context, PullCallback callback) {
        super(context, callback);

    }

    @Override
    public void initView(View v) {

        View view = v;
        recyclerView = (RecyclerView) view.findViewById(R.id.combolist);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(0xffff4444);
        refreshLayout.setOnRefreshListener(this);
        // Applies refreshEnabled as it stands when the view is built; later changes go through
        // setRefreshEnabled.
        if (refreshEnabled) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
        recyclerView.setOnScrollListener(new ListFragmentScrollListener(this));
    }

    public ItemAdapter createItemAdapter() {

        return new ItemAdapter(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.pull_recyclerview_fragment;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onAfterDataRecive(boolean refresh) {
        super.onAfterDataRecive(refresh);
        // Only a refresh stops the spinner. After a load-more, refreshAction is false and the
        // spinner is left alone.
        if (isRefreshAction())
            refreshLayout.setRefreshing(false);
    }


    @Override
    public void setRefreshEnabled(boolean refreshEnabled) {
        super.setRefreshEnabled(refreshEnabled);
        // refreshLayout is null before initView; in that case only the flag is stored, and
        // initView applies it later.
        if (refreshLayout != null) {
            if (refreshEnabled) {
                refreshLayout.setEnabled(true);
            } else {
                refreshLayout.setEnabled(false);
            }
        }
    }
}
