package com.taobao.uikit.feature.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.uikit.feature.features.DragToRefreshFeature;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the UI kit's list view (not shipped here): a RecyclerView whose adapter is shown
 * between header and footer views, with an item click listener. Features are kept but do nothing
 * (see DragToRefreshFeature).
 */
public class TRecyclerView extends RecyclerView {

    /** Told of a click on an adapter row; the position counts the header views. */
    public interface OnItemClickListener {
        void onItemClick(TRecyclerView recyclerView, View itemView, int position, long id);
    }

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private final List<DragToRefreshFeature> features = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private Adapter innerAdapter;

    public TRecyclerView(Context context) {
        super(context);
    }

    public TRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyWrapper();
    }

    public void addFooterView(View view) {
        footers.add(view);
        notifyWrapper();
    }

    public int getHeaderViewsCount() {
        return headers.size();
    }

    /** Rows of the adapter plus the header and footer views. */
    public int getItemCount() {
        return getAdapter() == null ? 0 : getAdapter().getItemCount();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void addFeature(DragToRefreshFeature feature) {
        features.add(feature);
    }

    public void clearFeatures() {
        features.clear();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        innerAdapter = adapter;
        super.setAdapter(adapter == null ? null : new WrapperAdapter());
    }

    private void notifyWrapper() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private class WrapperAdapter extends Adapter<ViewHolder> {
        WrapperAdapter() {
            innerAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + innerAdapter.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return TYPE_HEADER - 2 * position;
            }
            int inner = position - headers.size();
            if (inner < innerAdapter.getItemCount()) {
                return innerAdapter.getItemViewType(inner);
            }
            return TYPE_FOOTER - 2 * (inner - innerAdapter.getItemCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int offset = viewType - TYPE_HEADER;
            if (viewType <= TYPE_FOOTER && offset % 2 == 0 && -offset / 2 < headers.size()) {
                return new ViewHolder(headers.get(-offset / 2)) { };
            }
            int footerOffset = viewType - TYPE_FOOTER;
            if (viewType <= TYPE_FOOTER && footerOffset % 2 == 0 && -footerOffset / 2 < footers.size()) {
                return new ViewHolder(footers.get(-footerOffset / 2)) { };
            }
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(final ViewHolder holder, int position) {
            int inner = position - headers.size();
            if (inner >= 0 && inner < innerAdapter.getItemCount()) {
                innerAdapter.onBindViewHolder(holder, inner);
                holder.itemView.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        int pos = holder.getAdapterPosition();
                        itemClickListener.onItemClick(TRecyclerView.this, v, pos, pos);
                    }
                });
            }
        }
    }
}
