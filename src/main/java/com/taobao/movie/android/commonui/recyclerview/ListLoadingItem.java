/*
 * Recycler row that shows either a loading indicator or an error message with a retry button
 * inside a StateLayout. showLoading and showError flip the isLoading flag and rebind the current
 * view holder, while onBindViewHolder binds when the row is attached; both paths end in bindState.
 * bindState registers the item as the StateLayout's event listener, so events from the layout
 * reach the retryListener given at construction. Like the other methods here, each call is first
 * handed to surgeon$dispatch when $surgeonFlag is set and InstrumentAPI.support accepts its key.
 */
package com.taobao.movie.android.commonui.recyclerview;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.statemanager.StateLayout;
import com.taobao.movie.statemanager.manager.StateEventListener;
import com.taobao.movie.statemanager.state.LoadingState;
import com.taobao.movie.statemanager.state.SimpleProperty;

public class ListLoadingItem extends BasicLoadingItem implements StateEventListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Starts true, so a freshly bound row shows the loading state until showError is called.
     */
    private boolean isLoading = true;
    private final View.OnClickListener retryListener;
    private int backgroundColor = ResHelper.getColor(R.color.white);

    public ListLoadingItem(String data, View.OnClickListener retryListener, int backgroundColor) {
        super(data);
        this.retryListener = retryListener;
        dirty = true;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return R.layout.list_loading_item;
    }

    @Override
    public void showError() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        isLoading = false;
        // If getViewHolder gives null, bindState returns early and the new flag is applied at the
        // next onBindViewHolder.
        bindState(getViewHolder());
    }

    @Override
    public void showLoading() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        isLoading = true;
        bindState(getViewHolder());
    }


    public void bindState(CustomRecyclerViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, holder});
            return;
        }
        // With no holder there is nothing to redraw; the state stays in isLoading for the next
        // bind.
        if (holder == null) {
            return;
        }
        // The row layout from getLayoutId is expected to hold a StateLayout under the id
        // state_layout.
        StateLayout stateLayout = (StateLayout) holder.findViewById(R.id.state_layout);
        // Set on every bind because a recycled holder may last have been bound to another item.
        stateLayout.setStateEventListener(this);
        stateLayout.setBackgroundColor(backgroundColor);
        if(isLoading) {
            LoadingState.LoadingStateProperty state = new LoadingState.LoadingStateProperty();
            state.backgroundColor = backgroundColor;
            stateLayout.showState(state);
        } else {
            // The item's data is the error text; a null or empty string falls back to the generic
            // exception message.
            String text = (String) data;
            if(TextUtils.isEmpty(text)) {
                text = stateLayout.getResources().getString(R.string.commonui_exception);
            }
            // ErrorState names the state StateLayout shows; the hint is the error text and the
            // button uses the network retry label.
            SimpleProperty property = new SimpleProperty("ErrorState");
            property.buttonText = stateLayout.getResources().getString(R.string.error_network_btn);
            property.hintText = text;
            property.setBackgroundColor(backgroundColor);
            stateLayout.showState(property);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast runs before the dispatch check, so a holder that is not a
        // CustomRecyclerViewHolder throws ClassCastException either way.
        CustomRecyclerViewHolder customHolder = (CustomRecyclerViewHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, customHolder});
        } else {
            bindState(customHolder);
        }
    }

    @Override
    public void onEventListener(String eventName, View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, eventName, view});
            return;
        }
        // With no retry listener, every state event is ignored.
        if (retryListener != null) {
            retryListener.onClick(view);
        }
    }
}
