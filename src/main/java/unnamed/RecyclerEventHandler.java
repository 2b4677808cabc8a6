/*
 * Base for handlers of recycler layout events: subclasses decide on refresh, scroll, load-more,
 * flagged and simple events, each returning a boolean, while the two package-level helpers forward
 * refresh requests to DXRecyclerLayout.refresh.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.taobao.analysis.v3.FalcoSpan;
import com.taobao.android.dinamicx.widget.DXRecyclerLayout;

public abstract class RecyclerEventHandler {

    /**
     * 刷新节点内的所有数据。
     */
    void refreshAll(DXRecyclerLayout recyclerLayout) {
        // Full refresh uses type all, index -1, scheme 0, no space and animation on; both helpers
        // pass false as the first argument.
        recyclerLayout.refresh(false, "all", -1, 0, null, true);
    }

    /**
     * 刷新节点内的数据。按类型刷新。
     * @param type      刷新数据的类型，如 all。
     */
    void refresh(DXRecyclerLayout recyclerLayout, String type, int index, int scheme, String space, boolean isAnimation) {
        recyclerLayout.refresh(false, type, index, scheme, space, isAnimation);
    }

    public abstract boolean onRefreshCheck(DXRecyclerLayout view, @NonNull JSONObject data);


    public abstract boolean onRefreshEvent(DXRecyclerLayout view, @NonNull JSONObject data, FalcoSpan feedTransactionSpan);

    public abstract boolean onScrollEvent(DXRecyclerLayout view, @NonNull JSONObject data, FalcoSpan feedTransactionSpan);

    public abstract boolean onLoadMoreEvent(DXRecyclerLayout view, @NonNull JSONObject data, FalcoSpan feedTransactionSpan);

    /**
     * Only bind events have a default, which returns false unless a subclass overrides it.
     */
    public boolean onBindEvent(DXRecyclerLayout view, JSONObject data, FalcoSpan feedTransactionSpan) {
        return false;
    }

    public abstract boolean onFlaggedEvent(DXRecyclerLayout view, JSONObject data, boolean refresh, FalcoSpan feedTransactionSpan);

    public abstract boolean onSimpleEvent(DXRecyclerLayout view, JSONObject data);
}
