/*
 * Variant of ListFragmentPresenter that lays out rows with the superslim LayoutManager and
 * SlimItemAdapter, and uses SlimLoadMoreScrollListener for paging.
 */
package unnamed;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.movie.combolist.R;
import com.tonicartos.superslim.LayoutManager;

public class SlimListPresenter  extends ListFragmentPresenter {

    @Override
    public MultiTypeAdapter createAdapter() {
        return createItemAdapter();
    }

    public SlimListPresenter(Context context, PullCallback callback) {
        super(context, callback);

}
    @Override
    public void initView(View v) {

        // super.initView is not called, so each of the parent's setup steps is repeated here with
        // the superslim LayoutManager.
        recyclerView = (RecyclerView) v.findViewById(R.id.combolist);
        recyclerView.setLayoutManager(new LayoutManager(context));
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(0xffff4444);
        refreshLayout.setOnRefreshListener(this);
        if (refreshEnabled) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
        recyclerView.setOnScrollListener(new SlimLoadMoreScrollListener(this));
    }

    @Override public ItemAdapter createItemAdapter(){
        // Called from the base constructor through createAdapter, before this constructor's body
        // runs.
        return new SlimItemAdapter(context );
    }

}
