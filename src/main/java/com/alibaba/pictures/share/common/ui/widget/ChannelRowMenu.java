/*
 * Horizontally scrolling row of text entries, one per channel code in the string given to
 * setChannels. A tap goes to doSingleChannelShare, where the callback's shareStart decides whether
 * the row shares. When it returns true, the row fetches content through getShareInfo and shares it
 * with its own ShareHelper, whose results go back to the same callback. One helper is created per
 * row and reused for every tap.
 */
package com.alibaba.pictures.share.common.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.share.common.share.ShareChannel;
import com.alibaba.pictures.share.common.share.ShareContent;
import com.alibaba.pictures.share.common.share.ShareException;
import com.alibaba.pictures.share.common.share.ShareHelper;

/**
 * The channel row of the share panels: one entry a channel. A tapped channel asks the callback
 * (shareStart); when it answers true, the callback's content is shared here and the result goes
 * back to the callback.
 */
public class ChannelRowMenu extends HorizontalScrollView implements ShareMenu {

    private final LinearLayout items;
    private final ShareHelper helper;
    private MenuCallback callback;

    public ChannelRowMenu(Context context) {
        super(context);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.HORIZONTAL);
        addView(items);
        helper = new ShareHelper(context);
        // The forwarding callbacks read the callback field when they fire, so a callback set after
        // construction still gets results.
        helper.setShareCallback(new ShareHelperCallback() {
            @Override
            public void shareComplete(int channelValue) {
                if (callback != null) {
                    callback.shareComplete(channelValue);
                }
            }

            @Override
            public void shareException(int channelValue, ShareException exception) {
                if (callback != null) {
                    callback.shareException(channelValue, exception);
                }
            }
        });
    }

    @Override
    public void setChannels(String channels) {
        // Old entries are cleared first, so an empty or null string leaves an empty row.
        items.removeAllViews();
        if (TextUtils.isEmpty(channels)) {
            return;
        }
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < channels.length(); i++) {
            // Each character is one hex digit, so 'a' gives 10; a character that is not a hex
            // digit gives -1.
            int value = Character.digit(channels.charAt(i), 16);
            ShareChannel channel = ShareChannel.fromValue(value);
            // Pages add "save to phone" to the configured list, which may hold it already: each
            // code is listed once.
            if (channel == ShareChannel.NONE || channel == ShareChannel.ALL || channels.indexOf(channels.charAt(i)) < i) {
                continue;
            }
            TextView entry = new TextView(getContext());
            entry.setText(channel.getChannelName());
            entry.setPadding(padding, padding, padding, padding);
            // value is captured per entry, so each tap shares its own channel.
            entry.setOnClickListener(v -> doSingleChannelShare(value));
            items.addView(entry);
        }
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
        // Without a callback a tap does nothing.
        if (callback == null) {
            return;
        }
        if (callback.shareStart(channelValue)) {
            ShareContent content = callback.getShareInfo(channelValue);
            // Null content means no share and no result callback.
            if (content != null) {
                helper.share(channelValue, content, null);
            }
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
}
