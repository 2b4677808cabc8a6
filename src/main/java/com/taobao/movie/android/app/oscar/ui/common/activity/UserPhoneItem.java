/*
 * Renders one stored phone number as a list row and reports taps on it. The number given to the
 * constructor is kept as the item's data. Binding shows it formatted through PhoneNumberUtil, and
 * a click records a tracking event, then passes the unformatted number to the
 * OnPhoneSelectedListener.
 */
package com.taobao.movie.android.app.oscar.ui.common.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;

import unnamed.ItemViewHolder;
import unnamed.BaseItem;
import unnamed.PhoneTrackLogs;
import unnamed.PhoneNumberUtil;

public class UserPhoneItem extends BaseItem implements View.OnClickListener {
    private OnPhoneSelectedListener phoneListener;

    /**
     * The listener is called directly on every click, so it must not be null.
     */
    public UserPhoneItem(String phone, OnPhoneSelectedListener listener) {
        super(phone);
        phoneListener = listener;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Inflating with a null parent means layout_ attributes on the layout's root element are
        // not applied.
        View layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.oscar_common_used_phone_item, null);
        return layout;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // The holder must be this class's ViewHolder, or the cast throws ClassCastException.
        bindPhone((ViewHolder) viewHolder);
    }

    public void bindPhone(ViewHolder viewHolder) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        viewHolder.phoneNum.setText(PhoneNumberUtil.formatPhoneNumber((String) data));
        viewHolder.phoneNum.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        PhoneTrackLogs.trackSrsjhm04();
        // Sends the raw stored string, not the formatted text shown on screen.
        phoneListener.onPhoneSelected((String) data);
    }

    public static class ViewHolder extends ItemViewHolder<UserPhoneItem> {

        TextView phoneNum;

        public ViewHolder(View itemView) {
            super(itemView);
            phoneNum = (TextView) itemView.findViewById(R.id.oscar_used_phone);
        }
    }

    public interface OnPhoneSelectedListener {
        void onPhoneSelected(String phone);
    }
}
