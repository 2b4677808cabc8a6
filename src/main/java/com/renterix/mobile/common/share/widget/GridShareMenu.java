/*
 * A four-column grid of share channels. On a tap it asks the MenuCallback whether to start, then
 * hands the channel and its share info to ShareMenuHelper. Channels come from the share_channel
 * XML attribute or from setChannels, and are loaded through ShareChannelAdapter into a
 * GridViewAdapter. The view registers itself with the ShareService instance for results; on
 * completion or error it dismisses the progress dialog and reports to the callback and the helper.
 */
package com.renterix.mobile.common.share.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pnf.dex2jar4;
import com.taobao.movie.android.share.R;
import com.renterix.android.shareassist.ShareMenuHelper;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareException;
import com.renterix.mobile.common.share.adapter.GridViewAdapter;
import com.renterix.mobile.common.share.adapter.ShareChannelAdapter;
import com.renterix.mobile.framework.service.ShareService;
import com.renterix.mobile.framework.service.impl.ShareServiceImpl;

import unnamed.ProgressManager;

public class GridShareMenu extends GridView implements ShareMenu, AdapterView.OnItemClickListener, ShareService.ShareActionListener {

	protected Context context;

	private String shareChannels = "";

	private ShareMenu.MenuCallback menuCallback;
	
	private ShareMenuHelper menuHelper;

	ShareService shareService = (ShareServiceImpl.getInstance());
	
	private GridViewAdapter adapter;

	public GridShareMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Registers this view on the ShareService instance so that share results arrive at
		// onComplete and onException.
		shareService.setShareActionListener(this);
		menuHelper = new ShareMenuHelper(context);

		// With null attrs no adapter is set here, so the grid shows nothing until setChannels
		// runs; a missing share_channel attribute still falls back to all channels through
		// setChannels.
		if (attrs != null) {
			TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ShareMenu, 0, 0);
			shareChannels = mTypedArray.getString(R.styleable.ShareMenu_share_channel);
			setChannels(shareChannels);
			mTypedArray.recycle();
		}

		this.setNumColumns(4);
		this.setOnItemClickListener(this);

	}

	/**
	 * Builds a new adapter on each call, so items from an earlier channel string are dropped.
	 */
	public void setChannels(String channels) {
		
		dex2jar4.b(dex2jar4.a() ? 1 : 0);

		if (TextUtils.isEmpty(channels)) {
			// Null or empty input is turned into the decimal string of ShareChannel.ALL's value.
			channels = "" + ShareChannel.ALL.value;
		}

		adapter = new GridViewAdapter(context);
		ShareChannelAdapter quickchannelgridadapter = new ShareChannelAdapter(context, channels);

		adapter.initChannelItems(quickchannelgridadapter);
		this.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	public void setMenuCallback(MenuCallback menuCallback) {
		this.menuCallback = menuCallback;
	}

	public void setUTPageName(String utName) {
		menuHelper.setUtName(utName);
	}

	public void doSingleChannelShare(int channelId) {
		
		dex2jar4.b(dex2jar4.a() ? 1 : 0);
		
		// shareStart acts as a veto: if it returns false, or no callback is set, nothing is
		// shared.
		if (menuCallback != null && menuCallback.shareStart(channelId)) {
			menuHelper.doSingleChannelShare(channelId, menuCallback.getShareInfo(channelId));
		}
	}

	public void show() {
		this.setVisibility(VISIBLE);
	}

	public void hide() {
		this.setVisibility(GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps are ignored until setMenuCallback is called.
		if (menuCallback != null) {
			doSingleChannelShare(adapter.getItem(position).channelId);
		}
	}

	@Override
	public void onComplete(ShareChannel channel) {
		
		dex2jar4.b(dex2jar4.a() ? 1 : 0);
		
		// The progress dialog is dismissed even when no callback is set; only the callback and
		// helper notifications depend on it.
		ProgressManager.getInstance().dismiss();
		if (menuCallback != null) {
			menuCallback.shareComplete(channel.value);
			menuHelper.onComplete(channel);
		}
	}

	@Override
	public void onException(ShareChannel channel, ShareException se) {
		
		dex2jar4.b(dex2jar4.a() ? 1 : 0);
		
		ProgressManager.getInstance().dismiss();
		if (menuCallback != null) {
			menuCallback.shareException(channel.value, se);
			menuHelper.onException(channel, se);
		}
	}

}
