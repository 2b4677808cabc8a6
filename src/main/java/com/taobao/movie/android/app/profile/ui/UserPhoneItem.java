/*
 * Shows one phone number in a RecyclerView list and reports taps on it. The raw number is the
 * item's data. Binding shows a formatted form through PhoneNumberUtils and registers the item
 * itself as the click listener. A tap hands the unformatted number to the UserPhoneChangeListener
 * given at construction.
 */
package com.taobao.movie.android.app.profile.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.trade.R;

import unnamed.PhoneNumberUtils;

public class UserPhoneItem extends RecyclerDataItem implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    private UserPhoneChangeListener listener;

    public UserPhoneItem(String phone, UserPhoneChangeListener listener) {
        super(phone);
        this.listener = listener;
    }

    @Override
    public View getView(View v, ViewGroup parent) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (View) iSurgeon.surgeon$dispatch("1", new Object[]{this, v, parent});
        }
        // Inflates without attaching to parent or taking layout parameters from it; parent is used
        // only for its Context.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.common_used_phone_item, null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The holder must be this item's ViewHolder. The cast happens before the dispatch check,
        // so another holder type fails even when the call would be forwarded.
        ViewHolder holder = (ViewHolder) viewHolder;
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, holder});
            return;
        }
        holder.phoneNum.setText(PhoneNumberUtils.formatPhoneNumber((String) data));
        holder.phoneNum.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }
        // Passes the raw data string, not the formatted text shown on screen.
        listener.onPhoneChange((String) data);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder<UserPhoneItem> {

        TextView phoneNum;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up the number's TextView once, when the holder is created, so binding only
            // sets the text and the listener.
            phoneNum = itemView.findViewById(R.id.used_phone);
        }
    }

    public interface UserPhoneChangeListener {
        void onPhoneChange(String phone);
    }
}
