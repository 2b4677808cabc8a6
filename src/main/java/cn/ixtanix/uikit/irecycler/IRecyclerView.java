/*
 * Wraps any adapter it is given in WrapperAdapter, which adds three fixed rows: the header
 * container at position 0, then the inner items, then the footer container and the load-more
 * footer. The inner adapter's change events are passed on shifted by one for the header, and
 * adding a header or footer rebinds the whole list. A scroll listener set up in the constructor
 * calls the load-more listener when scrolling stops at the bottom. setRefreshing calls the refresh
 * listener only when refreshing turns on.
 */
package cn.ixtanix.uikit.irecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with a header container above and a footer container and load-more footer below
 * the items of its adapter. When load-more is on, scrolling to the last row asks the load-more
 * listener for more; setRefreshing(true) asks the refresh listener to reload (when refresh is on).
 */
public class IRecyclerView extends RecyclerView {

    /**
     * Built once per view and kept across adapters; each becomes the item view of one fixed row.
     */
    private final LinearLayout headerContainer;
    private final LinearLayout footerContainer;
    private final FrameLayout loadMoreFooterView;
    private boolean refreshEnabled;
    private boolean loadMoreEnabled;
    private boolean autoToDefault = true;
    private boolean refreshing;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;

    public IRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public IRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        headerContainer = newContainer(context);
        footerContainer = newContainer(context);
        loadMoreFooterView = new FrameLayout(context);
        loadMoreFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Fires each time scrolling stops while the list cannot scroll further down, so
                // scrolling again at the end asks again; the listener gets the footer view.
                if (newState == SCROLL_STATE_IDLE && loadMoreEnabled && onLoadMoreListener != null
                        && !recyclerView.canScrollVertically(1)) {
                    onLoadMoreListener.onLoadMore(loadMoreFooterView);
                }
            }
        });
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /** Whether the list goes back to its resting state by itself after a refresh. */
    public void setIsAutoToDefault(boolean autoToDefault) {
        this.autoToDefault = autoToDefault;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /** Starts a refresh (the listener reloads) or marks it finished. */
    public void setRefreshing(boolean refreshing) {
        // Only a change from false to true starts a refresh, so two calls with true reach the
        // listener once; false just clears the flag.
        boolean start = refreshing && !this.refreshing;
        this.refreshing = refreshing;
        // With refresh disabled or no listener, the flag still turns on but nothing is reloaded.
        if (start && refreshEnabled && onRefreshListener != null) {
            onRefreshListener.onRefresh();
        }
    }

    public View getLoadMoreFooterView() {
        return loadMoreFooterView;
    }

    public LinearLayout getHeaderContainer() {
        return headerContainer;
    }

    public LinearLayout getFooterContainer() {
        return footerContainer;
    }

    public void addHeaderView(View header) {
        headerContainer.addView(header);
        refreshWrapper();
    }

    public void addFooterView(View footer) {
        footerContainer.addView(footer);
        refreshWrapper();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        // The old wrapper stops passing the old inner adapter's changes on.
        if (old instanceof WrapperAdapter) {
            ((WrapperAdapter) old).inner.unregisterAdapterDataObserver(((WrapperAdapter) old).observer);
        }
        // Every non-null adapter is wrapped, so getAdapter returns the wrapper, not the adapter
        // passed in.
        super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter));
    }

    private void refreshWrapper() {
        Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Puts the header container first and the footer container and load-more footer last. */
    private final class WrapperAdapter extends Adapter<ViewHolder> {

        /**
         * Values at the bottom of the int range separate the fixed rows from the inner adapter's
         * view types, which must avoid these three values.
         */
        private static final int TYPE_HEADER = Integer.MIN_VALUE;
        private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
        private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE + 2;

        @SuppressWarnings("rawtypes")
        private final Adapter inner;
        private AdapterDataObserver observer;

        @SuppressWarnings("rawtypes")
        WrapperAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Inner position p is wrapper position p + 1 because of the header row.
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A move is passed on as a full change rather than as a shifted move.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The three extra rows always exist, even when the containers are empty; 5 inner items
            // give 8 rows.
            return inner.getItemCount() + 3;
        }

        @Override
        public int getItemViewType(int position) {
            // Continuing the example, 0 is the header, 6 the footer and 7 the load-more row, while
            // position 3 maps to inner item 2.
            if (position == 0) {
                return TYPE_HEADER;
            }
            int count = inner.getItemCount();
            if (position == count + 1) {
                return TYPE_FOOTER;
            }
            if (position == count + 2) {
                return TYPE_LOAD_MORE;
            }
            return inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // A view can have only one parent, so a container is first removed from any
                // earlier holder's parent.
                return new FixedHolder(detach(headerContainer));
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedHolder(detach(footerContainer));
            }
            if (viewType == TYPE_LOAD_MORE) {
                return new FixedHolder(detach(loadMoreFooterView));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Fixed rows have nothing to bind; their containers keep their own children.
            if (holder instanceof FixedHolder) {
                return;
            }
            inner.onBindViewHolder(holder, position - 1);
        }

        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
    }

    private static final class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
