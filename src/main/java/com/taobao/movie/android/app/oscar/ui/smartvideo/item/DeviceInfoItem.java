/*
 * Shows one cast device as a list row, with its name and a connection status indicator taken from
 * MiraDeviceData. DeviceInfoItem hands its data and listener to the ViewHolder on every bind. The
 * ViewHolder looks up its views once, keeps the last bound data and listener, and maps the item's
 * connecting state to at most one visible status view. A tap hides the failure tip and reports
 * event code 172 to the listener, with the bound data passed as both arguments.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.video.model.MiraDeviceData;

import unnamed.BaseListItem;

public class DeviceInfoItem extends BaseListItem {
    public DeviceInfoItem(MiraDeviceData data, BaseListItem.OnItemEventListener listener) {
        super(data, listener);
        this.isForceOnbind = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_film_miracast_device_item;
    }

    /**
     * The cast assumes that data is the MiraDeviceData given to the constructor, since that is the
     * only type this item is built with.
     */
    public void bindData(ViewHolder vh) {
        vh.setData((MiraDeviceData)data, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindData((ViewHolder)holder);
    }

    /**
     * The click listener is created once per holder, so it reads mData and mOnItemEventListener at
     * tap time; a recycled holder therefore reports whichever device was bound last.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public MiraDeviceData mData;
        public BaseListItem.OnItemEventListener mOnItemEventListener;
        public TextView mDeviceName;
        public TextView mDeviceConnectedFailedTv;
        public MIconfontTextView mIconfontConnectedTv;
        public ProgressBar mConnectingProgress;

        public ViewHolder(View itemView) {
            super(itemView);
            mDeviceName = (TextView)itemView.findViewById(R.id.device_name);
            mConnectingProgress = (ProgressBar)itemView.findViewById(R.id.miracast_item_loading_progress_title);
            mDeviceConnectedFailedTv = (TextView)itemView.findViewById(R.id.tv_device_tip);
            mIconfontConnectedTv = (MIconfontTextView)itemView.findViewById(R.id.miracast_connected);
            // All three status views start hidden, which matches the NONE state before any data is
            // bound.
            mDeviceConnectedFailedTv.setVisibility(View.GONE);
            mConnectingProgress.setVisibility(View.GONE);
            mIconfontConnectedTv.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The failure tip is hidden at once on tap, before the listener reacts, so a
                    // new attempt does not still show the old failure.
                    mDeviceConnectedFailedTv.setVisibility(View.GONE);
                    if (mOnItemEventListener != null) {
                        mOnItemEventListener.onEvent(172, mData, mData);
                    }
                }
            });
        }

        public void setData(MiraDeviceData data, BaseListItem.OnItemEventListener listener) {
            // Null data returns early, so the holder keeps its previous data, listener and visible
            // state.
            if (data == null) {
                return;
            }
            mData = data;
            mOnItemEventListener = listener;

            // Without a client the name text is left unchanged, so a recycled row can keep the
            // previous device's name.
            if (mData.client != null) {
                mDeviceName.setText(data.client.getName());
            }
            updateConnectState(mData.connectingState);
        }

        /**
         * CONNECTING shows only the progress bar, FAILED only the tip, CONNECTED only the icon,
         * and NONE hides all three; any other value, including null, leaves the views as they
         * were.
         */
        public void updateConnectState(MiraDeviceData.ItemConnectingState state) {
            if (state == MiraDeviceData.ItemConnectingState.NONE) {
                mConnectingProgress.setVisibility(View.GONE);
                mDeviceConnectedFailedTv.setVisibility(View.GONE);
                mIconfontConnectedTv.setVisibility(View.GONE);
            } else if (state == MiraDeviceData.ItemConnectingState.CONNECTING) {
                mConnectingProgress.setVisibility(View.VISIBLE);
                mDeviceConnectedFailedTv.setVisibility(View.GONE);
                mIconfontConnectedTv.setVisibility(View.GONE);
            } else if (state == MiraDeviceData.ItemConnectingState.FAILED) {
                mConnectingProgress.setVisibility(View.GONE);
                mDeviceConnectedFailedTv.setVisibility(View.VISIBLE);
                mIconfontConnectedTv.setVisibility(View.GONE);
            } else if (state == MiraDeviceData.ItemConnectingState.CONNECTED) {
                mConnectingProgress.setVisibility(View.GONE);
                mDeviceConnectedFailedTv.setVisibility(View.GONE);
                mIconfontConnectedTv.setVisibility(View.VISIBLE);
            }
        }
    }
}
