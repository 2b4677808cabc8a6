/*
 * Base for a paged list that owns its adapter and gates refreshes with a loading flag. Subclasses
 * supply the adapter, the footer binding, the page size and the layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.movie.combolist.component.IListAdapter;
import com.taobao.movie.combolist.list.OnRefreshListener;

public abstract class RefreshableList<AD extends IListAdapter> {
    protected AD adapter;
    protected final Context context;
    protected boolean loading = false;
    private final OnRefreshListener refreshListener;

    public RefreshableList(Context context, OnRefreshListener onRefreshListener) {
        this.context = context;
        this.refreshListener = onRefreshListener;
        // This call runs before any subclass field initializer or constructor body, so
        // createAdapter must not depend on subclass state.
        this.adapter = createAdapter();
    }

    public abstract void bindFooter(View view);

    public abstract AD createAdapter();

    public AD getAdapter() {
        return this.adapter;
    }

    public abstract int getPageSize();

    /** The list's layout, which the hosting fragments inflate. */
    public abstract int getLayoutId();

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void refresh() {
        // Refresh is ignored while loading. The listener's return value becomes the new loading
        // state, so setLoading(false) must be called before the next refresh can fire.
        if (!this.loading) {
            this.loading = this.refreshListener.onRefresh();
        }
    }
}
