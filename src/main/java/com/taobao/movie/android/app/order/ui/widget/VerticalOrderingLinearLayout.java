/*
 * Vertical LinearLayout that renders every row of a RecyclerView.Adapter as a plain child view,
 * with no scrolling or view reuse. setAdapter swaps adapters and registers an observer whose
 * onChanged rebuilds all children through updateChild. Other change notifications fall to
 * AdapterDataObserver's empty defaults, so only notifyDataSetChanged refreshes the layout. The
 * optional DividerItemDecoration decides by view type whether a divider row follows an item, and
 * it is read only during a rebuild.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.trade.R;

public class VerticalOrderingLinearLayout extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;

    public VerticalOrderingLinearLayout(Context context) {
        super(context);
        init();
    }

    public VerticalOrderingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private RecyclerView.Adapter adapter;
    private DividerItemDecoration decoration;
    /**
     * The observer is kept so that the next setAdapter can detach it from the adapter it was
     * registered on.
     */
    private RecyclerView.AdapterDataObserver observer;

    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        setOrientation(VERTICAL);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, adapter});
            return;
        }
        // Detaching first stops the old adapter from rebuilding this layout after it has been
        // replaced.
        if (this.adapter != null && this.observer != null) {
            this.adapter.unregisterAdapterDataObserver(this.observer);
        }
        this.adapter = adapter;
        // The rebuild runs even for a null adapter, which simply leaves the layout empty.
        updateChild();
        if (this.adapter != null) {
            observer = new RecyclerView.AdapterDataObserver() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onChanged() {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    VerticalOrderingLinearLayout.this.updateChild();
                }
            };
            adapter.registerAdapterDataObserver(observer);
        }
    }

    public void setDecoration(DividerItemDecoration decoration) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, decoration});
            return;
        }
        // The decoration is only stored and takes effect at the next updateChild, so set it before
        // setAdapter or rebuild afterwards.
        this.decoration = decoration;
    }

    public void updateChild() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Each rebuild discards every child and creates and binds a fresh view holder for each
        // position.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            final RecyclerView.ViewHolder vh = adapter.onCreateViewHolder(this, type);

            adapter.onBindViewHolder(vh, i);
            addView(vh.itemView);
            // Example: with three items where needDraw is true for the first and third types, the
            // layout gets five children: item, divider, item, item, divider.
            if (this.decoration != null && this.decoration.needDraw(type)) {
                View v = LayoutInflater.from(getContext()).inflate(R.layout.order_ordering_frag_payment_tool_item_divider, null);
                View line = v.findViewById(R.id.divider);
                // The cast expects the divider's parent in the inflated layout to be a
                // FrameLayout, and the left margin is overridden only when the decoration asks for
                // it.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) line.getLayoutParams();
                if (this.decoration.needDrawLinePaddingLeft(type)) {
                    layoutParams.leftMargin = this.decoration.getLinePaddingLeft();
                }
                layoutParams.height = this.decoration.getHeight();
                line.setLayoutParams(layoutParams);
                line.setBackgroundColor(this.decoration.getColor());
                addView(v);
            }
        }
    }
}
