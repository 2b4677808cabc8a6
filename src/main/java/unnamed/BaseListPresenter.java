/*
 * Base for pull-to-refresh list presenters. It builds the adapter once in the constructor. A
 * refreshing flag keeps the PullCallback from being called again while a request is running.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseListPresenter<AD extends MultiTypeAdapter> {
    protected boolean refreshing = false;
    protected final Context context;
    protected AD adapter;
    private final PullCallback callback;


    public BaseListPresenter(Context context, PullCallback callback) {
        this.context = context;
        this.callback = callback;
        // This runs after context is assigned, so createAdapter overrides can use it. Subclass
        // field initializers have not run yet at this point.
        this.adapter = createAdapter();
    }

    public abstract AD createAdapter();

    public abstract void initView(View view);

    public AD getAdapter() {
        return adapter;
    }

    public abstract int getLayoutResId();

    public void triggerRefresh() {
        if (!refreshing)
            refreshing = callback.onRefresh();
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }
}
