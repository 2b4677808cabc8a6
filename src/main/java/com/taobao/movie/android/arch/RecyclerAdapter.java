/*
 * A generic RecyclerView adapter over a List: subclasses create holders through onCreateHolder,
 * and each row is filled through BindViewHolder.bindData. The one item-click listener stored on
 * the adapter is pushed into each holder when it is created and again on every bind. Holders
 * report whole-row taps as onItemClick and taps on views registered with postClick as
 * onItemChildClick. An optional entry animation runs from onViewAttachedToWindow for positions
 * above lastPosition, up to a maxPosition cap that a scroll listener captures while the adapter is
 * attached. The list is held by reference, and setData does not notify observers.
 */
package com.taobao.movie.android.arch;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

@Deprecated
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.BindViewHolder> {
    /**
     * Base holder; bindData receives the list element at the bound position, which is null only if
     * the list itself stores null.
     */
    public abstract static class BindViewHolder<T> extends RecyclerView.ViewHolder {
        protected RecyclerAdapter<T> adapter;

        protected View.OnClickListener onClickListener;

        protected OnItemClickListener<T> onItemClickListener;

        public BindViewHolder(View itemView, RecyclerAdapter<T> adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        public abstract void bindData(@Nullable T t);

        @SuppressWarnings("unchecked")
        public final <V extends View> V findViewById(@IdRes int id) {
            return (V) itemView.findViewById(id);
        }

        public RecyclerAdapter<T> getAdapter() {
            return adapter;
        }

        /**
         * The lambda is built once and reused, and it reads onItemClickListener and
         * getAdapterPosition at click time, so a later listener swap or item move takes effect
         * without re-registering.
         */
        public View.OnClickListener getOrCreateOnClickListener() {
            if (onClickListener == null) {
                onClickListener = (v) -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(itemView, getAdapterPosition(), adapter);
                    }
                };
            }
            return onClickListener;
        }

        public Resources getResources() {
            return itemView.getResources();
        }

        /**
         * Each call replaces any click listener already on the view; because the listener is
         * looked up at click time, this may be called before setOnItemClickListener.
         */
        public void postClick(@NonNull View view) {
            Objects.requireNonNull(view, "post click view is null");
            view.setOnClickListener((v) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemChildClick(view, getAdapterPosition(), adapter);
                }
            });
        }

        /**
         * The row always gets the shared click lambda, even when the listener is null; a null
         * listener just makes taps do nothing.
         */
        public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            itemView.setOnClickListener(getOrCreateOnClickListener());
        }
    }

    /**
     * Raw-typed, so it can be returned from any adapter's onCreateHolder for rows that show no
     * data.
     */
    public static class EmptyViewHolder extends BindViewHolder {
        public EmptyViewHolder(View itemView, RecyclerAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void bindData(@Nullable Object data) {
        }
    }

    /**
     * No-op implementation, so callers can override only the callback they need.
     */
    public static class ItemClickListener<T> implements OnItemClickListener<T> {

        @Override
        public void onItemChildClick(View view, int position, RecyclerAdapter<T> adapter) {

        }

        @Override
        public void onItemClick(View view, int position, RecyclerAdapter<T> adapter) {

        }
    }

    /**
     * run starts the entry animation for a holder; clear resets a holder that is detached or
     * reappears at or below lastPosition.
     */
    public interface ItemAnimator {
        void clear(RecyclerView.ViewHolder holder);

        void run(RecyclerView.ViewHolder holder, RecyclerView recyclerView);
    }

    public interface OnItemClickListener<T> {
        void onItemChildClick(View view, int position, RecyclerAdapter<T> adapter);

        void onItemClick(View view, int position, RecyclerAdapter<T> adapter);
    }

    final String TAG = "RecyclerAdapter";
    /**
     * 入场动画
     */
    private ItemAnimator itemAnimator;
    /**
     * Highest position already animated; -1 means none, so position 0 is the first to animate.
     */
    private int lastPosition = -1;
    private List<T> listData;
    /**
     * Animation cap; onViewAttachedToWindow applies it only when above 0, and the scroll listener
     * fills it only while it is negative.
     */
    private int maxPosition = -1;
    private OnItemClickListener<T> onItemClickListener;
    /**
     * Becomes true only through setFirstAnimator.
     */
    private boolean openInitAnimator;
    /**
     * Set by attach and onAttachedToRecyclerView, then passed to ItemAnimator.run.
     */
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;

    public RecyclerAdapter(List<T> listData) {
        this.listData = listData;
    }

    @SuppressWarnings("unchecked")
    public static <Adapter extends RecyclerAdapter> Adapter from(@NonNull RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        Objects.requireNonNull(adapter, "recyclerView is null");
        RecyclerView.Adapter<?> recyclerAdapter;
        if (adapter instanceof RecyclerAdapter) {
            recyclerAdapter = adapter;
        } else {
            throw new IllegalArgumentException("The adapter is not an instance of RecyclerAdapter");
        }
        return (Adapter) recyclerAdapter;
    }

    public void attach(RecyclerView recyclerView) {
        // The field is stored even when null; a LinearLayoutManager is installed only if none
        // exists, and setAdapter then triggers onAttachedToRecyclerView.
        this.recyclerView = recyclerView;
        if (recyclerView == null) {
            return;
        }
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(this);
    }

    @Nullable
    public T getItem(int position) {
        // A non-null list still throws IndexOutOfBoundsException for a position outside its size.
        return listData == null ? null : listData.get(position);
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    /**
     * 设置stableIds 需要实现该方法
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Nullable
    public List<T> getListData() {
        return listData;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // When scrolling first starts and no cap is set, the last visible position becomes the
        // animation cap. Only the items shown on first load animate. The listener is removed on
        // detach.
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Non-linear layout managers never set the cap; if findLastVisibleItemPosition
                // returns -1, maxPosition stays negative and a later scroll tries again. Example:
                // rows 0 to 7 are visible when the first drag starts, so maxPosition becomes 7.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && maxPosition < 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int position = linearLayoutManager.findLastVisibleItemPosition();
                        maxPosition = position;
                    }
                }
            }
        });
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // The field holds only the most recent listener, so only that one is removed.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        T data = getItem(position);
        // Reassigning on every bind lets a listener set after holders were created reach recycled
        // holders as well.
        holder.setOnItemClickListener(onItemClickListener);
        holder.bindData(data);
    }

    @NonNull
    @Override
    public BindViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // onCreateHolder must return a non-null holder, or the next line throws.
        BindViewHolder holder = onCreateHolder(parent, viewType);
        holder.setOnItemClickListener(onItemClickListener);
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BindViewHolder holder) {
        if (!openInitAnimator || itemAnimator == null) {
            return;
        }
        // Example with lastPosition -1 and maxPosition 7: positions 0 to 7 animate as they attach,
        // and lastPosition follows them. Position 8 returns without running or clearing. Scrolling
        // back to position 3 (at most 7) calls clear instead.
        int position = holder.getAdapterPosition();
        if (position > lastPosition) {
            if (maxPosition > 0 && position > maxPosition) {
                return;
            }
            itemAnimator.run(holder, recyclerView);
            lastPosition = position;
        } else {
            // Resets a recycled view that may still carry animation state.
            itemAnimator.clear(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BindViewHolder holder) {
        if (!openInitAnimator || itemAnimator == null) {
            return;
        }
        // Clearing on detach keeps a half-run animation from staying on a holder that will be
        // reused.
        itemAnimator.clear(holder);
    }

    /**
     * Called from onCreateViewHolder; it must not return null.
     */
    public abstract BindViewHolder onCreateHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * 入场的最大动画数
     */
    public RecyclerAdapter setAnimatorMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
        return this;
    }

    /**
     * 入场动画的item开始位置
     */
    public RecyclerAdapter setAnimatorStartPosition(int lastPosition) {
        this.lastPosition = lastPosition;
        return this;
    }

    /**
     * Only the reference changes; the RecyclerView is not told, so a notify call is needed to
     * refresh rows.
     */
    public void setData(List<T> listData) {
        this.listData = listData;
    }

    /**
     * 是否打开初始动画
     */
    public RecyclerAdapter setFirstAnimator(ItemAnimator itemAnimator) {
        this.itemAnimator = itemAnimator;
        openInitAnimator = true;
        return this;
    }

    /**
     * Only stored here; existing holders receive it on their next bind.
     */
    public RecyclerAdapter setOnItemClickListner(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
        return this;
    }
}
