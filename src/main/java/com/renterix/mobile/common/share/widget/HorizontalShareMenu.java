/*
 * A horizontally scrolling row of share-channel views that starts shares through a helper and
 * passes results back to a caller-supplied callback. setChannels turns a channel string into views
 * through the grid adapter and adds each one as a tab; an empty string falls back to the hex form
 * of ShareChannel.ALL's value. Starting a share first asks the callback's shareStart, and only
 * when it returns true does it hand the callback's share info to ShareMenuHelper. The menu
 * registers itself as the share service's action listener, so completion and error reports come
 * back here and go to the callback and then the helper; they are dropped while no callback is set.
 */
package com.renterix.mobile.common.share.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.taobao.movie.android.commonui.widget.indicator.BaseTabPageIndicator;
import com.taobao.movie.android.share.R;
import com.renterix.android.shareassist.ShareMenuHelper;
import com.renterix.mobile.common.share.ShareChannel;
import com.renterix.mobile.common.share.ShareException;
import com.renterix.mobile.common.share.adapter.GridViewAdapter;
import com.renterix.mobile.common.share.adapter.ShareChannelAdapter;
import com.renterix.mobile.framework.service.ShareService;
import com.renterix.mobile.framework.service.impl.ShareServiceImpl;

public class HorizontalShareMenu extends BaseTabPageIndicator implements View.OnClickListener, ShareMenu, ShareService.ShareActionListener {
    protected Context context;
    private MenuCallback menuCallback;
    private String shareChannels = "";
    private GridViewAdapter gridAdapter;
    /**
     * Obtained from ShareServiceImpl.getInstance; the constructor registers this menu as its
     * action listener, and setMenuCallback(null) removes that registration.
     */
    ShareService shareService = ShareServiceImpl.getInstance();

    private ShareMenuHelper shareMenuHelper;

    public HorizontalShareMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Registered before any channels are built so that share results reach onComplete and
        // onException.
        shareService.setShareActionListener(this);
        shareMenuHelper = new ShareMenuHelper(context);
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShareMenu, 0, 0);
            // The share_channel attribute may be absent, which gives null; setChannels treats null
            // the same as an empty string.
            shareChannels = typedArray.getString(R.styleable.ShareMenu_share_channel);
            setChannels(shareChannels);
            typedArray.recycle();
        }
    }


    @Override
    public void setChannels(String channels) {

        if (TextUtils.isEmpty(channels)) {
            // Uses the hex string form, so a value of 255 would become "ff".
            channels = Integer.toHexString(ShareChannel.ALL.value);
        }

        gridAdapter = new GridViewAdapter(context);
        gridAdapter.initChannelItems(new ShareChannelAdapter(context, channels));

        // Old tab views are removed before rebuilding, so a repeated call replaces the row instead
        // of appending to it.
        removeAllTabView();
        for (int i = 0; i < gridAdapter.getCount(); ++i) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            // Each view is created fresh with no convertView or parent, sized wrap_content and
            // centered in its slot.
            addTabView(gridAdapter.getView(i, null, null), layoutParams);
        }
    }

    /**
     * 设置Gridview点击回调callback
     */
    @Override
    public void setMenuCallback(MenuCallback callback) {
        this.menuCallback = callback;
        // Clearing the callback also detaches this menu from the share service, so later results
        // are not delivered here at all.
        if (callback == null) {
            shareService.setShareActionListener(null);
        }
    }

    @Override
    public void setUTPageName(String name){
        shareMenuHelper.setUtName(name);
    }

    @Override
    public void doSingleChannelShare(int channel) {
        if (menuCallback == null) {
            return;
        }

        // shareStart acts as a veto: returning false cancels the share before any share info is
        // requested.
        if (menuCallback.shareStart(channel)) {
            // 分享操作从shareMenuHelper开始
            shareMenuHelper.doSingleChannelShare(channel, menuCallback.getShareInfo(channel));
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
    public void setUnselectTabStyle(View child) {

    }

    @Override
    public void setSelectedTabStyle(View child) {

    }

    @Override
    public void onClick(View v) {
        if (menuCallback == null) {
            return;
        }

        // The clicked view's tag must hold the channel id as an Integer.
        Integer id = (Integer) v.getTag();
        doSingleChannelShare(id);
    }

    @Override
    public int setTabLayoutBackground() {
        return 0;
    }

    @Override
    public void onComplete(ShareChannel shareChannel) {
        if(menuCallback == null){
            return;
        }

        // The callback is told first and then the helper, and the callback receives the channel's
        // int value.
        menuCallback.shareComplete(shareChannel.value);
        shareMenuHelper.onComplete(shareChannel);
    }


    @Override
    public void onException(ShareChannel shareChannel, ShareException shareException) {
        if(menuCallback == null){
            return;
        }

        menuCallback.shareException(shareChannel.value, shareException);
        shareMenuHelper.onException(shareChannel, shareException);
    }
}
