package cn.ixtanix.uikit.irecycler;

/** Asked to reload the list (see {@link IRecyclerView#setRefreshing}). */
public interface OnRefreshListener {

    void onRefresh();
}
