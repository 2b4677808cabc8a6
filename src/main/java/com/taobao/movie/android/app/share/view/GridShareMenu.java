/*
 * Shows share channels in a four-column grid and starts a share when a cell is tapped. The channel
 * list comes from the share_channel XML attribute or from setChannels, which rebuilds the adapter.
 * A tap asks the MenuCallback through shareStart whether to go ahead, then passes that channel's
 * share info to ShareMenuHelper. The view registers itself as the shared ShareService's action
 * listener, so results come back through onComplete or onException. Those results clear the bitmap
 * cache and then go to the callback and the helper.
 */
package com.taobao.movie.android.app.share.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareException;
import com.alibaba.pictures.share.common.share.ShareMenuHelper;
import com.alibaba.pictures.share.common.share.ShareService;
import com.alibaba.pictures.share.common.share.ShareServiceHolder;
import com.renterix.mobile.common.share.adapter.GridViewAdapter;
import com.renterix.mobile.common.share.adapter.ShareChannelAdapter;
import com.alibaba.pictures.share.common.ui.widget.ShareMenu;
import com.taobao.movie.android.home.R;

import unnamed.ImageBitmapCache;

public class GridShareMenu extends GridView implements AdapterView.OnItemClickListener,
        ShareService.ShareActionListener, ShareMenu {
    /**
     * One service instance is shared through the holder; it holds a single action listener, so the
     * most recently registered menu receives results.
     */
    ShareService shareService = ShareServiceHolder.shareService;
    protected Context context;
    private MenuCallback callback;
    private GridViewAdapter adapter;
    private String showType = "";
    private ShareMenuHelper helper;

    public GridShareMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        shareService.setShareActionListener(this);
        helper = new ShareMenuHelper(context);

        // Without attrs, no adapter exists until setChannels is called.
        if (attrs != null){
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShareMenu, 0, 0);
            showType = array.getString(R.styleable.ShareMenu_share_channel);
            setChannels(showType);
            array.recycle();
        }
        setNumColumns(4);
        setOnItemClickListener(this);
    }

    @Override
    public void setChannels(String channels) {
        // A null or empty string falls back to the ALL channel's value as text.
        channels = TextUtils.isEmpty(channels) ? new StringBuilder().append(ShareChannel.ALL.value).toString()
                : channels;

        // Each call builds a fresh adapter, so the new list fully replaces any earlier one.
        adapter = new GridViewAdapter(context);
        ShareChannelAdapter shareChannelAdapter = new ShareChannelAdapter(context, channels, false);
        adapter.initChannelItems(shareChannelAdapter);
        this.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again on attach because detaching clears the listener, so a re-attached view
        // still gets results.
        shareService.setShareActionListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears only when this view is still the listener, so a menu registered later is not
        // unhooked.
        if (shareService.getShareActionListener() == this) {
            shareService.setShareActionListener(null);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setMenuCallback(MenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setUTPageName(String page) {
    }

    @Override
    public void doSingleChannelShare(int channelValue) {
        if (callback == null) {
            return;
        }
        // If shareStart returns false, the share is abandoned and the helper is never called.
        if (callback.shareStart(channelValue)) {
            helper.share(channelValue,callback.getShareInfo(channelValue),null);
        }
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (callback == null) {
            return;
        }
        // The tapped position maps to the adapter item's channelId.
        doSingleChannelShare(this.adapter.getItem(position).channelId);
    }

    @Override
    public void onComplete(ShareChannel channel) {
        // The cache is cleared before the callback check, so it is cleared even when no callback
        // is set.
        ImageBitmapCache.getInstance().clear();
        if (callback == null) {
            return;
        }
        callback.shareComplete(channel.value);
        helper.onShareComplete(channel);
    }

    @Override
    public void onException(ShareChannel channel, ShareException e) {
        ImageBitmapCache.getInstance().clear();
        if (callback == null) {
            return;
        }
        callback.shareException(channel.value, e);
        helper.onShareException(channel,e);
    }
}
