/*
 * Represents a loading or retry row in a RecyclerView list, bound with the personal_loading_view
 * layout. The item's data is a LoadingStatus object that is updated in place. If a holder is
 * bound, a new state is rendered at once; otherwise the next bind shows it.
 */
package com.taobao.movie.android.app.friend.ui.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.friend.ui.item.viewholder.PersonalLoadingHolder;
import com.taobao.movie.android.home.R;

public class PersonalLoadingItem extends RecyclerDataItem<PersonalLoadingHolder, Object> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set once in the constructor and attached to the holder's refreshBtn on every bind, so each
     * rebind keeps the same handler.
     */
    private View.OnClickListener clickListener;

    public PersonalLoadingItem(LoadingStatus status, View.OnClickListener clickListener) {
        super(status);
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.personal_loading_view;
    }

    @Override
    public void setData(Object data) {
        // Data that is not a LoadingStatus fails the cast with ClassCastException; a valid one
        // goes through setLoadingStatus, so only its state is copied.
        setLoadingStatus((LoadingStatus) data);
    }

    public void setLoadingStatus(LoadingStatus loadingStatus) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, loadingStatus});
            return;
        }

        // An item created with a null status never takes updates, since there is no object to copy
        // into.
        if (loadingStatus == null || getData() == null) {
            return;
        }
        ((LoadingStatus) getData()).state = loadingStatus.state;
        if (getBoundHolder() != null) {
            PersonalLoadingHolder holder = (PersonalLoadingHolder) getBoundHolder();
            holder.renderData((LoadingStatus) getData());
        }

    }

    @Override
    public void onBindViewHolder(PersonalLoadingHolder holder) {
        PersonalLoadingHolder viewHolder = (PersonalLoadingHolder) holder;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        viewHolder.renderData((LoadingStatus) getData());
        viewHolder.refreshBtn.setOnClickListener(clickListener);

    }


    public static class LoadingStatus {
        public int state;

        public LoadingStatus(int loadingStatus) {
            state = loadingStatus;
        }
    }
}
