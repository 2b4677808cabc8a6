/*
 * Feeds a grid of share channels, showing each ShareChannelUIData entry's icon resource and title
 * in an inflated share_channel_item row. The list starts empty and is replaced as a whole by
 * initChannelItems, and each item's position doubles as its id.
 */
package com.renterix.mobile.common.share.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.movie.android.share.R;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter
{
    Context                                    context;

    /**
     * Stays empty until initChannelItems replaces it, so getCount returns 0 before then.
     */
    ArrayList<ShareChannelUIData> channelList = new ArrayList<ShareChannelUIData>();

    public GridViewAdapter(Context context)
    {
        this.context = context;
    }

    public void initChannelItems(ArrayList<ShareChannelUIData> channelList)
    {
        // Keeps the caller's list by reference and notifies no observers, so a grid already on
        // screen needs notifyDataSetChanged to redraw.
        this.channelList = channelList;
    }

    public void unregisterDataSetObserver(DataSetObserver observer)
    {
        // A null observer is skipped rather than passed on to BaseAdapter.
        if (observer != null)
        {
            super.unregisterDataSetObserver(observer);
        }
    }

    /**
     * View holder stored in each row's tag, so recycled rows skip findViewById.
     */
    class ShareChannelItem
    {
        public TextView  name;
        public ImageView icon;
    }

    /**
     * 需要显示的通道数.
     */
    @Override
    public int getCount()
    {
        return channelList.size();
    }

    @Override
    public ShareChannelUIData getItem(int position)
    {
        return channelList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ShareChannelItem tempItem = new ShareChannelItem();
        if (convertView == null)
        {
            // Inflated without a parent, so the layout root's own layout params are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.share_channel_item, null);
            tempItem.icon = (ImageView) convertView.findViewById(R.id.share_channel_icon);
            tempItem.name = (TextView) convertView.findViewById(R.id.share_channel_name);
            convertView.setTag(tempItem);
        }
        else
        {
            tempItem = (ShareChannelItem) convertView.getTag();
        }

        // Set on every call, reused rows included, because a recycled view still shows its
        // previous position's data.
        tempItem.icon.setImageResource(getItem(position).channelIconRes);
        tempItem.name.setText(getItem(position).channelTitle);
        return convertView;
    }

}
